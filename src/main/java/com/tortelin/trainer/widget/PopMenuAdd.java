/*
 * Builds a small drop-down menu of add actions in a popup window, and each row dismisses the popup
 * and reports a fixed index from 0 to 3 to the supplied callback, which decides what to do. The
 * constructor inflates and wires the views once. Each call to showAsDropDown then relabels the
 * third row and shows or hides the fourth from the current trainer and center settings, and only
 * after that displays the popup.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;

public class PopMenuAdd {
	private View mMenuView;
	PopupWindow popupWindow;
	/**
	 * These rows are fields because showAsDropDown changes their label and visibility on every
	 * show, after the constructor has finished.
	 */
	LinearLayout ll_private_class, ll_training_card;
	TextView tv_private_class;

	public PopMenuAdd(final Activity activity, final CallBack callBack) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_menu_add, null);

		popupWindow = UIHelper.create().createPopWindow2(mMenuView);
		popupWindow.setFocusable(true);
		// The width is fixed at 115 dp, converted to pixels for the activity's screen density.
		popupWindow.setWidth(DensityUtils.dip2px(activity, 115));
		// 设置弹出窗体的背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		// A touch outside the popup window dismisses it.
		popupWindow.setOutsideTouchable(true);

		LinearLayout ll_add_pretrainee = (LinearLayout) mMenuView
				.findViewById(R.id.ll_add_pretrainee);
		LinearLayout ll_add_deposit = (LinearLayout) mMenuView
				.findViewById(R.id.ll_add_deposit);
		ll_private_class = (LinearLayout) mMenuView
				.findViewById(R.id.ll_private_class);
		ll_training_card = (LinearLayout) mMenuView
				.findViewById(R.id.ll_training_card);
		tv_private_class = (TextView) mMenuView
				.findViewById(R.id.tv_private_class);

		ll_add_pretrainee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup closes before the callback runs, and the index is the only thing the
				// caller receives, so renumbering rows changes which action a tap starts.
				popupWindow.dismiss();
				callBack.finish(0);
			}
		});

		ll_add_deposit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				callBack.finish(1);
			}
		});

		ll_private_class.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				callBack.finish(2);
			}
		});

		ll_training_card.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				callBack.finish(3);
			}
		});
	}

	public void showAsDropDown(View v) {
		// If both course flags are set, a stored identity of 0 gives the first label and any other
		// value the second. If only the training flag is set, the second label is used. In any
		// other case the text keeps what it already had, either from the layout or from an earlier
		// call.
		if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter()
				.getTrainCourse()
				&& UserInfoManager.getInstance().getTrainer()
						.getOtherInfoInCenter().getPersonalCourse()) {
			// 都是
			if (PreferUtils.getIdentify(AppContext.mCtx) == 0) {
				tv_private_class.setText("办理私教课");
			} else {
				tv_private_class.setText("办理培训课");
			}
		} else if (UserInfoManager.getInstance().getTrainer()
				.getOtherInfoInCenter().getTrainCourse()) {
			// 培训课
			tv_private_class.setText("办理培训课");
		}

		// Visibility is recomputed on every show, so a center change between shows is reflected
		// here.
		if (UserInfoManager.getInstance().getCenter().getEnableTrainingChartModule()) {
			ll_training_card.setVisibility(View.VISIBLE);
		}else{
			ll_training_card.setVisibility(View.GONE);
		}
		// The popup is anchored directly below v with no offset.
		popupWindow.showAsDropDown(v);
	}
}
