package com.tortelin.trainer.event.questionnaire;

/**
 * 更新风险评估结果
 *
 */

public class UpdateRiskResultEvent {
}
