/*
 * Data-free marker type; only the no-argument constructor is declared.
 */
package com.tortelin.trainer.event;

/**
 *
 * 隐藏键盘
 */
public class HiddenKeyBoardEvent {
    public HiddenKeyBoardEvent(){}
}
