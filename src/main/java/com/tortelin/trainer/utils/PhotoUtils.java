/*
 * Moves images between bitmaps, files, the MediaStore gallery, content Uris, the network and
 * Base64 text. Saving takes two steps: savePhotoToSDCard writes the PNG file, then insertImageToDb
 * registers that file with the gallery, either by copying it into a MediaStore row on Android Q
 * and later or by asking the media scanner on older releases. getRealPathFromURI turns picked Uris
 * into readable file paths and copies the content into the cache when no path exists. Most methods
 * that do I/O catch their failures, log them through KJLoger and return null or nothing instead of
 * throwing.
 */
package com.tortelin.trainer.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.tortelin.trainer.frame.utils.KJLoger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具：保存到相册、读取路径、生成缩略图等。
 */
public class PhotoUtils {

    /**
     * 把位图以 PNG 保存到 path，必要时创建目录。bitmap 为空时什么也不做。
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) return;
        File file = new File(path);
        File parent = file.getParentFile();
        // A failed mkdirs shows up below as a FileNotFoundException, which is an IOException,
        // thrown by the stream constructor and handled by the catch.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The quality argument of 100 is ignored for the lossless PNG format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            KJLoger.debug(e.getMessage());
            // Deletes the partly written file so that a failed save leaves nothing at path.
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    KJLoger.debug(e.getMessage());
                }
            }
        }
    }

    /**
     * 把已保存的图片加入系统相册：Android Q 起复制到 Pictures 下的 MediaStore 记录，之前的版本通知媒体库扫描该文件。
     */
    public static void insertImageToDb(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) return;
        // Both branches need the file to exist; on Q the file name serves as both the display name
        // and the description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertImage(context.getContentResolver(), path, file.getName(), file.getName());
        } else {
            scanImage(context, path);
        }
    }

    /**
     * 通知媒体库扫描该图片，使其出现在相册中。
     */
    public static void scanImage(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) return;
        // Asks for a scan in two ways, through MediaScannerConnection with the application context
        // and through the older scan broadcast.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * 把图片文件写入 MediaStore（Pictures 目录），返回新记录的 Uri，失败返回 null。
     */
    public static Uri insertImage(ContentResolver resolver, String path, String name, String description) {
        if (resolver == null || TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        if (!file.exists()) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(path));
        // DATE_ADDED is counted in seconds, which is why the millisecond clock is divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The RELATIVE_PATH column is only available from Android Q.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the provider created no row, so there is nothing to delete.
            if (uri == null) return null;
            OutputStream os = resolver.openOutputStream(uri);
            if (os == null) return uri;
            InputStream is = new FileInputStream(file);
            // Copies in 8 KB chunks; the finally closes both streams even when a read or write
            // fails, and the exception then reaches the catch below.
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            } finally {
                is.close();
                os.close();
            }
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            // Removes the half-written row so that a failed copy leaves no empty gallery entry.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
        return uri;
    }

    /**
     * Chosen only from the extension, ignoring case: 'A.PNG' gives image/png, and any other or
     * missing extension, .jpg included, falls back to image/jpeg.
     */
    private static String getMimeType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    /**
     * 由 Uri 得到文件路径：file:// 直接取路径；content:// 先查 _data 列，查不到时把内容复制到应用缓存目录并返回副本路径。
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        String scheme = uri.getScheme();
        // A missing scheme is treated as a plain file path; for example, a Uri parsed from
        // '/sdcard/a.jpg' has no scheme.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // The _data column may be absent, empty, or point to a file that does not exist;
                // each of those cases falls through to the cache copy.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        String path = cursor.getString(index);
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            return path;
                        }
                    }
                }
            } catch (Exception e) {
                KJLoger.debug(e.getMessage());
            } finally {
                if (cursor != null) cursor.close();
            }
            // Reached after the query throws, returns no row, or gives no existing path.
            return copyToCache(context, uri);
        }
        // Other schemes, such as http, return the path part of the Uri unchanged.
        return uri.getPath();
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is == null) return null;
            String type = context.getContentResolver().getType(uri);
            // Picks the suffix from the MIME type: any video type becomes .mp4, and everything
            // else, including an unknown type, becomes .jpg.
            String suffix = type != null && type.startsWith("video") ? ".mp4" : ".jpg";
            // Each call creates a new file named after the current millisecond clock.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + suffix);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            return null;
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                KJLoger.debug(e.getMessage());
            }
        }
    }

    /**
     * 取视频第一帧作为封面，失败返回 null。
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start of the video.
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            return null;
        } finally {
            try {
                // release runs on success and on failure; its own exceptions are only logged, so
                // they cannot replace the returned bitmap.
                retriever.release();
            } catch (Exception e) {
                KJLoger.debug(e.getMessage());
            }
        }
    }

    /**
     * 相册中最新的一张图片：first 为添加时间（秒），second 为文件路径；没有图片或无权限时返回 null。
     */
    public static Pair<Long, String> getLatestPhoto(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes follow the projection order: 0 is DATE_ADDED and 1 is DATA.
                long date = cursor.getLong(0);
                String path = cursor.getString(1);
                // An empty path in the newest row yields null; older rows are not checked.
                if (!TextUtils.isEmpty(path)) {
                    return new Pair<>(date, path);
                }
            }
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * 按路径读取图片，缩小到边长不超过 400 像素左右（用作小预览）。
     */
    public static Bitmap getBitmapFromPath(String path) {
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass allocates no pixels and fills only outWidth and outHeight; an
        // unreadable file leaves them at -1, the loop never runs and the final decode returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        int max = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample while the halved size is still at least 400. A 1600x1200 image goes
        // 2, then 4, and stops at 8 (1600/8=200), so it decodes at 400x300. The longest side ends
        // between 400 and 799 unless it started below 400.
        while (max / (sampleSize * 2) >= 400) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 下载网络图片（同步），失败返回 null。
     */
    public static Bitmap getBitmapFromURL(String src) {
        if (TextUtils.isEmpty(src)) return null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            // Uses ten-second connect and read timeouts. The call blocks the calling thread, and
            // on the main thread Android throws NetworkOnMainThreadException, which the catch
            // turns into null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null when the bytes are not an image it can decode.
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            return null;
        } finally {
            // disconnect runs whether decoding succeeded or not.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Base64 图片数据转位图，可带 "data:image/png;base64," 这样的前缀；失败返回 null。
     */
    public static Bitmap getBitmapByBase64(String base64) {
        if (TextUtils.isEmpty(base64)) return null;
        try {
            // Keeps the text between the first and second comma, so 'data:image/png;base64,AAAA'
            // gives 'AAAA'. A string ending in its only comma has no second part, and the
            // resulting exception is caught and returns null.
            String data = base64.contains(",") ? base64.split(",")[1] : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Invalid Base64 throws IllegalArgumentException, and bytes that do not decode give
            // null from decodeByteArray; both cases end as null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            return null;
        }
    }
}
