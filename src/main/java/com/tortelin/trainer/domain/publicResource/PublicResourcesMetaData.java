/*
 * Carries lists of membership cards and courses. Each getter replaces a null list with an empty
 * one and stores it, so callers can iterate or add to the result without a null check.
 */
package com.tortelin.trainer.domain.publicResource;

import com.tortelin.trainer.domain.course.Course;
import com.tortelin.trainer.domain.groupCourse.MembershipCardLight;

import java.util.ArrayList;
import java.util.List;

public class PublicResourcesMetaData {

    List<MembershipCardLight> cards;
    List<Course> courses;

    public List<MembershipCardLight> getCards() {
        if(cards == null) {
            cards = new ArrayList<>();
        }
        return cards;
    }

    public List<Course> getCourses() {
        if(courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    public void setCards(List<MembershipCardLight> cards) {
        this.cards = cards;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }
}
