package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.find;
import static com.tortelin.trainer.Jobs.shows;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.tapText;
import static com.tortelin.trainer.Jobs.waitFor;
import static com.tortelin.trainer.Jobs.waitForText;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkMaterialAdapter;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.ui.fragment.ScheduleFragment;
import com.tortelin.trainer.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramCreateActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramTemplateActivity;
import com.tortelin.trainer.ui.trainee.plan.TrainingHistoryActivity;
import com.tortelin.trainer.ui.trainee.plan.training.ExecutiveActionListActivity2;
import com.tortelin.trainer.ui.trainee.plan.training.FeedbackActivity;
import com.tortelin.trainer.ui.trainingTrainer.ClassDetailActivity;
import com.tortelin.trainer.ui.trainingTrainer.ClassListActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.AddHomeworkActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.AddHomeworkCommentActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.HomeworkCommentListActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.HomeworkDetailActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.HomeworkTraineeDetailActivity;
import com.tortelin.trainer.ui.trainee.plan.WorkoutActivity;
import com.tortelin.trainer.ui.worktop.template.ActionCustomActivity;
import com.tortelin.trainer.ui.worktop.template.ActionListActivity;
import com.tortelin.trainer.ui.worktop.template.ShareActionActivity;
import com.tortelin.trainer.ui.worktop.template.TemplateProgramListActivity;
import com.tortelin.trainer.widget.CustomToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import javax.imageio.ImageIO;

