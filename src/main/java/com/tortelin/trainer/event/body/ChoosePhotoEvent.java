/*
 * Carries which body-test photo slot to fill; the value -1 selects the composition photo instead.
 */
package com.tortelin.trainer.event.body;

/**
 * 选择体测照片
 */
public class ChoosePhotoEvent {
    private int pos; // 照片位置，-1 为成分照片

    public ChoosePhotoEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
