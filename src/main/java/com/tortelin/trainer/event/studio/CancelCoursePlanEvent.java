package com.tortelin.trainer.event.studio;

/**
 * 取消课程表
 *
 */

public class CancelCoursePlanEvent {
}
