/*
 * Has no fields or methods; its class alone identifies the event.
 */
package com.tortelin.trainer.event;

public class AddMemberEvent {


}
