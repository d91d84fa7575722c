/*
 * Works out storage locations and does simple file I/O: choosing save folders, creating photo
 * files, writing bitmaps, deleting recursively and copying. Folder helpers create missing
 * directories before returning their paths. Byte-moving methods close their streams through
 * closeIO in finally blocks, and failures are logged through KJLoger and reported as false instead
 * of thrown.
 */
package com.tortelin.trainer.frame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.tortelin.trainer.base.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与目录操作
 */
public class FileUtils {

    /**
     * SD 卡根目录下的 folderName 目录（不存在时创建），如 getSavePath("TortelinTrainer/img")。
     * 外部存储不可用时退回应用私有目录下的同名目录。
     */
    public static String getSavePath(String folderName) {
        File root;
        // Only a mounted card uses the shared external root; any other state, such as removed or
        // read-only, falls back to the private directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = new File(getPrivateSavePath());
        }
        File folder = new File(root, folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * 应用私有的外部文件目录，不可用时为内部 files 目录。卸载应用时一并删除。
     */
    public static String getPrivateSavePath() {
        Context context = AppContext.mCtx;
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * folderName 目录下名为 fileName 的文件（不创建文件本身）
     */
    public static File getSaveFile(String folderName, String fileName) {
        return new File(getSavePath(folderName), fileName);
    }

    /**
     * 拍照用的空图片文件 JPEG_时间戳.jpg，位于应用私有的 Pictures 目录
     */
    public static File createDefaultImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name uses a millisecond timestamp, so two calls within the same millisecond get the
        // same file.
        File file = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        try {
            // A failure here is only logged; the File is returned whether or not it was created.
            file.createNewFile();
        } catch (IOException e) {
            KJLoger.debug("createDefaultImageFile: " + e.getMessage());
        }
        return file;
    }

    /**
     * 把 bitmap 写入 filePath/fileName：.png 结尾存为 PNG，否则存为 JPEG。成功返回 true。
     */
    public static boolean bitmapToFile(Bitmap bitmap, String filePath, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The suffix check ignores case: "a.PNG" is saved as PNG, while "a.webp" or a name without
        // an extension is saved as JPEG.
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, fileName));
            // Quality 100 gives the best JPEG quality; the PNG format ignores this value.
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            KJLoger.debug("bitmapToFile: " + e.getMessage());
            return false;
        } finally {
            closeIO(out);
        }
    }

    /**
     * 删除文件；是目录时连同其中内容一起删除
     */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        // Blank or whitespace-only paths return false before any File is made.
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first, depth-first, because File.delete fails on a non-empty
        // directory; their results are ignored, and only the final delete decides the return
        // value.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 复制文件，目标目录不存在时创建。成功返回 true。
     */
    public static boolean copyFile(File from, File to) {
        // A missing source returns false before any target folder is created.
        if (from == null || !from.exists() || to == null) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            // Copies in 8 KB chunks: a 20000-byte file takes reads of 8192, 8192 and 3616 bytes,
            // then -1 ends the loop.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            KJLoger.debug("copyFile: " + e.getMessage());
            return false;
        } finally {
            // The two streams are closed separately, and errors while closing are swallowed, so
            // closing one never blocks closing the other.
            closeIO(in);
            closeIO(out);
        }
    }

    private static void closeIO(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
