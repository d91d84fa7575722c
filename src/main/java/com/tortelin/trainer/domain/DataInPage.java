/*
 * Holds one page of results together with overall totals. The page count is computed once, at
 * construction.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class DataInPage<T> {


    private Integer totalCount;
    private Integer totalPages;
    private Integer countPerPage;
    private List<T> data;


    public DataInPage(Integer totalCount, Integer countPerPage, List<T> data) {
        this.totalCount = totalCount;
        // Ceiling division. For example, a totalCount of 25 with 10 per page gives (25+9)/10 = 3;
        // a totalCount of 20 gives 2; a totalCount of 0 gives 0. A countPerPage of 0 throws
        // ArithmeticException. A null totalCount or countPerPage throws NullPointerException when
        // it is unboxed.
        this.totalPages = (totalCount + countPerPage - 1) / countPerPage;
        this.countPerPage = countPerPage;
        this.data = data;
    }

    public Integer getCountPerPage() {
        return countPerPage;
    }

    public List<T> getData() {
        return data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
