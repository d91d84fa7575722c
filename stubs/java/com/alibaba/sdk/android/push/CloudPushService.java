// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: the push client.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** Registers this device with the push service; the callback gets the device id. */
    void register(Context context, CommonCallback callback);

    /** The id of this device for the push service ("" before init). */
    String getDeviceId();

    /** Binds an account name to this device so pushes can be addressed to the account. */
    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
