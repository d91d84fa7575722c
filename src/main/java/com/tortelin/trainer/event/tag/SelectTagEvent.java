/*
 * Pairs one CenterTag with a boolean selection state; both are set by the constructor and can be
 * changed separately through setters.
 */
package com.tortelin.trainer.event.tag;

import com.tortelin.trainer.domain.CenterTag;

/**
 * 选择标签
 *
 */

public class SelectTagEvent {
    private CenterTag centerTag;
    /**
     * Exposed as isSelected() and setSelected() rather than getIsSelected().
     */
    private boolean isSelected;

    public SelectTagEvent(CenterTag centerTag, boolean isSelected) {
        this.centerTag = centerTag;
        this.isSelected = isSelected;
    }

    public CenterTag getCenterTag() {
        return centerTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCenterTag(CenterTag centerTag) {
        this.centerTag = centerTag;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
