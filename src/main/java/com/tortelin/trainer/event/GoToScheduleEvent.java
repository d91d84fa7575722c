/*
 * Empty marker type with no fields or declared constructor; its type alone is the signal.
 */
package com.tortelin.trainer.event;

public class GoToScheduleEvent {
}
