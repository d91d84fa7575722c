// Replacement for okhttputils (com.zhy.http.okhttp): GET download of a file through okhttp3.
// OkHttpUtils.get().url(u).build().execute(FileCallBack) runs the request on okhttp's threads, writes the
// body to the callback's dir/name and calls onBefore/inProgress/onResponse/onError on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mClient = client != null ? client : new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {

        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Only the URL reaches the request; the library's GET builder also takes query parameters,
         * headers and a tag, which this stub has no way to set.
         */
        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {

        private final Request request;
        private Call call;

        RequestCall(Request request) {
            this.request = request;
        }

        public void cancel() {
            if (call != null) {
                call.cancel();
            }
        }

        public void execute(final FileCallBack callback) {
            final OkHttpUtils utils = getInstance();
            call = utils.mClient.newCall(request);
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request);
                }
            });
            // The library also calls the callback's onAfter once the request ends, after
            // onResponse or onError; this stub never does.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call c, final IOException e) {
                    utils.sendError(callback, c, e);
                }

                @Override
                public void onResponse(final Call c, Response response) {
                    try {
                        if (c.isCanceled()) {
                            utils.sendError(callback, c, new IOException("Canceled!"));
                            return;
                        }
                        if (!response.isSuccessful()) {
                            utils.sendError(callback, c, new IOException("request failed , response's code is : " + response.code()));
                            return;
                        }
                        final File file = utils.saveFile(response, callback);
                        utils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file);
                            }
                        });
                    } catch (Exception e) {
                        utils.sendError(callback, c, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private void sendError(final FileCallBack callback, final Call call, final Exception e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    private File saveFile(Response response, final FileCallBack callback) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        File dir = new File(callback.getDestFileDir());
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, callback.getDestFileName());
        final long total = body.contentLength();
        long written = 0;
        long lastReport = 0;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                written += len;
                long now = System.currentTimeMillis();
                // At most one progress report per 100 ms, plus the final one.
                if (total > 0 && (now - lastReport >= 100 || written == total)) {
                    lastReport = now;
                    final float progress = written * 1.0f / total;
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
