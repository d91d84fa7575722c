/*
 * Serves as one row of a mixed-type chart or list; the imported adapter library reads the row's
 * getItemType value through MultiItemEntity to tell row kinds apart. A row carries whichever
 * payload it is given, from plain text and totals to achievement, deposit, rights card, monthly
 * employee and course rating objects, and leaves the rest null or zero. Rows are made either with
 * the one-argument constructor, which sets only the type, or through Builder, whose values the
 * private constructor copies over. Setters let any field except the type change afterwards.
 */
package com.tortelin.trainer.domain.achievement;

import com.tortelin.trainer.domain.chart.DepositDetail;
import com.tortelin.trainer.domain.chart.DepositLight;
import com.tortelin.trainer.domain.chart.monthRange.EmployeeMonthPerformance;
import com.tortelin.trainer.domain.chart.monthRange.EmployeeMonthSummary;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleChartItem implements MultiItemEntity {
    /**
     * Fixed at construction because no setter in the class changes it, so a row that needs another
     * type has to be rebuilt. It is left as 0 when a Builder never calls itemType.
     */
    private int itemType;
    private String title;
    private int index;
    /**
     * Primitive, so unlike the boxed Double score it is never null and reads 0.0 when not set. The
     * same holds for totalCount, index and selectPos.
     */
    private double totalAmount;
    int totalCount;
    private String segment1;
    private String segment2;
    /**
     * Kept apart from the single piePlot and from childData. Each is set and read on its own, and
     * none is derived from another.
     */
    private List<PiePlot> piePlots;

    /**
     * 业绩分成
     */
    AchievementSplitData achievementSplitData;

    AchievementData achievementData;

    CourseAchievementForAppTeam courseAchievementForAppTeam;

    /**
     * A single plot, separate from the piePlots list. The builder sets the two independently, so a
     * row may carry either, both or neither.
     */
    private PiePlot piePlot;
    DepositLight depositLight;
    /**
     * Filled through Builder.strData or setStrs; the builder method's name differs from the
     * field's.
     */
    List<String> strs;

    //储值方案使用详情
    DepositDetail depositDetail;
    /**
     * The deposit and monthly employee objects come from the chart domain packages and are only
     * held and returned here; the row does no work with their contents.
     */
    EmployeeMonthPerformance employeeMonthPerformance;
    EmployeeMonthSummary employeeMonthSummary;

    String time;//时间
    String name;
    Long traineeId;

    /**
     * Only held and returned. A history and a single month can both be attached to the same row,
     * each through its own setter or builder method.
     */
    RightsCardHistory rightsCardHistory;

    RightsCardHistoryMonth rightsCardHistoryMonth;

    //课程评价
    String courseTrainer;
    String courseType;
    /**
     * score and courseRatingNum are boxed and stay null when a row is built without them, so
     * readers have to handle null before unboxing.
     */
    Double score;
    String courseRatingLevel;
    Integer courseRatingNum;


    /**
     * The Builder has no counterpart and the private constructor does not copy it, so built rows
     * hold null here until setChildData is called.
     */
    List<PiePlot> childData;
    /**
     * Starts true in both construction paths; the Builder carries the same default, so a row built
     * without calling isShowLine keeps it.
     */
    boolean isShowLine = true;
    /**
     * Starts at 0 and, like isShowLine, can be changed after construction through its setter.
     */
    private int selectPos = 0;

    public AchievementData getAchievementData() {
        return achievementData;
    }

    public AchievementSplitData getAchievementSplitData() {
        return achievementSplitData;
    }

    public List<PiePlot> getChildData() {
        return childData;
    }

    public CourseAchievementForAppTeam getCourseAchievementForAppTeam() {
        return courseAchievementForAppTeam;
    }

    public String getCourseRatingLevel() {
        return courseRatingLevel;
    }

    public Integer getCourseRatingNum() {
        return courseRatingNum;
    }

    public String getCourseTrainer() {
        return courseTrainer;
    }

    public String getCourseType() {
        return courseType;
    }

    public DepositDetail getDepositDetail() {
        return depositDetail;
    }

    public DepositLight getDepositLight() {
        return depositLight;
    }

    public EmployeeMonthPerformance getEmployeeMonthPerformance() {
        return employeeMonthPerformance;
    }

    public EmployeeMonthSummary getEmployeeMonthSummary() {
        return employeeMonthSummary;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the value set at construction, which the adapter library reads through
     * MultiItemEntity to tell row kinds apart.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public PiePlot getPiePlot() {
        return piePlot;
    }

    public List<PiePlot> getPiePlots() {
        return piePlots;
    }

    public RightsCardHistory getRightsCardHistory() {
        return rightsCardHistory;
    }

    public RightsCardHistoryMonth getRightsCardHistoryMonth() {
        return rightsCardHistoryMonth;
    }

    public Double getScore() {
        return score;
    }

    public String getSegment1() {
        return segment1;
    }

    public String getSegment2() {
        return segment2;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public List<String> getStrs() {
        return strs;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    /**
     * Pairs with setShowLine; the field keeps the is prefix while the setter drops it.
     */
    public boolean isShowLine() {
        return isShowLine;
    }

    public void setAchievementData(AchievementData achievementData) {
        this.achievementData = achievementData;
    }

    public void setAchievementSplitData(AchievementSplitData achievementSplitData) {
        this.achievementSplitData = achievementSplitData;
    }

    public void setChildData(List<PiePlot> childData) {
        this.childData = childData;
    }

    public void setCourseAchievementForAppTeam(CourseAchievementForAppTeam courseAchievementForAppTeam) {
        this.courseAchievementForAppTeam = courseAchievementForAppTeam;
    }

    public void setCourseRatingLevel(String courseRatingLevel) {
        this.courseRatingLevel = courseRatingLevel;
    }

    public void setCourseRatingNum(Integer courseRatingNum) {
        this.courseRatingNum = courseRatingNum;
    }

    public void setCourseTrainer(String courseTrainer) {
        this.courseTrainer = courseTrainer;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDepositDetail(DepositDetail depositDetail) {
        this.depositDetail = depositDetail;
    }

    public void setDepositLight(DepositLight depositLight) {
        this.depositLight = depositLight;
    }

    public void setEmployeeMonthPerformance(EmployeeMonthPerformance employeeMonthPerformance) {
        this.employeeMonthPerformance = employeeMonthPerformance;
    }

    public void setEmployeeMonthSummary(EmployeeMonthSummary employeeMonthSummary) {
        this.employeeMonthSummary = employeeMonthSummary;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPiePlot(PiePlot piePlot) {
        this.piePlot = piePlot;
    }

    public void setPiePlots(List<PiePlot> piePlots) {
        this.piePlots = piePlots;
    }

    public void setRightsCardHistory(RightsCardHistory rightsCardHistory) {
        this.rightsCardHistory = rightsCardHistory;
    }

    public void setRightsCardHistoryMonth(RightsCardHistoryMonth rightsCardHistoryMonth) {
        this.rightsCardHistoryMonth = rightsCardHistoryMonth;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSegment1(String segment1) {
        this.segment1 = segment1;
    }

    public void setSegment2(String segment2) {
        this.segment2 = segment2;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setShowLine(boolean showLine) {
        // The parameter is named showLine, so the field can be assigned without this.
        isShowLine = showLine;
    }

    public void setStrs(List<String> strs) {
        this.strs = strs;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    /**
     * Copies every value held by the builder, so later calls on the same builder do not change
     * rows already built. Referenced objects and lists are shared, not copied.
     */
    private MultipleChartItem(Builder builder) {
        this.itemType = builder.itemType;
        this.index = builder.index;

        this.totalAmount = builder.totalAmount;
        this.totalCount = builder.totalCount;
        this.segment1 = builder.segment1;
        this.segment2 = builder.segment2;
        this.selectPos = builder.selectPos;
        this.title = builder.title;


        this.courseType = builder.courseType;
        this.courseTrainer = builder.courseTrainer;
        this.courseRatingLevel = builder.courseRatingLevel;
        this.score = builder.score;
        this.courseRatingNum = builder.courseRatingNum;


        this.achievementSplitData = builder.achievementSplitData;
        this.achievementData = builder.achievementData;
        this.courseAchievementForAppTeam = builder.courseAchievementForAppTeam;
        this.piePlot = builder.piePlot;
        this.piePlots = builder.piePlots;
        this.depositLight = builder.depositLight;
        this.strs = builder.strs;
        this.depositDetail = builder.depositDetail;
        this.employeeMonthPerformance = builder.employeeMonthPerformance;
        this.employeeMonthSummary = builder.employeeMonthSummary;
        this.time = builder.time;
        this.rightsCardHistory = builder.rightsCardHistory;
        this.rightsCardHistoryMonth = builder.rightsCardHistoryMonth;

        this.traineeId = builder.traineeId;
        this.name = builder.name;
        this.isShowLine = builder.isShowLine;
    }

    /**
     * Sets only the type. Every other field keeps its declared default: isShowLine is true,
     * selectPos and the numbers are zero, and all object fields are null, including childData.
     */
    public MultipleChartItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Each setter-style method stores one value and returns the same builder so calls can be
     * chained, and build can be called more than once to make separate rows from the current
     * values. Example: new Builder().itemType(2).title(text).build() gives a row of type 2 with
     * that title and every other field at its default.
     */
    public static class Builder {

        /**
         * Default true, matching the row's own field default, so isShowLine() on a built row
         * returns false only when isShowLine(false) was called before build or setShowLine(false)
         * was called afterwards.
         */
        boolean isShowLine = true;
        private int itemType;
        private int index;
        private double totalAmount;
        private int totalCount;
        private String segment1;
        private String segment2;
        private int selectPos = 0;
        private String title;


        List<String> strs;

        String courseType;
        String courseTrainer;
        String courseRatingLevel;
        Double score;
        Integer courseRatingNum;

        AchievementSplitData achievementSplitData;
        AchievementData achievementData;

        CourseAchievementForAppTeam courseAchievementForAppTeam;

        PiePlot piePlot;
        private List<PiePlot> piePlots;
        DepositLight depositLight;

        //储值方案使用详情
        DepositDetail depositDetail;
        EmployeeMonthPerformance employeeMonthPerformance;
        EmployeeMonthSummary employeeMonthSummary;
        RightsCardHistory rightsCardHistory;
        RightsCardHistoryMonth rightsCardHistoryMonth;

        private String time;//时间
        private String name;

        private Long traineeId;

        public Builder achievementData(AchievementData achievementData) {
            this.achievementData = achievementData;
            return this;
        }

        public Builder achievementSplitData(AchievementSplitData achievementSplitData) {
            this.achievementSplitData = achievementSplitData;
            return this;
        }

        /**
         * Passes the builder to the private constructor; the builder keeps its values afterwards
         * and can be reused.
         */
        public MultipleChartItem build() {
            return new MultipleChartItem(this);
        }

        public Builder courseAchievementForAppTeam(CourseAchievementForAppTeam courseAchievementForAppTeam) {
            this.courseAchievementForAppTeam = courseAchievementForAppTeam;
            return this;
        }

        public Builder courseRatingLevel(String courseRatingLevel) {
            this.courseRatingLevel = courseRatingLevel;
            return this;
        }

        public Builder courseRatingNum(Integer courseRatingNum) {
            this.courseRatingNum = courseRatingNum;
            return this;
        }

        public Builder courseTrainer(String courseTrainer) {
            this.courseTrainer = courseTrainer;
            return this;
        }

        public Builder courseType(String courseType) {
            this.courseType = courseType;
            return this;
        }

        public Builder depositDetail(DepositDetail depositDetail) {
            this.depositDetail = depositDetail;
            return this;
        }

        public Builder depositLight(DepositLight depositLight) {
            this.depositLight = depositLight;
            return this;
        }

        public Builder employeeMonthPerformance(EmployeeMonthPerformance employeeMonthPerformance) {
            this.employeeMonthPerformance = employeeMonthPerformance;
            return this;
        }

        public Builder employeeMonthSummary(EmployeeMonthSummary employeeMonthSummary) {
            this.employeeMonthSummary = employeeMonthSummary;
            return this;
        }

        public Builder index(int index) {
            this.index = index;
            return this;
        }

        public Builder isShowLine(boolean isShowLine) {
            this.isShowLine = isShowLine;
            return this;
        }

        /**
         * The only way to give a built row a type other than 0, since the row itself has no setter
         * for it.
         */
        public Builder itemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder piePlot(PiePlot piePlot) {
            this.piePlot = piePlot;
            return this;
        }

        public Builder piePlots(List<PiePlot> piePlots) {
            this.piePlots = piePlots;
            return this;
        }

        public Builder rightsCardHistory(RightsCardHistory rightsCardHistory) {
            this.rightsCardHistory = rightsCardHistory;
            return this;
        }

        public Builder rightsCardHistoryMonth(RightsCardHistoryMonth rightsCardHistoryMonth) {
            this.rightsCardHistoryMonth = rightsCardHistoryMonth;
            return this;
        }

        public Builder score(Double score) {
            this.score = score;
            return this;
        }

        public Builder segment1(String segment1) {
            this.segment1 = segment1;
            return this;
        }

        public Builder segment2(String segment2) {
            this.segment2 = segment2;
            return this;
        }

        public Builder selectPos(int selectPos) {
            this.selectPos = selectPos;
            return this;
        }

        /**
         * Sets the strs field, which is read back on the row with getStrs.
         */
        public Builder strData(List<String> strs) {
            this.strs = strs;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * A primitive double, so there is no null state and an unset total builds as 0.0.
         */
        public Builder totalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder totalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * Boxed, so the row's traineeId stays null unless it is given here or through
         * setTraineeId.
         */
        public Builder traineeId(Long traineeId) {
            this.traineeId = traineeId;
            return this;
        }
    }

}
