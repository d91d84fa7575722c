/*
 * Query parameters for course instances by room: a date string and a list of integer course types.
 */
package com.tortelin.trainer.domain.room;

import java.util.ArrayList;
import java.util.List;

public class CourseInstanceRoomQuery {
	private String date;
	private List<Integer> courseTypes;

	/**
	 * Returns a stored empty list instead of null when no types have been set.
	 */
	public List<Integer> getCourseTypes() {
		if (courseTypes == null) {
			courseTypes = new ArrayList<>();
		}
		return courseTypes;
	}

	public String getDate() {
		return date;
	}

	public void setCourseTypes(List<Integer> courseTypes) {
		this.courseTypes = courseTypes;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
