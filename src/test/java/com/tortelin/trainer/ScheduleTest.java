/*
 * Drives the trainer app's schedule screens under Robolectric, the way a person would, against a
 * StubServer that is started before each test and stopped after it. Each test signs in, opens the
 * schedule tab, and moves through booking, detail, edit, substitute, agenda and room screens by
 * tapping views, filling pickers and dialogs, and confirming. After each step it waits for the
 * app's HTTP calls to settle, then checks the toasts, list rows and the server's log or stored
 * files. The static helpers at the end find rows in RecyclerViews, pick dates and times in
 * dialogs, open menus and tap calendar days, and other test classes call several of them.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.tortelin.trainer.adapter.ImageForCourseRecordAdapter;
import com.tortelin.trainer.adapter.ScheduleAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.ChooseProposedMemberActivity;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.ScheduleFragment;
import com.tortelin.trainer.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.ui.schedule.ScheduleEditActivity;
import com.tortelin.trainer.ui.schedule.ScheduleEditOtherActivity;
import com.tortelin.trainer.ui.schedule.ScheduleOtherDetailActivity;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignActivity;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignSuccessActivity;
import com.tortelin.trainer.ui.schedule.ScheduleReservationStartActivity;
import com.tortelin.trainer.ui.schedule.OpenAthleticGroundUseInfoActivity;
import com.tortelin.trainer.ui.schedule.RoomScheduleDayListActivity;
import com.tortelin.trainer.ui.schedule.RoomUseInfoActivity;
import com.tortelin.trainer.ui.schedule.TraineeSignActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

/** The schedule, private course and agenda jobs, driven through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScheduleTest {
    /**
     * Set anew in startServer before every test and stopped in stopServer after it; traineeScans
     * and the instance tapDay read its URL and request log, and several tests read its stored
     * files.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Calendar permissions are granted on the Robolectric application here, so every test's
        // booking form can write reminders without a permission prompt.
        server = Jobs.startServer();
        // the trainer has let the app write reminders to the phone's calendar
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void stopServer() {
        // The MQTT side that some tests start through AccountTest.mqttReady is shut down before
        // the HTTP server, on every test, whether or not that test started it.
        AccountTest.mqttStop();
        server.stop();
    }

    @Test
    public void dayAndWeekListsShowTheTrainersCourses() {
        Activity index = openSchedule();
        // Each of these rows is found by scrolling through every visible list of the schedule
        // fragment, so a row below the fold still counts as shown.
        assertNotNull(row(index, "上肢推拉"));
        assertNotNull(row(index, "刘思琪"));
        assertNotNull(row(index, "回访陈浩的训练感受"));
        // another trainer's course is not in the list
        assertTrue(!Jobs.shows(index, "张伟"));
        // Switching to the week tab hides the day list, and the texts checked next come from the
        // week view's blocks.
        Jobs.tap(index, R.id.rb_week);
        Jobs.waitForText(index, "回访会员\n回访陈浩的训练感受");
        Jobs.waitForText(index, "王小雨");
    }

    @Test
    public void bookPrivateCourseShowsInTheDayList() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_order_class);
        assertEquals(ScheduleEditActivity.class, edit.getClass());
        pickTrainee(edit, "孙悦");
        // a comment typed before the course and room are picked is kept
        Jobs.type(edit, R.id.edt_comment, "带上瑜伽垫");
        Jobs.tap(edit, R.id.rl_course);
        Activity courses = Jobs.started(edit);
        Jobs.waitForText(courses, "私教课 10 节 5/10节");
        Jobs.tapText(courses, "私教课 10 节 5/10节");
        Jobs.waitForText(edit, "私教课 10 节");
        // the start time is preset to the current minute: the code asks for a later one
        Jobs.tap(edit, R.id.btn_save);
        // refused by the code's check, or (once the minute has passed on) by the server's
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("请选择当前之后的时间")));
        // Booking for tomorrow at 16:00 keeps the start after the current time whatever minute the
        // test runs at, so only the earlier save is refused.
        LocalDate day = LocalDate.now().plusDays(1);
        pickTime(edit, day, 16, 0);
        Jobs.tap(edit, R.id.rl_room);
        Activity rooms = Jobs.started(edit);
        // A room row has its own select view; tapping it, not the row, chooses the room and
        // returns to the form.
        tapRowChild(rooms, "操房A", R.id.v_select);
        Jobs.waitForText(edit, "操房A");
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("添加成功");

        // tapDay waits for the server's answer for that exact day, so the row checked next comes
        // from fresh data and not from the list shown while it loads.
        tapDay(index, day);
        // The new booking's row is found by its 16:00 start, because the trainee name alone could
        // also match other rows that day.
        List<String> texts = Screen.texts(waitForRow(index, "16:00"));
        assertTrue(texts.toString(), texts.contains("孙悦") && texts.contains("拓特林健身·滨江旗舰店 | 操房A"));
        Jobs.waitForText(openDetail(index, "16:00"), "备注：带上瑜伽垫");
    }

    @Test
    public void detailShowsTheCourseAndCancelRemovesIt() throws Exception {
        Activity index = openSchedule();
        Jobs.tap(row(index, "刘思琪"));
        Activity detail = Jobs.started(index);
        assertEquals(ScheduleDetailActivity.class, detail.getClass());
        // the companion app hands a trainee to this screen and the others that read its trainerPhone/centerId, by an explicit intent
        for (String screen : "schedule.ScheduleDetailActivity schedule.ScheduleEditActivity schedule.group.ScheduleGroupClassDetailActivity schedule.group.ScheduleGroupClassEditActivity schedule.studio.StudioScheduleDetailActivity schedule.studio.StudioScheduleEditActivity trainee.TraineeDetailActivity2 trainee.followup.TraineeFollowUpActivity".split(" ")) {
            assertTrue(screen, detail.getPackageManager().getActivityInfo(new android.content.ComponentName(detail, "com.tortelin.trainer.ui." + screen), 0).exported);
        }
        Jobs.waitForText(detail, "私教体验课");
        Jobs.waitForText(detail, "备注：体态评估");
        Jobs.waitForText(detail, "开始上课");
        // The cancel menu item opens a dialog with a reason field, and the reason is set directly
        // on that EditText before confirming.
        menu(detail, R.id.action_cancel);
        ((android.widget.EditText) Screen.dialog().findViewById(R.id.edt_content)).setText("会员临时有事");
        Jobs.tap(Screen.dialog().findViewById(R.id.tv_confirm));
        assertTrue(Jobs.waitFor(detail::isFinishing));
        assertToast("预约已取消");
        // The cancelled course stays in the day list with its cancelled state rather than being
        // removed.
        Jobs.waitForText(index, "已取消");
        // the reason typed is kept with the booking: its detail shows it
        Jobs.waitForText(openDetail(index, "刘思琪"), "备注：会员临时有事");
    }

    @Test
    public void traineeStartsAndSignsByScanning() throws Exception {
        AccountTest.mqttReady(server);
        Activity index = openSchedule();
        Activity detail = openDetail(index, "刘思琪");
        Jobs.waitForText(detail, "开始上课");
        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity start = Jobs.started(detail);
        assertEquals(ScheduleReservationStartActivity.class, start.getClass());
        // The start screen must open the app's MQTT connection before the scan is sent, or the
        // server's scan notice would reach no listener.
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        Jobs.waitForText(start, "编号：");
        // the trainee's phone scans the code; the app hears of it from the server
        traineeScans(text(start, R.id.tv_code).replace("编号：", ""));
        assertTrue(Jobs.waitFor(start::isFinishing));
        Jobs.waitForText(detail, "结束上课");

        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity sign = Jobs.started(detail);
        assertEquals(ScheduleReservationSignActivity.class, sign.getClass());
        // The sign screen's code is read only once it is exactly six digits, so the label's
        // placeholder before loading is never posted.
        assertTrue(Jobs.waitFor(() -> text(sign, R.id.tv_code).matches("\\d{6}")));
        traineeScans(text(sign, R.id.tv_code));
        assertEquals(ScheduleReservationSignSuccessActivity.class, Jobs.started(sign).getClass());
        // The row is looked up again on each poll, since the list is redrawn when the course
        // completes.
        assertTrue(Jobs.waitFor(() -> Screen.texts(row(index, "刘思琪")).contains("已完成")));
    }

    @Test
    public void prospectSignsOnTheTrainersPhone() throws Exception {
        AccountTest.mqttReady(server);
        Activity index = openSchedule();
        tapDay(index, LocalDate.now().plusDays(1));
        Activity detail = openDetail(index, "吴婷");
        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity start = Jobs.started(detail);
        assertTrue("the app doesn't listen", AccountTest.mqttStarted(server, 2001));
        Jobs.waitForText(start, "编号：");
        traineeScans(text(start, R.id.tv_code).replace("编号：", ""));
        Jobs.waitForText(detail, "结束上课");
        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity sign = Jobs.started(detail);
        // For this booking the sign step opens the on-phone signature screen, not the QR code
        // screen used for the other trainee.
        assertEquals(TraineeSignActivity.class, sign.getClass());
        // the signature goes to the file storage, and the completed course keeps its address
        AccountTest.drawSignature(sign.findViewById(R.id.gestureOverlayView));
        Jobs.tap(sign, R.id.btn_confirm);
        assertTrue(Jobs.waitFor(sign::isFinishing));
        assertToast("学员签到成功");
        assertTrue(Jobs.waitFor(() -> Screen.texts(row(index, "吴婷")).contains("已完成")));
        // The signature is the only upload in this test, so the first stored file is its address.
        String signature = server.storedFiles().get(0);
        // The day list's adapter is reached from the row's parent RecyclerView, and its data must
        // hold a record whose trainee signature picture is that stored address.
        ScheduleAdapter day = (ScheduleAdapter) ((RecyclerView) row(index, "吴婷").getParent()).getAdapter();
        assertTrue(day.getData().stream().anyMatch(r -> signature.equals(r.getTraineeSignaturePic())));
    }

    @Test
    public void courseNoteIsSavedAndShownAgain() throws Exception {
        Activity index = openSchedule();
        Activity detail = openDetail(index, "刘思琪");
        Jobs.tap(detail, R.id.ll_course_record);
        Activity record = Jobs.started(detail);
        Jobs.waitForText(record, "<请输入上课记录>");
        Jobs.type(record, R.id.edt, "平板支撑 3 组，核心稳定性有进步");
        // a photo of the lesson goes to the file storage, and is kept with the note
        AccountTest.grantCamera();
        RecyclerView photos = record.findViewById(R.id.rv);
        // The first cell of the photo list holds the add button that starts the photo pick.
        Jobs.tap(photos.getChildAt(0).findViewById(R.id.cl_add));
        AccountTest.pickPhoto(record, AccountTest.photoFile("lesson.jpg", 2000));
        // Waits for both the new photo cell in the list and the upload on the server, so confirm
        // does not run before the photo's address exists.
        assertTrue(Jobs.waitFor(() -> photos.getAdapter().getItemCount() == 2 && !server.storedFiles().isEmpty()));
        Jobs.tap(record, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(record::isFinishing));
        assertToast("保存成功");

        Jobs.tap(detail, R.id.ll_course_record);
        Activity again = Jobs.started(detail);
        Jobs.waitForText(again, "平板支撑 3 组，核心稳定性有进步");
        Jobs.waitForText(again, "修改");
        RecyclerView shown = again.findViewById(R.id.rv);
        // The reopened note lists exactly the server's stored files, in the same order, so the
        // saved address is reused as it is and not uploaded again.
        assertEquals(server.storedFiles(), ((ImageForCourseRecordAdapter) shown.getAdapter()).getData());
        assertTrue(AccountTest.loaded(server, server.storedFiles().get(0)));
    }

    @Test
    public void substituteRequestGoesToApproval() {
        Activity index = openSchedule();
        tapDay(index, LocalDate.now().plusDays(1));
        Activity detail = openDetail(index, "孙悦");
        menu(detail, R.id.action_substitute);
        Activity substitute = Jobs.started(detail);
        Jobs.tap(substitute, R.id.rl_trainer);
        Activity team = Jobs.started(substitute);
        Jobs.tap(waitForRow(team, "王磊"));
        assertTrue(Jobs.waitFor(team::isFinishing));
        Jobs.waitForText(substitute, "王磊");
        Jobs.tap(substitute, R.id.tv_confirm);
        // The confirm dialog for this course says that a change of trainer needs approval, so
        // confirming leads to the approval form rather than handing the course over at once.
        Jobs.waitForText(substitute, "确认由王磊代上？\n更换上课教练需审批");
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        Activity submit = Jobs.started(substitute);
        Jobs.tap(submit, R.id.tv_submit);
        // Submitting without an approver is refused with a toast, and the form stays open for the
        // picks that follow.
        assertToast("请选择审批人");
        Jobs.tap(submit, R.id.riv_approval);
        Activity approvers = Jobs.started(submit);
        // The approver list loads asynchronously: waiting for one listed approver first makes the
        // absence check on the next line meaningful.
        waitForRow(approvers, "赵敏"); // the club's substitute approvers: not 陈静, who approves no substitutes
        assertTrue(row(approvers, "陈静") == null);
        Jobs.tap(waitForRow(approvers, "王强"));
        Jobs.waitForText(submit, "王强");
        Jobs.type(submit, R.id.edt_reason, "外出培训");
        Jobs.tap(submit, R.id.tv_submit);
        assertTrue(Jobs.waitFor(submit::isFinishing));
        // Submitting also closes the course detail, so the next detail is opened from the list
        // again.
        assertTrue(detail.isFinishing());

        Activity again = openDetail(index, "孙悦");
        Jobs.waitForText(again, "审批中");
        // While the request is pending, the detail offers no start-class action.
        assertTrue(!Jobs.shows(again, "开始上课"));
        again.finish();

        // the request is among the trainer's started approvals on the worktop
        Jobs.tap(index, R.id.rl_worktop);
        Jobs.tap(index, R.id.v_approval);
        Activity approvals = Jobs.started(index);
        // handed to the team trainer 王磊: the row's 当前教练 / 代课教练 and the detail name him
        Jobs.tap(waitForRow(approvals, "李文博\n王磊"));
        Activity request = Jobs.started(approvals);
        assertTrue(Jobs.waitFor(() -> text(request, R.id.tv_new_trainer).equals("王磊")));
        // its detail's 发起申请 entry shows the reason typed
        List<String> submitted = Screen.texts(waitForRow(request, "发起申请"));
        assertTrue(submitted.toString(), submitted.contains("外出培训"));
    }

    @Test
    public void otherAgendaItemIsAddedOpenedAndCompleted() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_other_event);
        assertEquals(ScheduleEditOtherActivity.class, edit.getClass());
        Jobs.tap(edit, R.id.rl_event);
        // The event type is chosen by setting value 3 on the dialog's NumberPicker; the form then
        // shows the type checked two lines below.
        android.widget.NumberPicker picker = Screen.dialog().findViewById(R.id.numberPicker);
        picker.setValue(3);
        Jobs.tap(Screen.dialog().findViewById(R.id.tv_confirm));
        Jobs.waitForText(edit, "会议");
        Jobs.tap(edit, R.id.rl_time);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // all walks the dialog's tree depth-first, so the start TimePicker comes before the end
        // one in the list.
        List<TimePicker> times = all(dialog.getWindow().getDecorView(), TimePicker.class, new java.util.ArrayList<>());
        LocalDate today = LocalDate.now();
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        times.get(0).setHour(6);
        times.get(0).setMinute(30);
        times.get(1).setHour(7);
        times.get(1).setMinute(15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Jobs.type(edit, R.id.edt_comment, "晨会");
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("添加成功");

        View added = waitForRow(index, "晨会");
        // 06:30 to 07:15 gives the 45-minute length that the new row must show next to its type
        // and start time.
        assertTrue(Screen.texts(added).toString(), Screen.texts(added).containsAll(java.util.Arrays.asList("会议", "06:30", "45分钟")));
        Jobs.tap(added);
        Activity detail = Jobs.started(index);
        assertEquals(ScheduleOtherDetailActivity.class, detail.getClass());
        Jobs.waitForText(detail, "备注：晨会");
        Jobs.tap(detail, R.id.btn_complete);
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Jobs.waitFor(detail::isFinishing));
        assertTrue(Jobs.waitFor(() -> Screen.texts(row(index, "晨会")).contains("已完成")));
    }

    @Test
    public void prospectCourseRepeatsWeekly() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_order_proposed_class);
        Jobs.waitForText(edit, "准私教预约");
        Jobs.tap(edit, R.id.rl_trainee);
        Activity picker = Jobs.started(edit);
        assertEquals(ChooseProposedMemberActivity.class, picker.getClass());
        tapListRow(picker, "郑凯");
        Jobs.waitForText(edit, "郑凯");
        Jobs.tap(edit, R.id.rl_course);
        Activity courses = Jobs.started(edit);
        Jobs.tapText(courses, "私教体验课");
        Jobs.waitForText(edit, "私教体验课");
        LocalDate first = LocalDate.now().plusDays(1);
        pickTime(edit, first, 7, 0);
        // Turning on repeat without any weekday is refused at save with a toast, and only then is
        // the first day's weekday chosen.
        Jobs.tap(edit, R.id.sb_loop);
        Jobs.tap(edit, R.id.btn_save);
        assertToast("请选择循环星期");
        Jobs.tapText(edit, weekday(first));
        Jobs.tap(edit, R.id.rl_end_date);
        // With weekly repeat on the first day's weekday and an end date seven days on, the first
        // day and the end date each get the course, while the day before the end date does not.
        pickDate(first.plusDays(7));
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));

        tapDay(index, first);
        assertNotNull(waitForRow(index, "郑凯"));
        tapDay(index, first.plusDays(7));
        assertNotNull(waitForRow(index, "郑凯"));
        tapDay(index, first.plusDays(6));
        assertTrue(Jobs.waitFor(() -> row(index, "郑凯") == null));
    }

    @Test
    public void editedCourseMovesInTheList() {
        Activity index = openSchedule();
        LocalDate day = LocalDate.now().plusDays(1);
        tapDay(index, day);
        Activity detail = openDetail(index, "孙悦");
        Jobs.waitForText(detail, "开始上课");
        menu(detail, R.id.action_edit);
        Activity edit = Jobs.started(detail);
        Jobs.waitForText(edit, "孙悦");
        // Moving the course to 20:00 on the same day should move its row to that time in the
        // refreshed list.
        pickTime(edit, day, 20, 0);
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("修改成功");
        // Saving an edit closes the detail that opened the form as well as the form itself.
        assertTrue(detail.isFinishing());
        assertTrue(Jobs.waitFor(() -> row(index, "孙悦") != null && Screen.texts(row(index, "孙悦")).contains("20:00")));
    }

    @Test
    public void reminderTurnedOffInAnEditStaysOffWhenARoomIsPicked() {
        // A provider is registered under the calendar authority, so the app's reminder writes land
        // in calendar.events, where the test can count them.
        ClassesTest.PhoneCalendar calendar = Robolectric.setupContentProvider(ClassesTest.PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_order_class);
        pickTrainee(edit, "孙悦");
        Jobs.tap(edit, R.id.rl_course);
        Jobs.tapText(Jobs.started(edit), "私教课 10 节 5/10节");
        Jobs.waitForText(edit, "私教课 10 节");
        LocalDate day = LocalDate.now().plusDays(3);
        pickTime(edit, day, 16, 0);
        // Reminder option 4 is picked, and the label checked on the next line confirms which
        // option was taken.
        ClassesTest.pickReminder(edit, 4);
        Jobs.waitForText(edit, "提前15分钟");
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        // Saving a booking with a reminder writes exactly one calendar event.
        assertEquals(1, calendar.events.size());

        // the reminder is turned off, then a room is picked: the phone's calendar entry goes
        tapDay(index, day);
        Activity detail = openDetail(index, "16:00");
        menu(detail, R.id.action_edit);
        Activity change = Jobs.started(detail);
        ClassesTest.turnReminderOffAndPickRoom(change, "操房A");
        // After the edit, the event written when the course was booked must be gone from the
        // calendar.
        assertTrue(calendar.events.toString(), calendar.events.isEmpty());
    }

    @Test
    public void substituteGivesTheCourseBack() {
        Activity index = openSchedule();
        tapDay(index, LocalDate.now().plusDays(1));
        View handed = waitForRow(index, "何磊");
        // A course taken over from another trainer is marked in its row, and for such a course the
        // substitute action offers to give it back.
        assertTrue(Screen.texts(handed).contains("代课"));
        Jobs.tap(handed);
        Activity detail = Jobs.started(index);
        Jobs.waitForText(detail, "开始上课");
        Jobs.waitForText(detail, "代课");
        menu(detail, R.id.action_substitute);
        // Here the substitute action goes straight to a confirm dialog instead of opening the
        // trainer picker used for the trainer's own courses.
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Jobs.waitFor(detail::isFinishing));
        assertToast("取消成功");
        // Once given back, the course no longer belongs to this trainer, so its row leaves the day
        // list.
        assertTrue(Jobs.waitFor(() -> row(index, "何磊") == null));
    }

    @Test
    public void freeCourseIsHandedOverWithoutApproval() {
        Activity index = openSchedule();
        Activity detail = openDetail(index, "刘思琪");
        menu(detail, R.id.action_substitute);
        Activity substitute = Jobs.started(detail);
        Jobs.tap(substitute, R.id.rl_trainer);
        Activity team = Jobs.started(substitute);
        Jobs.tap(waitForRow(team, "王磊"));
        Jobs.waitForText(substitute, "王磊");
        Jobs.tap(substitute, R.id.tv_confirm);
        // This course's confirm text lacks the approval line, and confirming closes the form at
        // once with a success toast.
        Jobs.waitForText(substitute, "确认由王磊代上？");
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Jobs.waitFor(substitute::isFinishing));
        assertToast("提交成功");
        assertTrue(Jobs.waitFor(() -> row(index, "刘思琪") == null));
    }

    @Test
    public void repeatedAgendaItemIsDeletedWithItsLaterOnes() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_other_event);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // a set time: the default (now, 30 minutes long) ends past midnight late in the evening
        pickTime(edit, tomorrow, 10, 0);
        Jobs.tap(edit, R.id.rl_repeat);
        Activity repeat = Jobs.started(edit);
        Jobs.tap(repeat, R.id.rl_repeat);
        Jobs.tapText(repeat, weekday(tomorrow));
        Jobs.tap(repeat, R.id.tv_confirm);
        Jobs.waitForText(edit, weekday(tomorrow));
        Jobs.type(edit, R.id.edt_comment, "周会");
        Jobs.tap(edit, R.id.btn_save);
        // A repeat with weekdays but no end date is refused at save with a toast.
        assertToast("请选择重复结束时间");
        Jobs.tap(edit, R.id.rl_repeat_end_date);
        pickDate(tomorrow.plusDays(7));
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));

        tapDay(index, tomorrow.plusDays(7));
        assertNotNull(waitForRow(index, "周会"));
        tapDay(index, tomorrow);
        Jobs.tap(waitForRow(index, "周会"));
        Activity detail = Jobs.started(index);
        Jobs.waitForText(detail, weekday(tomorrow));
        // The detail's top-right control opens the edit form, where deleting takes this item and
        // the later items of its repeat.
        Jobs.tap(detail, R.id.ll_right);
        Activity change = Jobs.started(detail);
        Jobs.waitForText(change, "周会");
        Jobs.tap(change, R.id.btn_delete);
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Jobs.waitFor(change::isFinishing));
        assertToast("删除成功");
        assertTrue(Jobs.waitFor(() -> row(index, "周会") == null));
        tapDay(index, tomorrow.plusDays(7));
        // A week later, neither the deleted repeat nor the other named agenda item is listed.
        assertTrue(Jobs.waitFor(() -> row(index, "月度教练例会") == null && row(index, "周会") == null));
    }

    @Test
    public void roomAndGroundSchedulesFromTheRoomPicker() {
        Activity index = openSchedule();
        LocalDate day = LocalDate.now().plusDays(2);
        tapDay(index, day);
        // The row's place joins the club and the ground name with " | ", the same form used for
        // rooms.
        assertTrue(Screen.texts(waitForRow(index, "周杰")).contains("拓特林健身·滨江旗舰店 | 室外篮球场-1号全场"));
        Activity detail = openDetail(index, "周杰");
        menu(detail, R.id.action_edit);
        Activity edit = Jobs.started(detail);
        Jobs.tap(edit, R.id.rl_room);
        Activity rooms = Jobs.started(edit);
        // the course's ground is chosen: the picker opens on the open grounds, and that site is taken then
        tapRowChild(rooms, "1号全场", R.id.v_detail);
        Activity ground = Jobs.started(rooms);
        assertEquals(OpenAthleticGroundUseInfoActivity.class, ground.getClass());
        RelativeLayout blocks = ground.findViewById(R.id.day_view).findViewById(R.id.rl_root);
        // The ground screen has its own calendar and month label, so the static tapDay helper is
        // used with them instead of the schedule's.
        tapDay(ground.findViewById(R.id.calendarView), ground.findViewById(R.id.tv_month), day);
        // On the course's day, the ground's day view holds one occupied block.
        assertTrue(Jobs.waitFor(() -> blocks.getChildCount() == 1));

        Jobs.tap(rooms, R.id.rb_class_room);
        tapRowChild(rooms, "私教区1号", R.id.v_detail);
        Activity room = Jobs.started(rooms);
        assertEquals(RoomScheduleDayListActivity.class, room.getClass());
        // The room day list shows each booking as start and end times on two lines.
        Jobs.waitForText(room, "09:00\n10:00");
        Jobs.waitForText(room, "11:00\n12:00");
        // 不选择场地 takes the ground off the course; a free site of it is the course's place then
        Jobs.waitForText(edit, "室外篮球场-1号全场");
        // The row that picks no place clears the form's place, closes the picker and leaves the
        // room text empty.
        tapRowChild(rooms, "不选择场地", R.id.v_select);
        assertTrue(Jobs.waitFor(() -> rooms.isFinishing() && text(edit, R.id.tv_room).isEmpty()));
        Jobs.tap(edit, R.id.rl_room);
        Activity grounds = Jobs.started(edit);
        Jobs.tap(grounds, R.id.rb_athletic_ground);
        // A half court of another ground can then be picked from the ground tab, and the form
        // shows ground and site joined by a dash.
        tapRowChild(grounds, "2号场A半场", R.id.v_select);
        Jobs.waitForText(edit, "室外篮球场-2号场A半场");
    }

    /** The week view's booking screen from a long press on its last column (Sunday), y dp from its top. */
    private static Activity bookFromWeekView(Activity index, float y) {
        // The week tab is opened and its content awaited, so the grid has been laid out before the
        // touch coordinates are computed.
        Jobs.tap(index, R.id.rb_week);
        Jobs.waitForText(index, "王小雨");
        // The week view is reached through the fragment's static instance, as in the other helpers
        // that look at the schedule.
        View grid = ScheduleFragment.instance.mWeekView.findViewById(R.id.ll_content);
        View column = ScheduleFragment.instance.mWeekView.findViewById(R.id.rl_week_1);
        // Six column widths plus half a column puts x at the middle of the seventh column; with 50
        // px columns that gives 325 px.
        float x = 6 * column.getWidth() + column.getWidth() / 2f;
        // y arrives in dp from the grid's top and is scaled to pixels by the screen density.
        y *= grid.getResources().getDisplayMetrics().density;
        // The touch down gives the grid the press point, and the long click after the pause is
        // taken at that point.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        Jobs.pause(350);
        grid.performLongClick();
        ShadowLooper.idleMainLooper();
        // The long press opens a choice of booking kinds; tapping the private-course one opens the
        // booking form, which is returned.
        Jobs.tapText(index, "私教");
        return Jobs.started(index);
    }

    @Test
    public void weekViewLongPressBooksAtThatHour() {
        Activity index = openSchedule();
        // a long press on the last column (Sunday) at 20:30
        Activity edit = bookFromWeekView(index, (20 - 5 + 0.5f) * 56);
        assertEquals(ScheduleEditActivity.class, edit.getClass());
        LocalDate sunday = LocalDate.now().with(java.time.DayOfWeek.SUNDAY);
        // The form's time label shows the ISO date from LocalDate and the hour, rounded down to
        // 20:00 from the half-hour press.
        Jobs.waitForText(edit, sunday + " 20:00");
    }

    @Test
    public void bookingClashesAreAskedAboutOrRefused() {
        Activity index = openSchedule();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Activity edit = addFromMenu(index, R.id.rl_order_class);
        // 高翔's last lesson is booked already (tomorrow 09:00): none is left to book
        pickTrainee(edit, "高翔");
        Jobs.tap(edit, R.id.rl_course);
        // The trainee's only card shows 0 of 10 lessons left, so saving is refused with the toast
        // checked next.
        Jobs.tapText(Jobs.started(edit), "私教课 10 节 0/10节");
        pickTime(edit, tomorrow, 16, 0);
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("剩余课时不足")));

        // 周杰 at 10:00, when the trainer teaches 孙悦 in 操房A
        pickTrainee(edit, "周杰");
        Jobs.tap(edit, R.id.rl_course);
        Jobs.tapText(Jobs.started(edit), "私教课 30 节 26/30节");
        pickTime(edit, tomorrow, 10, 0);
        Jobs.tap(edit, R.id.rl_room);
        Activity rooms = Jobs.started(edit);
        View taken = waitForRow(rooms, "操房A");
        // A room already taken at that time shows the other trainer's name in its row.
        assertTrue(Screen.texts(taken).toString(), Screen.texts(taken).toString().contains("李文博"));
        Jobs.tap(taken.findViewById(R.id.v_select));
        // Selecting a taken room leaves the picker open, so another room has to be chosen.
        assertTrue(!rooms.isFinishing());
        tapRowChild(rooms, "瑜伽室", R.id.v_select);
        Jobs.waitForText(edit, "瑜伽室");
        Jobs.tap(edit, R.id.btn_save);
        // A clash with the trainer's own booking is only warned about: the dialog's confirm saves
        // anyway, and the course lands in the room chosen.
        assertTrue(Jobs.waitFor(() -> Screen.dialog() != null && Jobs.shows(edit, "冲突")));
        Jobs.tap(Screen.dialog().findViewById(R.id.btn_confirm));
        assertTrue(Jobs.waitFor(edit::isFinishing));
        tapDay(index, tomorrow);
        List<String> texts = Screen.texts(waitForRow(index, "周杰"));
        assertTrue(texts.toString(), texts.contains("10:00") && texts.contains("拓特林健身·滨江旗舰店 | 瑜伽室"));
    }

    @Test
    public void emptyNoteAndBackwardTimesShowTheCodesMessages() {
        Activity index = openSchedule();
        Activity detail = openDetail(index, "刘思琪");
        Jobs.tap(detail, R.id.ll_course_record);
        Activity record = Jobs.started(detail);
        Jobs.waitForText(record, "<请输入上课记录>");
        // Confirming an empty record, with no text and no photo, is refused and the screen stays
        // open.
        Jobs.tap(record, R.id.tv_confirm);
        assertToast("请输入课程记录或上传照片");
        assertTrue(!record.isFinishing());

        Activity edit = addFromMenu(index, R.id.rl_other_event);
        Jobs.tap(edit, R.id.rl_time);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<TimePicker> times = all(dialog.getWindow().getDecorView(), TimePicker.class, new java.util.ArrayList<>());
        times.get(0).setHour(10);
        // An end hour before the start hour is refused when the dialog is confirmed, with the
        // toast checked below.
        times.get(1).setHour(9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertToast("结束时间不得早于开始时间");
    }

    @Test
    public void roomOccupancyShowsTheDaysCourses() {
        Activity index = openSchedule();
        // The header's back control on the schedule opens the room-usage screen rather than
        // leaving.
        Jobs.tap(index, R.id.ll_back);
        Activity rooms = Jobs.started(index);
        assertEquals(RoomUseInfoActivity.class, rooms.getClass());
        Jobs.waitForText(rooms, "私教区1号");
        Jobs.waitForText(rooms, "操房A");
        Jobs.waitForText(rooms, "私教体验课 李文博");
    }

    // ---- helpers: reaching the screens as a person does --------------------------------------

    private Activity openSchedule() {
        // Signs in against this test's server, opens the schedule tab and waits for a known row,
        // so the day list has loaded before the test goes on.
        Activity index = Jobs.signIn(server);
        Jobs.tap(index, R.id.rl_schedule);
        Jobs.waitForText(index, "陈浩");
        return index;
    }

    /** Taps the list row that shows this text and follows to the course's detail. */
    private static Activity openDetail(Activity index, String text) {
        // the list's last answer has drawn it: a later one would replace the row under the finger
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        Jobs.tap(waitForRow(index, text));
        Activity detail = Jobs.started(index);
        // Only the course detail screen waits for its time label; the other detail screens are
        // returned as soon as they start.
        if (detail instanceof ScheduleDetailActivity) {
            // its menu is set once the course has loaded
            assertTrue(Jobs.waitFor(() -> !text(detail, R.id.tv_time).isEmpty()));
        }
        return detail;
    }

    private static String text(Activity activity, int id) {
        // Casts the view to TextView, so the id must name a text view on that activity.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the trainee's phone does with a code it scans: the stand-in's /stub/trainee/scan route. */
    private void traineeScans(String code) throws Exception {
        // Posts the code to the stub server's scan route the way the trainee's phone would; the
        // code is put into the JSON unescaped, so it must contain no quote or backslash.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/stub/trainee/scan").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"code\":\"" + code + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // A status of 0 in the answer means the server took the scan; anything else fails with the
        // whole answer as the message.
        assertTrue(answer, answer.contains("\"status\":0"));
    }

    /**
     * Collects every view of the type depth-first, parent before children, into out and returns
     * that same list; the order matters where callers index the TimePickers.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** The schedule's "+" and then one row of its menu; the screen that row opens. */
    static Activity addFromMenu(Activity index, int rowId) {
        Jobs.tap(index, R.id.ll_right);
        View row = null;
        // The "+" menu is a separate window, so the row is looked for in every window root except
        // the activity's own; the last root that holds the id wins.
        for (View root : windowRoots()) {
            if (root != index.getWindow().getDecorView() && root.findViewById(rowId) != null) {
                row = root.findViewById(rowId);
            }
        }
        // A null row means no other window held the id, so the menu did not open.
        assertNotNull("the menu is not open", row);
        Jobs.tap(row);
        return Jobs.started(index);
    }

    /** The root views of the windows on screen (the activity, dialogs, popups). */
    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // WindowManagerGlobal is a hidden platform class, reached by reflection; its
            // getInstance is static, hence the null receiver.
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The window list is copied, so windows opened or closed while the caller loops do not
            // change the list it walks.
            return new java.util.ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps 会员 on the booking form and the trainee's row in ChooseTraineeActivity's list. */
    static void pickTrainee(Activity edit, String name) {
        Jobs.tap(edit, R.id.rl_trainee);
        Activity picker = Jobs.started(edit);
        assertEquals(ChooseTraineeActivity.class, picker.getClass());
        // Finds and taps the row by the trainee's name, then waits for the form to show that name.
        tapListRow(picker, name);
        Jobs.waitForText(edit, name);
    }

    /** Taps the row of the picker's trainee list that shows this name, once the list has loaded. */
    private static void tapListRow(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.listView);
        // the list's fragment loads 200 ms after it is shown
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(name + " not listed\n" + Screen.describe(picker), Jobs.waitFor(() -> position(list, name) >= 0));
        int pos = position(list, name);
        Jobs.pause(350);
        // The click is sent with a fresh row view from the adapter, so the row need not be on
        // screen.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        ShadowLooper.idleMainLooper();
    }

    private static int position(ListView list, String name) {
        // The adapter is checked on every pass, and the method returns -1 while no adapter is set
        // or no item has the name; items are cast to LightTrainee.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(((LightTrainee) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The weekday's label on the booking form's repeat row (周一 .. 周日). */
    private static String weekday(LocalDate day) {
        // getValue runs from 1 for Monday to 7 for Sunday, so Monday takes the first character
        // after 周 and Sunday the last (7 - 1 = 6).
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    /** Sets the day in the date dialog on screen and confirms it. */
    static void pickDate(LocalDate day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, hence getMonthValue() - 1; March (3) is passed as
        // 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button applies the date, and idling the looper runs the form's update
        // before the caller reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps 时间 and sets the date and time (and an end an hour later, where asked) in the picker dialog. */
    static void pickTime(Activity edit, LocalDate day, int hour, int minute) {
        Jobs.tap(edit, R.id.rl_time);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date and the first TimePicker are set first; any further pickers are ends and get an
        // hour later.
        DatePicker date = find(dialog.getWindow().getDecorView(), DatePicker.class);
        List<TimePicker> times = all(dialog.getWindow().getDecorView(), TimePicker.class, new java.util.ArrayList<>());
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        times.get(0).setHour(hour);
        times.get(0).setMinute(minute);
        // where the dialog also asks the end (an agenda item's), it ends an hour later
        for (TimePicker end : times.subList(1, times.size())) {
            // With hour 16 and minute 0 the end becomes 17:00; dialogs with only one TimePicker
            // skip this loop.
            end.setHour(hour + 1);
            end.setMinute(minute);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first view of the type in a depth-first, parent-first walk, or null when the
     * tree holds none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a day on the schedule's month calendar (turning to the next month first when the day is in it), once
     * the stand-in has answered that day's list and the app has taken every answer.
     */
    private void tapDay(Activity index, LocalDate day) {
        // what the schedule is still loading (a save's refresh) lands first
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        // LocalDate prints as yyyy-MM-dd, so this is the exact path the app requests for that
        // day's list.
        String asked = "GET /api/course/reservation_list/" + day + "/";
        // Counting the day's requests before the tap lets the wait below tell a new answer from an
        // earlier request for the same day.
        long before = server.log().stream().filter(line -> line.startsWith(asked)).count();
        tapDay(ScheduleFragment.instance.getView().findViewById(R.id.calendarView), ScheduleFragment.instance.tv_month, day);
        // the day's own answer, not the list shown while it loads (the day's before, or its cached copy)
        assertTrue("the day's list was not answered", Jobs.waitFor(() -> networkIdle()
                && server.log().stream().filter(line -> line.startsWith(asked)).count() > before));
        RecyclerView list = ScheduleFragment.instance.getView().findViewById(R.id.rv);
        // Every item now listed must be dated that day, so a list left over from the previous day
        // fails here.
        assertTrue(((ScheduleAdapter) list.getAdapter()).getData().stream().allMatch(item -> day.toString().equals(item.getDate2())));
    }

    /** No request of the app's HTTP client is waiting for its answer. */
    static boolean networkIdle() {
        try {
            // pendingCalls is a private field of the app's HTTP client, read by reflection; the
            // method fails with IllegalStateException if the field is renamed.
            Field pending = com.tortelin.trainer.frame.KJHttp.class.getDeclaredField("pendingCalls");
            pending.setAccessible(true);
            List<?> calls = (List<?>) pending.get(com.tortelin.trainer.frame.KJHttp.getInstance(null));
            // The list is read while holding its own lock, so its contents are not checked in the
            // middle of a change made under that lock.
            synchronized (calls) {
                return calls.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a day on a month calendar whose month shows in the label. */
    static void tapDay(CalendarView calendar, android.widget.TextView month, LocalDate day) {
        // The label shows the month number followed by 月; stripping the suffix leaves a number
        // from 1 to 12.
        int shown = Integer.parseInt(month.getText().toString().replace("月", ""));
        while (shown != day.getMonthValue()) {
            // a person swipes the calendar to the day's month
            if (shown % 12 + 1 == day.getMonthValue()) {
                calendar.scrollToNext();
            } else {
                calendar.scrollToPre();
            }
            // the new month's first day is selected and loads: its answer lands before the tapped day's
            assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
            shown = Integer.parseInt(month.getText().toString().replace("月", ""));
        }
        LocalDate first = day.withDayOfMonth(1);
        // Weeks start on Sunday: getValue() % 7 puts Sunday in column 0. A month that starts on
        // Wednesday (3) puts the 10th at offset 3 + 9 = 12, which is row 1, column 5.
        int offset = first.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float cell = calendar.getWidth() / 7f;
        // Each calendar row is 44 dp, turned into pixels by the density.
        float rowHeight = 44 * calendar.getResources().getDisplayMetrics().density;
        float x = (offset % 7 + 0.5f) * cell;
        // The middle of the cell: offset 12 gives x = 5.5 cells and y = 1.5 rows.
        float y = (offset / 7 + 0.5f) * rowHeight;
        Jobs.touch(calendar, x, y);
    }

    static View waitForRow(Activity activity, String text) {
        // On timeout, the message includes a description of the screen; the row is then looked up
        // once more and returned.
        assertTrue("no row \"" + text + "\"\n" + Screen.describe(activity), Jobs.waitFor(() -> row(activity, text) != null));
        return row(activity, text);
    }

    /** The row of a list on screen that shows this text, scrolling the list to it as a person would. */
    static View row(Activity activity, String text) {
        // On the main screen, only the schedule fragment's view is searched, so rows of the other
        // tabs never match.
        View root = activity instanceof IndexActivity ? ScheduleFragment.instance.getView() : activity.getWindow().getDecorView();
        return rowIn(activity, root, text);
    }

    /** The app showed this toast (a later one may have covered it). */
    static void assertToast(String text) {
        // showedToast looks at every toast shown so far, not only the last; the message gives the
        // last one to help diagnose a failure.
        assertTrue("toast \"" + text + "\" not shown; the last: " + ShadowToast.getTextOfLatestToast(),
                ShadowToast.showedToast(text));
    }

    /** Lays the list out again in its place, so that the rows it scrolled to are there to read. */
    static void layOut(View list) {
        // Measuring at the list's current size and laying it out in its current place binds the
        // holder at the position just scrolled to, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static View rowIn(Activity activity, View root, String text) {
        // Lists are tried in tree order, and within each list the positions in adapter order; the
        // first row whose views contain the text is returned.
        for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Each position is scrolled to and laid out first, since a RecyclerView holds
                // holders only for its rows on screen.
                list.scrollToPosition(i);
                layOut(list);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && Jobs.find(holder.itemView, text) != null) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        // A subtree that is gone or invisible is skipped whole, so lists in hidden tabs or pages
        // are never searched.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps a view of the list row that shows this text (a row's own button). */
    static void tapRowChild(Activity activity, String text, int childId) {
        Jobs.tap(waitForRow(activity, text).findViewById(childId));
    }

    /** Picks an item of the screen's toolbar menu, as a tap on the overflow menu does. */
    static void menu(Activity activity, int itemId) {
        // Uses the first Toolbar found in the window and fails if the item is missing or hidden,
        // since the detail sets its menu only after loading.
        androidx.appcompat.widget.Toolbar toolbar = find(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
        android.view.MenuItem item = toolbar.getMenu().findItem(itemId);
        assertTrue("menu item not shown: " + item, item != null && item.isVisible());
        Jobs.pause(350);
        // performIdentifierAction runs the item as a tap on it would, and idling the looper lets
        // the screen or dialog it opens appear.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weekViewLongPressLowInAnHourRowBooksThatHour() {
        Activity index = openSchedule();
        // a long press on the last column (Sunday) at 22:50: rows are 56dp and a 1dp line from 05:00
        Activity edit = bookFromWeekView(index, (22 - 5) * 57 + 50);
        LocalDate sunday = LocalDate.now().with(java.time.DayOfWeek.SUNDAY);
        Jobs.waitForText(edit, sunday + " 22:00");
    }
}
