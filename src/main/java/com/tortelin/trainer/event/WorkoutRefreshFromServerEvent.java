/*
 * Declares no fields or methods, so its type alone carries meaning.
 */
package com.tortelin.trainer.event;

public class WorkoutRefreshFromServerEvent {
}
