/*
 * Binds one text label per row and offers two static factories, each returning a new, mutable list
 * of three fixed Chinese shortcut labels. The data comes from whichever factory the caller picks.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TraineeSearchShortCutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TraineeSearchShortCutAdapter(List<String> data) {
        super(R.layout.trainee_search_shortcut_item, data);
    }

    public static List<String> iniPreTraineeData() {
        List<String> strings = new ArrayList<>();
        strings.add("近期入会");
        strings.add("已体验");
        strings.add("未体验");
        return strings;
    }

    public static List<String> iniTraineeData() {
        List<String> strings = new ArrayList<>();
        strings.add("近期购课");
        strings.add("近期未上课");
        strings.add("私教课时少");
        return strings;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv, item);
    }
}
