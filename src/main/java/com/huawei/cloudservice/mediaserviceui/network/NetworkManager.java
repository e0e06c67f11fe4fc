package com.huawei.cloudservice.mediaserviceui.network;

import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.ConfDetailResponse;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitManager;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The media service gateway's meeting details, at the app's gateway host.
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public ApiService getApiService() {
        return RetrofitManager.getInstance().create(ApiService.class);
    }

    /**
     * The gateway's calls.
     */
    public interface ApiService {
        @POST("wiseconference/v1/sites/{siteId}/detail")
        RetrofitCall<BaseResponse<ConfDetailResponse>> queryConfDetail(@Path("siteId") String siteId, @Body Object body,
            @Query("source") String source, @Query("version") int version);
    }
}
