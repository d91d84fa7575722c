package com.tortelin.trainer.event.body;

/**
 * 描述：  刷新身体机能信息
 */

public class RefreshBodyCheckDetailEvent {
}
