/*
 * Binds one course-deposit record per row: avatar, trainee name and phone, course name, and
 * labelled lines for unit price, sale type, purchase date, expiry date, remaining over bought
 * count, and trainer. Taps on the sign button and on the trainee-detail area are reported to the
 * adapter's child-click listener.
 */
package com.tortelin.trainer.adapter.trainerManage;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDepositLight;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonalMemberAdapter2 extends BaseQuickAdapter<PrivateCourseDepositLight, BaseViewHolder> {

    public PersonalMemberAdapter2(List<PrivateCourseDepositLight> data) {
        super(R.layout.item_deposite_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseDepositLight item) {
        ImageTextView riv_head = helper.getView(R.id.riv_head);
        riv_head.setImage(item.getPhoto(),item.getTraineeName(),item.getTraineeId());
        // A null unit price shows as "--", and both timestamps are formatted as yyyy/MM/dd by
        // Utils.timestamp2Str. The sign button is visible only while the contract is not signed,
        // and the count line reads remaining, then bought, for example 3/10.
        helper.setText(R.id.tv_name,item.getTraineeName()).
                setText(R.id.tv_phone,item.getPhone()).
                setText(R.id.tv_course_name,item.getCourseName()).
                setText(R.id.tv_course_price,"课程单价："+ (item.getUnitPrice()==null?"--":item.getUnitPrice())).
                setText(R.id.tv_course_sale_type,"销售类型："+item.getCourseSaleType()).
                setText(R.id.tv_buy_date,"购课时间："+ Utils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd")).
                setText(R.id.tv_expiry_date,"有效期至："+Utils.timestamp2Str(item.getEndDate(), "yyyy/MM/dd")).
                setText(R.id.tv_course_count,"剩余："+item.getRemainCount()+"/"+item.getBuyCount()).
                setText(R.id.tv_trainer_name,"上课教练："+item.getTrainerStr()).
                setVisible(R.id.tv_sign,!item.getContractSigned());
        helper.addOnClickListener(R.id.tv_sign).addOnClickListener(R.id.v_trainee_detail);
    }
}
