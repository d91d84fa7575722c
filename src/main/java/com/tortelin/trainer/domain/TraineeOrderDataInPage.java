/*
 * Holds one page of course-info rows along with paging totals. The page count is worked out once
 * in the constructor from the total and the page size.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class TraineeOrderDataInPage {

    private Integer countPerPage;

    private List<TraineeCourseInfoLight> data;

    private Integer totalCount;

    private Integer totalPages;

    public TraineeOrderDataInPage(Integer totalCount, Integer countPerPage, List<TraineeCourseInfoLight> data) {
        this.totalCount = totalCount;
        // This is ceiling division. For example, 25 items at 10 per page gives (25 + 9) / 10 = 3,
        // and 0 items gives 0. countPerPage must be non-zero and neither argument may be null, or
        // this line throws.
        this.totalPages = (totalCount + countPerPage - 1) / countPerPage;
        this.countPerPage = countPerPage;
        this.data = data;
    }

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<TraineeCourseInfoLight> getData() {
        if (data == null) {
            // The empty list is stored, so later calls return the same instance.
            data = new ArrayList<>();
        }
        return data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setData(List<TraineeCourseInfoLight> data) {
        this.data = data;
    }
}
