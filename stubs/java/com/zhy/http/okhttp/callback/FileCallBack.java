// Replacement for okhttputils (com.zhy.http.okhttp): callback of a file download. All methods are
// called on the main thread by OkHttpUtils.RequestCall.
package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    /** The download is written to destFileDir/destFileName (the directory is created if missing). */
    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    /** Called before the request is sent. */
    public void onBefore(Request request) {
    }

    /** progress is the fraction (0..1) written so far, total the length in bytes (-1 if unknown). */
    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);
}
