package com.tortelin.trainer.event.questionnaire;

/**
 * 刷新问卷列表
 *
 */

public class RefreshQuestionnaireListEvent {
}
