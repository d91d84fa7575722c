/*
 * Feeds an image grid with thumbnails of the given paths. While there are fewer than maxNum paths
 * (3 by default), it adds a trailing empty string that renders as an add-image cell.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int maxNum = 3;

    public ImageAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    public ImageAdapter(List<String> data, int maxNum) {
        super(R.layout.item_image, data);
        this.maxNum = maxNum;
    }

    /**
     * With maxNum 3, a single path gives [path, ""], which shows two cells.
     */
    public void setData(String data) {
        List<String> strings = new ArrayList<>();
        strings.add(data);
        if (strings.size() < maxNum) {
            strings.add("");
        }
        this.setNewData(strings);
    }

    /**
     * The paths are copied into a new list, so the caller's list is not changed. With maxNum 3,
     * zero to two paths get the add slot; three paths get none. A longer list is not trimmed.
     */
    public void setData(List<String> data) {
        List<String> strings = new ArrayList<>();
        strings.addAll(data);
        if (strings.size() < maxNum) {
            strings.add("");
        }
        this.setNewData(strings);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        // An empty string marks the add slot and shows the add icon instead of loading a
        // thumbnail.
        if (TextUtils.isEmpty(item)) {
            Utils.showImage(mContext, (ImageView) holder.getView(R.id.iv), R.mipmap.ic_add_image);
        } else {
            Utils.showImageThumbnail(item, (ImageView) holder.getView(R.id.iv));
        }
    }


}
