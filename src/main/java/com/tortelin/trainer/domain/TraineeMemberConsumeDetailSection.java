/*
 * Wraps a TraineeMemberConsumeDetail or a header title as a section-list row, plus a showLine
 * flag.
 */
package com.tortelin.trainer.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TraineeMemberConsumeDetailSection extends SectionEntity<TraineeMemberConsumeDetail> {

    /**
     * Neither constructor sets it, so it starts false until setShowLine is called.
     */
    private boolean isShowLine;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public TraineeMemberConsumeDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TraineeMemberConsumeDetailSection(TraineeMemberConsumeDetail consumeDetail) {
        super(consumeDetail);
    }
}
