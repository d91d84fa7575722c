/*
 * Lists pending private-course sales with checkboxes, an edit mode and swipe-to-reveal rows. The
 * selection flag lives on each PrePrivateCoursePage, so getSelectIds, getTotalSelectAmount,
 * isSelectAll and removeSelect all read it back from mData. setEdit and setSelect change state and
 * then rebind every row. Status -1 marks a row awaiting approval: outside edit mode it has no
 * checkbox and is left out of select-all. The openSwipeLayout field lets opening one row close
 * whichever row the swipe listener last opened.
 */
package com.tortelin.trainer.adapter.saleCourse;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCoursePage;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreCourseListAdapter extends BaseQuickAdapter<PrePrivateCoursePage, BaseViewHolder> {

    /**
     * Outside edit mode, rows with status -1 are skipped by select-all. In edit mode every row
     * counts.
     */
    boolean isEdit = false;
    /**
     * Holds the row the swipe listener last saw open, so that row can be closed when a different
     * row opens.
     */
    SwipeLayout openSwipeLayout;

    public PreCourseListAdapter(List<PrePrivateCoursePage> prePrivateCourses) {
        super(R.layout.precourse_list_item, prePrivateCourses);
    }


    /**
     * Returns ids of selected rows in list order, or an empty list when nothing is selected.
     */
    public List<Long> getSelectIds(){
        List<Long> ids = new ArrayList<>();
        for(PrePrivateCoursePage course :mData){
            if(course.isSelected()){
                ids.add(course.getId());
            }
        }
        return ids;
    }

    /**
     * Sums getNeedPayAmout over selected rows only, for example 100.5 + 99.5 gives 200.0. The sum
     * is 0 when nothing is selected.
     */
    public double getTotalSelectAmount(){
        double sum = 0;
        for(PrePrivateCoursePage course :mData){
            if(course.isSelected()){
                sum += course.getNeedPayAmout();
            }
        }
        return sum;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns true for an empty list. Outside edit mode, status -1 rows are ignored, so one
     * selected row plus one unselected pending row still counts as all selected. In edit mode
     * every row must be selected.
     */
    public boolean isSelectAll(){

        for(PrePrivateCoursePage course :mData){
            if(isEdit){
                if(!course.isSelected())
                    return false;
            }else{
                if(course.getStatus() !=-1) {
                    if(!course.isSelected())
                        return false;
                }
            }
        }
        return true;
    }


    /**
     * Removing through the iterator avoids a concurrent modification error while looping. A full
     * rebind follows because positions shift.
     */
    public void removeSelect() {
        Iterator<PrePrivateCoursePage> it = mData.iterator();
        while (it.hasNext()) {
            if (it.next().isSelected())
                it.remove();
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinding is needed because checkbox visibility for pending rows depends on isEdit.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }


    /**
     * Outside edit mode, selecting marks only rows whose status is not -1, leaving pending rows'
     * flags unchanged, while deselecting clears every row. In edit mode every row takes the given
     * value.
     */
    public void setSelect(boolean select) {
        for(PrePrivateCoursePage course : mData ){
           if(!isEdit){
               if(select){
                   if(course.getStatus() !=-1)
                       course.setSelected(true);
               }else{
                   course.setSelected(false);
               }
           }else{
               course.setSelected(select);
           }

        }

        notifyDataSetChanged();
    }




    @Override
    protected void convert(BaseViewHolder helper, PrePrivateCoursePage item) {

        // These views are reset first because a recycled holder may still show a previous row's
        // state.
        helper.getView(R.id.tv_approval_detail).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_edit, false);
        helper.setVisible(R.id.iv_check, false);
        // Pending rows get a checkbox only in edit mode, and no edit button. Every other row
        // always gets both.
        if(item.getStatus()==-1){ //待审批

            if(isEdit){
                helper.setVisible(R.id.iv_check, true);
            }
            helper.setText(R.id.tv_status, "审批中");

        }else{
            helper.setVisible(R.id.tv_edit, true);
            helper.setVisible(R.id.iv_check, true);
            helper.setText(R.id.tv_status, "");
        }
        // The approval-detail link depends only on a non-null approval id, whatever the status.
        if(item.getApprovalId()!=null)
            helper.setVisible(R.id.tv_approval_detail, true);

        if(item.isSelected()){
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_selected);
        }else{
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_normal);
        }


        helper.setText(R.id.tv_course_name, item.getCourseName());

        //课程数量
        if (item.getCardType().intValue() == CardType.TimesCard.value()) {

            // For times cards, a count of 10 with 2 free shows "有效节数：10节(含赠送2节)". Other card types
            // show days and blank the unit-price line.
            if (item.getFreeCount() > 0) {
                helper.setText(R.id.tv_count, "有效节数：" + item.getCount() + "节(含赠送" + item.getFreeCount() + "节)");
            } else
                helper.setText(R.id.tv_count, "有效节数：" + item.getCount() + "节");

            helper.setText(R.id.tv_price_unit, "课单价：" + item.getCourseBuyUnitPrice() + "元");

        } else {

            helper.setText(R.id.tv_count, "有效天数：" + item.getCount() + "天");
            helper.setText(R.id.tv_price_unit, "");
        }

        //生效方式
        if(item.getActivatedMode()==null){
            helper.setText(R.id.tv_activate_mode, "生效方式：--");
        } else if (item.getActivatedMode().intValue() == ActivateMode.Immediately.value()) {  //现在激活
            helper.setText(R.id.tv_activate_mode, "生效方式：立即生效");
        } else if (item.getActivatedMode().intValue() == ActivateMode.ActivatedInDays.value()) {
            helper.setText(R.id.tv_activate_mode, "生效方式：指定天数内生效");
        } else if (item.getActivatedMode().intValue() == ActivateMode.ActivatedAtDay.value()) {
            helper.setText(R.id.tv_activate_mode, "生效方式：指定日期内生效");
        } else if (item.getActivatedMode().intValue() == ActivateMode.FirstTimeUse.value()) {
            helper.setText(R.id.tv_activate_mode, "生效方式：首次使用生效");
        }

        //实收金额
        helper.setText(R.id.tv_amount, "实收金额：" + item.getAmount() + "元");
        // A zero deposit leaves the deposit line blank.
        if (item.getDepositAmount() == 0) {
            helper.setText(R.id.tv_deposit_amount, "");
        } else {
            helper.setText(R.id.tv_deposit_amount, "定金抵扣：" + item.getDepositAmount() + "元");
        }

        // With a deduction, the coupon line shows the discount in the primary colour and the
        // amount still due moves to the next line. Without one, the coupon view shows the amount
        // due in red and the next line is blanked.
        if (item.getAllDeductionAmount() > 0) {

            helper.setText(R.id.tv_coupon_amount, "优惠金额：" + item.getAllDeductionAmount() + "元");
            helper.setTextColor(R.id.tv_coupon_amount, mContext.getResources().getColor(R.color.colorPrimaryText));

            helper.setText(R.id.tv_need_pay_amount, "还需支付：" + item.getNeedPayAmout() + "元");
        } else {
            helper.setText(R.id.tv_coupon_amount, "还需支付：" + item.getNeedPayAmout() + "元");
            helper.setTextColor(R.id.tv_coupon_amount, mContext.getResources().getColor(R.color.colorRed));

            helper.setText(R.id.tv_need_pay_amount, "");
        }
        helper.setText(R.id.tv_comment, "备注："+item.getNotes());


        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_approval_detail)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.iv_check);

        // This must follow the status branch above, because that branch decides whether the
        // checkbox is visible. The course name is clickable only while it is.
        if (helper.getView(R.id.iv_check).getVisibility() == View.VISIBLE) //选择状态，点击课程名选择
            helper.addOnClickListener(R.id.tv_course_name);


        // Closing the row and dropping earlier listeners keeps a recycled row from opening
        // already-swiped or collecting one listener per bind.
        final SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {

            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {

                // Closes the previously opened row when a different one opens.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;

            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }
}
