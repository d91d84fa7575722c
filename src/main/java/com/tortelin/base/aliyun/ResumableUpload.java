/*
 * Uploads one local file to an OSS bucket with the SDK's resumable upload, blocking the calling
 * thread until it ends. The caller builds an instance with client, bucket, object key and path,
 * then calls resumableUpload once per attempt. Results go to the given UploadCallBack: progress
 * while bytes go out, finish with a presigned public URL on success, and error with a message
 * otherwise. Record files live in a shared directory under the JVM temp dir, so a later attempt
 * for the same file and key can continue where the previous one stopped.
 */
package com.tortelin.base.aliyun;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;

/**
 * 断点续传上传一个本地文件到 OSS。上传是同步执行的，调用方需在子线程中调用 resumableUpload。
 * 断点记录保存在临时目录下的 oss_record 中，同一文件再次上传时从上次中断处继续。
 */
public class ResumableUpload {

    private static final String TAG = "ResumableUpload";

    private final OSS oss;
    private final String bucketName;
    private final String objectKey;
    private final String filePath;

    public ResumableUpload(OSS oss, String bucketName, String objectKey, String filePath) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.filePath = filePath;
    }

    /**
     * 执行上传，进度、结果和错误都通过 callBack 回调。成功时回调文件的公开访问地址。
     */
    public void resumableUpload(final UploadCallBack callBack) {
        // Empty or missing paths are rejected before any request is built, so the client is never
        // touched and only error fires.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            callBack.error("文件不存在");
            return;
        }
        ResumableUploadRequest request;
        String recordDirectory = getRecordDirectory();
        // Without a record directory the request is built without one, and the SDK has no saved
        // progress to resume from.
        if (recordDirectory != null) {
            request = new ResumableUploadRequest(bucketName, objectKey, filePath, recordDirectory);
        } else {
            request = new ResumableUploadRequest(bucketName, objectKey, filePath);
        }
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                callBack.progress(currentSize, totalSize);
            }
        });
        try {
            // Blocks here until the whole upload finishes or throws; progress callbacks arrive
            // from the SDK in the meantime.
            ResumableUploadResult result = oss.resumableUpload(request);
            Log.d(TAG, "upload success: " + result.getObjectKey());
            callBack.finish(oss.presignPublicObjectURL(bucketName, objectKey));
        } catch (ClientException e) {
            // 本地异常，如网络异常等
            Log.e(TAG, "upload client error", e);
            // An SDK exception without a message is reported with a fixed network-error text, so
            // the callback never receives null.
            callBack.error(e.getMessage() == null ? "网络异常" : e.getMessage());
        } catch (ServiceException e) {
            // 服务端异常
            Log.e(TAG, "upload service error: " + e.getErrorCode() + " " + e.getRawMessage());
            callBack.error(e.getMessage() == null ? e.getErrorCode() : e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "upload error", e);
            // Any other exception falls back to its toString when it carries no message.
            callBack.error(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    /**
     * 断点记录目录，不能创建时返回 null（不做断点续传）。
     */
    private static String getRecordDirectory() {
        String tmp = System.getProperty("java.io.tmpdir");
        if (TextUtils.isEmpty(tmp)) {
            return null;
        }
        File dir = new File(tmp, "oss_record");
        // mkdirs runs only when the directory is absent; if it still fails, returning null turns
        // resuming off rather than failing the upload.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
