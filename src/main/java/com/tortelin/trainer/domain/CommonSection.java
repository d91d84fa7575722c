/*
 * Lets one list hold header rows, built from a flag and header text, and content rows, each built
 * from a single item.
 */
package com.tortelin.trainer.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommonSection<T> extends SectionEntity<T> {
    public CommonSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CommonSection(T t) {
        super(t);
    }
}
