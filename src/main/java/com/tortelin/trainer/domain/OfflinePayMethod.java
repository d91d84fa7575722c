/*
 * Read-only id and name of one offline payment method.
 */
package com.tortelin.trainer.domain;

/**
 * 场馆配置的线下支付方式
 */
public class OfflinePayMethod {
    private Long id;
    private String name; // 支付方式名称，如 支付宝、微信

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
