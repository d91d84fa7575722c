/*
 * A quantity stepper: an inflated layout with a decrease button, an editable number and an
 * increase button, kept in step through the quantity field. Button clicks change quantity and
 * write it to the text. Every text change, typed or set in code, runs the TextWatcher, which
 * parses the text, corrects it at the lower and upper edges, updates both buttons and notifies the
 * listener. emptyValue is the floor and the value used for empty text, and setValue supplies the
 * bounds that decide whether increase stays enabled. Because setText re-enters the watcher, a
 * click that changes the text notifies the listener twice: first with the EditText, then with this
 * view.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tortelin.trainer.R;

/**
 * 数量修改View
 */
public class QuantityModificationView extends LinearLayout implements View.OnClickListener {

    private EditText etQuantity;
    private Button btnDecrease;
    private Button btnIncrease;
    private OnQuantityChangeListener mListener;
    /**
     * Upper bound on (quantity + 1) * ratioValue in updateBtnIncrease; with the defaults 1, 1 and
     * quantity 1, increase stays disabled until setValue is called.
     */
    private int maxValue = 1;
    private int ratioValue = 1;
    /**
     * Highest quantity kept; larger typed values are rewritten to it by the watcher.
     */
    private int limitValue = 999;
    private int quantity = 1;

    /**
     * Floor of quantity and the value used when the text is empty; decrease is disabled at it.
     */
    private int emptyValue = 1;

    public QuantityModificationView(Context context) {
        this(context, null);
    }

    public QuantityModificationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_quantity, this);

        etQuantity = findViewById(R.id.edtQuantity);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        // quantity and emptyValue both start at 1, so decrease starts disabled; this runs before
        // the watcher is attached.
        setBtnDecreaseDisable();

        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text always updates quantity; only the notification needs a listener.
                if (TextUtils.isEmpty(s.toString())) {
                    // Empty text counts as emptyValue for buttons and listener but is left empty
                    // on screen.
                    quantity = emptyValue;
                } else {
                    quantity = Integer.parseInt(s.toString());
                    // The value one below the floor is rewritten, e.g. typing 0 with emptyValue 1
                    // becomes 1. The rewrite re-enters this watcher, which does the button and
                    // listener work, so this pass stops.
                    if (quantity == (emptyValue - 1)) {
                        etQuantity.setText("" + emptyValue);
                        return;
                    }
                }
                if (quantity == emptyValue) {
                    setBtnDecreaseDisable();
                } else {
                    setBtnDecreaseEnable();
                }
                // Typing over the limit rewrites the text, for example 1200 becomes 999. That
                // re-enters the watcher, which notifies, so this pass returns.
                if (quantity > limitValue) {
                    etQuantity.setText("" + limitValue);
                    return;
                }
                updateBtnIncrease();
                if (mListener != null) {
                    mListener.onQuantityChange(etQuantity, quantity);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etQuantity.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the caret to the end of the text 100 ms after focus arrives, rather
                    // than inside the focus callback itself.
                    etQuantity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            etQuantity.setSelection(etQuantity.getText().toString().length());
                        }
                    }, 100);
                }
            }
        });
    }


    /**
     * 按钮不可用样式
     */
    private void setBtnDecreaseDisable() {
        btnDecrease.setEnabled(false);
        btnDecrease.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_decrease_disable));
    }

    /**
     * 按钮可用样式
     */
    private void setBtnDecreaseEnable() {
        btnDecrease.setEnabled(true);
        btnDecrease.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_decrease));
    }

    /**
     * 按钮不可用样式
     */
    private void setBtnIncreaseDisable() {
        btnIncrease.setEnabled(false);
        btnIncrease.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_increase_disable));
    }

    /**
     * 按钮可用样式
     */
    private void setBtnIncreaseEnable() {
        btnIncrease.setEnabled(true);
        btnIncrease.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_increase));
    }

    /**
     * Sets the increase button by the rule on maxValue and limitValue above.
     */
    private void updateBtnIncrease() {
        // Example: maxValue 10, ratioValue 3 and quantity 3 give 4 * 3 = 12 > 10, so increase is
        // disabled; quantity at or above limitValue disables it as well.
        if ((quantity + 1) * ratioValue > maxValue || quantity >= limitValue) {
            setBtnIncreaseDisable();
        } else {
            setBtnIncreaseEnable();
        }
    }

    /**
     * 获取
     *
     * @return 数量值
     */
    public int getQuantityValue() {
        // Reads the text rather than the quantity field, returning emptyValue when it is empty.
        if (TextUtils.isEmpty(etQuantity.getText().toString())) {
            return emptyValue;
        }
        return Integer.parseInt(etQuantity.getText().toString());
    }

    /**
     * 加减按钮点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // At the floor the value is left unchanged, yet the clearFocus and listener call after
            // the branch still run.
            if (quantity > emptyValue) {
                quantity--;
                etQuantity.setText("" + quantity);
                if (quantity > emptyValue) {
                    setBtnDecreaseEnable();
                } else {
                    setBtnDecreaseDisable();
                }
            }
        } else if (id == R.id.btnIncrease) {
            // No bound check here. The disabled increase button stops clicks past the bounds, and
            // the watcher run by setText clamps values above limitValue.
            quantity++;
            etQuantity.setText("" + quantity);
            updateBtnIncrease();
            setBtnDecreaseEnable();
        }
        // Takes focus off the number after a button press.
        etQuantity.clearFocus();
        if (mListener != null) {
            // Second notification for the same click; the watcher already reported it with
            // etQuantity as the view.
            mListener.onQuantityChange(this, quantity);
        }
    }

    public void setEditTextVal(int quantity) {
        // setText runs the watcher, which re-parses the text, updates both buttons and notifies
        // the listener.
        this.quantity = quantity;
        etQuantity.setText("" + this.quantity);
    }

    public void setEmptyValue(int emptyValue) {
        this.emptyValue = emptyValue;
        // Also resets the shown quantity to the new floor, which through the watcher disables
        // decrease.
        etQuantity.setText("" + this.emptyValue);
    }

    /**
     * 监听器
     */
    public interface OnQuantityChangeListener {
        /**
         * @param view  当前View
         * @param value 数量值
         */
        void onQuantityChange(View view, int value);
    }

    /**
     * 设置监听器
     */
    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.mListener = listener;
    }

    public void setValue(int maxValue, int ratioValue, int limitValue) {
        this.maxValue = maxValue;
        this.ratioValue = ratioValue;
        this.limitValue = limitValue;
        // Rechecks only the increase button against the current quantity; the listener is not
        // called.
        updateBtnIncrease();
    }
}
