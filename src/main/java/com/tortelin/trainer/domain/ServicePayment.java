/*
 * Holds one service-fee entry and carries it between components as a Parcelable: id, service name,
 * a Double price, and start and end dates kept both as Integers and as display strings that
 * nothing here keeps in step. Every field is a nullable object type, written in a fixed order with
 * writeValue or writeString and read back in that order by the Parcel constructor.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

//服务费
public class ServicePayment implements Parcelable {
    private Long id;
    private String serviceName;
    private Double price;
    /**
     * Stored apart from startDateStr, and nothing converts between the two.
     */
    private Integer startDate;
    private Integer endDate;
    private String startDateStr;//开始
    private String endDateStr;//结束


    /**
     * Leaves every field null until its setter is called.
     */
    public ServicePayment(){}

    public Integer getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public Long getId() {
        return id;
    }

    public Double getPrice() {
        return price;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStartDate() {
        return startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each boxed number, so a null id, price or date comes
        // back as null rather than zero.
        dest.writeValue(this.id);
        dest.writeString(this.serviceName);
        dest.writeValue(this.price);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeString(this.startDateStr);
        dest.writeString(this.endDateStr);
    }

    /**
     * Reads in the same order as writeToParcel. A new field must be written and read at the same
     * position in both places.
     */
    protected ServicePayment(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceName = in.readString();
        // The cast only works if writeToParcel wrote a Double at this position.
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.startDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDateStr = in.readString();
        this.endDateStr = in.readString();
    }

    /**
     * Android rebuilds ServicePayment from a Parcel by looking up this field by the name CREATOR;
     * newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<ServicePayment> CREATOR = new Creator<ServicePayment>() {
        @Override
        public ServicePayment createFromParcel(Parcel source) {
            return new ServicePayment(source);
        }

        @Override
        public ServicePayment[] newArray(int size) {
            return new ServicePayment[size];
        }
    };
}