import vn.tungdx.mediapicker.activities.MediaPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Programs, workouts, the action library and training classes, driven through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
    private StubServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Follows the activity to the screen it started, as Jobs.started does, keeping it to close after the test. */
    @SuppressWarnings("unchecked")
    private Activity open(Activity from) {
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast() + "\n" + Screen.describe(from),
                waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the screen (Back) and returns to the one under it, which resumes. */
    private void back(Activity child, Activity parent) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == child && !child.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == parent) {
                c.pause().resume();
            }
        }
        Jobs.pause(50);
    }

    /** The Mine tab's row: the screen it opens. */
    private Activity mine(Activity index, int row) {
        tap(index, R.id.rl_mine);
        tap(index, row);
        return open(index);
    }

    /** Types into the open input dialog and confirms it. */
    private static void answer(String text) {
        Dialog d = Screen.dialog();
        assertNotNull("no dialog", d);
        ((EditText) d.findViewById(R.id.edt_content)).setText(text);
        tap(d.findViewById(R.id.tv_confirm));
    }

    /** Taps the row of a ListView that shows the text (a ListView's rows take their taps through it). */
    private static void tapItem(Activity a, String text) {
        see(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        Jobs.pause(350);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the open picker dialog. */
    private static void choose(String item) {
        Dialog d = Screen.dialog();
        assertNotNull("no dialog", d);
        View v = find(d.getWindow().getDecorView(), item);
        assertNotNull("no \"" + item + "\" in the dialog", v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the cell of the action's row, types the value into the dialog it opens and waits for the screen to show it as it reads. */
    private static void setCell(Activity a, String action, int cell, String value, String shown) {
        tap(inRow(a, action, cell));
        answer(value);
        waitForText(a, shown);
    }

    /** The view with this id in the list row that shows the text. */
    private static View inRow(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\"\n" + Screen.describe(a), v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The drag handle of the list row that shows the text is on the screen, big enough for a finger, with an image. */
    private static void handleShows(Activity a, String text) {
        ImageView handle = (ImageView) inRow(a, text, R.id.iv_drag);
        Jobs.reach(handle);
        assertNotNull(handle.getDrawable());
    }

    /** Waits until the screen shows the text, scrolling its lists to it as a person would. */
    private static void see(Activity a, String text) {
        assertTrue("\"" + text + "\" not shown; toast: " + ShadowToast.getTextOfLatestToast() + "\n" + Screen.describe(a),
                waitFor(() -> scrollTo(a.getWindow().getDecorView(), text)));
    }

    private static boolean scrollTo(View root, String text) {
        if (find(root, text) != null) {
            return true;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                layOut(list);
                if (find(root, text) != null) {
                    return true;
                }
            }
        } else if (root instanceof AbsListView && ((AbsListView) root).getAdapter() != null) {
            AbsListView list = (AbsListView) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                list.setSelection(i);
                layOut(list);
                if (find(root, text) != null) {
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layOut(View v) {
        ShadowLooper.idleMainLooper();
        ScheduleTest.layOut(v);
    }

    private static void toast(String text) {
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- a trainee's program, the live workout and the training history, from the hub

    /** The popup menu that the screen's title bar button opened. */
    private static View popup(int row) {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no menu", pop != null && pop.isShowing());
        return pop.getContentView().findViewById(row);
    }

    /** The hub's 锻炼方案: the trainee's program (or, without one, the screen that makes it). */
    private Activity program(Activity index, String trainee) {
        Activity hub = MembersTest.openHub(index, trainee);
        see(hub, "锻炼方案");
        tapText(hub, "锻炼方案");
        return open(hub);
    }

    /** 陈浩's workout 肩部与核心 (哑铃推举 and 平板支撑), opened from his program. */
    private Activity shoulderWorkout(Activity index) {
        Activity program = program(index, "陈浩");
        see(program, "肩部与核心");
        tapText(program, "肩部与核心");
        Activity workout = open(program);
        waitForText(workout, "哑铃推举");
        return workout;
    }

    /** Finishes a live run with a feeling and advice on its feedback screen, then goes back to index. */
    private void finishLiveRun(Activity live, int feeling, String advice, Activity index) {
        tap(live, R.id.btn_bottom);
        Activity feedback = open(live);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        tap(feedback, feeling);
        Jobs.type(feedback, R.id.edt_feedback, advice);
        tap(feedback, R.id.btn_finish);
        assertTrue(waitFor(feedback::isFinishing));
        back(feedback, index);
    }

    /** 陈浩's training history, opened from his hub. */
    private Activity trainingHistory(Activity index) {
        Activity hub = MembersTest.openHub(index, "陈浩");
        see(hub, "训练记录");
        tapText(hub, "训练记录");
        return open(hub);
    }

    @Test
    public void traineeProgramWorkoutsAndTemplate() {
        Activity index = Jobs.signIn(server);
        Activity program = program(index, "陈浩");
        assertEquals(ProgramActivity.class, program.getClass());
        waitForText(program, "增肌计划 第二阶段");
        see(program, "胸背日");
        handleShows(program, "胸背日");
        see(program, "肩部与核心");

        // the completed 胸背日 keeps its actions' units: its row's unit cell refuses, offering none
        tapText(program, "胸背日");
        Activity done = open(program);
        waitForText(done, "杠铃卧推");
        tap(inRow(done, "杠铃卧推", R.id.rl_toggle));
        tap(inRow(done, "杠铃卧推", R.id.rl_unit));
        toast("已完成的训练不能修改");
        assertNull(Screen.dialog());
        back(done, program);

        // a workout added, with an action from the library
        see(program, "添加训练");
        tapText(program, "添加训练");
        Activity workout = open(program);
        waitForText(workout, "训练4");
        tapText(workout, "添加动作");
        Activity library = open(workout);
        waitForText(library, "杠铃卧推");
        Jobs.type(library, R.id.edt_search, "引体");
        see(library, "引体向上");
        tapText(library, "引体向上");
        tap(library, R.id.btn_bottom);
        waitForText(workout, "引体向上");
        handleShows(workout, "引体向上");
        // its row comes folded; its name row unfolds its cells, folds them and unfolds them again
        assertEquals(View.GONE, inRow(workout, "引体向上", R.id.ll_set_action).getVisibility());
        assertFalse(shows(workout, "动作组数"));
        tap(inRow(workout, "引体向上", R.id.rl_toggle));
        see(workout, "动作组数");
        tap(inRow(workout, "引体向上", R.id.rl_toggle));
        assertEquals(View.GONE, inRow(workout, "引体向上", R.id.ll_set_action).getVisibility());
        tap(inRow(workout, "引体向上", R.id.rl_toggle));
        // its groups, count per group, rest and unit set on its row (4 groups of 8 次, 90秒 rest); the row saved stays open
        setCell(workout, "引体向上", R.id.rl_group, "5", "5组");
        assertEquals(View.VISIBLE, inRow(workout, "引体向上", R.id.ll_set_action).getVisibility());
        setCell(workout, "引体向上", R.id.rl_action_number, "12", "12次");
        setCell(workout, "引体向上", R.id.rl_slot, "75", "75秒");
        tap(inRow(workout, "引体向上", R.id.rl_unit));
        choose("秒");
        waitForText(workout, "12秒");
        // 复制 adds a second, open 引体向上; 删除 on the first reloads the list, its rows folded and the arrow on top turned back down
        tap(inRow(workout, "引体向上", R.id.rl_copy));
        assertTrue(waitFor(() -> ((RecyclerView) workout.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3));
        tap(inRow(workout, "引体向上", R.id.rl_delete));
        assertTrue(waitFor(() -> inRow(workout, "引体向上", R.id.ll_set_action).getVisibility() == View.GONE));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the arrow's turns take 300 ms
        assertEquals(0f, inRow(workout, "引体向上", R.id.iv_arrow).getRotation(), 0f);
        back(workout, program);
        see(program, "训练4");

        // saved as a template, it is among Mine › 计划模板
        tap(program, R.id.ll_right);
        tap(popup(R.id.rl_save_as_template));
        toast("已保存为模板");
        // the added workout deleted from the program (the template keeps it)
        tap(inRow(program, "训练4", R.id.rl_delete));
        assertTrue(waitFor(() -> !shows(program, "训练4")));

        // a new program from a template; the old one goes to the history
        tap(program, R.id.ll_right);
        tap(popup(R.id.rl_import_template));
        Activity create = open(program);
        assertEquals(ProgramCreateActivity.class, create.getClass());
        tap(create, R.id.btn_choose_template);
        Activity templates = open(create);
        see(templates, "增肌计划 第二阶段");
        see(templates, "新手全身训练");
        tapText(templates, "新手全身训练");
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        Activity fresh = open(templates);
        waitForText(fresh, "新手全身训练");
        see(fresh, "下肢与核心");

        back(fresh, index);
        Activity again = program(index, "陈浩");
        waitForText(again, "新手全身训练");
        tap(again, R.id.ll_right);
        tap(popup(R.id.rl_import_template));
        Activity create2 = open(again);
        tap(create2, R.id.btn_choose_history);
        Activity history = open(create2);
        see(history, "增肌计划 第二阶段");
        see(history, "增肌计划 第一阶段");
        see(history, "入门适应计划");

        // the template saved from the program holds the workout added to it
        back(history, index);
        Activity mine = mine(index, R.id.rl_plan_template);
        see(mine, "增肌计划 第二阶段");
        tapText(mine, "增肌计划 第二阶段");
        Activity template = open(mine);
        see(template, "训练4");
    }

    @Test
    public void traineeWithoutProgramTakesOneFromHisHistory() {
        Activity index = Jobs.signIn(server);
        Activity create = program(index, "周杰");
        assertEquals(ProgramCreateActivity.class, create.getClass());
        tap(create, R.id.btn_choose_history);
        Activity history = open(create);
        see(history, "核心稳定计划");
        see(history, "减脂计划 一月");
        tap(inRow(history, "减脂计划 一月", R.id.rl_item));
        Activity program = open(history);
        waitForText(program, "减脂计划 一月");
        see(program, "循环燃脂");

        // the hub opened again goes straight to it
        back(program, index);
        Activity again = program(index, "周杰");
        assertEquals(ProgramActivity.class, again.getClass());
        waitForText(again, "减脂计划 一月");
    }

    @Test
    public void privateCourseDetailCreatesANewProgram() {
        Activity index = Jobs.signIn(server);
        tap(index, R.id.rl_schedule);
        View day = ScheduleFragment.instance.getView();
        assertTrue(waitFor(() -> scrollTo(day, "刘思琪")));
        View row = find(day, "刘思琪");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity course = open(index);
        assertEquals(ScheduleDetailActivity.class, course.getClass());
        // loaded: she has no program yet
        assertTrue(waitFor(() -> course.findViewById(R.id.ll_program).getVisibility() == View.GONE));
        tapText(course, "添加训练计划");
        Activity create = open(course);
        assertEquals(ProgramCreateActivity.class, create.getClass());
        tapText(create, "创建新计划");
        Activity created = open(create);
        assertEquals(ProgramActivity.class, created.getClass());
        see(created, "添加训练");
        tapText(created, "添加训练");
        Activity workout = open(created);
        waitForText(workout, "训练1");
        back(workout, created);
        see(created, "训练1");

        // back on the course, it shows her new program and opens it
        back(created, course);
        waitForText(course, "刘思琪的训练计划");
        tapText(course, "刘思琪的训练计划");
        Activity program = open(course);
        assertEquals(ProgramActivity.class, program.getClass());
        see(program, "训练1");
    }

    /** The row of the live workout's list that is being edited. */
    private static View editing(Activity live) {
        ListView list = live.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_edit).getVisibility() == View.VISIBLE) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row in edit\n" + Screen.describe(live));
    }

    @Test
    public void liveWorkoutRecordsSetsAndFeeling() {
        Activity index = Jobs.signIn(server);
        Activity workout = shoulderWorkout(index);
        tap(workout, R.id.rl_executive_training);
        Activity live = open(workout);
        assertEquals(ExecutiveActionListActivity2.class, live.getClass());
        see(live, "哑铃推举");

        // the bracelet's scan runs on its stand-in and finds none
        tap(live, R.id.ll_right);
        waitForText(live, "--bpm");
        tap(live, R.id.rl_float);
        toast("未收到心率数据");

        // 哑铃推举's sets: the first one 11 at 16 kg
        tap(inRow(live, "哑铃推举", R.id.iv_edit));
        tap(editing(live).findViewById(R.id.rl_number));
        answer("11");
        tap(editing(live).findViewById(R.id.rl_weight));
        answer("16");
        tap(editing(live).findViewById(R.id.rl_heart_rate));
        answer("130");
        waitForText(live, "130次/分");
        // a third set from the add-set row below the two, then its count
        tap(find(editing(live), "增加"));
        waitForText(live, "3组");
        tap(((ListView) editing(live).findViewById(R.id.listView2)).getChildAt(2).findViewById(R.id.rl_number));
        answer("9");
        tap(editing(live).findViewById(R.id.tv_confirm));
        waitForText(live, "16.0千克");
        // the row's 添加动作 opens the action library to add one after it
        tap(inRow(live, "哑铃推举", R.id.mr));
        Activity library = open(live);
        assertEquals(ActionListActivity.class, library.getClass());
        waitForText(library, "杠铃卧推");
        back(library, live);

        finishLiveRun(live, R.id.tv_level_3, "最后一组有点吃力", index);

        // the training history shows it: 3 of its 5 sets done, all of 哑铃推举
        Activity history = trainingHistory(index);
        tapItem(history, "增肌计划 第二阶段 | 肩部与核心");
        Activity detail = open(history);
        waitForText(detail, "60.0%");
        waitForText(detail, "训练建议:最后一组有点吃力");
        see(detail, "130次/分　16.0千克　11次");
        assertEquals("已完成", ((TextView) inRow(detail, "哑铃推举", R.id.tv_status)).getText().toString());
        assertEquals("未完成", ((TextView) inRow(detail, "平板支撑", R.id.tv_status)).getText().toString());
    }

    @Test
    public void trainingHistoryListsCompletedWorkouts() {
        Activity index = Jobs.signIn(server);
        Activity history = trainingHistory(index);
        assertEquals(TrainingHistoryActivity.class, history.getClass());
        see(history, "增肌计划 第二阶段 | 腿部日");
        see(history, "增肌计划 第二阶段 | 胸背日");
        see(history, "增肌计划 第一阶段 | 全身基础");
        tapItem(history, "增肌计划 第二阶段 | 腿部日");
        Activity detail = open(history);
        // 4 of its 5 sets done; the best squat set 8 at 50 kg
        waitForText(detail, "80.0%");
        see(detail, "50.0千克　8次");
    }

    // ---- program templates -------------------------------------------------------------------

    @Test
    public void templatesListOpenAddAndDelete() {
        Activity index = Jobs.signIn(server);
        Activity list = mine(index, R.id.rl_plan_template);
        assertEquals(TemplateProgramListActivity.class, list.getClass());
        see(list, "新手全身训练");
        see(list, "上肢力量");
        assertFalse("another trainer's template", shows(list, "普拉提入门"));

        // a row opens its template
        tapText(list, "上肢力量");
        Activity template = open(list);
        assertEquals(ProgramTemplateActivity.class, template.getClass());
        waitForText(template, "推");
        waitForText(template, "拉");
        back(template, list);

        // 添加模板: a new template, a workout in it, an action from the library
        tapText(list, "添加模板");
        Activity created = open(list);
        waitForText(created, "新模板");
        tapText(created, "添加训练");
        Activity workout = open(created);
        assertEquals(WorkoutActivity.class, workout.getClass());
        waitForText(workout, "训练1");
        tapText(workout, "添加动作");
        Activity library = open(workout);
        assertEquals(ActionListActivity.class, library.getClass());
        waitForText(library, "杠铃卧推");
        Jobs.type(library, R.id.edt_search, "箭步");
        waitForText(library, "箭步蹲");
        tapText(library, "箭步蹲");
        tap(library, R.id.btn_bottom);
        waitForText(workout, "箭步蹲");
        // its weight (8 千克), weight unit and heart rate set on its row, unfolded by its name
        tap(inRow(workout, "箭步蹲", R.id.rl_toggle));
        setCell(workout, "箭步蹲", R.id.rl_apparatus_weight, "10", "10.0千克");
        tap(inRow(workout, "箭步蹲", R.id.rl_weight_unit));
        choose("磅");
        waitForText(workout, "10.0磅");
        setCell(workout, "箭步蹲", R.id.rl_heart_rate, "130", "130次/分");
        back(workout, created);
        waitForText(created, "训练1");
        back(created, list);
        waitForText(list, "新模板");

        // delete a template: gone from the list, also when it is opened again
        tap(inRow(list, "新手全身训练", R.id.rl_delete));
        assertTrue(waitFor(() -> !shows(list, "新手全身训练")));
        back(list, index);
        Activity again = mine(index, R.id.rl_plan_template);
        waitForText(again, "新模板");
        assertFalse(shows(again, "新手全身训练"));
        tapText(again, "新模板");
        Activity reopened = open(again);
        waitForText(reopened, "训练1");
    }

    // ---- the action library ------------------------------------------------------------------

    /** Taps an item of the screen's toolbar menu (collect, share). */
    private static void menu(Activity a, int item) {
        CustomToolBar bar = a.findViewById(R.id.titleBar);
        View button = bar.getToolbar().findViewById(item);
        assertNotNull("no menu item " + a.getResources().getResourceEntryName(item), button);
        tap(button);
    }

    /** Searches the action library and opens the action of this name from what it finds. */
    private Activity searchAndOpen(Activity library, String search, String name) {
        Jobs.type(library, R.id.edt_search, search);
        see(library, name);
        tapText(library, name);
        return open(library);
    }

    /** Saves the action, once the screen says so, and goes back to the library. */
    private void saveAndReturn(Activity action, String message, Activity library) {
        tap(action, R.id.btn_save);
        toast(message);
        back(action, library);
    }

    /** What the QR code on the screen says. */
    private static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void actionLibraryCustomActionCollectAndShare() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity library = mine(index, R.id.rl_action_list);
        assertEquals(ActionListActivity.class, library.getClass());
        waitForText(library, "杠铃卧推");

        // a custom action of one's own: named, put under 核心, saved
        tap(library, R.id.ll_right);
        Activity custom = open(library);
        assertEquals(ActionCustomActivity.class, custom.getClass());
        tap(custom, R.id.rl_name);
        answer("药球砸地");
        tap(custom, R.id.rl_type);
        choose("核心");
        saveAndReturn(custom, "自定义动作添加成功", library);

        // collected from its page, it is among 我的收藏 when the library is opened again
        Activity mineAction = searchAndOpen(library, "药球", "药球砸地");
        waitForText(mineAction, "核心");
        menu(mineAction, R.id.action_collection);
        toast("收藏成功");

        // shared: the code carries the action's link
        menu(mineAction, R.id.action_share);
        Activity share = open(mineAction);
        assertEquals(ShareActionActivity.class, share.getClass());
        ImageView code = share.findViewById(R.id.iv_qr_code);
        assertTrue(waitFor(() -> code.getDrawable() instanceof BitmapDrawable));
        assertTrue(qr(code), qr(code).matches("https://.*/web/wx/action/\\d+\\?centerId=101&trainerId=2001"));

        back(share, mineAction);
        back(mineAction, library);
        back(library, index);
        Activity again = mine(index, R.id.rl_action_list);
        waitForText(again, "杠铃卧推");
        tap(again, R.id.tv_filter_source_from);
        choose("我的收藏");
        see(again, "药球砸地");
        see(again, "杠铃深蹲");
        assertFalse(shows(again, "杠铃卧推"));
    }

    @Test
    public void onlyOwnCustomActionsChangeAndGo() {
        Activity index = Jobs.signIn(server);
        Activity library = mine(index, R.id.rl_action_list);
        waitForText(library, "杠铃卧推");
        Jobs.type(library, R.id.edt_search, "死虫");
        assertTrue("another coach's own action", waitFor(() -> !shows(library, "杠铃卧推")));
        assertFalse(shows(library, "死虫式"));

        // a library action is read-only
        Activity builtIn = searchAndOpen(library, "卧推", "杠铃卧推");
        waitForText(builtIn, "动作详情");
        tap(builtIn, R.id.rl_name);
        toast("不可编辑非自定义动作");
        back(builtIn, library);

        // a new one needs a name
        tap(library, R.id.ll_right);
        Activity unnamed = open(library);
        saveAndReturn(unnamed, "请输入动作名字", library);

        // one's own is renamed, then deleted
        Activity own = searchAndOpen(library, "弹力带", "弹力带侧走");
        waitForText(own, "弹力带侧走");
        tap(own, R.id.rl_name);
        answer("弹力带侧向行走");
        saveAndReturn(own, "修改成功", library);
        waitForText(library, "弹力带侧向行走");
        tapText(library, "弹力带侧向行走");
        Activity again = open(library);
        tap(again, R.id.btn_delete);
        tap(Screen.dialog().findViewById(R.id.btn_confirm));
        toast("自定义动作删除成功");
        assertTrue(waitFor(() -> !shows(library, "弹力带侧向行走")));
        back(again, library);
        back(library, index);
        Activity reopened = mine(index, R.id.rl_action_list);
        waitForText(reopened, "杠铃卧推");
        Jobs.type(reopened, R.id.edt_search, "弹力带");
        assertTrue(waitFor(() -> !shows(reopened, "杠铃卧推")));
        assertFalse(shows(reopened, "弹力带侧"));
    }

    /** The video key of the named action in the action list's rows as last loaded, or "". */
    private static String listedVideoKey(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            ActionDetails action = (ActionDetails) row;
            if (name.equals(action.getName()) && action.getObjectKey() != null) {
                return action.getObjectKey();
            }
        }
        return "";
    }

    @Test
    public void actionVideoUploadedPlaysFromItsSignedAddress() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity index = Jobs.signIn(server);
        Activity library = mine(index, R.id.rl_action_list);
        waitForText(library, "杠铃卧推");
        assertEquals("an action without a video has no play mark", View.GONE, inRow(library, "杠铃卧推", R.id.iv_play).getVisibility());
        Activity own = searchAndOpen(library, "弹力带", "弹力带侧走");

        // a video picked for it through the system's picker is stored, and saved with the action
        tap(own, R.id.rl_add_video);
        Activity picker = open(own);
        assertEquals(MediaPickerActivity.class, picker.getClass());
        Intent pick = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " video/*", pick.getAction() + " " + pick.getType());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "band-walk.mp4");
        byte[] bytes = new byte[4096];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        Files.write(video.toPath(), bytes);
        Shadows.shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Jobs.returnResult(own, picker);
        // the upload's finish (after the stand-in stored the file) gives the action its key and shows the play icon
        assertTrue(waitFor(() -> own.findViewById(R.id.iv_play_video).getVisibility() == View.VISIBLE));
        assertTrue(server.storedFiles().stream().anyMatch(u -> u.endsWith("/23111.mp4")));
        saveAndReturn(own, "修改成功", library);

        // in the reloaded list (its cached copy, without the video, shows first) its row shows a play mark; a finger
        // on it plays the video from the address the stand-in signs: the download of it gives the path that plays
        assertTrue(waitFor(() -> !listedVideoKey(library, "弹力带侧走").isEmpty()));
        assertTrue(waitFor(() -> inRow(library, "弹力带侧走", R.id.iv_play).isShown()));
        ClassesTest.assertMark(inRow(library, "弹力带侧走", R.id.iv_play), R.id.iv_play, R.mipmap.ic_video);
        tap(inRow(library, "弹力带侧走", R.id.iv_play));
        Activity listed = open(library);
        assertEquals(VideoPlayActivity.class, listed.getClass());
        waitForText(listed, "视频播放");
        String file = ClassesTest.playing(listed);
        assertTrue(file, Arrays.equals(bytes, Files.readAllBytes(new File(file).toPath())));
        assertTrue(server.log().stream().anyMatch(line -> line.matches("GET /api/wx/workout/action/videoUrl/\\S+ -> 200 .*")));
        back(listed, library);
        // opened again from the list, the action plays that downloaded copy
        tapText(library, "弹力带侧走");
        Activity again = open(library);
        assertTrue(waitFor(() -> {
            String played = ReflectionHelpers.getField(again, "videoPath");
            return played != null && !played.isEmpty();
        }));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_play_video).getVisibility());
        tap(again, R.id.iv_play_video);
        Activity player = open(again);
        assertEquals(VideoPlayActivity.class, player.getClass());
        String path = player.getIntent().getStringExtra("objectKey");
        assertTrue(path, Arrays.equals(bytes, Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void templateListShowsItsLoadFailure() {
        Activity index = Jobs.signIn(server);
        server.stop();
        Activity list = mine(index, R.id.rl_plan_template);
        waitForText(list, "加载失败，点击重试");
        toast("网络连接失败，请检查网络");
    }

    // ---- training classes and homework -------------------------------------------------------

    /** Mine › 我的班级 (shown to a training coach with the module on), then the class with this name. */
    private Activity trainingClass(Activity index, String name) {
        tap(index, R.id.rl_mine);
        assertEquals(View.VISIBLE, index.findViewById(R.id.rl_mine_class).getVisibility());
        tap(index, R.id.rl_mine_class);
        Activity classes = open(index);
        assertEquals(ClassListActivity.class, classes.getClass());
        see(classes, name);
        tapText(classes, name);
        return open(classes);
    }

    @Test
    public void myClassesAndNewHomework() throws Exception {
        Activity index = Jobs.signIn(server);
        tap(index, R.id.rl_mine);
        tap(index, R.id.rl_mine_class);
        Activity classes = open(index);
        see(classes, "青少年体能 春季班");
        see(classes, "成人体态矫正班");
        see(classes, "青少年体能 冬季班");
        assertFalse("a class the coach doesn't teach", shows(classes, "普拉提小班"));
        // the course picker filters what was loaded
        tap(classes, R.id.stv_class_status);
        choose("未开班");
        see(classes, "成人体态矫正班");
        assertFalse(shows(classes, "青少年体能 春季班"));
        tap(classes, R.id.stv_class_status);
        choose("全部状态");

        tapText(classes, "青少年体能 春季班");
        Activity detail = open(classes);
        assertEquals(ClassDetailActivity.class, detail.getClass());
        waitForText(detail, "课程作业　3");
        see(detail, "拉伸记录");
        tap(detail, R.id.switch_button);
        waitForText(detail, "课程作业　2");
        assertFalse("another coach's homework", shows(detail, "拉伸记录"));

        // a homework for the whole class, with a picture from the materials
        tap(detail, R.id.tv_add_homework);
        Activity add = open(detail);
        assertEquals(AddHomeworkActivity.class, add.getClass());
        Jobs.type(add, R.id.edt_name, "深蹲跳 3 组");
        tap(add, R.id.v_trainee);
        Activity pick = open(add);
        see(pick, "高翔");
        tap(pick, R.id.iv_select_all);
        waitForText(pick, "已选：4");
        tap(pick, R.id.tv_confirm);
        waitForText(add, "已选4人");
        Jobs.type(add, R.id.edt_content, "每组 15 个，录视频上传");
        tapText(add, "选择素材");
        Activity material = open(add);
        see(material, "体能训练");
        tapText(material, "体能训练");
        see(material, "跳绳要领.png");
        tapText(material, "跳绳要领.png");
        waitForText(material, "已选：1/6");
        // and the video 动态拉伸 from 热身与拉伸, whose picture shows the one in the file storage as 静态拉伸's does, back
        // through the levels' breadcrumb, where 全部分类 and 体能训练 lie side by side
        ViewGroup crumbs = material.findViewById(R.id.rv_navigation);
        assertEquals(2, crumbs.getChildCount());
        Jobs.reach(crumbs.getChildAt(0));
        Jobs.reach(crumbs.getChildAt(1));
        tapText(material, "全部分类");
        tapText(material, "热身与拉伸");
        see(material, "动态拉伸示范.mp4");
        RecyclerView files = material.findViewById(R.id.rv_classification);
        for (String file : new String[] {"动态拉伸示范.mp4", "静态拉伸图解.png"}) {
            ImageView cover = (ImageView) inRow(material, file, R.id.iv);
            showsStored(cover, ((HomeworkMaterialAdapter) files.getAdapter())
                    .getItem(files.getChildAdapterPosition(files.findContainingItemView(cover))).getFileUrl());
        }
        tapText(material, "动态拉伸示范.mp4");
        waitForText(material, "已选：2/6");
        tap(material, R.id.tv_confirm);
        RecyclerView photos = add.findViewById(R.id.rv_image);
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2));
        playsSeededClip(add, photos);
        // and a photo from the album, stored in the file storage
        tapText(add, "添加照片");
        Intent album = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "squat-jump.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 3 && !server.storedFiles().isEmpty()));
        tap(add, R.id.tv_confirm);
        toast("添加成功");
        waitForText(detail, "课程作业　3");
        see(detail, "深蹲跳 3 组");

        // opened again, the new homework waits for all four trainees
        back(detail, classes);
        tapText(classes, "青少年体能 春季班");
        Activity again = open(classes);
        see(again, "深蹲跳 3 组");
        tapText(again, "深蹲跳 3 组");
        Activity homework = open(again);
        assertEquals(HomeworkDetailActivity.class, homework.getClass());
        waitForText(homework, "每组 15 个，录视频上传");
        waitForText(homework, "未提交 4");
        RecyclerView attached = homework.findViewById(R.id.rv_image);
        assertEquals(3, attached.getAdapter().getItemCount());
        assertTrue(((PhotoAdapter) attached.getAdapter()).getData().stream().anyMatch(m -> server.storedFiles().get(0).equals(m.getfUrl())));
        playsSeededClip(homework, attached);
    }

    /** The picture shows the file stored at this address: the file storage served it, and it is no art of the app's (its placeholder). */
    private void showsStored(ImageView picture, String url) {
        assertTrue(url, AccountTest.loaded(server, url));
        assertTrue(waitFor(() -> {
            Drawable shown = picture.getDrawable();
            Bitmap bitmap = shown instanceof RoundedDrawable ? ((RoundedDrawable) shown).getSourceBitmap()
                    : shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
            return bitmap != null && Shadows.shadowOf(bitmap).getCreatedFromResId() == -1;
        }));
    }

    /** The list's video tile shows its stored picture, and plays the seed's clip from the address that the stand-in signs. */
    private void playsSeededClip(Activity screen, RecyclerView tiles) throws Exception {
        List<CourseImgAdd> files = ((PhotoAdapter) tiles.getAdapter()).getData();
        int at = 0;
        while (files.get(at).getvUrl() == null || files.get(at).getvUrl().isEmpty()) {
            at++;
        }
        ScheduleTest.layOut(tiles);
        ImageView picture = tiles.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.riv_photo);
        showsStored(picture, files.get(at).getfUrl());
        tap(picture);
        ClassesTest.plays(server, screen, files.get(at).getvUrl(), Files.readAllBytes(Paths.get("stubs/server/seed-clip.mp4"))).finish();
    }

    /** Where the photo tiles of the comment row that shows the text lie in their grid, and their sizes, once it is laid out. */
    private static String tiles(Activity comments, String text) {
        see(comments, text);
        RecyclerView grid = (RecyclerView) inRow(comments, text, R.id.rv_image);
        ScheduleTest.layOut(grid);
        StringBuilder at = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            at.append(tile.getLeft()).append(',').append(tile.getTop()).append(' ').append(tile.getWidth()).append('x').append(tile.getHeight()).append("; ");
        }
        return at.toString();
    }

    @Test
    public void newHomeworkAsksForNameTraineesAndContentInTurn() {
        Activity detail = trainingClass(Jobs.signIn(server), "成人体态矫正班");
        tap(detail, R.id.tv_add_homework);
        Activity add = open(detail);
        tap(add, R.id.tv_confirm);
        toast("请输入作业名称");
        Jobs.type(add, R.id.edt_name, "靠墙站立");
        tap(add, R.id.tv_confirm);
        toast("请选择会员");
        tap(add, R.id.v_trainee);
        Activity pick = open(add);
        see(pick, "周杰");
        tapText(pick, "周杰");
        waitForText(pick, "已选：1");
        tap(pick, R.id.tv_confirm);
        waitForText(add, "已选1人");
        tap(add, R.id.tv_confirm);
        toast("请输入内容");
        Jobs.type(add, R.id.edt_content, "每天 5 分钟");
        tap(add, R.id.tv_confirm);
        toast("添加成功");
        see(detail, "靠墙站立");
        tapText(detail, "靠墙站立");
        Activity homework = open(detail);
        waitForText(homework, "未提交 1");
    }

    @Test
    public void reviewHomeworkAndComment() throws Exception {
        Activity detail = trainingClass(Jobs.signIn(server), "青少年体能 春季班");
        see(detail, "跳绳 500 次");
        tapText(detail, "跳绳 500 次");
        Activity homework = open(detail);
        waitForText(homework, "待批改 2");
        waitForText(homework, "已批改 1");
        see(homework, "王小雨");

        // the handed-in homework, accepted
        tapText(homework, "王小雨");
        Activity handIn = open(homework);
        assertEquals(HomeworkTraineeDetailActivity.class, handIn.getClass());
        waitForText(handIn, "已完成 500 次，第三组有点累");
        // with the video the trainee handed in, played from the address that the stand-in signs
        RecyclerView strip = handIn.findViewById(R.id.rv_image);
        playsSeededClip(handIn, strip);
        // its video tile and photo tile lie side by side in the strip, each 80dp wide
        ScheduleTest.layOut(strip);
        for (int i = 0; i < 2; i++) {
            Jobs.reach(strip.getChildAt(i));
            assertEquals(Math.round(80 * strip.getResources().getDisplayMetrics().density), strip.getChildAt(i).getWidth());
        }
        tap(handIn, R.id.tv_confirm);
        Activity comments = open(handIn);
        assertEquals(HomeworkCommentListActivity.class, comments.getClass());
        waitForText(comments, "已完成 500 次，第三组有点累");

        // a comment on it shows in the list when it comes back
        tap(comments, R.id.tv_confirm);
        Activity write = open(comments);
        assertEquals(AddHomeworkCommentActivity.class, write.getClass());
        tap(write, R.id.tv_confirm);
        toast("请输入内容");
        Jobs.type(write, R.id.edt_content, "动作很标准，继续保持");
        // with three pictures from the materials
        tapText(write, "选择素材");
        Activity material = open(write);
        tapText(material, "课堂规范.png");
        tapText(material, "体能训练");
        tapText(material, "跳绳要领.png");
        tapText(material, "开合跳图解.png");
        waitForText(material, "已选：3/6");
        tap(material, R.id.tv_confirm);
        tap(write, R.id.tv_confirm);
        toast("添加成功");
        back(write, comments);
        see(comments, "动作很标准，继续保持");
        // whose tiles keep their size and place when the list reloads (on coming back from 添加, left unused)
        String tiles = tiles(comments, "动作很标准，继续保持");
        tap(comments, R.id.tv_confirm);
        back(open(comments), comments);
        assertEquals(tiles, tiles(comments, "动作很标准，继续保持"));

        // the homework under it counts it reviewed, and so does the class (also when reopened)
        back(comments, homework);
        waitForText(homework, "待批改 1");
        waitForText(homework, "已批改 2");
        back(homework, detail);
        tapText(detail, "跳绳 500 次");
        Activity reopened = open(detail);
        waitForText(reopened, "待批改 1");
        waitForText(reopened, "已批改 2");
        tapText(reopened, "已批改 2");
        see(reopened, "王小雨");
        tapText(reopened, "王小雨");
        Activity list = open(reopened);
        see(list, "动作很标准，继续保持");
    }

    @Test
    public void roundsWorkoutKeepsItsGroupsAfterALiveRun() {
        Activity index = Jobs.signIn(server);
        Activity workout = shoulderWorkout(index);
        assertEquals("2组", ((TextView) inRow(workout, "哑铃推举", R.id.tv_group_1)).getText().toString());
        // a live run of the workout in rounds, left unfinished
        tap(workout, R.id.rl_executive_training);
        Activity live = open(workout);
        see(live, "哑铃推举");
        back(live, workout);
        // its actions keep their 2 groups, and a second run lists both sets again
        assertEquals("2组", ((TextView) inRow(workout, "哑铃推举", R.id.tv_group_1)).getText().toString());
        tap(workout, R.id.rl_executive_training);
        Activity again = open(workout);
        see(again, "哑铃推举");
        assertEquals(2, ((ListView) inRow(again, "哑铃推举", R.id.listView2)).getAdapter().getCount());
    }

    @Test
    public void liveWorkoutWithEveryActionDeletedOpensInTheHistory() {
        Activity index = Jobs.signIn(server);
        Activity workout = shoulderWorkout(index);
        tap(workout, R.id.rl_executive_training);
        Activity live = open(workout);
        // both of its actions deleted in the live run, which is then finished
        for (String action : new String[]{"哑铃推举", "平板支撑"}) {
            see(live, action);
            tap(inRow(live, action, R.id.iv_delete));
            tap(Screen.dialog().findViewById(R.id.btn_confirm));
            assertTrue(waitFor(() -> !shows(live, action)));
        }
        finishLiveRun(live, R.id.tv_level_2, "今天没练", index);

        // its record opens, none of its sets done
        Activity history = trainingHistory(index);
        tapItem(history, "增肌计划 第二阶段 | 肩部与核心");
        Activity detail = open(history);
        waitForText(detail, "0.0%");
        waitForText(detail, "训练建议:今天没练");
    }

    // ---- the action library's inputs and the actions picked for a workout ---------------------

    @Test
    public void ownActionTakesAHeartRateWithADecimalPart() {
        Activity index = Jobs.signIn(server);
        Activity library = mine(index, R.id.rl_action_list);
        waitForText(library, "杠铃卧推");
        Activity own = searchAndOpen(library, "弹力带", "弹力带侧走");
        waitForText(own, "弹力带侧走");
        tap(own, R.id.rl_heart_rate);
        answer("72.5");
        waitForText(own, "72次/分");
        saveAndReturn(own, "修改成功", library);
        Activity again = searchAndOpen(library, "弹力带", "弹力带侧走");
        waitForText(again, "72次/分");
    }

    @Test
    public void actionMadeWhilePickingShowsAmongEveryPart() {
        Activity index = Jobs.signIn(server);
        Activity program = program(index, "陈浩");
        see(program, "添加训练");
        tapText(program, "添加训练");
        Activity workout = open(program);
        waitForText(workout, "训练4");
        tapText(workout, "添加动作");
        Activity library = open(workout);
        waitForText(library, "杠铃卧推");
        tap(library, R.id.ll_right);
        Activity custom = open(library);
        tap(custom, R.id.rl_name);
        answer("药球砸地");
        tap(custom, R.id.rl_type);
        choose("核心");
        saveAndReturn(custom, "自定义动作添加成功", library);
        see(library, "药球砸地");
        see(library, "引体向上");
        tap(library, R.id.btn_bottom);
        waitForText(workout, "药球砸地");
    }

    @Test
    public void actionCollectedOnlyOnceTheServerTakesIt() {
        Activity index = Jobs.signIn(server);
        Activity library = mine(index, R.id.rl_action_list);
        waitForText(library, "杠铃卧推");
        Activity action = searchAndOpen(library, "卧推", "杠铃卧推");
        waitForText(action, "动作详情");
        server.stop();
        menu(action, R.id.action_collection);
        toast("网络连接失败，请检查网络");
        assertFalse(ShadowToast.showedToast("收藏成功"));
        back(action, library);
        tap(library, R.id.tv_filter_source_from);
        choose("我的收藏");
        assertFalse(shows(library, "杠铃卧推"));
    }
}
