/*
 * Bundles the seat numbers, reserved count, card contract id, card type and remark for one seat
 * reservation. All of them are supplied together by the constructor and can be changed afterwards
 * by setters.
 */
package com.tortelin.trainer.domain.groupCourse;

import java.util.List;

public class ReserveSeat {
    /**
     * Seats are held as a list of Integer, whereas CourseReservationInfo keeps its seat numbers as
     * a single String.
     */
    private List<Integer> seatNums;
    private Integer reservedNum;
    private Long cardContractId;
    private Integer cardType;
    private String remark;

    /**
     * There is no no-argument constructor, so creating one takes all five values, any of which may
     * be null. The seatNums list reference is stored as given, not copied, so later changes to the
     * caller's list show through getSeatNums. No check ties reservedNum to the list's size.
     */
    public ReserveSeat(List<Integer> seatNums, Integer reservedNum, Long cardContractId, Integer cardType, String remark) {
        this.seatNums = seatNums;
        this.reservedNum = reservedNum;
        this.cardContractId = cardContractId;
        this.cardType = cardType;
        this.remark = remark;
    }

    public Long getCardContractId() {
        return cardContractId;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getReservedNum() {
        return reservedNum;
    }

    public List<Integer> getSeatNums() {
        return seatNums;
    }

    public void setCardContractId(Long cardContractId) {
        this.cardContractId = cardContractId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setSeatNums(List<Integer> seatNums) {
        this.seatNums = seatNums;
    }
}
