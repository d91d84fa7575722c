/*
 * Holds one trainee's name, photo, phone and id together with that trainee's membership card
 * contracts, a default contract id and a selection flag, as a plain bean with no logic.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import com.tortelin.trainer.domain.studio.MembershipCardContractLight;

import java.util.List;

public class TraineeDetailWithCards {
    private String traineeName;
    private String photo;
    private String phone;
    private Long traineeId;
    /**
     * Kept apart from cards; nothing here checks that this id matches any entry in the cards list.
     */
    private Long defaultContractId;

    private List<MembershipCardContractLight> cards;

    /**
     * Has no access modifier, so code in this package can change it directly as well as through
     * setSelected.
     */
    boolean isSelected;

    public List<MembershipCardContractLight> getCards() {
        return cards;
    }

    public Long getDefaultContractId() {
        return defaultContractId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getCards.
     */
    public void setCards(List<MembershipCardContractLight> cards) {
        this.cards = cards;
    }

    public void setDefaultContractId(Long defaultContractId) {
        this.defaultContractId = defaultContractId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }
}
