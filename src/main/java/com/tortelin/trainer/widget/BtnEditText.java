/*
 * Two chip buttons act as a choice where at most one is highlighted, paired with a number field
 * whose hint follows the chosen button. A caller sets the labels and hints with one of the
 * initText overloads. It then reads the result with isHighlight, getEditTextVal and
 * getWarningHint, restores a saved choice with setCheck and clears with reset. Each tap reports
 * the button index (0 or 1) and its new state to the registered listener. The number field stays
 * hidden in the two-label mode that turns isShowEditText off.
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

public class BtnEditText extends FrameLayout {
    private BtnCheckBox btnCheckBox1;
    private BtnCheckBox btnCheckBox2;
    private EditText editText;
    private String btnText1 = null;
    private String btnText2 = null;
    private String hint1 = null;
    private String hint2 = null;
    /**
     * Called on every chip tap with no null check, so it must be set before the user can tap.
     */
    private IBtnEditTextClickListener btnEditTextClickListener;

    /**
     * Starts true; only the two-label initText sets it to false, and nothing in this class sets it
     * back.
     */
    private boolean isShowEditText = true;

    public BtnEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public BtnEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.filter_btn_edittext_item, this, false);
        btnCheckBox1 = view.findViewById(R.id.bcb_1);
        btnCheckBox2 = view.findViewById(R.id.bcb_2);
        editText = view.findViewById(R.id.edt_num);
        btnCheckBox1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this chip; highlighting it clears the other, which keeps at most one
                // chip selected.
                btnCheckBox1.setHighlight(!btnCheckBox1.isHighlight());
                if (btnCheckBox1.isHighlight()) {
                    btnCheckBox2.setHighlight(false);
                    if (isShowEditText) {
                        editText.setVisibility(VISIBLE);
                        editText.setHint(hint1);
                    }
                } else {
                    // Deselecting hides the field but leaves its text, so the old number comes
                    // back when a chip is chosen again.
                    editText.setVisibility(GONE);
                }
                // Index 0 is the first chip; the second chip's handler reports 1.
                btnEditTextClickListener.onClickListener(0, btnCheckBox1.isHighlight());
            }
        });

        btnCheckBox2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCheckBox2.setHighlight(!btnCheckBox2.isHighlight());
                if (btnCheckBox2.isHighlight()) {
                    btnCheckBox1.setHighlight(false);
                    if (isShowEditText) {
                        editText.setVisibility(VISIBLE);
                        editText.setHint(hint2);
                    }
                } else {
                    editText.setVisibility(GONE);
                }
                btnEditTextClickListener.onClickListener(1, btnCheckBox2.isHighlight());

            }
        });
        // Runs before addView so the widget starts with no chip selected and the field hidden.
        reset();
        addView(view);
    }

    private void setBtn2Visibility(int visibility) {
        btnCheckBox2.setVisibility(visibility);
    }

    /**
     * Empty text yields 0, so an empty field and a typed 0 look the same to getWarningHint.
     */
    public int getEditTextVal() {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return 0;
        } else {
            return Integer.parseInt(editText.getText().toString());
        }
    }

    /**
     * Returns a prompt when a chip is selected, the field is in use and its value is 0. For
     * example, with the first chip selected and the field empty, the result is the prompt prefix
     * followed by hint1. It returns null when nothing is selected or the field is off.
     */
    public String getWarningHint() {
        if (btnCheckBox1.isHighlight()) {
            if (isShowEditText) {
                if (getEditTextVal() == 0) {
                    return "请输入" + hint1;
                }
            }
        } else if (btnCheckBox2.isHighlight()) {
            if (isShowEditText) {
                if (getEditTextVal() == 0) {
                    return "请输入" + hint2;
                }
            }
        }
        return null;
    }

    /**
     * Single-option form: btnText2 and hint2 become null, and the given visibility (for example
     * GONE) applies to the second chip.
     */
    public void initText(@NonNull String btnText1, @NonNull String hint1, int visibility) {
        initText(btnText1, null, hint1, null);
        setBtn2Visibility(visibility);
    }

    /**
     * Two-label mode with no number field; the stored hints are left unchanged.
     */
    public void initText(@NonNull String btnText1, @NonNull String btnText2) {
        this.btnText1 = btnText1;
        this.btnText2 = btnText2;
        isShowEditText = false;
        if (!TextUtils.isEmpty(btnText1)) {
            btnCheckBox1.setText(btnText1);
        }
        if (!TextUtils.isEmpty(btnText2)) {
            btnCheckBox2.setText(btnText2);
        }
    }

    /**
     * Empty or null labels leave the chip's current text in place, but the fields still store the
     * values given.
     */
    public void initText(@NonNull String btnText1, String btnText2, @NonNull String hint1, String hint2) {
        this.btnText1 = btnText1;
        this.btnText2 = btnText2;
        this.hint1 = hint1;
        this.hint2 = hint2;
        if (!TextUtils.isEmpty(btnText1)) {
            btnCheckBox1.setText(btnText1);
        }
        if (!TextUtils.isEmpty(btnText2)) {
            btnCheckBox2.setText(btnText2);
        }
    }

    /**
     * True if either chip is highlighted.
     */
    public boolean isHighlight() {
        if (btnCheckBox1.isHighlight()) {
            return true;
        }
        if (btnCheckBox2.isHighlight()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the selection and hides the field without clearing its text or calling the listener.
     */
    public void reset() {
        btnCheckBox1.setHighlight(false);
        btnCheckBox2.setHighlight(false);
        editText.setVisibility(GONE);
    }

    public interface IBtnEditTextClickListener {
        void onClickListener(int type, boolean isSelected);
    }

    public void setBtnEditTextClickListener(IBtnEditTextClickListener btnEditTextClickListener) {
        this.btnEditTextClickListener = btnEditTextClickListener;
    }

    /**
     * Restores a saved choice without calling the listener. Any selectType other than 0 selects
     * the second chip, and a hint replaces the field's hint only when it is non-empty.
     */
    public void setCheck(int selectType, int num) {
        if (selectType == 0) {
            btnCheckBox1.setHighlight(true);
            btnCheckBox2.setHighlight(false);
            if (!TextUtils.isEmpty(hint1)) {
                editText.setHint(hint1);
            }
        } else {
            btnCheckBox1.setHighlight(false);
            btnCheckBox2.setHighlight(true);
            if (!TextUtils.isEmpty(hint2)) {
                editText.setHint(hint2);
            }
        }
        if (isShowEditText) {
            editText.setVisibility(VISIBLE);
            setEditTextVal(num);
        }
    }

    /**
     * A positive number such as 12 becomes "12" with the cursor placed at the end (position 2); 0
     * or a negative number empties the field.
     */
    public void setEditTextVal(int num) {
        if (num > 0) {
            editText.setText(num + "");
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setText("");
        }
    }

}
