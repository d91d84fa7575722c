/*
 * Carries a member's phone number to whoever places the call; no format check happens here.
 */
package com.tortelin.trainer.event;

/**
 * 拨打会员电话
 */
public class CallPhoneEvent {
    private String phone; // 电话号码

    public CallPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
