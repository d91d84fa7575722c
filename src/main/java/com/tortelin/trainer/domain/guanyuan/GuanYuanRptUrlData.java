/*
 * Pairs a report name with a report URL as two mutable strings, both null until their setters run.
 */
package com.tortelin.trainer.domain.guanyuan;

public class GuanYuanRptUrlData {
    private String rptName;
    private String rptUrl;


    public String getRptName() {
        return rptName;
    }

    public String getRptUrl() {
        return rptUrl;
    }

    public void setRptName(String rptName) {
        this.rptName = rptName;
    }

    public void setRptUrl(String rptUrl) {
        this.rptUrl = rptUrl;
    }
}
