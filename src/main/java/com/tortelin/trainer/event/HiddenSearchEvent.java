/*
 * Marker type with no fields; each instance is interchangeable with any other.
 */
package com.tortelin.trainer.event;

public class HiddenSearchEvent {
    public HiddenSearchEvent() {
    }
}
