package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.service.TimerService;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordOneActivity;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordTwoActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterOneActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterTwoActivity;
import com.tortelin.trainer.utils.PreferUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The sign-in jobs, driven through the app's own screens against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // Robolectric does not run services on bindService by itself; hand it the real TimerService, as Android would.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TimerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TimerService.class),
                Robolectric.buildService(TimerService.class, intent).create().get().onBind(intent));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seededTrainerLogsInAndSeesWorktopFigures() {
        Activity index = logIn(openLogin(), "13812345678", "Trainer123");
        assertEquals(IndexActivity.class, index.getClass());
        // This month's course sales of the seeded trainer: 6000 + 3200.
        assertTrue(Screen.describe(index), waitFor(() -> Screen.texts(index.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("9200"))));
    }

    @Test
    public void wrongPasswordShowsFailure() {
        LoginActivity login = openLogin();
        assertNull(logIn(login, "13812345678", "Wrong999"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        Activity one = Screen.next(login);
        assertEquals(RegisterOneActivity.class, one.getClass());
        String phone = "13911112222";
        type(one, R.id.edt_phone, phone);
        tap(one, R.id.btn_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        type(one, R.id.edt_code, server.lastSmsCode(phone));
        type(one, R.id.edt_password, "NewCoach1");
        type(one, R.id.edt_invite_code, "TTL2024");
        tap(one, R.id.btn_register);
        assertEquals(RegisterTwoActivity.class, started(one).getClass());

        Activity index = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "NewCoach1");
        assertNotNull(ShadowToast.getTextOfLatestToast(), index);
    }

    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        LoginActivity login = openLogin();
        String phone = "13812345678";
        type(login, R.id.phone, phone);
        tap(login, R.id.tv_forget_pwd);
        Activity one = Screen.next(login);
        assertEquals(ForgetPasswordOneActivity.class, one.getClass());
        tap(one, R.id.btn_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        type(one, R.id.edt_code, server.lastSmsCode(phone));
        tap(one, R.id.tv_next);
        Activity two = started(one);
        assertEquals(ForgetPasswordTwoActivity.class, two.getClass());
        type(two, R.id.edt_password, "Fresh2026");
        type(two, R.id.edt_repeat_password, "Fresh2026");
        tap(two, R.id.tv_confirm);
        assertTrue(waitFor(two::isFinishing));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(logIn(again, phone, "Trainer123"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(IndexActivity.class, logIn(again, phone, "Fresh2026").getClass());
    }

    /** Points the app at the stand-in as LoginActivity's server switcher would, then starts it and accepts the agreement. */
    private LoginActivity openLogin() {
        PreferUtils.setUrl(RuntimeEnvironment.getApplication(), server.url());
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        pause(350);
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        return (LoginActivity) Screen.next(start);
    }

    /** Types phone and password, ticks the agreement and presses login; the screen opened, or null after a failure toast. */
    private Activity logIn(LoginActivity login, String phone, String password) {
        ShadowToast.reset();
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        CheckBox agreement = login.findViewById(R.id.cb_agreement);
        if (!agreement.isChecked()) {
            tap(login, R.id.cb_agreement);
        }
        tap(login, R.id.tv_login);
        assertTrue("no answer to the login", waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                || Shadows.shadowOf(login).peekNextStartedActivity() != null));
        return Screen.next(login);
    }

    /** Waits for the activity to start another one and starts it. */
    private Activity started(Activity from) {
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        return Screen.next(from);
    }

    /** Presses a view at a person's pace (the app drops a second tap within 300 ms as a double click). */
    private static void tap(Activity activity, int id) {
        pause(350);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Idles the main looper until the condition holds (network replies are posted to it), at most ~5 s. */
    private static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(20);
        }
        return false;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
