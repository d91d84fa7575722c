/*
 * Carries a conversation id string in a public, mutable field.
 */
package com.tortelin.trainer.event;

public class GroupItemClickEvent {

    public String conversationId;

    public GroupItemClickEvent(String conversationId){
        this.conversationId = conversationId;
    }
}
