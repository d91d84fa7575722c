/*
 * A chip-style button that inflates btn_checkbox into itself and shows a highlighted or plain
 * look. setHighlight swaps the background, text colour and tick visibility together and records
 * the state that isHighlight reports. The chip does not toggle itself on click; the widgets that
 * own it flip the state in their own click listeners.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;

public class BtnCheckBox extends FrameLayout {

    private TextView tvText;
    private RelativeLayout rlBg;
    private ImageView ivCheck;
    /**
     * Reflects the last setHighlight call; until setHighlight is first called, the view shows
     * whatever the layout defines.
     */
    private boolean isHighlight = false;

    public BtnCheckBox(@NonNull Context context) {
        super(context);
        init();
    }

    public BtnCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated unattached and then added, so the inflated root becomes this frame's
     * only child.
     */
    private void init() {
        // The context must be an Activity.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.btn_checkbox, this, false);
        rlBg = view.findViewById(R.id.rl_bg);
        tvText = view.findViewById(R.id.tv_text);
        ivCheck = view.findViewById(R.id.iv_check);
        addView(view);
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    /**
     * The one-argument form shows the tick whenever the chip is highlighted.
     */
    public void setHighlight(boolean isHighlight) {
        setHighlight(isHighlight, true);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * isShowCheck matters only when highlighting; unhighlighting always hides the tick. For
     * example, setHighlight(true, false) gives the green border and text with no tick.
     */
    public void setHighlight(boolean isHighlight, boolean isShowCheck) {
        if (isHighlight) {
            rlBg.setBackgroundResource(R.drawable.shape_green_border);
            tvText.setTextColor(getResources().getColor(R.color.colorGreen2));
            if (isShowCheck) {
                ivCheck.setVisibility(VISIBLE);
            } else {
                ivCheck.setVisibility(GONE);
            }
        } else {
            rlBg.setBackgroundResource(R.drawable.shape_grey_2);
            tvText.setTextColor(getResources().getColor(R.color.colorFont6));
            ivCheck.setVisibility(GONE);
        }
        this.isHighlight = isHighlight;
    }

}
