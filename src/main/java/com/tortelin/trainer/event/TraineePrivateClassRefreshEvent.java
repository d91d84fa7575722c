/*
 * An empty type whose instances hold no data at all, so only its type matters.
 */
package com.tortelin.trainer.event;

public class TraineePrivateClassRefreshEvent {
}
