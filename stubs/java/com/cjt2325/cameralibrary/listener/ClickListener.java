// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: a click on one of the view's buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
