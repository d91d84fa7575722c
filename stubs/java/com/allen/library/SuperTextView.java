// Replacement for SuperTextView (com.allen.library): a row view with a left, a centre and a right text (from the
// layout attributes sLeftTextString, sCenterTextString, sRightTextString), a click listener, and a shape
// background built through getShapeBuilder().
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /**
     * Builds the view's background: a rounded shape with one colour normally and another while
     * pressed.
     */
    public static class ShapeBuilder {
        private float cornersRadius;
        private int normalColor;
        private int pressedColor;

        ShapeBuilder(float cornersRadius) {
            this.cornersRadius = cornersRadius;
        }

        public ShapeBuilder setShapeSelectorNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public ShapeBuilder setShapeSelectorPressedColor(int color) {
            this.pressedColor = color;
            return this;
        }

        /**
         * Sets the built background on view.
         */
        public void into(View view) {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
            selector.addState(new int[]{}, shape(normalColor));
            view.setBackground(selector);
        }

        private GradientDrawable shape(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            drawable.setColor(color);
            return drawable;
        }
    }

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private float shapeCornersRadius;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        centerView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            leftView.setText(readString(context, attrs, "sLeftTextString"));
            centerView.setText(readString(context, attrs, "sCenterTextString"));
            rightView.setText(readString(context, attrs, "sRightTextString"));
            shapeCornersRadius = readDimension(context, attrs, "sShapeCornersRadius");
        }
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        addView(view, lp);
        return view;
    }

    private static String readString(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getString(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        return value == null ? "" : value;
    }

    private static float readDimension(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return 0;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)\\s*(dip|dp|sp|px)?").matcher(value.trim());
        if (!m.matches()) {
            return 0;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        return this;
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public ShapeBuilder getShapeBuilder() {
        return new ShapeBuilder(shapeCornersRadius);
    }
}
