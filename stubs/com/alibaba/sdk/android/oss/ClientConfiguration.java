/*
 * Settings start at zero and nothing reads them here, unlike the SDK class, whose non-zero
 * defaults its client applies.
 */
package com.alibaba.sdk.android.oss;

/** Stand-in for the object storage client settings; the local upload keeps them and needs none. */
public class ClientConfiguration {
    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;
    private boolean httpDnsEnable;

    public int getConnectionTimeout() { return connectionTimeout; }
    public void setConnectionTimeout(int connectionTimeout) { this.connectionTimeout = connectionTimeout; }
    public int getSocketTimeout() { return socketTimeout; }
    public void setSocketTimeout(int socketTimeout) { this.socketTimeout = socketTimeout; }
    public int getMaxConcurrentRequest() { return maxConcurrentRequest; }
    public void setMaxConcurrentRequest(int maxConcurrentRequest) { this.maxConcurrentRequest = maxConcurrentRequest; }
    public int getMaxErrorRetry() { return maxErrorRetry; }
    public void setMaxErrorRetry(int maxErrorRetry) { this.maxErrorRetry = maxErrorRetry; }
    public boolean isHttpDnsEnable() { return httpDnsEnable; }
    public void setHttpDnsEnable(boolean httpDnsEnable) { this.httpDnsEnable = httpDnsEnable; }
}
