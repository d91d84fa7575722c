/*
 * Shows a list of strings as a single-choice dialog and reports the choice through the static
 * callBack. In confirm mode a tap toggles a highlighted row, and the finish button sends the
 * chosen string and then its position. In direct mode the finish and cancel buttons are hidden,
 * and a tap sends the position at once and closes. Cancel or a tap on the root view sends an empty
 * string. callBack is cleared in onDestroy, so each launch needs a fresh assignment.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectSingleAdapter;
import com.tortelin.trainer.adapter.SelectSingleAdapter2;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.service.CallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleActivity extends BaseActivity {
	/**
	 * Shared across instances, read on every result and set to null when the activity is
	 * destroyed.
	 */
	public static CallBack callBack;
	String title;
	String selectStr;
	int pos;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.tv_finish)
	TextView tvFinish;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	SelectSingleAdapter mAdapter;
	SelectSingleAdapter2 mAdapter2;
	List<String> datas = new ArrayList<>();
	boolean isNeedConfirm = true;

	public static void getNewInstance(Activity aty, List<String> datas, String selectStr, String title) {
		getNewInstance(aty, datas, selectStr, title, true);
	}

	public static void getNewInstance(Activity aty, List<String> datas, String selectStr, String title, boolean isNeedConfirm) {
		Bundle bundle = new Bundle();
		// The list is cast, so callers must pass an ArrayList.
		bundle.putStringArrayList("datas", (ArrayList<String>) datas);
		bundle.putString("selectStr", selectStr);
		bundle.putString("title", title);
		bundle.putBoolean("isNeedConfirm", isNeedConfirm);
		((BaseActivity) aty).showActivity(aty, SelectSingleActivity.class, bundle);
		// back() uses the same animation pair when closing.
		aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
	}

	/**
	 * This variant preselects by index and leaves selectStr unset.
	 */
	public static void getNewInstance(Activity aty, List<String> datas, int pos, String title, boolean isNeedConfirm) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("datas", (ArrayList<String>) datas);
		bundle.putInt("pos", pos);
		bundle.putString("title", title);
		bundle.putBoolean("isNeedConfirm", isNeedConfirm);
		((BaseActivity) aty).showActivity(aty, SelectSingleActivity.class, bundle);
		aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
	}

	public void back() {
		finish();
		aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
	}

	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			datas = bundle.getStringArrayList("datas");
			selectStr = bundle.getString("selectStr");
			title = bundle.getString("title");
			isNeedConfirm = bundle.getBoolean("isNeedConfirm");
			// -1 means no preselected index, which covers launches through the string-based
			// variants.
			pos = bundle.getInt("pos", -1);
		}
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		// Lets a touch outside the window close the activity.
		aty.setFinishOnTouchOutside(true);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		if (isNeedConfirm) {
			mAdapter = new SelectSingleAdapter(datas);
			rv.setLayoutManager(new LinearLayoutManager(this));
			rv.setAdapter(mAdapter);
			mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// 再次点击已选中项则取消选中
					if (position == mAdapter.getSelectPos()) {
						mAdapter.setSelectPos(-1);
					} else {
						mAdapter.setSelectPos(position);
					}
				}
			});
			// Both preselections are applied, the string one after the index one.
			mAdapter.setSelect(pos);
			mAdapter.setSelect(selectStr);
		} else {
			tvCancel.setVisibility(View.GONE);
			tvFinish.setVisibility(View.GONE);
			mAdapter2 = new SelectSingleAdapter2(datas);
			rv.setLayoutManager(new LinearLayoutManager(this));
			rv.setAdapter(mAdapter2);
			mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Direct mode reports only the position; tapping the third row, for example,
					// sends 2.
					if (callBack != null)
						callBack.finish(position);
					back();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		callBack = null;
	}

	@OnClick({R.id.tv_finish, R.id.tv_cancel, R.id.v_root})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_finish:
				// mAdapter exists only in confirm mode, and the finish button is hidden in direct
				// mode.
				if (mAdapter.getData().size() != 0 && mAdapter.getSelectPos() != -1) {
					if (callBack != null) {
						// The chosen string is reported first and its index second, both through
						// the same callBack.
						callBack.finish(mAdapter.getItem(mAdapter.getSelectPos()));
						callBack.finish(mAdapter.getSelectPos());
					}
					back();
				} else {
					// Finishing with nothing selected, or with an empty list, reports an empty
					// string.
					if (callBack != null)
						callBack.finish("");
					back();
				}
				break;
			case R.id.tv_cancel:
			case R.id.v_root:
				back();
				// finish() only schedules destruction, so callBack is still set here even after
				// back().
				if (callBack != null)
					callBack.finish("");
				break;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.dialog_list_add);
		// Stretches the window to full screen size before binding.
		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Binds the annotated fields and onViewClicked to the layout just set, so it must follow
		// setContentView.
		ButterKnife.bind(this);
	}
}
