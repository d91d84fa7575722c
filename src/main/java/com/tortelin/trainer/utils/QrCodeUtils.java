/*
 * Encodes text as a QR code bitmap with ZXing's QRCodeWriter and renders the resulting module
 * matrix with BarcodeEncoder.
 */
package com.tortelin.trainer.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * 生成 width x height 像素的黑白二维码（UTF-8，纠错等级 M，边距 1）。
     */
    public static Bitmap makeQRImage(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // MARGIN counts modules of quiet zone around the code, so 1 leaves a thin white border.
        hints.put(EncodeHintType.MARGIN, 1);
        // The module grid is scaled up to fill width x height; content too long for a QR symbol
        // throws WriterException to the caller.
        BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        return new BarcodeEncoder().createBitmap(bitMatrix);
    }
}
