// Replacement for Android-PickerView (com.bigkoo.pickerview): a date/time picker with one wheel per shown field
// (year, month, day, hour, minute, second), kept inside the allowed range; reports the picked Date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WHEEL_NAMES = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    /** Values offered by each wheel, in wheel order. */
    @SuppressWarnings("unchecked")
    private final List<Integer>[] values = new List[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private boolean refreshing = false;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) {
            start = (Calendar) options.startDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end = (Calendar) options.endDate.clone();
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            if (!isShown(i)) {
                WheelView unused = findWheel(WHEEL_NAMES[i], i);
                if (unused != null) {
                    unused.setVisibility(android.view.View.GONE);
                }
                continue;
            }
            WheelView wheel = findOrCreateWheel(WHEEL_NAMES[i], i);
            wheels[i] = wheel;
            if (wheel != null) {
                final int field = i;
                wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        onWheelChanged(field, index);
                    }
                });
            }
        }
        refreshWheels();
    }

    private boolean isShown(int i) {
        return mPickerOptions.type != null && i < mPickerOptions.type.length && mPickerOptions.type[i];
    }

    /**
     * Puts the wheels on this date (clamped into the allowed range); null means now.
     */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        refreshWheels();
    }

    private void onWheelChanged(int field, int index) {
        if (refreshing || values[field] == null || index < 0 || index >= values[field].size()) {
            return;
        }
        setField(current, field, values[field].get(index));
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /**
     * Sets one field; a day past the end of the new month moves back to its last day.
     */
    private static void setField(Calendar c, int i, int value) {
        if (i == 0 || i == 1) {
            Calendar probe = (Calendar) c.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[i], value);
            int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (c.get(Calendar.DAY_OF_MONTH) > maxDay) {
                c.set(Calendar.DAY_OF_MONTH, maxDay);
            }
        }
        c.set(FIELDS[i], value);
    }

    /**
     * Rebuilds each shown wheel from the top field down: the range of a field narrows to the
     * range's start/end values while the shown fields above it equal the start/end.
     */
    private void refreshWheels() {
        refreshing = true;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            if (!isShown(i)) {
                continue;
            }
            int f = FIELDS[i];
            int lo;
            int hi;
            switch (i) {
                case 0:
                    lo = start.get(Calendar.YEAR);
                    hi = end.get(Calendar.YEAR);
                    break;
                case 1:
                    lo = 0;
                    hi = 11;
                    break;
                case 2:
                    lo = 1;
                    hi = current.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (atStart) {
                lo = Math.max(lo, start.get(f));
            }
            if (atEnd) {
                hi = Math.min(hi, end.get(f));
            }
            int step = i == 4 ? Math.max(1, mPickerOptions.minInterval) : 1;
            List<Integer> list = new ArrayList<>();
            int first = ((lo + step - 1) / step) * step;
            for (int v = first; v <= hi; v += step) {
                list.add(v);
            }
            if (list.isEmpty()) {
                list.add(lo);
            }
            values[i] = list;

            // The current value becomes the nearest offered value not above it.
            int cur = current.get(f);
            int index = 0;
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k) <= cur) {
                    index = k;
                }
            }
            setField(current, i, list.get(index));

            WheelView wheel = wheels[i];
            if (wheel != null) {
                List<String> texts = new ArrayList<>();
                String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length && mPickerOptions.labels[i] != null
                        ? mPickerOptions.labels[i] : "";
                for (int v : list) {
                    int shown = i == 1 ? v + 1 : v;
                    texts.add((i == 0 ? String.valueOf(shown) : String.format(Locale.getDefault(), "%02d", shown)) + label);
                }
                wheel.setItems(texts);
                wheel.setCurrentItem(index);
            }
            atStart = atStart && list.get(index) == start.get(f);
            atEnd = atEnd && list.get(index) == end.get(f);
        }
        refreshing = false;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
