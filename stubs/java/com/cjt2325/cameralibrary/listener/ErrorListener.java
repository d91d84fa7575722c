// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: camera and microphone errors.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
