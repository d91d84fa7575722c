/*
 * Each test drives the app's own screens the way a user would: it types into fields, taps views,
 * and follows each screen to the one it starts, through Screen.next or Jobs.started. Outcomes are
 * read from three places: toasts and screen texts, what the StubServer recorded (SMS codes, stored
 * files), and the trainer held by UserInfoManager. Every test gets a server from the @Before
 * method and has it stopped in @After, so later logins in a test reach the server that earlier
 * steps changed.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.PASSWORD;
import static com.tortelin.trainer.Jobs.PHONE;
import static com.tortelin.trainer.Jobs.logIn;
import static com.tortelin.trainer.Jobs.openLogin;
import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.type;
import static com.tortelin.trainer.Jobs.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordOneActivity;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordTwoActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterOneActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterTwoActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The sign-in jobs, driven through the app's own screens against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set anew before each test and stopped after it; every test reads SMS codes, stored files and
     * the base URL from this instance.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Accepts the agreement on a first start, checks its privacy link, then logs in and waits for
     * the month's sales figure on the index screen.
     */
    @Test
    public void seededTrainerLogsInAndSeesWorktopFigures() {
        // the agreement's 《隐私政策》 opens the stand-in's page
        Activity start = Jobs.openStart(server);
        // Screen.dialog returns null unless a dialog is showing, so the findViewById call below
        // fails the test if no agreement is shown.
        Dialog agreement = Screen.dialog();
        TextView hint = agreement.findViewById(R.id.tv_hint);
        Spanned text = (Spanned) hint.getText();
        // Finds where the link text starts; getSpans over that one character returns the
        // ClickableSpan laid over it, and [0] fails if the text carries none.
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(hint);
        // The link opens a screen whose WebView must have loaded the server's agreement path under
        // the same base URL.
        assertEquals(server.url() + "/tortelinTrainerAgreement",
                Shadows.shadowOf((WebView) started(start).findViewById(R.id.webView)).getLastLoadedUrl());
        agreement.findViewById(R.id.tv_confirm).performClick();
        // Confirming the agreement starts LoginActivity, which logIn fills and submits; a
        // successful login is expected to land on IndexActivity.
        Activity index = logIn((LoginActivity) Screen.next(start), PHONE, PASSWORD);
        assertEquals(IndexActivity.class, index.getClass());
        // This month's course sales of the seeded trainer: 6000 + 3200.
        assertTrue(Screen.describe(index), waitFor(() -> Screen.texts(index.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("9200"))));
    }

    /**
     * The test expects logIn to return null when no next screen opens, and the toast to carry the
     * server's failure message.
     */
    @Test
    public void wrongPasswordShowsFailure() {
        LoginActivity login = openLogin(server);
        assertNull(logIn(login, PHONE, "Wrong999"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers a new phone number with the SMS code the server sent, completes the profile, then
     * logs in with the new password.
     */
    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = openLogin(server);
        tap(login, R.id.tv_register);
        Activity one = Screen.next(login);
        assertEquals(RegisterOneActivity.class, one.getClass());
        String phone = "13911112222";
        type(one, R.id.edt_phone, phone);
        tap(one, R.id.btn_code);
        // The code request runs asynchronously, so the test polls until the server has logged a
        // code for this phone number before typing it.
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        type(one, R.id.edt_code, server.lastSmsCode(phone));
        type(one, R.id.edt_password, "NewCoach1");
        type(one, R.id.edt_invite_code, "TTL2024");
        tap(one, R.id.btn_register);
        Activity two = started(one);
        assertEquals(RegisterTwoActivity.class, two.getClass());
        // the new trainer's photo goes to the file storage, and the profile shows it from there
        AccountTest.grantCamera();
        tap(two, R.id.rl_head);
        AccountTest.pickPhoto(two, AccountTest.photoFile("new-coach.jpg", 1500));
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> !server.storedFiles().isEmpty()));
        assertTrue(AccountTest.loaded(server, server.storedFiles().get(0)));
        // Saving before a name has been entered must be refused with a toast; the name is entered
        // only after this check.
        tap(two, R.id.ll_right);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        tap(two, R.id.rl_name);
        AccountTest.answerInputDialog("周新");
        // 专业资质: two added, the first taken off by its delete icon; the profile keeps the other
        tap(two, R.id.rl_qual);
        Activity quals = started(two);
        // Each tap on the right-hand button opens the input dialog, so two passes add two
        // qualifications in order.
        for (String qual : new String[] {"国家职业资格健身教练", "ACE私人教练"}) {
            tap(quals, R.id.ll_right);
            AccountTest.answerInputDialog(qual);
        }
        ListView list = quals.findViewById(R.id.listView);
        // The ListView gets no children until it is laid out; without this call getChildAt(0)
        // would return null.
        ScheduleTest.layOut(list);
        tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        // Laid out again after the delete so that the texts read below come from the updated
        // adapter, not the rows left over from before.
        ScheduleTest.layOut(list);
        // The delete icon adds no text, so the only text left in the list is the second
        // qualification.
        assertEquals(Arrays.asList("ACE私人教练"), Screen.texts(list));
        tap(quals, R.id.ll_back);
        tap(two, R.id.ll_right);
        assertEquals(IndexActivity.class, started(two).getClass());
        assertEquals("周新", UserInfoManager.getInstance().getTrainer().getName());
        assertEquals(Arrays.asList("ACE私人教练"), UserInfoManager.getInstance().getTrainer().getQualifications());

        // A fresh LoginActivity, not the first one, checks that the account now exists on the
        // server with the password chosen at registration.
        Activity index = logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "NewCoach1");
        assertNotNull(ShadowToast.getTextOfLatestToast(), index);
    }

    /**
     * Resets the password through the two forgot-password screens; afterwards the old password
     * must fail and the new one must succeed.
     */
    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        LoginActivity login = openLogin(server);
        String phone = PHONE;
        type(login, R.id.phone, phone);
        tap(login, R.id.tv_forget_pwd);
        Activity one = Screen.next(login);
        assertEquals(ForgetPasswordOneActivity.class, one.getClass());
        tap(one, R.id.btn_code);
        // the code is in the log before the app has its answer (the screen ignores taps until then): wait for both
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null
                && one.getString(R.string.be_careful_msg).equals(ShadowToast.getTextOfLatestToast())));
        type(one, R.id.edt_code, server.lastSmsCode(phone));
        tap(one, R.id.tv_next);
        Activity two = started(one);
        assertEquals(ForgetPasswordTwoActivity.class, two.getClass());
        type(two, R.id.edt_password, "Fresh2026");
        type(two, R.id.edt_repeat_password, "Fresh2026");
        tap(two, R.id.tv_confirm);
        // Confirming the new password finishes the second screen once the server answers; the test
        // waits for that before logging in.
        assertTrue(waitFor(two::isFinishing));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same LoginActivity is reused: the failed attempt leaves it open, so the next logIn
        // call submits from it again.
        assertNull(logIn(again, phone, "Trainer123"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(IndexActivity.class, logIn(again, phone, "Fresh2026").getClass());
    }
}
