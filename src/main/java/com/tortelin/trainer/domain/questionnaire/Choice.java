/*
 * Represents one option of a choice question, which may carry nested follow-up Questions. Choice
 * and Question parcel each other recursively through their CREATOR objects, forming a tree.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Choice implements Parcelable {

    private String choice;
    private List<Question> childList;

    public Choice(String choice) {
        this.choice = choice;
    }

    /**
     * Creates and stores an empty list on first access, so callers can add children without a null
     * check. Later calls return that same list instance.
     */
    public List<Question> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    public String getChoice() {
        return choice;
    }

    public void setChildList(List<Question> childList) {
        this.childList = childList;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.choice);
        // writeTypedList writes a null list as a marker. createTypedArrayList then returns null
        // for it, so a list that was never touched comes back null until getChildList replaces it.
        dest.writeTypedList(this.childList);
    }

    public Choice() {
    }

    protected Choice(Parcel in) {
        this.choice = in.readString();
        // Passes Question.CREATOR so that each nested question, including its own choices, is
        // rebuilt recursively.
        this.childList = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Creator<Choice> CREATOR = new Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel source) {
            return new Choice(source);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };
}
