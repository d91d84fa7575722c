/*
 * Empty marker type whose instances carry no data beyond their class.
 */
package com.tortelin.trainer.event;

public class GroupTraineesRefreshEvent {
}
