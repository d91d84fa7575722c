/*
 * A body-test photo address with its prompt text; only the photo can be replaced after creation.
 */
package com.tortelin.trainer.domain.body;

/**
 * 体测照片：照片地址和提示文字
 */
public class TakePhotoInfo {
    private String photo; // 照片地址
    private String title; // 提示文字

    public TakePhotoInfo() {
    }

    public TakePhotoInfo(String photo, String title) {
        this.photo = photo;
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }
}
