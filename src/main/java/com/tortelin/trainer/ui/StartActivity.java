/*
 * Acts as the launch screen and routes the user on start. It first requires the agreement to be
 * accepted, then sets the text size and, in debug builds, swaps the server base URL for a stored
 * one. It then opens LoginActivity when no token is stored, or IndexActivity otherwise, before
 * closing itself.
 */
package com.tortelin.trainer.ui;

import android.content.Intent;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.jaeger.library.StatusBarUtil;

public class StartActivity extends BaseActivity {

	@Override
	public void setRootView() {
		// 应用已在运行时被带到前台，直接关闭启动页
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		this.setContentView(R.layout.activity_start);
		StatusBarUtil.setColorNoTranslucent(aty, getResources().getColor(R.color.colorGreen2));
		if (!PreferUtils.getAcceptAgreement(aty)) {
			// The dialog's callback records acceptance and only then continues with init, so no
			// routing happens until the user responds.
			UIHelper.create().getAgreementDialog(aty, new CallBack() {
				@Override
				public void finish(String result) {
					super.finish(result);
					PreferUtils.setAcceptAgreement(aty, true);
					init();
				}
			});
		} else {
			init();
		}
	}

	private void init(){
		Utils.TextSize = Utils.getTextSize();
		if (Utils.isApkInDebug(aty)) {
			// Only debug builds read the base URL from preferences; other builds keep the value
			// held in Url.
			Url.BASE_URL = PreferUtils.getUrl(aty);
		}
		if (StringUtils.isEmpty(PreferUtils.getToken(aty))) {
			showActivity(aty, LoginActivity.class);
		} else {
			showActivity(aty, IndexActivity.class);
		}
		// Closes the launch screen so that going back does not return to it.
		finish();
	}
}
