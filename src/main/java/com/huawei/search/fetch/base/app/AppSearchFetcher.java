/*
 * One singleton serves three app searches. A result count and app-centre data both go through
 * SearchHttp.searchMarket with buildSearchParams, and a paged app list goes through
 * SearchHttp.searchAsync with buildCardParams. Each fetch stamps startTime on the caller's params
 * and hands them to a matching callback. That callback parses the reply with AppCenterParser or
 * AppListParser and posts the result to the listener on the UI thread. All three callbacks pass
 * failures to handleAppError, and only the list path records duration, result statistics and query
 * events.
 */
package com.huawei.search.fetch.base.app;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.appcenter.AppCenterWrapper;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.AppCenterParser;
import com.huawei.search.utils.parse.AppListParser;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.utils.stat.SearchEventReporter;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;

import java.util.HashMap;

/**
 * 应用请求--目前有应用、应用中心
 */

@SuppressWarnings({"WeakerAccess", "Convert2Diamond"})
public class AppSearchFetcher extends BaseSearch {
    private static final AppSearchFetcher instance = new AppSearchFetcher();

    private AppSearchFetcher() {
    }

    // Works like BaseSearch.handleError, but the listener's onError also receives the page number,
    // and every failure passed to the listener is also reported as a request error.
    private boolean handleAppError(BaseException e, AppSearchListener listener, final RequestParams params) {
        if (e.getErrorCode() == 10309 || e.getErrorCode() == 0) {
            return true;
        }
        StatReporter.reportRequestError(1001, "请求应用", e);
        // 异常提示
        TaskExecutor.getInstance().runOnUiThread(() -> listener.onError(e, params.text, params.page));
        return false;
    }

    /**
     * 建立参数结构体
     * @param params 请求参数
     * @return 应用中心的搜索参数
     */
    private HashMap<String, Object> buildSearchParams(final RequestParams params) {
        final HashMap<String, Object> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        // params.types must not be null. searchType stays 1 unless exactly one type is requested
        // and it matches a named type, compared without regard to case: ["APP_SOLVE"] gives 3,
        // while ["app_center", "app_solve"] keeps 1.
        int searchType = 1;
        if (params.types.size() == 1) {
            final String type = params.types.get(0);
            if (type.equalsIgnoreCase("app_center")) {
                searchType = 2;
            } else if (type.equalsIgnoreCase("app_solve")) {
                searchType = 3;
            } else if (type.equalsIgnoreCase("app_hardware")) {
                searchType = 4;
            }
        }
        map.put("keyWord", params.text);
        map.put("searchType", searchType);
        // curPage counts from one: page 0 is sent as curPage 1, and page 2 as curPage 3.
        map.put("curPage", params.page + 1);
        map.put("pageSize", params.pageSize);
        return map;
    }

    public static AppSearchFetcher getInstance() {
        return instance;
    }

    /**
     * 获取应用列表的请求参数
     * @param params 请求参数
     * @return 应用列表的搜索参数
     */
    private HashMap<String, Object> buildCardParams(final RequestParams params) {
        final HashMap<String, Object> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        map.put("cardType", "APP");
        map.put("plugin", 9);
        // Here paging is an offset rather than a page number: pageSize 20 and page 2 send size
        // "20" and from "40", both as strings.
        map.put("size", params.pageSize + "");
        map.put("from", (params.pageSize * params.page) + "");
        map.put("text", params.text);
        return map;
    }

    /**
     * 获取应用数量
     *
     * @param params  请求参数
     * @param listener 监听回调
     */
    public void fetchAppCount(final RequestParams params, final AppSearchListener listener) {
        // A null params or listener ends the call with no callback.
        if (params == null || listener == null) return;
        // This writes to the caller's own RequestParams object. Only AppListCallback later reads
        // startTime, for its duration report.
        params.startTime = System.currentTimeMillis();
        SearchHttp.getInstance().searchMarket(buildSearchParams(params), new AppCountCallback(params, listener));
    }

    /**
     * 获取应用的数据
     *
     * @param params  请求参数
     * @param listener 监听回调
     */
    public void fetchAppCenter(final RequestParams params, final AppSearchListener listener) {
        if (params == null || listener == null) return;
        params.startTime = System.currentTimeMillis();
        // This sends the same request as fetchAppCount; only the callback differs, so the reply is
        // parsed as app-centre data rather than as a count.
        SearchHttp.getInstance().searchMarket(buildSearchParams(params), new AppCenterCallback(params, listener));
    }


