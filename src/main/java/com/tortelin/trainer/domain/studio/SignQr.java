/*
 * Carries two strings, codeLink and signCode, as a plain bean; both start null and the getters
 * return them unchanged.
 */
package com.tortelin.trainer.domain.studio;

public class SignQr {
    String codeLink;
    String signCode;

    public SignQr() {
    }

    public String getCodeLink() {
        return codeLink;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setCodeLink(String codeLink) {
        this.codeLink = codeLink;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }
}
