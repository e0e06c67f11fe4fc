package com.huawei.works.publicaccount.network;

/**
 * A request that a card button makes to the address the card gives: its method (0 GET, 2 POST, 4 PUT,
 * 6 DELETE) and JSON body.
 */
public class PubsubNetworkClient {
    public static final int GET = 0;
    public static final int POST = 2;
    public static final int PUT = 4;
    public static final int DELETE = 6;

    private final String url;
    private final String body;
    private int method;

    public PubsubNetworkClient(String url) {
        this(null, url);
        method = POST;
    }

    public PubsubNetworkClient(String body, String url) {
        this.body = body;
        this.url = url;
        this.method = body == null ? GET : POST;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public String getMethodName() {
        switch (method) {
            case POST:
                return "POST";
            case PUT:
                return "PUT";
            case DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }
}
