/*
 * Typed getters and setters over one private SharedPreferences file, each pair tied to a single
 * key constant. Setters write through apply, so the new value can be read from memory at once
 * while the disk write finishes later. Pairs that take a Context work with any context, because
 * the application context is used; the pairs without a context read AppContext.mCtx and need it
 * set before they run. Missing keys give defaults: an empty string, 0, false, or a fallback from
 * the caller or Url.BASE_URL.
 */
package com.tortelin.trainer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;

/**
 * 应用设置，保存在 SharedPreferences 中。每个值都以同一个键写入和读取。
 */
public class PreferUtils {

    /**
     * Renaming the file or any key makes values saved earlier unreachable, since the old data
     * stays under the old name.
     */
    private static final String PREFER_NAME = "tortelin_trainer";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_URL = "url";
    private static final String KEY_MQTT_HOST = "mqttHost";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CENTER_ID = "centerId";
    private static final String KEY_IDENTIFY = "identify";
    private static final String KEY_ACCEPT_AGREEMENT = "acceptAgreement";
    private static final String KEY_ACCEPT_AGREEMENT_LOGIN = "acceptAgreementLogin";
    private static final String KEY_LOGIN_COUNTRY_CODE = "loginCountryCode";
    private static final String KEY_FILTER_MEMBER = "filterMember";
    private static final String KEY_FILTER_PROPOSED = "filterProposed";
    private static final String KEY_UPGRADE_INFO = "upgradeInfo";
    private static final String KEY_SEND_SMS_TS = "sendSmsTs";
    private static final String KEY_LAST_CONNECT_INBODY_DEVICE = "lastConnectInbodyDevice";

    private static SharedPreferences getPreferences(Context context) {
        // Because of getApplicationContext, an Activity and the Application both read the same
        // file.
        return context.getApplicationContext().getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply returns at once; passing a null value removes the key, so the matching getter then
        // returns its default.
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    // 登录令牌
    public static void setToken(Context context, String token) {
        putString(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        // Returns an empty string, not null, when no token is stored.
        return getString(context, KEY_TOKEN, "");
    }

    // 服务器地址（调试时切换），未保存时为当前的 Url.BASE_URL
    public static void setUrl(Context context, String url) {
        putString(context, KEY_URL, url);
    }

    public static String getUrl(Context context) {
        // Once setUrl stores a value, later changes to Url.BASE_URL no longer affect this getter
        // until the key is removed.
        return getString(context, KEY_URL, Url.BASE_URL);
    }

    // 消息推送（MQTT）服务器地址，如 "tcp://host:1883"，未保存时为 defValue
    public static void setMqttHost(Context context, String host) {
        putString(context, KEY_MQTT_HOST, host);
    }

    public static String getMqttHost(Context context, String defValue) {
        // The fallback comes from the caller, so different callers can get different hosts when
        // nothing is stored.
        return getString(context, KEY_MQTT_HOST, defValue);
    }

    // 登录信息 json
    public static void setUserInfo(Context context, String userInfo) {
        putString(context, KEY_USER_INFO, userInfo);
    }

    public static String getUserInfo(Context context) {
        return getString(context, KEY_USER_INFO, "");
    }

    // 上次登录的手机号
    public static void setPhone(Context context, String phone) {
        putString(context, KEY_PHONE, phone);
    }

    public static String getPhone(Context context) {
        return getString(context, KEY_PHONE, "");
    }

    // 当前门店，0 表示未选择
    public static void setCenterId(Context context, long centerId) {
        // Stored with putLong; reading this key with getInt or getString would throw
        // ClassCastException, so its type has to stay long.
        getPreferences(context).edit().putLong(KEY_CENTER_ID, centerId).apply();
    }

    public static long getCenterId(Context context) {
        return getPreferences(context).getLong(KEY_CENTER_ID, 0L);
    }

    // 身份：0 私教，1 培训
    public static void setIdentify(Context context, int identify) {
        getPreferences(context).edit().putInt(KEY_IDENTIFY, identify).apply();
    }

    public static int getIdentify(Context context) {
        // An unset identify also returns 0, so "never set" reads the same as 0.
        return getPreferences(context).getInt(KEY_IDENTIFY, 0);
    }

    // 是否已同意隐私协议（启动时弹窗）
    public static void setAcceptAgreement(Context context, boolean accept) {
        getPreferences(context).edit().putBoolean(KEY_ACCEPT_AGREEMENT, accept).apply();
    }

    public static boolean getAcceptAgreement(Context context) {
        // Defaults to false, so a fresh install counts as not accepted.
        return getPreferences(context).getBoolean(KEY_ACCEPT_AGREEMENT, false);
    }

    // 登录页是否勾选同意协议
    public static void setAcceptAgreementLogin(Context context, boolean accept) {
        getPreferences(context).edit().putBoolean(KEY_ACCEPT_AGREEMENT_LOGIN, accept).apply();
    }

    public static boolean getAcceptAgreementLogin(Context context) {
        return getPreferences(context).getBoolean(KEY_ACCEPT_AGREEMENT_LOGIN, false);
    }

    // 登录区号，如 "+86"
    public static void setLoginCountryCode(Context context, String countryCode) {
        putString(context, KEY_LOGIN_COUNTRY_CODE, countryCode);
    }

    public static String getLoginCountryCode(Context context) {
        return getString(context, KEY_LOGIN_COUNTRY_CODE, "");
    }

    // 会员筛选条件 json
    public static void setFilterMember(Context context, String filter) {
        putString(context, KEY_FILTER_MEMBER, filter);
    }

    public static String getFilterMember(Context context) {
        return getString(context, KEY_FILTER_MEMBER, "");
    }

    // 潜在会员筛选条件 json
    public static void setFilterProposed(Context context, String filter) {
        putString(context, KEY_FILTER_PROPOSED, filter);
    }

    public static String getFilterProposed(Context context) {
        return getString(context, KEY_FILTER_PROPOSED, "");
    }

    // 升级信息 json
    public static void setUpgradeInfo(String upgradeInfo) {
        // Uses AppContext.mCtx instead of a parameter; a call made while it is null throws
        // NullPointerException inside getPreferences.
        putString(AppContext.mCtx, KEY_UPGRADE_INFO, upgradeInfo);
    }

    public static String getUpgradeInfo() {
        return getString(AppContext.mCtx, KEY_UPGRADE_INFO, "");
    }

    // 上次发送短信验证码的时间戳（毫秒）
    public static void setSendSmsTs(long ts) {
        getPreferences(AppContext.mCtx).edit().putLong(KEY_SEND_SMS_TS, ts).apply();
    }

    public static long getSendSmsTs() {
        // Returns 0 when no timestamp was stored, which is earlier than any real timestamp.
        return getPreferences(AppContext.mCtx).getLong(KEY_SEND_SMS_TS, 0L);
    }

    // 上次连接的 InBody 设备地址
    public static void setLastConnectInbodyDevice(String address) {
        putString(AppContext.mCtx, KEY_LAST_CONNECT_INBODY_DEVICE, address);
    }

    public static String getLastConnectInbodyDevice() {
        // Returns an empty string when no device address is stored.
        return getString(AppContext.mCtx, KEY_LAST_CONNECT_INBODY_DEVICE, "");
    }
}
