/*
 * Application subclass that holds process-wide statics: the application context, flow flags shared
 * by screens, and a lazily built OSS client. onCreate must run first because initOssIfNeeded
 * builds the client from mCtx. initOssIfNeeded and clearOss are both synchronized on the class, so
 * building and clearing the client cannot interleave. Reuse is decided by the remembered center
 * id, access key id and security token.
 */
package com.tortelin.trainer.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.tortelin.trainer.domain.OssAKConfig;

/**
 * 应用入口：保存全局 Context 和各页面共用的状态，启动时初始化下载器。
 * OSS 客户端在登录后由首页按门店创建（initOssIfNeeded），退出登录时清除（clearOss）。
 */
public class AppContext extends Application {

    /**
     * 全局 application context，onCreate 时赋值。
     */
    public static Context mCtx;

    /**
     * 当前办卡/查卡流程是否为培训卡（否则为会员卡）。
     */
    public static boolean isTraining = false;

    /**
     * 教练平板：当前日程/会员页面要求登录的教练手机号及门店，空串和 0 表示不限制。
     */
    public static String coachPadTrainerPhone = "";
    public static long coachPadTrainerCenterId = 0L;

    /**
     * 正在退出登录（退出后短时间内不再做账号一致性检查）。
     */
    public static boolean isLogout = false;

    /**
     * 上传文件用的 OSS 客户端，未初始化时为 null。
     */
    public static OSS oss;

    /**
     * 创建 oss 时的门店和配置，用于判断是否需要重新创建。
     */
    private static long ossCenterId = -1L;
    /**
     * Compared in initOssIfNeeded; the secret and endpoint are not remembered, so a change to only
     * those keeps the existing client.
     */
    private static String ossAccessKeyId;
    private static String ossSecurityToken;

    @Override
    public void onCreate() {
        super.onCreate();
        mCtx = getApplicationContext();
        // 文件下载（升级包、视频）
        FileDownloader.setup(this);
    }

    /**
     * 配置为空或不完整时不创建；门店和配置都未变时沿用已有客户端。
     */
    public static synchronized void initOssIfNeeded(OssAKConfig config, long centerId) {
        // Endpoint, key id and secret are required; the security token is optional.
        if (config == null || TextUtils.isEmpty(config.getEndpoint())
                || TextUtils.isEmpty(config.getAccessKeyId()) || TextUtils.isEmpty(config.getAccessKeySecret())) {
            return;
        }
        // E.g. the same center and key id with a refreshed security token still builds a new
        // client.
        if (oss != null && ossCenterId == centerId
                && TextUtils.equals(ossAccessKeyId, config.getAccessKeyId())
                && TextUtils.equals(ossSecurityToken, config.getSecurityToken())) {
            return;
        }
        OSSCredentialProvider credentialProvider;
        // An empty token selects plain key and secret credentials; a present token selects STS
        // credentials.
        if (TextUtils.isEmpty(config.getSecurityToken())) {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret());
        } else {
            credentialProvider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
        }
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 is 15 seconds in milliseconds, used for both the connect and socket timeouts.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The remembered values are written only after the client is built, so a throw here leaves
        // the previous state untouched.
        oss = new OSSClient(mCtx, config.getEndpoint(), credentialProvider, conf);
        ossCenterId = centerId;
        ossAccessKeyId = config.getAccessKeyId();
        ossSecurityToken = config.getSecurityToken();
    }

    /**
     * 退出登录或重置密码后清除 OSS 客户端，下次进入首页时重新创建。
     */
    public static synchronized void clearOss() {
        // With oss null, the next initOssIfNeeded always builds a new client.
        oss = null;
        ossCenterId = -1L;
        ossAccessKeyId = null;
        ossSecurityToken = null;
    }
}
