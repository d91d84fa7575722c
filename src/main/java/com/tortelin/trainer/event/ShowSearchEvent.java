/*
 * Fieldless marker; an instance signals by its type alone.
 */
package com.tortelin.trainer.event;

public class ShowSearchEvent {
    public ShowSearchEvent() {
    }
}
