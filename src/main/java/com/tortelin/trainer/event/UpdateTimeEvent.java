package com.tortelin.trainer.event;

/**
 * Holds no data. Only the event type carries meaning.
 */
public class UpdateTimeEvent {
}
