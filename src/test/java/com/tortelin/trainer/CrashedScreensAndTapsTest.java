/*
 * Robolectric tests that sign in as the seeded trainer through Jobs, open screens, tap title-bar
 * images, popup rows and texts, and assert which activity starts next. Each test gets a new
 * StubServer from Jobs.startServer in the @Before method, and the @After method stops it. Popup
 * rows are found in the application's latest popup window. Taps climb from the found view to its
 * nearest clickable ancestor, because a text or image may not take clicks itself. Each
 * started(...) call has to follow the tap that opens the screen it returns, since it waits for
 * that parent's next started activity.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.addTrainee.AddTraineeActivity;
import com.tortelin.trainer.ui.mine.QrCodeActivity;
import com.tortelin.trainer.ui.mine.setting.SettingActivity;
import com.tortelin.trainer.ui.schedule.CourseRecordActivity;
import com.tortelin.trainer.ui.schedule.ScheduleEditOtherActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** Screens that crashed on opening and taps that a person couldn't make, from the start. */
@RunWith(RobolectricTestRunner.class)
public class CrashedScreensAndTapsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Kept in a field so stopServer can stop the same server; it has to start before signIn,
        // which points the app at it.
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The popup window the app showed last; its rows as a person reads them. */
    private static View popup() {
        // The latest popup is returned even after it is dismissed, so isShowing is checked as
        // well.
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        assertTrue("popup not showing", window.isShowing());
        return window.getContentView();
    }

    private static void tapInPopup(String caption) {
        View view = Jobs.find(popup(), caption);
        // popup() is called again here only to list its texts in the failure message.
        assertNotNull("no \"" + caption + "\" in the popup: " + Screen.texts(popup()), view);
        // A row's text may not take clicks itself, so the loop walks up to the row that does.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps an image where a person sees it: it shows, with a size, and the area around it takes the tap. */
    private static void tapImage(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The loop stops at the root when no ancestor is clickable, and the assertion below then
        // fails with a readable message.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing around the image takes the tap", view.isClickable());
        tap(view);
    }

    @Test
    public void scheduleTitleBarPlusShowsItsRowsAndOtherAgendaOpensItsEditor() {
        Activity index = Jobs.signIn(server);
        // Switches to the schedule tab first, so iv_right is the title bar's "+" on that tab.
        tap(index, R.id.rl_schedule);
        // the "+" is the title bar's right action: its image shows and the area around it takes the tap
        tapImage(index, R.id.iv_right);
        List<String> rows = Screen.texts(popup());
        // containsAll checks only that these rows are present, not their order or any extra rows.
        assertTrue(rows.toString(), rows.containsAll(List.of("私教", "预约", "准私教", "其他预约", "小团课预约")));
        tapInPopup("其他预约");
        Activity edit = started(index);
        assertEquals(ScheduleEditOtherActivity.class, edit.getClass());
        // and the title bar's back arrow
        tapImage(edit, R.id.iv_left);
        // The back tap already ran Jobs' destroying of finished screens, and isFinishing stays
        // true after that.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void depositListTitleBarAddOpensTheTraineePicker() {
        Activity index = Jobs.signIn(server);
        tapText(index, "定金管理");
        Activity list = started(index);
        assertEquals(DepositListActivity.class, list.getClass());
        // tapText waits for "添加" to show and presses its nearest clickable ancestor.
        tapText(list, "添加");
        assertEquals(SelectTraineeActivity.class, started(list).getClass());
    }

    @Test
    public void worktopPlusAddTraineeOpensAddTrainee() {
        Activity index = Jobs.signIn(server);
        tap(index, R.id.iv_add);
        List<String> rows = Screen.texts(popup());
        assertTrue(rows.toString(), rows.containsAll(List.of("处理定金", "添加学员", "办理私教课")));
        // the seeded center has no training chart module: its row and word stay hidden
        assertFalse(rows.toString(), rows.contains("办理训练卡"));
        tapInPopup("添加学员");
        assertEquals(AddTraineeActivity.class, started(index).getClass());
    }

    @Test
    public void mineRowsOpenSettingWithoutCloseAccountAndQrCode() {
        Activity index = Jobs.signIn(server);
        tap(index, R.id.rl_mine);
        // The QR screen is started from index, so index stays the parent for the settings tap
        // below.
        tapText(index, "我的二维码");
        assertEquals(QrCodeActivity.class, started(index).getClass());
        tapText(index, "设置");
        Activity setting = started(index);
        assertEquals(SettingActivity.class, setting.getClass());
        // Waits for the settings rows, so the absence check below isn't made before they show.
        Jobs.waitForText(setting, "个人信息");
        assertFalse(Jobs.shows(setting, "注销账号"));
        assertTrue(Jobs.shows(setting, "退出登录"));
    }

    @Test
    public void groupClassDetailOpensAndCourseRecordOpensItsScreen() {
        Activity index = Jobs.signIn(server);
        // The detail screen is opened directly with a built reservation instead of being reached
        // by taps.
        CourseReservationLight light = new CourseReservationLight();
        light.setId(13001L);
        light.setCourseInstanceId(13002L);
        light.setCourseName("小团课");
        light.setDate("2030-01-01");
        light.setStartTime("10:00");
        light.setDuration(60);
        // getNewInstance starts the detail from index, which is why started(index) picks it up.
        ScheduleGroupClassDetailActivity.getNewInstance(index, light);
        Activity detail = started(index);
        assertEquals(ScheduleGroupClassDetailActivity.class, detail.getClass());
        tap(detail, R.id.ll_course_record);
        assertEquals(CourseRecordActivity.class, started(detail).getClass());
    }
}
