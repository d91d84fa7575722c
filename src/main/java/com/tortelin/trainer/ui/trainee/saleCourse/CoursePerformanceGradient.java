/*
 * Holds one gradient row for a course: an id, center and course ids, integer start and end values,
 * two prices and a type, exposed through getters and setters. Implementing Parcelable lets the
 * object be written to a Parcel and rebuilt from one. The getters for start, end, price and price2
 * turn a missing value into zero, while the others return whatever is stored, including null.
 * Parcel writing and reading go field by field in one fixed order.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提成规则数据
 */
public class CoursePerformanceGradient implements Parcelable {
    private Long id;
    private Long centerId;
    private Long courseId;
    private Integer start;
    private Integer end;
    private Double price;
    private Double price2;
    private Integer type;

    public Long getCenterId() {
        return centerId;
    }

    public Long getCourseId() {
        return courseId;
    }

    /**
     * Null reads as 0, so a caller cannot tell an unset end from an explicit 0.
     */
    public Integer getEnd() {
        return end == null ? 0 : end;
    }

    public Long getId() {
        return id;
    }

    /**
     * The int 0 is widened to double and boxed, so a null price returns 0.0 instead of throwing.
     * price is unboxed only when it is non-null.
     */
    public Double getPrice() {
        return price == null ? 0 : price;
    }

    public Double getPrice2() {
        return price2 == null ? 0 : price2;
    }

    public Integer getStart() {
        return start == null ? 0 : start;
    }

    /**
     * Unlike start, end and the prices, type has no default and can return null, so unboxing the
     * result to int can throw.
     */
    public Integer getType() {
        return type;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPrice2(Double price2) {
        this.price2 = price2;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets a null in any of these boxed fields
        // be written and restored as null.
        dest.writeValue(this.id);
        dest.writeValue(this.centerId);
        dest.writeValue(this.courseId);
        dest.writeValue(this.start);
        dest.writeValue(this.end);
        dest.writeValue(this.price);
        dest.writeValue(this.price2);
        dest.writeValue(this.type);
    }

    public CoursePerformanceGradient() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would put values
     * into the wrong fields or make the casts fail.
     */
    protected CoursePerformanceGradient(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Integer) in.readValue(Integer.class.getClassLoader());
        this.end = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.price2 = (Double) in.readValue(Double.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CoursePerformanceGradient> CREATOR = new Parcelable.Creator<CoursePerformanceGradient>() {
        @Override
        public CoursePerformanceGradient createFromParcel(Parcel source) {
            return new CoursePerformanceGradient(source);
        }

        @Override
        public CoursePerformanceGradient[] newArray(int size) {
            return new CoursePerformanceGradient[size];
        }
    };
}
