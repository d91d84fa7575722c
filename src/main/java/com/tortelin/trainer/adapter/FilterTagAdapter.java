package com.tortelin.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders filter labels as tags in a TagFlowLayout.
 */
public class FilterTagAdapter extends TagAdapter<String> {
    Context ctx;
    TagFlowLayout tagFlowLayout;
    private List<String> datas;

    public FilterTagAdapter(Context ctx, TagFlowLayout tagFlowLayout, List<String> datas) {
        super(datas);
        this.ctx = ctx;
        this.datas = datas;
        this.tagFlowLayout = tagFlowLayout;
    }

    /**
     * The list shared with the base class is refilled before the redraw is requested. Tag text comes from the values
     * the base class passes to getView.
     */
    public void setNewData(List<String> datas) {
        List<String> copy = new ArrayList<>(datas);
        this.datas.clear();
        this.datas.addAll(copy);
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The flow layout is passed only for layout params. attachToRoot is false, so the item
        // view itself is returned.
        View v = LayoutInflater.from(ctx).inflate(R.layout.filter_item, tagFlowLayout, false);
        TextView tv = v.findViewById(R.id.tv);
        tv.setText(s);
        return v;
    }
}
