/*
 * Lists the members of a private group course in sections keyed by the first letter of each name's
 * pinyin. The same adapter serves as the SectionIndexer for those sections. sortTrainees has to
 * run before binding or any indexer call, because it builds traineeSections and sectionKeys, which
 * start as null. It also sets the flattened, section-ordered list as the data, so row positions
 * line up with the running sums of the section counts. Each row can hold a nested buy-log list,
 * where tapping picks at most one deposit per member, enforces the fixedNum cap and posts a
 * PrivateGroupCourseBuyLogSelectEvent. selectedNum is only read for that cap and changes only
 * through setSelectedNum, so the host has to keep it in step.
 */
package com.tortelin.trainer.adapter.privateGroupCourse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.event.PrivateGroupCourseBuyLogSelectEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateGroupTraineeAdapter extends BaseQuickAdapter<PrivateCourseGroupMember, BaseViewHolder> implements SectionIndexer {
    /**
     * Rebuilt by sortTrainees in section order and then set as the adapter data; the constructor's
     * list goes only to the superclass.
     */
    private List<PrivateCourseGroupMember> list = null;
    /**
     * Holds one entry per section, in the same order as sectionKeys, so a section's first row is
     * the sum of the counts before it.
     */
    private List<TraineeSection> traineeSections = null;
    private List<String> sectionKeys = null;

    /**
     * When true, each member gets the nested buy-log list even if it has no courses, and the flag
     * is passed on to that list's adapter.
     */
    boolean isSelectBuyLogs = false;

    /**
     * Compared against fixedNum when a member's first deposit is picked; nothing in this class
     * increments it.
     */
    int selectedNum = 0;

    List<PrivateCourseGroupMember> selectedTraineeList = new ArrayList<>();

    /**
     * The most members that may have a deposit picked, and the number shown in the "最多选择N人" toast.
     */
    int fixedNum;

    public PrivateGroupTraineeAdapter(List<PrivateCourseGroupMember> list, int fixedNum, boolean isSelectBuyLogs) {
        super(R.layout.activity_trainee_child_item, list);
        this.isSelectBuyLogs = isSelectBuyLogs;
        this.fixedNum = fixedNum;
    }

    /**
     * Trims the name and upper-cases its first character, and keeps it only if it is a letter A–Z.
     * For example, " li" gives "L", while "3d", an empty or blank string, or null gives "#".
     */
    private String getFirstLetter(String name) {
        if (name != null && name.trim().length() > 0) {
            String pinyin = name.trim().substring(0, 1).toUpperCase();
            if (pinyin.matches("[A-Z]"))
                return pinyin;
        }
        return "#";
    }

    /**
     * Records a section's key and how many consecutive rows belong to it.
     */
    class TraineeSection {
        private String key;
        private int count;
    }

    /**
     * Returns the last row index of the first section when that section's key is the "未分组" label,
     * and -1 otherwise, including when there are no sections. It relies on sortTrainees having
     * run.
     */
    public int getMaxUngroupedPosition() {
        if (traineeSections.size() > 0) {
            TraineeSection section = traineeSections.get(0);
            if (section.key == "未分组") {
                return section.count - 1;
            }
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        int pos = 0;
        for (int i = 0; i < section; i++) {
            pos += traineeSections.get(i).count;
        }
        return pos;
    }

    @Override
    public int getSectionForPosition(int position) {
        int pos = 0;
        int section = 0;
        for (int i = 0; i < traineeSections.size(); i++) {
            pos += traineeSections.get(i).count;
            if (pos - 1 >= position) {
                section = i;
                break;
            }
        }
        return section;
    }

    @Override
    public Object[] getSections() {
        return sectionKeys.toArray();
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public List<PrivateCourseGroupMember> getSelectedTraineeList() {
        return selectedTraineeList;
    }

    public boolean isSelectBuyLogs() {
        return isSelectBuyLogs;
    }

    public void setSelectBuyLogs(boolean selectBuyLogs) {
        isSelectBuyLogs = selectBuyLogs;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public void setSelectedTraineeList(List<PrivateCourseGroupMember> selectedTraineeList) {
        this.selectedTraineeList = selectedTraineeList;
    }

    /**
     * Members are grouped by first letter in a HashMap. The keys are then sorted so the section
     * order does not depend on hash order. A null list leaves all state as it was.
     */
    public void sortTrainees(List<PrivateCourseGroupMember> list) {
        if (list == null) {
            return;
        }
        HashMap<String, List<PrivateCourseGroupMember>> traineeSectionMap = new HashMap<>();
        for (PrivateCourseGroupMember trainee : list) {
            String firstLetter = getFirstLetter(trainee.getNamePinyin());
            List<PrivateCourseGroupMember> traineeSection = traineeSectionMap.get(firstLetter);
            if (traineeSection == null) {
                traineeSection = new ArrayList<>();
                traineeSectionMap.put(firstLetter, traineeSection);
            }
            traineeSection.add(trainee);
        }
        traineeSections = new ArrayList<TraineeSection>();
        this.list = new ArrayList<>();
        sectionKeys = new ArrayList<String>(traineeSectionMap.keySet());
        // The "#" key always comes from the literal in getFirstLetter, so the identity check finds
        // it and puts it last. For example, keys [#, B, A] sort to [A, B, #].
        Collections.sort(sectionKeys, new Comparator<String>() {
            @Override
            public int compare(String s, String e) {
                if (s == "#") {
                    return 1;
                } else if (e == "#") {
                    return -1;
                } else {
                    return s.compareTo(e);
                }
            }
        });
        for (String firstLetter : sectionKeys) {
            List<PrivateCourseGroupMember> traineeSection = traineeSectionMap.get(firstLetter);
            // 对组内学员进行排序
            Collections.sort(traineeSection);
            TraineeSection section = new TraineeSection();
            section.key = firstLetter;
            section.count = traineeSection.size();
            traineeSections.add(section);
            // Rows are appended section by section, so each section's rows stay contiguous, as the
            // indexer methods assume.
            for (PrivateCourseGroupMember trainee : traineeSection) {
                this.list.add(trainee);
            }
        }
        // Replaces the adapter data with the sorted list and refreshes the view.
        setNewData(this.list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseGroupMember item) {

        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        TextView tvName = helper.getView(R.id.tv_name);
        //分组标题
        TextView tvClassName = helper.getView(R.id.catalog);
        CircleColorFlag ccfv = helper.getView(R.id.ccf_flag);
        TextView tvNone = helper.getView(R.id.tv_none);

        TextView tvDesc = helper.getView(R.id.tv_desc);
        View ivArrow = helper.getView(R.id.iv_arrow);
        RecyclerView rv = helper.getView(R.id.rv);
        CheckBox cb_select = helper.getView(R.id.cb_select);

        swipeLayout.setSwipeEnabled(false);

        // A header shows only on the first row of a section. With counts [2,3], position 2 is in
        // section 1, which starts at 2, so it shows the second key.
        int section = getSectionForPosition(helper.getAdapterPosition());
        if (helper.getAdapterPosition() == getPositionForSection(section)) {
            tvNone.setVisibility(View.VISIBLE);
            tvClassName.setVisibility(View.VISIBLE);
            tvClassName.setText(sectionKeys.get(section));
        } else {
            tvClassName.setVisibility(View.GONE);
            tvNone.setVisibility(View.GONE);
        }

        tvDesc.setVisibility(View.VISIBLE);

        // Month cards count remaining and bought days, while other cards count lessons. For
        // example, 3 left of 10 bought shows "3/10节", with the 3 in colorPrimary.
        if (item.getCardType() == CardType.MonthCard.value()) {
            tvDesc.setText(new SpanUtils().append("" + item.getRemains()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("/" + item.getBuyCount() + "天").create());
        } else {
            tvDesc.setText(new SpanUtils().append("" + item.getRemains()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("/" + item.getBuyCount() + "节").create());
        }

        cb_select.setVisibility(View.VISIBLE);
        cb_select.setChecked(item.isSelect());

        tvName.setText(item.getTraineeName());
        ImageTextView riv = (ImageTextView) helper.getView(R.id.riv_head);
        riv.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());

        ccfv.setColor(FlagColorEnum2.valueOf(item.getFlag()).resId());
        ivArrow.setVisibility(View.VISIBLE);

        // Taps on the detail area, the avatar and the name go to the host's child-click listener.
        helper.addOnClickListener(R.id.v_course_detail).
                addOnClickListener(R.id.riv_head).
                addOnClickListener(R.id.tv_name);
        // A new nested adapter is made on every bind, so the selection state it shows lives on the
        // member's deposits, not in the adapter.
        if (isSelectBuyLogs || item.getCourses().size() > 0) {
            PrivateGroupTraineeBuyLogAdapter adapter = new PrivateGroupTraineeBuyLogAdapter(isSelectBuyLogs, item);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                    // Picking a deposit for a member with none selected is refused once selectedNum
                    // reaches fixedNum, but switching and deselecting are always allowed. selectedNum
                    // is not changed here, only through setSelectedNum.
                    if (!adapter.getItem(position).isSelect()) {
                        // This is true when the member already has a deposit chosen, so the tap
                        // swaps one deposit for another and does not add a member toward the cap.
                        boolean hasSelected = false;
                        for (PrivateCourseDeposit deposit : adapter.getData()) {
                            hasSelected = hasSelected || deposit.isSelect();
                        }
                        if (!hasSelected && selectedNum >= fixedNum) {
                            ViewInject.toast("最多选择" + fixedNum + "人");
                            return;
                        }
                        // Clears the other choices first, which keeps at most one deposit selected
                        // per member.
                        for (PrivateCourseDeposit deposit : adapter.getData()) {
                            deposit.setSelect(false);
                        }
                    }
                    adapter.getItem(position).setSelect
                            (!adapter.getItem(position).isSelect());
                    // A new choice copies the deposit's course, deposit and sharing-trainee ids
                    // onto the member, and a deselect sets all of them back to null.
                    if (adapter.getItem(position).isSelect()) {
                        item.setSelectDeposit(adapter.getItem(position));
                        item.setCourseId(adapter.getItem(position).getCourseId());
                        item.setDepositId(adapter.getItem(position).getDepositId());
                        item.setMasterTraineeId(adapter.getItem(position).getShareTraineeId());
                    } else {
                        item.setSelectDeposit(null);
                        item.setDepositId(null);
                        item.setCourseId(null);
                        item.setMasterTraineeId(null);
                    }
                    // The event carries the new selected state and the member, and the nested list
                    // is then refreshed to show the cleared entries.
                    EventBus.getDefault().post(new PrivateGroupCourseBuyLogSelectEvent(adapter.getItem(position).isSelect(), item));
                    adapter.notifyDataSetChanged();
                }
            });
            // The checkbox is hidden because selection happens through the nested list instead.
            cb_select.setVisibility(View.GONE);
        } else {
            //给选中课程添加按钮事件
            rv.setAdapter(null);
            helper.addOnClickListener(R.id.v_select);
        }
    }

    /**
     * Returns the key's section number, not a row position, and -1 when no section has that key.
     */
    public int getPositionForSection(String sectionKey) {
        return sectionKeys.indexOf(sectionKey);
    }

}
