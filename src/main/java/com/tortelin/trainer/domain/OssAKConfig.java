/*
 * Read-only holder for the OSS endpoint and credential values; with no setters, they are only read
 * through the getters.
 */
package com.tortelin.trainer.domain;

/**
 * 登录时服务器下发的阿里云 OSS 配置（LoginInfo.ossAKConfig），AppContext.initOssIfNeeded 用它创建
 * 上传文件的 OSSClient。securityToken 不为空时为 STS 临时授权，否则为明文 AccessKey。
 */
public class OssAKConfig {

    private String endpoint;

    private String accessKeyId;

    private String accessKeySecret;

    private String securityToken;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
