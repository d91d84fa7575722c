/*
 * Builds a labelled input row. An integer input type, read from layout attributes, decides whether
 * it takes typed text in an EditText or shows a read-only TextView that opens a picker dialog for
 * blood pressure, a signed weight change, sex or birthday. The constructors read attributes first
 * and then call init, which inflates the layout, installs filters and key listeners, and binds the
 * chosen picker to clicks on the labels and value. The blood pressure, weight and sex pickers
 * write a formatted value into the TextView and notify the value-change listener. Typed text
 * reaches that listener through a TextWatcher only when it passes isValid. Getters and validation
 * read whichever of the two views is visible, so the input type fixed at construction decides
 * where values live.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A compound widget that owns one inflated row and, at most, one picker dialog, chosen once in
 * init from inputType.
 */
public class InputView3 extends FrameLayout {

    /**
     * Date of birth as a yyyy-MM-dd string, set by the birthday picker or setBirthday; the visible
     * TextView shows the age computed from it, not the date itself.
     */
    String birthday;
    public interface onValueChangeListener {
        void valueChange(String val);
    }

    /**
     * Integer codes held in inputType and compared against the iv_input_type attribute value; they
     * must stay in step with the values declared for that attribute.
     */
    private final int NUM = 0;
    private final int TEXT = 1;
    private final int BLOOD_PRESSURE = 2;
    private final int DOUBLE = 3;
    private final int WEIGHT = 4;
    private final int SEX = 5;
    private final int BIRTHDAY = 6;
    /**
     * Written by clearFocusChangeListener and read nowhere in this class.
     */
    private boolean showKeyboard;
    View rootView;
    EditText edt;
    TextView tv, tvUnit, tvTitle;
    RelativeLayout rlItem;
    ImageView iv;
    private String title = "", unit = ""; //标题，单位
    /**
     * Defaults to NUM, which is what the one-argument constructor gets, since it skips attribute
     * reading.
     */
    private int inputType = NUM; //输入类型   0数字   1文本  2两个数字(血压用)   3小数 4体重 5性别 6生日
    private int textColor, textSize; //文本颜色,大小
    private TimePickerView pvTime;
    private OptionsPickerView pvSexOptions, pvBloodPressureOptions, pvWeightOptions;
    /**
     * Picker column data, filled lazily by the init methods; numList holds 1..200 for blood
     * pressure or 0..49 for weight, depending on which initializer runs first for this instance.
     */
    private List<String> numList = new ArrayList<>(), numList2 = new ArrayList<>(), separator = new ArrayList<>(), strList = new ArrayList<>(), sexList = new ArrayList<>();
    onValueChangeListener valueChangeListener;
    /**
     * isAdd records the weight direction (true = increase); autoFocus false makes the row
     * container focusable; checkValid false makes every isValid call pass.
     */
    private boolean isAdd = false, autoFocus = true, checkValid = true;

    /**
     * Leaves title, unit, text size and input type at their field defaults, so this builds a NUM
     * field with empty labels.
     */
    public InputView3(@NonNull Context context) {
        super(context);
        init();
    }

