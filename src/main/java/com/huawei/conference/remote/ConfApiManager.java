package com.huawei.conference.remote;

import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.model.BaseResponse;
import com.huawei.conference.model.ConfDetailResponse;
import com.huawei.conference.model.QueryConfDetailBean;
import com.huawei.conference.model.UploadExternalMeetingBean;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The conference service's REST calls, on the app's gateway host (setting w3.api.host).
 */
public class ConfApiManager {
    static final String PATH = "ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/welink/";

    private static final ConfApiManager INSTANCE = new ConfApiManager();

    public static ConfApiManager getInstance() {
        return INSTANCE;
    }

    public ConfApi getConfApi() {
        return new ConfApi();
    }

    /**
     * The REST interface as retrofit builds it.
     */
    interface Service {
        @POST(PATH + "detail")
        RetrofitCall<BaseResponse<ConfDetailResponse>> queryConfDetail(@Header("X-Access-Token") String userToken,
                @Body QueryConfDetailBean bean);

        @POST(PATH + "external")
        RetrofitCall<String> uploadExternalMeeting(@Header("X-Access-Token") String userToken,
                @Body UploadExternalMeetingBean bean);

        @POST(PATH + "notify")
        RetrofitCall<String> notifyMissedConf(@Header("X-Access-Token") String userToken, @Body RequestBody body);
    }

    /**
     * The meetings' calls of the service.
     */
    public static class ConfApi {
        /**
         * The detail of the meeting the query names, asked with the user's token.
         */
        public ConfRequest<BaseResponse<ConfDetailResponse>> queryConfDetail(String userToken, QueryConfDetailBean bean) {
            return new ConfRequest<>(RetrofitManager.getInstance().create(Service.class).queryConfDetail(userToken, bean));
        }

        /** A notice (its JSON) to the service, with the user's token. */
        public ConfRequest<String> notifyMissedConf(String json) {
            return new ConfRequest<>(RetrofitManager.getInstance().create(Service.class).notifyMissedConf(
                    ConfSessionCache.getInstance().getUserToken(), RequestBody.create(MediaType.parse("application/json"), json)));
        }
    }
}
