/*
 * Carries a TrainingAction together with two int values, method and position. All three are set at
 * construction and can be replaced through setters, and nothing is validated.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.TrainingAction;

public class ExecutiveActionListEvent {
    /**
     * An int code whose meanings are not defined in this class; any value, including zero or a
     * negative number, is stored as given.
     */
    private int method;
    private TrainingAction trainingAction;
    private int position;

    public ExecutiveActionListEvent(int method, TrainingAction trainingAction, int position) {
        this.method = method;
        this.trainingAction = trainingAction;
        this.position = position;
    }

    public int getMethod() {
        return method;
    }

    public int getPosition() {
        return position;
    }

    public TrainingAction getTrainingAction() {
        return trainingAction;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTrainingAction(TrainingAction trainingAction) {
        this.trainingAction = trainingAction;
    }
}
