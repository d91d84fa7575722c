/*
 * Holds a hint text with its list of HintMark entries so it can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must use the same field order: hint first, then
 * marks.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionHint implements Parcelable {
    private String hint;
    private List<HintMark> marks;

    public String getHint() {
        return hint;
    }

    /**
     * Creates an empty list only when none is set and keeps it, so later calls return the same
     * list and marks added through it stay on this hint.
     */
    public List<HintMark> getMarks() {
        if (marks == null) {
            marks = new ArrayList<>();
        }
        return marks;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMarks(List<HintMark> marks) {
        this.marks = marks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hint);
        dest.writeTypedList(this.marks);
    }

    public QuestionHint() {
    }

    protected QuestionHint(Parcel in) {
        this.hint = in.readString();
        // A null marks list written by writeTypedList comes back as null here, and getMarks then
        // replaces it with an empty list.
        this.marks = in.createTypedArrayList(HintMark.CREATOR);
    }

    public static final Creator<QuestionHint> CREATOR = new Creator<QuestionHint>() {
        @Override
        public QuestionHint createFromParcel(Parcel source) {
            return new QuestionHint(source);
        }

        @Override
        public QuestionHint[] newArray(int size) {
            return new QuestionHint[size];
        }
    };
}
