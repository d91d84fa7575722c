package com.tortelin.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the start on a phone of 360 by 740 dp, with native graphics (real text sizes), by touches at
 * the places where the controls show: the agreement, the login, then every tab. On each screen, every control
 * and text with an id that shows has a size and lies on the screen (or in a part that scrolls to it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fromTheStartThroughEveryTab() {
        Activity start = Jobs.openStart(server);
        Dialog agreement = Screen.dialog();
        assertUsable(agreement.getWindow().getDecorView());
        touch(agreement.findViewById(R.id.tv_confirm));
        Activity login = Screen.next(start);
        assertEquals(LoginActivity.class, login.getClass());
        assertUsable(login.getWindow().getDecorView());
        Jobs.type(login, R.id.phone, Jobs.PHONE);
        Jobs.type(login, R.id.password, Jobs.PASSWORD);
        touch(login.findViewById(R.id.cb_agreement));
        assertTrue("the agreement's box took no touch", ((CheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        touch(login.findViewById(R.id.tv_login));
        assertTrue("the login answered nothing", Jobs.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        Activity index = Screen.next(login);
        assertEquals(IndexActivity.class, index.getClass());
        ViewPager pager = index.findViewById(R.id.viewPager);
        int[] tabs = {R.id.rl_worktop, R.id.rl_schedule, R.id.rl_proposed, R.id.rl_trainee, R.id.rl_mine};
        for (int page : new int[] {1, 2, 3, 4, 0}) {
            Jobs.pause(350);
            touch(index.findViewById(tabs[page]));
            assertEquals("the tab's touch reached nothing", page, pager.getCurrentItem());
            Jobs.waitFor(() -> false); // the page's requests answer and it redraws
            assertUsable(index.getWindow().getDecorView());
        }
    }

    /** A finger down and up at the middle of where the view shows, given to its window as the screen would. */
    private static void touch(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Jobs.touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Fails, naming each, on what shows with an id but can't be seen or touched: a text, picture, control or
     * other leaf view of 0 px or off the screen (but for a part that scrolls to it), a text in its background's
     * colour, texts on top of each other, and a control that another view covers where it shows.
     */
    private static void assertUsable(View root) {
        ShadowLooper.idleMainLooper();
        List<String> faults = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        check(root, root, false, faults, texts);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect one = new Rect();
                Rect two = new Rect();
                // where each shows, cut to the parts of its parents that show (a list scrolls under a bar)
                if (texts.get(i).getGlobalVisibleRect(one) && texts.get(j).getGlobalVisibleRect(two)
                        && one.intersect(two) && one.width() > 2 && one.height() > 2) {
                    faults.add("on top of each other: " + texts.get(i).getText() + " and " + texts.get(j).getText() + " at " + one);
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void check(View root, View view, boolean scrolls, List<String> faults, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean shows = view instanceof TextView ? ((TextView) view).length() > 0
                : view instanceof ImageView ? ((ImageView) view).getDrawable() != null : !(view instanceof ViewGroup);
        if (shows && view instanceof TextView) {
            texts.add((TextView) view);
        }
        if ((shows || view.isClickable()) && view.getId() != View.NO_ID) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = view.getResources().getResourceEntryName(view.getId()) + " at " + at[0] + "," + at[1]
                    + " sized " + view.getWidth() + "x" + view.getHeight();
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add("0 px: " + name);
            } else if (at[0] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || !scrolls && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight())) {
                faults.add("off the screen: " + name);
            } else if (view instanceof TextView && shows && ((TextView) view).getCurrentTextColor() == background(view)) {
                faults.add("in its background's colour: " + name);
            } else if (view.isClickable() && y < root.getHeight() && !inside(target(root, x, y), view)) {
                faults.add("covered by " + target(root, x, y) + ": " + name);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean scroller = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager shows one page and a horizontal scroller a part; the rest is a swipe away
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX() || view instanceof HorizontalScrollView) {
                    continue;
                }
                check(root, child, scroller, faults, texts);
            }
        }
    }

    /** The plain colour that a view shows behind its text: its own background's or, where it has none, its nearest parent's; 0 for a picture or shape. */
    private static int background(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable drawn = v.getBackground();
            if (drawn instanceof ColorDrawable && Color.alpha(((ColorDrawable) drawn).getColor()) == 255) {
                return ((ColorDrawable) drawn).getColor();
            } else if (drawn != null && !(drawn instanceof ColorDrawable)) {
                return 0;
            }
        }
        return 0;
    }

    /** The view that takes a touch at (x, y) of the window, as a window hands it down: the top child there that takes it, else the parent if it does. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taken = target(group.getChildAt(i), x, y);
                if (taken != null) {
                    return taken;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean inside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
