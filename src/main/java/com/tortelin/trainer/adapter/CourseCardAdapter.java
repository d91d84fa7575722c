/*
 * Lists sellable private-course cards in a ListView through KJAdapter, showing a name and whether
 * the card charges per session or per period.
 */
package com.tortelin.trainer.adapter;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseCard;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;

import java.util.List;

/**
 * 可售私教课程卡列表，每行显示课程名和收费方式。
 */
public class CourseCardAdapter extends KJAdapter<CourseCard> {

    public CourseCardAdapter(AbsListView view, List<CourseCard> mDatas) {
        super(view, mDatas, R.layout.new_item_course_card);
    }

    @Override
    public void convertView(AdapterHolder helper, CourseCard item, boolean isScrolling, int position) {
        // Falls back to the card's own name when no course name is set.
        helper.setText(R.id.tv_name, item.getCourseName() != null ? item.getCourseName() : item.getName());
        String type = "";
        // A null card type leaves the charge label empty; any non-null value other than the times
        // card reads as per period.
        if (item.getCardType() != null) {
            if (item.getCardType() == CardType.TimesCard.value()) {
                type = "按次收费";
            } else {
                type = "按期收费";
            }
        }
        helper.setText(R.id.tv_type, type);
    }
}
