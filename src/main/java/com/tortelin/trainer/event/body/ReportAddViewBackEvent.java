package com.tortelin.trainer.event.body;

/**
 * 描述：  体测添加界面 回调
 */

public class ReportAddViewBackEvent {
}
