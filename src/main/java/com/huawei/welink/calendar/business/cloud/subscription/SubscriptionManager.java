package com.huawei.welink.calendar.business.cloud.subscription;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpCall;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.data.cloud.EventInfo;
import com.huawei.welink.calendar.data.cloud.SubscriptionBean;
import com.huawei.welink.calendar.data.cloud.SubscriptionInfo;
import com.huawei.welink.calendar.data.constants.MyWorkingAsyncTask;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 订阅日历(订阅广场、我的订阅、订阅与取消、订阅日历的日程)：请求在线程池中执行，结果在主线程回调，失败时回调 null
 */
public class SubscriptionManager {
    private static final String TAG = "SubscriptionManager";

    private interface SubscriptionApi {
        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/subscription/square")
        HttpCall<String> querySquare(@HeaderMap Map<String, String> headerMap, @Path("domain") String domain,
                @Query("offset") Integer offset, @Query("limit") Integer limit);

        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/subscription/mine")
        HttpCall<String> queryMine(@HeaderMap Map<String, String> headerMap, @Path("domain") String domain,
                @Query("offset") Integer offset, @Query("limit") Integer limit);

        @PUT("https://{domain}/mcloud/mag/ProxyForText/events/api/subscription/{cid}")
        HttpCall<String> operate(@HeaderMap Map<String, String> headerMap, @Path("domain") String domain,
                @Path("cid") String cid, @Query("action") Integer action);

        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/subscription/{cid}/events")
        HttpCall<String> queryEvents(@HeaderMap Map<String, String> headerMap, @Path("domain") String domain,
                @Path("cid") String cid);
    }

    public interface SubscriptionInfoCallback {
        void onSubscribeList(SubscriptionInfo subscriptionInfo);
    }

    public interface SubscribeCallback {
        /**
         * @param subscriptionBean 服务端返回的订阅(状态、人数)，失败为 null
         * @param action 1 订阅，2 取消订阅
         */
        void onOperate(SubscriptionBean subscriptionBean, int action);
    }

    public interface EventListCallback {
        void onEventList(EventInfo eventInfo);
    }

    /**
     * 订阅广场：全部可订阅的日历
     */
    public void requestSubscriptionList(int page, int pageSize, SubscriptionInfoCallback callback) {
        new Request<SubscriptionInfo>(SubscriptionInfo.class, callback::onSubscribeList) {
            @Override
            HttpCall<String> call(SubscriptionApi api, Map<String, String> headers, String domain) {
                return api.querySquare(headers, domain, page * pageSize, pageSize);
            }
        }.executeOnThreadPool();
    }

    /**
     * 我的订阅：当前用户已订阅的日历
     */
    public void getSubscriptionList(int page, int pageSize, SubscriptionInfoCallback callback) {
        new Request<SubscriptionInfo>(SubscriptionInfo.class, callback::onSubscribeList) {
            @Override
            HttpCall<String> call(SubscriptionApi api, Map<String, String> headers, String domain) {
                return api.queryMine(headers, domain, page * pageSize, pageSize);
            }
        }.executeOnThreadPool();
    }

    /**
     * 订阅(1)或取消订阅(2)
     */
    public void operateSubscription(SubscribeCallback callback, String cid, int action) {
        new Request<SubscriptionBean>(SubscriptionBean.class, bean -> callback.onOperate(bean, action)) {
            @Override
            HttpCall<String> call(SubscriptionApi api, Map<String, String> headers, String domain) {
                return api.operate(headers, domain, cid, action);
            }
        }.executeOnThreadPool();
    }

    /**
     * 一个订阅日历的日程
     */
    public void queryEventList(EventListCallback callback, String cid) {
        new Request<EventInfo>(EventInfo.class, callback::onEventList) {
            @Override
            HttpCall<String> call(SubscriptionApi api, Map<String, String> headers, String domain) {
                return api.queryEvents(headers, domain, cid);
            }
        }.executeOnThreadPool();
    }

    private interface Receiver<T> {
        void receive(T result);
    }

    private abstract static class Request<T> extends MyWorkingAsyncTask<Void, Void, T> {
        private final Class<T> type;

        private final Receiver<T> receiver;

        Request(Class<T> type, Receiver<T> receiver) {
            this.type = type;
            this.receiver = receiver;
        }

        abstract HttpCall<String> call(SubscriptionApi api, Map<String, String> headers, String domain);

        @Override
        protected T doInBackground(Void... voids) {
            Map<String, String> headers = new HashMap<>();
            String token = AccountUtil.getAuthToken();
            if (!TextUtils.isEmpty(token)) {
                headers.put("x-wlk-Authorization", token);
            }
            headers.put("X-WLK-Tenant-ID", AccountUtil.getTenantId());
            headers.put("Content-Type", "application/json");
            try {
                HttpResponse<String> response = call(HttpManager.getInstance().create(SubscriptionApi.class), headers,
                        WelinkCoreApi.getInstance().getDomain()).execute();
                if (response == null || response.getCode() != 200 || TextUtils.isEmpty(response.getBody())) {
                    CalendarLogger.error(TAG, "request failed: " + (response == null ? null : response.getCode()));
                    return null;
                }
                return new Gson().fromJson(response.getBody(), type);
            } catch (Exception e) {
                CalendarLogger.error(TAG, e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(T result) {
            receiver.receive(result);
        }
    }
}
