/*
 * Holds one page of Trainee records with its total element and page counts, all set through
 * setters.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class TraineeWithoutProgram {
    /**
     * The counts are primitive ints, so they read as 0 until set.
     */
    private int totalElements;
    private int totalPages;
    private List<Trainee> pageItems;

    public List<Trainee> getPageItems() {
        // A missing list is replaced by an empty one, which is kept for later calls.
        if (pageItems == null) {
            pageItems = new ArrayList<>();
        }
        return pageItems;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPageItems(List<Trainee> pageItems) {
        this.pageItems = pageItems;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
