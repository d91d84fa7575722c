package com.tortelin.trainer.event.body;

/**
 * 描述：  刷新身体机能列表
 */

public class RefreshBodyCheckListEvent {
}
