package com.tortelin.trainer.event.saleCourse;

/**
 * 购买课程
 *
 */

public class SaleCoursePayEvent {
}
