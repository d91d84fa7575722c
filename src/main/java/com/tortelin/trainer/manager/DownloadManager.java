/*
 * Wraps FileDownloader to save a URL to a file path, showing the percentage in an optional
 * TextView. On completion it calls the optional CallBack and installs the file as a package when
 * the URL text contains "apk". Errors and warnings are shown as toasts. The id of the most
 * recently started task is kept so pause can stop it.
 */
package com.tortelin.trainer.manager;

import android.widget.TextView;

import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.service.CallBack;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadManager {

    private DownloadManager() {

    }

    private static class ClassHolder{
        private final static DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance(){
        return ClassHolder.INSTANCE;
    }

    public void download(String url,String path, final TextView progressView,final CallBack callBack){
        // The task sends a Connection: close header and retries up to 5 times. Passing false to
        // setPath treats path as a file rather than a directory. The tag is the start time, and
        // start() returns the id stored in downloadId.
        downloadId = FileDownloader.getImpl().create(url)
                .addHeader("Connection", "close")
                .setPath(path, false)
                .setAutoRetryTimes(5)
                .setCallbackProgressTimes(300) // 若设置为  0 ,则不会回调 progress( ) 方法
                .setMinIntervalUpdateSpeed(400)
                .setTag(System.currentTimeMillis())
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Progress is skipped when the total size is unknown or zero, which also
                        // avoids dividing by zero.
                        if(progressView!=null && totalBytes>0){
                            // For example, 512 of 2048 bytes gives 25.0 and shows "25%". The int
                            // cast truncates, so 99.9 shows as "99%".
                            double percentage = (soFarBytes / (double)totalBytes)*100;
                            progressView.setText((int)percentage+"%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        if(callBack!=null){
                            // The callback gets an empty string and runs before any install
                            // starts.
                            callBack.finish("");
                        }
                        // The check looks at the URL text, not the file contents, and the saved
                        // file at path is handed to the installer.
                        if(url.contains("apk")){
                            SystemTool.installApk(KJActivityStack.create().topActivity(),new File(path));
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        ViewInject.toast(e.getMessage());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        ViewInject.toast("warn");
                    }
                }).start();
    }
    /**
     * Each download call overwrites this id, so pause affects only the latest task. Before any
     * download it holds 0.
     */
    private int downloadId;
    public void pause(){
       FileDownloader.getImpl().pause(downloadId);
    }
}
