/*
 * Expandable RecyclerView adapter with course periods as parent rows and each period's reservation
 * details as child rows. It inflates the two row layouts and leaves all text and state to the
 * holders' bind methods.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.MembershipCardCoursePeriod;
import com.tortelin.trainer.domain.MembershipCardCoursePeriodDetail;

import java.util.List;

public class CoursePeriodAdapter extends ExpandableRecyclerAdapter<MembershipCardCoursePeriod, MembershipCardCoursePeriodDetail, CoursePeriodSectionViewHolder, CoursePeriodChildAdapter> {

    private LayoutInflater mInflater;

    /**
     * The parent list goes to the library base class, which tracks expansion and maps flat
     * positions to parents and children.
     */
    public CoursePeriodAdapter(Context context, @NonNull List<MembershipCardCoursePeriod> courseSectionList) {
        super(courseSectionList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindChildViewHolder(@NonNull CoursePeriodChildAdapter holder, int flatPosition, int parentPosition, @NonNull MembershipCardCoursePeriodDetail detail) {

        holder.bind(detail);




    }

    @Override
    public void onBindParentViewHolder(@NonNull CoursePeriodSectionViewHolder holder, int position, @NonNull MembershipCardCoursePeriod topicSection) {
        holder.bind(topicSection);


    }

    @Override
    @NonNull
    public CoursePeriodChildAdapter onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would add the view twice.
        View childView = mInflater.inflate(R.layout.training_class_history_child_item, childViewGroup, false);

        return new CoursePeriodChildAdapter(childView);
    }

    @Override
    @NonNull
    public CoursePeriodSectionViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View parentView = mInflater.inflate(R.layout.training_class_history_parent_item, parentViewGroup, false);
        return new CoursePeriodSectionViewHolder(parentView);
    }
}
