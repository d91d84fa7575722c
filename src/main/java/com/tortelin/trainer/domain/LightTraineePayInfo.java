/*
 * One member's payment for a trainer's custom service, read-only through getters. Times are kept
 * as strings. price is a boxed Double, so a missing amount is null and must be checked before
 * unboxing.
 */
package com.tortelin.trainer.domain;

/**
 * 会员购买教练自定义服务的付款记录
 */
public class LightTraineePayInfo {
    private Long id; // 会员id
    private String name; // 会员姓名
    private String photo; // 会员头像
    private Double price; // 付款金额
    private String tradeTime; // 付款时间
    private String serviceName; // 服务名称
    private String startTime; // 服务开始时间
    private String endTime; // 服务结束时间

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getPrice() {
        return price;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
