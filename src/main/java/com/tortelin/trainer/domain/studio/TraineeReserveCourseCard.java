/*
 * Builds a per-trainee reservation record from a trainee and the card they selected, pricing one
 * booking by card type, and passes it between Android components as a Parcelable. fromDomain
 * copies the identity fields and the card's contract id, picks the cost amount, and fixes the
 * reserve count at one. writeToParcel and the Parcel constructor must list the fields in the same
 * order, since the Parcel carries no field names.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.MembershipCardType;

public class TraineeReserveCourseCard implements Parcelable {

    public static final Creator<TraineeReserveCourseCard> CREATOR = new Creator<TraineeReserveCourseCard>() {
        @Override
        public TraineeReserveCourseCard createFromParcel(Parcel in) {
            return new TraineeReserveCourseCard(in);
        }

        @Override
        public TraineeReserveCourseCard[] newArray(int size) {
            return new TraineeReserveCourseCard[size];
        }
    };

    private Long traineeId;
    private Integer reserveNum;
    private Double costAmount;
    private Long contractId;



    private String traineeName;
    private String traineePhoto;


    /**
     * Requires a trainee whose getSelectedCard() is non-null, because it is dereferenced for the
     * contract id and for every type test.
     */
    public static TraineeReserveCourseCard fromDomain(CenterTraineeLight trainee){
        TraineeReserveCourseCard result = new TraineeReserveCourseCard();

        result.setTraineeId(trainee.getTraineeId());
        result.setTraineeName(trainee.getTraineeName());
        result.setTraineePhoto(trainee.getTraineePhoto());
        result.setContractId(trainee.getSelectedCard().getContractId());


        // Type 0 and both period card types cost 0.0 per booking. A card type that matches none of
        // the three branches leaves costAmount null.
        if (trainee.getSelectedCard().getCardType() == 0 || trainee.getSelectedCard().getCardType() == MembershipCardType.PeriodCard.value() || trainee.getSelectedCard().getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
            result.setCostAmount(0.0);
        } else if (trainee.getSelectedCard().getCardType() == MembershipCardType.FrequencyCard.value() || trainee.getSelectedCard().getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
            //计次卡扣钱，计次卡课程费用默认为1
            if (trainee.getSelectedCard().getCourseFee()!=null &&trainee.getSelectedCard().getCourseFee() > 1) {
                // A fee above 1 is used as is, so 2.5 stays 2.5. A null fee, or one of 1 or below
                // such as 0.5, falls to the else branch and becomes 1.00.
                result.setCostAmount(trainee.getSelectedCard().getCourseFee());
            } else {
                result.setCostAmount(1.00);
            }
        } else if (trainee.getSelectedCard().getCardType() == MembershipCardType.ValueCard.value() || trainee.getSelectedCard().getCardType() == MembershipCardType.TrainingValueCard.value()) {
            //储值卡扣钱
            result.setCostAmount(trainee.getSelectedCard().getCourseFee());
        }

        // fromDomain always sets the count to 1 regardless of card type, so each record stands for
        // a single booking.
        result.setReserveNum(1);
        return  result;

    }

    public TraineeReserveCourseCard() {
    }

    public Long getContractId() {
        return contractId;
    }

    public Double getCostAmount() {
        return costAmount;
    }

    public Integer getReserveNum() {
        return reserveNum;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCostAmount(Double costAmount) {
        this.costAmount = costAmount;
    }

    public void setReserveNum(Integer reserveNum) {
        this.reserveNum = reserveNum;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null boxed fields as null on the reading side. The order here must
        // match the Parcel constructor exactly.
        dest.writeValue(this.traineeId);
        dest.writeValue(this.reserveNum);
        dest.writeValue(this.costAmount);
        dest.writeValue(this.contractId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
    }

    /**
     * Reads back in the order writeToParcel wrote. Reordering either side shifts every later field
     * and can make the casts fail.
     */
    protected TraineeReserveCourseCard(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.reserveNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.costAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
    }
}
