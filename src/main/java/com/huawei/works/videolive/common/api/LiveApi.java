package com.huawei.works.videolive.common.api;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.works.videolive.common.entity.AccountResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The live module's server calls (live/v1/...), at the app's gateway (the setting w3.api.host).
 */
public class LiveApi {
    private static final LiveApi INSTANCE = new LiveApi();
    private final Gson gson = new Gson();

    interface LiveService {
        @GET("live/v1/accounts")
        RetrofitHelper.Call<String> queryAccount(@Query("account") String account, @Query("type") int type);
    }

    public static LiveApi getInstance() {
        return INSTANCE;
    }

    /** The people an account text names (type 2: an employee number, 1: an account name). */
    public void queryAccount(String account, int type, LiveHttpCallback<AccountResult> callback) {
        RetrofitHelper.getInstance().create(LiveService.class).queryAccount(account, type)
                .enqueue(new RetrofitResponseListener<String>() {
                    @Override
                    public void onResponse(RetrofitResponse<String> response) {
                        callback.onSuccess(response, gson.fromJson(response.getResult(), AccountResult.class));
                    }

                    @Override
                    public void onFailure(BaseException error) {
                        callback.onFailure(error);
                    }
                });
    }
}
