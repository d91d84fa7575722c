/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.tortelin.trainer.event;

public class TraineeFollowUpRefreshEvent {
}
