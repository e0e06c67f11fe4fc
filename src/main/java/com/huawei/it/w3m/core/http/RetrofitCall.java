package com.huawei.it.w3m.core.http;

import retrofit2.Call;

/**
 * The call type that retrofit interfaces of the app return (see RetrofitManager).
 */
public class RetrofitCall<T> extends HttpCall<T> {
    public RetrofitCall(Call<T> call) {
        super(call);
    }
}
