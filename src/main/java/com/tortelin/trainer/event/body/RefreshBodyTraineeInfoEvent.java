package com.tortelin.trainer.event.body;

/**
 * 描述：  刷新个人更多信息，体检信息
 */

public class RefreshBodyTraineeInfoEvent {
}
