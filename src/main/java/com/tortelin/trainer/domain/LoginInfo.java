/*
 * Groups what a login returns: the trainer account, the auth token, the centers, server and
 * messaging URLs, an OssAKConfig object and two feature switches. Fields are plain values with
 * getters and setters, except the two Boolean switches, whose getters report false when the value
 * is null.
 */
package com.tortelin.trainer.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginInfo {
    Trainer account;
    /**
     * Gson reads and writes this field under the JSON key "X-AUTH-TOKEN" rather than its field
     * name.
     */
    @SerializedName("X-AUTH-TOKEN")
    String token;
    Long lastLoginTime;
    List<Center> centers;
    /**
     * Starts as false; only setInitialPwd or deserialized data change it.
     */
    private boolean isInitialPwd = false;// 是否有默认密码
    private String serverBaseUrl;
    private String leanCloudRtmUrl;
    private String leanCloudPushUrl;
    private OssAKConfig ossAKConfig;
    /**
     * Kept boxed so an absent value stays null in the field; the getter maps it.
     */
    private Boolean allowTrainerTrainingClassSignCourse;
    private Boolean supportInternationalPhone;

    public Trainer getAccount() {
        return account;
    }

    /**
     * A null switch counts as false, so callers can unbox the result without a null check.
     */
    public Boolean getAllowTrainerTrainingClassSignCourse() {
        return allowTrainerTrainingClassSignCourse == null ? false : allowTrainerTrainingClassSignCourse;
    }

    public List<Center> getCenters() {
        return centers;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLeanCloudPushUrl() {
        return leanCloudPushUrl;
    }

    public String getLeanCloudRtmUrl() {
        return leanCloudRtmUrl;
    }

    public OssAKConfig getOssAKConfig() {
        return ossAKConfig;
    }

    public String getServerBaseUrl() {
        return serverBaseUrl;
    }

    /**
     * Same null-to-false rule written as a short-circuit: null and false both give false.
     */
    public Boolean getSupportInternationalPhone() {
        return supportInternationalPhone != null && supportInternationalPhone;
    }

    public String getToken() {
        return token;
    }

    public boolean isInitialPwd() {
        return isInitialPwd;
    }

    public void setAccount(Trainer account) {
        this.account = account;
    }

    public void setAllowTrainerTrainingClassSignCourse(Boolean allowTrainerTrainingClassSignCourse) {
        this.allowTrainerTrainingClassSignCourse = allowTrainerTrainingClassSignCourse;
    }

    public void setCenters(List<Center> centers) {
        this.centers = centers;
    }

    public void setInitialPwd(boolean initialPwd) {
        isInitialPwd = initialPwd;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLeanCloudPushUrl(String leanCloudPushUrl) {
        this.leanCloudPushUrl = leanCloudPushUrl;
    }

    public void setLeanCloudRtmUrl(String leanCloudRtmUrl) {
        this.leanCloudRtmUrl = leanCloudRtmUrl;
    }

    public void setOssAKConfig(OssAKConfig ossAKConfig) {
        this.ossAKConfig = ossAKConfig;
    }

    public void setServerBaseUrl(String serverBaseUrl) {
        this.serverBaseUrl = serverBaseUrl;
    }

    public void setSupportInternationalPhone(Boolean supportInternationalPhone) {
        this.supportInternationalPhone = supportInternationalPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
