/*
 * Carries the local file path of a video once recording has finished.
 */
package com.tortelin.trainer.event;

/**
 * 视频录制完成
 */
public class RecordVideoEvent {
    private String path; // 录制视频的本地路径

    public RecordVideoEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
