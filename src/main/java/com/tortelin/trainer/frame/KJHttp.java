/*
 * Wraps one shared OkHttpClient so callers can describe a request through Builder or jsonPost and
 * get results on the main thread. request turns the url, method, body type and HttpParams into an
 * OkHttp Request through buildRequest, records the Call in pendingCalls and enqueues it. OkHttp's
 * background callbacks read the body and pass the outcome to deliver, which posts it to a
 * main-looper Handler. pendingCalls is shared by request, cancel, cancelAll and deliver, and each
 * of them touches it only while holding its lock. A call leaves the list either when it is
 * cancelled or just before its callbacks run on the main thread.
 */
package com.tortelin.trainer.frame;

import android.os.Handler;
import android.os.Looper;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.KJLoger;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用的 HTTP 客户端（基于 OkHttp）。
 * <p>
 * 请求在后台线程执行，结果回到主线程：2xx 时 onSuccess(响应体)，网络错误时 onFailure(-1, 提示)，
 * 其他状态码时 onFailure(状态码, 服务端 message 或提示)，之后都会 onFinish。
 * 每个请求以完整 url 为标记，cancel(tag) 取消标记中含有 tag 的请求，被取消的请求不再回调。
 */
public class KJHttp {

    /** 请求方式，与 Builder.httpMethod 的取值对应 */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    /** 请求体类型，与 Builder.contentType 的取值对应 */
    public static final int FORM = 0;
    public static final int JSON = 1;

    /**
     * Both body types send the same JSON string; only the Content-Type header differs between
     * them.
     */
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static KJHttp instance;

    /**
     * Connects time out after 15 s, and each read or write times out after 30 s; a timeout reaches
     * the enqueue callback's onFailure and is reported as a network error (-1).
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Created lazily in post, so no Handler exists until the first result is delivered.
     */
    private Handler mainHandler;
    /** 尚未回调完的请求 */
    private final List<Call> pendingCalls = new ArrayList<>();

    /**
     * 全局共用的实例，使用默认配置的 client（调用方都传 null）。
     */
    public static synchronized KJHttp getInstance(OkHttpClient client) {
        // Lazy creation inside a synchronized static method, so concurrent first calls still share
        // one instance.
        if (instance == null) {
            instance = new KJHttp();
        }
        return instance;
    }

    /**
     * POST 一个 JSON 请求体（params.putJsonParams），带 params 的请求头。
     *
     * @param useCache 本客户端不缓存响应，此参数不起作用
     */
    public void jsonPost(String url, HttpParams params, boolean useCache, HttpCallBack callback) {
        // The body is whatever string params.putJsonParams stored; with no JSON set, buildRequest
        // sends an empty POST body.
        request(url, POST, JSON, params, callback);
    }

    /**
     * 取消标记（完整 url）中含有 tag 的所有未完成请求
     */
    public void cancel(String tag) {
        // A null tag cancels nothing; an empty tag matches every pending call, because every
        // string contains "".
        if (tag == null) {
            return;
        }
        synchronized (pendingCalls) {
            // Iterates over a copy because matching calls are removed from pendingCalls inside the
            // loop.
            for (Call call : new ArrayList<>(pendingCalls)) {
                Object callTag = call.request().tag();
                // Substring match on the full url: the tag "/course" cancels both
                // ".../api/course/list" and ".../api/course/detail".
                if (callTag instanceof String && ((String) callTag).contains(tag)) {
                    call.cancel();
                    pendingCalls.remove(call);
                }
            }
        }
    }

    /**
     * 取消所有未完成的请求
     */
    public void cancelAll() {
        // Holding the lock keeps request and deliver from changing the list while it is cancelled
        // and cleared.
        synchronized (pendingCalls) {
            for (Call call : pendingCalls) {
                call.cancel();
            }
            pendingCalls.clear();
        }
    }

