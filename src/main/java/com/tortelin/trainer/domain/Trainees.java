/*
 * Pairs a list of groups with a list of trainees. Both stay null until their setters run, and the
 * getters return them as stored.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class Trainees {
    private List<Group> groups;
    private List<LightTrainee> trainees;

    public List<Group> getGroups() {
        return groups;
    }

    public List<LightTrainee> getTrainees() {
        return trainees;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setTrainees(List<LightTrainee> trainees) {
        this.trainees = trainees;
    }
}
