/*
 * Binds trainee rows in a swipeable list. Each row has a name, an optional follow-up count line, a
 * description, an avatar, a flag color and a tag. Whether the count is present also decides where
 * the color flag sits beside the avatar. Delete taps, row taps and long presses are only
 * registered with BaseQuickAdapter's child-click mechanism; the listeners set on the adapter
 * handle them. isSwipe decides, on each bind, whether rows can be swiped open.
 */
package com.tortelin.trainer.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TraineeListAdapter2 extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {
    SwipeLayout openSwipeLayout;

    /**
     * Closes the given swipe layout after a 300 ms delay posted on that view's message queue, not
     * immediately.
     */
    private void closeSwipeLayout(final SwipeLayout swipeLayout) {
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.close();
            }
        }, 300);
    }


    /**
     * Read on every bind through isSwipe(), so calling setSwipe affects only rows bound
     * afterwards; already visible rows change once the list rebinds them.
     */
    boolean isSwipe = true;

    public boolean isSwipe() {
        return isSwipe;
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public TraineeListAdapter2(List<LightTrainee> data, boolean swipe) {
        super(R.layout.item_trainee, data);
        this.isSwipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_desc_2 = (TextView) helper.getView(R.id.tv_desc_2);
        CircleColorFlag ccf_flag = (CircleColorFlag) helper.getView(R.id.ccf_flag);

        // With no follow-up count the second description stays empty. The flag gets fresh layout
        // params: vertically centered right of the avatar, a 16 dp left margin and a 12 by 12 dp
        // size, each converted to pixels.
        if (item.getFollowupCount() == null) {
            helper.setText(R.id.tv_desc_2, "");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT/* width, height*/);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.riv_head);
            params.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 16);
            params.width = DensityUtils.dip2px(AppContext.mCtx, 12);
            params.height = DensityUtils.dip2px(AppContext.mCtx, 12);
            ccf_flag.setLayoutParams(params);

        } else {
            // The text is cleared first because the count and suffix are appended, and a reused
            // row would otherwise keep the old text. A count of 3 shows "3" in the span color
            // followed by "matching results" ("条符合条件的结果").
            tv_desc_2.setText("");
            SpannableString ss = new SpannableString(item.getFollowupCount() + "");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff12c48b);
            ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_desc_2.append(ss);
            tv_desc_2.append("条符合条件的结果");
            tv_desc_2.setVisibility(View.VISIBLE);
            // With a count present, the flag's existing params are adjusted instead of replaced.
            // It is aligned with the avatar's top plus a 2 dp margin, so it sits beside the name
            // rather than in the middle.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ccf_flag.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.riv_head);
            layoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 2);
            ccf_flag.setLayoutParams(layoutParams);
        }


        // The description wins when non-empty. Otherwise a null last-follow-up time shows "not
        // followed up" ("未跟进"), and a present one is formatted and then passed through
        // StringUtils.friendlyTime.
        if (!TextUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.tv_desc, item.getDesc());
        } else {
            if (item.getLastFollowupTs() == null) {
                helper.setText(R.id.tv_desc, "未跟进");
            } else {
                helper.setText(R.id.tv_desc, StringUtils.friendlyTime(Utils.timestamp2Str(item.getLastFollowupTs(), "yyyy/MM/dd HH:mm")));
            }

        }

        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(), item.getName(), item.getId());
        ((CircleColorFlag) helper.getView(R.id.ccf_flag)).setColor(FlagColorEnum2.valueOf(item.getFlag()).resId());

        // Registering these ids routes delete taps, row taps and row long presses to the adapter's
        // child click and long-click listeners, which receive the view id and position.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.relativeLayout);
        helper.addOnLongClickListener(R.id.relativeLayout);
        ((SwipeLayout) helper.getView(R.id.swipeLayout)).close();
        ((SwipeLayout) helper.getView(R.id.swipeLayout)).setSwipeEnabled(isSwipe());

        // The tag view is hidden whenever the tag name is empty, so a reused row never shows an
        // earlier trainee's tag.
        if(TextUtils.isEmpty(item.getTagName())) {
            helper.setVisible(R.id.tv_tag, false);
        } else {
            helper.setVisible(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, item.getTagName());
        }
    }

}
