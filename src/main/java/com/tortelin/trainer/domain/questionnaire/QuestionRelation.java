/*
 * Read-only questionnaire configured for a venue, exposing only its id and title.
 */
package com.tortelin.trainer.domain.questionnaire;

/**
 * 场馆配置的问卷
 */
public class QuestionRelation {
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
