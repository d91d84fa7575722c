/*
 * Stores one question together with its answer. The answers live in an Answer object, with a
 * deprecated plain list kept alongside it, plus free-text content and child answers for nested
 * questions. The getters create the Answer object and the child list when they are missing, and
 * they turn a null or empty question or content into "". Parceling writes every field, including
 * both answer stores, in one fixed order.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个问题一个答案，如是否类型
 */

public class QuestionAndAnswer implements Parcelable {

    private Long id;
    private String question;
    @Deprecated
    private List<String> answers;
    private Answer answersV2;
    private String content;
    private Integer questionType;
    private List<QuestionAndAnswer> childAnswers;

    /**
     * Reads the answers from the Answer object, creating that object if it is absent, and never
     * from the deprecated list.
     */
    public List<String> getAnswers() {
        return getAnswersV2().getAnswers();
    }

    /**
     * Prefers the deprecated list when it has entries and otherwise falls back to getAnswers. For
     * example, answers set to [] or null leads to the Answer object's list.
     */
    public List<String> getAnswers2() {
        if(answers == null || answers.size() <=0){
            return getAnswers();
        }
        return answers;
    }

    public Answer getAnswersV2() {
        if(answersV2 == null){
            // Stored after creation, so later setAnswers calls go into this same object.
            answersV2 = new Answer();
        }
        return answersV2;
    }

    public List<QuestionAndAnswer> getChildAnswers() {
        if(childAnswers == null){
            childAnswers = new ArrayList<>();
        }
        return childAnswers;
    }

    public String getContent() {
        // TextUtils.isEmpty treats null and "" alike, so this getter never returns null.
        return TextUtils.isEmpty(content) ? "" : content ;
    }

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return TextUtils.isEmpty(question) ? "" : question;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    /**
     * Writes only into the Answer object, whereas setAnswers2 writes only the deprecated list. The
     * two stores can therefore hold different lists.
     */
    public void setAnswers(List<String> answers) {
        getAnswersV2().setAnswers(answers);
    }

    public void setAnswers2(List<String> answers2) {
        this.answers = answers2;
    }

    public void setAnswersV2(Answer answersV2) {
        this.answersV2 = answersV2;
    }

    public void setChildAnswers(List<QuestionAndAnswer> childAnswers) {
        this.childAnswers = childAnswers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    /**
     * Stores the same list reference in both the deprecated field and the Answer object, so
     * getAnswers2 and getAnswers see the same entries.
     */
    public QuestionAndAnswer(String question, List<String> answers) {
        this.question = question;
        this.answers = answers;
        this.getAnswersV2().setAnswers(answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.question);
        // The deprecated list and answersV2 are both written, so each of the two stores survives a
        // round trip on its own.
        dest.writeStringList(this.answers);
        dest.writeString(this.content);
        dest.writeValue(this.questionType);
        dest.writeParcelable(this.answersV2, flags);
        dest.writeTypedList(this.childAnswers);
    }

    public QuestionAndAnswer() {
    }

    /**
     * Reads in the same order as writeToParcel. answersV2 is restored through Answer's class
     * loader, and its null marker gives back null.
     */
    protected QuestionAndAnswer(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.question = in.readString();
        this.answers = in.createStringArrayList();
        this.content = in.readString();
        this.questionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.answersV2 = in.readParcelable(Answer.class.getClassLoader());
        // Child answers are rebuilt recursively through this class's own CREATOR.
        this.childAnswers = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
    }

    public static final Creator<QuestionAndAnswer> CREATOR = new Creator<QuestionAndAnswer>() {
        @Override
        public QuestionAndAnswer createFromParcel(Parcel source) {
            return new QuestionAndAnswer(source);
        }

        @Override
        public QuestionAndAnswer[] newArray(int size) {
            return new QuestionAndAnswer[size];
        }
    };
}
