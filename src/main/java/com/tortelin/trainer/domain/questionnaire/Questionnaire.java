/*
 * Plain holder for a questionnaire in two sections: a basic one with a title, content text and
 * questions, and a risk one with a title and questions. It has no parcelling and no defaults.
 */
package com.tortelin.trainer.domain.questionnaire;

import java.util.List;

public class Questionnaire {
    String   basicContent;
    List<Question> basicQuestions;
    String   basicTitle;
    List<Question> riskQuestions;
    String   riskTitle;

    public String getBasicContent() {
        return basicContent;
    }

    /**
     * Unlike the lazy list getters in QuestionHint and SubmitQuestionnaire, this returns null when
     * no list was set, so callers must check before iterating.
     */
    public List<Question> getBasicQuestions() {
        return basicQuestions;
    }

    public String getBasicTitle() {
        return basicTitle;
    }

    public List<Question> getRiskQuestions() {
        return riskQuestions;
    }

    public String getRiskTitle() {
        return riskTitle;
    }

    public void setBasicContent(String basicContent) {
        this.basicContent = basicContent;
    }

    public void setBasicQuestions(List<Question> basicQuestions) {
        this.basicQuestions = basicQuestions;
    }

    public void setBasicTitle(String basicTitle) {
        this.basicTitle = basicTitle;
    }

    public void setRiskQuestions(List<Question> riskQuestions) {
        this.riskQuestions = riskQuestions;
    }

    public void setRiskTitle(String riskTitle) {
        this.riskTitle = riskTitle;
    }
}
