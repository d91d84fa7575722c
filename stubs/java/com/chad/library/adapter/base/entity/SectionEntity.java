// Replacement for BaseRecyclerViewAdapterHelper (com.chad.library): one row of a sectioned list, a header or an item.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    /**
     * A header row (when isHeader is true) carrying its title.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /**
     * A content row wrapping t.
     */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
