/*
 * Lists groups with an icon chosen from each group's name and puts a check mark on the row whose
 * id equals the selected group id held by the adapter.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Group;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.Utils;

import java.util.List;

public class GroupAdapter extends KJAdapter<Group> {

	private long groupId;
	public GroupAdapter(AbsListView view, List<Group> mDatas,long mGroupId) {
		super(view, mDatas, R.layout.activity_group_item);
		this.groupId = mGroupId;
	}

	/**
	 * The selected id is updated before super.refresh, so the rebuilt rows compare against the new
	 * id.
	 */
	public void refresh(List<Group> mDatas,long mGroupId){
		this.groupId = mGroupId;
		super.refresh(mDatas);
	}

	@Override
	public void convertView(AdapterHolder holder, Group item, boolean isScrolling, int position) {

		holder.setText(R.id.tv_group_name, item.getName());
		ImageView iv_check = holder.getView(R.id.iv_check);
		// Rows that don't match are set to GONE, not left alone, so a recycled row loses an
		// earlier check mark.
		if(groupId==item.getId()){
			iv_check.setVisibility(View.VISIBLE);
		}else{
			iv_check.setVisibility(View.GONE);
		}
		holder.setImageResource(R.id.iv_group,Utils.getGroupIcon(item.getName()));

	}

}
