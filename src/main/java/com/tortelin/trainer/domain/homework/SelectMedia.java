/*
 * Title and icon resource of one add-media entry, fixed once built with the two-argument
 * constructor.
 */
package com.tortelin.trainer.domain.homework;

/**
 * 作业中添加素材/照片/视频的入口
 */
public class SelectMedia {
    private String title;
    private int resId; // 图标资源id

    public SelectMedia() {
    }

    public SelectMedia(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}
