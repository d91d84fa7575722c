package com.tortelin.trainer.frame.http;

/**
 * 网络请求回调，全部在主线程执行，默认都是空实现。
 * 顺序：onSuccess 或 onFailure（业务失败时先 onBusinessFailure），最后 onFinish。
 * 被取消的请求不再回调。
 */
public abstract class HttpCallBack {

    /**
     * 请求成功，t 为响应体文本
     */
    public void onSuccess(String t) {
    }

    /**
     * 服务端返回了非 0 的 status
     *
     * @param status  服务端的 status
     * @param message 服务端的 message
     * @param data    响应中的 data 部分（没有时为 ""）
     * @param rawData 完整的响应体
     */
    public void onBusinessFailure(int status, String message, String data, String rawData) {
    }

    /**
     * 请求失败：网络错误时 errorNo 为 -1，HTTP 错误时为状态码
     */
    public void onFailure(int errorNo, String strMsg) {
    }

    /**
     * 成功或失败之后
     */
    public void onFinish() {
    }
}
