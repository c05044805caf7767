package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the object storage temporary credentials; the local upload needs none. */
public class OSSStsTokenCredentialProvider {
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
