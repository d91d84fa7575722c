// Replacement for StatusBarUtil (com.jaeger.library): sets the colour of the window's status bar.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Alpha of the dark layer that setColor(Activity, int) lays over the colour. */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /** Status bar in the given colour, darkened by the default translucent layer. */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /** Status bar in the given colour darkened by a black layer of the given alpha (0-255). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        applyColor(activity, darken(color, statusBarAlpha));
    }

    /** Status bar exactly in the given colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        applyColor(activity, color);
    }

    private static void applyColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
