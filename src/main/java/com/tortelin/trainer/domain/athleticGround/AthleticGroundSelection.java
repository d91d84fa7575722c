/*
 * Represents what was picked, either a ground site taken from an AthleticGroundRow or nothing, and
 * holds the shared rule for reading a loosely typed bookable value. fromRow and createNoSelection
 * build instances, while getDisplayName and getGroundType fill in defaults when read.
 * AthleticGroundRow uses shouldDisableFullCourt to mark a ground's full courts unavailable.
 */
package com.tortelin.trainer.domain.athleticGround;

import java.util.List;

public class AthleticGroundSelection {
    private String displayName;
    private String groundId;
    private String groundName;
    private String groundSiteId;
    private String groundSiteName;
    private Integer groundType;
    private String room;
    private Integer roomId;

    /**
     * Returns "" unless both names are non-empty. For example, ("G", "S") gives "G-S" and ("G",
     * null) gives "".
     */
    private static String buildDisplayName(String groundName, String siteName) {
        if (groundName == null || groundName.length() <= 0
                || siteName == null || siteName.length() <= 0) {
            return "";
        }
        return groundName + "-" + siteName;
    }

    /**
     * groundType is set to null, but getGroundType reads null as 1, so callers see 1 here too.
     */
    public static AthleticGroundSelection createNoSelection() {
        AthleticGroundSelection selection = new AthleticGroundSelection();
        selection.setGroundType(null);
        selection.setDisplayName("");
        return selection;
    }

    /**
     * Copies ids and names without checking the row type. A no-selection row yields null ids, for
     * which isNoSelection returns true.
     */
    public static AthleticGroundSelection fromRow(AthleticGroundRow row) {
        AthleticGroundSelection selection = new AthleticGroundSelection();
        selection.setGroundType(1);
        selection.setGroundId(row.getGroundId());
        selection.setGroundSiteId(row.getGroundSiteId());
        selection.setGroundName(row.getGroundName());
        selection.setGroundSiteName(row.getSiteName());
        selection.setDisplayName(buildDisplayName(row.getGroundName(), row.getSiteName()));
        return selection;
    }

    /**
     * Accepts a Boolean, a Number, or any object read through its text. A number is true only when
     * intValue() is 1, so 1.9 is true and 2 is false. Text is trimmed, and "1" or a
     * case-insensitive "true" is true, while null, "0" and anything else are false.
     */
    public static boolean isBookableValue(Object bookable) {
        if (bookable == null) {
            return false;
        }
        if (bookable instanceof Boolean) {
            return ((Boolean) bookable).booleanValue();
        }
        if (bookable instanceof Number) {
            return ((Number) bookable).intValue() == 1;
        }
        String value = String.valueOf(bookable).trim();
        if ("1".equals(value)) {
            return true;
        }
        if ("0".equals(value)) {
            return false;
        }
        return "true".equalsIgnoreCase(value);
    }

    /**
     * Returns true as soon as one non-null site in the list is a half court that is not bookable.
     * A null or empty list gives false.
     */
    public static boolean shouldDisableFullCourt(List<AthleticGroundSite> sites) {
        if (sites == null || sites.isEmpty()) {
            return false;
        }
        for (AthleticGroundSite site : sites) {
            if (site != null && site.isHalfCourt() && !site.isBookable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-empty displayName that was set explicitly wins. Otherwise the name is rebuilt from
     * groundName and groundSiteName by the same rule as buildDisplayName.
     */
    public String getDisplayName() {
        if (displayName != null && displayName.length() > 0) {
            return displayName;
        }
        if (groundName != null && groundName.length() > 0
                && groundSiteName != null && groundSiteName.length() > 0) {
            return groundName + "-" + groundSiteName;
        }
        return "";
    }

    public String getGroundId() {
        return groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getGroundSiteId() {
        return groundSiteId;
    }

    public String getGroundSiteName() {
        return groundSiteName;
    }

    public Integer getGroundType() {
        return groundType == null ? 1 : groundType;
    }

    public String getRoom() {
        return room;
    }

    public Integer getRoomId() {
        return roomId;
    }

    /**
     * Only roomId, room, groundId and groundSiteId count; names, displayName and groundType are
     * ignored.
     */
    public boolean isNoSelection() {
        return roomId == null
                && (room == null || room.length() == 0)
                && (groundId == null || groundId.length() == 0)
                && (groundSiteId == null || groundSiteId.length() == 0);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.groundSiteId = groundSiteId;
    }

    public void setGroundSiteName(String groundSiteName) {
        this.groundSiteName = groundSiteName;
    }

    public void setGroundType(Integer groundType) {
        this.groundType = groundType;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
