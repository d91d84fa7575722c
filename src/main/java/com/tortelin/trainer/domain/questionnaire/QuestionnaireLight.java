/*
 * Read-only summary of a questionnaire a member has completed, with its id, title and a name
 * value, each exposed through a getter.
 */
package com.tortelin.trainer.domain.questionnaire;

/**
 * 会员已完成的问卷
 */
public class QuestionnaireLight {
    private Long id;
    private String title;
    private String name; // 完成时间

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
