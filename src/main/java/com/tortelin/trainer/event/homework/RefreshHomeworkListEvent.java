package com.tortelin.trainer.event.homework;

/**
 * 刷新作业列表
 *
 */

public class RefreshHomeworkListEvent {
}
