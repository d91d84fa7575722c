/*
 * Describes one approval request as a flat record: who started it and who approves it, the center,
 * member, goods and trainers involved, counts and prices, gift and limit values, status and times.
 * Getters for courseType, give, giveType, periodType, status, total and type replace a null field
 * with a default on every read without storing it. The other getters return fields as set.
 * ApprovalDetail reads the count to pick a tiered standard price.
 */
package com.tortelin.trainer.domain.approval;

import com.tortelin.trainer.enums.approval.ApprovalStatus;
import com.tortelin.trainer.enums.approval.ApprovalType;

import java.util.List;

public class ApprovalLight {
    private Integer approvalType; // 审批类型
    private Long approverAccountId;
    private Long approverId;
    private String approverName;
    private Boolean approverShowTip;
    private Long centerId;
    private String centerName;

    private String content;
    /**
     * Read by ApprovalDetail.setStandardPrice(), which compares it with each stair's start; it has
     * no default, so it must be set before tiered pricing runs.
     */
    private Integer count;
    /**
     * No default is applied, so callers get null if it was never set.
     */
    private Double courseBuyUnitPrice;

    private Integer courseType;
    private Long createTime;
    private Long endTime; //到期时间
    private String give; //赠送
    private Integer giveType; //赠送类型
    private Long goodsId;
    private String goodsName;
    private Long id;
    /**
     * Held as text and, unlike give and total, returned as null when unset.
     */
    private String limitAmount;//额度
    private String limitGive;
    private Long memberId; //会员ID

    private String memberName;
    /**
     * Returned as stored, without the empty-list default ApprovalDetail uses for its lists, so it
     * may be null.
     */
    private List<Approvaler> members;
    private String newTrainerName; //替换教练名称
    private Integer operationType; //操作类型

    private String operatorImg;
    private String operatorName;
    private Long originatorId; //发起人id
    private Boolean originatorShowTip;
    private String passContent;
    private Integer periodType;
    private String personalTrainerName;
    private String reservationTime;

    private Integer status;

    private Integer substituteType; //替换类型
    private String substituteTypeDesc; //替换类型描述
    private String total;
    private String trainerName; //教练
    /**
     * Separate from approvalType: getType falls back to CARD, while getApprovalType has no
     * default.
     */
    private Integer type;
    private Long updateTime;

    public Integer getApprovalType() {
        return approvalType;
    }

    public Long getApproverAccountId() {
        return approverAccountId;
    }

    public Long getApproverId() {
        return approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    /**
     * A Boolean that may be null, so callers that unbox it need a null check; the same holds for
     * originatorShowTip.
     */
    public Boolean getApproverShowTip() {
        return approverShowTip;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getContent() {
        return content;
    }

    public Integer getCount() {
        return count;
    }

    public Double getCourseBuyUnitPrice() {
        return courseBuyUnitPrice;
    }

    /**
     * Null reads as course type 1; the field stays null, so the default is applied on every read
     * rather than stored.
     */
    public Integer getCourseType() {
        return courseType == null ? 1 : courseType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * Null reads as an empty string, so callers can concatenate or test length without a null
     * check.
     */
    public String getGive() {
        return give == null ? "" : give;
    }

    /**
     * Same pattern as getCourseType: a missing gift type reads as 1.
     */
    public Integer getGiveType() {
        return giveType == null ? 1 : giveType;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return id;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getLimitGive() {
        return limitGive;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public List<Approvaler> getMembers() {
        return members;
    }

    public String getNewTrainerName() {
        return newTrainerName;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getOperatorImg() {
        return operatorImg;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOriginatorId() {
        return originatorId;
    }

    public Boolean getOriginatorShowTip() {
        return originatorShowTip;
    }

    public String getPassContent() {
        return passContent;
    }

    /**
     * A missing period type reads as 1; other numeric fields such as operationType and
     * substituteType have no such default and may return null.
     */
    public Integer getPeriodType() {
        return periodType == null ? 1 : periodType;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    /**
     * A null status reads as the pending value from ApprovalStatus, so an approval whose status
     * was never set shows as awaiting a decision.
     */
    public Integer getStatus() {
        return status == null ? ApprovalStatus.APPROVALPENDING.value() : status;
    }

    public Integer getSubstituteType() {
        return substituteType;
    }

    public String getSubstituteTypeDesc() {
        return substituteTypeDesc;
    }

    /**
     * Like getGive, a null total reads as an empty string.
     */
    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getTrainerName() {
        return trainerName;
    }

    /**
     * A null type reads as the value of ApprovalType.CARD, so code that branches on getType treats
     * an unset request as a card approval.
     */
    public Integer getType() {
        return type == null ? ApprovalType.CARD.value() : type;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setApprovalType(Integer approvalType) {
        this.approvalType = approvalType;
    }

    public void setApproverAccountId(Long approverAccountId) {
        this.approverAccountId = approverAccountId;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setApproverShowTip(Boolean approverShowTip) {
        this.approverShowTip = approverShowTip;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Changes which stair ApprovalDetail.setStandardPrice() picks, but standardPrice is recomputed
     * only when that method is called again.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCourseBuyUnitPrice(Double courseBuyUnitPrice) {
        this.courseBuyUnitPrice = courseBuyUnitPrice;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores null as is; only getGive turns it into an empty string.
     */
    public void setGive(String give) {
        this.give = give;
    }

    public void setGiveType(Integer giveType) {
        this.giveType = giveType;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLimitGive(String limitGive) {
        this.limitGive = limitGive;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMembers(List<Approvaler> members) {
        this.members = members;
    }

    public void setNewTrainerName(String newTrainerName) {
        this.newTrainerName = newTrainerName;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOperatorImg(String operatorImg) {
        this.operatorImg = operatorImg;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOriginatorId(Long originatorId) {
        this.originatorId = originatorId;
    }

    public void setOriginatorShowTip(Boolean originatorShowTip) {
        this.originatorShowTip = originatorShowTip;
    }

    public void setPassContent(String passContent) {
        this.passContent = passContent;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    /**
     * Passing null does not clear the reported status: getStatus will report pending again.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubstituteType(Integer substituteType) {
        this.substituteType = substituteType;
    }

    public void setSubstituteTypeDesc(String substituteTypeDesc) {
        this.substituteTypeDesc = substituteTypeDesc;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * Likewise, null here makes getType report CARD again.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
