/*
 * One page of TrainerCourseDepositSummary rows together with paging figures: rows per page, total
 * row count and total page count. Values are stored as given, and nothing here checks that data
 * fits countPerPage or that totalPages agrees with totalCount.
 */
package com.tortelin.trainer.domain.chart;

import java.util.List;

public class TrainerCourseDepositSummaryDataInPage {
    private Integer countPerPage;
    private List<TrainerCourseDepositSummary> data;
    private Integer totalCount;
    private Integer totalPages;

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<TrainerCourseDepositSummary> getData() {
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

    public void setData(List<TrainerCourseDepositSummary> data) {
        this.data = data;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
