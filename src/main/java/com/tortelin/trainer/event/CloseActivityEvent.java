/*
 * Has no state at all; the class alone carries the meaning.
 */
package com.tortelin.trainer.event;

public class CloseActivityEvent {
}
