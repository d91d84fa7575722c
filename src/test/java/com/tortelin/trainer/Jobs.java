package com.tortelin.trainer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.server.StubServer;
import com.tortelin.trainer.service.TimerService;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PreferUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app's jobs as a person would, against the server stand-in: the start, the login, taps, typing, waiting. */
public final class Jobs {
    /** The seeded trainer (stubs/server/seed.json). */
    public static final String PHONE = "13812345678";
    public static final String PASSWORD = "Trainer123";

    private Jobs() {
    }

    /**
     * Starts the stand-in and hands the app's bound TimerService over, as Android would (Robolectric runs no
     * service on bind). The app's event bus starts empty, as in a new process: screens of earlier tests stay
     * subscribed to the old one, and the first of them would take an event meant for this test's screen.
     */
    public static StubServer startServer() throws Exception {
        // what a new process has: none of the last test's screens (their onDestroy resets the app's statics) nor its
        // ticking service, and a new bus
        for (Activity activity : new ArrayList<>(LIVE)) {
            try {
                destroy(activity);
            } catch (IllegalArgumentException e) {
                // Robolectric forgot the last test's registered receivers with its application
            }
        }
        LIVE.clear();
        if (timer != null) {
            timer.destroy();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        StubServer server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new LifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                LIVE.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LIVE.remove(activity);
            }
        });
        Intent intent = new Intent(app, TimerService.class);
        timer = Robolectric.buildService(TimerService.class, intent).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TimerService.class), timer.get().onBind(intent));
        return server;
    }

    /** Android destroys a screen soon after it finishes; Robolectric leaves that to the test. */
    private static void destroyFinished() {
        for (Activity activity : new ArrayList<>(LIVE)) {
            if (activity.isFinishing() && !activity.isDestroyed()) {
                destroy(activity);
            }
        }
    }

    private static void destroy(Activity activity) {
        LIVE.remove(activity);
        if (!activity.isDestroyed()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** The screens created since the test started and not yet destroyed. */
    private static final List<Activity> LIVE = new ArrayList<>();
    /** The test's TimerService: the next test's start ends it, or the ticks of every earlier test would add up. */
    private static ServiceController<TimerService> timer;

    /** Points the app at the stand-in (its address and the server setting) as LoginActivity's server switcher does, then starts it: the agreement shows. */
    public static Activity openStart(StubServer server) {
        Url.BASE_URL = server.url();
        PreferUtils.setUrl(RuntimeEnvironment.getApplication(), Url.BASE_URL);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        pause(350);
        return start;
    }

    /** Starts the app pointed at the stand-in and accepts the agreement. */
    public static LoginActivity openLogin(StubServer server) {
        Activity start = openStart(server);
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        return (LoginActivity) Screen.next(start);
    }

    /** Types phone and password, ticks the agreement and presses login; the screen opened, or null after a failure toast. */
    public static Activity logIn(LoginActivity login, String phone, String password) {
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

    /** From the start to the app's main screen (IndexActivity) as the seeded trainer. */
    public static Activity signIn(StubServer server) {
        return signIn(server, PHONE, PASSWORD);
    }

    public static Activity signIn(StubServer server, String phone, String password) {
        Activity index = logIn(openLogin(server), phone, password);
        assertNotNull("login failed: " + ShadowToast.getTextOfLatestToast(), index);
        ShadowLooper.idleMainLooper();
        return index;
    }

    /** Waits for the activity to start another one and starts it, as Android would. */
    public static Activity started(Activity from) {
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        return Screen.next(from);
    }

    /** Hands what the finished child set as its result back to the parent that started it for a result, as Android would. */
    public static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadowChild = Shadows.shadowOf(child);
        Intent request = child.getIntent();
        Shadows.shadowOf(parent).receiveResult(request, shadowChild.getResultCode(), shadowChild.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses a view at a person's pace: the app drops a second tap within 300 ms as a double click, by a
     * clock that a test's advancing of the main looper moves (and the next test's start sets back).
     */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    public static void tap(View view) {
        pause(350);
        scrollTo(view);
        press(view);
    }

    private static void press(View view) {
        reach(view);
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
        ShadowLooper.idleMainLooper();
        destroyFinished();
    }

    /** Scrolls the view's scrolling parents to it, as a person does; answers whether it is still on the screen (a redraw may have replaced it). */
    public static boolean scrollTo(View view) {
        ShadowLooper.idleMainLooper(); // what arrived meanwhile (a picture that loaded) lays the screen out first
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return view.isAttachedToWindow();
    }

    /** Puts a finger on the view at (x, y), in its own coordinates, and lifts it: whichever view lies there takes the touch. */
    public static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Fails unless some of the view shows on the screen (a view that a redraw detached shows nowhere) and it is 10dp or more on each axis, as a finger needs. */
    public static void reach(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float least = 10 * view.getResources().getDisplayMetrics().density;
        assertTrue("off the screen or too small to tap: " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                        : view.getResources().getResourceEntryName(view.getId())) + " at " + at[0] + "," + at[1] + " sized "
                        + view.getWidth() + "x" + view.getHeight() + " in a screen of " + view.getRootView().getHeight(),
                view.isAttachedToWindow() && view.getGlobalVisibleRect(new Rect())
                        && wide(view) >= least && view.getHeight() >= least);
    }

    /**
     * How wide a device draws the view: Robolectric's legacy graphics measure a character 1px wide, so a text, a
     * view that wraps its texts, or a view laid edge to edge over a text, counts as wide as its characters at their size.
     */
    private static float wide(View view) {
        float wide = view.getWidth();
        boolean wraps = view.getLayoutParams() != null && view.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        if (view instanceof TextView && wraps) {
            TextView text = (TextView) view;
            wide = Math.max(wide, text.getText().length() * text.getTextSize() + view.getPaddingLeft() + view.getPaddingRight());
        } else if (view instanceof ViewGroup && wraps) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wide = Math.max(wide, wide(((ViewGroup) view).getChildAt(i)));
            }
        } else if (!(view instanceof ViewGroup) && !(view instanceof TextView) && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View text = parent.getChildAt(i);
                if (text instanceof TextView && text.getLeft() == view.getLeft() && text.getRight() == view.getRight()) {
                    wide = Math.max(wide, wide(text));
                }
            }
        }
        return wide;
    }

    /** Taps the visible text (or the row that holds it and takes the tap) once it shows, as a person taps what they read. */
    public static void tapText(Activity activity, String text) {
        pause(350);
        for (int tries = 0; ; tries++) {
            waitFor(() -> shown(activity, text) != null);
            View view = shown(activity, text);
            assertNotNull("no \"" + text + "\" on screen\n" + Screen.describe(activity), view);
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // a list that an answer redraws meanwhile shows the text in a new row: tap that one, as a person does
            if (scrollTo(view) || tries == 3) {
                press(view);
                return;
            }
        }
    }

    private static View shown(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null && Screen.dialog() != null) {
            view = find(Screen.dialog().getWindow().getDecorView(), text);
        }
        return view;
    }

    /** The visible TextView that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether the activity (or its dialog) shows a text that contains this one. */
    public static boolean shows(Activity activity, String text) {
        return Screen.describe(activity).contains(text);
    }

    /** Waits until the activity shows the text; fails with what it shows instead. */
    public static void waitForText(Activity activity, String text) {
        assertTrue("\"" + text + "\" not shown; toast: " + ShadowToast.getTextOfLatestToast() + "\n"
                + Screen.describe(activity), waitFor(() -> shows(activity, text)));
    }

    /** Idles the main looper until the condition holds (network replies are posted to it), at most ~10 s (a loaded machine answers slowly). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            destroyFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(20);
        }
        return false;
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Activity lifecycle callbacks that do nothing but what a subclass says. */
    private static class LifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
