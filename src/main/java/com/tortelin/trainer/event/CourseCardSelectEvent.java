/*
 * Wraps one CourseCard, kept as the reference passed in, with a getter and a setter. A null card
 * is accepted and stored as is.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.course.CourseCard;

public class CourseCardSelectEvent {
    private CourseCard courseCard;

    public CourseCardSelectEvent(CourseCard courseCard) {
        this.courseCard = courseCard;
    }

    public CourseCard getCourseCard() {
        return courseCard;
    }

    public void setCourseCard(CourseCard courseCard) {
        this.courseCard = courseCard;
    }
}
