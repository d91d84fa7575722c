/*
 * Carries no data; only its type distinguishes this event from others.
 */
package com.tortelin.trainer.event;

public class ActionListRefreshEvent {
}
