/*
 * Supplies and renders the three fixed media-picking options, each shown as a title with an icon.
 * initData builds the entries in order: choose material, add photo, add video.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.homework.SelectMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMediaAdapter extends BaseQuickAdapter<SelectMedia, BaseViewHolder> {
    public SelectMediaAdapter(List<SelectMedia> data) {
        super(R.layout.homework_select_media_item, data);
    }

    /**
     * Returns a new list on each call, so callers may modify it without affecting other adapters.
     */
    public static List<SelectMedia> initData(){
        List<SelectMedia> data = new ArrayList<>();
        data.add(new SelectMedia("选择素材",R.mipmap.ic_select_media));
        data.add(new SelectMedia("添加照片",R.mipmap.ic_select_photo));
        data.add(new SelectMedia("添加视频",R.mipmap.ic_select_video));
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectMedia item) {
        helper.setText(R.id.tv, item.getTitle());

        helper.setImageResource(R.id.iv,item.getResId());
    }
}
