/*
 * Read-only row for one pending membership card. The ids, the card type and the creation time are
 * boxed, so each may be null and must be checked before unboxing.
 */
package com.tortelin.trainer.domain.preCard;

/**
 * 待处理（预办）的会籍卡
 */
public class PreCardMember {
    private Long memberId; // 会员id
    private String memberName; // 会员姓名
    private String photo; // 会员头像
    private Long contractId; // 合同id
    private String cardName; // 卡名称
    private Integer cardType; // 卡类型，见 MembershipCardType
    private Long createTime; // 创建时间（时间戳）

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
