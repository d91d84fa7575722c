/*
 * Holds a code, a code link, a second link named codeLinkTest and a status, all set and read back
 * unchanged.
 */
package com.tortelin.trainer.domain.course;

public class StartReservation {

    private String code;

    private String codeLink;

    private String codeLinkTest;

    /**
     * Primitive int, so an unset status reads as 0 rather than null; CourseReservationSign instead
     * turns a null status into 1.
     */
    private int status;

    public String getCode() {
        return code;
    }

    public String getCodeLink() {
        return codeLink;
    }

    public String getCodeLinkTest() {
        return codeLinkTest;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeLink(String codeLink) {
        this.codeLink = codeLink;
    }

    public void setCodeLinkTest(String codeLinkTest) {
        this.codeLinkTest = codeLinkTest;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
