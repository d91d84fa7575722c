// Replacement for ExpandableLayout's Utils (com.github.aakira.expandablelayout): builds an interpolator
// from a numeric type code.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Maps the integer type codes 0 to 10 to Android time interpolators, creating a new instance on
 * each call. The three fast-out and linear-out codes are built as cubic Bézier PathInterpolator
 * curves, and any code outside the listed ones falls back to a linear interpolator.
 */
public class Utils {

    public static final int ACCELERATE_DECELERATE_INTERPOLATOR = 0;
    public static final int ACCELERATE_INTERPOLATOR = 1;
    public static final int ANTICIPATE_INTERPOLATOR = 2;
    public static final int ANTICIPATE_OVERSHOOT_INTERPOLATOR = 3;
    public static final int BOUNCE_INTERPOLATOR = 4;
    public static final int DECELERATE_INTERPOLATOR = 5;
    public static final int FAST_OUT_LINEAR_IN_INTERPOLATOR = 6;
    public static final int FAST_OUT_SLOW_IN_INTERPOLATOR = 7;
    public static final int LINEAR_INTERPOLATOR = 8;
    public static final int LINEAR_OUT_SLOW_IN_INTERPOLATOR = 9;
    public static final int OVERSHOOT_INTERPOLATOR = 10;

    /** The interpolator for one of the type codes above; an unknown code gives a linear one. */
    public static TimeInterpolator createInterpolator(final int interpolatorType) {
        switch (interpolatorType) {
            case ACCELERATE_DECELERATE_INTERPOLATOR:
                return new AccelerateDecelerateInterpolator();
            case ACCELERATE_INTERPOLATOR:
                return new AccelerateInterpolator();
            case ANTICIPATE_INTERPOLATOR:
                return new AnticipateInterpolator();
            case ANTICIPATE_OVERSHOOT_INTERPOLATOR:
                return new AnticipateOvershootInterpolator();
            case BOUNCE_INTERPOLATOR:
                return new BounceInterpolator();
            case DECELERATE_INTERPOLATOR:
                return new DecelerateInterpolator();
            case FAST_OUT_LINEAR_IN_INTERPOLATOR:
                return new PathInterpolator(0.4f, 0f, 1f, 1f);
            case FAST_OUT_SLOW_IN_INTERPOLATOR:
                return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
            case LINEAR_OUT_SLOW_IN_INTERPOLATOR:
                return new PathInterpolator(0f, 0f, 0.2f, 1f);
            case OVERSHOOT_INTERPOLATOR:
                return new OvershootInterpolator();
            case LINEAR_INTERPOLATOR:
            default:
                return new LinearInterpolator();
        }
    }
}
