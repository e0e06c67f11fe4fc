package com.huawei.works.publicaccount.entity;

/**
 * A button of a function card: its title, action type and the request it makes (url, method, body).
 */
public class FunctionCardBtn {
    private String title;
    private String type;
    private String url;
    private String method;
    private String body;

    public FunctionCardBtn(String title, String url, String type, String body, String method) {
        this.title = title;
        this.type = type;
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }
}
