/*
 * Robolectric tests that sign a trainer into the app against a StubServer started fresh for each
 * test, open the schedule, and drive the course screens by tapping views and waiting for texts.
 * Each test starts from openSchedule, moves on with openRow, addFromMenu or courseForm, and picks
 * up each new screen with opened or Jobs.started. Results are checked through toasts, row texts,
 * and the server's stored files and log. Another phone's scan is sent as a POST to the server's
 * scan route. The device is played through Robolectric shadows for location, the camera view's
 * listener and media frames, and the phone's calendar through the PhoneCalendar provider.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tortelin.trainer.ScheduleTest.addFromMenu;
import static com.tortelin.trainer.ScheduleTest.assertToast;
import static com.tortelin.trainer.ScheduleTest.menu;
import static com.tortelin.trainer.ScheduleTest.pickDate;
import static com.tortelin.trainer.ScheduleTest.pickTime;
import static com.tortelin.trainer.ScheduleTest.tapRowChild;
import static com.tortelin.trainer.ScheduleTest.waitForRow;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.tortelin.trainer.adapter.coursePlan.CoursePlanRecordAdapter;
import com.tortelin.trainer.adapter.coursePlan.CoursePlanTraineeAdapter;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.ui.VideoAndPhotoActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.CoursePlanRecordListActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.CoursePlanStartActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.CoursePlanSummaryActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.CoursePlanTrainingActivity;
import com.tortelin.trainer.adapter.ScheduleAdapter;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.fragment.ScheduleFragment;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignSuccessActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassStartActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupReservationSignActivity2;
import com.tortelin.trainer.ui.schedule.studio.QrCodeSignCourseActivity;
import com.tortelin.trainer.ui.schedule.studio.StudioScheduleDetailActivity;
import com.tortelin.trainer.ui.schedule.studio.StudioScheduleEditActivity;
import com.tortelin.trainer.utils.CoordinateUtils;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassShareTraineeActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassTraineeActivity;
import com.tortelin.trainer.ui.schedule.group.SchedulePrivateGroupCourseListActivity;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Small-group and training-class courses and the course plans they are taught from, driven through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ClassesTest {
    /**
     * Set in startServer before each test. openSchedule signs in against it, and tests read its
     * URL, stored files and log.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
        // the trainer has let the app write reminders to the phone's calendar
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void stopServer() {
        // Stops the MQTT side that AccountTest.mqttReady opens in the scanning test, before the
        // server itself goes down.
        AccountTest.mqttStop();
        server.stop();
    }

    // ---- one test per job ----------------------------------------------------------------------

    @Test
    public void createSmallGroupCourse() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_private_group_course);
        assertEquals(ScheduleGroupClassEditActivity.class, edit.getClass());
        Jobs.tap(edit, R.id.rl_course);
        Activity courses = Jobs.started(edit);
        assertEquals(SchedulePrivateGroupCourseListActivity.class, courses.getClass());
        Jobs.waitForText(courses, "核心力量小团课");
        Jobs.tapText(courses, "燃脂小团课");
        Jobs.waitForText(edit, "燃脂小团课");
        // Picking the course sets the member limit shown after the slash; no member is chosen yet,
        // hence 0.
        Jobs.waitForText(edit, "学员 0/4");

        Activity picker = addMembers(edit);
        assertEquals(ScheduleGroupClassTraineeActivity.class, picker.getClass());
        tapRowChild(picker, "王小雨", R.id.v_select);
        tapRowChild(picker, "陈浩", R.id.v_select);
        // The picker counts picks against the same limit: two taps give 2 of 4.
        Jobs.waitForText(picker, "已选：2/4");
        Jobs.tap(picker, R.id.btn_confirm);
        Jobs.waitForText(edit, "学员 2/4");

        // Tomorrow, so the saved course sits on a day that tapDay must switch to before its row
        // can be found.
        LocalDate day = LocalDate.now().plusDays(1);
        pickTime(edit, day, 16, 30);
        Jobs.tap(edit, R.id.rl_room);
        Activity rooms = Jobs.started(edit);
        tapRowChild(rooms, "瑜伽室", R.id.v_select);
        Jobs.waitForText(edit, "瑜伽室");
        Jobs.tap(edit, R.id.btn_save);
        // Saving finishes the form; the toast confirms the server accepted the booking.
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("添加成功");

        // The schedule lists one day at a time, so the new course is looked for on its own day.
        tapDay(day);
        List<String> texts = Screen.texts(waitForRow(index, "16:30"));
        // The row joins the title with booked/limit, the kind of course, and the place with its
        // room; all three texts must be in the row.
        assertTrue(texts.toString(), texts.contains("燃脂小团课 2/4") && texts.contains("一对多")
                && texts.contains("拓特林健身·滨江旗舰店 | 瑜伽室"));
    }

    @Test
    public void runSmallGroupCourseByScanning() throws Exception {
        // The MQTT side is readied before the start screen opens; mqttStarted below then checks it
        // was reached once that screen is up.
        AccountTest.mqttReady(server);
        Activity index = openSchedule();
        Activity detail = openRow(index, "燃脂小团课 2/4");
        assertEquals(ScheduleGroupClassDetailActivity.class, detail.getClass());
        Jobs.waitForText(detail, "王小雨");
        Jobs.waitForText(detail, "陈浩");
        Jobs.waitForText(detail, "开始上课");

        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity start = Jobs.started(detail);
        assertEquals(ScheduleGroupClassStartActivity.class, start.getClass());
        assertTrue(AccountTest.mqttStarted(server, 2001));
        Jobs.waitForText(start, "编号：");
        // The code is what follows the '编号：' label. The same code is scanned twice: once to start
        // the course, once to sign.
        String code = text(start, R.id.tv_code).replace("编号：", "");
        // the first trainee's scan starts the course; the app hears it from the server
        traineeScans(code, 3001);
        // The scan reaches the open start screen, which closes, and the detail's status text turns
        // to the end-of-class label.
        assertTrue(Jobs.waitFor(start::isFinishing));
        Jobs.waitForText(detail, "结束上课");

        Jobs.tap(detail, R.id.tv_trainee_sign);
        Activity sign = Jobs.started(detail);
        assertEquals(ScheduleGroupReservationSignActivity2.class, sign.getClass());
        // The sign screen shows the same code as the start screen, so a single code serves both
        // steps.
        assertTrue(Jobs.waitFor(() -> text(sign, R.id.tv_code).equals("编号：" + code)));
        traineeScans(code, 3001);
        // A second scan by the same traineeId, 3001, signs that trainee and opens the success
        // screen.
        assertEquals(ScheduleReservationSignSuccessActivity.class, Jobs.started(sign).getClass());
        // Only the trainee who scanned is marked signed; the other member keeps the booked status.
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(detail, "王小雨")).contains("已签课")));
        assertTrue(Screen.texts(waitForRow(detail, "陈浩")).contains("已预约"));
    }

    @Test
    public void createTrainingClassCourse() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_training_class);
        assertEquals(StudioScheduleEditActivity.class, edit.getClass());
        Jobs.tap(edit, R.id.rl_course);
        Activity courses = Jobs.started(edit);
        Jobs.tapText(courses, "青少年体能课");
        // Picking the training-class course shows an empty roster out of its 12 places.
        Jobs.waitForText(edit, "0/12");
        Jobs.tap(edit, R.id.rl_class);
        Activity classes = Jobs.started(edit);
        Jobs.tapText(classes, "青少年体能 春季班");
        Jobs.waitForText(edit, "青少年体能 春季班");
        // The teaching plan is chosen in two levels on the form itself, first a plan and then one
        // of its lessons; the form shows both joined by '·'.
        Jobs.tap(edit, R.id.r1_teaching_plan);
        Jobs.tapText(edit, "青少年体能进阶教案");
        Jobs.tapText(edit, "第2课 力量基础(3)");
        Jobs.waitForText(edit, "青少年体能进阶教案·第2课 力量基础");

        Jobs.tap(edit, R.id.tv_add_trainee);
        // The picker is taken up with opened rather than Jobs.started, so its extras reach it
        // through a parcel, as they would on a device.
        Activity picker = opened(edit);
        // Each trainee is picked by tapping the lessons-left text of the card row; tapInRow climbs
        // to the clickable ancestor that takes the tap.
        tapInRow(picker, "王小雨", "剩余次数：16次");
        tapInRow(picker, "高翔", "剩余次数：19次");
        // The confirm label carries the count picked out of the 12 places.
        Jobs.tapText(picker, "确认添加（2/12）");
        Jobs.waitForText(edit, "2/12");
        waitForRow(edit, "高翔");

        LocalDate day = LocalDate.now().plusDays(3);
        // The date row opens the date picker that pickDate answers.
        Jobs.tap(edit, R.id.rl_date);
        pickDate(day);
        Jobs.tap(edit, R.id.rl_room);
        Activity rooms = Jobs.started(edit);
        tapRowChild(rooms, "瑜伽室", R.id.v_select);
        Jobs.waitForText(edit, "瑜伽室");
        // The reminder is set on the form, so the later edit has a reminder to keep.
        Jobs.tap(edit, R.id.rl_remind_time);
        Jobs.tapText(edit, "课程开始时");
        Jobs.type(edit, R.id.edt_comment, "第一次力量课");
        Jobs.tap(edit, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("添加成功");

        tapDay(day);
        // The booked count, 2 of 12, is part of the row text that openRow looks for.
        Activity detail = openRow(index, "青少年体能课 2/12");
        assertEquals(StudioScheduleDetailActivity.class, detail.getClass());
        Jobs.waitForText(detail, "青少年体能进阶教案·第2课 力量基础");
        Jobs.waitForText(detail, "第一次力量课");
        Jobs.waitForText(detail, "青少年体能 春季班");
        Jobs.waitForText(detail, "瑜伽室");
        waitForRow(detail, "高翔");

        // editing only the note keeps the reminder
        String reminder = text(detail, R.id.tv_remind_time);
        // The reminder must be on before the edit, otherwise keeping it would prove nothing; '不提醒'
        // is the off choice, as pickReminder's first one.
        assertTrue(reminder, !reminder.isEmpty() && !reminder.equals("不提醒"));
        menu(detail, R.id.edit_schedule);
        // The edit screen is reached through the detail's options menu and taken up with opened,
        // so it works on its own parcelled copy of the course.
        Activity change = opened(detail);
        Jobs.type(change, R.id.edt_comment, "第一次力量课，带跳绳");
        Jobs.tap(change, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(change::isFinishing));
        Jobs.waitForText(detail, "第一次力量课，带跳绳");
        assertEquals(reminder, text(detail, R.id.tv_remind_time));
    }

    @Test
    public void manageTrainingClassCourse() throws Exception {
        Activity index = openSchedule();
        Activity detail = openRow(index, "青少年体能课 3/12");
        assertEquals(StudioScheduleDetailActivity.class, detail.getClass());
        // '待上课' confirms that the seeded course has not started yet.
        Jobs.waitForText(detail, "待上课");
        // the trainee is found by name and cancelled; the others stay
        Jobs.type(detail, R.id.edt_search, "周杰");
        tapRowChild(detail, "周杰", R.id.iv_delete);
        MembersTest.confirmDialog();
        // Cancelling one trainee drops the count from 3 to 2 of 12.
        Jobs.waitForText(detail, "2/12");
        assertToast("删除成功");
        // Clearing the search brings the whole roster back, so the remaining rows can be checked.
        Jobs.type(detail, R.id.edt_search, "");
        waitForRow(detail, "高翔");
        // Passes when the cancelled trainee's row is gone and another trainee's row is still
        // there; Screen.describe supplies the failure message.
        assertTrue(Screen.describe(detail), ScheduleTest.row(detail, "周杰") == null && ScheduleTest.row(detail, "王小雨") != null);

        // One trainee's status box is ticked, then the bottom bar's confirm signs the ticked
        // trainees after a dialog.
        tapRowChild(detail, "王小雨", R.id.v_check_status);
        Jobs.tap(detail, R.id.ll_confirm);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(detail, "王小雨")).contains("已完成")));
        assertToast("签课成功");
        assertTrue(Screen.texts(waitForRow(detail, "高翔")).contains("已预约"));

        // 高翔 signs by scanning the course's sign code on his phone
        Jobs.tap(detail, R.id.ll_qr_code);
        Activity qr = Jobs.started(detail);
        assertEquals(QrCodeSignCourseActivity.class, qr.getClass());
        assertTrue(Jobs.waitFor(() -> !text(qr, R.id.tv_code).isEmpty()));
        // The code read from the QR screen is posted with traineeId 3012.
        traineeScans(text(qr, R.id.tv_code), 3012);
        // Closing the QR screen returns to the detail, which must show the scanned trainee as
        // done.
        Jobs.tap(qr, R.id.iv_delete);
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(detail, "高翔")).contains("已完成")));
        // the schedule's row counts the booked trainees
        waitForRow(index, "青少年体能课 2/12");
    }

    @Test
    public void trainerChecksInWhereTheDeviceIs() {
        Activity index = openSchedule();
        Activity detail = openRow(index, "青少年体能课 3/12");
        Jobs.waitForText(detail, "待上课");
        // Permissions and the network provider are switched on before the sign tap, so the app can
        // ask for a fix.
        locationOn();
        Jobs.tap(detail, R.id.tv_trainer_sign);
        // the device finds itself a few metres from the center
        double[] fix = deviceFix(120.2107, 30.2086);
        // The fix is moved 0.0002° of longitude east; at latitude 30.21 a degree of longitude is
        // about 111,320 m × cos 30.21° ≈ 96,200 m, so the shift is about 19 m, and the test
        // expects that still to be accepted.
        locate(fix[0] + 0.0002, fix[1]);
        // Success shows in the sign button's own text changing to '已签到'.
        assertTrue(Jobs.waitFor(() -> "已签到".equals(text(detail, R.id.tv_trainer_sign))));
        assertToast("签到成功");
    }

    @Test
    public void teachFromCoursePlan() throws Exception {
        Activity index = openSchedule();
        Activity detail = openRow(index, "青少年体能课 3/12");
        Jobs.waitForText(detail, "青少年体能进阶教案·第1课 敏捷与协调");
        Jobs.tap(detail, R.id.r1_teaching_plan);
        Activity plan = opened(detail);
        assertEquals(CoursePlanStartActivity.class, plan.getClass());
        Jobs.waitForText(plan, "时长：90分钟　　教案：第1课 敏捷与协调");
        Jobs.waitForText(plan, "敏捷梯训练");
        Jobs.tap(plan, R.id.tv_start);
        // Starting the plan opens the training screen, taken up with opened.
        Activity lesson = opened(plan);
        assertEquals(CoursePlanTrainingActivity.class, lesson.getClass());
        // the app's timer ticks: the lesson shows how long it has run
        Jobs.waitForText(lesson, "上课中\n00:0");

        // a photo taken in the lesson goes to the file storage and into the lesson's records
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add-record tile opens the camera screen.
        Jobs.tap(lesson, R.id.rl_add_recoding);
        Activity camera = opened(lesson);
        assertEquals(VideoAndPhotoActivity.class, camera.getClass());
        // capture hands a bitmap to the camera view's listener as if the shutter fired; the upload
        // that follows finishes the camera screen.
        capture(camera);
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(), Jobs.waitFor(camera::isFinishing));
        // The first stored file is the photo, the only upload made in this test so far.
        String photo = server.storedFiles().get(0);
        Jobs.tap(lesson, R.id.rl_recoding);
        Activity records = opened(lesson);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // the new photo comes first, before the record seeded earlier in the lesson (no photo of its own)
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2
                && photo.equals(((CoursePlanRecordAdapter) list.getAdapter()).getItem(0).getfUrl())
                && ((CoursePlanRecordAdapter) list.getAdapter()).getItem(1).getfUrl().isEmpty()));
        // Closing the record list returns to the lesson for the next capture.
        records.finish();
        // and a video recorded in the lesson, with its first frame as its picture
        Jobs.tap(lesson, R.id.rl_add_recoding);
        Activity recorder = opened(lesson);
        // record writes a clip into the cache, registers its first frame with the media-metadata
        // shadow and hands both to the listener; the returned bytes are later compared with what
        // the player downloads.
        byte[] clip = record(recorder);
        assertTrue("no upload; toast: " + ShadowToast.getTextOfLatestToast(), Jobs.waitFor(recorder::isFinishing));

        // Tapping the status ends the lesson after a confirm dialog and opens the summary.
        Jobs.tap(lesson, R.id.tv_status);
        MembersTest.confirmDialog();
        Activity summary = opened(lesson);
        assertEquals(CoursePlanSummaryActivity.class, summary.getClass());
        Jobs.waitForText(summary, "课程小结");
        // the comment's add tile opens the lesson's album, where the trainer picks the photo taken for the comment
        tapRowChild(summary, "添加照片", R.id.rl_add);
        Activity album = opened(summary);
        assertEquals(CoursePlanRecordListActivity.class, album.getClass());
        RecyclerView shots = album.findViewById(R.id.recyclerview);
        // the album's add slot comes first, then the video and the photo; the trainer picks both, and each shows it is picked
        assertTrue(Jobs.waitFor(() -> shots.getAdapter().getItemCount() == 4
                && photo.equals(((CoursePlanRecordAdapter) shots.getAdapter()).getItem(2).getfUrl())));
        // The video is item 1. Its address must end in .mp4 and be among the server's stored
        // files, so it is the upload above.
        String video = ((CoursePlanRecordAdapter) shots.getAdapter()).getItem(1).getvUrl();
        assertTrue(video, video.endsWith(".mp4") && server.storedFiles().contains(video));
        // layOut makes the RecyclerView bind and place its holders; before that,
        // findViewHolderForAdapterPosition can return null.
        ScheduleTest.layOut(shots);
        Jobs.tap(shots.findViewHolderForAdapterPosition(2).itemView);
        Jobs.tap(shots.findViewHolderForAdapterPosition(1).itemView);
        // Laid out again after the taps, so the rebound holders show the selection marks.
        ScheduleTest.layOut(shots);
        for (int i = 1; i <= 2; i++) {
            // Both picked tiles, at positions 1 and 2, must show the checked art.
            assertMark(shots.findViewHolderForAdapterPosition(i).itemView, R.id.iv_select, R.mipmap.ic_check_true_3);
        }
        // The video tile also carries the play mark.
        assertMark(shots.findViewHolderForAdapterPosition(1).itemView, R.id.iv_play, R.mipmap.ic_video);
        Jobs.tap(album, R.id.tv_confirm);
        RecyclerView grid = summary.findViewById(R.id.rv_photo);
        // The summary grid then holds the add tile at 0, the photo at 1 and the video at 2, three
        // items in all.
        assertTrue(Jobs.waitFor(() -> grid.getAdapter().getItemCount() == 3
                && photo.equals(((PhotoAdapter) grid.getAdapter()).getItem(1).getfUrl())
                && video.equals(((PhotoAdapter) grid.getAdapter()).getItem(2).getvUrl())));
        // the add tile and the picked tiles are one size, the picture filling each
        ScheduleTest.layOut(grid);
        // The add tile's inner rl_add height is the reference size for every tile and for its
        // picture.
        int tile = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_add).getHeight();
        for (int i = 0; i < 3; i++) {
            View shot = grid.findViewHolderForAdapterPosition(i).itemView;
            // The tile's height and its picture's height are joined into one string, so a single
            // assertion reports both.
            assertEquals("tile " + i, tile + " " + tile, shot.getHeight() + " " + shot.findViewById(R.id.riv_photo).getHeight());
        }
        // the video's picture plays it from the address the stand-in signs for the stored file
        View played = grid.findViewHolderForAdapterPosition(2).itemView;
        assertMark(played, R.id.iv_play, R.mipmap.ic_video);
        Jobs.tap(played.findViewById(R.id.riv_photo));
        // plays takes up the player this tap started, checks the signed address and compares the
        // bytes it serves with the recorded clip.
        Activity player = plays(server, summary, video, clip);
        player.finish();
        // The common-comment button opens a list of stock comments; tapping one fills the comment
        // box.
        Jobs.tap(summary, R.id.tv_common_comment);
        Activity ready = Jobs.started(summary);
        Jobs.tapText(ready, "今天表现很棒，动作完成度高");
        assertEquals("今天表现很棒，动作完成度高", text(summary, R.id.edt_content));
        // the strip shows the lesson's trainees side by side, the one the form is for marked
        RecyclerView strip = summary.findViewById(R.id.rv_trainee);
        View first = strip.getChildAt(0), second = strip.getChildAt(1);
        // The second trainee's tile must be at least partly on screen, level with the first and to
        // its right, so the strip runs horizontally.
        assertTrue(Screen.describe(summary), second != null && second.getGlobalVisibleRect(new Rect())
                && first.getTop() == second.getTop() && first.getRight() <= second.getLeft());
        assertMark(first, R.id.iv_arrow, R.mipmap.ic_arrow_down_3);
        Jobs.tap(summary, R.id.tv_confirm);
        // the next trainee to comment on comes up, marked; the first shows the comment given, and its own mark
        assertTrue(Jobs.waitFor(() -> text(summary, R.id.edt_content).isEmpty()));
        ScheduleTest.layOut(strip);
        // getPos is the adapter's current trainee; after the confirm it must have moved past the
        // first, at position 0.
        int next = ((CoursePlanTraineeAdapter) strip.getAdapter()).getPos();
        assertTrue(next > 0);
        assertMark(strip.findViewHolderForAdapterPosition(next).itemView, R.id.iv_arrow, R.mipmap.ic_arrow_down_3);
        assertMark(strip.findViewHolderForAdapterPosition(0).itemView, R.id.iv_check, R.mipmap.ic_check_true_3);
        // The first tile's arrow is hidden, leaving the check as its only mark.
        assertTrue(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_arrow).getVisibility() != View.VISIBLE);
        // Tapping the first trainee again brings back the comment saved for them.
        Jobs.tap(waitForRow(summary, "王小雨"));
        Jobs.waitForText(summary, "今天表现很棒，动作完成度高");
        summary.finish();

        // opened again from the course: the lesson is done and waits for the other comments
        Jobs.tap(detail, R.id.r1_teaching_plan);
        Activity again = opened(detail);
        Jobs.waitForText(again, "待评价");
        // The same tv_start button now leads to the summary instead of the training screen.
        Jobs.tap(again, R.id.tv_start);
        Activity summaryAgain = opened(again);
        Jobs.tap(waitForRow(summaryAgain, "王小雨"));
        Jobs.waitForText(summaryAgain, "今天表现很棒，动作完成度高");
    }

    @Test
    public void lessonPhotoWhoseUploadIsCancelledIsNotRecorded() throws Exception {
        Activity detail = openRow(openSchedule(), "青少年体能课 3/12");
        Jobs.waitForText(detail, "青少年体能进阶教案·第1课 敏捷与协调");
        Jobs.tap(detail, R.id.r1_teaching_plan);
        Activity plan = opened(detail);
        Jobs.waitForText(plan, "敏捷梯训练");
        Jobs.tap(plan, R.id.tv_start);
        Activity lesson = opened(plan);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Jobs.tap(lesson, R.id.rl_add_recoding);
        Activity camera = opened(lesson);
        // the trainer takes a photo and, while it uploads, closes the upload's progress dialog
        lens(camera).captureSuccess(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The upload's progress dialog is the latest one shown; cancelling it, then running the
        // main looper, lets the cancel handler post its toast.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertToast("已取消上传");
        // the upload ends, but the lesson records no photo: the camera stays open for another
        assertTrue(Jobs.waitFor(() -> !server.storedFiles().isEmpty()));
        // assertFalse passes only when waitFor reports that the camera screen did not finish.
        assertFalse("the cancelled photo was recorded", Jobs.waitFor(camera::isFinishing));
    }

    // ---- the rules the jobs rest on ------------------------------------------------------------

    @Test
    public void smallGroupBookingIsCheckedForLessonsLeftAndClashes() {
        Activity index = openSchedule();
        Activity edit = addFromMenu(index, R.id.rl_private_group_course);
        // Saving before any course is picked is refused with a toast.
        Jobs.tap(edit, R.id.btn_save);
        assertToast("请选择课程");
        Jobs.tap(edit, R.id.rl_course);
        Jobs.tapText(Jobs.started(edit), "燃脂小团课");
        Activity picker = addMembers(edit);
        // The picker shows this trainee with no lessons left out of 10.
        assertTrue(Screen.texts(waitForRow(picker, "刘思琪")).contains("0/10节"));
        // her lessons left open her contracts: none of her own has lessons left, 王小雨's 私教课 is shared with her
        tapRowChild(picker, "刘思琪", R.id.v_course_detail);
        Activity contracts = Jobs.started(picker);
        // The contracts screen lives in the trainee package and is named in full.
        assertEquals(com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity.class, contracts.getClass());
        Jobs.waitForText(contracts, "私教课 20 节 14/20节");
        contracts.finish();
        // She can still be picked alongside another trainee; the lessons-left check comes only on
        // save.
        tapRowChild(picker, "刘思琪", R.id.v_select);
        tapRowChild(picker, "王小雨", R.id.v_select);
        Jobs.tap(picker, R.id.btn_confirm);
        Jobs.waitForText(edit, "学员 2/4");
        // tomorrow 10:00 the trainer gives 孙悦 a private course (the schedule area's booking)
        pickTime(edit, LocalDate.now().plusDays(1), 10, 0);
        Jobs.tap(edit, R.id.btn_save);
        // The lessons-left check is reported before any clash, and the form stays open.
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("刘思琪剩余课时不足")));
        assertTrue(!edit.isFinishing());

        // without her the booking goes on; the clash is the trainer's to accept
        Jobs.tap(waitForRow(edit, "刘思琪").findViewById(R.id.iv_delete));
        Jobs.waitForText(edit, "学员 1/4");
        Jobs.tap(edit, R.id.btn_save);
        // The clash with the trainer's other course at that time comes as a dialog to confirm, not
        // as a refusal.
        Jobs.waitForText(edit, "该时间段与您的其他课程冲突");
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("添加成功");
        tapDay(LocalDate.now().plusDays(1));
        // The saved course appears at 10:00 with one member.
        assertTrue(Screen.texts(waitForRow(index, "燃脂小团课 1/4")).contains("10:00"));
    }

    @Test
    public void trainerSignsSmallGroupInABatchAndTheLessonIsTaken() {
        Activity index = openSchedule();
        Activity detail = openRow(index, "核心力量小团课 2/3");
        Jobs.waitForText(detail, "签课");
        Jobs.tap(detail, R.id.tv_trainee_sign);
        Jobs.tap(detail, R.id.btn_confirm);
        // Confirming with nobody picked is refused.
        assertToast("请选择会员");
        Jobs.tap(waitForRow(detail, "孙悦").findViewById(R.id.rl_item));
        // The count reads picked out of the course's booked members, 1 of 2.
        Jobs.waitForText(detail, "已选择1/2");
        Jobs.tap(detail, R.id.btn_confirm);
        assertTrue(Jobs.waitFor(detail::isFinishing));
        assertToast("签课成功");
        // The schedule row of the course turns to done once the sign is saved.
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(index, "核心力量小团课 2/3")).contains("已完成")));

        // her contract has one lesson less when the next course is booked
        Activity edit = courseForm(index, R.id.rl_private_group_course, "核心力量小团课");
        Activity picker = addMembers(edit);
        // The contract's remaining lessons are read from the picker row of the next booking.
        assertTrue(Screen.texts(waitForRow(picker, "孙悦")).contains("9/12节"));
    }

    @Test
    public void sharedContractBooksTheTraineeItIsSharedWith() {
        Activity index = openSchedule();
        Activity edit = courseForm(index, R.id.rl_private_group_course, "核心力量小团课");
        Activity picker = addMembers(edit);
        waitForRow(picker, "周杰");
        Jobs.tap(picker, R.id.ll_right);
        Activity shared = opened(picker);
        assertEquals(ScheduleGroupClassShareTraineeActivity.class, shared.getClass());
        assertTrue(Screen.texts(waitForRow(shared, "高翔")).contains("12/12节"));
        waitForRow(shared, "林欣");
        tapRowChild(shared, "高翔", R.id.v_select);
        Jobs.tap(shared, R.id.btn_confirm);
        // A pick made on the shared screen is carried back to the picker's count, 1 of 3.
        Jobs.waitForText(picker, "已选：1/3");
        Jobs.tap(picker, R.id.btn_confirm);
        Jobs.waitForText(edit, "学员 1/3");
        // Four days ahead, so the course lies on a later day when signing is tried.
        pickTime(edit, LocalDate.now().plusDays(4), 9, 0);
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));

        tapDay(LocalDate.now().plusDays(4));
        Activity detail = openRow(index, "核心力量小团课 1/3");
        waitForRow(detail, "高翔");
        // a course of a later day can't be signed yet
        Jobs.tap(detail, R.id.tv_trainee_sign);
        Jobs.tap(waitForRow(detail, "高翔").findViewById(R.id.rl_item));
        Jobs.tap(detail, R.id.btn_confirm);
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("课程尚未开始，不能签课")));
    }

    @Test
    public void cancelledSmallGroupCourseShowsCancelled() {
        Activity index = openSchedule();
        Activity detail = openRow(index, "燃脂小团课 2/4");
        Jobs.waitForText(detail, "开始上课");
        menu(detail, R.id.action_cancel);
        MembersTest.answerDialog("场地维修");
        assertTrue(Jobs.waitFor(detail::isFinishing));
        assertToast("预约已取消");
        // The row stays, with its members cleared to 0 of 4 and the cancelled mark.
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(index, "燃脂小团课 0/4")).contains("已取消")));
    }

    @Test
    public void signedTrainingCourseStaysAndAnUnsignedOneIsCancelledAndDeleted() {
        Activity index = openSchedule();
        Activity detail = openRow(index, "青少年体能课 3/12");
        tapRowChild(detail, "王小雨", R.id.v_check_status);
        Jobs.tap(detail, R.id.ll_confirm);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(detail, "王小雨")).contains("已完成")));
        // With one trainee signed, cancel and delete are both refused, each with its own toast.
        menu(detail, R.id.cancel_schedule);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("已有会员签课，不能取消课程")));
        menu(detail, R.id.delete_schedule);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("已有会员签课，不能删除课程")));
        detail.finish();

        // A course two days ahead with no one signed is cancelled first, then deleted.
        LocalDate day = LocalDate.now().plusDays(2);
        tapDay(day);
        Activity other = openRow(index, "体态矫正课 1/8");
        menu(other, R.id.cancel_schedule);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(other::isFinishing));
        assertToast("取消成功");
        assertTrue(Jobs.waitFor(() -> Screen.texts(waitForRow(index, "体态矫正课 0/8")).contains("已取消")));
        // The cancelled course is reopened from its updated row to be deleted.
        Activity cancelled = openRow(index, "体态矫正课 0/8");
        Jobs.waitForText(cancelled, "已取消");
        menu(cancelled, R.id.delete_schedule);
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(cancelled::isFinishing));
        assertToast("删除成功");
        // Once deleted, the row is gone from that day's list.
        assertTrue(Jobs.waitFor(() -> ScheduleTest.row(index, "体态矫正课 0/8") == null));
    }

    @Test
    public void trainingCourseIsEditedAndHandedToAnotherTrainer() {
        Activity index = openSchedule();
        tapDay(LocalDate.now().plusDays(2));
        Activity detail = openRow(index, "体态矫正课 1/8");
        menu(detail, R.id.edit_schedule);
        Activity edit = opened(detail);
        Jobs.waitForText(edit, "编辑课程预约");
        Jobs.tap(edit, R.id.rl_course);
        // The course itself can't be changed on the edit form; only the note is changed.
        assertToast("不可修改");
        Jobs.type(edit, R.id.edt_comment, "带瑜伽垫");
        Jobs.tap(edit, R.id.tv_confirm);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        assertToast("修改成功");
        Jobs.waitForText(detail, "带瑜伽垫");

        menu(detail, R.id.change_trainer);
        Activity trainers = opened(detail);
        Jobs.waitForText(trainers, "教练团队 共2人");
        // The trainer who already teaches the course is refused; picking the other trainer hands
        // the course over.
        Jobs.tap(waitForRow(trainers, "李文博"));
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("您已是该课程的教练")));
        Jobs.tap(waitForRow(trainers, "赵敏"));
        MembersTest.confirmDialog();
        assertTrue(Jobs.waitFor(trainers::isFinishing));
        assertToast("设置成功");
        // Handed over, the course leaves this trainer's schedule.
        assertTrue(Jobs.waitFor(() -> ScheduleTest.row(index, "体态矫正课 1/8") == null));
    }

    @Test
    public void checkInIsRefusedAwayFromTheCenterAndOnAnotherDay() {
        Activity index = openSchedule();
        Activity detail = openRow(index, "青少年体能课 3/12");
        Jobs.waitForText(detail, "待上课");
        locationOn();
        Jobs.tap(detail, R.id.tv_trainer_sign);
        // the center's own (GCJ-02) coordinates read as the device's: the app's conversion moves them away
        locate(120.2107, 30.2086);
        // The toast begins with the refusal and goes on with a distance, so only its start is
        // compared.
        assertTrue(Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("不在场馆签到范围内，距场馆约")));
        // The button keeps its plain sign label after a refusal.
        assertEquals("签到", text(detail, R.id.tv_trainer_sign));
        detail.finish();

        tapDay(LocalDate.now().plusDays(2));
        Activity later = openRow(index, "体态矫正课 1/8");
        Jobs.waitForText(later, "待上课");
        Jobs.tap(later, R.id.tv_trainer_sign);
        // On another day's course the check-in is refused because of the date.
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("只能在上课当天签到")));
    }

    @Test
    public void planLessonNeedsAPlanAndACommentText() {
        Activity index = openSchedule();
        tapDay(LocalDate.now().plusDays(2));
        Activity noPlan = openRow(index, "体态矫正课 1/8");
        // A course without a plan says so on its plan row, and tapping that row gives the same
        // text as a toast.
        Jobs.waitForText(noPlan, "无教案");
        Jobs.tap(noPlan, R.id.r1_teaching_plan);
        assertToast("无教案");
        noPlan.finish();

        // Back to today, for the course that has a plan.
        tapDay(LocalDate.now());
        Activity detail = openRow(index, "青少年体能课 3/12");
        Jobs.tap(detail, R.id.r1_teaching_plan);
        Activity plan = opened(detail);
        Jobs.tap(plan, R.id.tv_start);
        Activity lesson = opened(plan);
        Jobs.tap(lesson, R.id.tv_status);
        MembersTest.confirmDialog();
        Activity summary = opened(lesson);
        waitForRow(summary, "王小雨");
        // Confirming with an empty comment box is refused.
        Jobs.tap(summary, R.id.tv_confirm);
        assertToast("请输入评论");
    }

    @Test
    public void traineeGroupIsPickedTogether() {
        Activity index = openSchedule();
        Activity edit = courseForm(index, R.id.rl_private_group_course, "燃脂小团课");
        Activity picker = addMembers(edit);
        waitForRow(picker, "王小雨");
        Jobs.tap(picker, R.id.tv_trainee_group);
        Activity groups = opened(picker);
        // tapNear climbs from each name to the nearest ancestor holding a v_select, so the tap
        // goes to that trainee's own button inside the group row.
        tapNear(waitForRow(groups, "周末增肌组"), "王小雨", R.id.v_select);
        tapNear(waitForRow(groups, "周末增肌组"), "陈浩", R.id.v_select);
        Jobs.waitForText(groups, "已选：2/4");
        Jobs.tap(groups, R.id.btn_confirm);
        // Picks made in the group screen are carried back to the picker's count.
        Jobs.waitForText(picker, "已选：2/4");
        Jobs.tap(picker, R.id.btn_confirm);
        Jobs.waitForText(edit, "学员 2/4");
    }

    @Test
    public void trainingCardMustBeOfTheCourseAndHaveLessonsLeft() {
        Activity index = openSchedule();
        Activity edit = courseForm(index, R.id.rl_training_class, "体态矫正课");
        Jobs.tap(edit, R.id.tv_add_trainee);
        Activity picker = opened(edit);
        // 周杰 holds a card of each course: the other course's is picked
        tapInRow(picker, "周杰", "剩余次数：17次");
        Jobs.tapText(picker, "确认添加（1/8）");
        waitForRow(edit, "周杰");
        Jobs.tap(edit, R.id.rl_date);
        pickDate(LocalDate.now().plusDays(3));
        Jobs.tap(edit, R.id.tv_confirm);
        // The save check names the trainee, the card's course and the course being booked, and the
        // form stays open.
        assertTrue(Jobs.waitFor(() -> ShadowToast.showedToast("周杰的青少年体能课卡不能预约体态矫正课")));
        assertTrue(!edit.isFinishing());
        edit.finish();

        // a card with no lesson left can't be picked for the course
        Activity detail = openRow(index, "青少年体能课 3/12");
        // iv_add_trainee on the detail opens the card picker for a course that already exists.
        Jobs.tap(detail, R.id.iv_add_trainee);
        Activity roster = opened(detail);
        tapInRow(roster, "孙悦", "剩余次数：0次");
        // A card with 0 lessons is refused at the tap, and the confirm label stays at the 3
        // already booked.
        assertToast("剩余次数为0");
        Jobs.waitForText(roster, "确认添加（3/12）");
    }

    @Test
    public void smallGroupReminderTurnedOffInAnEditStaysOffWhenARoomIsPicked() {
        // Registers PhoneCalendar under the calendar authority, so the app's calendar inserts and
        // deletes land in its events set.
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity index = openSchedule();
        Activity edit = courseForm(index, R.id.rl_private_group_course, "燃脂小团课");
        Activity picker = addMembers(edit);
        tapRowChild(picker, "王小雨", R.id.v_select);
        Jobs.tap(picker, R.id.btn_confirm);
        Jobs.waitForText(edit, "学员 1/4");
        LocalDate day = LocalDate.now().plusDays(3);
        pickTime(edit, day, 9, 0);
        // Choice 4 on the reminder wheel, which the form shows as '提前15分钟'.
        pickReminder(edit, 4);
        Jobs.waitForText(edit, "提前15分钟");
        Jobs.tap(edit, R.id.btn_save);
        assertTrue(Jobs.waitFor(edit::isFinishing));
        // Saving with a reminder adds exactly one event to the phone's calendar.
        assertEquals(1, calendar.events.size());

        // the reminder is turned off, then a room is picked: the phone's calendar entry goes
        tapDay(day);
        Activity detail = openRow(index, "燃脂小团课 1/4");
        menu(detail, R.id.action_edit);
        Activity change = opened(detail);
        turnReminderOffAndPickRoom(change, "瑜伽室");
        // The event is deleted; the set's contents serve as the failure message.
        assertTrue(calendar.events.toString(), calendar.events.isEmpty());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Picks the reminder's n-th choice (1 不提醒, 2 日程开始时, ...) on a course form. */
    static void pickReminder(Activity edit, int n) {
        Jobs.tap(edit, R.id.rl_advance_min);
        // Screen.dialog is the dialog now showing; null means the tap opened none.
        Dialog dialog = Screen.dialog();
        assertNotNull("no picker", dialog);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(n);
        // The wheel's value goes to the form on the dialog's confirm tap.
        Jobs.tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** On a course form: 不提醒, then a room, then 保存. */
    static void turnReminderOffAndPickRoom(Activity change, String room) {
        // Choice 1 turns the reminder off before the room is picked, the order the calendar test
        // checks.
        pickReminder(change, 1);
        Jobs.waitForText(change, "不提醒");
        Jobs.tap(change, R.id.rl_room);
        tapRowChild(Jobs.started(change), room, R.id.v_select);
        Jobs.waitForText(change, room);
        Jobs.tap(change, R.id.btn_save);
        assertTrue(Jobs.waitFor(change::isFinishing));
    }

    /** The phone's calendar: it numbers what the app adds and keeps the events until the app deletes them. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * URIs of events inserted and not yet deleted; the tests read it directly.
         */
        final Set<Uri> events = new HashSet<>();
        /**
         * The last id handed out. Ids start at 1, and each insert takes the next one, whether it
         * is an event or not.
         */
        private long next;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * An update counts only for a known event; nothing is stored.
         */
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return events.contains(uri) ? 1 : 0; }
        /**
         * A delete counts once per event URI, and a second delete of the same URI gives 0.
         */
        @Override public int delete(Uri uri, String where, String[] args) { return events.remove(uri) ? 1 : 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The query is cleared before the id is appended, so an event added through a URI with
            // query parameters can later be deleted by its plain URI.
            Uri added = ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), ++next);
            // Only inserts into the events table are kept; inserts elsewhere, such as reminders,
            // still get an id but are not tracked.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) events.add(added);
            return added;
        }
    }

    private Activity openSchedule() {
        // Jobs.signIn gives the signed-in index screen; rl_schedule switches to the schedule, and
        // a seeded name marks its list as loaded.
        Activity index = Jobs.signIn(server);
        Jobs.tap(index, R.id.rl_schedule);
        Jobs.waitForText(index, "陈浩");
        return index;
    }

    /** Taps the schedule's row that shows this text; the course's screen it opens. */
    private static Activity openRow(Activity index, String text) {
        // waitForRow holds until the row is listed, so the tap lands on loaded data.
        Jobs.tap(waitForRow(index, text));
        return opened(index);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the trainee's phone does with a course's code it scans: the stand-in's /stub/trainee/classScan route. */
    private void traineeScans(String code, long traineeId) throws Exception {
        // Posts the JSON body with code and traineeId to the server's trainee scan route; the test
        // treats status 0 in the answer as success.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/stub/trainee/classScan").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"code\":\"" + code + "\",\"traineeId\":" + traineeId + "}").getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"status\":0"));
    }

    /** Taps a day on the schedule's month calendar (turning to the next month first when the day is in it). */
    private static void tapDay(LocalDate day) {
        // what the schedule is still loading (a save's refresh) lands first
        assertTrue(Jobs.waitFor(ScheduleTest::networkIdle));
        // The fragment's static instance gives access to its month calendar and month label.
        ScheduleTest.tapDay(ScheduleFragment.instance.getView().findViewById(R.id.calendarView), ScheduleFragment.instance.tv_month, day);
        RecyclerView list = ScheduleFragment.instance.getView().findViewById(R.id.rv);
        // Waits until every row in the list is of that day, so rows of the previous day are not
        // mistaken for it; an empty list also passes, as allMatch on no items is true.
        assertTrue(Jobs.waitFor(() -> ((ScheduleAdapter) list.getAdapter()).getData().stream()
                .allMatch(item -> day.toString().equals(item.getDate2()))));
    }

    /** The form of the schedule's menu row (a small-group or a training-class course) with this course picked. */
    private static Activity courseForm(Activity index, int rowId, String course) {
        // The menu row picks the kind of form; the course list it starts is answered by tapping
        // the course's name.
        Activity edit = addFromMenu(index, rowId);
        Jobs.tap(edit, R.id.rl_course);
        Jobs.tapText(Jobs.started(edit), course);
        return edit;
    }

    /** Taps 添加会员 among the small-group course's members; the member picker it opens. */
    private static Activity addMembers(Activity edit) {
        // The add entry is a tile in the member list; its text is found, and the tap goes to the
        // riv view that shares its parent.
        View add = Jobs.find(edit.findViewById(R.id.rv_member), "添加会员");
        assertNotNull(Screen.describe(edit), add);
        Jobs.tap(((View) add.getParent()).findViewById(R.id.riv));
        return opened(edit);
    }

    /**
     * Waits for the activity to start another one and starts it with its extras parcelled, as Android hands
     * them over (a list passed in the extras is the new screen's own copy, not the caller's).
     */
    @SuppressWarnings("unchecked")
    private static Activity opened(Activity from) {
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast(),
                Jobs.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        // getNextStartedActivity removes the intent it returns, so each start is taken up once and
        // a later call sees the next one.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; otherwise createFromParcel would start at the end
        // of what was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            // The class named by the copied intent is built with that intent and run through
            // setup, covering create, start and resume.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(copy.getComponent().getClassName()), copy)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screen opened the player, which plays the stored video from the address that the stand-in signs for it
     * (signedUrl -> 200): that address gives the clip, and the picture has the screen under the title bar, the controller over
     * its bottom. Answers the player.
     */
    static Activity plays(StubServer server, Activity from, String video, byte[] clip) throws Exception {
        Activity player = opened(from);
        assertEquals(VideoPlayActivity.class, player.getClass());
        Jobs.waitForText(player, "视频播放");
        String address = playing(player);
        // The signed address is the video's address followed by Expires and Signature query
        // parameters.
        assertTrue(address, address.startsWith(video + "?Expires=") && address.contains("&Signature="));
        // Downloads from the address and compares the bytes with the recorded clip.
        assertArrayEquals(clip, new URL(address).openStream().readAllBytes());
        // The server log must show a signedUrl request that succeeded.
        assertTrue(server.log().stream().anyMatch(line -> line.matches("GET /api/fitnessCenter/common/\\d+/signedUrl -> 200 成功")));
        // the picture fills most of the screen under the title bar; the controller bar lies over its bottom
        Rect title = new Rect(), holder = new Rect(), picture = new Rect(), bar = new Rect();
        player.findViewById(R.id.titleBar).getGlobalVisibleRect(title);
        player.findViewById(R.id.view_holder).getGlobalVisibleRect(holder);
        ((View) ReflectionHelpers.getField(player, "mVV")).getGlobalVisibleRect(picture);
        player.findViewById(R.id.media_controller_bar).getGlobalVisibleRect(bar);
        // The holder must start at or below the title's bottom, match the picture, and take more
        // than half the window's height; the bar shares the holder's bottom edge and is shorter
        // than it.
        assertTrue("title " + title + " picture " + holder + " " + picture + " bar " + bar, holder.top >= title.bottom
                && picture.equals(holder) && holder.height() > player.getWindow().getDecorView().getHeight() / 2
                && bar.bottom == holder.bottom && bar.top > holder.top && bar.height() < holder.height());
        Jobs.reach(player.findViewById(R.id.btn_play));
        return player;
    }

    /** What the player plays (an address or a file), once its video view is there. */
    static String playing(Activity player) {
        assertTrue(Jobs.waitFor(() -> ReflectionHelpers.getField(player, "mVV") != null));
        // mVideoPath on the video view is the address or file path that the player set.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mVV"), "mVideoPath");
    }

    /** The device's location (WGS-84) whose GCJ-02 coordinates, as the app sends them, are these. */
    private static double[] deviceFix(double lng, double lat) {
        // Fixed-point search: each round converts the guess and moves it by the gap between target
        // and result. If a guess converts to 0.004° east of the target, the next guess moves
        // 0.004° west; five rounds are run.
        double[] wgs = {lng, lat};
        for (int i = 0; i < 5; i++) {
            double[] gcj = CoordinateUtils.wgs84ToGcj02(wgs[0], wgs[1]);
            wgs = new double[]{wgs[0] + lng - gcj[0], wgs[1] + lat - gcj[1]};
        }
        return wgs;
    }

    /** The camera takes a picture, as the device would hand it to the app's camera view. */
    private static void capture(Activity camera) throws ReflectiveOperationException {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid 40×30 bitmap is all the upload needs; idleMainLooper then runs what the listener
        // posted.
        picture.eraseColor(Color.rgb(30, 140, 90));
        lens(camera).captureSuccess(picture);
        ShadowLooper.idleMainLooper();
    }

    /** The camera records a clip into a file, as the device would hand it (and its first frame) to the app's camera view; the clip's bytes. */
    private static byte[] record(Activity camera) throws Exception {
        File file = new File(camera.getCacheDir(), "lesson.mp4");
        // 100 copies of a 41-character ASCII sentence give a clip of 4,100 bytes.
        byte[] clip = "a clip the camera recorded in the lesson ".repeat(100).getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), clip);
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 90, 40));
        // The media-metadata shadow serves this frame for time 0 of the file.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, frame);
        lens(camera).recordSuccess(file.getPath(), frame);
        ShadowLooper.idleMainLooper();
        return clip;
    }

    /** What the app's camera view tells of what it took. */
    private static JCameraListener lens(Activity camera) throws ReflectiveOperationException {
        // The camera view keeps its listener in a private field; reflection lets the test call the
        // app's own capture and record callbacks directly.
        Field listener = JCameraView.class.getDeclaredField("mJCameraListener");
        listener.setAccessible(true);
        return (JCameraListener) listener.get(camera.findViewById(R.id.jcameraview));
    }

    /** The phone's location is on (its network provider) and the trainer lets the app use it. */
    private static void locationOn() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled because locate reports its fixes through that provider.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The device's network location provider reports a fix, as a phone's would. */
    private static void locate(double lng, double lat) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered with the manager; idleMainLooper
        // runs their callbacks.
        Shadows.shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /** Taps what shows this text (or the part of the row that holds it and takes the tap) in the list row that shows rowText. */
    private static void tapInRow(Activity activity, String rowText, String text) {
        View view = Jobs.find(waitForRow(activity, rowText), text);
        assertNotNull(text + " not in the row of " + rowText, view);
        // Climbs from the text to its first clickable ancestor, which gets the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Jobs.tap(view);
    }

    /** The mark of this id shows on the tile, 10dp or more each way, with the app's art for it. */
    static void assertMark(View tile, int id, int art) {
        ImageView mark = tile.findViewById(id);
        // isShown requires the mark and all of its ancestors to be visible.
        assertTrue(mark.isShown() && mark.getDrawable() != null);
        Jobs.reach(mark);
        // getCreatedFromResId gives the drawable resource the mark was loaded from, compared with
        // the expected art.
        assertEquals(art, Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** Taps the view of this id nearest to the text shown under the root (a nested row's own button). */
    private static void tapNear(View root, String text, int id) {
        View view = Jobs.find(root, text);
        assertNotNull(text + " not shown", view);
        // Climbs from the text until an ancestor contains a view of this id, then taps the first
        // such view found under it.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        Jobs.tap(view.findViewById(id));
    }
}