    public InputView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init, because init branches on inputType and applies
        // title, unit, text size and autoFocus.
        initAttributes(context.obtainStyledAttributes(attrs, R.styleable.InputView, defStyleAttr, 0));
        init();
    }

    /**
     * Counts occurrences of one character; isValid uses it to count separators, for example 2 for
     * "120//80".
     */
    private int countChar(String str, char ch) {
        char[] chars = str.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ch) count++;
        }
        return count;
    }

    private Drawable background;

    private void init() {
        // Casts the context to Activity to reach its inflater, so this widget can only be built
        // with an Activity context. The textWatcher field is already set here, since field
        // initializers run before the constructor body.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_3, this, false);
        tvTitle = rootView.findViewById(R.id.tv_1);
        tvUnit = rootView.findViewById(R.id.tv_2);
        tv = rootView.findViewById(R.id.tv);
        edt = rootView.findViewById(R.id.edt);
        rlItem = rootView.findViewById(R.id.rl_item);
        iv = rootView.findViewById(R.id.iv);
        tvTitle.setText(title);
        tvUnit.setText(unit);
        // With autoFocus off, the row container can take focus instead of the edit field.
        if (!autoFocus) {
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }
        // A size of 0 means the attribute was absent, and the layout's own text sizes are kept.
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        edt.addTextChangedListener(textWatcher);

        //过滤掉换行和空格
        edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning the text without spaces and newlines replaces the insert, and null keeps it as typed.
                String s = source.subSequence(start, end).toString();
                if (s.indexOf(' ') < 0 && s.indexOf('\n') < 0) return null;
                else return s.replace(" ", "").replace("\n", "");
            }
        }, new InputFilter.LengthFilter(5)});

        // NUM uses a phone keypad but accepts only digits.
        if (inputType == NUM) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            // setFilters replaces the array set above, so NUM fields keep only a 3-character
            // limit, for values up to 999.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == BLOOD_PRESSURE) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initBloodPressureOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
        } else if (inputType == DOUBLE) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else if (inputType == WEIGHT) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initWeightOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWeightOptions(v);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWeightOptions(v);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWeightOptions(v);
                }
            });
        } else if (inputType == SEX) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            // Sex has no unit, so the unit label is blanked and, unlike the other picker types,
            // gets no click handler.
            tvUnit.setText("");
            initSexOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSexOptions(v);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSexOptions(v);
                }
            });
        } else if (inputType == BIRTHDAY) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initTimePicker();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBirthday(v);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBirthday(v);
                }
            });
        }
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Posting defers the cursor move until the current focus event is handled, so
                    // the cursor ends after the last character.
                    edt.post(new Runnable() {
                        @Override
                        public void run() {
                            edt.setSelection(edt.getText().toString().length());//光标移动到最后
                        }
                    });
                }
            }
        });
        addView(rootView);
    }


    /**
     * True when the weight picker's first column is on "increase"; getDecimalVal uses it as the
     * sign.
     */
    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Absent attributes leave title and unit null and inputType, textSize, autoFocus and
     * checkValid at their field values. The array is recycled here, so it must not be used after
     * this call.
     */
    private void initAttributes(TypedArray typedArray) {
        title = typedArray.getString(R.styleable.InputView_iv_title);
        unit = typedArray.getString(R.styleable.InputView_iv_unit);
        inputType = typedArray.getInt(R.styleable.InputView_iv_input_type, inputType);
        background = typedArray.getDrawable(R.styleable.InputView_iv_background);
        textColor = typedArray.getColor(R.styleable.InputView_iv_text_color, Color.WHITE);
        textSize = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_text_size, textSize);
        autoFocus = typedArray.getBoolean(R.styleable.InputView_autoFocus, autoFocus);
        checkValid = typedArray.getBoolean(R.styleable.InputView_checkValid, checkValid);
        typedArray.recycle();
    }

    /*
    初始化血压选择器
     */
    private void initBloodPressureOption() {
        // The size check keeps the list from being filled twice. Entries are the strings "1" to
        // "200", so index i stands for the value i+1.
        if (numList.size() == 0) {
            for (int i = 0; i < 200; i++) {
                numList.add(i + 1 + "");
            }
            separator.add("/");
        }
        pvBloodPressureOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Middle column is only the "/" separator. Indices map to values by adding 1, for
                // example (119, 0, 79) becomes "120/80".
                tv.setText(options1 + 1 + "/" + (options3 + 1));
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvBloodPressureOptions.returnData();
                        pvBloodPressureOptions.dismiss();
                    }
                });
            }
        })
                .build();
        // Three columns: systolic, separator, diastolic, both numeric columns sharing the same
        // 1..200 list.
        pvBloodPressureOptions.setNPicker(numList, separator, numList);
        // Initial selection indices 104 and 74 show 105/75 before any value is set.
        pvBloodPressureOptions.setSelectOptions(104, 0, 74);
    }

    private void initSexOption() {
        if (sexList.size() == 0) {
            // Entry order fixes the indices: 0 for Man, 1 for Woman; showSexOptions relies on
            // SexEnum indices matching this order.
            sexList.add(SexEnum.Man.toString().toString());
            sexList.add(SexEnum.Woman.toString().toString());
        }
        pvSexOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Shows the chosen entry's text, so the stored value is the SexEnum string form.
                tv.setText(sexList.get(options1));
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("性别");
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvSexOptions.returnData();
                        pvSexOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvSexOptions.setNPicker(sexList, null, null);
        // Preselects index 1, the second entry.
        pvSexOptions.setSelectOptions(1);
    }

    /*
    初始化体重选择器
     */
    private void initWeightOption() {
        // Columns: direction label, whole units 0..49, tenths 0..9, so the largest pickable change
        // is 49.9.
        if (numList.size() == 0) {
            for (int i = 0; i < 50; i++) {
                numList.add(i + "");
            }

            for (int i = 0; i < 10; i++) {
                numList2.add(i + "");
            }
            strList.add("增加");
            strList.add("减少");
        }
        pvWeightOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first column picks the sign: index 0 means increase.
                isAdd = options1 == 0;
                // A zero magnitude clears the text and hides the arrow, so getDecimalVal then
                // returns null instead of 0.0.
                if (options2 == 0 && options3 == 0) {
                    tv.setText("");
                    iv.setVisibility(GONE);
                } else {
                    iv.setVisibility(VISIBLE);
                    if (isAdd()) {
                        iv.setImageResource(R.mipmap.ic_up);
                    } else {
                        iv.setImageResource(R.mipmap.ic_down);
                    }
                    // Builds "whole.tenth", for example options (1, 2, 5) give "2.5" with isAdd
                    // false and a down arrow.
                    tv.setText(options2 + "." + options3);
                }
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_3, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                // Dialog title combines the row title and unit, for example "Weight(kg)".
                tvTitle.setText(title + "(" + unit + ")");
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvWeightOptions.returnData();
                        pvWeightOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvWeightOptions.setNPicker(strList, numList, numList2);
        // Starts on "decrease" with 0.0 selected.
        pvWeightOptions.setSelectOptions(1, 0, 0);
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the date as yyyy-MM-dd for reopening the picker, but shows the age in the
                // row; this callback does not notify valueChangeListener.
                birthday = DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd");
                tv.setText(DateUtils.getAge(date.getTime()));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorPrimaryText))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText("生日")
                .build();
    }


    private void showBirthday(View v) {
        // Opens on today when no birthday is stored yet, or on the stored date otherwise.
        if (TextUtils.isEmpty(birthday)) {
            pvTime.setDate(DateUtils.str2Calendar(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd"));
        } else {
            pvTime.setDate(DateUtils.str2Calendar(birthday, "yyyy-MM-dd"));
        }

        pvTime.show(v);
    }

    /**
     * Hides the keyboard, then restores the picker to the shown "a/b" value by subtracting 1 from
     * each number. Text that does not split into exactly two parts leaves the last selection.
     */
    private void showOptions(View v) {
        Utils.hiddenSoftInput(v, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            String[] parts = tv.getText().toString().split("/");
            if (parts.length == 2) {
                // Integer.parseInt throws on non-numeric parts, for example text set through
                // setText that is not of the form "120/80".
                int index1 = Integer.parseInt(parts[0]) - 1;
                int index2 = 0;
                int index3 = Integer.parseInt(parts[1]) - 1;
                pvBloodPressureOptions.setSelectOptions(index1, index2, index3);
            }
        }
        pvBloodPressureOptions.show(v);
    }

    /**
     * Sets the selection from the index SexEnum gives for the current text, then shows the picker.
     */
    private void showSexOptions(View v) {
        Utils.hiddenSoftInput(v, getContext());
        pvSexOptions.setSelectOptions(SexEnum.toValue(tv.getText().toString()).getIndex());
        pvSexOptions.show(v);
    }

    /**
     * Restores the picker from the shown magnitude and isAdd, splitting it into whole units and
     * tenths.
     */
    private void showWeightOptions(View v) {
        Utils.hiddenSoftInput(v, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            double d = Double.parseDouble(tv.getText().toString());
            int index1 = isAdd() ? 0 : 1;
            // 按十分位取整，避免浮点误差使小数位少一
            int tenths = (int) Math.round(d * 10);
            int index2 = tenths / 10;
            int index3 = tenths % 10;
            pvWeightOptions.setSelectOptions(index1, index2, index3);
        } else {
            int index1 = isAdd() ? 0 : 1;
            int index2 = 0;
            int index3 = 0;
            pvWeightOptions.setSelectOptions(index1, index2, index3);
        }
        pvWeightOptions.show(v);
    }

    public void clearFocusChangeListener() {
        showKeyboard = false;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Reads the edit field only. Empty text gives null, and unparsable text shows a toast and
     * gives 0.0.
     */
    public Double getDblVal() {
        if (TextUtils.isEmpty(edt.getText().toString())) return null;
        Double result;
        try {
            result = Double.parseDouble(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toast(e.getMessage());
            result = 0.0;
        }
        return result;
    }

    /**
     * Signed weight change: shown magnitude times +1 for increase or -1 for decrease, for example
     * "2.5" with isAdd false gives -2.5. Empty text gives null.
     */
    public Double getDecimalVal() {
        if (TextUtils.isEmpty(tv.getText().toString())) {
            return null;
        }

        int flag = isAdd() ? 1 : -1;
        return Double.parseDouble(tv.getText().toString()) * flag;
    }

    /**
     * Same as getDblVal but as an integer: empty gives null, and a parse failure shows a toast and
     * gives 0.
     */
    public Integer getIntVal() {
        if (TextUtils.isEmpty(edt.getText().toString())) return null;
        Integer result;
        try {
            result = Integer.parseInt(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toast(e.getMessage());
            result = 0;
        }
        return result;
    }

    /**
     * Integer read of the TextView, for picker types whose text is a whole number.
     */
    public Integer getIntVal2() {
        if (TextUtils.isEmpty(tv.getText().toString())) return null;
        Integer result;
        try {
            result = Integer.parseInt(tv.getText().toString());
        } catch (Exception e) {
            ViewInject.toast(e.getMessage());
            result = 0;
        }
        return result;
    }

    /**
     * Returns the text of whichever view is visible, the TextView for picker types and the
     * EditText otherwise.
     */
    public String getStrVal() {
        if (tv.getVisibility() == VISIBLE) {
            return tv.getText().toString();
        }
        return edt.getText().toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getStrVal());
    }

    /**
     * The argument is not used; it validates the visible view's current text and allows empty
     * input. The TextWatcher calls this form.
     */
    public boolean isValid(String str) {
        String s;
        if (tv.getVisibility() == VISIBLE) {
            s = tv.getText().toString();
        } else {
            s = edt.getText().toString();
        }
        return isValid(s, true, false);
    }

    /**
     * Validates the visible view's text, treating empty as valid.
     */
    public boolean isValid() {
        String s;
        if (tv.getVisibility() == VISIBLE) {
            s = tv.getText().toString();
        } else {
            s = edt.getText().toString();
        }
        return isValid(s, true, true);
    }

    /**
     * Same as isValid() but lets the caller decide whether empty input passes.
     */
    public boolean isValid(boolean allowEmpty) {
        String s;
        if (tv.getVisibility() == VISIBLE) {
            s = tv.getText().toString();
        } else {
            s = edt.getText().toString();
        }
        return isValid(s, allowEmpty, true);
    }

    /**
     * 判断输入内容是否合法
     *
     * @param s          输入的字符串
     * @param allowEmpty 允许空（未填写）吗
     * @param show       未使用
     * @return 是否合法
     */
    public boolean isValid(String s, boolean allowEmpty, boolean show) {
        //不检测，直接通过
        if (!checkValid) {
            return true;
        }

        // 允许不填写吗？
        if (TextUtils.isEmpty(s)) {
            if (allowEmpty) {
                //允许，就直接返回true
                return true;
            } else {
                //不允许，不合法
                return false;
            }
        }

        //剩下的，已经填写了
        if (inputType == BLOOD_PRESSURE) {
            // A blood pressure value must have exactly one '/' that is neither first nor last:
            // "120/80" passes, "/80" and "120//80" fail.
            String firstChar = s.substring(0, 1);
            String lastChar = s.substring(s.length() - 1, s.length());
            String char_ = "/";
            int num = countChar(s, char_.charAt(0));//数一下有几个分隔符
            if (firstChar.equals(char_) || lastChar.equals(char_) || num != 1) {
                return false;
            }
        }

        if (inputType == DOUBLE) {
            // A decimal must not start or end with '.', and may contain at most one '.': "12.5"
            // passes, ".5" and "12." fail.
            String firstChar = s.substring(0, 1);
            String lastChar = s.substring(s.length() - 1, s.length());
            String char_ = ".";
            int num = countChar(s, char_.charAt(0));//数一下有几个分隔符
            if (firstChar.equals(char_) || lastChar.equals(char_) || num > 1) {
                return false;
            }
            // parseDouble throws on text that is not numeric; text typed here is limited to digits
            // and '.', but setText can put any string in the field.
            Double d = Double.parseDouble(s);
            // Caps decimals at 999, so "999.5" fails.
            if (d > 999) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same effect as autoFocus false at inflation, for use after construction.
     */
    public void noAutoRequestFocus() {
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    /**
     * Updates the direction and arrow image but not the arrow's visibility; setVal and setText
     * control that.
     */
    public void setAdd(boolean add) {
        isAdd = add;
        if (isAdd()) {
            iv.setImageResource(R.mipmap.ic_up);
        } else {
            iv.setImageResource(R.mipmap.ic_down);
        }
    }

    /**
     * Only stores the date used to preselect the picker; the shown age text is not updated.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;

    }

    public void setText(String str) {
        // Treats the literal string "null" like empty, so a stringified null never appears.
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            str = "";
        }
        if (tv.getVisibility() == VISIBLE) {
            tv.setText(str);
            // The weight arrow is shown only when there is a value, so an empty weight row has no
            // arrow.
            if (inputType == WEIGHT && !TextUtils.isEmpty(str)) {
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
        } else {
            edt.setText(str);
        }
    }

    public void setTitleColor(@ColorInt int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * Writes the Double's string form, for example 2.5 becomes "2.5", into the TextView; the sign
     * comes from isAdd, not from this value.
     */
    public void setVal(Double val) {
        if (val == null) {
            tv.setText("");
            iv.setVisibility(GONE);
        } else {
            tv.setText(val + "");
            iv.setVisibility(VISIBLE);
        }
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Field initializers run before the constructor body, so this watcher exists when init
     * registers it on the edit field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // During onTextChanged, the field already holds the new text, so isValid checks the
            // same text that is then passed on to the listener.
            if (isValid(s.toString())) {
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
