// Replacement for BaseRecyclerViewAdapterHelper (com.chad.library): a list entry that names its own row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /**
     * The row type; a multi-type adapter maps it to a layout registered with addItemType.
     */
    int getItemType();
}
