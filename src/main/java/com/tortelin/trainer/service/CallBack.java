/*
 * Gives callers one callback type with no-op defaults for several events: overloaded finish
 * variants for responses, errors, status codes and counts, plus progress reporting and the
 * selection of a membership card, an offline pay method or a course. Subclasses override only the
 * methods their caller invokes, and calls to the others do nothing.
 */
package com.tortelin.trainer.service;

import com.tortelin.trainer.domain.OfflinePayMethod;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.saleCourse.SaleCourse;
import com.tortelin.trainer.domain.studio.Course;

public abstract class CallBack {

	public void finish(String response) {

	}

	public void finish(Exception e, String message) {

	}

	public void finish(String message, String statusCode) {

	}

	public void finish(int status) {

	}

	public void progress(long count, long current) {

	}

	public void finish(int status, int total) {

	}

    public void selectCard(MembershipCard membershipCard) {
    }

    public void selectOfflinePayMethod(OfflinePayMethod offlinePayMethod) {
    }

	public void selectCourse(Course courseInfo){}

	public void selectCourse(SaleCourse courseInfo){}
}
