/*
 * Shows each lock conflict as one line of text made of an optional date, a start time and an end
 * time. buildDisplayTime is public and static, so the same string can be built outside the list,
 * and convert only puts its result into the row's text view. Request times win over conflict
 * times, chosen separately for the start and for the end.
 */
package com.tortelin.trainer.adapter.schedule;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundLockConflictDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AthleticGroundConflictAdapter extends BaseQuickAdapter<AthleticGroundLockConflictDetail, BaseViewHolder> {

    public AthleticGroundConflictAdapter(List<AthleticGroundLockConflictDetail> data) {
        super(R.layout.item_athletic_ground_conflict_time, data);
    }

    /**
     * Example: request start empty, conflict start "09:00", request end "10:00" and planDate null
     * give "09:00~10:00". A null item gives an empty string rather than throwing.
     */
    public static String buildDisplayTime(AthleticGroundLockConflictDetail item) {
        if (item == null) {
            return "";
        }
        String start = firstNotEmpty(item.getRequestStartTime(), item.getConflictStartTime());
        String end = firstNotEmpty(item.getRequestEndTime(), item.getConflictEndTime());
        String date = formatPlanDate(item.getPlanDate());
        if (TextUtils.isEmpty(date)) {
            return start + "~" + end;
        }
        return date + " " + start + "~" + end;
    }

    /**
     * Returns first unless it is null or empty, otherwise second, with null turned into "" so the
     * concatenation never prints "null".
     */
    private static String firstNotEmpty(String first, String second) {
        if (!TextUtils.isEmpty(first)) {
            return first;
        }
        return second == null ? "" : second;
    }

    /**
     * Only an eight-character rendering is split into year-month-day, so 12345678 becomes
     * "1234-56-78". Any other length, negatives included, is returned unchanged.
     */
    private static String formatPlanDate(Integer planDate) {
        if (planDate == null) {
            return "";
        }
        String value = String.valueOf(planDate);
        if (value.length() != 8) {
            return value;
        }
        return value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6, 8);
    }

    @Override
    protected void convert(BaseViewHolder helper, AthleticGroundLockConflictDetail item) {
        helper.setText(R.id.tv, buildDisplayTime(item));
    }
}
