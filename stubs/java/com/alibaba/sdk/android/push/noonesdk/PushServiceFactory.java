// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: gives the push
// client. There is no push server here: the client keeps a device id generated on this device (saved in
// shared preferences) and the bound account locally, and answers its callbacks on the main thread
// without any network call.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final String PREFS = "local_push_service";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final LocalPushService SERVICE = new LocalPushService();

    /** Prepares the client with the application context (loads or creates the device id). */
    public static void init(Context context) {
        SERVICE.init(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private Context context;
        private String deviceId = "";
        private String account;

        synchronized void init(Context ctx) {
            if (ctx == null) {
                return;
            }
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = sp.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            deviceId = id;
        }

        @Override
        public void register(Context ctx, final CommonCallback callback) {
            if (context == null) {
                init(ctx);
            }
            final String id = deviceId;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(id)) {
                        callback.onFailed("-1", "no context to register with");
                    } else {
                        callback.onSuccess(id);
                    }
                }
            });
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(final String account, final CommonCallback callback) {
            synchronized (this) {
                if (!TextUtils.isEmpty(account)) {
                    this.account = account;
                }
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(account)) {
                        callback.onFailed("-1", "empty account");
                    } else {
                        callback.onSuccess(account);
                    }
                }
            });
        }

        @Override
        public void unbindAccount(final CommonCallback callback) {
            synchronized (this) {
                account = null;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                }
            });
        }

        private void post(Runnable r) {
            handler.post(r);
        }
    }
}
