/*
 * One ground with its id, name and top-level sites. AthleticGroundRow.flatten turns each such
 * object into a header row followed by its site rows.
 */
package com.tortelin.trainer.domain.athleticGround;

import java.util.ArrayList;
import java.util.List;

public class AthleticGroundInfo {
    private String groundId;
    private String groundName;
    private List<AthleticGroundSite> sites;

    public String getGroundId() {
        return groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    /**
     * Lazily creates and keeps an empty list, so callers may iterate or add without a null check.
     */
    public List<AthleticGroundSite> getSites() {
        if (sites == null) {
            sites = new ArrayList<>();
        }
        return sites;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setSites(List<AthleticGroundSite> sites) {
        this.sites = sites;
    }
}
