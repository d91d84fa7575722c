/*
 * Carries a URL and a list of SignSaveCardProtocolRes results; the three constructors set neither
 * value, only the URL, or both, and any field left out stays null until its setter runs.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolRes;

import java.util.List;

public class TraineeSignEvent {
    private String url;
    /**
     * Package access, so code in this package can read or assign the list without the accessors.
     */
    List<SignSaveCardProtocolRes> signSaveCardProtocolRes;

    public TraineeSignEvent() {
    }

    public List<SignSaveCardProtocolRes> getSignSaveCardProtocolRes() {
        return signSaveCardProtocolRes;
    }

    public String getUrl() {
        return url;
    }

    public void setSignSaveCardProtocolRes(List<SignSaveCardProtocolRes> signSaveCardProtocolRes) {
        this.signSaveCardProtocolRes = signSaveCardProtocolRes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TraineeSignEvent(String url) {
        this.url = url;
    }

    public TraineeSignEvent(String url, List<SignSaveCardProtocolRes> signSaveCardProtocolRes) {
        this.url = url;
        this.signSaveCardProtocolRes = signSaveCardProtocolRes;
    }
}
