/*
 * Stateless marker whose meaning lies solely in its type.
 */
package com.tortelin.trainer.event;

public class LocationInsideEvent {
    public LocationInsideEvent() {
    }
}
