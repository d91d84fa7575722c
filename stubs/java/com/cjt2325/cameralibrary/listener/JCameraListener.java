// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: results of taking a picture or recording a video.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);

    void takePicture();

    void cancel();
}
