/*
 * Builds a labelled input row from widget_input_4 and puts it into one of four modes set by
 * attribute: whole numbers, free text, decimals, or a blood-pressure pair picked from wheels. The
 * constructor reads attributes first, because init uses those fields to set texts, sizes, the icon
 * and each mode's key listener and filters. Number, text and decimal modes type into edt;
 * blood-pressure mode hides edt and shows tv, which the picker fills. getStrVal, setText and the
 * isValid overloads use whichever of tv and edt is visible, while the numeric getters each read
 * one fixed view; edits to edt reach the value-change listener only when they pass isValid.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InputView4 extends FrameLayout {

    EditText edt;
    TextView tv;
    ImageView iv;
    TextView tvTitle, tvUnit;
    RelativeLayout rlItem;
    View rootView;

    private Drawable leftImage;

    /**
     * Mode codes compared with inputType; 0 (NUM) is also the default when the attribute is
     * absent.
     */
    private final int NUM = 0, TEXT = 1, BLOOD_PRESSURE = 2, DOUBLE = 3;

    private String title = "", unit = "";
    private int inputType = 0, textSize;
    /**
     * Picker columns: numList holds "1" to "200" and serves both outer wheels, and separator holds
     * the single "/" wheel.
     */
    private List<String> numList = new ArrayList<>();
    private List<String> numList2 = new ArrayList<>();
    private List<String> separator = new ArrayList<>();
    private boolean isAdd = true;
    private boolean autoFocus = true;
    /**
     * When false, every isValid overload returns true.
     */
    private boolean checkValid = true;

    private OptionsPickerView pvBloodPressureOptions;

    /**
     * Receives edt's new text on each change that passes isValid.
     */
    public interface onValueChangeListener {
        void valueChange(String value);
    }

    onValueChangeListener valueChangeListener;

    public InputView4(@NonNull Context context) {
        this(context, null);
    }

    public InputView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView, defStyleAttr, 0);
        // initAttributes must run first, since init reads the title, unit, mode, size, icon and
        // focus flag it stores.
        initAttributes(typedArray);
        init();
    }

    /**
     * isValid uses this to require exactly one "/" or at most one ".".
     */
    private int countChar(String str, char c) {
        char[] ch = str.toCharArray();
        int count = 0;
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == c)
                count++;
        }
        return count;
    }

    private void init() {
        // The cast requires the context to be an Activity. The row is inflated unattached and
        // added by addView only after all setup is done.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_4, this, false);
        tvTitle = rootView.findViewById(R.id.tv_1);
        tvUnit = rootView.findViewById(R.id.tv_2);
        tv = rootView.findViewById(R.id.tv);
        edt = rootView.findViewById(R.id.edt);
        rlItem = rootView.findViewById(R.id.rl_item);
        iv = rootView.findViewById(R.id.iv);

        tvTitle.setText(title);
        tvUnit.setText(unit);

        // With autoFocus off, the enclosing row becomes focusable, including in touch mode, so the
        // row itself can take focus.
        if (!autoFocus) {
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }

        // textSize comes in pixels from getDimensionPixelSize; 0 means the attribute was absent,
        // and the layout's sizes stay.
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (leftImage != null) {
            iv.setImageDrawable(leftImage);
        }

        // Only edt is watched, so pairs the picker writes into tv never reach valueChangeListener.
        edt.addTextChangedListener(textWatcher);

        // Drops the spaces and newlines of an insertion. Input is capped at 5 characters.
        edt.setFilters(new InputFilter[]{new android.text.InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the insertion as typed; otherwise the stripped text
                // replaces it, so pasting "1 2" inserts "12".
                String s = source.subSequence(start, end).toString();
                if (s.indexOf(' ') >= 0 || s.indexOf('\n') >= 0)
                    return s.replace(" ", "").replace("\n", "");
                return null;
            }
        }, new InputFilter.LengthFilter(5)});


        if (inputType == NUM) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            // setFilters replaces the whole array set above, so number mode loses the space filter
            // and caps at 3 digits (e.g. 120). Text and decimal modes keep both filters and the
            // 5-character cap.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);

        } else if (inputType == BLOOD_PRESSURE) {
            // Nothing is typed in this mode: tv shows the picked pair, and a tap on it, on the
            // unit or on the title opens the picker.
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initBloodPressureOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });
        } else if (inputType == DOUBLE) {

            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            // Only digits and dots get through; the dot count and range are checked later by
            // isValid.
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        }

        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Posted, so the cursor moves to the end after the current focus event has
                    // been handled.
                    edt.post(new Runnable() {
                        @Override
                        public void run() {
                            edt.setSelection(edt.getText().toString().length());
                        }
                    });
                }
            }
        });

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        // getString gives null for an absent attribute, and setText(null) then shows empty text.
        // The numeric indexes are positions in the InputView styleable, and recycle must follow
        // the last read.
        title = typedArray.getString(8);
        unit = typedArray.getString(9);
        inputType = typedArray.getInt(2, inputType);
        textSize = typedArray.getDimensionPixelSize(7, textSize);
        autoFocus = typedArray.getBoolean(0, autoFocus);
        checkValid = typedArray.getBoolean(1, checkValid);
        leftImage = typedArray.getDrawable(4);
        typedArray.recycle();
    }

    private void initBloodPressureOption() {
        if (numList.size() == 0) {
            // The lists are filled only once, so a second call does not append another 200
            // entries.
            for (int i = 0; i < 200; i++) {
                numList.add(i + 1 + "");
            }
            separator.add("/");
        }
        pvBloodPressureOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picker indexes are zero-based: rows 119 and 79 write "120/80". The middle index
                // belongs to the "/" wheel and is ignored.
                tv.setText((options1 + 1) + "/" + (options3 + 1));
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel positions to the select listener
                        // above before the dialog closes.
                        pvBloodPressureOptions.returnData();
                        pvBloodPressureOptions.dismiss();
                    }
                });
            }
        }).build();

        pvBloodPressureOptions.setNPicker(numList, separator, numList);
        // Indexes 104 and 74 start the wheels at 105 over 75 while tv is still empty.
        pvBloodPressureOptions.setSelectOptions(104, 0, 74);
    }

    private void showOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        // Starts the wheels on the shown pair: "120/80" selects rows 119 and 79. Text that does
        // not split into two parts keeps the previous selection.
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            String[] seatNumStr = tv.getText().toString().split("/");
            if (seatNumStr.length == 2) {
                pvBloodPressureOptions.setSelectOptions(Integer.parseInt(seatNumStr[0]) - 1, 0
                        , Integer.parseInt(seatNumStr[1]) - 1);
            }
        }
        pvBloodPressureOptions.show(view);
    }

    /**
     * @return 医生已填写的内容，未填为 null
     */
    public Double getDblVal() {
        // Empty gives null. Text that does not parse shows the exception message as a toast and
        // yields 0, so "1.2.3" returns 0.0.
        if (TextUtils.isEmpty(edt.getText().toString()))
            return null;
        Double e = 0D;
        try {
            e = Double.parseDouble(edt.getText().toString());
        } catch (Exception e1) {
            ViewInject.toast(e1.getMessage());
            e =  0D;
        }
        return e;
    }

    /**
     * Reads the text view, not the edit box. The sign follows isAdd: "2.5" gives 2.5 when true and
     * -2.5 when false. Nothing here picks a direction, so isAdd stays true and the text's own sign
     * is kept.
     */
    public Double getDecimalVal() {
        if (TextUtils.isEmpty(tv.getText().toString()))
            return null;
        Double val = Double.parseDouble(tv.getText().toString());
        return val * (isAdd ? 1 : -1);
    }

    /**
     * @return 医生已填写的内容，未填为 null
     */
    public Integer getIntVal() {
        // Number mode limits edt to three digits, which keeps parsing within int range. A failed
        // parse shows a toast and returns 0.
        if (TextUtils.isEmpty(edt.getText().toString()))
            return null;
        Integer e = 0;
        try {
            e = Integer.parseInt(edt.getText().toString());
        } catch (Exception e1) {
            ViewInject.toast(e1.getMessage());
            e =  0;
        }
        return e;
    }

    /**
     * @return 医生已填写的内容，未填为 ""
     */
    public String getStrVal() {
        // init shows tv in blood-pressure mode, so there the picked pair is returned instead of
        // edt's text.
        if (tv.getVisibility() == VISIBLE)
            return tv.getText().toString();
        else
            return edt.getText().toString();
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getStrVal());
    }

    /**
     * str is not read; the check runs on the visible view with empty content accepted. During
     * onTextChanged edt already holds the new text, so the watcher's string and the checked
     * content agree.
     */
    public boolean isValid(String str) {
        String content;
        if (tv.getVisibility() == View.VISIBLE) {
            content = tv.getText().toString();
        } else {
            content = edt.getText().toString();
        }

        return isValid(content, true, false);
    }

    /**
     * 去除autofocus，如果有默认值的编辑框显示的时候要请求一下焦点
     */
    public void noAutoRequestFocus() {
        // Same effect as autoFocus false in init: the row becomes focusable, including in touch
        // mode.
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    public void setText(String s) {
        // Writing to edt fires the text watcher and may notify valueChangeListener; writing to tv
        // does not.
        if (tv.getVisibility() == View.VISIBLE) {
            tv.setText(s);
        } else {
            edt.setText(s);
        }
    }

    public void setVal(Double val) {
        // Writes tv only and shows iv only while a value is set. Double's string form is used, so
        // 3 shows as "3.0".
        if (val == null) {
            tv.setText("");
            iv.setVisibility(View.GONE);
        } else {
            tv.setText(val + "");
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public boolean isValid() {
        String content;
        if (tv.getVisibility() == View.VISIBLE) {
            content = tv.getText().toString();
        } else {
            content = edt.getText().toString();
        }

        // Empty content counts as valid here.
        return isValid(content, true, true);
    }

    public boolean isValid(boolean allowEmpty) {
        String content;
        if (tv.getVisibility() == View.VISIBLE) {
            content = tv.getText().toString();
        } else {
            content = edt.getText().toString();
        }

        return isValid(content, allowEmpty, true);
    }

    /**
     * @param allowEmpty 是否允许空内容
     * @return 检验是否是有效的数值
     */
    public boolean isValid(String content, boolean allowEmpty, boolean forceCheck) {
        // Only blood-pressure and decimal content is checked for form; any non-empty number or
        // text content passes.
        if (!checkValid) {
            return true;
        }
        if (!TextUtils.isEmpty(content)) {
            if (inputType == BLOOD_PRESSURE) {
                // The "/" must be neither first nor last and appear once: "120/80" passes, while
                // "/80", "120/" and "1/2/3" fail.
                if (!content.substring(0, 1).equals("/") && !content.substring(content.length() - 1, content.length()).equals("/")) {
                    if (countChar(content, "/".charAt(0)) != 1) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (inputType == DOUBLE) {
                // The same edge rule applies to the dot, but no dot is also fine: "12" and "12.5"
                // pass, while ".5", "5." and "1.2.3" fail.
                if (!content.substring(0, 1).equals(".") && !content.substring(content.length() - 1, content.length()).equals(".")) {
                    if (countChar(content, ".".charAt(0)) > 1) {
                        return false;
                    }
                } else {
                    return false;
                }

                try {
                    // Values above 999 fail, so "999" passes and "999.9" fails; a parse error also
                    // fails.
                    if (Double.parseDouble(content) > 999) {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        } else {
            // Empty content is valid only when allowEmpty is set.
            return allowEmpty;
        }
        return true;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Runs on every change, setText into edt included; transient text such as "12." in
            // decimal mode is not reported.
            if (isValid(charSequence.toString())) {
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(charSequence.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
