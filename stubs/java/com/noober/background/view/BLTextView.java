// Replacement for BackgroundLibrary (com.noober.background): a TextView whose background comes from the bl_
// shape attributes in the layout.
package com.noober.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {

    public BLTextView(Context context) {
        this(context, null);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = BLAttrs.background(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
