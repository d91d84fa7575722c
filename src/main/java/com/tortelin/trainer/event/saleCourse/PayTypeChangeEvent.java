package com.tortelin.trainer.event.saleCourse;

/**
 * 支付方式切换
 *
 */

public class PayTypeChangeEvent {
}
