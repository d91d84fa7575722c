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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.deposit.CardMemberListActivity;
import com.tortelin.trainer.ui.deposit.DepositSignActivity;
import com.tortelin.trainer.ui.deposit.PrivateTraineeDepositListActivity;
import com.tortelin.trainer.ui.discount.DiscountPackageListActivity;
import com.tortelin.trainer.ui.discount.DiscountPackageSubmitActivity;
import com.tortelin.trainer.ui.discount.OrderDetailActivity;
import com.tortelin.trainer.ui.discount.OrderListActivity;
import com.tortelin.trainer.ui.discount.RightsCardAgreementActivity;
import com.tortelin.trainer.ui.goods.GoodsListActivity;
import com.tortelin.trainer.ui.group.TraineeGroupListActivity;
import com.tortelin.trainer.ui.publicResource.PublicResourceActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.QrCodeSignActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.SignActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositAgreementActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositListActivity;
import com.tortelin.trainer.ui.trainee.deposit.WebViewReceiptActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PayQrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** The worktop's club tools, driven from the start through the screens against the server stand-in. */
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
        AccountTest.mqttStop();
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
        return rows(activity.findViewById(listId));
    }

    /** The texts of every row of this list, each scrolled into view in turn. */
    private static String rows(RecyclerView rv) {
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

    /** Waits until a row of the list shows the text, then taps it. */
    private static void tapShownRow(Activity activity, int listId, String text) {
        waitForRow(activity, listId, text);
        tapRow(activity, listId, text);
    }

    /** Scrolls the row with the text into view and taps it (or its part that takes the tap). */
    private static void tapRow(Activity activity, int listId, String text) {
        tapRow(activity, listId, text, text);
    }

    /** Scrolls the row that shows the text into view and taps its part that shows the other text. */
    private static void tapRow(Activity activity, int listId, String text, String part) {
        View view = Jobs.find(rowWhere(activity, listId, text, row -> Jobs.find(row, part) != null), part);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The first row of the list that shows the text and passes the test, scrolled into view. */
    private static View rowWhere(Activity activity, int listId, String text, java.util.function.Predicate<View> test) {
        RecyclerView rv = activity.findViewById(listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && Jobs.find(holder.itemView, text) != null && test.test(holder.itemView)) {
                return holder.itemView;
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
        assertTrue(shows(detail, java.time.LocalDate.now().plusDays(15).toString()));
        tapText(detail, "查看收据");
        assertEquals(WebViewReceiptActivity.class, started(detail).getClass());
    }

    @Test
    public void validDepositShowsTheTraineesTotalAndItsContract() {
        Activity list = worktop("定金管理");
        tapShownRow(list, R.id.rv_list, "王小雨");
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
        // 购课日期 › 7天内 (its chip shows chosen): of those, the one bought three days ago
        tapRow(list, R.id.rv_filter, "购课日期");
        filter = started(list);
        tapText(filter, "7天内");
        assertEquals("7天内 not shown chosen", filter.getColor(R.color.colorPrimary), Jobs.find(filter.getWindow().getDecorView(), "7天内").getCurrentTextColor());
        tap(filter, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("高翔")));
        rows = rows(list, R.id.recyclerView);
        assertTrue(rows, rows.contains("孙悦"));
        // 孙悦's contract is unsigned: its QR for the trainee to sign
        tapRow(list, R.id.recyclerView, "签字");
        Activity sign = started(list);
        assertEquals(DepositSignActivity.class, sign.getClass());
        assertTrue(shows(sign, "会员：孙悦 13600000005"));
        assertTrue(Jobs.waitFor(() -> sign.findViewById(R.id.emptyLayout).getVisibility() != View.VISIBLE));
        // the row's trainee part opens her detail
        tap(rowView(list, R.id.recyclerView, "孙悦", R.id.v_trainee_detail));
        Activity hub = started(list);
        assertEquals(TraineeDetailActivity2.class, hub.getClass());
        waitForText(hub, "孙悦");
    }

    /** The view with this id in the row of the list that shows the text, scrolled into view. */
    private static View rowView(Activity activity, int listId, String text, int id) {
        return rowWhere(activity, listId, text, row -> true).findViewById(id);
    }

    /** The row of the list that shows the text. */
    private static String row(Activity activity, int listId, String text) {
        for (String row : rows(activity, listId).split("\n")) {
            if (row.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row \"" + text + "\": " + rows(activity, listId));
    }

    @Test
    public void cardMembersSearchAndShareTheSignQr() {
        Activity list = worktop("卡会员");
        assertEquals(CardMemberListActivity.class, list.getClass());
        // the effective cards of his trainees: 高翔's expired season card is not among them
        String rows = waitForRow(list, R.id.recyclerView, "陈浩");
        assertTrue(rows, rows.contains("剩余：38次") && rows.contains("剩余：1200.0元") && !rows.contains("高翔") && !rows.contains("张伟"));
        // a signed card contract has nothing to sign
        assertFalse(row(list, R.id.recyclerView, "王小雨").contains("签字"));
        // 培训卡相关 › 已过期: only the expired card
        tapRow(list, R.id.rv_filter, "培训卡相关");
        Activity filter = started(list);
        tapRow(filter, R.id.rv, "已过期");
        tap(filter, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("陈浩")));
        assertTrue(rows(list, R.id.recyclerView).contains("高翔"));
        tapRow(list, R.id.rv_filter, "培训卡相关");
        filter = started(list);
        tapRow(filter, R.id.rv, "有效卡");
        tap(filter, R.id.tv_confirm);
        waitForRow(list, R.id.recyclerView, "陈浩");
        search(list, R.id.edt_search, "陈浩");
        assertTrue(Jobs.waitFor(() -> !rows(list, R.id.recyclerView).contains("王小雨")));
        tapRow(list, R.id.recyclerView, "签字");
        Activity sign = started(list);
        assertTrue(shows(sign, "会员：陈浩 13600000002"));
        assertTrue(Jobs.waitFor(() -> sign.findViewById(R.id.emptyLayout).getVisibility() != View.VISIBLE));
        tap(sign, R.id.rl_share);
        tap(sign, R.id.rl_save);
        waitForToast("保存成功");
        // the row's card part opens the card's detail, its trainee part his
        String card = ((TextView) rowView(list, R.id.recyclerView, "陈浩", R.id.tv_card_name)).getText().toString();
        tap(rowView(list, R.id.recyclerView, "陈浩", R.id.v_card_detail));
        waitForText(started(list), card);
        tap(rowView(list, R.id.recyclerView, "陈浩", R.id.v_trainee_detail));
        Activity hub = started(list);
        assertEquals(TraineeDetailActivity2.class, hub.getClass());
        waitForText(hub, "陈浩");
    }

    /** The rows of the public pool's page (0 准私教会员, 1 私教会员), each scrolled into view in turn as a person scrolls. */
    private static String poolRows(Activity pool, int page) {
        return rows((RecyclerView) ((PublicResourceActivity) pool).getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv));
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
    public void publicPoolFilterByLapsedCard() {
        Activity pool = worktop("公共资源");
        assertTrue(Jobs.waitFor(() -> poolRows(pool, 1).contains("韩梅") && poolRows(pool, 1).contains("罗斌")));
        tapText(pool, "私教会员");
        watch(pool);
        tap(pool, R.id.iv_filter);
        Activity filter = started(pool);
        tap(filter.findViewById(R.id.bet_trainee_card_status).findViewById(R.id.bcb_2));
        tap(filter, R.id.btn_complete);
        // 失效会员: 罗斌's year card still runs, 韩梅 holds no card
        assertTrue(Jobs.waitFor(() -> !poolRows(pool, 1).contains("罗斌")));
        assertTrue(poolRows(pool, 1), poolRows(pool, 1).contains("韩梅"));
    }

    /** Lets the screen draw its frames for a moment, as a display does while a person watches the tapped tab's page slide in. */
    private static void watch(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void aTraineeLeavesThePoolOnce() {
        Activity pool = worktop("公共资源");
        assertTrue(Jobs.waitFor(() -> poolRows(pool, 1).contains("韩梅")));
        tapText(pool, "私教会员");
        watch(pool);
        tapText(pool, "韩梅");
        Activity first = started(pool);
        tapText(pool, "韩梅");
        Activity second = started(pool);
        tapText(first, "加为我的私教");
        assertTrue(Jobs.waitFor(() -> !poolRows(pool, 1).contains("韩梅")));
        tapText(second, "加为我的私教");
        waitForToast("该学员已是你的会员");
        // now his: the members tab's search finds him by name
        tap(MembersTest.openTab(index, true).findViewById(R.id.rl_search));
        Activity search = started(index);
        Jobs.type(search, R.id.edt_search, "韩梅");
        MembersTest.let(500);
        waitForRow(search, R.id.recyclerView, "韩梅");
    }

    @Test
    public void groupsSearchAddAndDelete() {
        Activity groups = worktop("会员分组");
        assertEquals(TraineeGroupListActivity.class, groups.getClass());
        String rows = waitForRow(groups, R.id.rv, "周末增肌组");
        assertTrue(rows, rows.contains("减脂小组") && rows.contains("陈浩") && !rows.contains("普拉提晨练"));
        search(groups, R.id.edt_search, "减脂");
        rows = rows(groups, R.id.rv);
        assertTrue(rows, rows.contains("减脂小组") && !rows.contains("周末增肌组"));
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
        tapShownRow(picker, R.id.rv, "高翔");
        tapRow(picker, R.id.rv, "郑凯");
        tap(picker, R.id.ll_right);
        assertTrue(waitForRow(edit, R.id.rv, "郑凯").contains("高翔"));
        tap(edit, R.id.ll_right);
        waitForToast("保存成功");
        assertTrue(waitForRow(groups, R.id.rv, "晨跑小组").contains("郑凯"));
        // the saved group is there when the screen is opened again; deleting it from the search's list removes it for good
        Activity again = worktop("会员分组");
        waitForRow(again, R.id.rv, "晨跑小组");
        search(again, R.id.edt_search, "晨跑");
        tapRow(again, R.id.rv, "晨跑小组", "删除");
        tapText(again, "确定");
        waitForToast("删除成功");
        assertFalse(rows(again, R.id.rv).contains("晨跑小组"));
        search(again, R.id.edt_search, "");
        rows = rows(again, R.id.rv);
        assertTrue(rows, rows.contains("周末增肌组") && !rows.contains("晨跑小组"));
        // 西湖店's groups are that club's: none of 滨江's
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        Activity there = worktop("会员分组");
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle) && !rows(there, R.id.rv).contains("周末增肌组"));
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

    /** Taps a view of the dialog on top, by id (the share dialog's rows have no caption of their own). */
    private static void tapInDialog(int id) {
        assertTrue(Jobs.waitFor(() -> Screen.dialog() != null && Screen.dialog().findViewById(id) != null));
        tap(Screen.dialog().findViewById(id));
    }

    @Test
    public void packagesAndRightsCardsBrowseAndShare() {
        Activity list = worktop("优惠套餐");
        assertEquals(DiscountPackageListActivity.class, list.getClass());
        String rows = waitForRow(list, R.id.rv, "新人私教礼包");
        assertTrue(rows, rows.contains("可节省¥620.0") && rows.contains("续课会员专享") && rows.contains("暑期储值卡特惠"));
        tapRow(list, R.id.rv, "新人私教礼包");
        Activity detail = started(list);
        waitForText(detail, "准私教会员/有效私教会员");
        rows = waitForRow(detail, R.id.rv_goods, "会籍月卡");
        assertTrue(rows, rows.contains("课程节数 10节") && rows.contains("¥2600.0"));
        // share: the mini program dialog, then its QR to save
        tap(detail, R.id.ll_share);
        tapInDialog(R.id.ll_download);
        assertTrue(Jobs.waitFor(() -> Screen.dialog() != null && Screen.dialog().findViewById(R.id.iv_qr) != null));
        // rights cards: one sold out, one not on sale yet, one to buy
        tapText(list, "权益卡");
        rows = waitForRow(list, R.id.rv, "停车权益卡");
        assertTrue(rows, rows.contains("毛巾权益卡") && rows.contains("365天"));
        tapRow(list, R.id.rv, "毛巾权益卡");
        waitForText(started(list), "已售完");
        tapRow(list, R.id.rv, "私教体验权益卡");
        waitForText(started(list), "￥99.00 未开售");
        tapRow(list, R.id.rv, "停车权益卡");
        Activity card = started(list);
        waitForText(card, "￥300.00 立即办理");
        assertTrue(shows(card, "免费停车 2 小时"));
        // a right that names its goods: its 适用范围 arrow opens the goods' list and turns, and closes it again
        assertTrue(shows(card, "适用范围：指定商品可用") && !shows(card, "游泳课程卡、瑜伽课程卡"));
        ImageView arrow = (ImageView) rowView(card, R.id.rv, "课程卡购卡 85 折", R.id.iv_arrow);
        tap(arrow);
        waitForText(card, "游泳课程卡、瑜伽课程卡");
        assertEquals(180f, arrow.getRotation(), 0.1f);
        tap(arrow);
        assertTrue(!shows(card, "游泳课程卡、瑜伽课程卡") && arrow.getRotation() == 0f);
    }

    @Test
    public void sellAPackageUpToItsPaymentQr() throws Exception {
        AccountTest.mqttReady(server);
        Activity list = worktop("优惠套餐");
        tapShownRow(list, R.id.rv, "新人私教礼包");
        Activity detail = started(list);
        waitForText(detail, "准私教会员/有效私教会员");
        waitForText(detail, "私教进阶课");
        tap(detail, R.id.tv_confirm);
        Activity select = started(detail);
        tap(select, R.id.tv_confirm);
        waitForToast("请选择会员");
        tapText(select, "私教会员");
        tapShownRow(select, R.id.rv, "孙悦");
        tap(select, R.id.tv_confirm);
        Activity submit = started(select);
        assertEquals(DiscountPackageSubmitActivity.class, submit.getClass());
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        // with the pre-contracts made, the trainee signs them in the app (the signature then goes to storage) or the trainer skips
        assertTrue(Jobs.waitFor(() -> server.log().stream().anyMatch(l -> l.contains("/createPreContracts/21401/3005 -> 200"))));
        // the stand-in's log has the answer a moment before the app: while the screen says 请稍候, a person taps again
        for (int i = 0; i < 10 && Shadows.shadowOf(submit).peekNextStartedActivity() == null; i++) {
            tap(submit, R.id.tv_trainee_sign);
        }
        Activity signature = started(submit);
        assertEquals(SignActivity.class, signature.getClass());
        tap(signature, R.id.tv_confirm);
        waitForToast("请签字");
        signature.finish();
        // or scans the order's QR and signs on the phone: the app hears of it, closes the QR and asks for payment
        tap(submit, R.id.tv_scan_code);
        Activity qr = started(submit);
        assertEquals(QrCodeSignActivity.class, qr.getClass());
        assertTrue(Jobs.waitFor(() -> server.log().stream().anyMatch(l -> l.contains("/wxSignQr/") && l.contains("-> 200"))));
        phoneSigns(qr.getIntent().getLongExtra("packageOrderId", 0));
        assertTrue(Jobs.waitFor(qr::isFinishing));
        waitForText(submit, "发起支付");
        tap(submit, R.id.tv_submit);
        Activity pay = started(submit);
        assertEquals(PayQrCodeActivity.class, pay.getClass());
        waitForText(pay, "¥2980.0");
        // unpaid: the submit screen asks the payment status every sixth tick, and it stays unpaid
        for (int i = 0; i < 3 && server.log().stream().noneMatch(l -> l.contains("/queryPayStatus/")); i++) {
            Jobs.waitFor(() -> server.log().stream().anyMatch(l -> l.contains("/queryPayStatus/")));
        }
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/queryPayStatus/") && l.contains("-> 200")));
        assertFalse(submit.isFinishing() || pay.isFinishing());
        // the trainee pays: the payment service's notice reaches the app, which closes the QR and tells it paid
        SalesTest.payOrder(server, "优惠套餐订单", "¥2980.0");
        assertTrue(Jobs.waitFor(pay::isFinishing));
        waitForText(submit, "该订单已支付完成");
        tapText(submit, "确认");
        // 订单记录 lists it first (the newest), paid today
        Activity again = worktop("优惠套餐");
        tap(again, R.id.ll_right);
        String first = waitForRow(started(again), R.id.rv, "已支付").split("\n")[0];
        assertTrue(first, first.contains("孙悦") && first.contains("已支付") && first.contains("支付时间 " + java.time.LocalDate.now()));
        // paid, the package's items are hers: its 会籍月卡 is in her 卡项管理
        Activity hub = MembersTest.openHub(index, "孙悦");
        tapText(hub, "卡项管理");
        waitForText(started(hub), "会籍月卡");
        // and its 10 lessons of 私教进阶课, by the name the package showed, in her 私教管理 (with the 6 she had left)
        tapText(hub, "私教管理");
        Activity courses = started(hub);
        tapText(courses, "私教合同");
        waitForText(courses, "私教进阶课 16/20节");
    }

    /** The trainee's phone signs the order's contracts from its sign QR. */
    private void phoneSigns(long orderId) throws Exception {
        assertTrue(SalesTest.post(server, "/stub/club/sign/" + orderId, "{\"signUrl\":\"sign/phone.png\"}").contains("\"status\":0"));
    }

    /** From the worktop: the parking rights card's 立即办理 for 王小雨, up to its order screen. */
    private Activity rightsCardOrder() {
        Activity list = worktop("优惠套餐");
        tapText(list, "权益卡");
        tapShownRow(list, R.id.rv, "停车权益卡");
        Activity card = started(list);
        waitForText(card, "￥300.00 立即办理");
        tap(card, R.id.tv_apply);
        Activity select = started(card);
        tapText(select, "私教会员");
        tapShownRow(select, R.id.rv, "王小雨");
        tap(select, R.id.tv_confirm);
        return started(select);
    }

    @Test
    public void sellARightsCardSignedOnTheTraineesPhone() throws Exception {
        AccountTest.mqttReady(server);
        Activity submit = rightsCardOrder();
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        waitForText(submit, "扫码签字");
        tap(submit, R.id.tv_scan_code);
        Activity qr = started(submit);
        assertEquals(QrCodeSignActivity.class, qr.getClass());
        // the order is made for the QR; the trainee signs its contract on the phone, and the app hears of it
        phoneSigns(qr.getIntent().getLongExtra("rightsCardOrderId", 0));
        assertTrue(Jobs.waitFor(qr::isFinishing));
        waitForText(submit, "去支付");
        tapText(submit, "去支付");
        Activity pay = started(submit);
        assertEquals(PayQrCodeActivity.class, pay.getClass());
        waitForText(pay, "¥300.0");
        SalesTest.payOrder(server, "权益卡订单", "¥300.0");
        assertTrue(Jobs.waitFor(pay::isFinishing));
        waitForText(submit, "该订单已支付完成");
    }

    @Test
    public void sellARightsCardAfterSkippingTheSignature() throws Exception {
        Activity submit = rightsCardOrder();
        waitForText(submit, "会员签字");
        // a chosen activation date is required
        tap(submit, R.id.v_open_card_method);
        tapText(submit, "指定日期内开卡");
        tap(submit, R.id.tv_trainee_sign);
        waitForToast("请选择开卡日期");
        // its date row opens the date picker; the day chosen shows
        tap(submit, R.id.v_activate_date);
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(3);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) Screen.dialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitForText(submit, day.toString());
        tap(submit, R.id.v_open_card_method);
        tapText(submit, "立即开卡");
        tap(submit, R.id.tv_trainee_sign);
        Activity agreement = started(submit);
        assertEquals(RightsCardAgreementActivity.class, agreement.getClass());
        // 跳过签字 (the center allows it): then 去支付 gives the payment QR of the unpaid order
        tap(agreement, R.id.ll_right);
        tapInDialog(R.id.btn_confirm);
        assertTrue(agreement.isFinishing());
        waitForText(submit, "去支付");
        tapText(submit, "去支付");
        Activity pay = started(submit);
        assertEquals(PayQrCodeActivity.class, pay.getClass());
        waitForText(pay, "¥300.0");
        assertTrue(shows(pay, "二维码有效期为 2小时 ，请尽快付款"));
        // left unpaid, it waits in 订单记录 › 待支付; paid from its detail's QR, the detail asks its status on the tick and shows it paid
        Activity list = worktop("优惠套餐");
        tap(list, R.id.ll_right);
        Activity orders = started(list);
        waitForRow(orders, R.id.rv, "已支付");
        tap(((TabLayout) orders.findViewById(R.id.tl)).getTabAt(2).view);
        assertTrue(Jobs.waitFor(() -> !rows(orders, R.id.rv).contains("已支付")));
        tapRow(orders, R.id.rv, "停车权益卡");
        Activity detail = started(orders);
        waitForText(detail, "剩余支付时间");
        tapText(detail, "发起支付");
        waitForText(started(detail), "¥300.0");
        SalesTest.payOrder(server, "权益卡订单", "¥300.0");
        // the status is asked every seventh tick, no sooner than 300 ms after the last tap: the clock moves on meanwhile
        assertTrue("\"微信支付\" not shown\n" + Screen.describe(detail), Jobs.waitFor(() -> {
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shows(detail, "微信支付");
        }));
    }

    @Test
    public void packageRulesRefuseWhoMayNotBuyAndWhenNot() throws Exception {
        Activity list = worktop("优惠套餐");
        tapShownRow(list, R.id.rv, "续课会员专享");
        Activity detail = started(list);
        waitForText(detail, "有效私教会员");
        tap(detail, R.id.tv_confirm);
        Activity select = started(detail);
        // for valid private members only: a prospect is refused and stays to be changed
        tapShownRow(select, R.id.rv, "吴婷");
        tap(select, R.id.tv_confirm);
        waitForToast("该会员不在套餐适用对象内");
        assertFalse(select.isFinishing());
        // not on sale yet
        tapRow(list, R.id.rv, "暑期储值卡特惠");
        Activity later = started(list);
        waitForText(later, "不在活动时间范围");
        assertFalse(later.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void ordersListByStatusAndPayAnUnpaidOne() {
        Activity list = worktop("优惠套餐");
        tap(list, R.id.ll_right);
        Activity orders = started(list);
        assertEquals(OrderListActivity.class, orders.getClass());
        String rows = waitForRow(orders, R.id.rv, "新人私教礼包");
        assertTrue(rows, rows.contains("孙悦") && rows.contains("待支付") && rows.contains("停车权益卡") && rows.contains("已支付"));
        // a rights card sold three days ago shows when it was paid then
        assertTrue(rows, rows.contains("支付时间 " + java.time.LocalDate.now().minusDays(3) + " 10:05:00"));
        tap(((TabLayout) orders.findViewById(R.id.tl)).getTabAt(2).view);
        assertTrue(Jobs.waitFor(() -> !rows(orders, R.id.rv).contains("停车权益卡")));
        tapRow(orders, R.id.rv, "孙悦");
        Activity detail = started(orders);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // made three minutes ago: the countdown of its 15 minutes runs on the tick
        waitForText(detail, "剩余支付时间：1");
        tapText(detail, "发起支付");
        Activity pay = started(detail);
        assertEquals(PayQrCodeActivity.class, pay.getClass());
        waitForText(pay, "¥2980.0");
    }
}
