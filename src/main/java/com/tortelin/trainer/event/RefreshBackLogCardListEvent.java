/*
 * Carries no data; only the empty constructor is declared.
 */
package com.tortelin.trainer.event;

/**
 * 刷新预售品获取申请的列表
 */
public class RefreshBackLogCardListEvent {
    public RefreshBackLogCardListEvent(){}
}
