package com.tortelin.trainer.event.homework;

/**
 * 刷新作业的队员列表
 *
 */

public class RefreshHomeworkTraineeListEvent {
}
