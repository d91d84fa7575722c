/*
 * Base activity for screens that pick an image or video and upload it to OSS. Picking starts one
 * of three album intents. onActivityResult resolves the returned URI to a file path and routes it
 * to pickImage, which compresses and then calls uploadImg, or to pickVideo, which saves a cover
 * and then calls uploadVideo. Both end in upload, which shows the progress dialog and stores the
 * result callback in imageUploadCallBack or videoUploadCallBack. It hands Utils.uploadFileToAliyun
 * a wrapper that looks up that field on each call, and finished results go to uploadImageFinish or
 * uploadVideoFinish on the UI thread.
 */
package com.tortelin.trainer.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.CompressBitmapUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.Utils;

import java.io.File;

/**
 * 需要从相册选图片/视频并上传到 OSS 的页面基类。
 * <p>
 * 选择图片：压缩后上传，结束时回调 uploadImageFinish(地址)；
 * 选择视频：先上传视频，结束时回调 uploadVideoFinish(地址)，封面图保存在 bmpPath，由子类再调用 uploadImg(bmpPath) 上传封面。
 * 地址为空表示上传失败。上传期间显示进度弹窗，子类在结束后调用 uploadDialogDismiss() 关闭。
 */
public abstract class BasePermissionActivity extends BaseActivity {

    /**
     * Request codes handled here; subclasses that use their own codes must keep them distinct from
     * these three.
     */
    public static final int REQUEST_CODE_ALBUM_PHOTO = 2001;
    public static final int REQUEST_CODE_ALBUM_VIDEO = 2002;
    public static final int REQUEST_CODE_ALBUM_MEDIA = 2003;

    /**
     * Bucket used for every upload made through this class.
     */
    private static final String BUCKET_NAME = "tortelin-center";

    /**
     * 正在上传（或即将上传）的图片本地路径；上传视频时为视频封面图的路径。
     */
    public String bmpPath;

    /**
     * 当前上传是否已结束。
     */
    public boolean isUploadFinish = true;

    /**
     * 当前图片、视频上传的回调；置为 null 后（如页面销毁）不再回调结果。
     */
    public UploadCallBack imageUploadCallBack;
    public UploadCallBack videoUploadCallBack;

