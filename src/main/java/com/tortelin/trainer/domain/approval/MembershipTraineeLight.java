package com.tortelin.trainer.domain.approval;

/**
 * 会籍卡审批中的会员信息。代码只持有它，不读取其中的字段
 */
public class MembershipTraineeLight {
}
