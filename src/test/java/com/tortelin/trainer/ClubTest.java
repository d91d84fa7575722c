package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.shows;
import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;
import static com.tortelin.trainer.Jobs.waitForText;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.deposit.CardMemberListActivity;
import com.tortelin.trainer.ui.deposit.DepositSignActivity;
import com.tortelin.trainer.ui.deposit.PrivateTraineeDepositListActivity;
import com.tortelin.trainer.ui.goods.GoodsListActivity;
import com.tortelin.trainer.ui.group.TraineeGroupListActivity;
import com.tortelin.trainer.ui.publicResource.PublicResourceActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.deposit.DepositAgreementActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositListActivity;
import com.tortelin.trainer.ui.trainee.deposit.WebViewReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The worktop's club tools (issue 21), driven from the start through the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {
    private StubServer server;
    private Activity index;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the worktop grid item (signing in first). */
    private Activity worktop(String item) {
        if (index == null) {
            index = Jobs.signIn(server);
        }
        Jobs.waitForText(index, item);
        tapText(index, item);
        return started(index);
    }

    /** The texts of every row of a list, each scrolled into view in turn as a person scrolls. */
    private static String rows(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                sb.append(Screen.texts(holder.itemView)).append('\n');
            }
        }
        return sb.toString();
    }

    /** Waits until a row of the list shows the text; answers all rows. */
    private static String waitForRow(Activity activity, int listId, String text) {
        assertTrue("no row \"" + text + "\": " + rows(activity, listId) + "\n" + Screen.describe(activity),
                Jobs.waitFor(() -> rows(activity, listId).contains(text)));
        return rows(activity, listId);
    }

    /** Scrolls the row with the text into view and taps it (or its part that takes the tap). */
    private static void tapRow(Activity activity, int listId, String text) {
        tapRow(activity, listId, text, text);
    }

    /** Scrolls the row that shows the text into view and taps its part that shows the other text. */
    private static void tapRow(Activity activity, int listId, String text, String part) {
        RecyclerView rv = activity.findViewById(listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            View view = holder == null || Jobs.find(holder.itemView, text) == null ? null : Jobs.find(holder.itemView, part);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                tap(view);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\": " + rows(activity, listId));
    }

    /** Types into a search field and presses the keyboard's action key, the one the field's imeOptions ask for. */
    private static void search(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        Jobs.pause(350);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        ShadowLooper.idleMainLooper();
    }

    private static void waitForToast(String text) {
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void depositListFiltersAndOpensDetailAndReceipt() {
        Activity list = worktop("定金管理");
        assertEquals(DepositListActivity.class, list.getClass());
        // today's deposits of the seeded trainer: a valid and a refunded one; the other trainer's aren't his
        String rows = waitForRow(list, R.id.rv_list, "王小雨");
        assertTrue(rows, rows.contains("刘思琪") && rows.contains("已退款") && !rows.contains("陈浩") && !rows.contains("张伟"));
        tap(list, R.id.tv_select_time);
        tapText(list, "本月");
        waitForRow(list, R.id.rv_list, "陈浩");
        tap(list, R.id.stv_status);
        tapText(list, "已退款");
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.rv_list).contains("陈浩")));
        assertFalse(rows(list, R.id.rv_list).contains("王小雨"));
        tapRow(list, R.id.rv_list, "刘思琪");
        Activity detail = started(list);
        assertEquals(DepositDetailActivity.class, detail.getClass());
        waitForText(detail, "DJ21102");
        assertTrue(shows(detail, "2027-01-01"));
        tapText(detail, "查看收据");
        assertEquals(WebViewReceiptActivity.class, started(detail).getClass());
    }

    @Test
    public void validDepositShowsTheTraineesTotalAndItsContract() {
        Activity list = worktop("定金管理");
        waitForRow(list, R.id.rv_list, "王小雨");
        tapRow(list, R.id.rv_list, "王小雨");
        Activity detail = started(list);
        // his valid deposits: 1000 sold by this trainer today, 200 by 赵敏 two days ago
        waitForText(detail, "定金：¥ 1200.0");
        assertTrue(shows(detail, "赵敏　200.0元"));
        tapText(detail, "查看合同");
        assertEquals(DepositAgreementActivity.class, started(detail).getClass());
    }

    @Test
    public void courseBalancesSearchFilterAndSignQr() {
        Activity list = worktop("私教定金");
        assertEquals(PrivateTraineeDepositListActivity.class, list.getClass());
        String rows = waitForRow(list, R.id.recyclerView, "王小雨");
        assertTrue(rows, rows.contains("剩余：6/10") && rows.contains("高翔") && !rows.contains("张伟"));
        search(list, R.id.edt_search, "孙悦");
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("王小雨")));
        assertTrue(rows(list, R.id.recyclerView).contains("孙悦"));
        search(list, R.id.edt_search, "");
        waitForRow(list, R.id.recyclerView, "王小雨");
        // 合同状况 › 剩余1-10: the balances of 6 and 1 lessons
        tapRow(list, R.id.rv_filter, "合同状况");
        Activity filter = started(list);
        tapText(filter, "剩余1-10");
        tap(filter, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("王小雨")));
        rows = rows(list, R.id.recyclerView);
        assertTrue(rows, rows.contains("孙悦") && rows.contains("高翔") && !rows.contains("周杰"));
        // 孙悦's contract is unsigned: its QR for the trainee to sign
        tapRow(list, R.id.recyclerView, "签字");
        Activity sign = started(list);
        assertEquals(DepositSignActivity.class, sign.getClass());
        assertTrue(shows(sign, "会员：孙悦 13600000005"));
        assertTrue(Jobs.waitFor(() -> sign.findViewById(R.id.emptyLayout).getVisibility() != View.VISIBLE));
    }

    @Test
    public void cardMembersSearchAndShareTheSignQr() {
        Activity list = worktop("卡会员");
        assertEquals(CardMemberListActivity.class, list.getClass());
        // the effective cards of his trainees: 高翔's expired season card is not among them
        String rows = waitForRow(list, R.id.recyclerView, "陈浩");
        assertTrue(rows, rows.contains("剩余：38次") && rows.contains("剩余：1200.0元") && rows.contains("请假中") == false
                && !rows.contains("高翔") && !rows.contains("张伟"));
        search(list, R.id.edt_search, "陈浩");
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("王小雨")));
        tapRow(list, R.id.recyclerView, "签字");
        Activity sign = started(list);
        assertTrue(shows(sign, "会员：陈浩 13600000002"));
        assertTrue(Jobs.waitFor(() -> sign.findViewById(R.id.emptyLayout).getVisibility() != View.VISIBLE));
        tap(sign, R.id.rl_share);
        tap(sign, R.id.rl_save);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedContractsHaveNoSignQr() {
        Activity list = worktop("卡会员");
        waitForRow(list, R.id.recyclerView, "王小雨");
        assertFalse(rows(list, R.id.recyclerView).contains("王小雨, 13600000001, 年卡, 签字"));
    }

    /** The rows of the public pool's page (0 准私教会员, 1 私教会员). */
    private static String poolRows(Activity pool, int page) {
        return Screen.texts(((PublicResourceActivity) pool).getSupportFragmentManager().getFragments().get(page).getView()).toString();
    }

    @Test
    public void publicPoolFilterAndAddTrainee() {
        Activity pool = worktop("公共资源");
        assertEquals(PublicResourceActivity.class, pool.getClass());
        assertTrue(Jobs.waitFor(() -> poolRows(pool, 0).contains("林欣") && poolRows(pool, 1).contains("罗斌")));
        assertTrue(poolRows(pool, 0), poolRows(pool, 0).contains("钱多多") && !poolRows(pool, 0).contains("罗斌"));
        assertTrue(poolRows(pool, 1).contains("韩梅"));
        tap(pool, R.id.iv_filter);
        Activity filter = started(pool);
        Jobs.type(filter, R.id.edt_search_name, "钱");
        tap(filter, R.id.btn_complete);
        assertTrue(Jobs.waitFor(() -> !poolRows(pool, 0).contains("林欣")));
        tapText(pool, "钱多多");
        Activity hub = started(pool);
        assertEquals(TraineeDetailActivity2.class, hub.getClass());
        tapText(hub, "加为我的准私教");
        assertTrue(Jobs.waitFor(() -> !poolRows(pool, 0).contains("钱多多")));
        // she is his now: the pool, opened again, no longer lists her; his trainees do
        Activity reopened = worktop("公共资源");
        assertTrue(Jobs.waitFor(() -> poolRows(reopened, 0).contains("林欣")));
        assertFalse(poolRows(reopened, 0).contains("钱多多"));
        Activity groups = worktop("会员分组");
        tap(groups, R.id.ll_right);
        Activity edit = started(groups);
        tapRow(edit, R.id.rv, "添加会员");
        Activity picker = started(edit);
        assertTrue(waitForRow(picker, R.id.rv, "钱多多").contains("13600021002"));
    }

    @Test
    public void aTraineeLeavesThePoolOnce() {
        Activity pool = worktop("公共资源");
        assertTrue(Jobs.waitFor(() -> poolRows(pool, 1).contains("韩梅")));
        tapText(pool, "私教会员");
        tapText(pool, "韩梅");
        Activity first = started(pool);
        tapText(pool, "韩梅");
        Activity second = started(pool);
        tapText(first, "加为我的私教");
        assertTrue(Jobs.waitFor(() -> !poolRows(pool, 1).contains("韩梅")));
        tapText(second, "加为我的私教");
        waitForToast("该学员已是你的会员");
    }

    @Test
    public void groupsSearchAddAndDelete() {
        Activity groups = worktop("会员分组");
        assertEquals(TraineeGroupListActivity.class, groups.getClass());
        String rows = waitForRow(groups, R.id.rv, "周末增肌组");
        assertTrue(rows, rows.contains("减脂小组") && rows.contains("陈浩") && !rows.contains("普拉提晨练"));
        search(groups, R.id.edt_search, "减脂");
        assertFalse(rows(groups, R.id.rv).contains("周末增肌组"));
        search(groups, R.id.edt_search, "");
        tap(groups, R.id.ll_right);
        Activity edit = started(groups);
        tap(edit, R.id.ll_right);
        waitForToast("请输入分组名称");
        Jobs.type(edit, R.id.edt_name, "晨跑小组");
        tap(edit, R.id.ll_right);
        waitForToast("请选择会员");
        tapRow(edit, R.id.rv, "添加会员");
        Activity picker = started(edit);
        waitForRow(picker, R.id.rv, "高翔");
        tapRow(picker, R.id.rv, "高翔");
        tapRow(picker, R.id.rv, "郑凯");
        tap(picker, R.id.ll_right);
        assertTrue(waitForRow(edit, R.id.rv, "郑凯").contains("高翔"));
        tap(edit, R.id.ll_right);
        waitForToast("保存成功");
        assertTrue(waitForRow(groups, R.id.rv, "晨跑小组").contains("郑凯"));
        // the saved group is there when the screen is opened again; deleting removes it
        Activity again = worktop("会员分组");
        waitForRow(again, R.id.rv, "晨跑小组");
        tapRow(again, R.id.rv, "晨跑小组", "删除");
        tapText(again, "确定");
        waitForToast("删除成功");
        assertFalse(rows(again, R.id.rv).contains("晨跑小组"));
        assertTrue(rows(again, R.id.rv).contains("周末增肌组"));
    }

    @Test
    public void goodsSearchAndPaymentQr() {
        Activity goods = worktop("商品");
        assertEquals(GoodsListActivity.class, goods.getClass());
        String rows = waitForRow(goods, R.id.rv, "年卡月付");
        assertTrue(rows, rows.contains("私教课 12 节分期") && rows.contains("游泳次卡"));
        search(goods, R.id.edt_search, "私教");
        assertTrue(Jobs.waitFor(() -> !rows(goods, R.id.rv).contains("年卡月付")));
        tapRow(goods, R.id.rv, "私教课 12 节分期");
        assertTrue(Jobs.waitFor(() -> Screen.dialog() != null && shows(goods, "微信分享")));
    }
}
