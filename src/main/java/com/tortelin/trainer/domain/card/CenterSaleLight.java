/*
 * Plain data holder for a salesperson's id, name, phone, photo location and invite status, with
 * one getter and setter per field and no logic or checks, so every getter can return null.
 */
package com.tortelin.trainer.domain.card;

/**
* 销售人员的详细信息
 */

public class CenterSaleLight {
    /**
     * 邀请状态
     */
    private Integer inviteStatus;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 图片地址
     */
    private String photo;

    /**
     * id
     */
    private Long saleId;

    /**
     * 销售人员名称
     */
    private String saleName;

    /**
     * Returned as the boxed value the setter stored; no status codes are defined here.
     */
    public Integer getInviteStatus() {
        return inviteStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getSaleId() {
        return saleId;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSaleId(Long saleId) {
        this.saleId = saleId;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }
}
