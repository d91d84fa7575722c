/*
 * Carries the object key that identifies the action video the user asked to play.
 */
package com.tortelin.trainer.event;

/**
 * 播放动作视频
 */
public class VideoPlayClickEvent {
    private String objectKey; // 视频的 objectKey

    public VideoPlayClickEvent(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