    /**
     * 获取应用列表
     * @param params 请求参数
     * @param listener 监听回调
     */
    public void fetchAppList(final RequestParams params, final AppSearchListener listener) {
        if (params == null || listener == null) return;
        params.startTime = System.currentTimeMillis();
        SearchHttp.getInstance().searchAsync(buildCardParams(params), new AppListCallback(params, listener));
    }

    /**
     * 应用中心-回调
     */
    private class AppCenterCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final AppSearchListener listener;

        public AppCenterCallback(RequestParams request, AppSearchListener listener) {
            this.request = request;
            this.listener = listener;
        }

        private void notifyAppCenter(final AppCenterWrapper data) {
            listener.onSuccess(data, request.text, request.page);
        }

        @Override
        public void onSuccess(HttpResponse<String> r, final String search) {
            final AppCenterWrapper result = AppCenterParser.parseAppCenter(search, request.text, request.scene);
            // Parsing runs on the callback thread; only the listener call is posted to the UI
            // thread.
            TaskExecutor.getInstance().runOnUiThread(()-> notifyAppCenter(result));
        }

        @Override
        public void onFailure(final BaseException e) {
            // handleAppError is reachable because this is an inner class of the fetcher. Its
            // boolean result is ignored because this path keeps no failure statistic.
            handleAppError(e, listener, request);
        }
    }

    /**
     * 应用数量-回调
     */
    private class AppCountCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final AppSearchListener listener;

        public AppCountCallback(RequestParams request, AppSearchListener listener) {
            this.request = request;
            this.listener = listener;
        }

        private void notifyCount(final Integer data) {
            listener.onSuccess(data, request.text, request.page);
        }

        @Override
        public void onSuccess(HttpResponse<String> r, final String search) {
            final Integer result = AppCenterParser.parseAppCount(search, request.text, request.scene);
            TaskExecutor.getInstance().runOnUiThread(() -> notifyCount(result));
        }

        @Override
        public void onFailure(final BaseException e) {
            // Failures of the count request are handled exactly like app-centre failures, with no
            // statistics recorded.
            handleAppError(e, listener, request);
        }
    }

    /**
     * 应用列表-回调
     */
    private class AppListCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final AppSearchListener listener;

        public AppListCallback(RequestParams request, AppSearchListener listener) {
            this.request = request;
            this.listener = listener;
        }

        private void notifyAppList(final BaseWrapper data) {
            listener.onSuccess(data, request.text, request.page);
        }

        @Override
        public void onSuccess(HttpResponse<String> r, final String search) {
            // The duration is measured from the startTime set in fetchAppList just before the
            // request was sent.
            StatReporter.reportDuration("应用", request.startTime, System.currentTimeMillis());
            final BaseWrapper result = AppListParser.parseAppList(search, request.text, request.scene);
            TaskExecutor.getInstance().runOnUiThread(() -> notifyAppList(result));
            // The hit count and the query event are recorded on the callback thread, independently
            // of when the UI thread runs notifyAppList.
            StatHelper.reportAppResult(request, request.source, result.getTotalHits(), false);
            SearchEventReporter.reportQuery(request, StatReporter.getResponseParams(r), SearchEventCode.SEARCH_APP);
        }

        @Override
        public void onFailure(final BaseException e) {
            // The query event is reported before the silent-code check, so every failure produces
            // one, codes 10309 and 0 included. The -1 result statistic below follows only failures
            // that were passed to the listener.
            SearchEventReporter.reportQuery(request, StatReporter.getErrorParams(e), SearchEventCode.SEARCH_APP);
            if (handleAppError(e, listener, request)) {
                return;
            }
            StatHelper.reportAppResult(request, request.source, -1, false);
        }
    }

    // T is the result type: the count callback delivers an Integer, the centre callback an
    // AppCenterWrapper, and the list callback a BaseWrapper. The fetch methods take the listener
    // raw, so nothing checks that its T matches the path it is used with.
    public interface AppSearchListener<T> {
        void onSuccess(final T data, final String query, final int currentPage);
        void onError(final BaseException e, final String query, final int currentPage);
    }
}
