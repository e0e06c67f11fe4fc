/*
 * Runs a calendar search over HTTP through one shared instance and hands the parsed result to a
 * caller's listener on the UI thread. searchCalendar stamps the start time and starts an
 * asynchronous request, and CalendarCallback carries the params and listener through to the
 * response. On success the body is parsed, delivery is posted through CalendarPostResult, and a
 * statistic with the total hit count is reported. On failure the inherited handleError decides
 * whether to stop there or to report a hit count of -1.
 */
package com.huawei.search.calendar;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.calendar.CalendarBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.utils.ThreadHelper;
import com.huawei.search.utils.parse.CalendarParser;
import com.huawei.search.utils.stat.StatHelper;

public class CalendarSearch extends BaseSearch {
    private CalendarSearch() {}

    private static final CalendarSearch instance = new CalendarSearch();

    public static CalendarSearch getInstance() {
        return instance;
    }

    public interface CalendarListener extends ErrorCallback {
        void onResult(BaseWrapper<CalendarBean> wrapper, String text);
    }

    /**
     * Does nothing when params or listener is null, so the listener never hears back in that case.
     * startTime is written into the caller's own params object before the request starts.
     */
    public void searchCalendar(RequestParams params, CalendarListener listener) {
        if (params == null || listener == null) {
            return;
        }
        params.startTime = System.currentTimeMillis();
        SearchHttp.getInstance().searchAsync(
                SearchHttp.buildSearchParams(params),
                new CalendarCallback(this, params, listener));
    }

    class CalendarCallback implements SearchCallback<String> {
        final CalendarSearch calendarSearch;
        final RequestParams params;
        final CalendarListener listener;

        CalendarCallback(CalendarSearch calendarSearch, RequestParams params, CalendarListener listener) {
            this.calendarSearch = calendarSearch;
            this.params = params;
            this.listener = listener;
        }

        /**
         * Carries the parsed wrapper to the UI thread, so onResult runs there whatever thread
         * calls onSuccess.
         */
        class CalendarPostResult implements Runnable {
            final CalendarCallback callback;
            final BaseWrapper wrapper;

            CalendarPostResult(CalendarCallback callback, BaseWrapper wrapper) {
                this.callback = callback;
                this.wrapper = wrapper;
            }

            @Override
            public void run() {
                callback.listener.onResult(wrapper, callback.params.keyword);
            }
        }

        @Override
        public void onSuccess(HttpResponse<String> response, String body) {
            BaseWrapper<CalendarBean> wrapper = CalendarParser.parse(body, params.keyword, params.searchType);
            ThreadHelper.getInstance().runOnUiThread(new CalendarPostResult(this, wrapper));
            // Reported after the result is posted, so it does not wait for the listener. The last
            // flag is false here.
            StatHelper.reportCalendar(params, params.searchId, wrapper.getTotalHits(), false);
        }

        @Override
        public void onFailure(BaseException e) {
            // A true return means the failure is treated as handled, and no statistic is sent.
            if (calendarSearch.handleError(e, listener, params)) {
                return;
            }
            StatHelper.reportCalendar(params, params.searchId, -1, false);
        }
    }
}
