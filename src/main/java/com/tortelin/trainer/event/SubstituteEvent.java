/*
 * Stateless marker type; instances differ only by identity.
 */
package com.tortelin.trainer.event;

public class SubstituteEvent {
    public SubstituteEvent() {
    }
}
