/*
 * Provides toast and snackbar helpers plus dialogs for picking dates and times, confirming an
 * action, showing progress and showing a custom view. The static helpers that take no Context show
 * their toast on KJActivityStack's top activity and swallow any exception. The dialog methods are
 * reached through the instance from create(). Most date dialogs follow one path: parse a
 * year/month/day string, pass the picker a zero-based month, apply any min or max limit, tint the
 * spinner dividers through setDatePickerDividerColor, show the dialog, and hand the chosen date to
 * CallBack.finish as a slash-separated string. The class keeps no fields, so the calls share no
 * state.
 */
package com.tortelin.trainer.frame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.service.CallBack;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The private constructor and the holder below keep one instance. Because it carries no data, it
 * only serves as the receiver for the dialog methods.
 */
public class ViewInject {
    private ViewInject() {
    }

    /**
     * Holder idiom: the JVM initializes ClassHolder, and so builds the instance, once, on the
     * first call to create().
     */
    private static class ClassHolder {
        private final static ViewInject instance = new ViewInject();
    }

    public static ViewInject create() {
        return ClassHolder.instance;
    }

    public static void longToast(Context context, String word) {
        Toast.makeText(context, word, Toast.LENGTH_LONG).show();
    }

    public static void shortToast(Context context, String word) {
        Toast.makeText(context, word, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same result as shortToast(Context, String).
     */
    public static void toast(Context context, String word) {
        Toast.makeText(context, word, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String word, int color) {
        Toast.makeText(context, word, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses whatever activity KJActivityStack reports as topmost. An exception thrown while looking
     * it up or showing the toast is caught and dropped, so a failure shows nothing and never
     * reaches the caller.
     */
    public static void longToast(String word) {
        try {
            longToast(KJActivityStack.create().topActivity(), word);
        } catch (Exception e) {
        }
    }

    public static void shortToast(String word) {
        try {
            shortToast(KJActivityStack.create().topActivity(), word);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the spinner dialog at once and returns it, so the caller is responsible for dismissing
     * it. The window is sized to the full screen width and height that DensityUtils reports,
     * before show() is called.
     */
    public static ProgressDialog getprogress(Activity context, String msg, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.getWindow().setLayout(DensityUtils.getScreenW(context), DensityUtils.getScreenH(context));
        progressDialog.setCancelable(cancelable);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Passes the primary colour resource id to the three-argument toast. Errors are swallowed as
     * in longToast(String).
     */
    public static void toast(String word) {
        try {
            toast(KJActivityStack.create().topActivity(), word, R.color.colorPrimary);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the red colour resource id. Like the other context-free helpers, it silently does
     * nothing if the lookup or the toast throws.
     */
    public static void toastError(String word) {
        try {
            toast(KJActivityStack.create().topActivity(), word, R.color.colorRed);
        } catch (Exception e) {

        }
    }

    /**
     * Shows a short Snackbar instead of a Toast. Snackbar.make needs the view to sit in a
     * hierarchy where it can find a suitable parent to attach to.
     */
    public static void toast(View view, String word) {
        Snackbar.make(view, word, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Opens a Holo-themed spinner date picker preset from time, with yesterday as the latest
     * choice, and reports the pick as yyyy/MM/dd. An empty time, or one equal to the escaped
     * placeholder string, falls back to today. After normalising, time needs at least three parts,
     * otherwise times[2] throws ArrayIndexOutOfBoundsException.
     */
    public void getDateDialog(Context context, String time, String title, CallBack callBack) {

        int year;
        String[] times;
        int month;
        int day;
        String nowTime = DateUtils.getNowTime("yyyy-MM-dd");

        if (StringUtils.isEmpty(time) || time.equals("\u672a\u586b")) {
            time = nowTime;
        }
        // Turning dashes into slashes lets one split handle both separators. Today's fallback from
        // getNowTime uses dashes, so it passes through here as well.
        time = time.replace("-", "/");
        times = time.split("/");
        // Parts that do not parse fall back through toInt's default: year 0, month 1, day 0.
        year = StringUtils.toInt(times[0], 0);
        month = StringUtils.toInt(times[1], 1);
        day = StringUtils.toInt(times[2], 0);

        // The month goes in as month - 1 because DatePicker months are zero-based: a parsed 5
        // becomes index 4.
        DatePickerDialog dialog = new DatePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedYear,
                                                  int selectedMonth, int selectedDay) {
                                StringBuilder newTime = new StringBuilder();
                                newTime.append(selectedYear + "/");
                                // selectedMonth arrives zero-based, so +1 restores the calendar
                                // month before padding: index 2 becomes 3 and is written 03, and
                                // day 7 is written 07.
                                selectedMonth += 1;
                                if (selectedMonth < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedMonth + "/");
                                if (selectedDay < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedDay);

                                callBack.finish(newTime.toString());
                            }
                        }, year, month - 1, day);
        // Only dates up to yesterday can be picked
        dialog.getDatePicker().setMaxDate(new Date().getTime() - 24 * 60 * 60 * 1000);

        dialog.setTitle(title);
        setDatePickerDividerColor(context, dialog);
        dialog.show();

    }

    /**
     * Same parsing, theme and callback as the titled variant, but no title is set. The one-day
     * upper limit applies only when limitToYesterday is true; otherwise this method sets no
     * maximum.
     */
    public void getDateDialog(Context context, String time, boolean limitToYesterday, CallBack callBack) {
        int year;
        String[] times;
        int month;
        int day;
        String nowTime = DateUtils.getNowTime("yyyy-MM-dd");

        if (StringUtils.isEmpty(time) || time.equals("\u672a\u586b")) {
            time = nowTime;
        }
        time = time.replace("-", "/");
        times = time.split("/");
        year = StringUtils.toInt(times[0], 0);
        month = StringUtils.toInt(times[1], 1);
        day = StringUtils.toInt(times[2], 0);

        DatePickerDialog dialog = new DatePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedYear,
                                                  int selectedMonth, int selectedDay) {
                                StringBuilder newTime = new StringBuilder();
                                newTime.append(selectedYear + "/");
                                selectedMonth += 1;
                                if (selectedMonth < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedMonth + "/");
                                if (selectedDay < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedDay);

                                callBack.finish(newTime.toString());
                            }
                        }, year, month - 1, day);
        if (limitToYesterday) {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. It fits in an int and is widened to
            // long when subtracted from the current timestamp.
            dialog.getDatePicker().setMaxDate(new Date().getTime() - 24 * 60 * 60 * 1000);
        }

        setDatePickerDividerColor(context, dialog);
        dialog.show();
    }

    /**
     * Unlike the other variants, an empty or placeholder time falls back to a fixed start date in
     * the code instead of today. The dialog comes from getDialog, so its theme depends on the API
     * level. A null minDate leaves no lower limit, and no maximum is set.
     */
    public void getDateDialog(Context context, String time, String title, Long minDate, CallBack callBack) {
        int year;
        String[] times;
        int month;
        int day;
        if (StringUtils.isEmpty(time) || time.equals("\u672a\u586b")) {
            time = "1980/01/01";
        }
        time = time.replace("-", "/");
        times = time.split("/");
        year = StringUtils.toInt(times[0], 0);
        month = StringUtils.toInt(times[1], 1);
        day = StringUtils.toInt(times[2], 0);

        // Both flags are false, so getDialog takes its device-default branch on API 24 and later.
        DatePickerDialog dialog = getDialog(context, year, month, day, false, false, callBack);
        DatePicker datePicker = dialog.getDatePicker();
        if (minDate != null) {
            datePicker.setMinDate(minDate);
        }

        dialog.setTitle(title);
        setDatePickerDividerColor(context, dialog);
        dialog.show();

    }

    /**
     * Delegates to the eight-argument variant with neither the year nor the day hidden.
     */
    public void getDateDialog(Context context, String time, String title, Long maxDate, Long minDate, CallBack callBack) {
        getDateDialog(context, time, title, maxDate, minDate, false, false, callBack);
    }

    //    Build.VERSION_CODES.N 24
    public DatePickerDialog getDialog(Context context, int year, int month, int day, final boolean hideYear, boolean hideDay, final CallBack back) {
        // month is 1-based here and is converted with month - 1. hideYear and hideDay only choose
        // the branch: they do not hide any spinner in this method.
        DatePickerDialog dialog;

        // Only API 24 or later with both flags false uses the device-default light theme. Every
        // other case uses the Holo spinner theme. Both listeners format the pick in the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !hideYear && !hideDay) {
            dialog = new DatePickerDialog(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,

                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                            StringBuilder newTime = new StringBuilder();
                            newTime.append(year + "/");
                            // Same padding as elsewhere: zero-based month 8 becomes 9 and is
                            // written 09.
                            month += 1;
                            if (month < 10) {
                                newTime.append("0");
                            }
                            newTime.append(month + "/");
                            if (dayOfMonth < 10) {
                                newTime.append("0");
                            }
                            newTime.append(dayOfMonth);
                            back.finish(newTime.toString());

                        }
                    },
                    year, month - 1, day);
        } else {
            dialog = new DatePickerDialog(
                    new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datepicker, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                            StringBuilder newTime = new StringBuilder();
                            newTime.append(selectedYear + "/");
                            selectedMonth += 1;
                            if (selectedMonth < 10) {
                                newTime.append("0");
                            }
                            newTime.append(selectedMonth + "/");
                            if (selectedDay < 10) {
                                newTime.append("0");
                            }
                            newTime.append(selectedDay);
                            back.finish(newTime.toString());
                        }
                    }, year, month - 1, day);
        }

        // Returned without being shown; callers apply limits and a title, then call show().
        return dialog;
    }

    /**
     * maxDate of null or 0 means no upper bound, and a null minDate means no lower bound. hideYear
     * hides the year spinner by looking up the platform's "year" id. If that id is absent, or no
     * view with it exists in this picker, the year stays visible. Today's fallback is already in
     * slash form.
     */
    public void getDateDialog(Context context, String time, String title, Long maxDate, Long minDate, boolean hideYear, CallBack callBack) {
        int year;
        String[] times;
        int month;
        int day;
        String nowTime = DateUtils.getNowTime("yyyy/MM/dd");

        if (StringUtils.isEmpty(time) || time.equals("\u672a\u586b")) {
            time = nowTime;
        }
        time = time.replace("-", "/");
        times = time.split("/");
        year = StringUtils.toInt(times[0], 0);
        month = StringUtils.toInt(times[1], 1);
        day = StringUtils.toInt(times[2], 0);

        DatePickerDialog dialog = new DatePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedYear,
                                                  int selectedMonth, int selectedDay) {
                                StringBuilder newTime = new StringBuilder();
                                newTime.append(selectedYear + "/");
                                selectedMonth += 1;
                                if (selectedMonth < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedMonth + "/");
                                if (selectedDay < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedDay);

                                callBack.finish(newTime.toString());
                            }
                        }, year, month - 1, day);
        DatePicker datePicker = dialog.getDatePicker();

        // A max date of 0 means no upper limit
        if (maxDate != null && maxDate != 0) {
            datePicker.setMaxDate(maxDate);
        }

        if (minDate != null) {
            datePicker.setMinDate(minDate);
        }

        dialog.setTitle(title);
        setDatePickerDividerColor(context, dialog);
        if (hideYear) {
            // Resources.getSystem() resolves ids in the android package. getIdentifier returns 0
            // when no such resource exists, which the check below guards against.
            Resources res = Resources.getSystem();
            int y = res.getIdentifier("year", "id", "android");

            if (y != 0) {
                View yearSpinner = datePicker.findViewById(y);
                if (yearSpinner != null) {
                    yearSpinner.setVisibility(View.GONE);
                }
            }
        }
        // Both buttons are replaced after construction. The positive slot gets the first escaped
        // label and no listener. The negative slot gets the second escaped label and the handler
        // below.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    // Reads the picker's current values rather than listener arguments. It applies
                    // the same +1 to the month and the same zero padding, then reports yyyy/MM/dd.
                    public void onClick(
                            DialogInterface dialog, int which) {
                        StringBuilder newTime = new StringBuilder();
                        newTime.append(datePicker.getYear() + "/");
                        if (datePicker.getMonth() + 1 < 10) {
                            newTime.append("0");
                        }
                        newTime.append(datePicker.getMonth() + 1 + "/");

                        if (datePicker.getDayOfMonth() < 10) {
                            newTime.append("0");
                        }
                        newTime.append(datePicker.getDayOfMonth());

                        callBack.finish(newTime.toString());
                    }
                });
        dialog.show();
    }

    /**
     * Also accepts a year and month with no day. maxDate and minDate are applied whenever they are
     * non-null, so unlike the seven-argument variant a maxDate of 0 is set as a limit. hideDay
     * hides the "day" spinner the same way hideYear hides the "year" one.
     */
    public void getDateDialog(Context context, String time, String title, Long maxDate, Long minDate, final boolean hideYear, boolean hideDay, CallBack callBack) {
        int year;
        String[] times;
        int month;
        int day;
        String nowTime = DateUtils.getNowTime("yyyy/MM/dd");

        if (StringUtils.isEmpty(time) || time.equals("\u672a\u586b")) {
            time = nowTime;
        }
        time = time.replace("-", "/");
        times = time.split("/");
        year = StringUtils.toInt(times[0], 0);
        month = StringUtils.toInt(times[1], 1);
        if (times.length == 2) {
            // Year and month only: default to the first day of the month
            day = 1;
        } else {
            day = StringUtils.toInt(times[2], 0);
        }

        DatePickerDialog dialog = new DatePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int selectedYear,
                                                  int selectedMonth, int selectedDay) {
                                StringBuilder newTime = new StringBuilder();
                                newTime.append(selectedYear + "/");
                                selectedMonth += 1;
                                if (selectedMonth < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedMonth + "/");
                                if (selectedDay < 10) {
                                    newTime.append("0");
                                }
                                newTime.append(selectedDay);

                                callBack.finish(newTime.toString());
                            }
                        }, year, month - 1, day);
        // Limits and spinner hiding act on this picker before the dialog is shown.
        DatePicker datePicker = dialog.getDatePicker();

        if (maxDate != null) {
            datePicker.setMaxDate(maxDate);
        }
        if (minDate != null) {
            datePicker.setMinDate(minDate);
        }
        if (hideYear) {
            Resources res = Resources.getSystem();
            int y = res.getIdentifier("year", "id", "android");

            if (y != 0) {
                View yearSpinner = datePicker.findViewById(y);
                if (yearSpinner != null) {
                    yearSpinner.setVisibility(View.GONE);
                }
            }
        }
        // Looks up the platform "day" id. A zero id or a missing view leaves the day visible. The
        // local named yearSpinner here holds the day view.
        if (hideDay) {
            Resources res = Resources.getSystem();
            int y = res.getIdentifier("day", "id", "android");

            if (y != 0) {
                View yearSpinner = datePicker.findViewById(y);
                if (yearSpinner != null) {
                    yearSpinner.setVisibility(View.GONE);
                }
            }
        }
        dialog.setTitle(title);
        setDatePickerDividerColor(context, dialog);
        // Same button replacement as the seven-argument variant. The negative button's handler
        // reads the picker and reports the date.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int which) {
                        StringBuilder newTime = new StringBuilder();
                        newTime.append(datePicker.getYear() + "/");
                        if (datePicker.getMonth() + 1 < 10) {
                            newTime.append("0");
                        }
                        newTime.append(datePicker.getMonth() + 1 + "/");

                        if (datePicker.getDayOfMonth() < 10) {
                            newTime.append("0");
                        }
                        newTime.append(datePicker.getDayOfMonth());

                        callBack.finish(newTime.toString());
                    }
                });
        dialog.show();
    }

    /**
     * Confirmation dialog that is not cancelable by back press or outside touch, so the user has
     * to press a button. The negative button just dismisses, and the positive button runs the
     * caller's sure listener.
     */
    public void getExitDialog(Context context, String msg, DialogInterface.OnClickListener sure) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("\u786e\u5b9a", sure);
        builder.create();
        builder.show();
    }

    /**
     * exportDate is split on "/" only. A dash-separated value therefore does not give three parts,
     * and split[2] throws. Empty or placeholder input falls back to today in slash form. The
     * result is not zero-padded: month index 2 and day 7 give year/3/7.
     */
    public void getLimitDateDialog(Context context, String exportDate, String title, final CallBack callBack) {
        int year;
        String nowTime = DateUtils.getNowTime("yyyy/MM/dd");
        if (StringUtils.isEmpty(exportDate) || exportDate.equals("\u672a\u586b")) {
            exportDate = nowTime;
        }
        String[] split = exportDate.split("/");
        year = StringUtils.toInt(split[0], 0);
        int month = StringUtils.toInt(split[1], 1);
        int day = StringUtils.toInt(split[2], 0);
        DatePickerDialog retouchDialog = new DatePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(year);
                                sb.append("/");
                                sb.append((monthOfYear + 1));
                                sb.append("/");
                                sb.append(dayOfMonth);
                                callBack.finish(sb.toString());

                            }
                        }, year, month - 1, day);
        // The maximum is the current moment, so today stays selectable but later days do not,
        // unlike the one-day limit used elsewhere.
        retouchDialog.getDatePicker().setMaxDate(new Date().getTime());
        retouchDialog.setTitle(title);
        setDatePickerDividerColor(context, retouchDialog);
        retouchDialog.show();
    }

    /**
     * Tints the selection divider of the date picker dialog via reflection.
     */
    public void setDatePickerDividerColor(Context context, DatePickerDialog dateDialog) {
        // Scans NumberPicker's declared fields by name. If no field is called
        // "mSelectionDivider", the loop ends and nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                // setAccessible lets the private field be written on each picker.
                pf.setAccessible(true);
                try {

                    // Each NumberPicker found in the DatePicker's view tree gets a new
                    // ColorDrawable of colorPrimary. Because the try wraps the whole loop, the
                    // first exception skips every remaining picker and is only printed.
                    for (NumberPicker picker : findNumberPickers(dateDialog.getDatePicker(), new ArrayList<NumberPicker>())) {
                        pf.set(picker, new ColorDrawable(context.getResources().getColor(R.color.colorPrimary)));
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first field with the matching name.
                break;
            }
        }
    }

    /**
     * Depth-first search that appends each NumberPicker to out and returns that same list.
     * NumberPicker is tested before ViewGroup, so a picker's own children are not searched. A view
     * that is neither adds nothing.
     */
    private static List<NumberPicker> findNumberPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findNumberPickers(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Builds the dialog from an empty builder, then sets the message and custom view on the dialog
     * itself before showing it. The shown dialog is returned so the caller can dismiss it.
     */
    public AlertDialog getDialogView(Context context, String msg, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setMessage(msg);
        dialog.setView(view);
        dialog.show();

        return dialog;
    }

    /**
     * Shows a RangeTimePickerDialog in 24-hour mode (the last argument is true), preset to hour
     * and minute. It reports the pick as HH:mm with zero padding: 9 and 5 give 09:05.
     */
    public void getTimeDialog(Context context, int hour, int minute, final CallBack callBack) {
        TimePickerDialog dialog = new RangeTimePickerDialog
                (new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String stringHour = hourOfDay + "";
                                String stringMinute = minute + "";
                                if (hourOfDay < 10) {
                                    stringHour = "0" + hourOfDay;
                                }
                                if (minute < 10) {
                                    stringMinute = "0" + minute;
                                }

                                callBack.finish(stringHour + ":" + stringMinute);

                            }
                        }, hour, minute, true);
        dialog.show();

    }

    /**
     * Builds a short custom toast from the toast_view_with_img layout, with the success icon and
     * msg as text. Both the inflation and the Toast use AppContext.mCtx rather than an activity.
     * Inflating with a null root means the layout's root parameters are not applied.
     */
    public void toastSuccess(String msg) {
        View view = LayoutInflater.from(AppContext.mCtx).inflate(R.layout.toast_view_with_img, null);
        TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setImageResource(R.mipmap.ic_success);
        tv_toast.setText(msg);
        Toast toast = new Toast(AppContext.mCtx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
