/*
 * A labelled range bar. init inflates widget_range_bar_new, finds the PercentProgressView2 bar and
 * the text views, and adds the layout as its child. The setVal overloads pass the range, the
 * current value and one, two or three boundary values to the bar. They show those boundaries as
 * labels and show the current value with its unit in the color the bar reports. setDesc stores the
 * description, detail and advice arrays and picks the entries at the bar's getPosition for the
 * expandable text, and the getters index the same arrays the same way. The arrow toggles that
 * text, and hiddenAdvice hides it together with the title and value.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.utils.Utils;

public class RangeBarViewNew extends FrameLayout {

    View rootView;
    PercentProgressView2 ppvBar;
    ImageView ivArrow;

    TextView tvVal;
    TextView tvTitle;
    TextView tvVal1;
    TextView tvVal2;
    TextView tvVal3;
    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;
    TextView tvDesc4;

    TextView tvCurrentPosition;

    TextView tvAdvice;
    /**
     * Set only by setDesc; getDesc, getAdvice and getDetailDesc index these by getPosition, so
     * setDesc has to be called before them.
     */
    String[] desc;
    String[] advices;
    String[] detailDesc;


    /**
     * This constructor calls init as the constructors taking attrs do.
     */
    public RangeBarViewNew(@NonNull Context context) {
        super(context);
        init();
    }

    public RangeBarViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBarViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context is cast to Activity, so this view needs an Activity context. Inflating with
        // attachToRoot false and then calling addView keeps the layout root's params applied
        // inside this FrameLayout.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_range_bar_new, this, false);
        ppvBar = rootView.findViewById(R.id.ppv);
        tvDesc1 = rootView.findViewById(R.id.tv_desc_1);
        tvDesc2 = rootView.findViewById(R.id.tv_desc_2);
        tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
        tvDesc4 = rootView.findViewById(R.id.tv_desc_4);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal = rootView.findViewById(R.id.tv_val);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvCurrentPosition = rootView.findViewById(R.id.tv_current_position);
        tvAdvice = rootView.findViewById(R.id.tv_advice);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        ivArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The advice's visibility decides the direction; the current-position text follows
                // it and the arrow image is swapped to match.
                if (tvAdvice.getVisibility() == VISIBLE) {
                    tvAdvice.setVisibility(GONE);
                    tvCurrentPosition.setVisibility(GONE);
                    ivArrow.setImageResource(R.mipmap.ic_arrow_grey);
                } else {
                    tvAdvice.setVisibility(VISIBLE);
                    tvCurrentPosition.setVisibility(VISIBLE);
                    ivArrow.setImageResource(R.mipmap.ic_arrow_grey_2);
                }
            }
        });
        addView(rootView);
    }

    public String getAdvice() {
        // Index comes from the bar at call time, so the array needs an entry at that position.
        return advices[getPosition()];
    }

    public int getColor(int percent) {
        return ppvBar.getCurrentColor(percent);
    }

    public String getDesc() {
        return desc[getPosition()];
    }

    public String getDetailDesc() {
        return detailDesc[getPosition()];
    }

    public int getPosition() {
        return ppvBar.getPosition();
    }

    public RectF getRectF() {
        return ppvBar.getRectF();
    }

    public String getVal() {
        return tvVal.getText().toString();
    }

    public void hiddenAdvice() {
        // The arrow becomes INVISIBLE so it keeps its space in the layout, while the texts become
        // GONE.
        this.ivArrow.setVisibility(INVISIBLE);
        this.tvAdvice.setVisibility(GONE);
        this.tvCurrentPosition.setVisibility(GONE);
        this.tvVal.setVisibility(GONE);
        this.tvTitle.setVisibility(GONE);
    }

    public void setDesc(String[] des, String[] detailDesc, String[] advice) {
        desc = des;
        advices = advice;
        this.detailDesc = detailDesc;

        // Up to four labels. The first two keep their XML text when entries are missing, while the
        // third and fourth are hidden. Example: three entries hide only tvDesc4.
        if (des.length >= 1) {
            tvDesc1.setText(des[0]);
        }

        if (des.length >= 2) {
            tvDesc2.setText(desc[1]);
        }
        if (des.length >= 3) {
            tvDesc3.setText(desc[2]);
            tvDesc3.setVisibility(VISIBLE);
        } else {
            tvDesc3.setVisibility(GONE);
        }
        if (des.length >= 4) {
            tvDesc4.setText(desc[3]);
            tvDesc4.setVisibility(VISIBLE);
        } else {
            tvDesc4.setVisibility(GONE);
        }

        // Uses the bar's position at the time of this call, so all three arrays need an entry at
        // that index; setVal does not rewrite these two texts afterwards.
        tvCurrentPosition.setText("【" + des[getPosition()] + "】" + detailDesc[getPosition()]);
        tvAdvice.setText("【建议】" + advice[getPosition()]);
    }

    public void setRectF(RectF rectF) {
        ppvBar.setRectF(rectF);
    }

    public void setVal(String title, double minVal, double maxVal, double currentVal, String unit,
                       double val1, double val2, double val3) {
        // Three-boundary form: all three boundary labels are filled and shown.
        ppvBar.setVal(minVal, maxVal, currentVal, val1, val2, val3);

        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2));
        tvVal3.setText(Utils.doubleSubZeroAndDot(val3));
        tvVal2.setVisibility(VISIBLE);
        tvVal3.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvVal.setText(Utils.doubleSubZeroAndDot(currentVal) + unit);
        // The color is read after ppvBar.setVal, so it reflects the bar's state after this update.
        tvVal.setTextColor(ppvBar.getPaintColor());
    }

    public void setVal(String title, double minVal, double maxVal, double currentVal, String unit,
                       double val1, double val2, boolean boo) {
        // When boo is true, the bar's second, third and fourth colors and their alphas are passed
        // back to setColor before the values are set.
        if (boo) {
            ppvBar.setColor(ppvBar.getColor2(), ppvBar.getColor2Alpha(), ppvBar.getColor3(), ppvBar.getColor3Alpha(), ppvBar.getColor4(), ppvBar.getColor4Alpha());
        }
        // A title equal to this exact literal switches the bar to setSSmColor before its values
        // are set.
        if (title.equals("骨骼肌")) {
            ppvBar.setSSmColor();
        }
        ppvBar.setVal(minVal, maxVal, currentVal, val1, val2);

        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setVisibility(VISIBLE);
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2));
        // Two-boundary form hides the third label.
        tvVal3.setVisibility(GONE);
        tvTitle.setText(title);
        tvVal.setText(Utils.doubleSubZeroAndDot(currentVal) + unit);
        tvVal.setTextColor(ppvBar.getPaintColor());
    }

    public void setVal(String title, double minVal, double maxVal, double currentVal, String unit, double val1) {
        // One-boundary form: only the first boundary label is filled, and the second and third are
        // hidden.
        ppvBar.setVal(minVal, maxVal, currentVal, val1);
        tvTitle.setText(title);
        tvVal.setText(Utils.doubleSubZeroAndDot(currentVal) + unit);
        tvVal.setTextColor(ppvBar.getPaintColor());
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setVisibility(GONE);
        tvVal3.setVisibility(GONE);
    }
}
