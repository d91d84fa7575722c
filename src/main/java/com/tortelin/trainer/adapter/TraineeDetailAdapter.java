/*
 * Supplies the fixed thirteen-entry menu of a trainee detail screen and binds each entry to a row.
 * getItems pairs menuArray and imgId by index into maps under the keys "desc" and "img", and
 * convert reads those same keys back, so the builder and the binder must agree on key names. The
 * two arrays must keep the same length and matching order, because entry i takes its text from
 * menuArray[i] and its icon from imgId[i].
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraineeDetailAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {


    public static int[] menuArray = {R.string.user_info,
            R.string.present_program,
            R.string.fitness_information,
            R.string.trainee_card,
            R.string.earnest_money,
            R.string.buy_private_class,
            R.string.private_class,
            R.string.training_class,
            R.string.group_course_order,
            R.string.training_history,
            R.string.sign_history,
            R.string.trainee_follow,
            R.string.motion_assistant};

    public static int[] imgId = {R.mipmap.trainee_detail_ic_7,
            R.mipmap.trainee_detail_ic_6,
            R.mipmap.trainee_detail_ic_5,
            R.mipmap.trainee_detail_ic_8,
            R.mipmap.ic_earnest_money,
            R.mipmap.ic_buy_course,
            R.mipmap.trainee_detail_ic_9,
            R.mipmap.trainee_detail_ic_9,
            R.mipmap.ic_group_course,
            R.mipmap.ic_training_history,
            R.mipmap.ic_sign_history,
            R.mipmap.trainee_detail_ic_4,
            R.mipmap.ic_motion_assistant};

    public static List<Map<String,Object>> getItems(){
        List<Map<String,Object>> items = new ArrayList<>();

        // The loop runs to menuArray's length and indexes imgId with the same i, so a shorter
        // imgId throws ArrayIndexOutOfBoundsException.
        for(int i=0;i<menuArray.length;i++){
            Map<String, Object> data = new HashMap<>();
            data.put("desc",menuArray[i]);
            data.put("img",imgId[i]);
            items.add(data);
        }
        return items;
    }


    public TraineeDetailAdapter(List<Map<String, Object>> data) {
        super(R.layout.activity_trainee_detail_new_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        // The stored values are boxed Integers; the (int) casts unbox them, so a map missing
        // either key fails with a NullPointerException.
        helper.setImageResource(R.id.iv_img,(int )item.get("img"));
        helper.setText(R.id.tv_desc,mContext.getString((int) item.get("desc")));
        // With getItems order, positions 2, 5 and 8 are fitness_information, buy_private_class and
        // group_course_order, and these rows hide the divider; the else branch shows it again
        // because a recycled holder keeps its last visibility.
        if(helper.getAdapterPosition()==2||helper.getAdapterPosition()==5||helper.getAdapterPosition()==8){
            helper.setVisible(R.id.line,false);

        }else{
            helper.setVisible(R.id.line,true);
        }
    }
}
