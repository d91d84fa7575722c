/*
 * Binds a homework comment thread: the first row is the original post, and the later rows are
 * replies or reviews. Each row shows author, time, text and a photo grid. Tapping a grid item
 * opens the video player when the item has a video URL, and the full image viewer otherwise.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.domain.homework.CoursePlanComment;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkCommentAdapter extends BaseQuickAdapter<CoursePlanComment, BaseViewHolder> {

    public HomeworkCommentAdapter(List<CoursePlanComment> comments) {
        super(R.layout.homework_comment_item, comments);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanComment item) {
        // Position 0 is styled as the post, with a bold 15-size author in the primary text color.
        // Later rows use a smaller name in colorPrimary. flagType 0 takes the trainee's name and
        // any other value takes the trainer's.
        if(helper.getAdapterPosition()==0){
            helper.setText(R.id.tv_trainee_name,new SpanUtils()
                    .append((item.getFlagType()==0?item.getTraineeName():item.getTrainerName()))
                    .setFontSize(15,true)
                    .setBold()
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                    .append("　发布于"+item.getCreateTimeStr())
                    .setFontSize(12,true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont20))
                    .create());
        }else {
            // For reply rows the verb also follows flagType: 0 gives "回复于" and any other value
            // gives "点评于". The creation time is appended after it.
            helper.setText(R.id.tv_trainee_name,new SpanUtils()
                    .append((item.getFlagType()==0?item.getTraineeName():item.getTrainerName()))
                    .setFontSize(12,true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("　"+(item.getFlagType()==0?"回复于":"点评于")+item.getCreateTimeStr())
                    .setFontSize(12,true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont14))
                    .create());
        }

        helper.setText(R.id.tv_content,item.getComment());
        RecyclerView rvImages = helper.getView(R.id.rv_image);
        // Each bind builds a new photo adapter and a 4-column grid; the grid's 3dp spacing is added
        // once, on the row's first bind (a reused row keeps it). The photos are set last, after the
        // listener and delete setting are in place.
        PhotoAdapter mPhotoAdapter = new PhotoAdapter(null);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
        if (rvImages.getItemDecorationCount() == 0) {
            rvImages.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext,3),DensityUtils.dip2px(mContext,3)));
        }
        rvImages.setAdapter(mPhotoAdapter);
        // The listener reads items back through mPhotoAdapter, the adapter created on this bind,
        // so a position maps into this comment's photos.
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_photo:
                        //照片点击

                        if (!TextUtils.isEmpty(mPhotoAdapter.getItem(position).getvUrl())) {
                            // Screens are opened from the top activity of KJActivityStack, not
                            // from the adapter's context.
                            VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mPhotoAdapter.getItem(position).getvUrl(), true);
                        } else {
                            ShowImageActivity.getNewInstance(KJActivityStack.create().topActivity(), mPhotoAdapter.getItem(position).getfUrl());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Comment photos are view-only, so the grid shows no delete control.
        mPhotoAdapter.setShowDelete(false);
        mPhotoAdapter.setNewData(item.getPhotos());
    }
}
