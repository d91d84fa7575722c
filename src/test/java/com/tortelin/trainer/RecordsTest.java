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

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.trainee.card.TraineeCardActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The trainee's records (cards, courses, group classes, body checks, health, questionnaires, bracelet) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class RecordsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** How often the screen shows exactly this text. */
    private static long count(Activity a, String text) {
        return Screen.texts(a.getWindow().getDecorView()).stream().filter(text::equals).count();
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

    private static Activity open(Activity from, int id) {
        tap(from, id);
        return started(from);
    }

    @Test
    public void contractsShowTheirCoursesAndSharersAndHistoryTheBookings() {
        Activity index = Jobs.signIn(server);
        TraineePrivateClassContainActivity.getInstance(index, 3001L, "王小雨", null, false);
        Activity courses = started(index);
        waitForText(courses, "私教课 20 节 14/20节");
        View contracts = courses.findViewById(R.id.viewPager);
        // 预约记录 holds the cancelled booking too, 上课记录 only the completed ones with their price
        waitForText(courses, "已取消");
        assertEquals(2, count(courses, "金额：300.0"));
        tapIn(contracts, "私教课 20 节 14/20节");
        waitForText(courses, "备注：周二周四晚上课");
        tapIn(contracts, "共享学员");
        Activity sharers = started(courses);
        waitForText(sharers, "孙悦");
        tapIn(contracts, "上课记录");
        Activity history = started(courses);
        waitForText(history, "总数量：2");
        assertTrue(shows(history, "王小雨"));
    }

    @Test
    public void cardsOpenTheirDetailLogPausesAndContract() {
        Activity index = Jobs.signIn(server);
        TraineeCardActivity.getNewInstance(index, 3001L);
        Activity cards = started(index);
        waitForText(cards, "年卡(已开卡)");
        tapText(cards, "年卡(已开卡)");
        Activity detail = started(cards);
        System.out.println(Screen.describe(detail));
        Activity log = open(detail, R.id.tv_operation_note);
        waitForText(log, "首次入场开卡");
        System.out.println(Screen.describe(log));
        Activity pauses = open(detail, R.id.tv_pause_record);
        waitForText(pauses, "出差一周");
        System.out.println(Screen.describe(pauses));
        Activity pdf = open(detail, R.id.tv_trainee_protocol);
        System.out.println(Screen.describe(pdf));
        System.out.println(Shadows.shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
