/*
 * Plain holder for four boxed values describing an order item: a biz id, a card type code, an
 * object id and an object instance id. Each value is null until its setter is called, and nothing
 * here checks the values or how they relate.
 */
package com.tortelin.trainer.domain.discountPackage;

public class DiscountPackageOrderInstance {
    private Long bizId;
    private Integer cardType;
    private Long objectId;
    private Long objectInstanceId;

    public Long getBizId() {
        return bizId;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getObjectId() {
        return objectId;
    }

    public Long getObjectInstanceId() {
        return objectInstanceId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setObjectInstanceId(Long objectInstanceId) {
        this.objectInstanceId = objectInstanceId;
    }
}
