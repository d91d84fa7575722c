/*
 * Declares no state or behaviour, so only its type carries meaning.
 */
package com.tortelin.trainer.event;

public class TraineeListRefreshEvent {
}
