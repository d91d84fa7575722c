package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题的答案及其子问题的答案
 */
public class Answer implements Parcelable {
    private List<String> answers;
    private List<QuestionAndAnswer> childAnswers; // 子问题的答案

    public Answer() {
    }

    /**
     * A missing list becomes an empty list stored in the field, so callers never get null.
     */
    public List<String> getAnswers() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    /**
     * A missing list becomes an empty list stored in the field, so callers never get null.
     */
    public List<QuestionAndAnswer> getChildAnswers() {
        if (childAnswers == null) {
            childAnswers = new ArrayList<>();
        }
        return childAnswers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.answers);
        dest.writeTypedList(this.childAnswers);
    }

    protected Answer(Parcel in) {
        this.answers = in.createStringArrayList();
        this.childAnswers = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
