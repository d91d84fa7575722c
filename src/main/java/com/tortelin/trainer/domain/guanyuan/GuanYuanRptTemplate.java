/*
 * Mutable data holder for a report template. Each field is set and read through its own setter and
 * getter, with no validation, defaults or links between fields. Numeric and boolean fields start
 * at 0 and false, and the string fields at null, until a setter runs.
 */
package com.tortelin.trainer.domain.guanyuan;

public class GuanYuanRptTemplate {
    private int id;
    private String name;
    private String rptUrl;
    /**
     * Held as a long, unlike id, which is an int; rptCenterType below is also a long.
     */
    private long module;

    private long rptCenterType;
    private String filterName;

    private boolean onlyForChainMain;

    /**
     * Stored apart from filterName; nothing here requires either one to be set or the two to
     * differ.
     */
    private String filterName2;

    private boolean visible2All;
    /**
     * An int like the TRAINER_APP_TYPE constant in PersonalReportType; this class does not check
     * the value against it.
     */
    private int personalRptType;

    public String getFilterName() {
        return filterName;
    }

    public String getFilterName2() {
        return filterName2;
    }

    public int getId() {
        return id;
    }

    public long getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public int getPersonalRptType() {
        return personalRptType;
    }

    public long getRptCenterType() {
        return rptCenterType;
    }

    public String getRptUrl() {
        return rptUrl;
    }

    public boolean isOnlyForChainMain() {
        return onlyForChainMain;
    }

    public boolean isVisible2All() {
        return visible2All;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterName2(String filterName2) {
        this.filterName2 = filterName2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModule(long module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyForChainMain(boolean onlyForChainMain) {
        this.onlyForChainMain = onlyForChainMain;
    }

    public void setPersonalRptType(int personalRptType) {
        this.personalRptType = personalRptType;
    }

    public void setRptCenterType(long rptCenterType) {
        this.rptCenterType = rptCenterType;
    }

    public void setRptUrl(String rptUrl) {
        this.rptUrl = rptUrl;
    }

    public void setVisible2All(boolean visible2All) {
        this.visible2All = visible2All;
    }
}
