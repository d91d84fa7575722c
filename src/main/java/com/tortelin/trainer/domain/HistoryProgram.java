/*
 * Holds one page of past programs from a paged result, along with the per-page size and the total
 * item and page counts.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class HistoryProgram {

    private Integer countPerPage;
    private List<TProgram> data;
    private Integer totalCount;
    private Integer totalPages;

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<TProgram> getData() {
        // An empty list is created and kept when none is set, so callers can iterate or add
        // without a null check; the count getters have no such default and can return null.
        if (data ==null)
            data = new ArrayList<>();
        return data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setCountPerPage(Integer countPerPage) {
        this.countPerPage = countPerPage;
    }


    public void setData(List<TProgram> data) {
        this.data = data;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
