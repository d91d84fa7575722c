/*
 * Marker with no fields; only its type carries meaning.
 */
package com.tortelin.trainer.event;

public class SwitchEvent {
    public SwitchEvent() {
    }
}
