/*
 * Gets local file paths for training videos, either by asking the server for a video or by
 * downloading it into a local cache with a progress dialog. getVideoPath first checks the cache
 * file. If the file is missing or too small, it requests a download URL, opens a dialog with a
 * ring progress view and passes both to download. download saves the video under the same folder
 * and file name that getVideoPath checks, so a finished download is found in the cache next time.
 * Callers receive the file path through their HttpCallBack's onSuccess.
 */
package com.tortelin.trainer.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.utils.UIHelper;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoManager {


    /**
     * Shows a hint when the device is not on Wi-Fi, but still makes the request. The raw server
     * response is passed to callBack. On failure only the base handler runs, so callBack is not
     * notified.
     */
    public static void getCommonVideoPath(final Activity aty, String type, final HttpCallBack callBack) {
        if (!SystemTool.isWiFi(aty)) {
            ViewInject.toast("建议wifi下播放");
        }
        ServerApiManager.getInstance().getCommonVideo(aty, type, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

            }

            @Override
            public void onSuccess(final String t) {
                super.onSuccess(t);
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Videos are cached under TortelinTrainer/video with each '/' in the key replaced by '_', so
     * "a/b.mp4" is stored as "a_b.mp4". A cached file counts only when it is longer than 100
     * bytes. Smaller files are downloaded again.
     */
    public static void getVideoPath(final Activity aty, final String objectKey, final HttpCallBack callBack) {
        File file = FileUtils.getSaveFile("TortelinTrainer/video", objectKey.replace("/", "_"));
        if (file.exists() && file.length() > 100) {
            callBack.onSuccess(file.getPath());
        } else {
            if (!SystemTool.isWiFi(aty)) {
                ViewInject.toast("建议wifi下播放");
            }
            ServerApiManager.getInstance().getVideoUrl(aty, objectKey, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);

                }

                @Override
                public void onSuccess(final String t) {
                    super.onSuccess(t);
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        // The dialog needs a live Activity, so nothing is shown or downloaded if
                        // the activity is gone or finishing.
                        if(aty == null || aty.isFinishing()) {
                            return;
                        }
                        final Dialog dialog = UIHelper.create().baseDialog3(aty, R.layout.dialog_progress, true);
                        final ColorfulRingProgressView colorful_ring_progress_view = dialog.findViewById(R.id.crpv);
                        // A missing "url" key gives an empty string from optString.
                        download(aty, jsonObject.optString("url"), objectKey, dialog, colorful_ring_progress_view, callBack);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * The target name applies the same '/'-to-'_' replacement as getVideoPath, so the finished
     * file is what the cache check looks for.
     */
    public static void download(final Context mCxt, final String url, final String objectKey, final Dialog dialog, final ColorfulRingProgressView crpv, final HttpCallBack callBack) {
        System.setProperty("http.keepAlive", "false");
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(FileUtils.getSavePath("TortelinTrainer/video"), objectKey.replace("/", "_")) {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void inProgress(float progress, long total) {
                // The progress value is a fraction and the ring expects a percentage, so 0.25 is
                // shown as 25.
                crpv.setPercent(progress * 100);
            }

            @Override
            public void onError(Call call, Exception e) {
                KJLoger.debug("onError :" + e.getMessage());
                // Only this exact connection-reset message starts the whole download again with
                // the same arguments and dialog. Any other error just closes the dialog, and
                // callBack is never called.
                if ("recvfrom failed: ECONNRESET (Connection reset by peer)".equals(e.getMessage())) {
                    download(mCxt, url, objectKey, dialog, crpv, callBack);
                } else {
                    if (mCxt != null && dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                }

            }

            @Override
            public void onResponse(File response) {
                if (mCxt != null && dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                callBack.onSuccess(response.getPath());
            }


        });
    }


}
