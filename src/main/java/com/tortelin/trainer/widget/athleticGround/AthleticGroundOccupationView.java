/*
 * Builds a vertical list with one card per time slot, showing the slot's start and end time on the
 * left and an occupied or free label on the right. setTimeSlots rebuilds the whole list.
 * createSlotView builds each row in code, using buildBackground for the card shape and dp for
 * pixel sizes. A null slot still gets a row, shown as an empty free card.
 */
package com.tortelin.trainer.widget.athleticGround;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundTimeSlot;

import java.util.List;

public class AthleticGroundOccupationView extends LinearLayout {

    public AthleticGroundOccupationView(Context context) {
        super(context);
        init();
    }

    public AthleticGroundOccupationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setPadding(dp(16), dp(12), dp(16), dp(16));
    }

    public void setTimeSlots(List<AthleticGroundTimeSlot> timeSlotList) {
        // Earlier rows are removed, so each call shows exactly the given list; a null list leaves
        // the view empty.
        removeAllViews();
        if (timeSlotList == null) {
            return;
        }

        for (AthleticGroundTimeSlot timeSlot : timeSlotList) {
            addView(createSlotView(timeSlot));
        }
    }

    private LinearLayout createSlotView(AthleticGroundTimeSlot timeSlot) {
        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(10);
        layout.setLayoutParams(params);
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(14), dp(14), dp(14), dp(14));
        // The occupied flag is computed null-safely here and again for the label, so a null slot
        // gets free styling in both places.
        layout.setBackgroundDrawable(buildBackground(timeSlot != null && timeSlot.getOccupied()));

        TextView timeView = new TextView(getContext());
        // Width 0 with weight 1 lets the time text take all the space the state label leaves.
        timeView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
        // setTextSize(float) takes sp, so these sizes scale with the user's font setting.
        timeView.setTextSize(15);
        timeView.setText(timeSlot == null ? "" : timeSlot.getStartTime() + " - " + timeSlot.getEndTime());
        layout.addView(timeView);

        TextView stateView = new TextView(getContext());
        stateView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.setTextSize(13);
        if (timeSlot != null && timeSlot.getOccupied()) {
            stateView.setText("已占用");
            stateView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFont4_50));
        } else {
            stateView.setText("空闲");
            stateView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreen2));
        }
        layout.addView(stateView);
        return layout;
    }

    private GradientDrawable buildBackground(boolean occupied) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(10));
        // Occupied cards use one colour for both fill and border, so the border blends into the
        // fill; free cards are white with a separate border colour.
        if (occupied) {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.colorLine7));
            drawable.setStroke(dp(1), ContextCompat.getColor(getContext(), R.color.colorLine7));
        } else {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.white));
            drawable.setStroke(dp(1), ContextCompat.getColor(getContext(), R.color.colorLine3));
        }
        return drawable;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel: at density 2.75, dp(10) = 27.5 +
        // 0.5, truncated to 28px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
