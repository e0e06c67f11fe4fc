/*
 * Two ways to learn whether a search keyword is an app number, both served by one shared
 * singleton. fetchAppNumber asks the server through SearchHttp and lets AppNumberCallback parse
 * the JSON reply into a hasData flag. notifyAppNumber instead decides locally with QueryBuilder
 * on a background thread. Each path ends by calling the listener with the keyword text and
 * recording a statistic through StatHelper.
 */
package com.huawei.search.fetch.base.all;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.QueryBuilder;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.stat.StatHelper;

import org.json.JSONObject;

/**
 * 判断关键字是否是应用号
 */

@SuppressWarnings("unused")
public class AppNumberFetcher extends BaseSearch {
    private static final AppNumberFetcher instance = new AppNumberFetcher();

    private AppNumberFetcher() {
    }

    public static AppNumberFetcher getInstance() {
        return instance;
    }

    /**
     * 关键字请求
     *
     * @param params 请求参数
     */
    public void fetchAppNumber(final RequestParams params, final AppNumberListener listener) {
        // The callback keeps both the listener and the params, so the reply is reported against
        // the keyword that was asked.
        SearchHttp.getInstance().reportSearchHasData(params.text, new AppNumberCallback(listener, params));
    }

    /**
     * 请求关键字是否是应用号
     *
     * @param params   请求参数
     * @param listener 监听回调
     */
    public void notifyAppNumber(final RequestParams params, final AppNumberListener listener) {
        // The check runs off the caller's thread. Only the listener call is posted back to the UI
        // thread, and the statistic is recorded from the background thread.
        TaskExecutor.getInstance().runAsync(() -> {
            final boolean isAppNumber = QueryBuilder.isAppNumberKeyword(params.text);
            TaskExecutor.getInstance().runOnUiThread(() -> listener.onSuccess(isAppNumber, params.text));
            StatHelper.reportNotify(params, params.source, 1, true);
        });
    }

    // 请求回调
    @SuppressWarnings("unchecked")
    private static class AppNumberCallback implements SearchCallback<String> {
        private final AppNumberListener listener;
        private final RequestParams request;

        public AppNumberCallback(AppNumberListener listener, RequestParams request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onSuccess(HttpResponse<String> r, String search) {
            // hasData stays false for an empty reply, a code other than "200", or any exception
            // while parsing, including a missing data object.
            boolean hasData = false;
            if (!StringUtils.isEmpty(search)) {
                try {
                    final JSONObject result = new JSONObject(search);
                    final String code = result.optString("code");
                    if (code != null && "200".equals(code)) {
                        final JSONObject data = result.optJSONObject("data");
                        hasData = data.optBoolean("hasData");
                    }
                } catch (Exception e) {
                    LogUtils.logError("getAppNumberAbout", e);
                }
            }
            // Every reply reaches the listener, whatever its content, and the call is made on the
            // thread that delivered the reply rather than posted to the UI thread.
            listener.onFailure2(hasData, request.text);
            StatHelper.reportAppNumber(request, request.source, 1, true);
        }

        @Override
        public void onFailure(BaseException e) {
            // On failure the listener is never called; only the log entry and a -1 statistic
            // record it.
            LogUtils.logError("getAppNumberAbout", e);
            StatHelper.reportAppNumber(request, request.source, -1, true);
        }
    }

    public interface AppNumberListener {
        void onSuccess(boolean isAppNumber, String text);
        void onFailure2(boolean isAppNumber, String query);
    }
}
