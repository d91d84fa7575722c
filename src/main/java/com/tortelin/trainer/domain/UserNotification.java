/*
 * Holds one notification entry about a user: user and target-user ids, contact details, an event
 * type with its label, a status, a creation time kept as text, and a selection flag. A few getters
 * replace missing values with defaults; the rest return stored values unchanged.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.frame.utils.StringUtils;

public class UserNotification {
    private Long id;
    private String userPhoto;
    private String username;
    private Long userId;
    private Integer status;
    private Long toUserId;
    private String userPhone;
    private Integer eventType;
    private String eventTypeStr;
    private Integer consultantFlag;
    /**
     * Creation time is stored as a String, not a numeric timestamp, and is returned unparsed.
     */
    private String createTime;
    private boolean isSelected;

    public Integer getConsultantFlag() {
        return consultantFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getEventType() {
        return eventType;
    }

    public String getEventTypeStr() {
        // Returns an empty string in place of any value that StringUtils.isEmpty reports as empty.
        return StringUtils.isEmpty(eventTypeStr)?"":eventTypeStr;
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        // A null status reads as 0.
        return status==null?0:status;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserPhone() {
        // Same empty-string substitution as getEventTypeStr.
        return StringUtils.isEmpty(userPhone)?"":userPhone;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The selection flag is a primitive boolean, so it starts false and cannot be null.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setConsultantFlag(Integer consultantFlag) {
        this.consultantFlag = consultantFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeStr(String eventTypeStr) {
        this.eventTypeStr = eventTypeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
