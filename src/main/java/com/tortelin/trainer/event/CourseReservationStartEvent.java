/*
 * Contains no fields or methods; only its type is meaningful.
 */
package com.tortelin.trainer.event;

public class CourseReservationStartEvent {

}
