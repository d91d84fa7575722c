/*
 * One chip that, when highlighted, reveals start and end date fields and a separator line between
 * them. Tapping either field opens a date dialog through ViewInject and writes the result with
 * slashes turned into hyphens. getWarningHint checks that both dates are set and that the start is
 * not after the end, comparing them as integers built from their digits. setCheck restores a saved
 * range and reset hides everything. Each chip tap reports the new state to the registered
 * listener.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.service.CallBack;

public class BtnRangeDate extends FrameLayout {
    private BtnCheckBox btnCheckBox1;
    private TextView tvStart;
    private TextView tvEnd;
    private View line;
    private String btnText1 = null;
    private String hint1 = null;
    private String hint2 = null;
    /**
     * Called on every chip tap with no null check, so it must be set before the chip can be
     * tapped.
     */
    private IBtnRangeEditTextClickListener btnRangeEditTextClickListener;

    public BtnRangeDate(@NonNull Context context) {
        super(context);
        init();
    }

    public BtnRangeDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnRangeDate(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.filter_btn_range_textview_item, this, false);
        btnCheckBox1 = view.findViewById(R.id.bcb_1);
        tvStart = view.findViewById(R.id.tv_start);
        tvEnd = view.findViewById(R.id.tv_end);
        line = view.findViewById(R.id.line);
        btnCheckBox1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip does not toggle itself, so this handler flips its state and then shows
                // or hides the range fields to match.
                btnCheckBox1.setHighlight(!btnCheckBox1.isHighlight());
                if (btnCheckBox1.isHighlight()) {
                    tvStart.setVisibility(VISIBLE);
                    // The hints are applied again each time the fields are shown, so the latest
                    // initText values are used.
                    tvStart.setHint(hint1);
                    tvEnd.setVisibility(VISIBLE);
                    tvEnd.setHint(hint2);
                    line.setVisibility(VISIBLE);
                } else {
                    // Hiding keeps the chosen dates, so the getters still return them after the
                    // chip is deselected.
                    tvStart.setVisibility(GONE);
                    tvEnd.setVisibility(GONE);
                    line.setVisibility(GONE);
                }
                btnRangeEditTextClickListener.onClickListener(btnCheckBox1.isHighlight());
            }
        });
        tvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is passed as the dialog's starting value.
                ViewInject.create().getDateDialog(getContext(), tvStart.getText().toString(), "开始时间", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        // Each slash becomes a hyphen, the separator that getWarningHint removes
                        // before parsing.
                        tvStart.setText(result.replace("/", "-"));
                    }
                });
            }
        });
        tvEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInject.create().getDateDialog(getContext(), tvEnd.getText().toString(), "结束时间", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        tvEnd.setText(result.replace("/", "-"));
                    }
                });
            }
        });
        reset();
        addView(view);
    }

    /**
     * An empty field yields "", so callers can test emptiness without handling null.
     */
    public String getTvEndVal() {
        if (TextUtils.isEmpty(tvEnd.getText().toString())) {
            return "";
        } else {
            return tvEnd.getText().toString();
        }
    }

    public String getTvStartVal() {
        if (TextUtils.isEmpty(tvStart.getText().toString())) {
            return "";
        } else {
            return tvStart.getText().toString();
        }
    }

    /**
     * When selected, a missing date yields a prompt naming both hints. Otherwise hyphens are
     * stripped and each value is parsed as an integer. For example, 1-2-3 and 1-1-9 become 123 and
     * 119, so the start is larger and the order message is returned. The comparison follows date
     * order only when both values share the same digit layout. It returns null when the chip is
     * not selected.
     */
    public String getWarningHint() {
        if (btnCheckBox1.isHighlight()) {
            if (TextUtils.isEmpty(getTvStartVal()) || TextUtils.isEmpty(getTvEndVal())) {
                return "请输入" + hint1 + "或" + hint2;
            } else {
                if (Integer.parseInt(getTvStartVal().replace("-", "")) > Integer.parseInt(getTvEndVal().replace("-", ""))) {
                    return "起始日期不得大于结束日期";
                }
            }
        }
        return null;
    }

    /**
     * All three values are stored, but only non-empty ones are pushed to the views.
     */
    public void initText(@NonNull String btnText1, @NonNull String hint1, @NonNull String hint2) {
        this.btnText1 = btnText1;
        this.hint1 = hint1;
        this.hint2 = hint2;
        if (!TextUtils.isEmpty(hint1)) {
            tvStart.setHint(hint1);
        }
        if (!TextUtils.isEmpty(hint2)) {
            tvEnd.setHint(hint2);
        }

        if (!TextUtils.isEmpty(btnText1)) {
            btnCheckBox1.setText(btnText1);
        }
    }

    /**
     * Reports only the chip state; it says nothing about whether any dates were entered.
     */
    public boolean isHighlight() {
        if (btnCheckBox1.isHighlight()) {
            return true;
        }
        return false;
    }

    /**
     * Hides the fields and clears the chip without erasing the dates or calling the listener.
     */
    public void reset() {
        btnCheckBox1.setHighlight(false);
        tvStart.setVisibility(GONE);
        tvEnd.setVisibility(GONE);
        line.setVisibility(GONE);
    }

    public interface IBtnRangeEditTextClickListener {
        void onClickListener(boolean isSelected);
    }

    public void setBtnRangeEditTextClickListener(IBtnRangeEditTextClickListener btnEditTextClickListener) {
        this.btnRangeEditTextClickListener = btnEditTextClickListener;
    }

    /**
     * Restores a saved range without calling the listener; an empty start or end keeps that
     * field's current text.
     */
    public void setCheck(String start, String end) {

        btnCheckBox1.setHighlight(true);
        tvStart.setVisibility(VISIBLE);
        tvEnd.setVisibility(VISIBLE);
        line.setVisibility(VISIBLE);

        setEditTextVal(tvStart, start);
        setEditTextVal(tvEnd, end);
    }

    /**
     * A null or empty date leaves the existing text, so this method cannot clear a field.
     */
    public void setEditTextVal(TextView etText, String date) {
        if (!TextUtils.isEmpty(date)) {
            etText.setText(date);
        }
    }

}
