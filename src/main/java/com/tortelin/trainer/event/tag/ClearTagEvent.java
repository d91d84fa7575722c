package com.tortelin.trainer.event.tag;

/**
 * 清空标签
 *
 */

public class ClearTagEvent {
}
