/*
 * Pairs a display title with a private course deposit search condition and an int parent type. The
 * three-argument constructor sets all of them. The empty constructor leaves title and search null
 * and filterParentType at 0. The fields are package-private, so code in the same package can
 * change them without the setters.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;

public class FilterItem {
    String title;
    PrivateCourseDepositSearch search;
    int filterParentType;

    public int getFilterParentType() {
        return filterParentType;
    }

    public PrivateCourseDepositSearch getSearch() {
        return search;
    }

    public String getTitle() {
        return title;
    }


    public void setFilterParentType(int filterParentType) {
        this.filterParentType = filterParentType;
    }

    public void setSearch(PrivateCourseDepositSearch search) {
        this.search = search;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FilterItem(String title, PrivateCourseDepositSearch search, int filterParentType) {
        this.title = title;
        this.search = search;
        this.filterParentType = filterParentType;
    }

    public FilterItem() {
    }
}
