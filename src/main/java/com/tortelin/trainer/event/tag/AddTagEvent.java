/*
 * Holds a list of CenterTag values; the constructor and setter keep the given list reference,
 * which the getter returns as is.
 */
package com.tortelin.trainer.event.tag;

import com.tortelin.trainer.domain.CenterTag;

import java.util.List;

/**
 * 添加标签
 *
 */

public class AddTagEvent {
    private List<CenterTag> tags;

    public AddTagEvent(List<CenterTag> tags) {
        this.tags = tags;
    }

    public List<CenterTag> getTags() {
        return tags;
    }

    public void setTags(List<CenterTag> tags) {
        this.tags = tags;
    }
}
