// Replacement for CalendarView (com.haibin.calendarview): the layout around a CalendarView that expands
// it to the whole month or shrinks it to the week of the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Switching state is immediate and only toggles week mode on the first CalendarView found below,
 * with no animation or dragged content view as in the library.
 */
public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public boolean expand() {
        return setExpand(true);
    }

    public boolean shrink() {
        return setExpand(false);
    }

    private boolean setExpand(boolean expand) {
        if (mExpand == expand) {
            return false;
        }
        mExpand = expand;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.setWeekMode(!expand);
        }
        return true;
    }

    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) {
            return (CalendarView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
