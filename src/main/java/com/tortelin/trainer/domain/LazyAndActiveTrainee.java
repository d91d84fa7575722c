/*
 * Holds one page of light trainee records from a paged result, along with the page size and the
 * total item and page counts, in the same shape as HistoryProgram.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class LazyAndActiveTrainee {

    private Integer countPerPage;
    private List<LightTrainee> data;
    private Integer totalCount;
    private Integer totalPages;

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<LightTrainee> getData() {
        // A missing list is replaced by a stored empty one, so the result is not null and
        // additions persist, while the counts stay null if unset.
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


    public void setData(List<LightTrainee> data) {
        this.data = data;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
