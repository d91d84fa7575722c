package com.tortelin.trainer.event.body;

/**
 * 描述：  关闭inbody 扫描
 */

public class CloseScanInbodyEvent {
}
