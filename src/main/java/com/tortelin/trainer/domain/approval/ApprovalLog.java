/*
 * Records one entry in an approval's history: the approval it belongs to, its approval type and
 * center, the text, time, operator and receiver, and an entry type. ApprovalDetail holds a list of
 * these entries. Only getContent substitutes a default; every other getter may return null.
 */
package com.tortelin.trainer.domain.approval;

public class ApprovalLog {
    private Long approvalId;
    private Integer approvalType;
    private Long centerId;
    private String content;
    private Long createTime;
    private Long id;
    private Long operatorId;
    private String operatorImg;
    private String operatorName;
    private Long receiverId;
    /**
     * Separate from approvalType; no default is applied, so it is null unless set.
     */
    private Integer type;

    public Long getApprovalId() {
        return approvalId;
    }

    public Integer getApprovalType() {
        return approvalType;
    }

    public Long getCenterId() {
        return centerId;
    }

    /**
     * A null content reads as an empty string, so log text can be shown without a null check; the
     * field itself stays null.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getOperatorImg() {
        return operatorImg;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public Integer getType() {
        return type;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalType(Integer approvalType) {
        this.approvalType = approvalType;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    /**
     * Null is stored as is; getContent then reports an empty string.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorImg(String operatorImg) {
        this.operatorImg = operatorImg;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
