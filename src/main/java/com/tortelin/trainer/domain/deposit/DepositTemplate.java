/*
 * Holds a deposit template (id, center and operator ids, name, type, price and number of effective
 * days) and passes it between Android components through a Parcel. writeToParcel, readFromParcel
 * and the Parcel constructor handle the seven fields in one fixed order and must be changed
 * together. getType is the only accessor that alters its value.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositTemplate implements Parcelable {
    private Long id;
    private Long centerId;
    private String name;
    /**
     * type may be null in the field and in the parcel. Only getType substitutes 1 for null, so
     * code reading the raw field, or the parcel, still sees null.
     */
    private Integer type;
    private Double price;
    private Integer effectiveDays;
    private Long operId;

    public Long getCenterId() {
        return centerId;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getOperId() {
        return operId;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns 1 when no type is set; any non-null value, including 0, passes through unchanged.
     */
    public Integer getType() {
        return type==null?1:type;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperId(Long operId) {
        this.operId = operId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the writeToParcel order and matches the Parcel constructor line for
     * line.
     */
    public void readFromParcel(Parcel in) {
        
        this.id =  (Long) in.readValue(Long.class.getClassLoader());
        this.centerId =  (Long) in.readValue(Long.class.getClassLoader());
        this.name =  in.readString();
        this.type =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.price =  (Double) in.readValue(Double.class.getClassLoader());
        this.effectiveDays =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.operId =  (Long) in.readValue(Long.class.getClassLoader());

    }


    /**
     * CREATOR delegates to the protected Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<DepositTemplate> CREATOR = new Creator<DepositTemplate>() {
        @Override
        public DepositTemplate createFromParcel(Parcel source) {
            return new DepositTemplate(source);
        }

        @Override
        public DepositTemplate[] newArray(int size) {
            return new DepositTemplate[size];
        }
    };

    public DepositTemplate() {
    }


    /**
     * Every non-String field uses writeValue, so null ids, type, price and days round-trip as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.centerId);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.price);
        dest.writeValue(this.effectiveDays);
        dest.writeValue(this.operId);

    }

  protected DepositTemplate(Parcel in) { 
        this.id =  (Long) in.readValue(Long.class.getClassLoader());
        this.centerId =  (Long) in.readValue(Long.class.getClassLoader());
        this.name =  in.readString();
        this.type =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.price =  (Double) in.readValue(Double.class.getClassLoader());
        this.effectiveDays =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.operId =  (Long) in.readValue(Long.class.getClassLoader());

    }


}
