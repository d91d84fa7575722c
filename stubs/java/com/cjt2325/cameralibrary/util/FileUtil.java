// Replacement for CameraView's FileUtil (com.cjt2325.cameralibrary.util): saves a bitmap as a JPEG file
// under <external storage>/<dir>/ and recycles bitmaps.
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Saves at quality 100; returns the file path, or "" if it could not be written. */
    public static String saveBitmap(String dir, Bitmap b) {
        return saveBitmap(dir, b, 100);
    }

    /** Saves as JPEG at the given quality (0-100); returns the file path, or "" if it could not be written. */
    public static String saveBitmap(String dir, Bitmap b, int quality) {
        if (b == null) {
            return "";
        }
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.exists()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void recycle(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }
}
