package com.huawei.it.w3m.core.http;

import retrofit2.Call;

/**
 * A request of a REST interface whose methods are typed HttpCall; runs as an HttpRequest.
 */
public class HttpCall<T> extends HttpRequest<T> {
    public HttpCall(Call<T> call) {
        super(call);
    }
}
