// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: result of a call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
