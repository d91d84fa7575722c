/*
 * Holds no data; receivers can react only to its type.
 */
package com.tortelin.trainer.event;

public class CenterStopUseEvent {
}
