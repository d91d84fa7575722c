/*
 * Stateless marker object: an instance carries no data, only its type.
 */
package com.tortelin.trainer.event;

public class FeedbackRefreshEvent {
    public FeedbackRefreshEvent() {
    }
}
