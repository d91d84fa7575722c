/*
 * Renders trainees, each with a nested list of membership cards, and turns a card tap into a
 * SelectTraineeCardEvent posted on the EventBus after checking the card still has balance. A fresh
 * child adapter is created on every bind, and its radio position is derived from the trainee's
 * selectPos and selected flag. In arrow mode rows can collapse their card list and expose tap
 * targets for expanding. The two flags affect every row, so set them before the list binds.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.MembershipCardContractLight;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.event.studio.SelectTraineeCardEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTrainingTraineeAdapter extends BaseQuickAdapter<CenterTraineeLight, BaseViewHolder> {
    /**
     * Enables collapsible card lists and the v_bg and v_expand click targets.
     */
    boolean isShowArrow;
    /**
     * Only matters in arrow mode, where it hides the expand arrow and its tap area.
     */
    boolean isExperienceCourse;

    public SelectTrainingTraineeAdapter(List<CenterTraineeLight> data) {
        super(R.layout.studio_schedule_training_select_trainee_item, data);
    }


    public boolean isExperienceCourse() {
        return isExperienceCourse;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public void setExperienceCourse(boolean experienceCourse) {
        isExperienceCourse = experienceCourse;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }



    @Override
    protected void convert(BaseViewHolder helper, CenterTraineeLight item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        helper.setText(R.id.tv_phone, item.getPhone());
        final ImageTextView iv = helper.getView(R.id.riv_head);
        iv.setImage(item.getPhoto(),item.getTraineeName(),item.getTraineeId());

        RecyclerView rv = helper.getView(R.id.rv);
        // Card list is hidden only when arrow mode is on and the item is collapsed; without arrow
        // mode it is always visible.
        if (isShowArrow&&!item.isExpand())
            rv.setVisibility(View.GONE);
        else
            rv.setVisibility(View.VISIBLE);

        // The child adapter is rebuilt on every bind, so any selection kept only inside it is lost
        // on rebind; it starts from the item's selectPos.
        SelectTrainingTraineeChildAdapter mAdapter=new SelectTrainingTraineeChildAdapter(item.getContracts(),item.getSelectPos());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);

        // Listener captures this bind's helper and child adapter, so the posted parent position is
        // read at tap time.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries with no contract id skip the balance checks and go straight to posting
                // the event.
                if (mAdapter.getItem(position).getContractId()!=null){

                    // Frequency-type cards are refused when availableCount is null or 0, e.g. a
                    // card with 0 uses left shows a toast and posts nothing.
                    if ((mAdapter.getItem(position).getCardType() == MembershipCardType.TrainingFrequencyCard.value())
                            ||(mAdapter.getItem(position).getCardType() == MembershipCardType.PrivateFrequencyCard.value())
                            ||(mAdapter.getItem(position).getCardType() == MembershipCardType.GroupFrequencyCard.value())
                            ||(mAdapter.getItem(position).getCardType() == MembershipCardType.FrequencyCard.value())
                            || (mAdapter.getItem(position).getCardType() == MembershipCardType.TrialFrequencyCard.value())){
                        if(mAdapter.getItem(position).getAvailableCount()==null||mAdapter.getItem(position).getAvailableCount()==0){
                            ViewInject.toast("剩余次数为0");
                            return;
                        }
                    }else if ((mAdapter.getItem(position).getCardType() == MembershipCardType.TrainingValueCard.value())||(mAdapter.getItem(position).getCardType()==MembershipCardType.ValueCard.value())){
                        // Compares via doubleValue so an amount of 0.0 is treated as empty.
                        if(mAdapter.getItem(position).getAmount()==null||mAdapter.getItem(position).getAmount().doubleValue()==0){
                            ViewInject.toast("剩余金额为0");
                            return;
                        }
                    }else {
                        if(mAdapter.getItem(position).getRemains()==null||mAdapter.getItem(position).getRemains()==0){
                            ViewInject.toast("剩余天数为0");
                            return;
                        }
                    }

                }

                // Event carries the trainee's row position and the tapped card's position within
                // that trainee's list.
                EventBus.getDefault().post(new SelectTraineeCardEvent(helper.getAdapterPosition(),position));
            }
        });



        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_all_read);


            // A selected trainee with no chosen card defaults to the first card, index 0.
            if (mAdapter.getSelectPos()==-1){
                mAdapter.setSelectPos(0);
            }


        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false_2);
            // Deselecting clears the radio by setting -1, which matches no adapter position.
            mAdapter.setSelectPos(-1);
        }


        // Click targets are only registered in arrow mode, so without it the owner gets no child
        // clicks for v_bg or v_expand.
        if (isShowArrow) {
            helper.addOnClickListener(R.id.v_bg).addOnClickListener(R.id.v_expand);

            if (isExperienceCourse) {
                helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
                helper.getView(R.id.v_expand).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_expand).setVisibility(View.VISIBLE);
            }

            // Expanded rows turn the arrow by -90 degrees; collapsed rows reset it to 0 so
            // recycled views do not keep an old rotation.
            if (item.isExpand())
                helper.getView(R.id.iv_arrow).setRotation(-90);
            else
                helper.getView(R.id.iv_arrow).setRotation(0);
        }

    }
}
