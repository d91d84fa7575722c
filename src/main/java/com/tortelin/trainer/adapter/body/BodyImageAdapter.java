/*
 * Shows photo rows, each with a caption, loading the photo when a path is present and a
 * transparent placeholder otherwise. The static factories build the row lists: the versions with
 * arguments keep only non-empty paths, and the no-argument versions create captioned entries with
 * an empty first argument. When isScaleAble is on, tapping a row that has a photo opens
 * ImagePagerActivity with the list from getImageUrls. That list is collected from the adapter data
 * on first use and reused afterwards.
 */
package com.tortelin.trainer.adapter.body;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.TakePhotoInfo;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BodyImageAdapter extends BaseQuickAdapter<TakePhotoInfo, BaseViewHolder> {
    Activity aty;
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Defaults to true with the two-argument constructor; false means no row gets a tap listener.
     */
    boolean isScaleAble = true;

    public BodyImageAdapter(Activity aty, List<TakePhotoInfo> data) {
        super(R.layout.base_photo_item, data);
        this.aty = aty;
    }

    public BodyImageAdapter(Activity aty, List<TakePhotoInfo> data, boolean isScaleAble) {
        super(R.layout.base_photo_item, data);
        this.aty = aty;
        this.isScaleAble = isScaleAble;
    }

    /**
     * Keeps the order front, left, right, back and drops any null or empty path, so passing only
     * left and back yields two entries.
     */
    public static List<TakePhotoInfo> initBodyMeasurementData(String front, String left, String right, String back) {
        List<TakePhotoInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(front)) {
            list.add(new TakePhotoInfo(front, ""));
        }
        if (!TextUtils.isEmpty(left)) {
            list.add(new TakePhotoInfo(left, ""));
        }
        if (!TextUtils.isEmpty(right)) {
            list.add(new TakePhotoInfo(right, ""));
        }
        if (!TextUtils.isEmpty(back)) {
            list.add(new TakePhotoInfo(back, ""));
        }
        return list;
    }

    /**
     * Returns a list with one entry, or an empty list when the path is null or empty.
     */
    public static List<TakePhotoInfo> initCompositionData(String photoPath) {
        List<TakePhotoInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(photoPath)) {
            list.add(new TakePhotoInfo(photoPath, ""));
        }
        return list;
    }

    /**
     * Once the list holds any URL it is returned unchanged, so it reflects the data as it was at
     * the first call that found a photo; entries with an empty photo are skipped.
     */
    public ArrayList<String> getImageUrls() {
        if (imageUrls.size() > 0) {
            return imageUrls;
        }
        for (TakePhotoInfo info : mData) {
            if (!TextUtils.isEmpty(info.getPhoto())) {
                imageUrls.add(info.getPhoto());
            }
        }
        return imageUrls;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePhotoInfo item) {
        TextView hintView = helper.getView(R.id.tv_hint);
        ImageView imageView = helper.getView(R.id.iv);
        hintView.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getPhoto())) {
            Utils.showImage(mContext, imageView, R.mipmap.ic_transparent);
        } else {
            Utils.showImageNoResize(mContext, item.getPhoto(), imageView);
            // Rows without a photo get no listener here, and neither does any row when isScaleAble
            // is false.
            if (!TextUtils.isEmpty(item.getPhoto()) && isScaleAble) {
                helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the collected URL list and the row's adapter position plus one.
                        ImagePagerActivity.startActivity(aty, getImageUrls(), helper.getAdapterPosition() + 1, false);
                    }
                });
            }
        }
    }

    /**
     * A single entry captioned "composition test report" with an empty first argument.
     */
    public static List<TakePhotoInfo> initBodyCompositionData() {
        List<TakePhotoInfo> list = new ArrayList<>();
        list.add(new TakePhotoInfo("", "成分测试报告"));
        return list;
    }

    /**
     * Four captioned entries (front, left side, right side and back photo), each with an empty
     * first argument.
     */
    public static List<TakePhotoInfo> initBodyMeasurementData() {
        List<TakePhotoInfo> list = new ArrayList<>();
        list.add(new TakePhotoInfo("", "正面照片"));
        list.add(new TakePhotoInfo("", "左侧面照片"));
        list.add(new TakePhotoInfo("", "右侧面照片"));
        list.add(new TakePhotoInfo("", "背面照片"));
        return list;
    }
}
