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
import android.app.Instrumentation;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.tortelin.trainer.adapter.SelectTraineeAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositEditActivity;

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
@Config(qualifiers = "w360dp-h3000dp") // a tall screen, so that the forms show all their rows at once
public class SalesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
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

    /**
     * Picks the trainee in SelectTraineeActivity. Its lists are the members area's (issue 15); while
     * they are not served on this branch, the row is given to the picker's own list as it would show it.
     */
    private static void pickTrainee(Activity picker, long id, String name, String phone) {
        RecyclerView rv = picker.findViewById(R.id.rv);
        SelectTraineeAdapter adapter = (SelectTraineeAdapter) rv.getAdapter();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || adapter.getData().size() > 0);
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            position = adapter.getData().get(i).getId() == id ? i : position;
        }
        if (position < 0) {
            adapter.setNewData(new java.util.ArrayList<>(java.util.Collections.singletonList(new Gson().fromJson(
                    "{\"id\":" + id + ",\"name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"flag\":0}", LightTrainee.class))));
            position = 0;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 3000);
        tap(rv.getChildAt(position));
    }

    /** Android destroys an activity that finished (Robolectric leaves that to the test). */
    private static void destroyFinished(Activity activity) {
        assertTrue(activity.isFinishing());
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(activity);
        android.callActivityOnStop(activity);
        android.callActivityOnDestroy(activity);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a payment method in the open payment dialog and follows to the screen it opens. */
    private static Activity choosePayMethod(Activity from, int method) {
        tap(Screen.dialog().findViewById(method));
        return started(from);
    }

    /** The payment service's notice that the trainee paid the last order asked for (the stand-in logs what it asks the service to collect). */
    private void payOrder(String amount) throws Exception {
        String order = null;
        for (String line : server.log()) {
            order = line.startsWith("付款订单 ") ? line : order;
        }
        assertTrue(order, order != null && order.endsWith(" " + amount));
        assertTrue(post("/stub/sales/payNotify/" + order.split(" ")[1], "{}").contains("\"status\":0"));
    }

    /** What an outside client (the trainee's phone, the payment service) sends to the stand-in. */
    private String post(String path, String json) throws Exception {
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
        Activity index = Jobs.signIn(server);
        Activity picker = plusMenu(index, R.id.ll_add_deposit);
        pickTrainee(picker, 3003, "刘思琪", "13600000003");
        Activity edit = started(picker);
        assertEquals(DealWithDepositEditActivity.class, edit.getClass());
        tap(edit, R.id.tv_submit);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Jobs.type(edit, R.id.edt_deposit_amount, "800");
        Jobs.type(edit, R.id.edt_days, "30");
        Jobs.type(edit, R.id.edt_comment, "私教课定金");
        tap(edit, R.id.tv_submit);
        Activity detail = started(edit);
        assertEquals(DealWithDepositDetailActivity.class, detail.getClass());
        waitForText(detail, "800.0元");
        waitForText(detail, "签署合同");

        // the trainee scans the contract's QR code and signs on the phone
        Activity agreement = open(detail, R.id.tv_submit);
        waitForText(agreement, "扫码签字");
        Activity qr = open(agreement, R.id.tv_scan_code);
        String signPath = "/stub/sales/sign/deposit/";
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains("createDepositSignQr"))));
        long id = Long.parseLong(server.log().stream().filter(l -> l.startsWith("定金 ")).findFirst().get().split(" ")[1]);
        assertTrue(post(signPath + id, "{\"signUrl\":\"sign/phone.png\"}").contains("\"status\":0"));
        tap(qr, R.id.iv_delete);
        agreement.finish();
        detail.finish();

        // picked again, the signed pre-deposit is paid by QR code
        picker = plusMenu(index, R.id.ll_add_deposit);
        pickTrainee(picker, 3003, "刘思琪", "13600000003");
        detail = started(picker);
        assertEquals(DealWithDepositDetailActivity.class, detail.getClass());
        waitForText(detail, "发起付款");
        tap(detail, R.id.tv_submit);
        waitForText(detail, "扫码支付");
        Activity pay = choosePayMethod(detail, R.id.v_qrcode_2_hour);
        waitForText(pay, "¥800.0");
        payOrder("¥800.0");
        tap(pay, R.id.tv_confirm);
        destroyFinished(pay);
        waitForText(started(detail), "付款成功");
        waitForText(detail, "已付款");

        // paid, it is the trainee's deposit: a new pre-deposit starts from the empty form
        picker = plusMenu(index, R.id.ll_add_deposit);
        pickTrainee(picker, 3003, "刘思琪", "13600000003");
        assertEquals(DealWithDepositEditActivity.class, started(picker).getClass());
    }
}
