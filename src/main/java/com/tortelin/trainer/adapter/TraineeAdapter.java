/*
 * Shows trainees in an alphabetically sectioned, swipeable list and supplies the section index a
 * fast-scroll bar needs. The constructor and updateListView both run sortTrainees, which groups
 * trainees by the first letter of their pinyin name. It rebuilds three fields that must stay in
 * step: the flat list in display order, the per-section counts, and the section keys. The
 * SectionIndexer methods turn positions into sections and back by adding up those counts, and
 * getView uses them to show a letter header on the first row of each section. Delete taps post an
 * EventBus event that carries the row position, so any receiver must resolve it against
 * getDataList, not against the list it passed in.
 */
package com.tortelin.trainer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.event.ProposedTraineeFlagEvent;
import com.tortelin.trainer.event.TraineeFlagEvent;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.ui.TagListActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TraineeAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * getMaxUngroupedPosition compares a section key against this constant by reference.
     */
    private static final String UNGROUPED = "未分组";

    /**
     * Holds one section's letter key and how many trainees it has; the flat list stores the
     * sections back to back in sectionKeys order.
     */
    class TraineeSection {
        private String key;
        private int count;
    }

    private Context mContext;
    private List<LightTrainee> list = null;
    private List<TraineeSection> traineeSections = null;
    private List<String> sectionKeys = null;
    private boolean isTrainee = true;

    /**
     * The caller's list is not kept; sortTrainees builds a new sorted copy, so later changes to
     * the passed list do not reach the adapter until updateListView runs.
     */
    public TraineeAdapter(Context mContext, List<LightTrainee> list, boolean isTrainee) {
        this.mContext = mContext;
        this.isTrainee = isTrainee;
        sortTrainees(list);
    }

    /**
     * 获取字符串的大写首字母，非字母时返回#
     */
    private String getFirstLetter(String chineseStr) {
        // Only the first non-blank character counts, uppercased. For example, "zhang" gives "Z", "
        // li" gives "L", and "3abc", a null or a blank string gives "#".
        if (chineseStr != null && chineseStr.trim().length() > 0) {
            String str = chineseStr.trim();
            String letter = str.substring(0, 1);
            if (letter.toUpperCase().matches("[A-Z]")) {
                return letter.toUpperCase();
            }
        }
        return "#";
    }

    /**
     * A null list returns at once and leaves every field as it was, which during construction
     * means null. Otherwise all three derived fields are replaced together.
     */
    private void sortTrainees(List<LightTrainee> list) {
        if (list == null) {
            return;
        }
        Map<String, List<LightTrainee>> sectionMap = new HashMap<String, List<LightTrainee>>();
        for (LightTrainee trainee : list) {
            String key = getFirstLetter(trainee.getNamePinyin());
            List<LightTrainee> sectionList = sectionMap.get(key);
            if (sectionList == null) {
                sectionList = new ArrayList<LightTrainee>();
                sectionMap.put(key, sectionList);
            }
            sectionList.add(trainee);
        }
        traineeSections = new ArrayList<TraineeSection>();
        this.list = new ArrayList<LightTrainee>();

        // There is one key per distinct first letter, since the keys come from a map, so the
        // comparator never sees two "#" keys.
        sectionKeys = new ArrayList<String>(sectionMap.keySet());
        // The result is A to Z with "#" last. For example, {"#", "W", "A"} sorts to A, W, #.
        Collections.sort(sectionKeys, new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                // "#" 分组排在最后
                if (s == "#") {
                    return 1;
                } else if (t1 == "#") {
                    return -1;
                }
                return s.compareTo(t1);
            }
        });
        for (String key : sectionKeys) {
            List<LightTrainee> sectionList = sectionMap.get(key);
            // Within a section, the order comes from LightTrainee's own natural ordering.
            Collections.sort(sectionList);

            TraineeSection section = new TraineeSection();
            section.key = key;
            section.count = sectionList.size();
            traineeSections.add(section);
            // Appending section by section keeps the flat list aligned with the cumulative counts
            // that the SectionIndexer methods depend on.
            for (LightTrainee trainee : sectionList) {
                this.list.add(trainee);
            }
        }
    }

    public int getCount() {
        // Returns 0 before any non-null list has been sorted.
        return list == null ? 0 : list.size();
    }

    public List<LightTrainee> getDataList() {
        return list;
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * @return 返回未分组列表的最大index，若未分组列表不存在，则返回-1
     */
    public int getMaxUngroupedPosition() {
        // Only the first section is checked, and its last index is count - 1. For example, a first
        // section with 3 trainees gives 2.
        if (traineeSections.size() > 0) {
            TraineeSection section = traineeSections.get(0);
            if (section.key == UNGROUPED) {
                return section.count - 1;
            }
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Adds up the counts of all earlier sections. For example, counts [2, 3, 4] with
        // sectionIndex 2 give 5, the first position of the third section.
        int pos = 0;
        for (int i = 0; i < sectionIndex; i++) {
            pos += traineeSections.get(i).count;
        }
        return pos;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The loop stops at the first section whose cumulative end reaches the position. With
        // counts [2, 3], position 3 gives a running total of 2 (end 1, too small) and then 5 (end
        // 4), so the result is 1. A position past the end falls through and returns 0.
        int index = 0;
        int pos = 0;
        for (int i = 0; i < traineeSections.size(); i++) {
            pos += traineeSections.get(i).count;
            if (pos - 1 >= position) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public Object[] getSections() {
        // Returns the letters in display order, which the fast-scroll overlay shows.
        return sectionKeys.toArray();
    }

    @SuppressLint("SetTextI18n")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LightTrainee mContent = list.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_trainee_child_item, null);
            viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipeLayout);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.head_photo = convertView.findViewById(R.id.riv_head);
            viewHolder.ccf_flag = (CircleColorFlag) convertView.findViewById(R.id.ccf_flag);
            viewHolder.tv_none = (TextView) convertView.findViewById(R.id.tv_none);
            viewHolder.rl_delete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
            viewHolder.tv_set_tag = convertView.findViewById(R.id.tv_set_tag);
            viewHolder.tv_course_trainee = convertView.findViewById(R.id.tv_course_trainee);
            viewHolder.tv_trainer_type = convertView.findViewById(R.id.tv_trainer_type);
            viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may have been left swiped open, so it is closed before being reused.
        viewHolder.swipeLayout.close();

        // The letter header and the tv_none view show only on the first row of a section, where
        // the section's start position equals this position.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tv_none.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(sectionKeys.get(section));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.tv_none.setVisibility(View.GONE);
        }
        viewHolder.name.setText(mContent.getName());
        viewHolder.head_photo.setImage(mContent.getPhoto(), mContent.getName(), mContent.getId());
        viewHolder.ccf_flag.setColor(FlagColorEnum2.valueOf(mContent.getFlag()).resId());

        viewHolder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTrainee) {
                    // The position is an index into this adapter's sorted list, and the event type
                    // depends on whether the list shows trainees or proposed trainees.
                    EventBus.getDefault().post(new TraineeFlagEvent(TraineeFragment2.Delete, position));
                } else {
                    EventBus.getDefault().post(new ProposedTraineeFlagEvent(TraineeFragment2.Delete, position));
                }
            }
        });
        viewHolder.tv_set_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag screen opens from whichever activity is on top of the app's stack, with
                // this row's trainee id and current tags.
                TagListActivity.getNewInstance(KJActivityStack.create().topActivity(), isTrainee, mContent.getId(), mContent.getTraineeTags());
            }
        });

        // The tv_course_trainee view is shown only when the trainee is not a course trainee.
        if (mContent.isCourseTrainee()) {
            viewHolder.tv_course_trainee.setVisibility(View.GONE);
        } else {
            viewHolder.tv_course_trainee.setVisibility(View.VISIBLE);
        }

        // Hidden first so a recycled row never keeps a badge from an earlier trainee. Type 1 gets
        // a filled primary-colour "主" badge, type 2 gets an orange-outlined badge with the course
        // name, and a null or any other type stays hidden.
        viewHolder.tv_trainer_type.setVisibility(View.GONE);
        if (mContent.getTrainerType() != null) {
            if (mContent.getTrainerType() == 1) {
                viewHolder.tv_trainer_type.setVisibility(View.VISIBLE);
                viewHolder.tv_trainer_type.setText("主");
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 4))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .build();
                viewHolder.tv_trainer_type.setBackground(drawable);
                viewHolder.tv_trainer_type.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else if (mContent.getTrainerType() == 2) {
                viewHolder.tv_trainer_type.setVisibility(View.VISIBLE);
                viewHolder.tv_trainer_type.setText(mContent.getCourseName());
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 4))
                        .setStrokeColor(mContext.getResources().getColor(R.color.colorOrange))
                        .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                        .build();
                viewHolder.tv_trainer_type.setBackground(drawable);
                viewHolder.tv_trainer_type.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            }
        }
        // An empty or null tag name hides the tag view.
        if (TextUtils.isEmpty(mContent.getTagName())) {
            viewHolder.tv_tag.setVisibility(View.GONE);
        } else {
            viewHolder.tv_tag.setText(mContent.getTagName());
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static final class ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvLetter, name, tv_none, tv_set_tag, tv_course_trainee, tv_trainer_type, tv_tag;
        ImageTextView head_photo;
        CircleColorFlag ccf_flag;
        RelativeLayout rl_delete;
    }

    /**
     * Rebuilds the sections and flat list from the new data, then tells the list view to redraw. A
     * null list changes nothing but still triggers a redraw.
     */
    public void updateListView(List<LightTrainee> list) {
        sortTrainees(list);
        notifyDataSetChanged();
    }

    /**
     * 根据分组首字母获取该分组的索引，不存在时返回-1
     */
    public int getPositionForSection(String key) {
        // Returns a section index rather than a row position, and -1 for an unknown key; passing
        // that index to getPositionForSection(int) gives the first row.
        return sectionKeys.indexOf(key);
    }

}
