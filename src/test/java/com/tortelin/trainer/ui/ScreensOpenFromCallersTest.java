/*
 * Builds each screen's Intent the way its calling screen does, either by hand (plain) or through
 * the screen's static getNewInstance helper started from a bare Host activity. Each Intent is then
 * started and must reach RESUMED. The base URL points at a closed port, so every request a screen
 * makes fails quickly. settle then runs the main looper long enough for those failures to be
 * delivered before the lifecycle state is checked. The fragment test also checks that specific
 * fragments get attached inside their activities.
 */
package com.tortelin.trainer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.CenterTrainerPersonalSetting;
import com.tortelin.trainer.domain.TrainTheme;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.ui.bodyCheck.BodyCheckDetailInfoFragment2;
import com.tortelin.trainer.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.ui.bodyCheck.BodyCheckListFragment;
import com.tortelin.trainer.ui.chart.studio.CourseChartTraineeDetailActivity;
import com.tortelin.trainer.ui.fragment.chart.CourseTeamDataChartFragment;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignSuccessActivity;
import com.tortelin.trainer.ui.schedule.ScheduleTrainingThemeSettingActivity;
import com.tortelin.trainer.ui.schedule.ScheduleUnreadListActivity;
import com.tortelin.trainer.ui.team.TeamChartActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositTemplateListActivity;
import com.tortelin.trainer.ui.trainee.deposit.WebViewReceiptActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PaySuccessActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseQrCodeSignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Each of these screens opens from its caller, with the Intent the caller builds, and reaches RESUMED. */
@RunWith(RobolectricTestRunner.class)
public class ScreensOpenFromCallersTest {

    /** Stands for the calling screen: the static getNewInstance helpers start their screen from it. */
    public static class Host extends BaseActivity {
        /**
         * An empty FrameLayout is enough, because Host only serves as the context that helpers
         * start screens from.
         */
        @Override
        public void setRootView() {
            setContentView(new FrameLayout(this));
        }
    }

    private String oldBaseUrl;

    @Before
    public void noServer() {
        // Url.BASE_URL is static, so the previous value is kept here and put back in @After.
        oldBaseUrl = Url.BASE_URL;
        // nothing listens there: every request fails at once
        Url.BASE_URL = "http://127.0.0.1:1";
    }

    @After
    public void restore() {
        Url.BASE_URL = oldBaseUrl;
    }

    /** Lets failed requests call back on the main thread. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 20 ms, about half a second, of running the main looper; callbacks posted
        // after that are not waited for.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static Intent plain(Activity from, Class<?> cls) {
        // what BaseActivity.showActivity(aty, cls) builds (callers: ScheduleReservationSignActivity,
        // NotificationIndexActivity, SelectTraineeActivity, SaleCourseDetailActivity)
        return new Intent().setClass(from, cls);
    }

    /**
     * The class is loaded from the Intent's component; setup runs create, start and resume, and
     * the assertion message names the screen that failed to reach RESUMED.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        assertEquals(cls.getSimpleName(), Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());
        return activity;
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so calling it after each helper pairs
     * each Intent with the helper that started it.
     */
    private static Intent started(Activity host) {
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull("the caller started a screen", intent);
        return intent;
    }

    @Test
    public void activitiesOpenFromTheirCallers() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<Intent> intents = new ArrayList<>();
        intents.add(plain(host, ScheduleReservationSignSuccessActivity.class));
        intents.add(plain(host, ScheduleUnreadListActivity.class));
        intents.add(plain(host, DepositTemplateListActivity.class));
        intents.add(plain(host, PaySuccessActivity.class));
        // DepositDetailActivity
        WebViewReceiptActivity.getNewInstance(host, "定金收据", Url.BASE_URL + "/web/receipt/1");
        intents.add(started(host));
        // SaleCourseTraineeSignActivity: a single course order, then a combined one
        SaleCourseQrCodeSignActivity.getNewInstance(host, 5L);
        intents.add(started(host));
        SaleCourseQrCodeSignActivity.getNewInstance2(host, 7L);
        intents.add(started(host));
        // ScheduleSettingActivity passes the setting it loaded
        CenterTrainerPersonalSetting setting = new CenterTrainerPersonalSetting();
        List<TrainTheme> themes = new ArrayList<>();
        themes.add(new TrainTheme(1, "胸部"));
        setting.setTrainThemes(themes);
        ScheduleTrainingThemeSettingActivity.getNewInstance(host, setting);
        intents.add(started(host));
        // CourseChartDetailActivity passes the clicked row's instance id
        CourseChartTraineeDetailActivity.getNewInstance(host, 3L);
        intents.add(started(host));
        // Each Intent is opened only after all have been built, so a failure names the screen that
        // failed, not the helper.
        for (Intent intent : intents) {
            open(intent);
        }
    }

    @Test
    public void fragmentsOpenFromTheirCallers() throws Exception {
        // TeamActivity opens TeamChartActivity, which pages CourseTeamDataChartFragment second
        Activity team = open(new Intent().setClass(Robolectric.buildActivity(Host.class).setup().get(), TeamChartActivity.class));
        CourseTeamDataChartFragment course = find((FragmentActivity) team, CourseTeamDataChartFragment.class);
        assertTrue("course chart page added", course.isAdded() && course.getView() != null);

        // TraineeDetailActivity2 opens the body-check list; its add button starts BodyCheckDetailInfoFragment2
        Trainee trainee = new Trainee();
        trainee.setId(9L);
        trainee.setName("李四");
        Bundle bundle = new Bundle();
        // Passed under the keys "trainee" and "bodyCheckId"; an id of 0 here stands for no
        // existing body check.
        bundle.putParcelable("trainee", trainee);
        bundle.putLong("bodyCheckId", 0L);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showActivity(host, BodyCheckIndexActivity.class, bundle);
        FragmentActivity index = (FragmentActivity) open(started(host));
        BodyCheckListFragment list = find(index, BodyCheckListFragment.class);
        // The click adds the detail fragment through a transaction; settle runs the looper so it
        // is attached and resumed before find is called.
        list.getView().findViewById(R.id.rl_add).performClick();
        settle();
        BodyCheckDetailInfoFragment2 detail = find(index, BodyCheckDetailInfoFragment2.class);
        assertTrue("body-check input resumed", detail.isResumed());
    }

    /**
     * Returns the first attached fragment of the given type from the activity's fragment manager,
     * and fails the test if there is none.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not attached");
    }
}