    /**
     * 发出请求，回调在主线程。
     */
    void request(final String url, int httpMethod, int contentType, HttpParams params, HttpCallBack callback) {
        // A null callback is replaced by an empty subclass, so later code can call cb without null
        // checks.
        final HttpCallBack cb = callback != null ? callback : new HttpCallBack() {
        };
        final Request request;
        try {
            // A null or malformed url, or an unknown method constant, fails here before any Call
            // exists.
            request = buildRequest(url, httpMethod, contentType, params);
        } catch (IllegalArgumentException | NullPointerException e) {
            // 地址为空或无效等，按网络错误回调
            KJLoger.debug("KJHttp bad request " + url + ": " + e.getMessage());
            // Even this immediate failure is posted, so callbacks stay on the main thread; because
            // the request was never added to pendingCalls, cancel cannot suppress it.
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onFailure(-1, "网络请求错误");
                    cb.onFinish();
                }
            });
            return;
        }
        final Call call = client.newCall(request);
        // The call is registered before enqueue so that cancel can find it even if the response
        // arrives right away.
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A cancelled call ends in onFailure with an IOException; it is dropped here
                // without a callback.
                if (call.isCanceled()) {
                    return;
                }
                KJLoger.debug("KJHttp " + url + " failed: " + e.getMessage());
                deliver(call, cb, false, -1, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call c, Response response) {
                int code = response.code();
                String body;
                try {
                    ResponseBody responseBody = response.body();
                    // The whole body is read into a string on the OkHttp thread; a missing body
                    // becomes "".
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    deliver(call, cb, false, -1, "网络连接失败，请检查网络");
                    return;
                } finally {
                    // The response is closed on every path, including the early returns in the
                    // catch block.
                    response.close();
                }
                // isSuccessful covers codes 200 to 299; any other code, such as 404 or 500, takes
                // the failure branch.
                if (response.isSuccessful()) {
                    deliver(call, cb, true, code, body);
                } else {
                    KJLoger.debug("KJHttp " + url + " http " + code + ": " + body);
                    deliver(call, cb, false, code, errorMessage(code, body));
                }
            }
        });
    }

    private Request buildRequest(String url, int httpMethod, int contentType, HttpParams params) {
        // The url doubles as the request tag, and cancel matches its tag argument against it.
        Request.Builder builder = new Request.Builder().url(url).tag(url);
        String json = null;
        if (params != null) {
            // Entries with a null key or value are skipped; the rest are set with header(), so a
            // later entry replaces an earlier one with the same name.
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            json = params.getJsonParams();
        }
        // Any contentType other than JSON, FORM included, gets the form media type.
        MediaType mediaType = contentType == JSON ? MEDIA_JSON : MEDIA_FORM;
        switch (httpMethod) {
            case GET:
                // GET sends no body, so any JSON in params is ignored.
                builder.get();
                break;
            case POST:
                // With no JSON set, POST and PUT send an empty body of the chosen type, since
                // OkHttp requires a body for these methods.
                builder.post(RequestBody.create(mediaType, json == null ? "" : json));
                break;
            case PUT:
                builder.put(RequestBody.create(mediaType, json == null ? "" : json));
                break;
            case DELETE:
                // DELETE goes without a body unless JSON was set.
                if (json == null) {
                    builder.delete();
                } else {
                    builder.delete(RequestBody.create(mediaType, json));
                }
                break;
            default:
                // Caught in request and reported as onFailure(-1, ...).
                throw new IllegalArgumentException("unknown http method " + httpMethod);
        }
        return builder.build();
    }

    /**
     * 错误响应的提示：响应体是带 message 的 JSON 时用其 message
     */
    private static String errorMessage(int code, String body) {
        // Example: the body {"message":"x"} yields "x"; a body of "<html>..." or one without
        // message, with code 500, yields "网络请求失败(500)".
        if (body != null && body.trim().startsWith("{")) {
            try {
                // optString returns "" when the key is missing, which falls through to the generic
                // text.
                String message = new JSONObject(body).optString("message");
                if (message != null && message.length() > 0) {
                    return message;
                }
            } catch (Exception e) {
                // not json
            }
        }
        return "网络请求失败(" + code + ")";
    }

    private void deliver(final Call call, final HttpCallBack cb, final boolean success, final int code,
                         final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                // The same lock as cancel, so a call cancelled after the background callback
                // posted but before this runs is still dropped here.
                synchronized (pendingCalls) {
                    // 在主线程上再次确认，回调前被取消的请求不再回调
                    if (call.isCanceled()) {
                        return;
                    }
                    pendingCalls.remove(call);
                }
                if (success) {
                    cb.onSuccess(text);
                } else {
                    cb.onFailure(code, text);
                }
                // onFinish follows both onSuccess and onFailure, but never runs for a dropped
                // cancelled call.
                cb.onFinish();
            }
        });
    }

    /**
     * Synchronized because it is called from OkHttp threads and from the caller's thread, and both
     * can reach the lazy Handler creation.
     */
    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * 链式组装请求：url、contentType、httpMethod、params、callback，最后 request() 发出。
     * 发出后各项恢复默认值（GET、JSON、无参数、无回调），同一个 Builder 可反复使用。
     */
    public static class Builder {
        private String url;
        private int contentType = JSON;
        private int httpMethod = GET;
        private HttpParams params;
        private HttpCallBack callback;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder httpMethod(int httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder callback(HttpCallBack callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 通过共用的 KJHttp 实例发出请求
         */
        public void request() {
            // Copies the current settings and then resets the fields, so the next chain starts
            // from GET, JSON, no params and no callback, even if this request fails right away.
            String url = this.url;
            int contentType = this.contentType;
            int httpMethod = this.httpMethod;
            HttpParams params = this.params;
            HttpCallBack callback = this.callback;
            this.url = null;
            this.contentType = JSON;
            this.httpMethod = GET;
            this.params = null;
            this.callback = null;
            // The field resets mean a url not set again since the last request() is null here,
            // which request reports as a failure.
            KJHttp.getInstance(null).request(url, httpMethod, contentType, params, callback);
        }
    }
}
