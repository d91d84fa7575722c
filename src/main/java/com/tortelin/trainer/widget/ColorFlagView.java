/*
 * Hosts five CircleColorFlag markers as a single-choice color picker, mapped in order to Red,
 * Orange, Green, Grey and None from FlagColorEnum2. Clicking an unchecked marker unchecks all
 * five, checks the clicked one and reports its color value. Clicking the checked marker, when
 * cancelling is allowed, unchecks it and reports Cancel. setCheck preselects a marker from a
 * stored value without calling the callback, and the callback must be set before any click.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.enums.FlagColorEnum2;

public class ColorFlagView extends FrameLayout {

    private CircleColorFlag ccf1;
    private CircleColorFlag ccf2;
    private CircleColorFlag ccf3;
    private CircleColorFlag ccf4;
    private CircleColorFlag ccf5;

    private IColorSelectCallBack colorSelectCallBack;

    /**
     * When false, tapping the selected marker does nothing, so a selection can be replaced but not
     * cleared.
     */
    private boolean isCancelable = true;

    public ColorFlagView(@NonNull Context context) {
        super(context);
        init();
    }

    public ColorFlagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The context is cast to Activity for its inflater, so an Activity context is required.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.pop_color_item_3, this, false);
        ccf5 = view.findViewById(R.id.ccf_5);
        ccf4 = view.findViewById(R.id.ccf_4);
        ccf3 = view.findViewById(R.id.ccf_3);
        ccf2 = view.findViewById(R.id.ccf_2);
        ccf1 = view.findViewById(R.id.ccf_1);
        ccf5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five click handlers follow this pattern; only the marker and the reported
                // color value differ.
                if (ccf5.isCheck()) {
                    if (isCancelable) {
                        ccf5.setCheck(false);
                        colorSelectCallBack.selectedColor(FlagColorEnum2.Cancel.value());
                    }
                } else {
                    // Clearing every marker first keeps at most one checked; each setCheck call
                    // also restarts that marker's animation.
                    ColorFlagView.this.reset();
                    ccf5.setCheck(true);
                    colorSelectCallBack.selectedColor(FlagColorEnum2.None.value());
                }
            }
        });
        ccf4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccf4.isCheck()) {
                    if (isCancelable) {
                        ccf4.setCheck(false);
                        colorSelectCallBack.selectedColor(FlagColorEnum2.Cancel.value());
                    }
                } else {
                    ColorFlagView.this.reset();
                    ccf4.setCheck(true);
                    colorSelectCallBack.selectedColor(FlagColorEnum2.Grey.value());
                }
            }
        });
        ccf3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccf3.isCheck()) {
                    if (isCancelable) {
                        ccf3.setCheck(false);
                        colorSelectCallBack.selectedColor(FlagColorEnum2.Cancel.value());
                    }
                } else {
                    ColorFlagView.this.reset();
                    ccf3.setCheck(true);
                    colorSelectCallBack.selectedColor(FlagColorEnum2.Green.value());
                }
            }
        });
        ccf2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccf2.isCheck()) {
                    if (isCancelable) {
                        ccf2.setCheck(false);
                        colorSelectCallBack.selectedColor(FlagColorEnum2.Cancel.value());
                    }
                } else {
                    ColorFlagView.this.reset();
                    ccf2.setCheck(true);
                    colorSelectCallBack.selectedColor(FlagColorEnum2.Orange.value());
                }
            }
        });
        ccf1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccf1.isCheck()) {
                    if (isCancelable) {
                        ccf1.setCheck(false);
                        colorSelectCallBack.selectedColor(FlagColorEnum2.Cancel.value());
                    }
                } else {
                    ColorFlagView.this.reset();
                    ccf1.setCheck(true);
                    colorSelectCallBack.selectedColor(FlagColorEnum2.Red.value());
                }
            }
        });
        addView(view);
    }

    /**
     * Unchecks every marker without reporting anything to the callback.
     */
    public void reset() {
        ccf5.setCheck(false);
        ccf4.setCheck(false);
        ccf3.setCheck(false);
        ccf2.setCheck(false);
        ccf1.setCheck(false);
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    /**
     * A marker is checked only on an exact match with one of the five values; any other value
     * leaves all markers unchecked.
     */
    public void setCheck(int startColor) {
        reset();
        if (FlagColorEnum2.Red.value() == startColor) {
            ccf1.setCheck(true);
        } else if (FlagColorEnum2.Orange.value() == startColor) {
            ccf2.setCheck(true);
        } else if (FlagColorEnum2.Green.value() == startColor) {
            ccf3.setCheck(true);
        } else if (FlagColorEnum2.Grey.value() == startColor) {
            ccf4.setCheck(true);
        } else if (FlagColorEnum2.None.value() == startColor) {
            ccf5.setCheck(true);
        }
    }

    public void setColorSelectCallBack(IColorSelectCallBack colorSelectCallBack) {
        this.colorSelectCallBack = colorSelectCallBack;
    }

    /**
     * Only makes the None marker visible; its starting visibility comes from the layout.
     */
    public void showCancelBtn() {
        ccf5.setVisibility(VISIBLE);
    }

    /**
     * Receives a FlagColorEnum2 value, or the Cancel value when a selection is cleared.
     */
    public interface IColorSelectCallBack {
        void selectedColor(int colorId);
    }
}
