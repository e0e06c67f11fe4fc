/*
 * Runs the combined "all" search and hands the parsed result to a listener on the UI thread.
 * fetchAllSearch turns RequestParams into a request map and sends it through
 * SearchHttp.searchV3Async. AllSearchCallback then reports the request duration, parses the reply
 * with AllUtils, binds the original request to the result and records the hit count. The duration
 * uses request.startTime, which this class never sets, so callers must stamp it before fetching.
 * Error codes 10309 and 0 end the request with no listener call and no statistics.
 */
package com.huawei.search.fetch.base.all;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.card.CardTypeManager;
import com.huawei.search.entity.all.AllResult;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.AllUtils;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;

import java.util.HashMap;

/**
 * 获取全部数据
 */

@SuppressWarnings("unused")
public class AllSearchFetcher extends BaseSearch {
    private static final AllSearchFetcher instance = new AllSearchFetcher();

    private AllSearchFetcher() {
    }

    public static AllSearchFetcher getInstance() {
        return instance;
    }

    /**
     * 生成请求参数
     *
     * @param params 原始的请求参数
     * @return 请求参数
     */
    private HashMap<String, Object> buildParams(RequestParams params) {
        // Only the first page is requested: from is fixed at "0" and size comes from pageSize, so
        // a pageSize of 10 asks for at most ten hits. cardTypes carries whatever CardTypeManager
        // currently returns.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", "");
        map.put("plugin", 9);
        map.put("size", params.pageSize);
        map.put("from", "0");
        map.put("text", params.text);
        map.put("appNumber", "");
        map.put("cardTypes", CardTypeManager.getInstance().getCardTypes());
        return map;
    }

    /**
     * 全部数据请求
     *
     * @param params 请求参数
     */
    public void fetchAllSearch(final RequestParams params, final AllSearchListener listener) {
        // A null params or listener drops the request with no callback at all.
        if (params == null || listener == null) return;
        SearchHttp.getInstance().searchV3Async(buildParams(params), new AllSearchCallback(params, listener));
    }

    // 请求回调
    private static class AllSearchCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final AllSearchListener listener;

        public AllSearchCallback(final RequestParams request, AllSearchListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onSuccess(HttpResponse<String> r, final String search) {
            StatReporter.reportDuration("全部", request.startTime, System.currentTimeMillis());
            final AllResult result = AllUtils.parseAll(search, request.text, request.scene);
            // The parsed result is linked to the request that produced it before the listener
            // receives it.
            result.bindRequest(request);
            TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result, request.text, request.page);
                }
            });
            // The statistic is recorded on the callback thread right after posting, so it does not
            // wait for the listener to run.
            StatHelper.reportAllResult(request, request.source, result.getCount());
        }

        @Override
        public void onFailure(final BaseException e) {
            if (e.getErrorCode() == 10309 || e.getErrorCode() == 0) {
                // 错误码为10309或0时不处理
                return;
            }
            // Only failures that reach the listener are counted as request errors, and a null
            // count is recorded for them below.
            StatReporter.reportRequestError(1001, "请求全部", e);
            // 异常提示
            TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e, request.text, request.page);
                }
            });
            StatHelper.reportAllResult(request, request.source, null);
        }
    }

    public interface AllSearchListener {
        void onSuccess(final AllResult data, final String query, final int currentPage);
        void onError(final BaseException e, final String query, final int currentPage);
    }
}
