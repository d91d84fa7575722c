/*
 * Builds and shows a fixed workbench menu. getItems pairs each label string resource with an icon
 * resource into maps under "desc" and "img", and convert reads those keys back to fill each cell.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTopAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Parallel to imgId: entry i of each array describes the same menu item. getItems loops over
     * this array's length, so imgId must be at least as long.
     */
    public static int[] menuArray = {R.string.add_order, R.string.recent_trainee, R.string.add_trainee,
            R.string.data_chart, R.string.team_detail, R.string.template};
    public static int[] imgId = {R.mipmap.new_worktop_ic_4, R.mipmap.new_worktop_ic_5, R.mipmap.new_worktop_ic_6,
            R.mipmap.new_worktop_ic_7, R.mipmap.new_worktop_ic_8, R.mipmap.new_worktop_ic_9};
    private boolean isShowCheck = false;

    public WorkTopAdapter(List<Map<String, Object>> data) {
        super(R.layout.activity_worktop_item, data);
    }

    public static List<Map<String, Object>> getItems() {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (int i = 0; i < menuArray.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("desc", menuArray[i]);
            map.put("img", imgId[i]);
            lists.add(map);
        }
        return lists;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        // The casts rely on getItems storing Integer resource ids under exactly these keys; maps
        // built any other way fail here.
        helper.setImageResource(R.id.iv_img, (Integer) item.get("img"));
        helper.setText(R.id.tv_desc, mContext.getString((Integer) item.get("desc")));

        // Only positions 0 to 2 show the bottom line; from position 3 on it is hidden.
        if (helper.getAdapterPosition() > 2) {
            helper.setVisible(R.id.line_bottom, false);
        } else {
            helper.setVisible(R.id.line_bottom, true);
        }
    }
}
