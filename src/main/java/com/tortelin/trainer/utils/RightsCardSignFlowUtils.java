/*
 * resolveSubmitMode maps a setting and a signed flag to exactly one SubmitMode;
 * containsRightsCardOrder tells whether a protocol list holds any rights-card order;
 * buildRightsCardSignRequest wraps the signature, link, customer flag and protocols into a
 * SignSaveCardProtocolReq. The three methods share no state.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益卡电子合同签署流程：根据门店的电子合同设置和是否已签署，决定提交按钮走哪一步；
 * 以及组装权益卡的签署请求。
 */
public class RightsCardSignFlowUtils {

    /**
     * 提交方式
     */
    public enum SubmitMode {
        // 未启用权益卡电子合同，直接支付
        DIRECT_PAY,
        // 只能扫码签署
        QR_ONLY,
        // 只能在 App 上会员签字
        APP_ONLY,
        // 扫码和会员签字都可以
        QR_AND_APP,
        // 已签署，去支付
        PAY_AFTER_SIGN,
        // 启用了电子合同但扫码和签字都未开启
        CONFIG_ERROR
    }

    /**
     * The checks run in a fixed order: a null or disabled setting wins even when signed, and
     * signed wins over the sign options. Example: enabled, unsigned, QR off and app on gives
     * APP_ONLY; with both off it gives CONFIG_ERROR.
     */
    public static SubmitMode resolveSubmitMode(CenterElectronicContractSetting setting, boolean signed) {
        if (setting == null || !setting.getRightsCardEnabled()) {
            return SubmitMode.DIRECT_PAY;
        }
        if (signed) {
            return SubmitMode.PAY_AFTER_SIGN;
        }
        boolean qr = setting.getQrSignEnable();
        boolean app = setting.getAppSignEnable();
        if (qr && app) {
            return SubmitMode.QR_AND_APP;
        } else if (qr) {
            return SubmitMode.QR_ONLY;
        } else if (app) {
            return SubmitMode.APP_ONLY;
        }
        return SubmitMode.CONFIG_ERROR;
    }

    /**
     * 列表中是否有权益卡订单（rightsCardOrderId 大于 0）。
     */
    public static boolean containsRightsCardOrder(List<SaveCardProtocol> saveCardProtocols) {
        if (saveCardProtocols == null) {
            return false;
        }
        for (SaveCardProtocol protocol : saveCardProtocols) {
            // Null entries and null ids are skipped, an id of 0 or below does not count, and the
            // first match returns at once.
            if (protocol != null && protocol.getRightsCardOrderId() != null && protocol.getRightsCardOrderId() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 权益卡签署请求：签名图片、合同链接、是否为客户本人签署及要签署的订单。
     */
    public static SignSaveCardProtocolReq buildRightsCardSignRequest(String signUrl, String link, boolean isCustomer,
                                                                     List<SaveCardProtocol> saveCardProtocols) {
        SignSaveCardProtocolReq req = new SignSaveCardProtocolReq();
        req.setSignUrl(signUrl);
        req.setLink(link);
        req.setCustomer(isCustomer);
        // Copies into a new list, so later changes to the caller's list do not alter the request;
        // a null list becomes an empty one, while the elements themselves are shared.
        List<SaveCardProtocol> protocols = new ArrayList<>();
        if (saveCardProtocols != null) {
            protocols.addAll(saveCardProtocols);
        }
        req.setSaveCardProtocols(protocols);
        return req;
    }
}
