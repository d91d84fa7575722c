package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.PASSWORD;
import static com.tortelin.trainer.Jobs.PHONE;
import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;
import static com.tortelin.trainer.Jobs.waitFor;
import static com.tortelin.trainer.Jobs.waitForText;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tortelin.trainer.enums.NotificationType;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.http.ClientAppInfoRequest;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.service.MyMqttService;
import com.tortelin.trainer.ui.SelectSingleActivity;
import com.tortelin.trainer.ui.SuggestionFeedbackActivity;
import com.tortelin.trainer.ui.UpgradeActivity;
import com.tortelin.trainer.ui.approval.ApprovalListActivity;
import com.tortelin.trainer.ui.mine.PersonInfoActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.ui.notification.NotificationsActivity;
import com.tortelin.trainer.ui.schedule.ScheduleSettingActivity;
import com.tortelin.trainer.ui.schedule.ScheduleUnreadListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;

import org.eclipse.paho.android.service.MqttService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

/** The account jobs: storage, switching and leaving a center, profile, settings, upgrade, feedback, MQTT, push, error reports. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        mqttStop();
        server.stop();
    }

    /** From the main screen through the Mine tab to Setting. */
    private static Activity openSetting(Activity index) {
        tap(index, R.id.rl_mine);
        tap(index, R.id.rl_setting);
        return started(index);
    }

    /** Types into the input dialog on top and confirms it. */
    static void answerInputDialog(String text) {
        Dialog dialog = Screen.dialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(text);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** A person who has allowed the app the camera and the photos. */
    public static void grantCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a photo from the gallery as a person would: chooses 从相册选择 and returns the file. */
    public static void pickPhoto(Activity activity, File photo) {
        Jobs.tapText(activity, "从相册选择");
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    public static File photoFile(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + name.length());
        }
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Draws a stroke on a signature pad, as a finger would. */
    public static void drawSignature(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 20; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 320, 180, 0));
        ShadowLooper.idleMainLooper();
    }

    /** True once the app has loaded the stored file at this address (the storage stand-in logs what it serves). */
    public static boolean loaded(StubServer server, String url) {
        String get = "存储 GET " + url.substring(url.indexOf('/', "http://".length()));
        return waitFor(() -> server.log().stream().anyMatch(l -> l.startsWith(get)));
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** What the QR code in the picture says. */
    private static String qr(Bitmap picture) throws Exception {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    /** Hands over a library's bound service as Android would (Robolectric runs no service on bind). */
    public static void bindable(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service),
                Robolectric.buildService(service, intent).create().get().onBind(intent));
    }

    /** Before the sign in: points the app's MQTT setting at the stand-in's broker and hands over paho's MqttService. */
    public static void mqttReady(StubServer server) {
        PreferUtils.setMqttHost(RuntimeEnvironment.getApplication(), server.mqttUrl());
        bindable(MqttService.class);
    }

    private static ServiceController<MyMqttService> mqtt;

    /** After a screen called startMqttService: starts MyMqttService as Android would; true once the app listens for the trainer's events. */
    public static boolean mqttStarted(StubServer server, long trainerId) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = Shadows.shadowOf(app).getNextStartedService(); i != null; i = Shadows.shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(MyMqttService.class.getName())) {
                mqtt = Robolectric.buildService(MyMqttService.class, i).create().startCommand(0, 1);
                return waitFor(() -> server.listening(trainerId));
            }
        }
        return false;
    }

    /** Before the stand-in stops: ends MyMqttService, as Android would once the screen stopped it (else it keeps reconnecting). */
    public static void mqttStop() {
        if (mqtt != null) {
            mqtt.destroy();
            mqtt = null;
        }
    }

    /** The popup on top of the screen (PopupWindow), e.g. the worktop's center list. */
    /** 切换门店: taps the worktop's center name and, in its popup, the named center, until the worktop shows it. */
    static void switchCenter(Activity index, String name) {
        tap(index, R.id.tv_center_name);
        View list = popup();
        assertTrue(waitFor(() -> Jobs.find(list, name) != null));
        View row = Jobs.find(list, name);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        waitForText(index, name);
    }

    private static View popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    /** Sends the broadcast that the push SDK sends the app's receivers (the push service itself is outside). */
    private static void push(String action, String type, String title, Bundle extras, String extJson) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("push_type", type).putExtra("title", title).putExtra("summary", title)
                .putExtra("ext_map", extras).putExtra("ext", extJson);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** After a logout: the login screen the app opened, started as Android would. */
    /**
     * After a logout: logs in again as the seeded trainer on the login screen the app opened. The main screen, or
     * null when the login is refused. (The screens the logout closed may still answer and open the login screen
     * again; those openings are passed over.)
     */
    private Activity logInAgain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null));
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        long answers = server.log().stream().filter(l -> l.contains("/api/auth/trainer/login/v2")).count();
        Jobs.type(screen, R.id.phone, PHONE);
        Jobs.type(screen, R.id.password, PASSWORD);
        if (!((CheckBox) screen.findViewById(R.id.cb_agreement)).isChecked()) {
            tap(screen, R.id.cb_agreement);
        }
        tap(screen, R.id.tv_login);
        assertTrue(waitFor(() -> server.log().stream().filter(l -> l.contains("/api/auth/trainer/login/v2")).count() > answers));
        for (int tries = 0; tries < 50; tries++) {
            ShadowLooper.idleMainLooper();
            for (Intent i = Shadows.shadowOf(app).getNextStartedActivity(); i != null; i = Shadows.shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(IndexActivity.class.getName())) {
                    Activity index = Robolectric.buildActivity(IndexActivity.class, i).setup().get();
                    ShadowLooper.idleMainLooper();
                    return index;
                }
            }
            Jobs.pause(20);
        }
        return null;
    }

    /** The screens the app opened since the last look, sorted by name. */
    private static List<String> opened(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i = Shadows.shadowOf(activity).getNextStartedActivity(); i != null; i = Shadows.shadowOf(activity).getNextStartedActivity()) {
            names.add(i.getComponent().getClassName());
        }
        Collections.sort(names);
        return names;
    }

    /** A new-approval dot shows (once the worktop's figures are in): an 8dp picture within its approval entry (too small to tap, so looked at, not reached). */
    private static void dotShows(Activity index, int id) {
        ImageView dot = index.findViewById(id);
        waitFor(() -> dot.isShown() && dot.getWidth() > 0);
        int size = Math.round(8 * dot.getResources().getDisplayMetrics().density);
        Rect shown = new Rect();
        Rect entry = new Rect();
        assertTrue(dot.getResources().getResourceEntryName(id) + " sized " + dot.getWidth() + "x" + dot.getHeight() + ", image " + dot.getDrawable(),
                dot.isShown() && dot.getDrawable() != null && dot.getWidth() == size && dot.getHeight() == size
                        && dot.getGlobalVisibleRect(shown) && index.findViewById(R.id.v_approval).getGlobalVisibleRect(entry)
                        && entry.contains(shown));
    }

    private static String badge(Activity index) {
        TextView badge = index.findViewById(R.id.tv_unread_msg_title);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "0";
    }

    @Test
    public void editProfileNicknameAndAvatar() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_user_info);
        Activity info = started(setting);
        assertEquals(PersonInfoActivity.class, info.getClass());

        tap(info, R.id.rl_nickname);
        answerInputDialog("文博教练");
        assertTrue(waitFor(() -> "文博教练".equals(UserInfoManager.getInstance().getTrainer().getNickName())));

        File photo = photoFile("avatar.jpg", 3000);
        grantCamera();
        tap(info, R.id.rl_head);
        pickPhoto(info, photo);
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> !server.storedFiles().isEmpty()));
        String url = server.storedFiles().get(0);
        assertTrue(waitFor(() -> url.equals(UserInfoManager.getInstance().getTrainer().getPhoto())));
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), fetch(url)));

        // the intro page: the stand-in serves it from the trainer's data to the web view, which sends the login
        tap(info, R.id.rl_desc);
        Activity web = started(info);
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(view);
        assertEquals(server.url() + "/web/trainer/trainerIntroAndQualifications/1", shadow.getLastLoadedUrl());
        HttpURLConnection page = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        shadow.getLastAdditionalHttpHeaders().forEach(page::setRequestProperty);
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("擅长增肌塑形与体态矫正"));
        }
        info.finish();
        setting.finish();
        waitForText(index, "文博教练");

        // the QR card: the stand-in's image of the trainer's invitation (white-edged) takes the grey placeholder's place
        tapText(index, "我的二维码");
        Activity card = started(index);
        ImageView code = card.findViewById(R.id.iv_qr_code);
        assertTrue(waitFor(() -> server.log().contains("GET /web/trainer/2001/qr/101.png -> 200 成功")
                && code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getPixel(0, 0) == Color.WHITE));
        byte[] png = fetch(server.url() + "/web/trainer/2001/qr/101.png");
        assertEquals("https://www.trainer-app.example/web/wx/trainer/2001?centerId=101",
                qr(BitmapFactory.decodeByteArray(png, 0, png.length)));
        tap(card, R.id.ll_save_qr_code);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(BitmapFactory.decodeFile(FileUtils.getSavePath("TortelinTrainer/img") + "/菠菜教练二维码.png"));
    }

    @Test
    public void switchCenterShowsTheOtherCentersNameFlagsAndFigures() throws Exception {
        Activity index = Jobs.signIn(server);
        waitForText(index, "9200");
        // 我发起的's dot is lit by 滨江's pending approvals (8001); 西湖店 holds none the trainer started
        dotShows(index, R.id.iv_approval_unread_1);
        switchCenter(index, "拓特林健身·西湖店");
        assertTrue(waitFor(() -> UserInfoManager.getInstance().getCenterId() == 102));
        // this month's course sales there: none; the first center's 9200 is gone
        assertTrue(Screen.describe(index), waitFor(() -> !Jobs.shows(index, "9200")));
        assertTrue(waitFor(() -> index.findViewById(R.id.iv_approval_unread_1).getVisibility() != View.VISIBLE));
        // the second center doesn't let the trainer set up bookings in the app
        Activity setting = openSetting(index);
        assertEquals(View.GONE, setting.findViewById(R.id.rl_schedule_setting).getVisibility());
        // its schedule's 上课场地 (the rooms in use today) lists none of 滨江's (操房A, 私教区1号, 瑜伽室 are)
        tap(index, R.id.rl_schedule);
        tap(index, R.id.ll_back);
        Activity rooms = started(index);
        waitForText(rooms, "暂无场地");
        assertFalse(Screen.describe(rooms), Jobs.shows(rooms, "操房A"));
        rooms.finish();

        // a trainee added there, and the course sold to him, are 西湖店's, not 滨江's
        Activity add = MembersTest.openAddTrainee(index);
        Jobs.type(add, R.id.edt_phone, "13955550606");
        tap(add, R.id.btn_next);
        Activity added = started(add);
        Jobs.type(added, R.id.edt_name, "钱探针");
        tap(added, R.id.rb_male);
        tap(added, R.id.btn_confirm);
        waitForText(started(added), "钱探针");
        Activity sale = SalesTest.openCourseSale(index, "钱探针");
        SalesTest.chooseTenLessons(sale, "一对一私教", "3000.0");
        SalesTest.submitSale(sale);
        Activity detail = started(sale);
        SalesTest.skipSignature(detail);
        tap(detail, R.id.tv_pay);
        waitForText(detail, "扫码支付");
        tap(Screen.dialog().findViewById(R.id.v_qrcode_2_hour));
        waitForText(started(detail), "¥3000.0");
        SalesTest.payOrder(server, "付款订单", "¥3000.0");
        // 滨江's sales stay 9200 and its prospects don't hold him; 西湖店's sales are his 3000, its 私教会员 only him, its prospects none
        switchCenter(index, "拓特林健身·滨江旗舰店");
        waitForText(index, "9200");
        dotShows(index, R.id.iv_approval_unread_1);
        android.widget.ListView prospects = MembersTest.openList(index, false);
        assertTrue(waitFor(() -> MembersTest.names(prospects).contains("吴婷")));
        assertFalse(MembersTest.names(prospects).contains("钱探针"));
        tap(index, R.id.rl_worktop);
        switchCenter(index, "拓特林健身·西湖店");
        waitForText(index, "3000");
        android.widget.ListView members = MembersTest.openList(index, true);
        assertTrue(waitFor(() -> MembersTest.names(members).equals(Arrays.asList("钱探针"))));
        assertTrue(waitFor(() -> MembersTest.names(prospects).isEmpty()));
        // the 日程 "+" → 私教预约 lists him, and its 选择上课场地 holds none of 滨江's rooms (操房A) or grounds (室外篮球场)
        tap(index, R.id.rl_schedule);
        Activity edit = ScheduleTest.addFromMenu(index, R.id.rl_order_class);
        ScheduleTest.pickTrainee(edit, "钱探针");
        tap(edit, R.id.rl_course);
        tapText(started(edit), "一对一私教 10/10节");
        tap(edit, R.id.rl_room);
        Activity place = started(edit);
        waitForText(place, "不选择场地");
        assertFalse(Screen.describe(place), Jobs.shows(place, "操房A"));
        tap(place, R.id.rb_athletic_ground);
        assertTrue(waitFor(ScheduleTest::networkIdle) && !Jobs.shows(place, "室外篮球场"));
        // 不选择场地 is his choice there: the picker closes
        ScheduleTest.tapRowChild(place, "不选择场地", R.id.v_select);
        assertTrue(waitFor(place::isFinishing));
    }

    @Test
    public void leaveCenterLogsOutAndTheNextLoginIsInTheOtherCenter() {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_quit_center);
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        Activity index2 = logInAgain();
        assertNotNull(ShadowToast.getTextOfLatestToast(), index2);
        waitForText(index2, "拓特林健身·西湖店");
        assertEquals(102, UserInfoManager.getInstance().getCenterId());
    }

    @Test
    public void leavingTheLastCenterRefusesTheNextLogin() {
        Activity index = Jobs.signIn(server);
        for (int center = 0; center < 2; center++) {
            Activity setting = openSetting(index);
            tap(setting, R.id.rl_quit_center);
            tap(Screen.dialog().findViewById(R.id.btn_confirm));
            index = logInAgain();
        }
        assertNull(index);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("您已退出所有场馆，请联系场馆管理员")));
    }

    @Test
    public void bookingSettingsSaveAndShowWhenOpenedAgain() {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_schedule_setting);
        Activity booking = started(setting);
        assertEquals(ScheduleSettingActivity.class, booking.getClass());
        waitForText(booking, "7天");
        waitForText(booking, "09:00 - 12:00");

        tap(booking, R.id.rl_open_days);
        Activity days = started(booking);
        assertEquals(SelectSingleActivity.class, days.getClass());
        tapText(days, "5天");
        tap(days, R.id.tv_finish);
        assertEquals("5天", ((TextView) booking.findViewById(R.id.tv_open_days)).getText().toString());
        // 周一 off and 周六 on (seeded 1,2,3,4,5), then a time range opened and confirmed: the cells keep that choice
        tapText(booking, "周一");
        tapText(booking, "周六");
        tapText(booking, "09:00 - 12:00");
        tap(started(booking), R.id.tv_confirm);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(booking);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(booking);
        tap(booking, R.id.tv_save);
        assertTrue(waitFor(booking::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("预约设置已保存") && l.contains("\"weekDay\":\"2,3,4,5,6\"")));

        tap(setting, R.id.rl_schedule_setting);
        Activity again = started(setting);
        waitForText(again, "5天");
        waitForText(again, "14:00 - 21:00");
        // the weekdays as the stand-in stored them: 周六 chosen (white on the primary colour), 周一 not
        RecyclerView week = again.findViewById(R.id.rv_time_repeat);
        assertTrue(waitFor(() -> Jobs.find(week, "周六").getCurrentTextColor() == again.getColor(R.color.colorWhite)
                && Jobs.find(week, "周一").getCurrentTextColor() != again.getColor(R.color.colorWhite)));
    }

    @Test
    public void bookingSettingsNeedAWeekdayAndATimeRange() {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_schedule_setting);
        Activity booking = started(setting);
        waitForText(booking, "09:00 - 12:00");
        for (String day : new String[]{"周一", "周二", "周三", "周四", "周五"}) {
            tapText(booking, day);
        }
        tap(booking, R.id.tv_save);
        assertEquals("请选择排班周期", ShadowToast.getTextOfLatestToast());

        tapText(booking, "周六");
        RecyclerView ranges = booking.findViewById(R.id.rv_time_range);
        while (ranges.getChildCount() > 0) {
            tap(ranges.getChildAt(0).findViewById(R.id.iv_delete));
        }
        tap(booking, R.id.tv_save);
        assertEquals("请添加时间段", ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isFinishing());
        assertFalse(server.log().stream().anyMatch(l -> l.contains("/api/trainer/setting/update")));
    }

    @Test
    public void upgradeDownloadsThePackageAndAsksToInstallIt() throws Exception {
        bindable(FileDownloadService.SeparateProcessService.class);
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        // About's privacy policy: the stand-in's page
        tap(setting, R.id.rl_about);
        Activity about = started(setting);
        tap(about, R.id.tv_privacy_agreement);
        ShadowWebView policy = Shadows.shadowOf((WebView) started(about).findViewById(R.id.webView));
        assertEquals(server.url() + "/tortelinTrainerAgreement", policy.getLastLoadedUrl());
        assertTrue(new String(fetch(policy.getLastLoadedUrl()), StandardCharsets.UTF_8).contains("拓特林教练助手隐私政策"));
        about.finish();
        tap(setting, R.id.rl_check_version);
        Activity upgrade = started(setting);
        assertEquals(UpgradeActivity.class, upgrade.getClass());
        waitForText(upgrade, "教练助手 2.0");
        tapText(upgrade, "立即更新");
        // the downloader hands its progress to the screen on the main looper, batched every few milliseconds
        for (int i = 0; i < 250 && !((TextView) upgrade.findViewById(R.id.start)).getText().toString().equals("安装"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Jobs.pause(20);
        }
        assertEquals(Screen.describe(upgrade), "安装", ((TextView) upgrade.findViewById(R.id.start)).getText().toString());
        assertTrue(waitFor(() -> Shadows.shadowOf(upgrade).peekNextStartedActivity() != null));
        Intent install = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.tortelin.trainer.fileprovider/external_files/tortelin_consultant_2.0.apk",
                install.getData().toString());
        File apk = new File(FileUtils.getPrivateSavePath(), "tortelin_consultant_2.0.apk");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("stand-in-package.txt", zip.getNextEntry().getName());
        }
    }

    @Test
    public void feedbackWithAPhotoIsSaved() throws Exception {
        Activity index = Jobs.signIn(server);
        tap(index, R.id.rl_mine);
        tap(index, R.id.rl_feedback);
        Activity feedback = started(index);
        assertEquals(SuggestionFeedbackActivity.class, feedback.getClass());
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        Jobs.type(feedback, R.id.edt_content, "希望预约设置可以按周复制");
        grantCamera();
        RecyclerView photos = feedback.findViewById(R.id.recyclerView);
        tap(photos.getChildAt(0));
        pickPhoto(feedback, photoFile("feedback.jpg", 2000));
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> !server.storedFiles().isEmpty() && photos.getAdapter().getItemCount() == 2));
        tap(feedback, R.id.btn_submit);
        waitForText(feedback, "提交成功");
        assertTrue(server.log().stream().anyMatch(l -> l.contains("意见反馈") && l.contains("希望预约设置可以按周复制")
                && l.endsWith("图片 1")));
    }

    @Test
    public void pushRefreshesTheBadgeAndOpensTheScreenItNames() {
        Activity index = Jobs.signIn(server);
        // the worktop's figures are in: the badge, and the approvals the trainer started (8001)
        assertTrue(waitFor(() -> !badge(index).equals("0")
                && index.findViewById(R.id.iv_approval_unread_1).getVisibility() == View.VISIBLE));
        dotShows(index, R.id.iv_approval_unread_1);
        int before = Integer.parseInt(badge(index));
        Bundle checkIn = new Bundle();
        checkIn.putString("type", String.valueOf(NotificationType.CHECKIN.getValue()));
        push("com.alibaba.sdk.android.push.RECEIVE", "notification", "会员签到", checkIn, null);
        // the count is the app's own (shared by every worktop the run still holds): it grows with the check-in
        assertTrue(Integer.parseInt(badge(index)) > before);
        View approvalBadge = index.findViewById(R.id.iv_approval_unread_2);
        // the seeded approvals that await the trainer may have lit the dot already: clear it, so that the push's own effect shows
        approvalBadge.setVisibility(View.GONE);
        Bundle approval = new Bundle();
        approval.putString("type", String.valueOf(NotificationType.NEW_COURSE_APPROVAL_LOG.getValue()));
        approval.putString("objectId", "8001");
        approval.putString("sptype", "1");
        approval.putString("logType", "0");
        push("com.alibaba.sdk.android.push.RECEIVE", "notification", "课程审批", approval, null);
        assertEquals(View.VISIBLE, approvalBadge.getVisibility());
        dotShows(index, R.id.iv_approval_unread_2);

        while (Shadows.shadowOf(index).getNextStartedActivity() != null) {
            // what the app opened before
        }
        Jobs.pause(350);
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "notification_opened", "会员签到", null,
                "{\"type\":" + NotificationType.CHECKIN.getValue() + "}");
        assertEquals(Arrays.asList(IndexActivity.class.getName(), NotificationsActivity.class.getName()), opened(index));
        Jobs.pause(350);
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "notification_opened", "新的私教课预约", null,
                "{\"type\":" + NotificationType.PRIVATE_COURSE_RESERVATION.getValue() + "}");
        assertEquals(Arrays.asList(IndexActivity.class.getName(), ScheduleUnreadListActivity.class.getName()), opened(index));
        // an approval that awaits the trainer opens the approvals to approve
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "notification_opened", "课程审批", null,
                "{\"type\":" + NotificationType.NEW_COURSE_APPROVAL_LOG.getValue() + ",\"sptype\":1}");
        Intent approvals = Shadows.shadowOf(index).getNextStartedActivity();
        while (approvals != null && !approvals.getComponent().getClassName().equals(ApprovalListActivity.class.getName())) {
            approvals = Shadows.shadowOf(index).getNextStartedActivity();
        }
        assertNotNull(approvals);
        assertTrue(approvals.getBooleanExtra("isRequiredMeApproval", false));
    }

    @Test
    public void errorReportsAreStored() {
        Activity index = Jobs.signIn(server);
        Utils.uploadError("java.lang.IllegalStateException: 测试");
        ClientAppInfoRequest.getInstance().uploadError(index, "parseInbody", "raw 0A1B", new HttpCallBack() {
        });
        assertTrue(waitFor(() -> server.log().stream().filter(l -> l.startsWith("错误报告")).count() == 2));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("(app, AndroidTrainer)") && l.contains("测试")));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("parseInbody") && l.contains("raw 0A1B")));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void weightPickerOpensOnTheWeightKept() {
        Activity index = Jobs.signIn(server);
        Activity setting = openSetting(index);
        tap(setting, R.id.rl_user_info);
        Activity info = started(setting);
        // 72.3 kg picked; the picker opened again starts on it, and its confirm keeps it
        tap(info, R.id.rl_weight);
        Dialog picker = Screen.dialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(72);
        ((NumberPicker) picker.findViewById(R.id.numberPicker2)).setValue(3);
        tap(picker.findViewById(R.id.tv_confirm));
        waitForText(info, "72.3kg");
        tap(info, R.id.rl_weight);
        tap(Screen.dialog().findViewById(R.id.tv_confirm));
        waitForText(info, "72.3kg");
        assertEquals(72.3, UserInfoManager.getInstance().getTrainer().getWeight(), 0);
    }

    @Test
    public void quickTapsOnSettingsOpenTheServerAddressOnlyInADebugBuild() {
        Activity setting = openSetting(Jobs.signIn(server));
        View version = setting.findViewById(R.id.tv_version);
        int[] at = new int[2];
        version.getLocationInWindow(at);
        android.content.pm.ApplicationInfo info = setting.getApplicationInfo();
        int flags = info.flags;
        info.flags &= ~android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE; // a release build, as a trainer's phone has
        try {
            for (int i = 0; i < 12; i++) {
                Jobs.touch(setting.getWindow().getDecorView(), at[0] + version.getWidth() / 2f, at[1] + version.getHeight() / 2f);
            }
            Dialog shown = Screen.dialog();
            assertTrue(shown == null || shown.findViewById(R.id.edt_ip) == null);
        } finally {
            info.flags = flags;
        }
        // a debug build keeps the developer's server switch
        Jobs.touch(setting.getWindow().getDecorView(), at[0] + version.getWidth() / 2f, at[1] + version.getHeight() / 2f);
        assertNotNull(Screen.dialog().findViewById(R.id.edt_ip));
        Screen.dialog().dismiss();
    }

    @Test
    public void notificationOpenedAfterLogoutOpensTheStartScreen() {
        Activity setting = openSetting(Jobs.signIn(server));
        tap(setting, R.id.tv_logout);
        Application app = RuntimeEnvironment.getApplication();
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the login screen the logout opened
        }
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "notification_opened", "会员签到", null, null);
        List<String> opened = new ArrayList<>();
        for (Intent i = Shadows.shadowOf(app).getNextStartedActivity(); i != null; i = Shadows.shadowOf(app).getNextStartedActivity()) {
            opened.add(i.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(com.tortelin.trainer.ui.StartActivity.class.getName()), opened);
    }

    @Test
    public void mqttStartedAgainWhileRunningStopsListeningWhenStopped() {
        mqttReady(server);
        com.tortelin.trainer.frame.BaseActivity index = (com.tortelin.trainer.frame.BaseActivity) Jobs.signIn(server);
        index.startMqttService();
        assertTrue(mqttStarted(server, 2001));
        // a second screen that awaits the server's events starts it again; Android hands the running service the start
        index.startMqttService();
        mqtt.startCommand(0, 2);
        mqttStop();
        assertTrue("the app still listens once its service stopped", waitFor(() -> !server.listening(2001)));
    }
}
