/*
 * Renders a sectioned follow-up timeline: header rows show a month, and item rows show the
 * TraineeFollowup held in item.t with operator avatar, date, text and up to three photo
 * thumbnails. A row opens TraineeFollowUpDeleteActivity only when its record passes the
 * DateUtils.compareTime check and was written by the logged-in trainer; every other row gets an
 * empty click listener. Tapping a photo opens ImagePagerActivity on the full photo list. Listeners
 * and visibilities are set again on every bind, in both branches, because view holders are
 * recycled between records.
 */
package com.tortelin.trainer.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeFollowup;
import com.tortelin.trainer.domain.TraineeFollowupSection;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.trainee.followup.TraineeFollowUpDeleteActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TraineeFollowUpAdapter extends BaseSectionQuickAdapter<TraineeFollowupSection, BaseViewHolder> {

    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    public TraineeFollowUpAdapter(List<TraineeFollowupSection> data) {
        // The first layout is used for item rows and the second for header rows, in the order
        // BaseSectionQuickAdapter expects.
        super(R.layout.activity_trainee_follow_up_item_new, R.layout.activity_trainee_follow_up_item_header_2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeFollowupSection item) {
        // The label is the follow-up source type's toString, a colon, then the operator name.
        helper.setText(R.id.tv_trainer_name, item.t.getFollowupFromType().toString() + ": " + item.t.getOperatorName());
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.t.getPhoto(),item.t.getOperatorName(),item.t.getOperatorId());
        helper.setText(R.id.tv_time, Utils.timestamp2Str(item.t.getCreatedTs(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_content, item.t.getContent());
        //不可删除
        helper.setVisible(R.id.iv_delete, false);
        // A row is editable only when compareTime on the creation time, formatted to seconds,
        // returns at most 15 and the operator id is non-null and equal to the current trainer's
        // id. The null check runs before unboxing, and longValue compares the numbers rather than
        // the Long references.
        if(DateUtils.compareTime(Utils.timestamp2Str(item.t.getCreatedTs(),"yyyy-MM-dd HH:mm:ss"))<=15&&item.t.getOperatorId()!=null&&item.t.getOperatorId().longValue()==UserInfoManager.getInstance().getTrainer().getId().longValue()){
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeFollowUpDeleteActivity.getNewInstance(KJActivityStack.create().topActivity(), item.t);
                }
            });
        }else{
            // The empty listener replaces any delete listener that a recycled holder kept from an
            // earlier, editable record.
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // A null or empty photo list hides the whole image strip.
        if(item.t.getPhotos()!=null&&item.t.getPhotos().size()!=0){
            helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            // Each size branch sets every thumbnail's visibility explicitly, so a two-photo row
            // that reuses a three-photo row's holder hides iv_3.
            if(item.t.getPhotos().size()==1){
                Utils.showImageThumbnail(item.t.getPhotos().get(0),(ImageView) helper.getView(R.id.iv_1));
                helper.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_2).setVisibility(View.GONE);
                helper.getView(R.id.iv_3).setVisibility(View.GONE);
            }else if(item.t.getPhotos().size()==2){
                Utils.showImageThumbnail(item.t.getPhotos().get(0),(ImageView) helper.getView(R.id.iv_1));
                Utils.showImageThumbnail(item.t.getPhotos().get(1),(ImageView) helper.getView(R.id.iv_2));
                helper.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_3).setVisibility(View.GONE);
            }else if(item.t.getPhotos().size()==3){
                Utils.showImageThumbnail(item.t.getPhotos().get(0),(ImageView) helper.getView(R.id.iv_1));
                Utils.showImageThumbnail(item.t.getPhotos().get(1),(ImageView) helper.getView(R.id.iv_2));
                Utils.showImageThumbnail(item.t.getPhotos().get(2),(ImageView) helper.getView(R.id.iv_3));
                helper.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_3).setVisibility(View.VISIBLE);
            }
            // Each thumbnail opens the pager on the whole photo list with its own position: 1 for
            // iv_1, 2 for iv_2 and 3 for iv_3. The list is cast to ArrayList for the call.
            helper.getView(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(),(ArrayList)item.t.getPhotos(),1,false);
                }
            });
            helper.getView(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(),(ArrayList)item.t.getPhotos(),2,false);
                }
            });
            helper.getView(R.id.iv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(),(ArrayList)item.t.getPhotos(),3,false);
                }
            });
        }else{
            helper.getView(R.id.ll_img).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TraineeFollowupSection item) {
        // The header text is the section header followed by 月, so a header of 5 shows 5月.
        helper.setText(R.id.tv_month, item.header+ "月");
    }

}
