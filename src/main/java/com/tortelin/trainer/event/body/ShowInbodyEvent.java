/*
 * Holds what is needed to show an inbody report: a report id, a url and a token.
 */
package com.tortelin.trainer.event.body;

/**
 * 描述：  显示inbody 界面
 */

public class ShowInbodyEvent {

    private Long rptId;
    String token;
    private String url;

    /**
     * The argument order is id, url, token, which differs from the field order, so the two String
     * arguments are easy to swap by mistake.
     */
    public ShowInbodyEvent(Long rptId, String url, String token) {
        this.rptId = rptId;
        this.url = url;
        this.token = token;

    }

    public Long getRptId() {
        return rptId;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setRptId(Long rptId) {
        this.rptId = rptId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
