package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.ui.chart.studio.CourseChartActivity;
import com.tortelin.trainer.ui.chart.studio.CourseChartDetailActivity;
import com.tortelin.trainer.ui.chart.studio.CourseChartTraineeDetailActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForCourseActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForTeamCourseActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForTeamSaleActivity;
import com.tortelin.trainer.ui.chart.v3.DataChartForBenefitsCardActivity;
import com.tortelin.trainer.ui.chart.v3.DataChartForDepositActivity3;
import com.tortelin.trainer.ui.chart.v3.DataChartForSaleActivity3;
import com.tortelin.trainer.ui.chart.v3.DepositSellerDetailActivity;
import com.tortelin.trainer.ui.chart.v3.MonthRangeChartActivity;
import com.tortelin.trainer.ui.chart.v3.SelectTimeActivity;
import com.tortelin.trainer.ui.guanyuan.MyReportListActivity;
import com.tortelin.trainer.ui.team.TrainerRankActivity;
import com.tortelin.trainer.ui.team.teamSchedule.TeamScheduleContainerActivity;
import com.tortelin.trainer.ui.team.teamSchedule.TeamScheduleDetailListActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The worktop's reports, driven through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in and taps the caption on the worktop; the screen it opens, which is of this class. */
    private Activity fromWorktop(String caption, Class<? extends Activity> screen) {
        Activity index = Jobs.signIn(server);
        Jobs.tapText(index, caption);
        Activity opened = Jobs.started(index);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /** The texts of each row of a list, scrolled through as a person would (then back to the top). */
    static List<String> rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "?" : String.join(" ", Screen.texts(h.itemView)));
        }
        rv.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        return out;
    }

    /** Waits until a row of the list shows the text. */
    static void waitForRow(Activity activity, int id, String text) {
        assertTrue(text + " not in " + rows(activity, id), Jobs.waitFor(() -> rows(activity, id).stream().anyMatch(r -> r.contains(text))));
    }

    /** Scrolls the list to the row that shows the text and taps that text (or what holds it and takes the tap). */
    static void tapInList(Activity activity, int id, String text) {
        RecyclerView rv = activity.findViewById(id);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            View view = h == null ? null : Jobs.find(h.itemView, text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                Jobs.tap(view);
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\": " + rows(activity, id));
    }

    /** The row of a list that shows the text, scrolled into view. */
    static View rowView(Activity activity, int id, String text) {
        RecyclerView rv = activity.findViewById(id);
        assertTrue("no row shows \"" + text + "\"", Jobs.waitFor(() -> {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && Jobs.find(h.itemView, text) != null) {
                    return true;
                }
            }
            return false;
        }));
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && Jobs.find(h.itemView, text) != null) {
                return h.itemView;
            }
        }
    }

    /** Picks a preset of SelectTimeActivity (今日, 本月, 上月 …) and confirms it, as a person does. */
    static void selectTime(Activity from, String preset) {
        Activity select = Jobs.started(from);
        assertEquals(SelectTimeActivity.class, select.getClass());
        Jobs.tapText(select, preset);
        Jobs.tapText(select, "确认");
    }

    private static String row(List<String> rows, String text) {
        return rows.stream().filter(r -> r.contains(text)).findFirst().orElse("");
    }

    @Test
    public void mySalesAgreeWithTheWorktopAndFollowTheRange() {
        Activity index = Jobs.signIn(server);
        Jobs.waitForText(index, "私教课销售业绩");
        // each of the worktop's answers redraws its cards: a person taps the card shown once all are in
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        // the 私教上课业绩 card once, though the worktop loads twice at login
        assertEquals(1, rows(index, R.id.rv_chart).stream().filter(r -> r.contains("私教上课业绩")).count());
        // the worktop's card: this month's course sales
        assertTrue(Screen.texts(rowView(index, R.id.rv_chart, "私教课销售业绩")).contains("9200.0"));
        Jobs.tapText(index, "私教课");
        Activity sale = Jobs.started(index);
        assertEquals(DataChartForSaleActivity3.class, sale.getClass());
        // this month's course sales, as the worktop shows them: 6000 + 3200, split by course
        waitForRow(sale, R.id.rv, "私教课 20 节");
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle)); // the month's total comes in its own answer
        List<String> byCourse = rows(sale, R.id.rv);
        assertTrue(byCourse.get(0), byCourse.get(0).contains("¥9200.0") && byCourse.get(0).contains("本月"));
        assertTrue(row(byCourse, "私教课 20 节").contains("6000.0"));
        assertTrue(row(byCourse, "私教课 10 节").contains("3200.0"));

        tapInList(sale, R.id.rv, "按会员");
        List<String> byMember = rows(sale, R.id.rv);
        assertTrue(byMember.toString(), row(byMember, "私教课 20 节").contains("会员：王小雨　|　销售：李文博"));
        tapInList(sale, R.id.rv, "会员：陈浩　|　销售：李文博");
        Intent hub = Shadows.shadowOf(sale).getNextStartedActivity();
        assertEquals(TraineeDetailActivity2.class.getName(), hub.getComponent().getClassName());
        assertEquals(3002L, hub.getLongExtra("id", 0));

        // last month: 8400 + 3200 + 3200 (600 of it paid by a deposit)
        tapInList(sale, R.id.rv, "本月");
        selectTime(sale, "上月");
        waitForRow(sale, R.id.rv, "¥14800.0");
        String summary = rows(sale, R.id.rv).get(0);
        assertTrue(summary, summary.contains("上月") && summary.contains("定金:¥600.0") && summary.contains("实收:¥14200.0"));
    }

    @Test
    public void myDepositsAndTheSellersDepositDetail() {
        Activity index = Jobs.signIn(server);
        Jobs.waitForText(index, "私教课销售业绩");
        // each of the worktop's answers redraws its cards: a person taps the card shown once all are in
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        Jobs.tapText(index, "定金");
        Activity deposits = Jobs.started(index);
        assertEquals(DataChartForDepositActivity3.class, deposits.getClass());
        // this month: 1000 from 刘思琪 and 800 from 王小雨, neither used yet
        waitForRow(deposits, R.id.rv, "刘思琪");
        // the summary row comes from a second request, which may answer later
        waitForRow(deposits, R.id.rv, "1800.0");
        List<String> list = rows(deposits, R.id.rv);
        assertTrue(list.get(0), list.get(0).contains("1800.0"));
        assertTrue(list.toString(), row(list, "刘思琪").contains("定金：1000.0") && row(list, "刘思琪").contains("未使用"));
        assertTrue(list.toString(), row(list, "王小雨").contains("定金：800.0") && row(list, "王小雨").contains("未使用"));

        tapInList(deposits, R.id.rv, "查看");
        Activity detail = Jobs.started(deposits);
        assertEquals(DepositSellerDetailActivity.class, detail.getClass());
        waitForRow(detail, R.id.rv, "收入：1800.0");
        assertTrue(rows(detail, R.id.rv).get(0).contains("李文博") && rows(detail, R.id.rv).get(0).contains("使用：0.0"));

        // last month: 孙悦's used on a course, 周杰's refunded, 陈浩's expired; the state tabs filter them
        tapInList(detail, R.id.rv, "本月");
        selectTime(detail, "上月");
        waitForRow(detail, R.id.rv, "收入：2300.0");
        List<String> all = rows(detail, R.id.rv);
        assertTrue(all.get(0), all.get(0).contains("使用：600.0") && all.get(0).contains("退款：500.0"));
        assertTrue(all.toString(), row(all, "孙悦").contains("已使用") && row(all, "周杰").contains("已退款") && row(all, "陈浩").contains("已过期"));
        tapInList(detail, R.id.rv, "已退款");
        List<String> refunded = rows(detail, R.id.rv);
        assertTrue(refunded.toString(), refunded.stream().anyMatch(r -> r.contains("周杰"))
                && refunded.stream().noneMatch(r -> r.contains("孙悦") || r.contains("陈浩")));
        tapInList(detail, R.id.rv, "已过期");
        assertTrue(Jobs.waitFor(() -> rows(detail, R.id.rv).stream().anyMatch(r -> r.contains("陈浩"))));
        assertTrue(rows(detail, R.id.rv).stream().noneMatch(r -> r.contains("周杰")));
    }

    @Test
    public void myConsumedClassesAgreeWithTheWorktopAndFollowTheRange() {
        Activity index = Jobs.signIn(server);
        // the worktop: this month 5 classes, the frequency ones worth 600
        Jobs.waitForText(index, "600.0/2节");
        Jobs.tap(index, R.id.cl);
        Activity report = Jobs.started(index);
        assertEquals(DataChartForCourseActivity.class, report.getClass());
        waitForRow(report, R.id.recyclerView, "私教课 20 节");
        assertTrue(Screen.describe(report), !Jobs.shows(report, "加载中…") && !Jobs.shows(report, "[开始时间]"));
        assertEquals("600.0", ((TextView) report.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("5", ((TextView) report.findViewById(R.id.tv_total_card)).getText().toString());
        List<String> byCourse = rows(report, R.id.recyclerView);
        assertTrue(byCourse.toString(), row(byCourse, "私教课 20 节").contains("2节") && row(byCourse, "私教课 20 节").contains("¥600.0"));
        assertTrue(byCourse.toString(), row(byCourse, "私教月卡").contains("2节") && row(byCourse, "体验课").contains("1节"));

        // each class by day; a class opens its trainee's hub
        Jobs.tap(report, R.id.rl_total_price);
        List<String> byDay = rows(report, R.id.recyclerView);
        assertTrue(byDay.toString(), byDay.stream().filter(r -> r.contains("王小雨")).count() == 2);
        tapInList(report, R.id.recyclerView, "体验课");
        Intent hub = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(TraineeDetailActivity2.class.getName(), hub.getComponent().getClassName());
        assertEquals(3003L, hub.getLongExtra("id", 0));

        // last month: three classes (a cancelled one does not count), 300 + 320
        Jobs.tap(report, R.id.tv_select_time);
        Jobs.tapText(report, "上月");
        Jobs.waitFor(() -> ((TextView) report.findViewById(R.id.tv_total_card)).getText().toString().equals("3"));
        assertEquals("620.0", ((TextView) report.findViewById(R.id.tv_total_price)).getText().toString());
        Jobs.tap(report, R.id.rl_total_card);
        assertTrue(row(rows(report, R.id.recyclerView), "私教课 10 节").contains("¥320.0"));

        // 切换门店 to 西湖店: my classes and my sales are that club's (none), not 滨江's 5 / 600 and 9200
        report.finish();
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        // the header counts 西湖店's bookings of today (none), not 滨江's 2/3
        assertEquals("0/0", ((TextView) index.findViewById(R.id.tv_schedule_num)).getText().toString());
        Jobs.tap(index, R.id.cl);
        Activity there = Jobs.started(index);
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        assertEquals("0", ((TextView) there.findViewById(R.id.tv_total_card)).getText().toString());
        there.finish();
        Jobs.tapText(index, "私教课");
        Activity sale = Jobs.started(index);
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        assertTrue(rows(sale, R.id.rv).toString(), rows(sale, R.id.rv).get(0).contains("¥0.0"));
        // 西湖店's 日程 holds none of 滨江's bookings and agenda
        sale.finish();
        Jobs.tap(index, R.id.rl_schedule);
        assertTrue(Jobs.waitFor(() -> ScheduleTest.networkIdle() && server.log().stream().anyMatch(l -> l.matches("GET /api/course/reservation_list/.*/v2/102 .*"))));
        assertTrue(ScheduleTest.row(index, "上肢推拉") == null && ScheduleTest.row(index, "回访陈浩的训练感受") == null);
    }

    @Test
    public void trainingClassesConsumedOpenAClassAndItsTrainees() {
        Activity index = Jobs.signIn(server);
        // the training coach's card: this month's signed training-class bookings, per course
        Jobs.tap(rowView(index, R.id.rv_chart, "培训班上课业绩").findViewById(R.id.ll_course_and_amount));
        Activity chart = Jobs.started(index);
        assertEquals(CourseChartActivity.class, chart.getClass());
        waitForRow(chart, R.id.recyclerView, "青少年体能课");
        List<String> byCourse = rows(chart, R.id.recyclerView);
        assertTrue(byCourse.toString(), row(byCourse, "青少年体能课").contains("2节") && row(byCourse, "青少年体能课").contains("320.0元"));
        assertTrue(byCourse.toString(), row(byCourse, "体态矫正课").contains("1节") && row(byCourse, "体态矫正课").contains("200.0元"));
        assertTrue(Jobs.shows(chart, "数量(节)\n3") && Jobs.shows(chart, "价值(元)\n520.0"));

        // the course's classes of the month; the one held on the first opens its booked trainees
        tapInList(chart, R.id.recyclerView, "青少年体能课");
        Activity detail = Jobs.started(chart);
        assertEquals(CourseChartDetailActivity.class, detail.getClass());
        String first = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 09:00-10:30";
        waitForRow(detail, R.id.recyclerView, first);
        assertTrue(row(rows(detail, R.id.recyclerView), first).contains("签到会员：2/3") && row(rows(detail, R.id.recyclerView), first).contains("320.0元"));
        Jobs.tap(rowView(detail, R.id.recyclerView, first + "\n签到会员：2/3 教练签到：09:00"));
        Activity trainees = Jobs.started(detail);
        assertEquals(CourseChartTraineeDetailActivity.class, trainees.getClass());
        Jobs.waitForText(trainees, "已签课(2)");
        assertTrue(Jobs.shows(trainees, "王小雨") && Jobs.shows(trainees, "周杰") && !Jobs.shows(trainees, "高翔"));
        // the 未签课 tab's caption is covered by its tap surface
        Jobs.tap(trainees, R.id.v_course_unsigned);
        assertTrue(Jobs.shows(trainees, "高翔") && !Jobs.shows(trainees, "王小雨"));
    }

    @Test
    public void monthlyHistoryOfMySalesOpensAMonthsSales() {
        Activity index = Jobs.signIn(server);
        Jobs.tap(rowView(index, R.id.rv_chart, "私教课销售业绩").findViewById(R.id.ll_history));
        Activity history = Jobs.started(index);
        assertEquals(MonthRangeChartActivity.class, history.getClass());
        // from January to this month, the latest first: this month 9200 sold and 1800 taken as deposits
        waitForRow(history, R.id.rv, "售课业绩：¥9200.0");
        assertTrue(rows(history, R.id.rv).get(2), rows(history, R.id.rv).get(2).contains("定金业绩：￥1800.0"));

        tapInList(history, R.id.rv, YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy.01")) + "-" + YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy.MM")));
        selectTime(history, "上月");
        waitForRow(history, R.id.rv, "售课业绩：¥14800.0\n定金业绩：¥2300.0");
        List<String> lastMonth = rows(history, R.id.rv);
        assertEquals(lastMonth.toString(), 3, lastMonth.size());
        assertTrue(lastMonth.get(0), lastMonth.get(0).contains("17100.0"));

        tapInList(history, R.id.rv, "售课业绩：¥14800.0");
        Activity sale = Jobs.started(history);
        assertEquals(DataChartForSaleActivity3.class, sale.getClass());
        waitForRow(sale, R.id.rv, "¥14800.0");
        YearMonth last = YearMonth.now().minusMonths(1);
        assertTrue(rows(sale, R.id.rv).get(0).contains(last.atDay(1).toString().replace("-", ".") + "-" + last.atEndOfMonth().toString().replace("-", ".")));
    }

    @Test
    public void rightsCardHistoryOpensAMonthsCardsAndTheirBuyers() {
        Activity index = Jobs.signIn(server);
        Jobs.tap(rowView(index, R.id.rv_chart, "权益卡业绩").findViewById(R.id.ll_card_history));
        Activity history = Jobs.started(index);
        assertEquals(MonthRangeChartActivity.class, history.getClass());
        // this month three cards for 720, last month two for 750
        waitForRow(history, R.id.rv, "销量：3 | 销售额：¥720.00");
        String thisMonth = YearMonth.now().format(DateTimeFormatter.ofPattern("MM")) + "月";
        tapInList(history, R.id.rv, thisMonth);
        Activity cards = Jobs.started(history);
        assertEquals(DataChartForBenefitsCardActivity.class, cards.getClass());
        waitForRow(cards, R.id.rv, "停车权益卡");
        List<String> byCard = rows(cards, R.id.rv);
        assertTrue(byCard.toString(), byCard.get(0).contains("¥720.0") && byCard.get(0).contains("3"));
        assertTrue(byCard.toString(), row(byCard, "停车权益卡").contains("¥600.0") && row(byCard, "停车权益卡").contains("2"));

        tapInList(cards, R.id.rv, "按会员");
        waitForRow(cards, R.id.rv, "会员：刘思琪");
        assertTrue(row(rows(cards, R.id.rv), "会员：刘思琪").contains("毛巾权益卡"));
        tapInList(cards, R.id.rv, "会员：刘思琪");
        Intent hub = Shadows.shadowOf(cards).getNextStartedActivity();
        assertEquals(3003L, hub.getLongExtra("id", 0));
    }

    @Test
    public void teamScheduleShowsEachTrainersDayAndACoursesBookings() {
        Activity team = fromWorktop("团队课表", TeamScheduleContainerActivity.class);
        // the day and status chips wrap their captions: the last ones show without a swipe
        ScheduleTest.layOut(team.findViewById(R.id.rv_date));
        ScheduleTest.layOut(team.findViewById(R.id.rv_status));
        assertTrue(Screen.describe(team), Jobs.shows(team, "后天") && Jobs.shows(team, "已取消"));
        // the trainers' bookings in nine days: 李文博 two (王小雨, 高翔), 赵敏 one (张伟), none completed
        Jobs.tap(team, R.id.tv_date);
        pickDate(LocalDate.now().plusDays(9));
        Jobs.waitForText(team, "高翔\n私教课 10 节");
        List<String> shown = Screen.texts(team.findViewById(R.id.tsv));
        assertTrue(shown.toString(), shown.contains("王小雨\n私教课 20 节") && shown.contains("张伟\n普拉提私教 10 节"));
        assertEquals(shown.toString(), "0/2", shown.get(shown.indexOf("李文博") - 1));
        assertEquals(shown.toString(), "0/1", shown.get(shown.indexOf("赵敏") - 1));

        // page 1: today's courses, each with its trainers; a trainer's course lists its bookings
        Jobs.tapText(team, "团队日程");
        ExpandableListView courses = team.findViewById(R.id.expandableListView);
        tapInListView(courses, "普拉提私教 10 节");
        tapInListView(courses, "赵敏");
        Activity bookings = Jobs.started(team);
        assertEquals(TeamScheduleDetailListActivity.class, bookings.getClass());
        waitForRow(bookings, R.id.rv, "马丽");
        List<String> booked = rows(bookings, R.id.rv);
        assertTrue(booked.toString(), row(booked, "张伟").contains("18:00") && row(booked, "马丽").contains("19:00") && booked.size() == 2);
        assertTrue(Jobs.shows(bookings, "普拉提私教 10 节-赵敏"));
        assertEquals("2", ((TextView) bookings.findViewById(R.id.tv_class_num)).getText().toString());
        // today's 私教体验课 (5003's own course, as in 李文博's schedule) is taught by both trainers: one course of their two classes
        tapInListView(courses, "私教体验课");
        List<String> today = Screen.texts(courses);
        assertTrue(today.toString(), !today.contains("体验课") && today.indexOf("私教体验课") == today.lastIndexOf("私教体验课")
                && today.get(today.indexOf("私教体验课") + 1).equals("2")
                && today.subList(today.indexOf("私教体验课"), today.size()).containsAll(List.of("赵敏", "李文博")));
        // 下一周 to the week of the bookings in nine days, and that day's courses
        View strip = team.findViewById(R.id.agenda_calendar_view);
        LocalDate nine = LocalDate.now().plusDays(9);
        String day = nine.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()) + "\n" + nine.getDayOfMonth();
        for (int i = 0; i < 2 && Jobs.find(strip, day) == null; i++) {
            Jobs.tap(Jobs.find(strip, "下一周"));
        }
        Jobs.tap(Jobs.find(strip, day));
        assertTrue(Screen.texts(courses).toString(), Jobs.waitFor(() -> Screen.texts(courses).contains("私教课 10 节") && !Screen.texts(courses).contains("私教体验课")));
    }

    @Test
    public void teamSalesAndTeamClassesCoverBothTrainers() {
        Activity index = Jobs.signIn(server);
        Jobs.tapText(index, "团队销售");
        Activity sales = Jobs.started(index);
        assertEquals(DataChartForTeamSaleActivity.class, sales.getClass());
        // this month: 李文博 6000 + 3200, 赵敏 5000 + 4500; 20 + 10 + 10 + 10 courses sold, none by days
        waitForRow(sales, R.id.recyclerView, "普拉提小器械 10 节");
        assertTrue(Screen.describe(sales), !Jobs.shows(sales, "加载中…") && !Jobs.shows(sales, "[开始时间]"));
        assertEquals("18700.0", ((TextView) sales.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("50/0", ((TextView) sales.findViewById(R.id.tv_total_card)).getText().toString());
        assertTrue(row(rows(sales, R.id.recyclerView), "普拉提私教 10 节").contains("10节") && row(rows(sales, R.id.recyclerView), "普拉提私教 10 节").contains("¥5000.0"));
        Jobs.tap(sales, R.id.rl_total_price);
        assertTrue(row(rows(sales, R.id.recyclerView), "何磊").contains("普拉提小器械 10 节 10节") && row(rows(sales, R.id.recyclerView), "何磊").contains("￥4500.0"));
        Jobs.tap(sales, R.id.tv_select_time);
        Jobs.tapText(sales, "上月");
        Jobs.waitFor(() -> ((TextView) sales.findViewById(R.id.tv_total_price)).getText().toString().equals("21300.0"));
        assertEquals("65/0", ((TextView) sales.findViewById(R.id.tv_total_card)).getText().toString());

        // back, then the team's consumed classes this month: 李文博's five (600) and 赵敏's two (500 + 450), per trainer
        Jobs.tap(sales, R.id.ll_back);
        Jobs.tapText(index, "团队上课");
        Activity classes = Jobs.started(index);
        assertEquals(DataChartForTeamCourseActivity.class, classes.getClass());
        Jobs.waitFor(() -> ((TextView) classes.findViewById(R.id.tv_total_card)).getText().toString().equals("7"));
        assertEquals("1550.0", ((TextView) classes.findViewById(R.id.tv_total_price)).getText().toString());
        assertTrue(Screen.describe(classes), !Jobs.shows(classes, "加载中…") && !Jobs.shows(classes, "[开始时间]"));
        Jobs.tap(classes, R.id.rl_total_price);
        List<String> byTrainer = rows(classes, R.id.recyclerView);
        assertTrue(byTrainer.toString(), byTrainer.contains("李文博") && byTrainer.contains("赵敏"));
        assertTrue(byTrainer.toString(), byTrainer.indexOf("赵敏") < byTrainer.indexOf(row(byTrainer, "普拉提小器械 10 节(1节)")));
        assertTrue(byTrainer.toString(), row(byTrainer, "普拉提小器械 10 节(1节)").contains("何磊") && row(byTrainer, "普拉提小器械 10 节(1节)").contains("￥450.0"));
    }

    @Test
    public void trainerRankingFollowsTheConsumedClassesOfTheRange() {
        Activity rank = fromWorktop("教练排行", TrainerRankActivity.class);
        // all the chain's stores first (the chain is this one center), then the current store's tab;
        // this month 李文博 five classes, 赵敏 two; last month 赵敏 four, 李文博 three
        waitForRow(rank, R.id.rv, "赵敏");
        Jobs.tapText(rank, "当前门店");
        waitForRow(rank, R.id.rv, "赵敏");
        List<String> thisMonth = rows(rank, R.id.rv);
        assertTrue(thisMonth.toString(), thisMonth.get(0).contains("李文博") && thisMonth.get(0).contains("5"));
        assertTrue(thisMonth.toString(), thisMonth.get(1).contains("赵敏") && thisMonth.get(1).contains("2"));
        Jobs.tapText(rank, "本月");
        selectTime(rank, "上月");
        assertTrue(Jobs.waitFor(() -> rows(rank, R.id.rv).get(0).contains("赵敏")));
        List<String> lastMonth = rows(rank, R.id.rv);
        assertTrue(lastMonth.toString(), lastMonth.get(0).contains("4") && lastMonth.get(1).contains("李文博") && lastMonth.get(1).contains("3"));
        assertTrue(Jobs.shows(rank, "上月"));
    }

    @Test
    public void myBiReportsOpenInTheWebView() {
        Activity index = Jobs.signIn(server);
        Jobs.tapText(index, "我的报表");
        Activity list = Jobs.started(index);
        assertEquals(MyReportListActivity.class, list.getClass());
        // the center's reports that this trainer may open: not another trainer's, not a chain head's
        waitForRow(list, R.id.recyclerView, "会员消课明细");
        List<String> reports = rows(list, R.id.recyclerView);
        assertEquals(reports.toString(), 2, reports.size());
        assertTrue(reports.toString(), reports.contains("私教业绩月报"));

        tapInList(list, R.id.recyclerView, "私教业绩月报");
        Activity web = Jobs.started(list);
        assertEquals(WebViewActivity.class, web.getClass());
        Jobs.waitForText(web, "私教业绩月报");
        WebView view = web.findViewById(R.id.webView);
        assertEquals(server.url() + "/stub/guanyuan/rpt/19701", Shadows.shadowOf(view).getLastLoadedUrl());
        // 西湖店 has none of 滨江's reports
        web.finish();
        list.finish();
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        Jobs.tapText(index, "我的报表");
        Activity there = Jobs.started(index);
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle) && rows(there, R.id.recyclerView).isEmpty());
    }

    /** Sets the date picker dialog that is open to a day and presses its 确定. */
    static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) Screen.dialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        Jobs.tap(Jobs.find(dialog.getWindow().getDecorView(), "确定"));
    }

    /** Scrolls a list view to the row that shows the text and taps the row, as the list hands a tap on. */
    static void tapInListView(AbsListView list, String text) {
        assertTrue("no row shows \"" + text + "\"", Jobs.waitFor(() -> {
            for (int p = 0; p < list.getCount(); p++) {
                list.setSelection(p);
                ShadowLooper.idleMainLooper();
                View row = list.getChildAt(p - list.getFirstVisiblePosition());
                if (row != null && Jobs.find(row, text) != null) {
                    Jobs.pause(350);
                    list.performItemClick(row, p, list.getItemIdAtPosition(p));
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
            return false;
        }));
    }
}
