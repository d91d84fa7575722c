/*
 * Shrinks a photo for upload in three stages. First it decodes with a power-of-two sample size,
 * then it applies an exact scale together with the EXIF rotation through one Matrix, and finally
 * it runs a JPEG quality loop that steps down until the bytes fit the size limit or the quality
 * reaches its floor. The result is written to targetPath, and the caller gets srcPath back when
 * decoding or writing fails.
 */
package com.tortelin.trainer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.KJLoger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边缩到 1280 像素以内、按拍摄方向摆正，再以 JPEG 压缩到约 500KB 以内。
 */
public class CompressBitmapUtils {

    private static final int MAX_SIZE = 1280;
    private static final int MAX_KB = 500;

    /**
     * 把 srcPath 的图片压缩后写到 targetPath，返回 targetPath；源图读不出来时返回 srcPath 原样上传。
     */
    public static String compressImage(String srcPath, String targetPath) {
        if (TextUtils.isEmpty(srcPath)) return srcPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight without allocating any pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // The sample size doubles while the halved long side still reaches MAX_SIZE, so the
        // decoded image stays at or above MAX_SIZE when the source is larger. For example, 4000 px
        // gives 4000/2 = 2000, which is at least 1280, so the size becomes 2; then 4000/4 = 1000
        // stops the loop, and the image decodes at about 2000 px.
        while (longSide / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        // 再按比例精确缩放
        int bigSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int degree = readPictureDegree(srcPath);
        Matrix matrix = new Matrix();
        // Continuing the example, a 2000 px long side gives a scale of 0.64, which brings it down
        // to exactly 1280.
        if (bigSide > MAX_SIZE) {
            float scale = (float) MAX_SIZE / bigSide;
            matrix.postScale(scale, scale);
        }
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        // createBitmap is skipped when no scaling or rotation is needed.
        if (!matrix.isIdentity()) {
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance, so the source is recycled only when a new
            // bitmap was made. Otherwise the bitmap still in use would be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Starting at 90, the quality drops by 10 on each pass while the output exceeds 500 KB
        // (measured in whole KB) and stops at 30. This allows at most six re-encodes: 80, 70, 60,
        // 50, 40 and 30.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 30) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The pixels are no longer needed once the encoded bytes are held in baos.
        bitmap.recycle();
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            KJLoger.debug(e.getMessage());
            // If the write fails, the uncompressed source path is returned so that the upload can
            // still go ahead.
            return srcPath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    KJLoger.debug(e.getMessage());
                }
            }
        }
        return targetPath;
    }

    /**
     * 读取照片 EXIF 中的旋转角度。
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags map to an angle. Mirrored orientations and a
            // missing tag give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
