/*
 * Groups the CourseInstanceLight entries for one room, which is identified by its id and name.
 */
package com.tortelin.trainer.domain.room;

import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;

import java.util.ArrayList;
import java.util.List;

public class CourseInstanceRoom {
	/**
	 * 教室标识
	 */
	private Integer id;
	/**
	 * 教室的名称
	 */
	private String  name;

	private List<CourseInstanceLight> data;

	/**
	 * Creates and keeps an empty list when none is set, so callers never get null and entries they
	 * add stay on the room.
	 */
	public List<CourseInstanceLight> getData() {
		if (data == null) {
			data = new ArrayList<>();
		}
		return data;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setData(List<CourseInstanceLight> data) {
		this.data = data;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
