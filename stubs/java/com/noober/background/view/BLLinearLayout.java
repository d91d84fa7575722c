// Replacement for BackgroundLibrary (com.noober.background): a LinearLayout whose background comes from the bl_
// shape attributes in the layout.
package com.noober.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        this(context, null);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = BLAttrs.background(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
