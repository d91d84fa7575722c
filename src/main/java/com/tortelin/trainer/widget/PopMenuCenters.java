/*
 * Lists the user's centers in a full-width drop-down and switches the active center when one is
 * picked. Tapping a row dismisses the popup and passes that row's Center to changeCenter.
 * changeCenter does nothing if the center is already active; otherwise it asks the server to
 * switch. On success it saves the new id, updates the cached center info and posts a SwitchEvent.
 * On failure it only shows the server message as a toast.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectCentersAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Center;
import com.tortelin.trainer.domain.SwitchCenterInfo;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopMenuCenters {
	PopupWindow popupWindow;
	private View mMenuView;
	SelectCentersAdapter adapter;
	RecyclerView mRecyclerView;

	public PopMenuCenters(final Activity aty, final List<Center> centerList) {

		LayoutInflater inflater = (LayoutInflater) aty
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_menu_centers, null);

		popupWindow = UIHelper.create().createPopWindow2(mMenuView);
		mRecyclerView = (RecyclerView) mMenuView.findViewById(R.id.recyclerView);

		popupWindow.setFocusable(true);
		// The width equals the full screen width in pixels.
		popupWindow.setWidth(DensityUtils.getScreenW(aty));
		// 设置弹出窗体的背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		// The adapter and the click handler share centerList, so a click position indexes straight
		// into it.
		adapter = new SelectCentersAdapter(centerList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(aty));
		mRecyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				popupWindow.dismiss();
				changeCenter(aty,centerList.get(position));
			}

		});
	}

	/**
	 * This method is static, so it can be called without a popup. Comparing longValue against the
	 * stored id compares numbers rather than object references, and a null center id would throw
	 * here.
	 */
	public static void changeCenter(final Activity activity, final Center center) {
		if (center.getId().longValue() == UserInfoManager.getInstance().getCenterId()) {
			return;
		}
		ServerApiManager.getInstance().switchCenter(activity,center.getId(), new HttpCallBack() {

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				ViewInject.toast(strMsg);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				SwitchCenterInfo info = JsonUtils.object(t, SwitchCenterInfo.class);
				// The id saved here is the picked center's, not one read from the response. The
				// preference and the cached info are updated before the event is posted, so
				// subscribers see the new center.
				PreferUtils.setCenterId(AppContext.mCtx, center.getId());
				UserInfoManager.getInstance().updateCenterInfo(info);
				EventBus.getDefault().post(new SwitchEvent());
			}
		});
	}

	public void showAsDropDown(View v) {
		// The popup is shifted up by 10 dp so the list overlaps the bottom edge of the anchor.
		popupWindow.showAsDropDown(v, 0, -DensityUtils.dip2px(AppContext.mCtx, 10));
	}
}
