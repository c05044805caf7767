package org.xutils.http;

import org.xutils.common.util.KeyValue;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for xUtils' request parameters: URI, headers, query parameters, an optional body, timeout. */
public class RequestParams {
    private String uri;
    private int connectTimeout = 15000;
    private String bodyContent;
    private String bodyContentType;
    private final List<Header> headers = new ArrayList<>();
    private final List<KeyValue> queryStringParams = new ArrayList<>();

    public static final class Header extends KeyValue {
        public Header(String key, String value) {
            super(key, value);
        }
    }

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public int getConnectTimeout() { return connectTimeout; }
    public void setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; }
    public String getBodyContent() { return bodyContent; }
    public void setBodyContent(String bodyContent) { this.bodyContent = bodyContent; }
    public String getBodyContentType() { return bodyContentType; }
    public void setBodyContentType(String bodyContentType) { this.bodyContentType = bodyContentType; }
    public List<Header> getHeaders() { return headers; }
    public List<KeyValue> getQueryStringParams() { return queryStringParams; }

    public void addHeader(String name, String value) {
        headers.add(new Header(name, value));
    }

    public void addQueryStringParameter(String name, Object value) {
        queryStringParams.add(new KeyValue(name, value));
    }
}
