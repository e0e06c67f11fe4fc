package com.huawei.it.w3m.core.http;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request of a REST interface made by HttpManager, run on the calling thread by execute.
 */
public class HttpRequest<T> {
    private final Call<T> call;

    public HttpRequest(Call<T> call) {
        this.call = call;
    }

    public HttpResponse<T> execute() {
        try {
            Response<T> response = call.clone().execute();
            return new HttpResponse<>(response.code(), response.body(), null);
        } catch (IOException | RuntimeException e) {
            return new HttpResponse<>(0, null, e);
        }
    }

    public String getUrl() {
        return call.request().url().toString();
    }

    public String getLogInfo() {
        return call.request().method() + " " + getUrl();
    }
}
