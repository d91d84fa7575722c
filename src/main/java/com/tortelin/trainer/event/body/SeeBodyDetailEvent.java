/*
 * Carries the name of the body-test metric whose detail page should open.
 */
package com.tortelin.trainer.event.body;

/**
 * 查看体测指标详情
 */
public class SeeBodyDetailEvent {
    private String title; // 指标名称

    public SeeBodyDetailEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
