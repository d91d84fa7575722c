// Replacement for BackgroundLibrary (com.noober.background): reads the shape attributes (bl_corners_radius,
// bl_solid_color, bl_stroke_width, bl_stroke_color) that layouts put on BL views and makes their background.
package com.noober.background.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BLAttrs {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)\\s*(dip|dp|sp|px)?");

    private BLAttrs() {
    }

    /**
     * The background the attributes describe, or null when the layout sets none of them.
     */
    static Drawable background(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        // Only these four shape attributes are read; the BackgroundLibrary views also take
        // gradient, per-corner radius and pressed or selected state attributes, which this stub
        // ignores.
        Float radius = dimension(context, attrs, "bl_corners_radius");
        Integer solid = color(context, attrs, "bl_solid_color");
        Float strokeWidth = dimension(context, attrs, "bl_stroke_width");
        Integer strokeColor = color(context, attrs, "bl_stroke_color");
        if (radius == null && solid == null && strokeWidth == null && strokeColor == null) {
            return null;
        }
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        if (radius != null) {
            builder.setCornersRadius(radius);
        }
        if (solid != null) {
            builder.setSolidColor(solid);
        }
        if (strokeWidth != null) {
            builder.setStrokeWidth(strokeWidth);
        }
        if (strokeColor != null) {
            builder.setStrokeColor(strokeColor);
        }
        return builder.build();
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return ContextCompat.getColor(context, res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return null;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Float dimension(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return null;
        }
        Matcher m = DIMENSION.matcher(value.trim());
        if (!m.matches()) {
            return null;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }
}
