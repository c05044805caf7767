package org.xutils;

import org.xutils.http.HttpManager;

/** Stand-in for xUtils' entry point: only its HTTP manager is used. */
public final class x {
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
