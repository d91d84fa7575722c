package com.tortelin.trainer.event.discount;

/**
 * 权益卡购买
 *
 */

public class RightsCardPayEvent {
}
