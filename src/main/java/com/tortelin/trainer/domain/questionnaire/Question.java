/*
 * Models one questionnaire question: its type, its plain string choices, choices with nested child
 * questions, blank-filling fields, a hint, and an attached answer. Several getters create an empty
 * list or an answer object on first access and store it, so repeated calls share a single
 * instance. Question, Choice and QuestionAndAnswer parcel into one another, which forms a tree.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable {
    private Long id;
    private String question;
    private Integer questionType;
    /**
     * Both lists start empty, but a setter or a Parcel read can make them null. getChoices returns
     * the field unchanged, while getChoicesV2 replaces a null with an empty list.
     */
    private List<String> choices = new ArrayList<>();
    private List<Choice> choicesV2 = new ArrayList<>(); // 带子项的选项
    /**
     * Package-private with no initializer. getChildListV2 fills it with an empty list when it is
     * null.
     */
    List<Question> childListV2;
    private List<BlankFilling> blankFillings;
    /**
     * Starts as false. Because it is boxed and written with writeValue, a null set through the
     * setter survives a parcel round trip.
     */
    private Boolean isOptionWithChild = false; // 选项带子项
    private Boolean showOtherChoice;//是否显示其他选项
    private QuestionHint questionHintV2; // 题目提示
    private Integer mountOption;//选项尺寸
    private Boolean required;   // 是否为必答，为空时视为false
    private QuestionAndAnswer questionAndAnswer; // 一个问题一个答案

    public List<BlankFilling> getBlankFillings() {
        if(blankFillings == null){
            blankFillings = new ArrayList<>();
        }
        return blankFillings;
    }

    public List<Question> getChildListV2() {
        if(childListV2 == null){
            childListV2 = new ArrayList<>();
        }
        return childListV2;
    }

    public List<String> getChoices() {
        return choices;
    }

    public List<Choice> getChoicesV2() {
        if(choicesV2 == null){
            choicesV2 = new ArrayList<>();
        }
        return choicesV2;
    }

    public Long getId() {
        return id;
    }

    public Integer getMountOption() {
        return mountOption;
    }

    public Boolean getOptionWithChild() {
        return isOptionWithChild;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * On the first call this builds an answer that copies the current id, question text and type,
     * then stores it. The copy happens only once, so for example setId(5) after that call leaves
     * the answer's id at its earlier value.
     */
    public QuestionAndAnswer getQuestionAndAnswer() {
        if(questionAndAnswer == null){
            questionAndAnswer = new QuestionAndAnswer();
            questionAndAnswer.setId(getId());
            questionAndAnswer.setQuestion(getQuestion());
            questionAndAnswer.setQuestionType(getQuestionType());
        }
        return questionAndAnswer;
    }

    public QuestionHint getQuestionHintV2() {
        return questionHintV2;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public Boolean getRequired() {
        return required == null ? false : required;
    }

    public Boolean getShowOtherChoice() {
        return showOtherChoice;
    }

    public void setBlankFillings(List<BlankFilling> blankFillings) {
        this.blankFillings = blankFillings;
    }

    public void setChildListV2(List<Question> childListV2) {
        this.childListV2 = childListV2;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setChoicesV2(List<Choice> choicesV2) {
        this.choicesV2 = choicesV2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMountOption(Integer mountOption) {
        this.mountOption = mountOption;
    }

    public void setOptionWithChild(Boolean optionWithChild) {
        isOptionWithChild = optionWithChild;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionAndAnswer(QuestionAndAnswer questionAndAnswer) {
        this.questionAndAnswer = questionAndAnswer;
    }

    public void setQuestionHintV2(QuestionHint questionHintV2) {
        this.questionHintV2 = questionHintV2;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setShowOtherChoice(Boolean showOtherChoice) {
        this.showOtherChoice = showOtherChoice;
    }

    /**
     * The int type is boxed into questionType, and the choices list is stored by reference rather
     * than copied.
     */
    public Question(String question, int type, List<String> choices) {
        this.question = question;
        this.questionType = type;
        this.choices = choices;
    }

    /**
     * Supplies the answer up front, so getQuestionAndAnswer returns it instead of building a new
     * one.
     */
    public Question(String question, int type, List<String> choices, QuestionAndAnswer questionAndAnswer) {
        this.question = question;
        this.questionType = type;
        this.choices = choices;
        this.questionAndAnswer = questionAndAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue so that nulls round-trip. This matters for getRequired,
        // which treats a null as false.
        dest.writeValue(this.id);
        dest.writeString(this.question);
        dest.writeValue(this.questionType);
        dest.writeStringList(this.choices);
        dest.writeTypedList(this.choicesV2);
        // blankFillings and childListV2 may be null here. writeTypedList encodes that, and
        // createTypedArrayList gives null back, leaving the lazy getters to create the empty list.
        dest.writeTypedList(this.blankFillings);
        dest.writeValue(this.isOptionWithChild);
        dest.writeValue(this.showOtherChoice);
        dest.writeParcelable(this.questionHintV2, flags);
        // required is written before mountOption, and the constructor reads them in that same
        // order. If two boxed values were swapped, their casts would fail or mix the values.
        dest.writeValue(this.required);
        dest.writeValue(this.mountOption);
        dest.writeTypedList(this.childListV2);
        dest.writeParcelable(this.questionAndAnswer, flags);
    }

    public Question() {
    }

    /**
     * Mirrors writeToParcel field by field. Every readValue result is cast to the boxed type
     * written at that position.
     */
    protected Question(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.question = in.readString();
        this.questionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.choices = in.createStringArrayList();
        this.choicesV2 = in.createTypedArrayList(Choice.CREATOR);
        this.blankFillings = in.createTypedArrayList(BlankFilling.CREATOR);
        this.isOptionWithChild = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showOtherChoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.questionHintV2 = in.readParcelable(QuestionHint.class.getClassLoader());
        this.required = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mountOption = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds nested child questions recursively through Question.CREATOR, which is also used
        // indirectly through Choice.
        this.childListV2 = in.createTypedArrayList(Question.CREATOR);
        this.questionAndAnswer = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
