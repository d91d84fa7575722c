/*
 * An empty type with no state; the class itself is the whole message.
 */
package com.tortelin.trainer.event;

public class AgreementEvent {
}
