/*
 * Announces that the member holding the given reservation id has signed in successfully.
 */
package com.tortelin.trainer.event;

/**
 * 会员签到成功
 */
public class ReservationSignSuccessEvent {
    private long reservationId; // 签到的预约id

    public ReservationSignSuccessEvent(long reservationId) {
        this.reservationId = reservationId;
    }
}
