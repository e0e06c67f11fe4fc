/*
 * Hands out one shared ApiProvider, which builds the MeetingApi client through RetrofitManager on
 * its first request and then reuses it.
 */
package com.huawei.preconfui.api;

import com.huawei.it.w3m.core.http.RetrofitManager;

public class ApiProvider {
    private MeetingApi api;

    public static ApiProvider getInstance() {
        return SingletonHolder.instance;
    }

    public MeetingApi getApi() {
        // Only the first call creates the client; later calls return the cached one.
        if (api == null) {
            api = RetrofitManager.getInstance().create(MeetingApi.class);
        }
        return api;
    }

    /**
     * Java initializes this holder class on the first getInstance call, so the instance is created
     * then.
     */
    static class SingletonHolder {
        public static final ApiProvider instance = new ApiProvider();
    }
}
