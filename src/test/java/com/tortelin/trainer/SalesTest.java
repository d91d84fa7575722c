package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.shows;
import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;
import static com.tortelin.trainer.Jobs.waitFor;
import static com.tortelin.trainer.Jobs.waitForText;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositEditActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.BaseSaleCourseActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The sales jobs (pre-deposits, course and card sales, signing and payment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SalesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        AccountTest.mqttStop();
        server.stop();
    }

    private static Activity open(Activity from, int id) {
        tap(from, id);
        return started(from);
    }

    /** Opens the worktop's "+" menu and taps one of its rows. */
    private static Activity plusMenu(Activity index, int row) {
        tap(index, R.id.iv_add);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        tap(menu.getContentView().findViewById(row));
        return started(index);
    }

    /** Picks the trainee in SelectTraineeActivity: on the prospects' tab, else on the members'. */
    private static void pickTrainee(Activity picker, String name) {
        RecyclerView rv = picker.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        if (ScheduleTest.row(picker, name) == null) {
            ((TabLayout) picker.findViewById(R.id.tl)).getTabAt(1).select();
        }
        tapRow(picker, name);
    }

    /** Opens the worktop's course sale for the trainee: the sale form, or the order still to collect. */
    static Activity openCourseSale(Activity index, String trainee) {
        Activity picker = plusMenu(index, R.id.ll_private_class);
        pickTrainee(picker, trainee);
        tap(picker, R.id.tv_confirm);
        return started(picker);
    }

    /** Opens the worktop's pre-deposit for the trainee: the empty form, or the pre-deposit not paid yet. */
    private static Activity openPreDeposit(Activity index, String trainee) {
        Activity picker = plusMenu(index, R.id.ll_add_deposit);
        pickTrainee(picker, trainee);
        return started(picker);
    }

    /** Opens the hub's card sale: the sale form, or the order still to collect. */
    private static Activity openCardSale(Activity hub) {
        tapText(hub, "办理培训卡");
        return started(hub);
    }

    /** Leaves the screens (back to the worktop), as a person would. */
    private static void close(Activity... screens) {
        for (Activity a : screens) {
            a.finish();
        }
        assertTrue(waitFor(() -> java.util.Arrays.stream(screens).allMatch(Activity::isDestroyed)));
    }

    /** Taps a payment method in the open payment dialog and follows to the screen it opens. */
    private static Activity choosePayMethod(Activity from, int method) {
        tap(Screen.dialog().findViewById(method));
        return started(from);
    }

    /** Gives the co-seller of the row his share through its cell: the dialog asks for it, and the row then shows it. */
    private static void shareWithCoSeller(Activity sale, String name, String asked, String share, String shown) {
        tap(ScheduleTest.waitForRow(sale, name).findViewById(R.id.rl_ratio));
        waitForText(sale, asked);
        AccountTest.answerInputDialog(share);
        assertNotNull(Jobs.find(ScheduleTest.waitForRow(sale, name), shown));
    }

    /** Taps 其他 in the open payment dialog, then this method's tile in the grid it opens: follows to the screen that asks for the photo of that payment, titled with the method. */
    private static Activity chooseOtherPayMethod(Activity from, String method) {
        tap(Screen.dialog().findViewById(R.id.v_other));
        waitForText(from, "选择其他支付方式");
        View tile = (View) Jobs.find(Screen.dialog().getWindow().getDecorView(), method).getParent();
        tap(tile.findViewById(R.id.v));
        Activity upload = started(from);
        waitForText(upload, method);
        return upload;
    }

    /**
     * The payment service's notice that the trainee paid the last order of the kind the stand-in logged ("<kind> <orderNo> … <amount>":
     * 付款订单 for what it asks the service to collect, 优惠套餐订单 or 权益卡订单 for a club order).
     */
    static void payOrder(StubServer server, String kind, String amount) throws Exception {
        String order = null;
        for (String line : server.log()) {
            order = line.startsWith(kind + " ") ? line : order;
        }
        assertTrue(order, order != null && order.endsWith(" " + amount));
        assertTrue(post(server, "/stub/sales/payNotify/" + order.split(" ")[1], "{}").contains("\"status\":0"));
    }

    /** In the open payment dialog, pays by QR code: the trainee pays, the payment service's notice reaches the app, which closes the QR and shows it paid. */
    private void payByQrCode(Activity detail, String amount) throws Exception {
        waitForText(detail, "扫码支付");
        Activity pay = choosePayMethod(detail, R.id.v_qrcode_2_hour);
        waitForText(pay, amount);
        payOrder(server, "付款订单", amount);
        assertTrue(waitFor(pay::isFinishing));
        assertPaid(detail);
    }

    /** The order's detail tells it was paid. */
    private static void assertPaid(Activity detail) {
        waitForText(started(detail), "付款成功");
        waitForText(detail, "已付款");
    }

    /**
     * The contract's QR code, opened from the detail's button, is scanned and signed on the trainee's phone (the stand-in
     * answered the QR's request): the app hears of it and the QR closes. Answers the contract's screen.
     */
    private Activity signOnThePhone(Activity detail, int button, String qrRequest, String signPath) throws Exception {
        Activity contract = open(detail, button);
        waitForText(contract, "扫码签字");
        Activity qr = open(contract, R.id.tv_scan_code);
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains(qrRequest))));
        String id = signPath.substring(signPath.lastIndexOf('/') + 1);
        assertTrue(post(server, signPath, "{\"signUrl\":\"sign/" + id + ".png\"}").contains("\"status\":0"));
        assertTrue(waitFor(qr::isFinishing));
        return contract;
    }

    /** The file storage holds this many files (uploaded by the app). */
    private void waitForStoredFiles(int count) {
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> server.storedFiles().size() == count));
    }

    /** What an outside client (the trainee's phone, the payment service) sends to the stand-in. */
    static String post(StubServer server, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void preDepositIsSignedOnThePhoneAndPaid() throws Exception {
        AccountTest.mqttReady(server);
        Activity index = Jobs.signIn(server);
        Activity edit = openPreDeposit(index, "刘思琪");
        assertEquals(DealWithDepositEditActivity.class, edit.getClass());
        tap(edit, R.id.tv_submit);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Jobs.type(edit, R.id.edt_deposit_amount, "800");
        Jobs.type(edit, R.id.edt_days, "30");
        Jobs.type(edit, R.id.edt_comment, "私教课定金");
        tap(edit, R.id.tv_submit);
        Activity detail = started(edit);
        assertEquals(DealWithDepositDetailActivity.class, detail.getClass());
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        waitForText(detail, "800.0元");
        waitForText(detail, "性别：女");
        waitForText(detail, "签署合同");

        // the trainee scans the contract's QR code and signs on the phone
        long id = Long.parseLong(server.log().stream().filter(l -> l.startsWith("定金 ")).findFirst().get().split(" ")[1]);
        Activity agreement = signOnThePhone(detail, R.id.tv_submit, "createDepositSignQr", "/stub/sales/sign/deposit/" + id);
        close(agreement, detail);

        // picked again, the signed pre-deposit is paid by QR code
        detail = openPreDeposit(index, "刘思琪");
        assertEquals(DealWithDepositDetailActivity.class, detail.getClass());
        waitForText(detail, "发起付款");
        tap(detail, R.id.tv_submit);
        payByQrCode(detail, "¥800.0");

        // paid, it is the trainee's deposit: a new pre-deposit starts from the empty form, and the deposit list shows it
        assertEquals(DealWithDepositEditActivity.class, openPreDeposit(index, "刘思琪").getClass());
        tapText(index, "定金管理");
        Activity deposits = started(index);
        ScheduleTest.waitForRow(deposits, "¥800.0");
    }

    /** Taps the row of a list that shows this text, scrolled to it as a person does. */
    private static void tapRow(Activity activity, String text) {
        tap(ScheduleTest.waitForRow(activity, text));
    }

    /** Chooses the course on the sale screen, once its sale type, the trainee's discounts and its period are in. */
    private static void chooseCourse(Activity sale, String course) {
        assertTrue(waitFor(() -> Screen.dialog() == null)); // the courses are in (their loading dialog is gone)
        tapRow(open(sale, R.id.rl_course), course);
        BaseSaleCourseActivity screen = (BaseSaleCourseActivity) sale;
        assertTrue(waitFor(() -> screen.courseMemberAdd.getSaleType() != null && screen.usableDiscountData != null && screen.activatedInfo != null));
    }

    /** Submits the course sale once the course's period (fetched for each count) is shown. */
    static void submitSale(Activity sale) {
        android.widget.TextView end = sale.findViewById(R.id.tv_activate_end_date);
        assertTrue(waitFor(() -> end.getText().length() > 0));
        tap(sale, R.id.tv_submit);
    }

    /** Taps pay (tv_pay) on an unsigned order's detail, then 跳过签字 (the center allows it): the detail offers 发起付款. */
    static void skipSignature(Activity detail) {
        Activity contract = open(detail, R.id.tv_pay);
        waitForText(contract, "跳过签字");
        tap(contract, R.id.ll_right);
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        waitForText(detail, "发起付款");
    }

    /** Types a count into a QuantityModificationView. */
    private static void count(Activity activity, int view, int value) {
        ((android.widget.EditText) activity.findViewById(view).findViewById(R.id.edtQuantity)).setText(String.valueOf(value));
        ShadowLooper.idleMainLooper();
    }

    /** Chooses ten lessons of the course on the sale screen, which then asks this much to pay. */
    static void chooseTenLessons(Activity sale, String course, String toPay) {
        chooseCourse(sale, course);
        count(sale, R.id.qmv_course_count, 10);
        waitForText(sale, "需支付：" + toPay);
    }

    /** 组合支付 on a card's sale or edit, its two parts paid by 现金 and 微信. */
    private static void payInTwoParts(Activity card) {
        tap(card, R.id.rl_payment_method);
        tapText(card, "组合支付");
        tap(card, R.id.rl_payment_method_1);
        tapText(card, "现金");
        tap(card, R.id.rl_payment_method_2);
        tapText(card, "微信");
    }

    /** 刘思琪's ten 一对一私教 lessons with her 私教课购课 9 折 card, activated on the way: 2800.0 to pay. */
    private Activity tenLessonsWithRightsCard(Activity index) {
        Activity sale = openCourseSale(index, "刘思琪");
        chooseTenLessons(sale, "一对一私教", "3000.0");
        Activity rights = open(sale, R.id.rl_rights);
        tapRow(rights, "私教课购课 9 折");
        // bought but not activated: the trainer activates it first (the card's 9 折 takes off at most 200)
        tap(Screen.dialog().findViewById(R.id.tv_activate));
        assertTrue(waitFor(rights::isFinishing));
        waitForText(sale, "需支付：2800.0");
        return sale;
    }

    @Test
    public void courseIsSoldWithCouponAndDeposit() {
        Activity index = Jobs.signIn(server);
        Activity picker = plusMenu(index, R.id.ll_private_class);
        tap(picker, R.id.tv_confirm);
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());
        pickTrainee(picker, "刘思琪");
        tap(picker, R.id.tv_confirm);
        Activity sale = started(picker);
        waitForText(sale, "500.0元（李文博）");
        tap(sale, R.id.tv_submit);
        assertEquals("请先选择私教课", ShadowToast.getTextOfLatestToast());

        chooseTenLessons(sale, "一对一私教", "3000.0");
        // a co-seller: 赵敏 is added, given 30% in the row, and deleted again
        tap(sale, R.id.tv_add_assistant);
        tapText(sale, "赵敏");
        shareWithCoSeller(sale, "赵敏", "请输入比例", "30", "30.0%");
        tap(ScheduleTest.row(sale, "赵敏").findViewById(R.id.iv_delete));
        assertTrue(waitFor(() -> ScheduleTest.row(sale, "赵敏") == null));
        tapRow(open(sale, R.id.rl_coupon), "新人私教立减券");
        waitForText(sale, "需支付：2800.0");
        tapRow(sale, "500.0元（李文博）");
        waitForText(sale, "需支付：2300.0");
        submitSale(sale);
        Activity detail = started(sale);
        waitForText(detail, "会员签字");
        assertEquals("2300.0", ((android.widget.TextView) detail.findViewById(R.id.tv_real_pay_amount)).getText().toString());
        assertTrue(shows(detail, "-200.0元") && shows(detail, "李文博￥2300.0"));

        // what was sold is the trainee's order to collect: picked again, it opens
        waitForText(openCourseSale(index, "刘思琪"), "-200.0元");
    }

    @Test
    public void trainingCourseIsSoldFromTheHubWithItsOwnCouponsAndDeposits() {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "刘思琪");
        tapText(hub, "购买培训");
        Activity sale = started(hub);
        // only the training courses, and the deposits paid for training courses
        waitForText(sale, "300.0元（赵敏）");
        assertFalse(shows(sale, "500.0元（李文博）"));
        chooseTenLessons(sale, "青少年篮球培训", "1600.0");
        Activity coupons = open(sale, R.id.rl_coupon);
        waitForText(coupons, "培训课九折券");
        assertFalse(shows(coupons, "新人私教立减券"));
        tapRow(coupons, "培训课九折券");
        waitForText(sale, "需支付：1440.0");
        tapRow(sale, "300.0元（赵敏）");
        waitForText(sale, "需支付：1140.0");
        submitSale(sale);
        Activity detail = started(sale);
        waitForText(detail, "1140.0");
        // the center asks no contract for training courses: the order is to be paid at once
        waitForText(detail, "发起付款");
    }

    @Test
    public void courseOrderIsSignedOnThePhoneAndPaidByQrCode() throws Exception {
        AccountTest.mqttReady(server);
        Activity index = Jobs.signIn(server);
        Activity detail = openCourseSale(index, "孙悦");
        waitForText(detail, "会员签字");
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));

        // the trainee signs on the phone: the app hears of it, the QR closes and the contract is to be paid
        Activity contract = signOnThePhone(detail, R.id.tv_pay, "perCourse/signatureQr/20301 -> 200", "/stub/sales/sign/course/20301");
        waitForText(contract, "发起付款");
        waitForText(detail, "查看合同");
        tap(contract, R.id.tv_trainee_sign);
        payByQrCode(detail, "¥3200.0");

        // paid, it leaves the worktop's list of orders to collect
        Activity unpaid = open(index, R.id.v_card);
        waitForText(unpaid, "周杰");
        assertFalse(shows(unpaid, "孙悦"));
    }

    @Test
    public void cardIsSoldFromTheHub() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "刘思琪");
        Activity sale = openCardSale(hub);
        waitForText(sale, "500.0(李文博)");
        tap(sale, R.id.tv_submit);
        assertEquals("请先选择会员卡", ShadowToast.getTextOfLatestToast());
        Activity cards = open(sale, R.id.rl_trainee_card);
        tapRow(cards, "青少年培训年卡");
        // the card's sale types: the trainee never had it, so 新卡 comes first
        assertTrue(waitFor(() -> Screen.dialog() != null && Jobs.find(Screen.dialog().getWindow().getDecorView(), "新卡") != null));
        tapText(sale, "新卡");
        // a co-seller: 钱会籍 is added, replaced in the row by 孙会籍, who is given 1000 of the sale, and deleted again
        tap(sale, R.id.tv_add_assistant);
        tapText(sale, "钱会籍");
        tap(ScheduleTest.waitForRow(sale, "钱会籍").findViewById(R.id.rl_trainer));
        tapText(sale, "孙会籍");
        shareWithCoSeller(sale, "孙会籍", "请输入金额", "1000", "1000.0元");
        assertTrue(ScheduleTest.row(sale, "钱会籍") == null);
        tap(ScheduleTest.row(sale, "孙会籍").findViewById(R.id.iv_delete));
        assertTrue(waitFor(() -> ScheduleTest.row(sale, "孙会籍") == null));
        tapRow(open(sale, R.id.rl_coupon), "培训卡立减券");
        waitForText(sale, "3380.0");
        // the trainee's rights card takes the coupon's place: 95 折 of 3680
        Activity rights = open(sale, R.id.rl_rights);
        tapRow(rights, "办卡 95 折");
        assertTrue(waitFor(rights::isFinishing));
        waitForText(sale, "3496.0");
        assertTrue(shows(sale, "-184.0") && !shows(sale, "-300.0"));
        tapText(sale, "500.0(李文博)");
        waitForText(sale, "2996.0");
        // paid in two parts: each stays under the 2996.0 left to pay, and the other part takes the rest
        payInTwoParts(sale);
        tap(sale, R.id.rl_payment_method_1_amount);
        AccountTest.answerInputDialog("3000");
        assertEquals("金额不得大于或等于2996.0", ShadowToast.getTextOfLatestToast());
        tap(sale, R.id.rl_payment_method_1_amount);
        AccountTest.answerInputDialog("1000");
        waitForText(sale, "1996.0");
        tap(sale, R.id.tv_submit);
        Activity detail = started(sale);
        waitForText(detail, "2996.0元");
        assertTrue(shows(detail, "-184.0元") && shows(detail, "会员签字"));
        // the order keeps its rights card: its edit screen reads it back
        waitForText(open(detail, R.id.tv_edit), "-184.0");
        // what was sold is the trainee's order to collect: the hub opens it again
        waitForText(openCardSale(hub), "2996.0元");
    }

    @Test
    public void cardOrderIsSignedOnThePhoneAndPaidByQrCode() throws Exception {
        AccountTest.mqttReady(server);
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "陈浩");
        Activity detail = openCardSale(hub);
        waitForText(detail, "体能培训 20 次卡");
        waitForText(detail, "会员签字");
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        Activity contract = signOnThePhone(detail, R.id.tv_pay, "getCardCombineSignPageQr/22961 -> 200", "/stub/sales/sign/cardCombine/22961");
        close(contract, detail);

        detail = openCardSale(hub);
        waitForText(detail, "发起付款");
        assertTrue(shows(detail, "查看合同"));
        tap(detail, R.id.tv_pay);
        payByQrCode(detail, "¥2400.0");
        // paid, the order can't be deleted: a tap on the title asks nothing
        tap(detail, R.id.titleBar);
        assertFalse(shows(detail, "确认要删除该待办订单吗"));
        // the paid card is the trainee's training card: the hub lists it under 培训卡项
        close(detail);
        tapText(hub, "培训卡项");
        waitForText(started(hub), "体能培训 20 次卡");
        // and in the worktop's 卡会员 with the order's sale type
        tap(index, R.id.rl_worktop);
        tapText(index, "卡会员");
        assertNotNull(Jobs.find(ScheduleTest.waitForRow(started(index), "体能培训 20 次卡"), "销售类型：新卡"));
    }

    /** A person who has allowed the app the camera and the photos. */
    private static void grantCamera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a photo from the gallery as a person would: chooses 从相册选择 and returns a file. */
    private static void pickPhoto(Activity activity, String name) throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(photo.toPath(), name.getBytes(StandardCharsets.UTF_8));
        tapText(activity, "从相册选择");
        android.content.Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
    }

    /** On the cash payment screen, takes the photo of the cash and confirms: the photo is the storage's files' last one, and the screen closes. */
    private void confirmCashWithPhoto(Activity cash, String photo, int storedFiles) throws Exception {
        tap(cash, R.id.v_bg);
        pickPhoto(cash, photo);
        tap(cash, R.id.btn_confirm);
        waitForStoredFiles(storedFiles);
        assertTrue(waitFor(cash::isFinishing));
    }

    /** Selects all the to-do orders, which come to this total, and submits them: answers the order's detail. */
    private static Activity submitAllToDo(Activity toDo, String total) {
        tap(toDo, R.id.tv_select_all);
        waitForText(toDo, total);
        tap(toDo, R.id.tv_submit);
        return started(toDo);
    }

    @Test
    public void toDoOrdersAreCollectedTogetherAndPaidInCash() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "高翔");
        waitForText(sale, "待办列表");
        Activity toDo = open(sale, R.id.rl_shopping_cart);
        ScheduleTest.waitForRow(toDo, "小团体私教");
        assertNotNull(ScheduleTest.row(toDo, "减脂私教"));
        tap(toDo, R.id.tv_submit);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        Activity detail = submitAllToDo(toDo, "4960.0");
        waitForText(detail, "4960.0");
        waitForText(detail, "会员签字");

        // the trainer skips the signature (the center allows it) and is paid in cash: the photo of it goes to storage
        skipSignature(detail);
        tap(detail, R.id.tv_pay);
        waitForText(detail, "现金");
        // 其他 lists the center's other methods: 银行转账 asks for the photo of that transfer; the trainer turns back to cash
        Activity transfer = chooseOtherPayMethod(detail, "银行转账");
        waitForText(transfer, "¥4960.0");
        tap(transfer, R.id.btn_cancel);
        assertTrue(waitFor(transfer::isFinishing));
        tap(detail, R.id.tv_pay);
        waitForText(detail, "现金");
        Activity cash = choosePayMethod(detail, R.id.v_cash);
        waitForText(cash, "¥4960.0");
        tap(cash, R.id.btn_confirm);
        assertEquals("请选择照片上传", ShadowToast.getTextOfLatestToast());
        grantCamera();
        confirmCashWithPhoto(cash, "cash.jpg", 1);
        // the detail shows the payment a moment later
        Jobs.pause(350);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertPaid(detail);
    }

    /** Signs on the signature pad and confirms: the signature is the storage's files' last one, and the pad closes. */
    private void sign(Activity signature, int storedFiles) {
        drawSignature(signature);
        tap(signature, R.id.tv_confirm);
        waitForStoredFiles(storedFiles);
        assertTrue(waitFor(signature::isFinishing));
    }

    /** Draws a stroke on the signature pad, as a finger would. */
    private static void drawSignature(Activity signature) {
        View pad = signature.findViewById(R.id.gov);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 20; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 320, 180, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cardOrderIsSignedOnTheTrainersPhone() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "陈浩");
        Activity detail = openCardSale(hub);
        waitForText(detail, "会员签字");
        Activity contract = open(detail, R.id.tv_pay);
        waitForText(contract, "学员签字");
        Activity signature = open(contract, R.id.tv_trainee_sign);
        tap(signature, R.id.tv_confirm);
        assertEquals("请签字", ShadowToast.getTextOfLatestToast());
        sign(signature, 1);
        // the signed contract: the detail and, read again, the hub's order show it
        waitForText(contract, "发起付款");
        waitForText(detail, "查看合同");
        close(contract, detail);
        waitForText(openCardSale(hub), "查看合同");
    }

    @Test
    public void preDepositWithItsAgreementPhotoIsSignedOnTheTrainersPhoneAndPaidInCash() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity edit = openPreDeposit(index, "刘思琪");
        Jobs.type(edit, R.id.edt_deposit_amount, "600");
        Jobs.type(edit, R.id.edt_days, "15");
        // the photo of the paper agreement, the trainee's signature and the photo of the cash each go to the file storage
        grantCamera();
        tap(((RecyclerView) edit.findViewById(R.id.rv_agreement_img)).getChildAt(0));
        pickPhoto(edit, "agreement.jpg");
        waitForStoredFiles(1);
        // the storage's answer reaches the screen after the file is stored
        ImageAdapter photos = (ImageAdapter) ((RecyclerView) edit.findViewById(R.id.rv_agreement_img)).getAdapter();
        assertTrue(waitFor(() -> !photos.getData().get(0).isEmpty()));
        tap(edit, R.id.tv_submit);
        Activity detail = started(edit);
        waitForText(detail, "签署合同");
        RecyclerView agreementPhoto = detail.findViewById(R.id.rv_agreement_img);
        assertEquals(server.storedFiles().get(0), ((ImageAdapter) agreementPhoto.getAdapter()).getData().get(0));

        Activity agreement = open(detail, R.id.tv_submit);
        sign(open(agreement, R.id.tv_trainee_sign), 2);
        waitForText(agreement, "发起付款");
        tap(agreement, R.id.tv_trainee_sign);
        waitForText(detail, "现金");
        Activity cash = choosePayMethod(detail, R.id.v_cash);
        waitForText(cash, "¥600.0");
        confirmCashWithPhoto(cash, "deposit-cash.jpg", 3);
        waitForText(detail, "已付款");
    }

    @Test
    public void courseBelowItsLeastPriceGoesToApproval() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "刘思琪");
        chooseTenLessons(sale, "一对一私教", "3000.0");
        Jobs.type(sale, R.id.edt_received_amount, "2000");
        waitForText(sale, "需支付：2000.0");
        submitSale(sale);
        waitForText(sale, "· 实收金额超过最低标准！");
        tap(Screen.dialog().findViewById(R.id.btn_confirm)); // 去审批
        Activity submit = started(sale);
        // the approver is told the lesson's price is under the course's least (¥260 a lesson)
        waitForText(submit, "¥200.0/节(低于最低金额¥260.0/节)");
        tap(submit, R.id.tv_submit);
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        Activity approvers = open(submit, R.id.riv_approval);
        tapRow(approvers, "赵敏");
        Jobs.type(submit, R.id.edt_reason, "老会员续课");
        tap(submit, R.id.tv_submit);
        Activity approval = started(submit);
        waitForText(approval, "一对一私教");
        assertTrue(shows(approval, "￥200.0/节") && shows(approval, "10节"));
        close(approval);

        // the order waits for the approver: there is nothing to collect yet, a new sale starts
        assertEquals(SaleCourseActivity.class, openCourseSale(index, "刘思琪").getClass());
    }

    @Test
    public void preDepositIsChangedAndRemoved() {
        Activity index = Jobs.signIn(server);
        Activity detail = openPreDeposit(index, "陈浩");
        waitForText(detail, "500.0元");
        assertTrue(shows(detail, "续课定金"));

        // changed: the detail shows it, and so does the next read
        Activity edit = open(detail, R.id.ll_right);
        assertEquals("500.0", ((android.widget.EditText) edit.findViewById(R.id.edt_deposit_amount)).getText().toString());
        Jobs.type(edit, R.id.edt_deposit_amount, "0");
        tap(edit, R.id.tv_submit);
        assertEquals("请输入合理的金额", ShadowToast.getTextOfLatestToast());
        Jobs.type(edit, R.id.edt_deposit_amount, "650");
        tap(edit, R.id.tv_submit);
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitForText(detail, "650.0元");
        close(edit, detail);
        detail = openPreDeposit(index, "陈浩");
        waitForText(detail, "650.0元");

        // removed with the delete icon, once confirmed (a finger on the title removes nothing): the next read starts a new pre-deposit
        edit = open(detail, R.id.ll_right);
        View title = edit.findViewById(R.id.title);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        Jobs.touch(edit.getWindow().getDecorView(), at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f);
        assertTrue(waitFor(ScheduleTest::networkIdle));
        assertFalse(edit.isFinishing() || Screen.dialog() != null);
        tap(edit, R.id.ll_right);
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(detail.isFinishing());
        close(edit, detail);
        assertEquals(DealWithDepositEditActivity.class, openPreDeposit(index, "陈浩").getClass());
    }

    @Test
    public void coursePriceFollowsTheCountsStairsAndTheCouponsThatApply() {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "陈浩");
        chooseCourse(sale, "小团体私教");
        waitForText(sale, "需支付：200.0");
        // the only coupon still valid asks for 1000 or more
        assertEquals(View.GONE, sale.findViewById(R.id.rl_coupon).getVisibility());
        count(sale, R.id.qmv_course_count, 10);
        waitForText(sale, "需支付：1800.0");
        Activity coupons = open(sale, R.id.rl_coupon);
        waitForText(coupons, "新人私教立减券");
        assertFalse(shows(coupons, "过期立减券"));
        tapRow(coupons, "新人私教立减券");
        waitForText(sale, "需支付：1600.0");
        tapRow(sale, "600.0元（李文博）");
        waitForText(sale, "需支付：1000.0");

        // free lessons the course doesn't give ask for approval
        count(sale, R.id.qmv_course_free_count, 2);
        submitSale(sale);
        waitForText(sale, "超过最多可赠数量0节");
        assertTrue(shows(sale, "去审批"));
    }

    @Test
    public void cardOrderIsChangedBeforeItIsSigned() {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "陈浩");
        Activity detail = openCardSale(hub);
        waitForText(detail, "2400.0元");
        Activity edit = open(detail, R.id.tv_edit);
        waitForText(edit, "体能培训 20 次卡");
        tap(edit, R.id.rl_received_amount);
        android.app.Dialog input = Screen.dialog();
        ((android.widget.EditText) input.findViewById(R.id.edt_content)).setText("2200");
        tap(input.findViewById(R.id.tv_confirm));
        waitForText(edit, "2200.0");
        // paid in two parts: the second takes what the first leaves of the 2200.0
        payInTwoParts(edit);
        tap(edit, R.id.rl_payment_method_1_amount);
        AccountTest.answerInputDialog("1000");
        waitForText(edit, "1200.0");
        tap(edit, R.id.btn_submit);
        Activity changed = started(edit);
        waitForText(changed, "2200.0元");
        assertTrue(shows(changed, "李文博¥2200.0"));
        close(changed);
        waitForText(openCardSale(hub), "2200.0元");
    }

    @Test
    public void rightsCardIsActivatedBeforeItTakesOffTheCourse() {
        Activity index = Jobs.signIn(server);
        Activity sale = tenLessonsWithRightsCard(index);
        assertTrue(shows(sale, "-200.0"));

        // activated, it stays so: the card is offered as active the next time
        close(sale);
        sale = openCourseSale(index, "刘思琪");
        chooseCourse(sale, "一对一私教");
        Activity rights = open(sale, R.id.rl_rights);
        tapRow(rights, "私教课购课 9 折");
        assertTrue(waitFor(rights::isFinishing));
        waitForText(sale, "需支付：270.0");
    }

    @Test
    public void toDoCardOrdersAreSubmittedTogether() {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "孙悦");
        Activity sale = openCardSale(hub);
        waitForText(sale, "2"); // the to-do list's count
        Activity toDo = open(sale, R.id.iv_card_shopping_cart);
        waitForText(toDo, "青少年培训年卡");
        assertTrue(ScheduleTest.row(toDo, "有效期：365天") != null && ScheduleTest.row(toDo, "卡内次数：20次") != null);
        Activity detail = submitAllToDo(toDo, "6080.0");
        waitForText(detail, "6080.0元");
        assertTrue(shows(detail, "青少年培训年卡") && shows(detail, "体能培训 20 次卡"));

        // submitted, they are the trainee's order to collect: the hub opens it again
        close(detail, toDo, sale);
        waitForText(openCardSale(hub), "6080.0元");
    }

    @Test
    public void toDoCardOrderDeletedFromItsRowLeavesTheSelectedOne() {
        Activity index = Jobs.signIn(server);
        Activity hub = MembersTest.openHub(index, "孙悦");
        Activity sale = openCardSale(hub);
        waitForText(sale, "2"); // the to-do list's count
        Activity toDo = open(sale, R.id.iv_card_shopping_cart);
        // 青少年培训年卡 is selected, 体能培训 20 次卡 is deleted from its own row: only that one goes, and the list takes taps again
        ScheduleTest.tapRowChild(toDo, "青少年培训年卡", R.id.iv_check);
        ScheduleTest.tapRowChild(toDo, "体能培训 20 次卡", R.id.tv_delete);
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> ScheduleTest.row(toDo, "体能培训 20 次卡") == null));
        assertTrue(ScheduleTest.row(toDo, "青少年培训年卡") != null && !toDo.isFinishing());
        assertTrue(Screen.dialog() == null);
    }

    /** The deposit contract's text, as its page shows it. */
    private static String contractText(Activity contract) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page =
                Shadows.shadowOf((android.webkit.WebView) contract.findViewById(R.id.webview_custom)).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    @Test
    public void preDepositContractShowsTheAmountOfItsLastEdit() {
        Activity index = Jobs.signIn(server);
        Activity edit = openPreDeposit(index, "刘思琪");
        Jobs.type(edit, R.id.edt_deposit_amount, "800");
        Jobs.type(edit, R.id.edt_days, "30");
        tap(edit, R.id.tv_submit);
        Activity detail = started(edit);
        waitForText(detail, "签署合同");
        Activity contract = open(detail, R.id.tv_submit);
        assertTrue(waitFor(() -> contractText(contract).contains("定金金额：800.0")));
        close(contract);

        // changed to 900, the contract opened again shows 900
        edit = open(detail, R.id.ll_right);
        Jobs.type(edit, R.id.edt_deposit_amount, "900");
        tap(edit, R.id.tv_submit);
        waitForText(detail, "900.0元");
        waitForText(detail, "签署合同");
        Activity again = open(detail, R.id.tv_submit);
        assertTrue(contractText(again), waitFor(() -> contractText(again).contains("定金金额：900.0")));
    }

    @Test
    public void toDoOrderDeletedFromItsRowLeavesTheTickedOnes() {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "高翔");
        waitForText(sale, "待办列表");
        Activity toDo = open(sale, R.id.rl_shopping_cart);
        // 小团体私教 is ticked, then 减脂私教 is deleted from its own row: only that one goes
        tap(ScheduleTest.waitForRow(toDo, "小团体私教").findViewById(R.id.iv_check));
        tap(ScheduleTest.row(toDo, "减脂私教").findViewById(R.id.tv_delete));
        waitForText(toDo, "确认删除该订单？");
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> ScheduleTest.row(toDo, "减脂私教") == null));
        assertFalse(toDo.isFinishing());
        close(toDo, sale);
        ScheduleTest.waitForRow(open(openCourseSale(index, "高翔"), R.id.rl_shopping_cart), "小团体私教");
    }

    @Test
    public void courseOrderOffersTheTraineesDepositsWhenEdited() {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "刘思琪");
        chooseTenLessons(sale, "一对一私教", "3000.0");
        submitSale(sale);
        Activity detail = started(sale);
        waitForText(detail, "会员签字");
        // edited, the order can take the trainee's deposit it was sold without
        Activity edit = open(detail, R.id.tv_edit);
        tapRow(edit, "500.0元（李文博）");
        waitForText(edit, "需支付：2500.0");
    }

    @Test
    public void rightsCardStaysWhenAnotherCourseIsChosen() {
        Activity index = Jobs.signIn(server);
        Activity sale = tenLessonsWithRightsCard(index);
        // another course: the card still takes 10% off its one lesson
        chooseCourse(sale, "私教进阶课");
        waitForText(sale, "需支付：288.0");
        assertTrue(shows(sale, "-32.0"));
    }

    @Test
    public void countTypedUpToTheLimitAndBackCanBeRaisedWithThePlus() {
        Activity index = Jobs.signIn(server);
        Activity sale = openCourseSale(index, "陈浩");
        chooseCourse(sale, "小团体私教");
        waitForText(sale, "需支付：200.0");
        View counter = sale.findViewById(R.id.qmv_course_count);
        count(sale, R.id.qmv_course_count, 999);
        count(sale, R.id.qmv_course_count, 10);
        waitForText(sale, "需支付：1800.0");
        assertTrue(counter.findViewById(R.id.btnIncrease).isEnabled());
        tap(counter.findViewById(R.id.btnIncrease));
        assertEquals("11", ((android.widget.EditText) counter.findViewById(R.id.edtQuantity)).getText().toString());
    }
}
