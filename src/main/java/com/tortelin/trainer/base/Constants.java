package com.tortelin.trainer.base;

/**
 * 全局常量
 */
public class Constants {

    /**
     * 性别选项，顺序与 SexEnum 的 index 一致：Gender[0] 为男，Gender[1] 为女。
     */
    public static final String[] Gender = {"男", "女"};

    /**
     * 提醒方式，下标即 remindType：0 为不提醒，1 至 5 与 AdvanceMin 的编码一致
     * （准时、提前5分钟、提前15分钟、提前30分钟、提前1小时）。
     */
    public static final String[] RemindType = {"不提醒", "日程开始时", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时"};

    /**
     * 其他日程的类型，eventType 从 1 开始：EventOtherPlan[eventType - 1]，6 为其他。
     */
    public static final String[] EventOtherPlan = {"回访会员", "邀约会员", "会议", "培训", "休息", "其他"};

    /**
     * 会员跟进里可选的日程类型：前两项与 EventOtherPlan 的类型 1、2 相同，第三项“其他”存为类型 6。
     */
    public static final String[] EventOtherPlan2 = {"回访会员", "邀约会员", "其他"};

    /**
     * 是否从日程进入训练计划（由日程详情设置，训练计划页面关闭时清除）。
     */
    public static boolean isFromSchedule = false;
}
