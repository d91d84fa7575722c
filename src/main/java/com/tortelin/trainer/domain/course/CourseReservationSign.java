/*
 * Holds a code, a code link, a qr string and a status, with fallbacks for an empty code and a null
 * status.
 */
package com.tortelin.trainer.domain.course;

import com.tortelin.trainer.frame.utils.StringUtils;

public class CourseReservationSign {

    private String code;

    private String codeLink;

    private String qr;

    private Integer status;

    public String getCode() {
        // An empty code reads as the literal "无"; the stored field is not changed.
        return StringUtils.isEmpty(code) ? "无" : code;
    }

    public String getCodeLink() {
        return codeLink;
    }

    public String getQr() {
        return qr;
    }

    public Integer getStatus() {
        // A null status reads as 1, whereas StartReservation uses a primitive int that defaults to
        // 0.
        return status == null ? 1 : status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeLink(String codeLink) {
        this.codeLink = codeLink;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
