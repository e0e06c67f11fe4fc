package com.huawei.works.publicaccount.network;

/**
 * A request to the public-account server: its address (relative to the gateway) and whether it needs the
 * user's session.
 */
public class RequestBuilder {
    public final String url;
    public final boolean needSession;

    private RequestBuilder(String url, boolean needSession) {
        this.url = url;
        this.needSession = needSession;
    }

    public static RequestBuilder build(String url, boolean needSession) {
        return new RequestBuilder(url, needSession);
    }
}
