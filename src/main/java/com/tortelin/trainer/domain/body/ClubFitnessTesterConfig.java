/*
 * Holds seven boolean flags with plain getters and setters. Every flag is false until it is set.
 * Unlike the other classes here, this one has no Parcel support.
 */
package com.tortelin.trainer.domain.body;

public class ClubFitnessTesterConfig {
    private boolean hd;
    private boolean ws;
    private boolean lw;
    private boolean yj;
    private boolean zk;
    /**
     * Each flag is a primitive boolean, so it defaults to false and cannot hold a null "unknown"
     * state, unlike the Double and Integer fields in the classes above.
     */
    private boolean inbody;
    private boolean ws2;

    public boolean isHd() {
        return hd;
    }

    public boolean isInbody() {
        return inbody;
    }

    public boolean isLw() {
        return lw;
    }

    public boolean isWs() {
        return ws;
    }

    public boolean isWs2() {
        return ws2;
    }

    public boolean isYj() {
        return yj;
    }

    public boolean isZk() {
        return zk;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }

    public void setLw(boolean lw) {
        this.lw = lw;
    }

    public void setWs(boolean ws) {
        this.ws = ws;
    }

    public void setWs2(boolean ws2) {
        this.ws2 = ws2;
    }

    public void setYj(boolean yj) {
        this.yj = yj;
    }

    public void setZk(boolean zk) {
        this.zk = zk;
    }
}
