/*
 * Provides a toggleable range filter. A check button, inflated from a layout, reveals a start
 * field and an end numeric field joined by a line when it is highlighted. Clicking the button
 * flips its highlight, shows or hides the fields with the stored hints, and reports the new state
 * to the registered listener. That listener must therefore be set before the first click. initText
 * supplies the label and hints, setCheck restores a saved range, and getWarningHint validates the
 * input before callers read the two values.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;

public class BtnRangeEditText extends FrameLayout {

    private BtnCheckBox btnCheckBox1;
    private EditText editTextStart;
    private EditText editTextEnd;
    private View line;

    private String btnText1 = null;
    private String hint1 = null;
    private String hint2 = null;

    private IBtnRangeEditTextClickListener btnRangeEditTextClickListener;

    /**
     * When false, a highlighted control whose two fields are both zero or empty counts as missing
     * input in getWarningHint.
     */
    boolean isAllowZero = false;

    public BtnRangeEditText(@NonNull Context context) {
        this(context, null, 0);
    }

    public BtnRangeEditText(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Every constructor reaches this path, which runs init.
     */
    public BtnRangeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context is cast to Activity to use its inflater, so the view must be created with an
        // Activity context; the inflated item is attached by addView at the end of init.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.filter_btn_range_edittext_item, this, false);
        btnCheckBox1 = view.findViewById(R.id.bcb_1);
        editTextStart = view.findViewById(R.id.edt_start);
        editTextEnd = view.findViewById(R.id.edt_end);
        line = view.findViewById(R.id.line);
        btnCheckBox1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCheckBox1.setHighlight(!btnCheckBox1.isHighlight());
                if (btnCheckBox1.isHighlight()) {
                    editTextStart.setVisibility(VISIBLE);
                    editTextStart.setHint(hint1);
                    editTextEnd.setVisibility(VISIBLE);
                    editTextEnd.setHint(hint2);
                    line.setVisibility(VISIBLE);
                } else {
                    editTextStart.setVisibility(GONE);
                    editTextEnd.setVisibility(GONE);
                    line.setVisibility(GONE);
                }
                // Called after every toggle with the new highlight state.
                btnRangeEditTextClickListener.onClickListener(btnCheckBox1.isHighlight());
            }
        });
        // Starts collapsed: the button is unhighlighted and both fields and the line are gone.
        reset();
        addView(view);
    }

    public int getEditTextEndVal() {
        // An empty field yields 0, the same value getWarningHint treats as not entered.
        if (TextUtils.isEmpty(editTextEnd.getText().toString())) {
            return 0;
        } else {
            return Integer.parseInt(editTextEnd.getText().toString());
        }
    }

    public int getEditTextStartVal() {
        if (TextUtils.isEmpty(editTextStart.getText().toString())) {
            return 0;
        } else {
            return Integer.parseInt(editTextStart.getText().toString());
        }
    }

    public String getWarningHint() {
        if (btnCheckBox1.isHighlight()) {
            // Skips the checks below only when both values are 0 and zero is not allowed. For
            // example, start "" and end "" with isAllowZero false fall through to the prompt built
            // from both hints.
            if (!(getEditTextStartVal() == 0 && getEditTextEndVal() == 0 && !isAllowZero)) {
                // Order is compared only when both values are positive. Start 30 with an empty end
                // (0) passes, while start 30 with end 20 returns the warning string.
                if (getEditTextStartVal() > 0 && getEditTextEndVal() > 0) {
                    if (getEditTextStartVal() > getEditTextEndVal()) {
                        return "起始值不得大于结束值";
                    }
                }
                return null;
            }
            return "请输入" + hint1 + "或" + hint2;
        } else {
            // An unhighlighted control means no range is applied, so there is nothing to validate.
            return null;
        }
    }

    public void initText(@NonNull String btnText1, @NonNull String hint1, @NonNull String hint2) {
        this.btnText1 = btnText1;
        this.hint1 = hint1;
        this.hint2 = hint2;
        // The hints are stored even when the label is empty; they are applied to the fields when
        // the control is shown.
        if (!TextUtils.isEmpty(btnText1)) btnCheckBox1.setText(btnText1);
    }

    public boolean isAllowZero() {
        return isAllowZero;
    }

    public boolean isHighlight() {
        if (btnCheckBox1.isHighlight()) {
            return true;
        }
        return false;
    }

    public void reset() {
        btnCheckBox1.setHighlight(false);
        editTextStart.setVisibility(GONE);
        editTextEnd.setVisibility(GONE);
        line.setVisibility(GONE);
    }

    public void setAllowZero(boolean allowZero) {
        isAllowZero = allowZero;
    }

    public void setBtnRangeEditTextClickListener(IBtnRangeEditTextClickListener btnRangeEditTextClickListener) {
        this.btnRangeEditTextClickListener = btnRangeEditTextClickListener;
    }

    /**
     * Shows the range as already selected, for example to restore a saved filter; unlike a click,
     * it does not notify the listener.
     */
    public void setCheck(int filterMinAge, int filterMaxAge) {
        btnCheckBox1.setHighlight(true);
        if (!TextUtils.isEmpty(hint1)) editTextStart.setHint(hint1);
        if (!TextUtils.isEmpty(hint2)) editTextEnd.setHint(hint2);
        editTextStart.setVisibility(VISIBLE);
        editTextEnd.setVisibility(VISIBLE);
        line.setVisibility(VISIBLE);
        setEditTextVal(editTextStart, filterMinAge);
        setEditTextVal(editTextEnd, filterMaxAge);
    }

    public void setEditTextVal(EditText editText, int orgVal) {
        // Non-positive values leave the field empty so that its hint shows. For example,
        // setCheck(0, 40) gives an empty start field and "40" in the end field.
        if (orgVal > 0) {
            editText.setText(orgVal + "");
            // Moves the cursor to the end of the inserted number.
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setText("");
        }
    }

    public interface IBtnRangeEditTextClickListener {
        void onClickListener(boolean isChecked);
    }
}
