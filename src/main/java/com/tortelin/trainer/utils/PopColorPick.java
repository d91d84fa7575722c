/*
 * Builds, in code, a popup row of color dots plus a cancel text inside the llColors layout from
 * PopColorPickBinding, and reports the tapped choice once through CallBack.finish. Each dot is a
 * CircleColorFlag tinted with its enum's resId and bound to its enum's value; the cancel text
 * reports FlagColorEnum.Cancel. Every tap goes through select, which closes the popup before
 * reporting.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelin.trainer.databinding.PopColorPickBinding;
import com.tortelin.trainer.enums.FlagColorEnum;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.widget.CircleColorFlag;

/**
 * 会员颜色标记选择弹窗：一排颜色圆点（红、橙、黄、绿、蓝、紫、灰）和“取消”，
 * 点击后以 FlagColorEnum 的值调用 callBack.finish(int)（取消为 0），然后关闭。
 */
public class PopColorPick extends PopupWindow {

    /**
     * The order of this array is the left-to-right order of the dots; adding an enum here adds a
     * dot with no other change.
     */
    private static final FlagColorEnum[] COLORS = {FlagColorEnum.Red, FlagColorEnum.Orange, FlagColorEnum.Yellow,
            FlagColorEnum.Green, FlagColorEnum.Blue, FlagColorEnum.Purple, FlagColorEnum.Grey};

    private final CallBack callBack;

    public PopColorPick(Activity activity, CallBack callBack) {
        super(activity);
        this.callBack = callBack;
        PopColorPickBinding binding = PopColorPickBinding.inflate(activity.getLayoutInflater());
        LinearLayout llColors = binding.llColors;
        llColors.setOrientation(LinearLayout.HORIZONTAL);
        llColors.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in dp and converted to pixels: 10 dp padding, 26 dp circles and a 6 dp margin
        // on each side of every child.
        int padding = DensityUtils.dip2px(activity, 10);
        llColors.setPadding(padding, padding, padding, padding);
        llColors.setBackgroundColor(Color.WHITE);

        int size = DensityUtils.dip2px(activity, 26);
        int margin = DensityUtils.dip2px(activity, 6);
        // Each listener captures its own loop flag, so a tap reports the value of that dot.
        for (final FlagColorEnum flag : COLORS) {
            CircleColorFlag circle = new CircleColorFlag(activity, null);
            circle.setColor(flag.resId());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            llColors.addView(circle, lp);
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(flag.value());
                }
            });
        }
        TextView tvCancel = new TextView(activity);
        tvCancel.setText("取消");
        tvCancel.setTextColor(Color.parseColor("#666666"));
        tvCancel.setTextSize(14);
        tvCancel.setGravity(Gravity.CENTER);
        // The cancel text is as tall as the dots and wraps its width, so the row stays level.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
        cancelLp.setMargins(margin, 0, margin, 0);
        llColors.addView(tvCancel, cancelLp);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(FlagColorEnum.Cancel.value());
            }
        });

        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null background lets a tap outside, or
        // Back, dismiss the popup; that path never calls the callback.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Dismisses before reporting, so the popup is already gone when the callback runs; a null
     * callBack still closes it.
     */
    private void select(int flag) {
        dismiss();
        if (callBack != null) {
            callBack.finish(flag);
        }
    }
}
