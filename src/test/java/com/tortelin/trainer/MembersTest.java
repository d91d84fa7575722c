/*
 * Robolectric tests that sign into the app against a StubServer, which is started before each test
 * and stopped after it, and then drive the members and prospects tabs, the search and filter
 * screens, the add-trainee flow and the trainee hub by tapping their views. The assertions check
 * what the screens show, and in places the server's log or stored files. The shared helpers build
 * on one another: openHub uses openList, names and tapRow, and tapRow finds its row through
 * shownRow. Screens are reached in the order a person would reach them, each answered by
 * Jobs.started from the activity that launched it, so every test signs in first and passes the
 * resulting IndexActivity down.
 */
package com.tortelin.trainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.tortelin.trainer.Jobs.started;
import static com.tortelin.trainer.Jobs.tap;
import static com.tortelin.trainer.Jobs.waitFor;
import static com.tortelin.trainer.Jobs.waitForText;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.fragment.proposedMembers.ProposedMembersFragment2;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.addTrainee.AddTraineeActivity;
import com.tortelin.trainer.ui.addTrainee.TraineeNotExistActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Members, prospects, adding a trainee and the trainee hub, driven through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    /**
     * The running test's server, replaced in startServer before every test. The tests read its log
     * and stored files to see calls that leave no trace on screen.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every test body can sign in against a server that is already
        // up.
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        // JUnit runs @After methods even when the test throws, so the server is stopped after
        // failing tests too.
        server.stop();
    }

    // ---- helpers for this class and for the tests of other jobs that start from the hub ----------

    /** Opens the members tab (私教会员) or the prospects tab (准私教) of IndexActivity and answers the tab's view. */
    public static View openTab(Activity index, boolean members) {
        // The tab is tapped before the lookup, so the fragment searched for below is the one this
        // tap brought up.
        tap(index, members ? R.id.rl_trainee : R.id.rl_proposed);
        Class<?> type = members ? TraineeFragment2.class : ProposedMembersFragment2.class;
        // Only the top-level fragments of the support manager are searched, and the first instance
        // of the wanted class is returned.
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached when no fragment of that class is hosted, for example when index is not the
        // screen that holds the tabs.
        throw new AssertionError("no " + type.getSimpleName() + " in " + index);
    }

    /** The trainee list of the members or the prospects tab, once it has rows. */
    public static ListView openList(Activity index, boolean members) {
        // Both tabs use the id R.id.listView, so the tab chosen by the boolean decides which list
        // this is.
        ListView list = openTab(index, members).findViewById(R.id.listView);
        // The rows come from a server load, so this waits for an adapter with at least one row. A
        // list that stays empty fails here rather than being returned empty.
        assertTrue("the list stays empty", waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        return list;
    }

    /** The names that a trainee list shows, in its order. */
    public static List<String> names(ListView list) {
        // Runs the main looper's pending tasks first, so adapter updates the app has posted are in
        // place before the rows are read.
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        // Reads the adapter rather than the child views, so rows scrolled off screen are included.
        // A missing adapter gives an empty list, which lets waitFor conditions call this before
        // the first load.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to LightTrainee; an item of another type throws
            // ClassCastException.
            out.add(((LightTrainee) list.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    /** Taps the row of the list that shows this name, as a person taps it. */
    public static void tapRow(ListView list, String name) {
        // The position comes from the adapter's order. shownRow asserts that the name is present,
        // so -1 never reaches the click.
        int pos = names(list).indexOf(name);
        View row = shownRow(list, name);
        // Waits through Jobs.pause between the scroll in shownRow and the click.
        Jobs.pause(350);
        // Passes the adapter position as both position and id, which is how the list's item-click
        // listener then sees them.
        list.performItemClick(row, pos, pos);
    }

    /** The list's row that shows this name, scrolled onto the screen. */
    private static View shownRow(ListView list, String name) {
        int pos = names(list).indexOf(name);
        // The failure message lists the names the list holds, so a missing row shows what was
        // there instead.
        assertTrue(name + " not in " + names(list), pos >= 0);
        // setSelection scrolls the list so that row pos is laid out as a child view.
        list.setSelection(pos);
        // getChildAt only reaches rows that are attached, so this waits for the layout to produce
        // children.
        assertTrue("no row on screen", waitFor(() -> list.getChildCount() > 0));
        // Children are indexed from the first visible row: with rows 3 to 9 on screen, position 5
        // is child 2.
        View shown = list.getChildAt(pos - list.getFirstVisiblePosition());
        // If the row is still not a child, a fresh row view is built from the adapter for the same
        // position.
        return shown != null ? shown : list.getAdapter().getView(pos, null, list);
    }

    /**
     * From IndexActivity to the trainee hub (TraineeDetailActivity2) of a seeded trainee of the
     * signed-in trainer, through the members tab, or the prospects tab for a prospect.
     */
    public static Activity openHub(Activity index, String traineeName) {
        // Tries the members tab first and switches to the prospects tab only when the name is
        // missing there. A name in neither list fails in tapRow.
        ListView list = openList(index, true);
        if (!names(list).contains(traineeName)) {
            list = openList(index, false);
        }
        tapRow(list, traineeName);
        // The row tap starts an activity from index. The class check makes the test fail here if
        // that activity is not the hub.
        Activity hub = started(index);
        assertEquals(TraineeDetailActivity2.class, hub.getClass());
        // Waiting for the name ensures the hub has loaded this trainee before the caller goes on.
        waitForText(hub, traineeName);
        return hub;
    }

    /** Lets the main looper's clock run on, as the app's debounced searches and delayed loads need. */
    public static void let(long millis) {
        // Advances the looper's clock by this many milliseconds and runs the tasks due by then, so
        // delayed work fires without real waiting. For example, let(500) runs a search posted with
        // a delay of up to 500 ms.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Types into the dialog's field (the app's input dialog) and confirms it. */
    public static void answerDialog(String text) {
        // Screen.dialog answers the dialog on screen, and null when there is none, which the next
        // line reports.
        Dialog dialog = Screen.dialog();
        assertNotNull("no dialog", dialog);
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(text);
        // The text is set before confirming, so the dialog's confirm handler reads the new text.
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** Confirms the app's hint dialog (确定). */
    public static void confirmDialog() {
        Dialog dialog = Screen.dialog();
        assertNotNull("no dialog", dialog);
        // The hint dialog's confirm button is btn_confirm, while the input dialog in answerDialog
        // uses tv_confirm.
        tap(dialog.findViewById(R.id.btn_confirm));
    }

    /** Picks a colour in the flag picker that the app shows (PopColorPick): 1 red .. 7 grey. */
    public static void pickFlag(int flag) {
        // This is the application's most recent popup, so it is the colour picker only when
        // nothing else has popped up since. The next line asserts that it is showing.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no colour picker", pop != null && pop.isShowing());
        // Children of ll_colors are taken in order, so flag 1 is child 0 and flag 7 is child 6.
        tap(((ViewGroup) pop.getContentView().findViewById(R.id.ll_colors)).getChildAt(flag - 1));
    }

    /** Opens the tag picker from the hub's tag, once it lists a tag of the trainee's kind and not the other kind's tag. */
    private static Activity openTags(Activity hub, String tag, String listedTag, String otherKindTag, String message) {
        // Tapping the tag text shown in the hub opens the tag picker from the hub.
        Jobs.tapText(hub, tag);
        Activity tags = started(hub);
        // Waits for a tag of the trainee's own kind first, so the absence check below runs against
        // a loaded list and not an empty one.
        waitForText(tags, listedTag);
        assertFalse(message, Jobs.shows(tags, otherKindTag));
        return tags;
    }

    /**
     * Answers the first adapter item whose name equals this one, so tests can read fields such as
     * the flag or the name's pinyin. Unlike names, it does not idle the looper first.
     */
    private static LightTrainee row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LightTrainee t = (LightTrainee) list.getAdapter().getItem(i);
            if (t.getName().equals(name)) {
                return t;
            }
        }
        throw new AssertionError(name + " not in " + names(list));
    }

    // ---- one test per job ----------------------------------------------------------------------

    @Test
    public void membersListSearchOpensTheHub() {
        // Signing in answers the IndexActivity that all the navigation below starts from.
        Activity index = Jobs.signIn(server);
        ListView list = openList(index, true);
        // openList waits only for adapter rows; this also waits for row views to be on screen.
        assertTrue("no row on screen", waitFor(() -> list.getChildCount() > 0));
        List<String> names = names(list);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("王小雨", "陈浩", "刘思琪", "孙悦", "周杰", "高翔")));
        // Only the signed-in trainer's members belong in this tab, so a seeded prospect and
        // another trainer's member must be missing.
        assertFalse("a prospect or another trainer's member: " + names, names.contains("吴婷") || names.contains("张伟"));

        tap(openTab(index, true).findViewById(R.id.rl_search));
        Activity search = started(index);
        // A pinyin fragment is typed; the results below show that the search matches it against
        // the Chinese name.
        Jobs.type(search, R.id.edt_search, "chen");
        // The search runs only once the main looper's clock moves on, which let(500) provides.
        let(500);
        waitForText(search, "陈浩");
        assertFalse(Jobs.shows(search, "王小雨"));
        Jobs.tapText(search, "陈浩");
        Activity hub = started(search);
        assertEquals(TraineeDetailActivity2.class, hub.getClass());
        // The phone number on the hub shows that the hub loaded the member that was tapped.
        waitForText(hub, "13600000002");

        // The search screen is still alive under the hub, so it can be typed into again. A term
        // with no match brings up the empty-state text.
        Jobs.type(search, R.id.edt_search, "nobody");
        let(500);
        waitForText(search, "暂无数据");
    }

    @Test
    public void prospectsListFiltersByTrialAndOpensTheHub() {
        Activity index = Jobs.signIn(server);
        ListView list = openList(index, false);
        // Compares the full list in order, so a change to the list's sorting fails this test.
        assertEquals(Arrays.asList("冯雪", "吴婷", "郑凯"), names(list));

        tap(openTab(index, false).findViewById(R.id.rl_search));
        Activity search = started(index);
        Jobs.type(search, R.id.edt_search, "wu");
        let(500);
        waitForText(search, "吴婷");
        assertFalse(Jobs.shows(search, "郑凯"));

        // The filter screen is started from index; btn_complete returns to the tab with the chosen
        // filter applied.
        tap(openTab(index, false).findViewById(R.id.iv_filter));
        Activity filter = started(index);
        waitForText(filter, "高意向");
        Jobs.tapText(filter, "已体验");
        tap(filter, R.id.btn_complete);
        // The result of waitFor is not asserted here; the assertEquals that follows reports the
        // names actually shown.
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList("郑凯"), names(list));
        // The chosen filter also shows as a chip on index.
        waitForText(index, "已体验");

        // A row of the filtered list still opens that prospect's hub.
        tapRow(list, "郑凯");
        waitForText(started(index), "13600000008");
    }

    @Test
    public void prospectsNotFollowedUpForDaysShowThoseDaysOnTheirChip() {
        Activity index = Jobs.signIn(server);
        openList(index, false);
        tap(openTab(index, false).findViewById(R.id.iv_filter));
        Activity filter = started(index);
        // The follow-up-days block is looked up first, so bcb_2 and edt_num below are found inside
        // that block.
        View days = filter.findViewById(R.id.bet_follow_days);
        waitForText(filter, "未跟进");
        tap(days.findViewById(R.id.bcb_2));
        ((EditText) days.findViewById(R.id.edt_num)).setText("30");
        tap(filter, R.id.btn_complete);
        // The chip text carries the number of days typed into the field.
        waitForText(index, "30天以上未跟进");
    }

    @Test
    public void worktopShortcutsFilterTheLists() {
        Activity index = Jobs.signIn(server);
        ListView members = openList(index, true);
        // The worktop tab holds the shortcut texts; tapping one switches to a list with that
        // filter applied.
        tap(index, R.id.rl_worktop);
        Jobs.tapText(index, "近期生日");
        waitFor(() -> names(members).size() == 2);
        // Exactly two members pass the birthday shortcut, in this order.
        assertEquals(Arrays.asList("王小雨", "周杰"), names(members));
        waitForText(index, "7天内生日");

        tap(index, R.id.rl_worktop);
        Jobs.tapText(index, "新购会员");
        // Waits until one member drops out, then checks which members are in the list and which
        // are not.
        waitFor(() -> !names(members).contains("周杰"));
        assertTrue(names(members).toString(), names(members).contains("王小雨") && !names(members).contains("高翔"));

        // The prospects list is opened before the prospect shortcut, so the shortcut's effect can
        // be read from it.
        ListView prospects = openList(index, false);
        tap(index, R.id.rl_worktop);
        Jobs.tapText(index, "新增准会员");
        waitFor(() -> names(prospects).size() == 1);
        assertEquals(Arrays.asList("吴婷"), names(prospects));
    }

    @Test
    public void addedProspectShowsInTheHubAndTheList() {
        Activity index = Jobs.signIn(server);
        // An unknown phone on the add screen leads to the screen for creating a new trainee.
        Activity add = openAddTrainee(index);
        Jobs.type(add, R.id.edt_phone, "13911112233");
        tap(add, R.id.btn_next);
        Activity notExist = started(add);
        waitForText(notExist, "13911112233");
        Jobs.type(notExist, R.id.edt_name, "赵一鸣");
        tap(notExist, R.id.rb_male);
        tap(notExist, R.id.btn_confirm);
        // Confirming the name and gender creates the prospect and opens that prospect's hub.
        Activity hub = started(notExist);
        waitForText(hub, "13911112233");
        assertTrue(Jobs.shows(hub, "赵一鸣"));

        ListView prospects = openList(index, false);
        // The list is reloaded so that it is read again from the server and includes the new
        // prospect.
        reload(index, prospects);
        // The server must fill in the pinyin of the name for the new row.
        assertEquals("sorted by the name's pinyin", "zhaoyiming", row(prospects, "赵一鸣").getNamePinyin());
        tapRow(prospects, "赵一鸣");
        waitForText(started(index), "13911112233");
    }

    @Test
    public void hubShowsTheTraineeMenuFollowUpsAndCheckIns() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "王小雨");
        // Each text is waited for in turn, so the hub must show every one of them.
        for (String text : new String[]{"13600000001", "目标减脂 8 公斤，膝盖旧伤", "减脂", "取消关注", "身份信息", "锻炼方案", "定金",
                "购买私教", "训练记录", "办理培训卡", "电话确认本周三次训练安排", "体测后调整饮食计划"}) {
            waitForText(hub, text);
        }
        // Switches the hub to the check-in records, which bring their own text.
        Jobs.tapText(hub, "签到记录");
        waitForText(hub, "在场时间：95分钟");

        // Toggling follow changes the hub's label, and the reopened hub below shows that the
        // change was kept.
        tap(hub, R.id.tv_follow);
        waitForText(hub, "[关注]");
        tap(hub, R.id.tv_notes);
        answerDialog("改为周一三五训练");
        waitForText(hub, "改为周一三五训练");

        // The colour flag row opens the picker that pickFlag answers.
        tap(hub, R.id.rl_set_color_flag);
        pickFlag(4);
        ListView members = openList(index, true);
        // Compares through Integer.valueOf(4).equals, so a row whose flag is still null reads as
        // not yet updated instead of throwing.
        waitFor(() -> Integer.valueOf(4).equals(row(members, "王小雨").getFlag()));
        assertEquals(Integer.valueOf(4), row(members, "王小雨").getFlag());

        // Reopening the hub reads the trainee again, so the note and the follow state are checked
        // as stored, not only as shown.
        Activity again = openHub(index, "王小雨");
        waitForText(again, "改为周一三五训练");
        assertTrue(Jobs.shows(again, "[关注]"));
    }

    @Test
    public void identityInfoAndTagsFromTheHub() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "王小雨");
        // The identity screen lists the stored address, job, source, referrer and gender.
        Jobs.tapText(hub, "身份信息");
        Activity info = started(hub);
        for (String text : new String[]{"杭州市滨江区长河路 12 号", "设计师", "朋友推荐", "陈佳", "女"}) {
            waitForText(info, text);
        }

        // A member's hub opens the member tags and must not offer a prospect tag.
        Activity tags = openTags(hub, "减脂", "康复训练", "价格敏感", "a prospect tag");
        Jobs.tapText(tags, "增肌");
        tap(tags, R.id.btn_complete);
        // Completing the picker closes it, and the hub shows the added tag.
        waitForText(hub, "增肌");

        Activity again = openHub(index, "王小雨");
        waitForText(again, "增肌");
        // The earlier tag stays, so adding a tag does not replace the ones already set.
        assertTrue(Jobs.shows(again, "减脂"));
    }

    @Test
    public void emergencyContactAddedFromTheHub() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "王小雨");
        // The contacts list shows both seeded contacts before one is added.
        tap(hub, R.id.tv_contact);
        Activity contacts = started(hub);
        waitForText(contacts, "王建国");
        assertTrue(Jobs.shows(contacts, "李娜"));
        tap(contacts, R.id.tv_confirm);
        Activity add = started(contacts);
        tap(add, R.id.rl_phone);
        answerDialog("13700003003");
        // Entering the phone starts a sponsor lookup on the server. The test waits for that call
        // in the log and for the dialog to close, so the name dialog opened next is not confused
        // with the phone dialog.
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains("searchSponsors")) && Screen.dialog() == null));
        tap(add, R.id.rl_name);
        answerDialog("王芳");
        tap(add, R.id.rl_gender);
        NumberPicker picker = Screen.dialog().findViewById(R.id.numberPicker);
        // The gender picker shows exactly these two values in this order, so pick(2) chooses the
        // second of them.
        assertArrayEquals(new String[]{"男", "女"}, picker.getDisplayedValues());
        pick(2);
        tap(add, R.id.rl_relation);
        // Relation entry 3 is the relation checked on the next line.
        pick(3);
        waitForText(add, "夫妻");
        assertTrue(Jobs.shows(add, "女"));
        tap(add, R.id.btn_save);
        // Saving finishes the add screen, which returns to the contacts list.
        assertTrue(waitFor(add::isFinishing));

        // Opening the contacts again from the hub lists the new contact next to the old one.
        tap(hub, R.id.tv_contact);
        Activity list = started(hub);
        waitForText(list, "王芳");
        assertTrue(Jobs.shows(list, "王建国"));
    }

    @Test
    public void followUpAddedFromTheHubShowsThereAndInTheCount() throws Exception {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "王小雨");
        tap(hub, R.id.tv_add_followup);
        Activity add = started(hub);
        tap(add, R.id.ll_right);
        // Saving with an empty comment only shows a toast, so the screen stays open for the text
        // typed next.
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
        Jobs.type(add, R.id.edt_comment, "约好周六上午测体脂");
        // a photo goes to the file storage, and shows with the follow-up in the hub
        AccountTest.grantCamera();
        // The first cell of the photo grid is the one that starts picking a photo.
        RecyclerView photos = add.findViewById(R.id.recyclerView);
        tap(photos.getChildAt(0));
        AccountTest.pickPhoto(add, AccountTest.photoFile("body-fat.jpg", 1800));
        // The photo is in place once the grid counts two items and the server has stored a file.
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2 && !server.storedFiles().isEmpty()));
        tap(add, R.id.ll_right);
        assertTrue(waitFor(add::isFinishing));
        waitForText(hub, "约好周六上午测体脂");
        RecyclerView shown = ((RecyclerView) hub.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.rv);
        // The hub's newest follow-up shows exactly the files the server stored, compared with the
        // adapter's data list.
        assertEquals(server.storedFiles(), ((ImageAdapter) shown.getAdapter()).getData());

        tap(openTab(index, true).findViewById(R.id.rl_search));
        Activity search = started(index);
        Jobs.type(search, R.id.edt_search, "王小雨");
        let(500);
        // The search screen's result count for this member takes in the follow-up just added.
        waitForText(search, "3条符合条件的结果");
    }

    // ---- the rules and error paths ------------------------------------------------------------

    @Test
    public void memberFiltersAndChips() {
        Activity index = Jobs.signIn(server);
        ListView list = openList(index, true);
        View tab = openTab(index, true);

        tap(tab.findViewById(R.id.iv_filter));
        Activity filter = started(index);
        // Waits for the tag option to load before tapping it.
        waitForText(filter, "增肌");
        Jobs.tapText(filter, "增肌");
        tap(filter, R.id.btn_complete);
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList("陈浩"), names(list));
        // Tapping the chip removes the tag filter, so the list grows back.
        Jobs.tapText(index, "标签:增肌");
        waitFor(() -> names(list).size() > 1);
        assertTrue(names(list).toString(), names(list).contains("王小雨"));

        tap(tab.findViewById(R.id.iv_filter));
        filter = started(index);
        Jobs.tapText(filter, "非上课会员");
        tap(filter, R.id.btn_complete);
        waitFor(() -> names(list).size() == 1);
        // Only the member whose courses are used up is left.
        assertEquals("the one whose courses are used up", Arrays.asList("刘思琪"), names(list));

        // the search screen's shortcuts: courses running out (7 or fewer left), no class for 7 days
        tap(tab.findViewById(R.id.rl_search));
        Jobs.tapText(started(index), "私教课时少");
        waitFor(() -> names(list).contains("孙悦"));
        // The order is checked as well as the content.
        assertEquals(Arrays.asList("高翔", "孙悦"), names(list));
        tap(tab.findViewById(R.id.rl_search));
        Jobs.tapText(started(index), "近期未上课");
        waitFor(() -> names(list).contains("周杰"));
        // Members with classes in the last 7 days must not appear.
        assertTrue(names(list).toString(), names(list).containsAll(Arrays.asList("孙悦", "周杰", "高翔"))
                && !names(list).contains("王小雨") && !names(list).contains("陈浩"));
    }

    @Test
    public void flagAndRemovalFromTheMembersList() {
        Activity index = Jobs.signIn(server);
        ListView list = openList(index, true);
        // A long click on a row opens the colour picker for that trainee.
        shownRow(list, "陈浩").performLongClick();
        pickFlag(2);
        waitFor(() -> Integer.valueOf(2).equals(row(list, "陈浩").getFlag()));
        // The reload reads the list again, so the flag is confirmed on the server and not only in
        // the adapter.
        reload(index, list);
        assertEquals("kept by the server", Integer.valueOf(2), row(list, "陈浩").getFlag());

        // swipe › 删除: a member with classes left stays; one without leaves the trainer for the public pool
        tap(shownRow(list, "高翔").findViewById(R.id.rl_delete));
        // The toast is waited for, since the refusal arrives after the server answers.
        assertTrue(waitFor(() -> "该会员还有未上完的私教课，不能移出".equals(ShadowToast.getTextOfLatestToast())));
        tap(shownRow(list, "刘思琪").findViewById(R.id.rl_delete));
        // The row disappears once the server accepts the removal.
        waitFor(() -> !names(list).contains("刘思琪"));
        reload(index, list);
        assertFalse(names(list).contains("刘思琪"));
        assertTrue(names(list).contains("高翔"));

        // Adding the removed member's phone again finds the existing record and brings the member
        // back to this trainer.
        Activity add = openAddTrainee(index);
        Jobs.type(add, R.id.edt_phone, "13600000003");
        tap(add, R.id.btn_next);
        Activity exist = started(add);
        waitForText(exist, "该会员已存在俱乐部");
        tap(exist, R.id.btn_confirm);
        waitForText(started(exist), "13600000003");
        waitFor(() -> names(list).contains("刘思琪"));
        assertTrue("back with the trainer", names(list).contains("刘思琪"));
    }

    @Test
    public void prospectFlaggedAndRemovedFromTheList() {
        Activity index = Jobs.signIn(server);
        ListView list = openList(index, false);
        // Prospects take a flag through the same long click as members do.
        shownRow(list, "吴婷").performLongClick();
        pickFlag(5);
        waitFor(() -> Integer.valueOf(5).equals(row(list, "吴婷").getFlag()));
        reload(index, list);
        assertEquals(Integer.valueOf(5), row(list, "吴婷").getFlag());
        // Deleting a prospect removes it, and after the reload the remaining order is checked.
        tap(shownRow(list, "冯雪").findViewById(R.id.rl_delete));
        waitFor(() -> !names(list).contains("冯雪"));
        reload(index, list);
        assertEquals(Arrays.asList("吴婷", "郑凯"), names(list));
    }

    @Test
    public void addTraineeChecksAndExistingPhones() {
        Activity index = Jobs.signIn(server);
        Activity add = openAddTrainee(index);
        // An empty phone is refused with a toast, and no screen is started.
        tap(add, R.id.btn_next);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        Jobs.type(add, R.id.edt_phone, "13600000004");
        tap(add, R.id.btn_next);
        Activity exist = started(add);
        waitForText(exist, "姓名: 张伟");
        tap(exist, R.id.btn_confirm);
        // A member of another trainer cannot be taken over; confirming only shows this toast.
        assertTrue(waitFor(() -> "该会员已是赵敏教练的会员".equals(ShadowToast.getTextOfLatestToast())));

        Jobs.type(add, R.id.edt_phone, "13600000002");
        tap(add, R.id.btn_next);
        exist = started(add);
        waitForText(exist, "姓名: 陈浩");
        // For the trainer's own member, the existing-trainee screen offers the see_trainee_info
        // string.
        assertTrue(Jobs.shows(exist, add.getString(R.string.see_trainee_info)));
        tap(exist, R.id.btn_confirm);
        // Confirming there opens that member's hub.
        assertEquals(TraineeDetailActivity2.class, started(exist).getClass());

        // a trainee without a phone of his own gets a stand-in number
        add = openAddTrainee(index);
        // The tv_pseudo_phone button fills the phone field with a number that starts with T.
        tap(add, R.id.tv_pseudo_phone);
        // A second variable is needed because add is reassigned later and so cannot be captured by
        // the lambda below.
        Activity screen = add;
        assertTrue(waitFor(() -> ((EditText) screen.findViewById(R.id.edt_phone)).getText().toString().startsWith("T")));
        tap(add, R.id.btn_next);
        Activity notExist = started(add);
        tap(notExist, R.id.btn_confirm);
        // Confirming without a name is refused with a toast.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Jobs.type(notExist, R.id.edt_name, "孙一");
        tap(notExist, R.id.btn_confirm);
        waitForText(started(notExist), "孙一");

        // 西湖店 knows none of 滨江's trainees: 滨江's 陈浩's phone is a new trainee there
        AccountTest.switchCenter(index, "拓特林健身·西湖店");
        add = openAddTrainee(index);
        Jobs.type(add, R.id.edt_phone, "13600000002");
        tap(add, R.id.btn_next);
        notExist = started(add);
        // After the switch, the same phone is a new trainee in the other centre, so the not-exist
        // screen opens.
        assertEquals("滨江's 陈浩 found in 西湖店", TraineeNotExistActivity.class, notExist.getClass());
        Jobs.type(notExist, R.id.edt_name, "陈浩");
        tap(notExist, R.id.btn_confirm);
        Activity hub = started(notExist);
        waitForText(hub, "13600000002");
        // nor is 滨江's 王小雨 the parent (家长) whose phone a contact there has: his children in 滨江 stay his own
        tap(hub, R.id.tv_contact);
        Activity contacts = started(hub);
        tap(contacts, R.id.tv_confirm);
        Activity contact = started(contacts);
        tap(contact, R.id.rl_phone);
        // The contact in the other centre uses the parent phone of a member in the first centre.
        answerDialog("13600000001");
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains("searchSponsors")) && Screen.dialog() == null));
        tap(contact, R.id.rl_name);
        answerDialog("王小雨");
        tap(contact, R.id.btn_save);
        assertTrue(waitFor(contact::isFinishing));
        // Back in the first centre, the parent phone must still list only that centre's own
        // children.
        AccountTest.switchCenter(index, "拓特林健身·滨江旗舰店");
        add = openAddTrainee(index);
        Jobs.type(add, R.id.edt_child_phone, "13600000001");
        tap(add, R.id.btn_child_next);
        Activity child = started(add);
        waitForText(child, "王乐乐");
        // The contact added in the other centre must not turn its trainee into a child listed
        // under this phone.
        assertFalse("西湖店's 陈浩 listed as 王小雨's child", Jobs.shows(child, "陈浩"));
    }

    @Test
    public void childTraineesThroughTheParentsPhone() {
        Activity index = Jobs.signIn(server);
        Activity add = openAddTrainee(index);
        // The parent's phone lists that parent's children and shows the parent's name.
        Jobs.type(add, R.id.edt_child_phone, "13600000001");
        tap(add, R.id.btn_child_next);
        Activity child = started(add);
        waitForText(child, "王乐乐");
        assertTrue(Jobs.shows(child, "王小雨"));
        Jobs.tapText(child, "王乐乐");
        // Choosing a child and confirming opens the child's hub.
        tap(child, R.id.btn_confirm);
        waitForText(started(child), "王乐乐");

        // a parent the club doesn't know: the parent's name is asked, and becomes the child's contact
        add = openAddTrainee(index);
        // A phone the club does not know asks for the parent's name as well as the child's.
        Jobs.type(add, R.id.edt_child_phone, "13922223333");
        tap(add, R.id.btn_child_next);
        child = started(add);
        waitForText(child, "13922223333");
        tap(child, R.id.btn_confirm);
        // Without the parent's name, confirming is refused with a toast.
        assertEquals("请输入家长姓名", ShadowToast.getTextOfLatestToast());
        Jobs.type(child, R.id.edt_name, "钱多多");
        Jobs.type(child, R.id.edt_child_name, "钱小宝");
        tap(child, R.id.btn_confirm);
        Activity hub = started(child);
        waitForText(hub, "钱小宝");
        tap(hub, R.id.tv_contact);
        // The parent entered with the child becomes the child's contact in the hub.
        waitForText(started(hub), "钱多多");
    }

    @Test
    public void contactChecksLookupAndRemoval() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "王小雨");
        tap(hub, R.id.tv_contact);
        Activity contacts = started(hub);
        waitForText(contacts, "李娜");
        tap(contacts, R.id.tv_confirm);
        Activity add = started(contacts);
        tap(add, R.id.btn_save);
        // Saving without a name is refused with a toast.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        // a phone the club knows fills in that trainee's name
        tap(add, R.id.rl_phone);
        answerDialog("13600000002");
        // The phone lookup fills in the name of the member who has that phone.
        waitForText(add, "陈浩");

        // The contacts list under the add screen can still be tapped; tapping a contact opens its
        // edit screen.
        Jobs.tapText(contacts, "李娜");
        Activity edit = started(contacts);
        tap(edit, R.id.btn_delete);
        // Deleting asks through the hint dialog, which confirmDialog answers.
        confirmDialog();
        assertTrue(waitFor(edit::isFinishing));
        tap(hub, R.id.tv_contact);
        Activity list = started(hub);
        waitForText(list, "王建国");
        // After the delete the contact is gone, while the other contact stays.
        assertFalse(Jobs.shows(list, "李娜"));
    }

    @Test
    public void tagChecksAndClearing() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "吴婷");
        // A prospect's hub opens the prospect tags and must not offer a member tag.
        Activity tags = openTags(hub, "高意向", "价格敏感", "减脂", "a member tag");
        // Tapping the one chosen tag unselects it, so completing now has nothing to save and shows
        // a toast.
        Jobs.tapText(tags, "高意向");
        tap(tags, R.id.btn_complete);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // Clear removes every tag and closes the picker; the hub then shows its add-tag text.
        tap(tags, R.id.btn_clear);
        waitForText(hub, "添加标签");
        assertTrue(waitFor(tags::isFinishing));
        // A new hub reads the prospect again, confirming that the clearing was stored.
        waitForText(openHub(index, "吴婷"), "添加标签");
    }

    @Test
    public void followUpDeletedByItsAuthor() {
        Activity index = Jobs.signIn(server);
        Activity hub = openHub(index, "陈浩");
        tap(hub, R.id.tv_add_followup);
        Activity add = started(hub);
        Jobs.type(add, R.id.edt_comment, "下周一确认续课");
        tap(add, R.id.ll_right);
        waitForText(hub, "下周一确认续课");
        RecyclerView rows = hub.findViewById(R.id.rv_list);
        // The new follow-up is the first row, and its edit icon is visible.
        View edit = rows.getChildAt(0).findViewById(R.id.iv_edit);
        assertEquals("only the new one can be changed", View.VISIBLE, edit.getVisibility());
        // The seeded follow-up in the second row offers no edit icon.
        assertFalse(rows.getChildAt(1).findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        tap(edit);
        Activity delete = started(hub);
        tap(delete, R.id.ll_right);
        // The delete is confirmed through the hint dialog before the screen finishes.
        confirmDialog();
        assertTrue(waitFor(delete::isFinishing));
        // Each openHub call opens a fresh hub; the seeded follow-up is still there after the
        // delete.
        waitForText(openHub(index, "陈浩"), "续课意向强");
        assertFalse(Jobs.shows(openHub(index, "陈浩"), "下周一确认续课"));
    }

    @Test
    public void followUpWithANextFollowUpGoesToTheSchedule() {
        Activity index = Jobs.signIn(server);
        // the trainer has let the app write reminders to the phone's calendar
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity hub = openHub(index, "周杰");
        tap(hub, R.id.tv_add_followup);
        Activity add = started(hub);
        Jobs.type(add, R.id.edt_comment, "生日当天约体测");
        // The switch brings up the next follow-up fields, which are filled in below.
        tap(add, R.id.switch_button);
        Jobs.type(add, R.id.edt_comment_2, "周杰生日回访");
        // a set time today: the default (now, 30 minutes long) ends past midnight late in the evening
        ScheduleTest.pickTime(add, java.time.LocalDate.now(), 8, 0);
        // The reminder picker's third entry is the one shown on the next check.
        tap(add, R.id.rl_advance_min);
        pick(3);
        waitForText(add, "提前5分钟");
        tap(add, R.id.ll_right);
        assertTrue(waitFor(add::isFinishing));
        waitForText(hub, "生日当天约体测");
        // The schedule tab must list the reminder created with the follow-up.
        tap(index, R.id.rl_schedule);
        // the day's list is sorted by time: scroll to the reminder's row
        ScheduleTest.waitForRow(index, "周杰生日回访");
    }

    @Test
    public void hubOfATraineeNoLongerTheTrainers() {
        // Only the signed-in state matters here; the index screen is not used.
        Jobs.signIn(server);
        Bundle extras = new Bundle();
        // Opens the hub directly with the extras the list would pass, for a trainee who is not the
        // trainer's.
        extras.putLong("id", 3004);
        extras.putString("name", "张伟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraineeDetailActivity2.class).putExtras(extras);
        // setup() takes the activity through create, start and resume, as opening it from a list
        // would.
        Robolectric.buildActivity(TraineeDetailActivity2.class, intent).setup();
        // The toast arrives after the server answers, so it is waited for.
        assertTrue(waitFor(() -> "该会员已不在您的会员列表中".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- helpers of these tests -------------------------------------------------------------

    /** The worktop's "+" › 添加准会员. */
    static Activity openAddTrainee(Activity index) {
        tap(index, R.id.rl_worktop);
        tap(index, R.id.iv_add);
        // The most recent popup is the menu that the "+" tap opened.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.ll_add_pretrainee));
        Activity add = started(index);
        assertEquals(AddTraineeActivity.class, add.getClass());
        return add;
    }

    /** Pulls the members or prospects list down and waits until it is read again. */
    private static void reload(Activity index, ListView list) {
        // Needs at least one row. The current first item is kept so the wait below can tell when
        // the adapter holds newly read items.
        Object first = list.getAdapter().getItem(0);
        for (Fragment f : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            // The fragment is found by the identity of its list, so only the tab that owns this
            // list refreshes.
            if ((f instanceof TraineeFragment2 || f instanceof ProposedMembersFragment2) && f.getView().findViewById(R.id.listView) == list) {
                ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            }
        }
        // A new object at position 0 shows the list was read again; an equal but freshly read item
        // also counts.
        assertTrue("not read again", waitFor(() -> list.getAdapter().getItem(0) != first));
    }

    /** Picks the n-th entry (from 1) of the app's number picker dialog and confirms it. */
    private static void pick(int n) {
        Dialog dialog = Screen.dialog();
        // The picker dialog must be open, or the test fails here.
        assertNotNull("no picker", dialog);
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        // The value is set directly on the picker rather than scrolled to, and then confirmed with
        // tv_confirm.
        picker.setValue(n);
        tap(dialog.findViewById(R.id.tv_confirm));
    }
}