    /**
     * 从相册选择图片。
     */
    public void chooseAlbumPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // ACTION_PICK on the images collection limits the picker to images.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_PHOTO);
    }

    /**
     * 从相册选择视频。
     */
    public void chooseAlbumVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_VIDEO);
    }

    /**
     * 从相册选择图片或视频。
     */
    public void chooseAlbumPhotoAndVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type combined with EXTRA_MIME_TYPES lets the picker show both images and
        // videos and leaves out other files.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, REQUEST_CODE_ALBUM_MEDIA);
    }

    /**
     * 拍照或从相册选择一张图片（先确认相机和存储权限）。结果按 BaseActivity 的 REQUEST_CODE_TAKE_PHOTO /
     * REQUEST_CODE_PICK_IMAGE 返回，由子类在 onActivityResult 中交给 dealPickPhoto 处理。
     */
    public void chooseAlbumPhoto3() {
        // Set first; when the permission flow calls finish, the base finish runs and then
        // pickPhoto(1).
        permissionCallBack = new CallBack() {
            @Override
            public void finish(String response) {
                super.finish(response);
                pickPhoto(1);
            }
        };
        requestCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so BaseActivity still sees every result; this class acts only on its
        // own three codes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_ALBUM_PHOTO && requestCode != REQUEST_CODE_ALBUM_VIDEO
                && requestCode != REQUEST_CODE_ALBUM_MEDIA) {
            return;
        }
        // Cancelled picks and results without a URI are ignored silently.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A URI that cannot be resolved to a file path is reported with a toast and nothing is
        // uploaded.
        String path = PhotoUtils.getRealPathFromURI(aty, uri);
        if (TextUtils.isEmpty(path)) {
            ViewInject.toast("读取文件失败");
            return;
        }
        boolean isVideo = requestCode == REQUEST_CODE_ALBUM_VIDEO;
        // For mixed picks the MIME type decides, with a ".mp4" suffix as fallback; e.g. a null
        // type with path "clip.MP4" lowercases to a match and goes to pickVideo.
        if (requestCode == REQUEST_CODE_ALBUM_MEDIA) {
            String type = getContentResolver().getType(uri);
            isVideo = (type != null && type.startsWith("video")) || path.toLowerCase().endsWith(".mp4");
        }
        if (isVideo) {
            pickVideo(path);
        } else {
            pickImage(path);
        }
    }

    /**
     * 压缩选中的图片后上传。
     */
    private void pickImage(String path) {
        // When no target file can be created, the original image is uploaded uncompressed.
        File compress = FileUtils.createDefaultImageFile(aty);
        String uploadPath = compress == null ? path : CompressBitmapUtils.compressImage(path, compress.getAbsolutePath());
        uploadImg(uploadPath);
    }

    /**
     * 保存视频第一帧作为封面（bmpPath），然后上传视频。
     */
    private void pickVideo(String videoPath) {
        // A video without a thumbnail uploads with a null cover path, so bmpPath is null
        // afterwards.
        Bitmap thumbnail = PhotoUtils.getVideoThumbnail(videoPath);
        String coverPath = null;
        if (thumbnail != null) {
            // A timestamped name in the app cache dir keeps covers from different picks apart.
            coverPath = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".png").getAbsolutePath();
            PhotoUtils.savePhotoToSDCard(thumbnail, coverPath);
        }
        uploadVideo(videoPath, coverPath);
    }

    /**
     * 上传图片，完成后在主线程回调 uploadImageFinish。
     */
    public void uploadImg(String path) {
        // Set before the upload starts so uploadImageFinish can read which file was sent.
        bmpPath = path;
        upload(path, Utils.getObject(), false);
    }

    /**
     * 上传视频，封面图路径记入 bmpPath；完成后在主线程回调 uploadVideoFinish。
     */
    public void uploadVideo(String videoPath, String coverPath) {
        bmpPath = coverPath;
        upload(videoPath, Utils.getVideoObject(), true);
    }

    /**
     * 显示进度弹窗并上传图片或视频；进度和结果交给当时的 imageUploadCallBack / videoUploadCallBack（为 null 时不再回调）。
     */
    private void upload(String path, String object, final boolean video) {
        // Marked unfinished before the dialog shows, so checks made during the upload see it as
        // running.
        isUploadFinish = false;
        showUploadProgressDialog();
        setDialogDismissListener();
        final String what = video ? "视频" : "图片";
        // This inner callback does the real work; the wrapper passed below only forwards to
        // whichever callback the field holds.
        UploadCallBack callBack = new UploadCallBack() {
            @Override
            public void progress(long currentSize, long totalSize) {
                // Guards against a zero total; e.g. 512 of 2048 bytes gives 25.
                long percent = totalSize > 0 ? currentSize * 100 / totalSize : 0;
                setUploadProgress(percent, "正在上传" + what + " " + percent + "%");
            }

            @Override
            public void finish(final String url) {
                // Finish may arrive from the upload thread, so the subclass hook runs on the UI
                // thread; progress is not posted to it here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (video) {
                            uploadVideoFinish(url);
                        } else {
                            isUploadFinish = true;
                            uploadImageFinish(url);
                        }
                    }
                });
            }
        };
        // Storing the callback in the field lets a page stop delivery by setting it to null; a
        // newer upload of the same kind also takes over delivery for an earlier one still running.
        if (video) {
            videoUploadCallBack = callBack;
        } else {
            imageUploadCallBack = callBack;
        }
        // error is not overridden here, so by UploadCallBack's default a failure reaches finish
        // with an empty string, which the hooks read as failure.
        Utils.uploadFileToAliyun(BUCKET_NAME, path, object, new UploadCallBack() {
            @Override
            public void progress(long currentSize, long totalSize) {
                UploadCallBack current = video ? videoUploadCallBack : imageUploadCallBack;
                if (current != null) current.progress(currentSize, totalSize);
            }

            @Override
            public void finish(String url) {
                UploadCallBack current = video ? videoUploadCallBack : imageUploadCallBack;
                if (current != null) current.finish(url);
            }
        });
    }

    /**
     * 图片上传结束，url 为空表示失败。
     */
    public void uploadImageFinish(String imageUrl) {
    }

    /**
     * 视频上传结束，url 为空表示失败。
     */
    public void uploadVideoFinish(String videoUrl) {
    }

    /**
     * 显示上传进度弹窗后调用，子类可在此给弹窗设置关闭监听（如取消上传）。
     */
    public void setDialogDismissListener() {
    }
}
