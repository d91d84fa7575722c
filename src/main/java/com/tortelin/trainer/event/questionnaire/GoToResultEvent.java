/*
 * Holds one SubmitQuestionnaire object; the constructor stores the reference, the getter hands
 * back that same object, and the setter replaces it, with no copy or null check.
 */
package com.tortelin.trainer.event.questionnaire;

import com.tortelin.trainer.domain.questionnaire.SubmitQuestionnaire;

/**
 * 跳转结果
 *
 */

public class GoToResultEvent {
    SubmitQuestionnaire submitQuestionnaire;

    public GoToResultEvent(SubmitQuestionnaire submitQuestionnaire) {
        this.submitQuestionnaire = submitQuestionnaire;
    }

    public SubmitQuestionnaire getSubmitQuestionnaire() {
        return submitQuestionnaire;
    }

    public void setSubmitQuestionnaire(SubmitQuestionnaire submitQuestionnaire) {
        this.submitQuestionnaire = submitQuestionnaire;
    }
}
