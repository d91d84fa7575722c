package com.tortelin.trainer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows (its visible texts, fields and buttons) and follows the app from one screen to the next. */
public final class Screen {
    private Screen() {
    }

    /** The visible texts of a view tree: "[text]" for a button or clickable text, "<hint>" for an empty field. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                out.add("<" + tv.getHint() + ">");
            } else if (!text.isEmpty()) {
                out.add(tv instanceof Button || tv.isClickable() && !(tv instanceof EditText) ? "[" + text + "]" : text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the activity shows, and its dialog if one is open. */
    public static String describe(Activity activity) {
        ShadowLooper.idleMainLooper();
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            sb.append("  ").append(text).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("  -- dialog --\n");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                sb.append("  ").append(text).append('\n');
            }
        }
        return sb.toString();
    }

    /** Starts the activity that the given one last started, as Android would, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
