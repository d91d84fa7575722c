/*
 * Carries the seat number chosen for a group class booking.
 */
package com.tortelin.trainer.event;

/**
 * 团课选座
 */
public class SeatSelectEvent {
    private int seat; // 座位号，从1开始

    public SeatSelectEvent(int seat) {
        this.seat = seat;
    }

    public int getSeat() {
        return seat;
    }
}
