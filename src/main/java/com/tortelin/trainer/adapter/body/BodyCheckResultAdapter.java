/*
 * Turns a list of body measurements into label and value rows, using a longer label set for women.
 * initData pairs each label with the value at the same index. convert formats each value by the
 * kind named in its label: blood pressure as its string form, heart rate as an integer, and all
 * others through Utils.getDecimal with precision 1.
 */
package com.tortelin.trainer.adapter.body;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyCheckResultAdapter extends BaseQuickAdapter<Map<String, Object>,BaseViewHolder> {
    /**
     * Fourteen labels are used for anyone who is not a woman; the female set has sixteen, adding
     * an under-bust and a lower-abdomen girth.
     */
    public static String menuArray[] = new String[]{"身高(cm)", "体重(kg)", "血压(mmHg)", "心率(bpm)", "胸围(cm)", "肩围(cm)", "腰围(cm)", "臀围(cm)", "左上臂围(cm)","右上臂围(cm)", "左大腿围(cm)", "右大腿围(cm)", "左小腿围(cm)", "右小腿围(cm)"};
    public static String femaleMenuArray[] = new String[]{"身高(cm)", "体重(kg)", "血压(mmHg)", "心率(bpm)", "胸围(cm)", "下胸围(cm)", "肩围(cm)", "腰围(cm)", "下腹围(cm)","臀围(cm)", "左上臂围(cm)", "右上臂围(cm)", "左大腿围(cm)", "右大腿围(cm)", "左小腿围(cm)", "右小腿围(cm)"};


    public BodyCheckResultAdapter(List<Map<String, Object>> items) {
        super(R.layout.body_check_result_detail_measurement_item, items);
    }

    /**
     * itemArray must hold at least as many values as the chosen label set (14, or 16 for women),
     * or get(i) throws; extra values are ignored.
     */
    public static List<Map<String, Object>> initData(List<Object> itemArray,int sex) {
        List<Map<String, Object>> currentList = new ArrayList<>();
        int length = menuArray.length;
        if(sex == SexEnum.Woman.getIndex()){
            length = femaleMenuArray.length;
        }
        for(int i = 0; i < length; i++){
            Map<String, Object> map = new HashMap<>();
            if(sex == SexEnum.Woman.getIndex()){
                map.put("desc", femaleMenuArray[i]);
            }else {
                map.put("desc", menuArray[i]);
            }

            map.put("val", itemArray.get(i));
            currentList.add(map);
        }
        return currentList;
    }


    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        String desc = (String) item.get("desc");
        Object val = item.get("val");
        helper.setText(R.id.tv_name,desc);

        // A row without a label gets an empty value and skips formatting.
        if(TextUtils.isEmpty(desc)){
            helper.setText(R.id.tv_val, "");
            return;
        }
        if(desc.contains("血压")){
            helper.setText(R.id.tv_val, val != null ? String.valueOf(val) : "--");
        }else if(desc.contains("心率")){
            // Heart-rate values must be Integer and other numeric values Double, or the casts
            // throw ClassCastException.
            helper.setText(R.id.tv_val, val != null ? ((Integer) val).intValue() + "" : "--");
        }else{
            helper.setText(R.id.tv_val, val != null ? Utils.getDecimal(1, (Double) item.get("val")) + "" : "--");
        }

    }
}
