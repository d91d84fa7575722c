package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.questionnaire.MultipleQuestionItem;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.bodyCheck.ScannerActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.SelectTraineePrivateClassListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The trainee's records (cards, courses, group classes, body checks, health, questionnaires, bracelet) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RecordsTest {
    private StubServer server;
    private Activity hub;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** How many rows of the screen's lists show exactly this text, each list scrolled through as a person would. */
    private static long count(Activity a, String text) {
        return rowTexts(a).stream().filter(texts -> texts.contains(text)).count();
    }

    /** Whether a row of the screen's lists, each scrolled through as a person would, shows a text that contains this one. */
    private static boolean listShows(Activity a, String text) {
        return rowTexts(a).stream().anyMatch(texts -> texts.stream().anyMatch(shown -> shown.contains(text)));
    }

    /** The texts of each row of the screen's lists (RecyclerViews), each list scrolled from its first row to its last. */
    private static List<List<String>> rowTexts(Activity a) {
        List<List<String>> rows = new ArrayList<>();
        for (RecyclerView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ScheduleTest.layOut(list);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    rows.add(Screen.texts(holder.itemView));
                }
            }
        }
        return rows;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the visible text inside this part of the screen (or the row that holds it and takes the tap). */
    private static void tapIn(View root, String text) {
        View view = Jobs.find(root, text);
        assertTrue("no \"" + text + "\" in " + Screen.texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the day so many days from today (this week or the next) in the screen's week strip, turning its week by 下一周 / 上一周 when it shows another. */
    private static void tapDay(Activity a, int days) {
        AgendaCalendarView strip = a.findViewById(R.id.agenda_calendar_view);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        String caption = new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()) + "\n" + day.get(Calendar.DAY_OF_MONTH);
        for (String turn : new String[] {"下一周", "上一周", "上一周"}) {
            if (Jobs.find(strip, caption) == null) {
                tap(Jobs.find(strip, turn));
            }
        }
        tap(Jobs.find(strip, caption));
    }

    /** Taps the tab and lets its pager slide to the page, drawing the frames a screen would (Robolectric draws none). */
    private static void tapTab(Activity a, String tab) {
        tapText(a, tab);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View pager = a.findViewById(R.id.viewPager);
        pager.computeScroll(); // the slide's last step
        pager.computeScroll(); // and its end
    }

    /** Waits for the text as waitForText does, letting the clock run on so that lists lay out their new rows. */
    private static void see(Activity a, String text) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shows(a, text);
        });
        waitForText(a, text);
    }

    /** What the stand-in serves at this address (a page or a file the app shows), as text. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page that this screen's WebView loaded, as the stand-in serves it. */
    private String servedPage(Activity screen) throws Exception {
        String url = Shadows.shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        return fetch(server.url() + url.substring(url.indexOf("/web/")));
    }

    private static void confirmDialog() {
        Screen.dialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Activity open(View view, Activity from) {
        tap(view);
        return started(from);
    }

    /** From the start, the members tab and 王小雨's row to her hub, and on through its menu item to the screen it opens. */
    private Activity fromHub(String menuItem) {
        hub = MembersTest.openHub(Jobs.signIn(server), "王小雨");
        return fromHubAgain(menuItem);
    }

    /** Back in the same hub (the screens above it closed), through a menu item again. */
    private Activity fromHubAgain(String menuItem) {
        return open(hub, menuItem);
    }

    /** Draws a stroke on the signature pad, as a finger would. */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 25, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 270, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row and answers its input dialog with this text. */
    private static void answer(Activity a, int row, String text) {
        tap(a, row);
        ((EditText) Screen.dialog().findViewById(R.id.edt_content)).setText(text);
        tap(Screen.dialog().findViewById(R.id.tv_confirm));
    }

    /** Types into the entry field (an InputView3 or InputView4) of this id. */
    private static void enter(Activity a, int id, String text) {
        ((EditText) a.findViewById(id).findViewById(R.id.edt)).setText(text);
    }

    /** The row of the screen's ListView that shows this text, the list scrolled to it as a person would; null if none does. */
    private static View listRow(Activity a, String text) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            ScheduleTest.layOut(list);
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null && Jobs.find(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The points of the body-check list's weight trend. */
    private static LineDataSet trend(Activity a) {
        LineChart chart = a.findViewById(R.id.line_chart);
        return (LineDataSet) chart.getData().getDataSetByIndex(0);
    }

    private static Activity open(Activity from, int id) {
        tap(from, id);
        return started(from);
    }

    /** Taps the visible text and follows to the screen it opens. */
    private static Activity open(Activity from, String text) {
        tapText(from, text);
        return started(from);
    }

    /** From the group-class history through 约课 to the day so many days from today, once that day shows this text. */
    private static Activity bookingDay(Activity group, int days, String text) {
        Activity pick = open(group.findViewById(R.id.viewPager).findViewById(R.id.rl_bottom), group);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        tapDay(pick, days);
        see(pick, text);
        return pick;
    }

    @Test
    public void contractsShowTheirCoursesAndSharersAndHistoryTheBookings() {
        Activity courses = fromHub("私教管理");
        waitForText(courses, "私教课 20 节 14/20节");
        View contracts = courses.findViewById(R.id.viewPager);
        // 预约记录 holds the cancelled booking too, 上课记录 only the completed ones with their price
        waitForRow(courses, "已取消");
        assertTrue(waitFor(() -> count(courses, "金额：300.0") >= 2));
        tapTab(courses, "私教合同");
        tapIn(contracts, "私教课 20 节 14/20节");
        waitForText(courses, "备注：周二周四晚上课");
        tapIn(contracts, "共享学员");
        Activity sharers = started(courses);
        waitForText(sharers, "孙悦");
        assertTrue(shows(sharers, "刘思琪"));
        tapIn(contracts, "上课记录");
        Activity history = started(courses);
        waitForText(history, "总数量：");
        TextView total = history.findViewById(R.id.tv_count);
        assertTrue(Integer.parseInt(total.getText().toString().substring(4)) >= 2); // 5002 and 5004, and what other areas seed
        assertTrue(shows(history, "王小雨"));
        history.finish();

        // 约课 goes on to the schedule's booking: the trainee's courses to book from
        tapTab(courses, "预约记录");
        tap(contracts.findViewById(R.id.rl_bottom));
        assertEquals(SelectTraineePrivateClassListActivity.class, started(courses).getClass());

        // 培训管理: the training contracts alone, and their courses
        courses.finish();
        Activity training = fromHubAgain("培训管理");
        waitForText(training, "体能培训课 12 节");
        assertTrue(shows(training, "教练培训课 8 节") && !listShows(training, "私教课 20 节"));
        assertTrue(waitFor(() -> count(training, "金额：400.0") == 2));
    }

    @Test
    public void groupClassBookedOnASeatShowsInTheHistoryAndCanBeCancelled() {
        Activity group = fromHub("团课管理");
        waitForText(group, "普拉提垫上");
        assertTrue(waitFor(() -> count(group, "燃脂搏击") == 2)); // in both tabs: completed three days ago
        Activity pick = bookingDay(group, 1, "燃脂搏击"); // 约课
        assertTrue(shows(pick, "会员预约:2/10人") && shows(pick, "会员预约:2/2人"));
        Activity detail = open(pick, "燃脂搏击");
        waitForText(detail, "[12]");
        assertTrue(shows(detail, "已预约: 2/10人") && shows(detail, "年卡"));
        tap(detail, R.id.btn_add);
        assertEquals("请选择座位", ShadowToast.getTextOfLatestToast());
        tapIn(detail.findViewById(R.id.recyclerView), "1"); // taken by 陈浩: no choice
        tap(detail, R.id.btn_add);
        assertEquals("请选择座位", ShadowToast.getTextOfLatestToast());
        tapText(detail, "3");
        tap(detail, R.id.btn_add);
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // the history shows the booking and its seat; the seat is taken for the next one
        waitForRow(group, "座位号：3号");
        Activity again = bookingDay(group, 1, "会员预约:3/10人");
        Activity full = open(again, "燃脂搏击");
        waitForText(full, "[12]");
        tap(full, R.id.ll_right);
        tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_menu_1));
        Activity arrangement = started(full);
        waitForText(arrangement, "需穿运动鞋");

        // 取消 on the new booking: cancelled, its seat free again
        tap(waitForRow(group, "座位号：3号").findViewById(R.id.tv_cancel));
        confirmDialog();
        assertTrue(waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())));
        bookingDay(group, 1, "会员预约:2/10人");
    }

    @Test
    public void bodyChecksCompareOpenTheirReportAndSourceAndDelete() throws Exception {
        Activity body = fromHub("体型检测");
        waitForRow(body, "62.4kg");
        assertTrue(row(body, "59.8kg") != null && row(body, "61.2kg") != null && row(body, "26.4%") != null);
        assertEquals(3, trend(body).getEntryCount());
        assertEquals(59.8f, trend(body).getEntryForIndex(2).getY(), 0.01f); // the newest last

        // 对比: the two ticked records side by side on the stand-in's page
        tapText(body, "对比");
        tap(waitForRow(body, "62.4kg").findViewById(R.id.iv_check));
        tap(waitForRow(body, "59.8kg").findViewById(R.id.iv_check));
        Activity compare = open(body, R.id.tv_compare);
        String page = servedPage(compare);
        assertTrue(page, page.contains("<td>体重</td><td>62.4</td><td>59.8</td><td>-2.6</td>"));
        // the page loaded, its 分享 offers it to WeChat (the served SDK; no WeChat on this device)
        WebView web = compare.findViewById(R.id.webView);
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, Shadows.shadowOf(web).getLastLoadedUrl(), null);
        tapText(compare, "分享");
        assertTrue(Screen.dialog() != null && Screen.dialog().findViewById(R.id.rl_session) != null);
        tap(Screen.dialog().findViewById(R.id.rl_session));
        assertTrue(Screen.dialog() == null);
        tapText(body, "取消");

        // a record's report, and the InBody scale's own data behind it
        tap(waitForRow(body, "59.8kg").findViewById(R.id.rl_item));
        see(body, "查看源数据");
        assertTrue(shows(body, "26.4%") && shows(body, "22.0") && shows(body, "标准型"));
        tap(body, R.id.tv_all_data);
        Activity source = started(body);
        waitForText(source, "InBody270 | ID 13600000001 | Weight 59.8kg | SMM 23.1kg | PBF 26.4% | BMI 22.0 | WHR 0.80");
        body.finish();

        // 删除 takes the record away for good
        Activity again = fromHubAgain("体型检测");
        tap(waitForRow(again, "61.2kg").findViewById(R.id.tv_delete));
        confirmDialog();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        again.finish();
        Activity third = fromHubAgain("体型检测");
        waitForRow(third, "62.4kg");
        assertTrue(row(third, "61.2kg") == null);
        assertEquals(2, trend(third).getEntryCount());
    }

    @Test
    public void bodyCheckEnteredByHandIsSavedAndListed() {
        Activity body = fromHub("体型检测");
        waitForRow(body, "62.4kg");
        tapText(body, "添加体测");
        see(body, "确认基本信息");
        tap(body, R.id.tv_confirm);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        enter(body, R.id.iv_height, "165");
        enter(body, R.id.iv_weight, "58.6");
        enter(body, R.id.iv_fat_volume, "14.9");
        enter(body, R.id.iv_waistline, "69");
        enter(body, R.id.iv_whr, "3");
        tap(body, R.id.tv_confirm);
        assertEquals("腰臀比数值需在0-2之间", ShadowToast.getTextOfLatestToast());
        enter(body, R.id.iv_whr, "0.78");
        tap(body, R.id.tv_confirm);
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        see(body, "58.6kg"); // the new record's report
        assertTrue(shows(body, "0.78"));
        assertTrue(shows(body, "标准型")); // 王小雨's 25.4% body fat, graded as the woman she is

        // the list and its trend now hold it, as the newest
        body.finish();
        Activity again = fromHubAgain("体型检测");
        see(again, "58.6kg");
        assertEquals(4, trend(again).getEntryCount());
        assertEquals(58.6f, trend(again).getEntryForIndex(3).getY(), 0.01f);
    }

    @Test
    public void healthRecordAddedFromHistoryShowsAsLatestComparesAndDeletedGivesWayToTheOneBefore() throws Exception {
        Activity health = fromHub("体检记录");
        see(health, "腰围明显下降");
        assertTrue(shows(health, "60.2kg") && shows(health, "71.0cm"));
        Activity add = open(health, "添加历史体测");
        tap(add, R.id.btn_bottom);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.rl_time);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        DatePickerDialog date = (DatePickerDialog) Screen.dialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answer(add, R.id.rl_waistline, "68.5");
        answer(add, R.id.rl_comment, "三天前复测");
        // a photo goes to the file storage, and shows with the record
        AccountTest.grantCamera();
        RecyclerView photos = add.findViewById(R.id.recyclerView);
        tap(photos.getChildAt(0));
        AccountTest.pickPhoto(add, AccountTest.photoFile("waist.jpg", 1600));
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2 && !server.storedFiles().isEmpty()));
        tap(add, R.id.btn_bottom);
        assertTrue(waitFor(add::isFinishing));
        see(health, "三天前复测");
        assertTrue(shows(health, "68.5cm"));
        assertEquals(server.storedFiles(), ((ImageAdapter) ((RecyclerView) health.findViewById(R.id.recyclerView)).getAdapter()).getData());

        // 编辑: the waist corrected is saved over the same record
        Activity edit = open(health, R.id.iv_edit);
        answer(edit, R.id.rl_waistline, "67.5");
        tap(edit, R.id.btn_bottom);
        assertTrue(waitFor(edit::isFinishing));
        see(health, "67.5cm");

        // the history holds all five; the new one deleted, the one before is the latest again
        tap(health, R.id.ll_right);
        Activity history = started(health);
        assertTrue(waitFor(() -> listRow(history, "备注：入会体测") != null));
        assertTrue(listRow(history, "备注：三天前复测") != null && listRow(history, "67.5cm") != null && listRow(history, "68.5cm") == null);
        tap(history, R.id.ll_right);
        assertEquals("请选择两组数据进行比较", ShadowToast.getTextOfLatestToast());
        tap(listRow(history, "备注：入会体测").findViewById(R.id.ll_section));
        tap(listRow(history, "备注：腰围明显下降").findViewById(R.id.ll_section));
        String page = servedPage(open(history, R.id.ll_right));
        assertTrue(page, page.contains("<td>腰围</td><td>76</td><td>71</td><td>-5</td>"));
        // his own records are edited and deleted from their rows; 赵敏's shows neither
        assertFalse(listRow(history, "备注：赵敏代测").findViewById(R.id.iv_delete).isShown());
        Activity fix = open(listRow(history, "备注：入会体测").findViewById(R.id.iv_edit), history);
        waitForText(fix, "入会体测");
        fix.finish();
        tap(listRow(history, "备注：入会体测").findViewById(R.id.iv_delete));
        confirmDialog();
        assertTrue(waitFor(() -> listRow(history, "备注：入会体测") == null));
        history.finish();
        tap(health, R.id.iv_delete);
        confirmDialog();
        see(health, "腰围明显下降");
        health.finish();
        Activity again = fromHubAgain("体检记录");
        see(again, "腰围明显下降");
    }

    @Test
    public void braceletRecordOpensItsHeartRate() {
        Activity records = fromHub("运动饮食");
        see(records, "消耗260大卡");
        assertTrue(shows(records, "消耗410大卡") && shows(records, "2026"));
        Activity detail = open(records, "消耗410大卡");
        LineChart chart = detail.findViewById(R.id.mp_chart);
        assertTrue(waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 8));
        ILineDataSet rate = chart.getData().getDataSetByIndex(0);
        // the peak (133 a minute, the fifth) is the highest point, as a share of the trainee's maximum rate
        for (int i = 0; i < 8; i++) {
            assertTrue(rate.getEntryForIndex(i).getY() <= rate.getEntryForIndex(4).getY());
        }
    }

    @Test
    public void questionnairesShowTheirAnswersAndANewOneAsksForAnswersAndSignature() {
        Activity list = fromHub("问卷调查");
        see(list, "训练目标问卷");
        assertTrue(shows(list, "完成于" + LocalDate.now().minusDays(20) + " 15:00"));
        Activity result = open(list, "运动前健康问卷");
        see(result, "1-2 次");
        assertTrue(shows(result, "否"));

        Activity pick = open(list, "添加");
        see(pick, "训练目标问卷");
        tapText(pick, "训练目标问卷");
        tapText(pick, "完成");
        Activity questions = started(list);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        see(questions, "1.你最想达成的目标是？*");
        tapText(questions, "提交");
        assertEquals("请完成问题：你最想达成的目标是？", ShadowToast.getTextOfLatestToast());
        tapText(questions, "增肌");
        tapText(questions, "提交");
        assertEquals("请客户签字", ShadowToast.getTextOfLatestToast());

        // signed: the signature goes to storage, the answers to the stand-in, and the list shows them
        sign(questions.findViewById(R.id.gov));
        Activity answered = open(questions, "提交");
        see(answered, "增肌");
        assertTrue(waitFor(() -> count(list, "训练目标问卷") == 2));
        assertEquals(1, server.storedFiles().size());
        // opened from the list (the newest first), it shows the stored signature
        answered.finish();
        RecyclerView items = open(list, "训练目标问卷").findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> server.storedFiles().get(0).equals(((MultipleQuestionItem) ((BaseQuickAdapter<?, ?>) items.getAdapter())
                .getData().get(items.getAdapter().getItemCount() - 1)).getUrl())));
    }

    @Test
    public void bodyCheckDevicesFindNoScaleFetchTheXOneProMeasurementAndAskWsForItsCode() throws Exception {
        Activity body = fromHub("体型检测");
        waitForRow(body, "62.4kg");
        tapText(body, "添加体测");
        see(body, "确认基本信息");

        // the InBody scale over BLE: the device stand-in finds none
        Activity scales = open(body, "InBody 体测");
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        RecyclerView found = scales.findViewById(R.id.rv);
        assertEquals(0, found.getAdapter().getItemCount());
        scales.finish();

        // 维塑 gives its data only after its QR code binds the trainee: the scanner opens
        tapText(body, "维塑体测");
        assertEquals("请先完善身高", ShadowToast.getTextOfLatestToast());
        enter(body, R.id.iv_height, "165");
        Activity ws = open(body, "维塑体测");
        tap(ws, R.id.tv_get_data);
        assertTrue(waitFor(() -> "请先扫码绑定体测设备".equals(ShadowToast.getTextOfLatestToast())));
        tap(ws, R.id.tv_scan);
        Activity scanner = started(ws);
        assertEquals(ScannerActivity.class, scanner.getClass());
        // the camera's decoder hands the device's code to the scanner, which beeps (the phone plays the sound):
        // the code binds 王小雨, and 维塑 gives her data
        Field decoder = BarcodeView.class.getDeclaredField("resultHandler");
        decoder.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        Message.obtain((Handler) decoder.get(((DecoratedBarcodeView) scanner.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView()), R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("https://ws.example.com/device/WS-2401", null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        assertTrue(waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        tap(ws, R.id.tv_get_data);
        assertTrue(waitFor(ws::isFinishing));

        // 佑久 (X-ONE PRO): today's measurement fills the form; saved, it is the newest record
        Activity yj = open(body, "佑久体测");
        tap(yj, R.id.tv_get_data);
        assertTrue(waitFor(yj::isFinishing));
        assertTrue(shows(body, "15.5") && shows(body, "93.8")); // fat, and the hip girth on the other tab
        tap(body, R.id.tv_confirm);
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        see(body, "59.5kg");
        assertTrue(shows(body, "15.5kg") && shows(body, "42.0kg") && shows(body, "0.79")); // the device's fat, muscle and waist-hip ratio
        body.finish();
        assertTrue(Screen.texts(waitForRow(fromHubAgain("体型检测"), "59.5kg")).contains("26.05%")); // its list row: fat over weight
    }

    @Test
    public void groupClassAlreadyBookedOrFullTakesNoBooking() {
        Activity group = fromHub("团课管理");
        waitForText(group, "普拉提垫上");
        Activity pick = bookingDay(group, 2, "普拉提垫上");
        Activity booked = open(pick, "普拉提垫上");
        see(booked, "年卡");
        tap(booked, R.id.btn_add);
        assertTrue(waitFor(() -> "该会员已预约此课程".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(booked.isFinishing());
        booked.finish();

        tapDay(pick, 1);
        see(pick, "流瑜伽");
        Activity full = open(pick, "流瑜伽");
        see(full, "已预约: 2/2人");
        assertEquals(View.GONE, full.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void cardsOpenTheirDetailLogPausesAndContract() throws Exception {
        Activity cards = fromHub("卡项管理");
        waitForRow(cards, "年卡(已开卡)");
        assertTrue(listShows(cards, "剩余次数: 12/22次") && listShows(cards, "储值卡 1000 元(未开卡)"));
        assertFalse(listShows(cards, "培训次卡 10 次")); // a training card is listed under 培训卡
        Activity detail = open(waitForRow(cards, "年卡(已开卡)"), cards);
        waitForText(detail, "备注: 年度会籍");
        assertTrue(shows(detail, "TTL0009501") && shows(detail, "实收金额: 3680.0元"));
        Activity log = open(detail, R.id.tv_operation_note);
        waitForText(log, "首次入场开卡");
        assertTrue(shows(log, "新办年卡"));
        Activity pauses = open(detail, R.id.tv_pause_record);
        waitForText(pauses, "出差一周");
        assertTrue(shows(pauses, "脚踝扭伤") && shows(pauses, "实收金额：50.0元"));
        Activity contract = open(detail, R.id.tv_trainee_protocol);
        String url = Shadows.shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
        String pdf = fetch(url.substring(url.indexOf('?') + 1));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Membership contract No.9501"));

        // 培训卡项: the training cards alone
        cards.finish();
        Activity training = fromHubAgain("培训卡项");
        waitForRow(training, "培训次卡 10 次(已开卡)");
        assertTrue(listShows(training, "培训月卡(已过期)") && !listShows(training, "年卡(已开卡)"));
    }

    @Test
    public void groupClassBookedForTwoAndThenOneTakesOneSeat() {
        Activity group = fromHub("团课管理");
        waitForText(group, "普拉提垫上");
        Activity detail = open(bookingDay(group, 1, "燃脂搏击"), "燃脂搏击");
        waitForText(detail, "[12]");
        RecyclerView seats = detail.findViewById(R.id.recyclerView);
        // two people on seats 3 and 4, then the head count back to one: the booking takes one seat
        tap(detail, R.id.rl_trainee_num);
        tapIn(Screen.dialog().getWindow().getDecorView(), "2");
        tapIn(seats, "3");
        tapIn(seats, "4");
        tap(detail, R.id.rl_trainee_num);
        tapIn(Screen.dialog().getWindow().getDecorView(), "1");
        tap(detail, R.id.btn_add);
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        waitForRow(group, "座位号：3号");
    }
}
