/*
 * Describes one member's row for a course card: card, contract, course and consultant details,
 * several name fields, a phone, the available and used counts, and whether the member is active in
 * the center. Only the two counts have getter defaults; every other wrapper or string field reads
 * back exactly as it was set.
 */
package com.tortelin.trainer.domain.course;

public class CourseTraineeMember {

    private Integer available;

    private Long cardId;

    private String cardName;

    private String consultantName;

    /**
     * Like the other ids, this is a boxed Long that stays null until set.
     */
    private Long contractId;

    private Long courseId;

    private String courseName;

    /**
     * displayName, memberName and wechatName are stored separately, and nothing here derives one
     * from another.
     */
    private String displayName;

    private Long memberId;

    private String memberName;

    private String memberPhone;

    private Integer used;

    private String wechatName;

    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the wrapper fields;
     * its getter uses the is naming.
     */
    private boolean activeInCenter;

    public Integer getAvailable() {
        // A null count reads as 0, so callers can do arithmetic without unboxing a null; for
        // example, available null and used 3 read back as 0 and 3.
        return available == null ? 0 : available;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public Integer getUsed() {
        // Same null-to-0 fallback as getAvailable; the field itself keeps the null.
        return used == null ? 0 : used;
    }

    public String getWechatName() {
        return wechatName;
    }

    public boolean isActiveInCenter() {
        return activeInCenter;
    }

    public void setActiveInCenter(boolean activeInCenter) {
        this.activeInCenter = activeInCenter;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }
}
