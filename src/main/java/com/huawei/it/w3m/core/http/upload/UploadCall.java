package com.huawei.it.w3m.core.http.upload;

import com.huawei.it.w3m.core.http.RetrofitCall;

import retrofit2.Call;

/**
 * A call whose body is a file upload.
 */
public class UploadCall<T> extends RetrofitCall<T> {
    public UploadCall(Call<T> call) {
        super(call);
    }
}
