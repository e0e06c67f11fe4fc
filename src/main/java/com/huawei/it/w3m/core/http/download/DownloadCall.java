package com.huawei.it.w3m.core.http.download;

import com.huawei.it.w3m.core.http.HttpCall;

import retrofit2.Call;

/**
 * A call whose response is a streamed download.
 */
public class DownloadCall<T> extends HttpCall<T> {
    public DownloadCall(Call<T> call) {
        super(call);
    }
}
