/*
 * Holds one trainee's consumption figures, a count and an amount, alongside the trainee's id, name
 * and photo, and passes them between Android components as a Parcelable. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads the fields in the same order
 * writeToParcel writes them.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineeStudioCourseConsume implements Parcelable {

    public static final Creator<TraineeStudioCourseConsume> CREATOR = new Creator<TraineeStudioCourseConsume>() {
        @Override
        public TraineeStudioCourseConsume createFromParcel(Parcel in) {
            return new TraineeStudioCourseConsume(in);
        }

        @Override
        public TraineeStudioCourseConsume[] newArray(int size) {
            return new TraineeStudioCourseConsume[size];
        }
    };

    private Long traineeId;
    private String traineeName;
    private String photo;
    private Integer count;
    private Double amount;

    public TraineeStudioCourseConsume() {
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so null survives the round trip; strings use
        // writeString, which also carries null.
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.photo);
        dest.writeValue(this.count);
        dest.writeValue(this.amount);
    }

    /**
     * Must read in exactly the order written: id, name, photo, count, amount. Adding a field means
     * adding it at the same position on both sides, or every later value is read into the wrong
     * field.
     */
    protected TraineeStudioCourseConsume(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.photo = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
    }
}
