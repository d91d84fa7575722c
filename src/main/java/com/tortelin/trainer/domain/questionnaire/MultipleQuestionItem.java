/*
 * Wraps one row of a questionnaire list for a multi-type list adapter through MultiItemEntity:
 * itemType selects the row layout, and the constructors set only the payload that belongs to that
 * type. The hint, url and QuestionAndAnswer constructors map to QUESTION_HINT, IMAGE and
 * TRUE_FALSE_INPUT. A Question takes its own questionType, while the int constructors take the
 * type as given. Payload fields that are not set stay null and are parceled as null.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.QuestionType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:
 * 问卷列表中的多类型条目
 *
 */

public class MultipleQuestionItem implements MultiItemEntity, Parcelable {

    /**
     * This is the view type the adapter reads through getItemType.
     */
    private int itemType;

    public MultipleQuestionItem(String section, int type){
        this.section = section;
        this.itemType = type;
    }

    public MultipleQuestionItem(int type){
        this.itemType = type;
    }

    public MultipleQuestionItem(QuestionHint questionHint){
        this.itemType = QuestionType.QUESTION_HINT.getValue();
        this.questionHint = questionHint;
    }

    public MultipleQuestionItem(Question question){
        // getQuestionType returns an Integer, so auto-unboxing throws NullPointerException for a
        // question that has no type.
        this.itemType = question.getQuestionType();
        this.question = question;
    }

    /**
     * A constructor with a single String argument always builds an IMAGE row. A greeting section
     * needs the (String, int) constructor with an explicit type.
     */
    public MultipleQuestionItem(final String url) {
        this.itemType = QuestionType.IMAGE.getValue();
        this.url = url;
    }

    public MultipleQuestionItem(QuestionAndAnswer questionAndAnswer) {
        itemType = QuestionType.TRUE_FALSE_INPUT.getValue();
        this.questionAndAnswer = questionAndAnswer;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
    // 题目的布局 ---------------------------------------//
    ///问候语
    private String section;

    ///问题
    private Question question;

    ///图片
    private String url;

    ///是否问题
    private QuestionAndAnswer questionAndAnswer;

    ///题目提示
    private QuestionHint questionHint;



    public String getSection() {
        return section;
    }

    public Question getQuestion() {
        return question;
    }

    public String getUrl() {
        return url;
    }

    public QuestionAndAnswer getQuestionAndAnswer() {
        return questionAndAnswer;
    }

    public QuestionHint getQuestionHint() {
        return questionHint;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuestionAndAnswer(QuestionAndAnswer questionAndAnswer) {
        this.questionAndAnswer = questionAndAnswer;
    }

    public void setQuestionHint(QuestionHint questionHint) {
        this.questionHint = questionHint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written first. The payloads follow in the same order that the Parcel
        // constructor reads them.
        dest.writeInt(this.itemType);
        // writeParcelable records the class name, or a null marker for an unset payload, so the
        // matching readParcelable can restore either one.
        dest.writeParcelable(this.question, flags);
        dest.writeString(this.url);
        dest.writeParcelable(this.questionAndAnswer, flags);
        dest.writeString(this.section);
        dest.writeParcelable(this.questionHint, flags);
    }

    /**
     * Reads in the order writeToParcel wrote. Each readParcelable uses the payload class's loader
     * to find its CREATOR.
     */
    protected MultipleQuestionItem(Parcel in) {
        this.itemType = in.readInt();
        this.question = in.readParcelable(Question.class.getClassLoader());
        this.url = in.readString();
        this.questionAndAnswer = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
        this.section = in.readString();
        this.questionHint = in.readParcelable(QuestionHint.class.getClassLoader());
    }

    public static final Creator<MultipleQuestionItem> CREATOR = new Creator<MultipleQuestionItem>() {
        @Override
        public MultipleQuestionItem createFromParcel(Parcel source) {
            return new MultipleQuestionItem(source);
        }

        @Override
        public MultipleQuestionItem[] newArray(int size) {
            return new MultipleQuestionItem[size];
        }
    };
}
