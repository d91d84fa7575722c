/*
 * Shows an app-upgrade offer, then downloads and installs the new APK. getNewInstance passes an
 * AppUpgradeInfo in a Bundle, and initData reads it, fills the text, and builds a per-version file
 * path. If that file already exists, initData switches the button straight to the install label.
 * The button's label acts as the state: the update label starts downloadApp, and the install label
 * hands the file to SystemTool.installApk.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.AppUpgradeInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.manager.DownloadManager;
import com.tortelin.trainer.service.CallBack;

import java.io.File;

public class UpgradeActivity extends BaseActivity {

  @Override
  public void setRootView() {
    setContentView(R.layout.upgrade_dialog_2);
    ButterKnife.bind(this);
  }

  AppUpgradeInfo appUpgradeInfo;

  /**
   * The info is stored under the key "appUpgradeInfo" that initData reads. aty must be a
   * BaseActivity, or the cast throws ClassCastException.
   */
  public static void getNewInstance(Activity aty, AppUpgradeInfo appUpgradeInfo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("appUpgradeInfo", appUpgradeInfo);
    ((BaseActivity) aty).showActivity(aty, UpgradeActivity.class, bundle);
  }

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.start)
  TextView tvStart;



  public void downloadApp() {
    // Relies on path and appUpgradeInfo having been set by initData. When the download finishes,
    // the label changes to the install text, so the next tap installs the file at path.
    DownloadManager.getInstance().download(appUpgradeInfo.getApkUrl(), path,tvStart,new CallBack(){
      @Override
      public void finish(String response) {
        super.finish(response);
        tvStart.setText("安装");
      }
    });
  }

  String path;
  @Override
  public void initData() {
    super.initData();
    appUpgradeInfo = getIntent().getExtras().getParcelable("appUpgradeInfo");
    if (appUpgradeInfo == null) {
      finish();
      return;
    }

    tvTitle.setText(appUpgradeInfo.getTitle());
    tvContent.setText("版本号：" + appUpgradeInfo.getVersionName() + "\n" + "包大小：" + appUpgradeInfo.getFileSize() + "\n更新说明：\n" + appUpgradeInfo.getNewFeature());

    // With version name 2.1 the file ends in tortelin_consultant_2.1.apk, so each version gets its
    // own file and a finished earlier download of the same version is reused.
    path = FileUtils.getPrivateSavePath() + "/tortelin_consultant_" + appUpgradeInfo.getVersionName() + ".apk";

    // When upgradeType is 2, a touch outside the window no longer closes it.
    if (appUpgradeInfo.getUpgradeType() == 2){
      aty.setFinishOnTouchOutside(false);
    }
    File file = new File(path);
    if (file.exists()) {
      tvStart.setText("安装");
    }

    tvStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // After a tap the label becomes "0%", which matches neither branch, so further taps do
        // nothing until the download callback sets the install label.
        if (tvStart.getText().toString().equals("立即更新")) {
          tvStart.setText("0%");
          downloadApp();

        } else if (tvStart.getText().toString().equals("安装")) {
          SystemTool.installApk(aty,new File(path));
        }
      }
    });
  }


  @Override
  protected void onStop() {
    super.onStop();

  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
