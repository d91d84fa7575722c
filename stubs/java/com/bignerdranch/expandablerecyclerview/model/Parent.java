// Replacement for expandablerecyclerview (the served 3.0.0-RC1 is built on the old support library):
// a parent item of a two-level list, supplying the children shown under it when it is expanded.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {

    /** The children shown under this parent when it is expanded (null counts as none). */
    List<C> getChildList();

    /** Whether this parent starts out expanded when it is (re)placed into the adapter. */
    boolean isInitiallyExpanded();
}
