/*
 * Carries the list position of the qualification certificate to remove.
 */
package com.tortelin.trainer.event;

/**
 * 删除资质证书
 */
public class QualificationDeleteEvent {
    private int position; // 被删除资质的位置

    public QualificationDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
