/*
 * Carries the address of an existing body-test photo that the user wants to replace.
 */
package com.tortelin.trainer.event.body;

/**
 * 修改体测照片
 */
public class ModifyImageEvent {
    private String url; // 要修改的照片地址

    public ModifyImageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
