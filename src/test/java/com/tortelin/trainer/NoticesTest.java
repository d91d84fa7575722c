package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.shows;
import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;
import static com.tortelin.trainer.Jobs.waitFor;
import static com.tortelin.trainer.Jobs.waitForText;
import static com.tortelin.trainer.ScheduleTest.row;
import static com.tortelin.trainer.ScheduleTest.waitForRow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.fragment.WorkTopFragmentNew;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.ui.notification.NotificationsActivity;
import com.tortelin.trainer.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The notices jobs (notifications, new reservations, program requests, approvals, unpaid orders) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NoticesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps a view and follows to the screen it opens. */
    private static Activity open(Activity from, int id) {
        tap(from, id);
        return started(from);
    }

    /** Opens the notices hub from the worktop, checks the count it shows by one of its lists and opens that list. */
    private static Activity openNotices(Activity index, int countId, String count, int listId) {
        Activity hub = open(index, R.id.iv_notification);
        assertEquals(count, text(hub, countId));
        return open(hub, listId);
    }

    /** Taps the visible text and follows to the screen it opens. */
    private static Activity openText(Activity from, String text) {
        tapText(from, text);
        return started(from);
    }

    /** Puts a finger on the middle of the visible text and follows to the screen it opens: whichever view lies under the finger takes the touch. */
    private static Activity touchText(Activity from, String text) {
        touch(from, Jobs.find(from.getWindow().getDecorView(), text));
        return started(from);
    }

    /** Scrolls to the view and puts a finger on its middle, through the window: whichever view lies there takes the touch. */
    private static void touch(Activity a, View view) {
        Jobs.scrollTo(view);
        Jobs.reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Jobs.pause(350);
        Jobs.touch(a.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger where 同意, 拒绝 and 移交 lie (those that show) opens no decision form: they are covered or not shown. */
    private static void assertNoDecision(Activity detail) {
        for (int id : new int[] {R.id.tv_agree, R.id.tv_reject, R.id.tv_transfer}) {
            if (detail.findViewById(id).isShown()) {
                touch(detail, detail.findViewById(id));
            }
        }
        assertNull("a decision form opened", Shadows.shadowOf(detail).peekNextStartedActivity());
    }

    /** The 评论 row shows its icon: the app's comment image, laid out with a size. */
    private static void assertCommentIcon(Activity detail) {
        ImageView icon = detail.findViewById(R.id.iv_comment);
        Jobs.scrollTo(icon);
        assertTrue("iv_comment sized " + icon.getWidth() + "x" + icon.getHeight() + ", image " + icon.getDrawable(),
                icon.isShown() && icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0);
        assertEquals(R.mipmap.ic_comment, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** 更换审批人 on 移交's form offers 王强 and 赵敏, 陈静 only where she approves the type, and not the trainer himself; 确认 to 王强 passes. */
    private static void deliverToWangQiang(Activity deliver, boolean chenJingApproves) {
        Activity approvers = open(deliver, R.id.tv_change_approvaler);
        waitForText(approvers, "王强");
        assertTrue(shows(approvers, "赵敏"));
        assertEquals(chenJingApproves, shows(approvers, "陈静"));
        assertFalse(shows(approvers, "李文博"));
        tapText(approvers, "王强");
        assertEquals("王强", text(deliver, R.id.tv_name));
        tap(deliver, R.id.tv_confirm);
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), waitFor(deliver::isFinishing));
    }

    /** Scrolls the list to the row that shows the text, as a person would, taps it and follows to the screen it opens. */
    private static Activity openRow(Activity list, String text) {
        waitForRow(list, text);
        return openText(list, text);
    }

    /** Writes the text into a comment or decision form and sends it; the form closes. */
    private static void send(Activity form, String text) {
        Jobs.type(form, R.id.edt, text);
        tap(form, R.id.tv_confirm);
        assertTrue(waitFor(form::isFinishing));
    }

    /** Picks an option of one of the approval list's filters (status, type). */
    private static void filter(Activity list, int bar, String option) {
        tap(list, bar);
        tapText(list, option);
    }

    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** What the activity asked to open (not started here): the screen and what it was given. */
    private static Intent asked(Activity from) {
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static void assertHub(Intent intent, long traineeId) {
        assertEquals(TraineeDetailActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(traineeId, intent.getLongExtra("id", 0));
    }

    /** Taps the ListView row whose trainee has this name, scrolling the list to it, as a person taps it. */
    private static void tapTrainee(Activity a, String name) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Trainee) list.getAdapter().getItem(i)).getName())) {
                list.setSelection(i);
                ScheduleTest.layOut(list);
                Jobs.pause(350);
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " in\n" + Screen.describe(a));
    }

    private static void confirmDialog() {
        Screen.dialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notificationOpensTraineeAndIsReadThenSelectedOneIsDeleted() {
        Activity index = Jobs.signIn(server);
        assertTrue(((ImageView) index.findViewById(R.id.iv_notification)).getDrawable() != null && ((ImageView) index.findViewById(R.id.iv_add)).getDrawable() != null); // the worktop's bell and "+" show an icon
        Activity list = openNotices(index, R.id.tv_notification_num, "3", R.id.rl_notification);
        waitForText(list, "刘思琪 13600000003");
        tapText(list, "预约了今晚 19:00 的体验课");
        assertHub(asked(list), 3003);

        tap(list, R.id.ll_right); // 编辑
        tap(list, R.id.rl_delete);
        assertEquals("请选择删除项", ShadowToast.getTextOfLatestToast());
        tapText(list, "续购了私教课");
        // a pull reloads the list with no row selected: only what is selected after it goes
        SwipeRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        pull.setRefreshing(true);
        ((NotificationsActivity) list).onRefresh();
        assertTrue(waitFor(() -> !pull.isRefreshing()));
        tapText(list, "完成了今日训练");
        tap(list, R.id.rl_delete);
        confirmDialog();
        assertTrue(waitFor(() -> !shows(list, "完成了今日训练")));
        assertTrue(Screen.describe(list), shows(list, "续购了私教课"));

        // what was read and deleted stays so: one unread notification is left
        Activity again = open(open(index, R.id.iv_notification), R.id.rl_notification);
        waitForText(again, "王小雨 13600000001");
        assertFalse(shows(again, "完成了今日训练"));
        assertEquals(1, Screen.texts(again.getWindow().getDecorView()).stream().filter("未读"::equals).count());
        assertTrue(waitFor(() -> WorkTopFragmentNew.notificationNum == 1));
        assertEquals("1", text(open(index, R.id.iv_notification), R.id.tv_notification_num));
        // 西湖店's notifications and their count are that club's: none of 滨江's
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        assertTrue(waitFor(() -> WorkTopFragmentNew.notificationNum == 0));
        Activity there = open(open(index, R.id.iv_notification), R.id.rl_notification);
        assertTrue(waitFor(ScheduleTest::networkIdle) && !shows(there, "王小雨 13600000001"));
    }

    @Test
    public void newReservationOpensItsDetailAndLeavesTheList() {
        Activity index = Jobs.signIn(server);
        Activity list = openNotices(index, R.id.tv_private_class_num, "2", R.id.rl_private_class);
        waitForText(list, "高翔");
        assertTrue(shows(list, "刘思琪"));
        tapText(list, "高翔");
        Intent detail = asked(list);
        assertEquals(ScheduleDetailActivity.class.getName(), detail.getComponent().getClassName());
        CourseReservationLight booking = detail.getExtras().getParcelable("courseReservationLight");
        assertEquals(20201L, (long) booking.getId());
        assertEquals("私教课 10 节", booking.getCourseName());
        assertFalse(shows(list, "高翔"));
        assertEquals("1", text(open(index, R.id.iv_notification), R.id.tv_private_class_num));
        // 西湖店's new bookings are that club's: none of 滨江's
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        Activity there = open(open(index, R.id.iv_notification), R.id.rl_private_class);
        assertTrue(waitFor(ScheduleTest::networkIdle) && !shows(there, "刘思琪"));
    }

    @Test
    public void programRequestOpensTraineeAndIsRead() {
        Activity index = Jobs.signIn(server);
        Activity list = openNotices(index, R.id.tv_apply_program_num, "2", R.id.rl_apply_program);
        waitForText(list, "增肌");
        assertTrue(shows(list, "减脂塑形") && shows(list, "体态矫正"));
        tapTrainee(list, "王小雨");
        assertHub(asked(list), 3001);
        assertTrue(waitFor(() -> WorkTopFragmentNew.requestProgramNum == 1));

        // the server keeps it read: listed again, one request is still new
        WorkTopFragmentNew.requestProgramNum = 0;
        Activity again = open(open(index, R.id.iv_notification), R.id.rl_apply_program);
        waitForText(again, "减脂塑形");
        assertTrue(waitFor(() -> WorkTopFragmentNew.requestProgramNum == 1));
        // 西湖店's program requests are that club's trainees': none of 滨江's
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        Activity there = open(open(index, R.id.iv_notification), R.id.rl_apply_program);
        assertTrue(waitFor(ScheduleTest::networkIdle) && !shows(there, "减脂塑形"));
    }

    @Test
    public void substituteApprovalPassedMovesTheBookingAndCannotBeDecidedAgain() {
        Activity index = Jobs.signIn(server);
        // a finger on the label 待我审批 (not only on its square) opens 我的审批
        Activity mine = touchText(index, "待我审批");
        waitForRow(mine, "审批类型：代课审批");
        waitForRow(mine, "审批类型：合同审批");
        Activity detail = openRow(mine, "审批类型：代课审批");
        waitForText(detail, "普拉提私教 10 节");
        assertTrue(shows(detail, "赵敏") && shows(detail, "张伟"));
        touch(detail, detail.findViewById(R.id.tv_agree));
        send(started(detail), "同意，按时上课");

        // deciding it again from the screen still open is refused
        Activity refuse = open(detail, R.id.tv_reject);
        tap(refuse, R.id.tv_confirm);
        assertTrue(waitFor(() -> "该审批已处理".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(refuse.isFinishing());

        Activity again = open(index, R.id.iv_approval_mine);
        waitForRow(again, "审批类型：合同审批");
        assertNull(row(again, "审批类型：代课审批"));
        filter(again, R.id.ll_approval_status, "已同意");
        waitForRow(again, "审批类型：代课审批");
        assertNull(row(again, "审批类型：合同审批"));
        Activity passed = openText(again, "审批类型：代课审批"); // decided: nothing to decide
        waitForText(passed, "普拉提私教 10 节");
        assertNoDecision(passed);

        // the booking is now the new trainer's, a new one to read
        Activity bookings = open(open(index, R.id.iv_notification), R.id.rl_private_class);
        waitForText(bookings, "张伟");
    }

    @Test
    public void cardApprovalIsDeliveredOnlyToAnotherApprover() {
        Activity index = Jobs.signIn(server);
        Activity detail = openRow(open(index, R.id.iv_approval_mine), "审批类型：合同审批");
        waitForText(detail, "次卡 50 次");
        Jobs.reach(detail.findViewById(R.id.tv_agree));
        Jobs.reach(detail.findViewById(R.id.tv_reject));
        touch(detail, detail.findViewById(R.id.tv_transfer));
        Activity deliver = started(detail);
        assertEquals("李文博", text(deliver, R.id.tv_name));
        tap(deliver, R.id.tv_confirm);
        assertTrue(waitFor(() -> "请选择其他审批人".equals(ShadowToast.getTextOfLatestToast())));

        deliverToWangQiang(deliver, true);

        Activity again = open(index, R.id.iv_approval_mine);
        waitForRow(again, "审批类型：代课审批");
        assertNull(row(again, "审批类型：合同审批"));

        // the substitute approval is handed on too: its list holds the club's substitute approvers, not only its originator 赵敏
        Activity substitute = openRow(again, "审批类型：代课审批");
        waitForText(substitute, "普拉提私教 10 节");
        touch(substitute, substitute.findViewById(R.id.tv_transfer));
        Activity handOn = started(substitute);
        deliverToWangQiang(handOn, false); // 陈静 approves no substitutes
        Activity last = open(index, R.id.iv_approval_mine);
        assertTrue(waitFor(ScheduleTest::networkIdle) && row(last, "审批类型：代课审批") == null);
    }

    @Test
    public void courseBelowTheApproversLimitCannotBeAgreed() {
        // 李文博 sells 10 lessons of 一对一私教 (standard ¥300) at ¥200 each and asks 赵敏, who may pass 80% of it at least
        Activity index = Jobs.signIn(server);
        Activity sale = SalesTest.openCourseSale(index, "刘思琪");
        SalesTest.chooseTenLessons(sale, "一对一私教", "3000.0");
        Jobs.type(sale, R.id.edt_received_amount, "2000");
        waitForText(sale, "需支付：2000.0");
        SalesTest.submitSale(sale);
        waitForText(sale, "· 实收金额超过最低标准！");
        tap(Screen.dialog().findViewById(R.id.btn_confirm)); // 去审批
        Activity submit = started(sale);
        Activity approvers = open(submit, R.id.riv_approval);
        tap(waitForRow(approvers, "赵敏"));
        tap(submit, R.id.tv_submit);
        waitForText(started(submit), "一对一私教");

        // 赵敏 signs in on the login screen (with the code her login protection sends) and opens it from 待我审批
        Activity verify = Jobs.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13987654321", "Coach456");
        assertTrue(waitFor(() -> server.lastSmsCode("13987654321") != null));
        Jobs.type(verify, R.id.edt_code, server.lastSmsCode("13987654321"));
        tap(verify, R.id.tv_confirm);
        Activity detail = openRow(open(started(verify), R.id.iv_approval_mine), "一对一私教");
        waitForText(detail, "￥200.0/节");
        touch(detail, detail.findViewById(R.id.tv_agree));
        assertNull("同意 opened a decision form", Shadows.shadowOf(detail).peekNextStartedActivity());
        touch(detail, Jobs.find(detail.getWindow().getDecorView(), "无法审批"));
        java.util.List<String> hint = Screen.texts(Screen.dialog().getWindow().getDecorView());
        assertTrue(hint.toString(), hint.stream().anyMatch(t -> t.startsWith("合同金额低于您的审批权限：￥240")));
    }

    @Test
    public void startedApprovalIsCommentedThenRecalledAndStaysSo() {
        Activity index = Jobs.signIn(server);
        Activity detail = openRow(open(index, R.id.v_approval), "年卡");
        waitForText(detail, "老会员转介绍");
        assertNoDecision(detail); // the originator may not decide his own
        assertCommentIcon(detail);
        send(touchText(detail, "评论"), "会员今天来付款");
        send(touchText(detail, "撤回"), "会员信息有误");

        // reopened: no longer pending, listed as withdrawn, its log holds the comment and the recall
        Activity again = open(index, R.id.v_approval);
        waitForRow(again, "私教课 30 节");
        assertNull(row(again, "年卡"));
        filter(again, R.id.ll_approval_status, "全部");
        waitForRow(again, "年卡");
        assertTrue(shows(again, "已撤销"));
        Activity reopened = openText(again, "年卡");
        waitForText(reopened, "会员今天来付款");
        assertTrue(shows(reopened, "已评论") && shows(reopened, "会员信息有误"));
        assertFalse(shows(reopened, "撤回"));
        assertNoDecision(reopened);

        // the approver comments on a substitute approval (its own detail screen); opened again, it shows
        Activity substitute = openRow(open(index, R.id.iv_approval_mine), "审批类型：代课审批");
        waitForText(substitute, "普拉提私教 10 节");
        assertCommentIcon(substitute);
        send(touchText(substitute, "评论"), "已和会员确认时间");
        waitForText(openRow(open(index, R.id.iv_approval_mine), "审批类型：代课审批"), "已和会员确认时间");
    }

    @Test
    public void startedApprovalsNarrowByStatusTypeAndDates() {
        Activity index = Jobs.signIn(server);
        Activity list = open(index, R.id.v_approval);
        waitForRow(list, "年卡");
        waitForRow(list, "私教课 30 节");
        assertNull(row(list, "审批类型：代课审批"));

        filter(list, R.id.ll_approval_type, "代课审批");
        filter(list, R.id.ll_approval_status, "全部");
        waitForRow(list, "已拒绝");
        assertNull(row(list, "年卡"));

        filter(list, R.id.ll_approval_type, "全部类型");
        waitForRow(list, "年卡");
        assertNull(row(list, "私教课 10 节"));
        Activity dates = open(list, R.id.tv_date_range);
        tapText(dates, "近14天");
        tap(dates, R.id.ll_right); // 确认
        waitForRow(list, "私教课 10 节");
        assertTrue(shows(list, "已同意"));
    }

    @Test
    public void unpaidCourseOrdersOfTheTrainerAreListed() {
        Activity index = Jobs.signIn(server);
        Activity list = open(index, R.id.v_card);
        waitForText(list, "孙悦");
        assertTrue(shows(list, "周杰"));
        // paid, awaiting approval, or sold by another trainer: not to be collected here
        assertFalse(shows(list, "陈浩") || shows(list, "王小雨") || shows(list, "何磊"));
        waitForText(openText(list, "孙悦"), "李文博￥3200.0"); // the order to collect and pay, on the sales screen SaleCourseDetailActivity
    }
}
