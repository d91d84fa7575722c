/*
 * A RecyclerView trainee list whose rows use a SwipeLayout; both the revealed delete action and a
 * tap on the row are reported through EventBus as TraineePlanDeleteEvent, with type 0 for delete
 * and type 1 for a tap. Every swipe-interface method is forwarded to one SwipeItemMangerImpl,
 * which tracks the open rows and the mode and finds each row's layout through
 * getSwipeLayoutResourceId.
 */
package com.tortelin.trainer.adapter;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.event.TraineePlanDeleteEvent;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeFollowUpListAdapter2 extends BaseQuickAdapter<LightTrainee,BaseViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    private boolean isShowHint = false;

    /**
     * All open and close state lives in this manager, which is built around this adapter, so
     * swipe-state calls must go through it.
     */
    public SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    /**
     * This field holds the same list reference that was passed to the base adapter, and refresh
     * keeps the two in step.
     */
    private List<LightTrainee> mItems = new ArrayList<>();

    public TraineeFollowUpListAdapter2(int layoutResId, List<LightTrainee> mItems, boolean isShowHint) {
        super(layoutResId, mItems);
        this.mItems = mItems;
        this.isShowHint=isShowHint;
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    /**
     * Bridges the swipe library's method name to RecyclerView's notifyDataSetChanged.
     */
    @Override
    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    /**
     * Swaps the new list into both mItems and the base adapter's data; setNewData also triggers
     * the redraw.
     */
    public void refresh(List<LightTrainee> contacts){
        this.mItems=contacts;
        setNewData(contacts);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Only indexes 0 to 4 get a stagger of index times 150 ms, so index 3 gets 450 ms and
        // index 5 onward gets no delay set here.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, LightTrainee item) {
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(),item.getName(),item.getId());
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time with getAdapterPosition, so it reflects rows
                // inserted or removed since binding.
                EventBus.getDefault().post(new TraineePlanDeleteEvent(0,helper.getAdapterPosition()));
            }
        });
        if(isShowHint){
            TextView tvHint = ((TextView) helper.getView(R.id.tv_hint));
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(item.getDesc());
        }
        //点击条目，通知上一级
        helper.getView(R.id.swipeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 sets a row tap apart from a delete request, and it also carries the
                // click-time position.
                EventBus.getDefault().post(new TraineePlanDeleteEvent(1, helper.getAdapterPosition()));
            }
        });
    }
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same view id, and the item manager uses it to find each row's
        // SwipeLayout.
        return R.id.swipeLayout;
    }
}
