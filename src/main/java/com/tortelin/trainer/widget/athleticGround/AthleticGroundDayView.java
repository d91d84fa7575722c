/*
 * Draws a day timeline on which each occupied time slot becomes a block placed at its start time,
 * on a grid that begins at 06:00 with 56dp per hour. initUI clears earlier blocks and adds one
 * block for each occupied slot; free slots and slots whose times cannot be parsed add nothing.
 */
package com.tortelin.trainer.widget.athleticGround;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundTimeSlot;
import com.tortelin.trainer.frame.utils.DensityUtils;

import java.util.List;

public class AthleticGroundDayView extends FrameLayout {

  private static final int START_HOUR = 6;

  private RelativeLayout rlRoot;
  /**
   * perHeight is pixels per minute (itemHeight / 60); itemHeight is pixels per hour row.
   */
  private float perHeight;
  private float itemHeight;

  public AthleticGroundDayView(@NonNull Context context) {
    super(context);
    init();
  }

  public AthleticGroundDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AthleticGroundDayView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void addOccupiedBlock(AthleticGroundTimeSlot timeSlot) {
    int startMinutes = parseMinutes(timeSlot.getStartTime());
    int endMinutes = parseMinutes(timeSlot.getEndTime());
    // Skips slots with a missing or malformed start, or with an end that is not after the start,
    // so zero-length and reversed slots draw nothing.
    if (startMinutes < 0 || endMinutes <= startMinutes) {
      return;
    }

    int hour = startMinutes / 60;
    int minute = startMinutes % 60;
    // The top is the offset from 06:00 plus 1dp for each full hour passed. At density 1, 08:30 to
    // 09:15 gives start 510 and end 555, top = 2*56 + 30*0.933 + 2 = 142px and height
    // round(45*0.933) = 42px.
    float top = (hour - START_HOUR) * itemHeight + minute * perHeight
        + Math.max(0, hour - START_HOUR) * DensityUtils.dip2px(getContext(), 1);
    // Slots that start before 06:00 are pinned to the top instead of being drawn above it.
    if (top < 0) {
      top = 0;
    }

    int height = Math.round((endMinutes - startMinutes) * perHeight);
    // An 18dp floor keeps short slots visible: a 10-minute slot is still 18dp tall.
    height = Math.max(DensityUtils.dip2px(getContext(), 18), height);

    View block = new View(getContext());
    block.setBackgroundResource(R.drawable.shape_athletic_ground_occupied);
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            -1, height);
    lp.leftMargin = DensityUtils.dip2px(getContext(), 4);
    lp.rightMargin = DensityUtils.dip2px(getContext(), 4);
    lp.topMargin = Math.round(top);
    block.setLayoutParams(lp);
    rlRoot.addView(block);
  }

  private void init() {
    // Needs an Activity context as well; any other context makes this cast throw.
    View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.athletic_ground_day_view,
        this, false);
    rlRoot = view.findViewById(R.id.rl_root);
    itemHeight = DensityUtils.dip2px(getContext(), 56);
    perHeight = itemHeight / 60;
    addView(view);
  }

  /**
   * Converts "HH:mm" to minutes since midnight from the first two colon-separated parts, so
   * "08:30:00" gives 510. Null input, a missing colon, a missing minute part or non-numeric parts
   * all give -1.
   */
  private int parseMinutes(String time) {
    if (time == null || !time.contains(":")) {
      return -1;
    }
    try {
      String[] parts = time.split(":");
      return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    } catch (Exception e) {
      return -1;
    }
  }

  public void initUI(List<AthleticGroundTimeSlot> timeSlotList) {
    // Cleared first so that repeated calls replace the blocks instead of stacking them; a null
    // list leaves the day empty.
    rlRoot.removeAllViews();
    if (timeSlotList == null) {
      return;
    }

    for (AthleticGroundTimeSlot timeSlot : timeSlotList) {
      if (timeSlot != null && timeSlot.getOccupied()) {
        addOccupiedBlock(timeSlot);
      }
    }
  }
}
