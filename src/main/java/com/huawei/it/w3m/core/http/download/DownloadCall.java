package com.huawei.it.w3m.core.http.download;

import com.huawei.it.w3m.core.http.RetrofitCall;

import retrofit2.Call;

/**
 * A call whose response is a streamed download.
 */
public class DownloadCall<T> extends RetrofitCall<T> {
    public DownloadCall(Call<T> call) {
        super(call);
    }
}
