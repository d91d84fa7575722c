/*
 * Groups a list of seats with a list of membership cards; each setter stores the given list
 * reference and each getter returns it unchanged, so null stays null.
 */
package com.tortelin.trainer.domain.groupCourse;

import java.util.List;

public class SeatsAndCards {
    List<MembershipCardLight> cards;

    public List<MembershipCardLight> getCards() {
        return cards;
    }

    public List<GroupCourseSeat> getSeats() {
        return seats;
    }

    public void setCards(List<MembershipCardLight> cards) {
        this.cards = cards;
    }

    public void setSeats(List<GroupCourseSeat> seats) {
        this.seats = seats;
    }

    List<GroupCourseSeat> seats;
}
