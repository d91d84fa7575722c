/*
 * Builds the flat row list used to choose a ground site. flatten turns each AthleticGroundInfo
 * into a header row followed by one row per top-level site, each followed by a row per child site.
 * buildRows puts a fixed no-selection row in front and sets the selection and status text.
 * rowType, one of the four ROW_TYPE constants, decides which rows accept a selection, which show
 * details and which name is displayed. Building rows also writes parentDisabledByChild into the
 * source AthleticGroundSite objects, which changes their later isActuallyAvailable results.
 */
package com.tortelin.trainer.domain.athleticGround;

import java.util.ArrayList;
import java.util.List;

public class AthleticGroundRow {
    public static final int ROW_TYPE_NONE = 0;
    public static final int ROW_TYPE_GROUND_HEADER = 1;
    public static final int ROW_TYPE_SITE = 2;
    public static final int ROW_TYPE_CHILD_SITE = 3;

    private boolean available;
    private String groundId;
    private String groundName;
    private String groundSiteId;
    private boolean header;
    private int rowType;
    private boolean selected;
    private boolean showStatus;
    private String siteName;
    private String siteType;
    private String statusText;

    /**
     * The no-selection row is selected only when both ids are null or empty. A site row is
     * selected only when both ids equal its own ground and site ids, so a ground id alone selects
     * nothing. Header rows are added unchanged.
     */
    public static List<AthleticGroundRow> buildRows(List<AthleticGroundInfo> sourceList,
                                                    String selectedGroundId,
                                                    String selectedSiteId,
                                                    boolean showStatus) {
        List<AthleticGroundRow> rows = new ArrayList<AthleticGroundRow>();
        AthleticGroundRow noSelectRow = createNoSelectRow();
        boolean noSelectSelected = ((selectedGroundId == null || selectedGroundId.length() == 0)
                && (selectedSiteId == null || selectedSiteId.length() == 0));
        noSelectRow.setSelected(noSelectSelected);
        rows.add(noSelectRow);

        List<AthleticGroundRow> flattenRows = flatten(sourceList);
        for (AthleticGroundRow row : flattenRows) {
            if (row != null && !row.isGroupRow()) {
                row.setSelected(selectedGroundId != null
                        && selectedGroundId.equals(row.getGroundId())
                        && selectedSiteId != null
                        && selectedSiteId.equals(row.getGroundSiteId()));
                row.setShowStatus(showStatus);
                // With showStatus off, every non-header row gets "" rather than null. With it on,
                // the text follows the row's available flag.
                row.setStatusText(showStatus ? (row.isAvailable() ? "空闲" : "不可用") : "");
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Header rows also copy the ground name into siteName and are marked available, although
     * buildRows never gives them status text.
     */
    private static AthleticGroundRow createHeaderRow(AthleticGroundInfo info) {
        AthleticGroundRow row = new AthleticGroundRow();
        row.setRowType(ROW_TYPE_GROUND_HEADER);
        row.setHeader(true);
        row.setGroundId(info.getGroundId());
        row.setGroundName(info.getGroundName());
        row.setSiteName(info.getGroundName());
        row.setAvailable(true);
        return row;
    }

    /**
     * Public so callers can build the same leading row that buildRows uses. It carries no ground
     * or site id.
     */
    public static AthleticGroundRow createNoSelectRow() {
        AthleticGroundRow row = new AthleticGroundRow();
        row.setRowType(ROW_TYPE_NONE);
        row.setHeader(false);
        row.setAvailable(true);
        row.setSiteName("不选择场地");
        return row;
    }

    private static List<AthleticGroundRow> createSiteRows(AthleticGroundInfo info) {
        List<AthleticGroundRow> rows = new ArrayList<AthleticGroundRow>();
        // Computed once per ground from the top-level list only. It is true when any of those
        // sites is a half court (no children and a name containing 半场) that is not bookable; child
        // sites are not examined.
        boolean parentDisabled = AthleticGroundSelection.shouldDisableFullCourt(info.getSites());
        for (AthleticGroundSite site : info.getSites()) {
            if (site == null) {
                continue;
            }
            // Only sites with children get the flag. For example, with A (has children, bookable)
            // and B (half court, not bookable), A is flagged, so A's row is unavailable while its
            // child rows still follow their own bookable values. A site without children gets
            // false.
            site.setParentDisabledByChild(parentDisabled && !site.getChildSites().isEmpty());
            AthleticGroundRow siteRow = new AthleticGroundRow();
            siteRow.setRowType(ROW_TYPE_SITE);
            siteRow.setHeader(false);
            siteRow.setGroundId(info.getGroundId());
            siteRow.setGroundName(info.getGroundName());
            siteRow.setGroundSiteId(site.getSiteId());
            siteRow.setSiteName(site.getSiteName());
            // Types are assigned by position: top-level rows are always FULL and child rows HALF,
            // regardless of what AthleticGroundSite.getSiteType would report.
            siteRow.setSiteType(AthleticGroundSite.SITE_TYPE_FULL);
            siteRow.setAvailable(site.isActuallyAvailable());
            rows.add(siteRow);

            for (AthleticGroundSite childSite : site.getChildSites()) {
                if (childSite == null) {
                    continue;
                }
                AthleticGroundRow childRow = new AthleticGroundRow();
                childRow.setRowType(ROW_TYPE_CHILD_SITE);
                childRow.setHeader(false);
                childRow.setGroundId(info.getGroundId());
                childRow.setGroundName(info.getGroundName());
                childRow.setGroundSiteId(childSite.getSiteId());
                childRow.setSiteName(childSite.getSiteName());
                childRow.setSiteType(AthleticGroundSite.SITE_TYPE_HALF);
                childRow.setAvailable(childSite.isBookable());
                rows.add(childRow);
            }
        }
        return rows;
    }

    /**
     * Null or empty input gives an empty list, and null grounds are skipped, so no returned row is
     * null. Rows come out ground by ground in source order.
     */
    public static List<AthleticGroundRow> flatten(List<AthleticGroundInfo> sourceList) {
        List<AthleticGroundRow> rows = new ArrayList<AthleticGroundRow>();
        if (sourceList == null || sourceList.isEmpty()) {
            return rows;
        }
        for (AthleticGroundInfo info : sourceList) {
            if (info == null) {
                continue;
            }
            rows.add(createHeaderRow(info));
            rows.addAll(createSiteRows(info));
        }
        return rows;
    }

    /**
     * Every row type except the ground header accepts a selection, including the no-selection row.
     */
    public boolean canHandleSelect() {
        return rowType == ROW_TYPE_NONE
                || rowType == ROW_TYPE_SITE
                || rowType == ROW_TYPE_CHILD_SITE;
    }

    /**
     * Header rows show groundName, which may be null. Other rows show siteName, or "" when it is
     * null.
     */
    public String getDisplayName() {
        if (rowType == ROW_TYPE_GROUND_HEADER) {
            return groundName;
        }
        return siteName == null ? "" : siteName;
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

    public int getRowType() {
        return rowType;
    }

    /**
     * Reads the same field as getGroundSiteId.
     */
    public String getSiteId() {
        return groundSiteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Same value as isAvailable.
     */
    public boolean isBookable() {
        return available;
    }

    public boolean isChildSite() {
        return rowType == ROW_TYPE_CHILD_SITE;
    }

    public boolean isGroupRow() {
        return rowType == ROW_TYPE_GROUND_HEADER;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isNoSelection() {
        return rowType == ROW_TYPE_NONE;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setAvailable(boolean available) {
        this.available = available;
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

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Unlike canHandleSelect, this also excludes the no-selection row.
     */
    public boolean shouldShowDetail() {
        return rowType == ROW_TYPE_SITE || rowType == ROW_TYPE_CHILD_SITE;
    }
}
