/*
 * Pairs a list of membership cards with one card picked from it, the position of that pick and a
 * selected flag.
 */
package com.tortelin.trainer.domain.groupCourse;

import java.util.List;

public class LightTraineeWithCard {
    List<MembershipCardLight> cards;
    MembershipCardLight selectCard;
    /**
     * selectPos and selectCard have separate setters, so nothing here ties the position to the
     * card's index in cards; callers keep them in step themselves.
     */
    int selectPos;
    boolean isSelected;

    public List<MembershipCardLight> getCards() {
        return cards;
    }

    public MembershipCardLight getSelectCard() {
        return selectCard;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCards(List<MembershipCardLight> cards) {
        this.cards = cards;
    }

    public void setSelectCard(MembershipCardLight selectCard) {
        this.selectCard = selectCard;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
