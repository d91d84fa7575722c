/*
 * Turns a list of course consumption entries into a short display list. getSortData sorts the
 * entries, keeps the first three, folds the rest into one 其他 entry, and sums count and amount over
 * all entries. The list and the totals are computed once and cached; until then the totals stay 0
 * unless set directly.
 */
package com.tortelin.trainer.domain.studio;

import com.tortelin.trainer.utils.CourseComparator;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudioCourseConsumeData {
    List<StudioCourseConsume> consumes;
    List<StudioCourseConsume> sortData;
    List<TraineeStudioCourseConsume> traineeConsumes;
    int totalCount = 0;
    double totalAmount = 0;
    Double privatePos;
    Double trainingPos;
    Double totalPos;

    public StudioCourseConsumeData() {
    }

    public List<StudioCourseConsume> getConsumes() {
        if (consumes == null) consumes = new ArrayList<>();
        return consumes;
    }

    public Double getPrivatePos() {
        return privatePos == null ? 0 : privatePos;
    }

    public List<StudioCourseConsume> getSortData() {
        // Skipped once sortData is non-null, whether computed here or set, so later setConsumes
        // calls refresh neither the list nor the totals.
        if (sortData == null) {
            sortData = new ArrayList<>();
            totalCount = 0;
            totalAmount = 0;
            // Sorts the stored list in place, so getConsumes returns it in CourseComparator order
            // afterwards.
            Collections.sort(getConsumes(), new CourseComparator());

            StudioCourseConsume other = new StudioCourseConsume();
            other.setCourseName("其他");
            for (int i = 0; i < consumes.size(); i++) {
                totalCount = totalCount + consumes.get(i).getCount();
                totalAmount = totalAmount + consumes.get(i).getAmount();
                // Indexes 0 to 2 are kept; later entries go into other. Example: counts 5, 4, 3,
                // 2, 1 keep 5, 4, 3, make other 3, and give totalCount 15.
                if (i > 2) {
                    other.setCount(other.getCount() + consumes.get(i).getCount());
                    other.setAmount(other.getAmount() + consumes.get(i).getAmount());
                } else {
                    sortData.add(consumes.get(i));
                }
            }

            // Added only with a positive count, so three or fewer entries produce no 其他 row.
            if (other.getCount() > 0)
                sortData.add(other);
        }
        return sortData;
    }

    public double getTotalAmount() {
        // Reads the sum left by getSortData or setTotalAmount, passed through Utils.getDecimal
        // with 2.
        return Utils.getDecimal(2, totalAmount);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Double getTotalPos() {
        return totalPos == null ? 0 : totalPos;
    }

    public List<TraineeStudioCourseConsume> getTraineeConsumes() {
        return traineeConsumes;
    }

    public Double getTrainingPos() {
        return trainingPos == null ? 0 : trainingPos;
    }

    public void setConsumes(List<StudioCourseConsume> consumes) {
        this.consumes = consumes;
    }

    public void setPrivatePos(Double privatePos) {
        this.privatePos = privatePos;
    }

    public void setSortData(List<StudioCourseConsume> sortData) {
        this.sortData = sortData;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPos(Double totalPos) {
        this.totalPos = totalPos;
    }

    public void setTraineeConsumes(List<TraineeStudioCourseConsume> traineeConsumes) {
        this.traineeConsumes = traineeConsumes;
    }

    public void setTrainingPos(Double trainingPos) {
        this.trainingPos = trainingPos;
    }
}
