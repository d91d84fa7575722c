/*
 * Holds the per-request headers and the optional JSON body that KJHttp.buildRequest reads through
 * getHeaders and getJsonParams. The constructor fills in headers from AppContext.mCtx, so an
 * instance made while that context is null carries no headers.
 */
package com.tortelin.trainer.frame.http;

import android.content.Context;

import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.utils.PreferUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：请求头与 JSON 请求体。
 * 新建时带上登录凭证头 X-AUTH-TOKEN 与当前场馆 CENTER-ID（取自 PreferUtils），不需要的可从 getHeaders() 中移除。
 */
public class HttpParams {

    /**
     * LinkedHashMap keeps insertion order, so headers reach the request builder in the order they
     * were put.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String jsonParams;

    public HttpParams() {
        Context context = AppContext.mCtx;
        if (context != null) {
            String token = PreferUtils.getToken(context);
            if (token != null) {
                headers.put("X-AUTH-TOKEN", token);
            }
            // CENTER-ID is added whenever the context exists, even when no token was stored.
            headers.put("CENTER-ID", String.valueOf(PreferUtils.getCenterId(context)));
        }
    }

    /**
     * 设置 JSON 请求体
     */
    public void putJsonParams(String json) {
        this.jsonParams = json;
    }

    /**
     * JSON 请求体，未设置时为 null
     */
    public String getJsonParams() {
        return jsonParams;
    }

    /**
     * 请求头，可直接增删
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
