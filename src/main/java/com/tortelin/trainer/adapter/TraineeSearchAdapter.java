/*
 * Shows trainees as swipeable rows grouped by the first letter of their pinyin name, with
 * follow-up counts, last follow-up time, flag colour and tag. updateData is the entry point for
 * new data. It buckets the list by letter, orders the buckets, flattens them into mData and then
 * refreshes the view. convert then binds one trainee per row, rebuilding the flag layout and
 * closing the swipe menu on every bind, because rows are recycled.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TraineeSearchAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    /**
     * Bucket letters of the last sort, in display order with "#" last; null until updateData runs.
     */
    private List<String> sectionKeys = null;
    boolean isSwipe;
    private boolean isSearch = false;

    public TraineeSearchAdapter(List<LightTrainee> data, boolean isSwipe) {
        super(R.layout.item_trainee, data);
        this.isSwipe = isSwipe;
    }

    public TraineeSearchAdapter(List<LightTrainee> data, boolean isSearch, boolean isSwipe) {
        super(R.layout.item_trainee, data);
        this.isSearch = isSearch;
        this.isSwipe = isSwipe;
    }

    /**
     * 设置延时关闭侧滑菜单效果
     */
    private void closeSwipeLayout(SwipeLayout swipeLayout) {

        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.close();
            }
        }, 300);
    }

    /**
     * Returns the upper-cased first non-blank character when it is an ASCII letter, otherwise "#".
     * For example "zhang" gives "Z", while null, blank or "3abc" give "#".
     */
    private String getFirstLetter(String str) {
        String first;
        if (str != null && str.trim().length() > 0) {
            first = str.trim().substring(0, 1).toUpperCase();

            if (first.matches("[A-Z]")) {
                return first;
            }
        }
        return "#";
    }

    /**
     * Groups trainees by initial in a HashMap, which has no order. The keys are then sorted A to Z
     * with "#" at the end, each bucket is sorted by LightTrainee's own ordering, and the buckets
     * are concatenated.
     */
    private void sortTrainees(List<LightTrainee> trainees) {
        HashMap<String, List<LightTrainee>> alphaMap = new HashMap<String, List<LightTrainee>>();
        for (LightTrainee trainee : trainees) {
            String letter = getFirstLetter(trainee.getNamePinyin());

            List<LightTrainee> alphaTrainees = alphaMap.get(letter);

            if (alphaTrainees == null) {
                alphaTrainees = new ArrayList<LightTrainee>();

                alphaMap.put(letter, alphaTrainees);
            }

            alphaTrainees.add(trainee);
        }

        // The adapter's list is replaced with a fresh one, so the list passed in is only read and
        // never becomes the backing list.
        mData = new ArrayList<LightTrainee>();

        sectionKeys = new ArrayList<String>(alphaMap.keySet());

        Collections.sort(sectionKeys, new Comparator<String>() {
            public int compare(String e1, String e2) {
                // Identity comparison works here because each "#" key is the same literal that
                // getFirstLetter returns. HashMap keys are unique, so both sides are never "#"
                // together.
                if (e1 == "#") {
                    return 1;
                } else if (e2 == "#") {
                    return -1;
                } else {
                    return e1.compareTo(e2);
                }
            }
        });

        for (String key : sectionKeys) {
            List<LightTrainee> alphaTrainees = alphaMap.get(key);

            Collections.sort(alphaTrainees);

            for (LightTrainee trainee : alphaTrainees) {
                mData.add(trainee);
            }
        }
    }

    /**
     * Returns 0 instead of throwing when no data has been set.
     */
    public int getDataSize() {
        if (null == mData)
            return 0;

        return mData.size();
    }

    /**
     * The sort has to finish before the notify so the view reads the rebuilt mData.
     */
    public void updateData(List<LightTrainee> trainees) {
        sortTrainees(trainees);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {

        helper.setText(R.id.tv_name, item.getName());

        TextView tvDesc2 = (TextView) helper.getView(R.id.tv_desc_2);

        CircleColorFlag ccfFlag = (CircleColorFlag) helper.getView(R.id.ccf_flag);

        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);

        // With no follow-up count, the flag gets new layout params: a 12dp circle, vertically
        // centred, 16dp to the right of the avatar. Using new params drops the ALIGN_TOP rule a
        // recycled row may still carry from the other branch.
        if (null == item.getFollowupCount()) {
            helper.setText(R.id.tv_desc_2, "");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.riv_head);
            layoutParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 16);
            layoutParams.width = DensityUtils.dip2px(AppContext.mCtx, 12);
            layoutParams.height = DensityUtils.dip2px(AppContext.mCtx, 12);
            ccfFlag.setLayoutParams(layoutParams);
        } else {
            // Clears the text first, since append would otherwise add to whatever a recycled row
            // already shows.
            tvDesc2.setText("");
            int color = 0xFF12C48B;
            // Only the count is coloured green. For a count of 3 the line reads "3条符合条件的结果",
            // meaning "3 matching results".
            SpannableString ss = new SpannableString(item.getFollowupCount() + "");
            //设置颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDesc2.append(ss);
            tvDesc2.append("条符合条件的结果");
            tvDesc2.setVisibility(View.VISIBLE);

            // Edits the flag's existing params in place to pin it to the top of the avatar with a
            // 2dp margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ccfFlag.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.riv_head);
            layoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 2);
            ccfFlag.setLayoutParams(layoutParams);
        }

        // A null timestamp shows "未跟进" (not followed up); otherwise the time is formatted and then
        // made relative.
        if (item.getLastFollowupTs() == null) {
            helper.setText(R.id.tv_desc, "未跟进");
        } else {
            helper.setText(R.id.tv_desc, StringUtils.friendlyTime(Utils.timestamp2Str(item.getLastFollowupTs(), "yyyy/MM/dd HH:mm")));
        }

        ImageTextView rivHead = (ImageTextView) helper.getView(R.id.riv_head);
        rivHead.setImage(item.getPhoto(), item.getName(), item.getId());

        ccfFlag = (CircleColorFlag) helper.getView(R.id.ccf_flag);
        ccfFlag.setColor(FlagColorEnum2.valueOf(item.getFlag()).resId());

        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.relativeLayout);
        helper.addOnLongClickListener(R.id.relativeLayout);

        // Closes the row on every bind so a recycled view never appears with its menu already
        // open.
        swipeLayout.close();

        swipeLayout.setSwipeEnabled(isSwipe);

        // TextUtils.isEmpty treats both null and "" as no tag, which hides the label.
        if (TextUtils.isEmpty(item.getTagName())) {
            helper.setVisible(R.id.tv_tag, false);
        } else {
            helper.setVisible(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, item.getTagName());
        }
    }
}
