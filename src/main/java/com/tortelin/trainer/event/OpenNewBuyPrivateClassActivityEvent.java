/*
 * Marker with no state; only the empty constructor is declared.
 */
package com.tortelin.trainer.event;

public class OpenNewBuyPrivateClassActivityEvent {
    public OpenNewBuyPrivateClassActivityEvent(){}
}
