/*
 * Stateless marker with just a no-argument constructor.
 */
package com.tortelin.trainer.event;

/**
 * 修改我的信息回流事件
 */
public class ModifyMineEvent {
    public ModifyMineEvent(){}
}
