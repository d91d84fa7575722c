/*
 * Feeds a two-level ExpandableListView of course sections. Each group row is a course with its
 * picture, name and count, and each child row is one course instance with its trainer and a
 * completed/total count. Both levels read straight from the CourseSection list held in datas,
 * which refresh swaps before redrawing. Group rows rotate an arrow with two shared 100 ms rotate
 * animations, chosen by whether the group is expanded. Both row kinds reuse recycled views through
 * holder objects kept in the view tag.
 */
package com.tortelin.trainer.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.domain.teamSchedule.CourseSection;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

public class ScheduleTeamAdapter extends BaseExpandableListAdapter {
    /**
     * Rotates the arrow a quarter turn about its own centre, and this single instance is shared by
     * all group rows.
     */
    final RotateAnimation expandAnimation = new RotateAnimation(0, 90,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    final RotateAnimation collapseAnimation = new RotateAnimation(90, 0,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private List<CourseSection> datas;
    private Context mContext;

    public ScheduleTeamAdapter(Context mContext, List<CourseSection> datas) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        // Fill-after keeps the arrow at its end angle once the 100 ms animation finishes, so an
        // expanded group's arrow stays at 90 degrees.
        expandAnimation.setDuration(100);
        collapseAnimation.setDuration(100);
        expandAnimation.setFillAfter(true);
        collapseAnimation.setFillAfter(true);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //获取二级列表
        if (datas != null) {
            // Positions come from the list view and must be in range, or List.get throws.
            return datas.get(groupPosition).getCourseInstanceLightList().get(childPosition);
        } else {
            return 0;
        }
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        // Child ids are just the child position, so the same id appears in every group.
        return arg1;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        // A new row is inflated only when no recycled view is passed in, and the holder stored in
        // the tag saves repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_schedule_team_child_item, null);
            holder = new ChildHolder();

            holder.riv_head = (ImageTextView) convertView.findViewById(R.id.riv_head);
            holder.tv_class_num = (TextView) convertView.findViewById(R.id.tv_class_num);
            holder.tv_trainer_name = (TextView) convertView.findViewById(R.id.tv_trainer_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        CourseInstanceLight light = datas.get(groupPosition).getCourseInstanceLightList().get(childPosition);
        holder.riv_head.setImage(light.getTrainerPhoto(), light.getTrainerName(), light.getTrainerId());
        // This builds text such as "3/10", with the completed part in one style and the slash and
        // total in another. In that example, the first span covers index 0 to 1 and the second
        // covers 1 to 4.
        String classNum = light.getCompletedCount() + "";

        String class_count_str = classNum + "/" + light.getCourseCount();
        SpannableString spn = new SpannableString(class_count_str);
        spn.setSpan(new TextAppearanceSpan(mContext, R.style.text_style_1), 0, classNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spn.setSpan(new TextAppearanceSpan(mContext, R.style.text_style_2), classNum.length(), class_count_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_class_num.setText(spn, TextView.BufferType.SPANNABLE);
        holder.tv_trainer_name.setText(light.getTrainerName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section whose instance list is null counts as having no children.
        if (datas != null && datas.get(groupPosition).getCourseInstanceLightList() != null) {
            return datas.get(groupPosition).getCourseInstanceLightList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (datas == null)
            return null;
        //一级列表数据
        return datas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        //设置一级列表个数
        return datas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        //获取一级列表的Id
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_schedule_team_parent_item, null);
            holder = new GroupHolder();
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.tv_class_num = (TextView) convertView.findViewById(R.id.tv_class_num);
            holder.iv_class = (ImageTextView) convertView.findViewById(R.id.iv_class);
            holder.tv_class_name = (TextView) convertView.findViewById(R.id.tv_class_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The count and name are turned into strings by concatenation, so a null name shows as the
        // text "null".
        holder.tv_class_num.setText(datas.get(groupPosition).getCourseCount() + "");
        holder.tv_class_name.setText(datas.get(groupPosition).getCourseName() + "");
        holder.iv_class.setImage(datas.get(groupPosition).getPictures(), datas.get(groupPosition).getCourseName(),
                datas.get(groupPosition).getCourseId());
        // The arrow animation restarts on every group bind, so it replays whenever the list
        // redraws.
        if (isExpanded) {
            holder.iv_arrow.setAnimation(expandAnimation);
            expandAnimation.start();
        } else {
            holder.iv_arrow.setAnimation(collapseAnimation);
            collapseAnimation.start();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The held list reference is replaced, then every group and child is redrawn.
     */
    public void refresh(List<CourseSection> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    private class ChildHolder {
        ImageTextView riv_head;
        TextView tv_class_num, tv_trainer_name;
    }

    private class GroupHolder {
        ImageView iv_arrow;
        TextView tv_class_num, tv_class_name;
        ImageTextView iv_class;
    }

}
