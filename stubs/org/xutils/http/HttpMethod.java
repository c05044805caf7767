package org.xutils.http;

/** Stand-in for xUtils' request methods. */
public enum HttpMethod {
    GET, POST
}
