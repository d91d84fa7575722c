/*
 * Plain holder for a payment response: a status code, its description, a failure reason and the
 * scan-to-pay data.
 */
package com.tortelin.trainer.domain.discountPackage;

public class AgtPaymentRespDTO {
    private Integer   payStatus;// integer 交易状态
    private String    payStatusDesc;// string String 交易状态描述
    private String    payFailReason;// string String 交易失败原因
    private QrPayRespDTO qrPay;// qrPayRespDTO object 扫码支付业务数据

    public String getPayFailReason() {
        return payFailReason;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public QrPayRespDTO getQrPay() {
        // On the first call with nothing set, this creates and stores an empty QrPayRespDTO. The
        // getter therefore never returns null, and edits made to the returned object stay on this
        // response.
        if(qrPay==null)qrPay=new QrPayRespDTO();
        return qrPay;
    }

    public void setPayFailReason(String payFailReason) {
        this.payFailReason = payFailReason;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public void setQrPay(QrPayRespDTO qrPay) {
        this.qrPay = qrPay;
    }
}
