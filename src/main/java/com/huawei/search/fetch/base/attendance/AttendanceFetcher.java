/*
 * Fetches attendance to-do results and returns them to a listener on the UI thread.
 * fetchAttendance sends the page and text through SearchHttp.generalTodoAsync. AttendanceCallback
 * then parses the reply with AttendanceParser, posts an AttendanceResultRunnable to deliver it,
 * and records the total hits. Failures go through BaseSearch.handleError, which is why
 * AttendanceListener extends ErrorCallback and the callback keeps a reference to the fetcher.
 */
package com.huawei.search.fetch.base.attendance;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.attendance.AttendanceBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.AttendanceParser;
import com.huawei.search.utils.stat.StatHelper;

/**
 * 考勤请求
 */

@SuppressWarnings("Convert2Diamond")
public class AttendanceFetcher extends BaseSearch {
    private static final AttendanceFetcher instance = new AttendanceFetcher();

    private AttendanceFetcher() {
    }

    public static AttendanceFetcher getInstance() {
        return instance;
    }

    /**
     * 考勤请求
     *
     * @param params 请求参数
     */
    public void fetchAttendance(final RequestParams params, final AttendanceListener listener) {
        if (params == null || listener == null) return;
        params.startTime = System.currentTimeMillis();
        // The fetcher passes itself because the static callback has no enclosing instance through
        // which to call handleError.
        SearchHttp.getInstance().generalTodoAsync(params.page, params.text, new AttendanceCallback(this, params, listener));
    }

    /**
     * 考勤回调
     */
    static class AttendanceCallback implements SearchCallback<String> {
        /**
         * These fields are package-private so that AttendanceResultRunnable can read the listener
         * and the query text.
         */
        final AttendanceFetcher fetcher;
        final RequestParams params;
        final AttendanceFetcher.AttendanceListener listener;

        AttendanceCallback(AttendanceFetcher fetcher, RequestParams params, AttendanceFetcher.AttendanceListener listener) {
            this.fetcher = fetcher;
            this.params = params;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(HttpResponse<String> r, final String search) {
            // 解析
            final BaseWrapper<AttendanceBean> wrapper = AttendanceParser.parseAttendance(search, params.text, params.scene);
            TaskExecutor.getInstance().runOnUiThread(new AttendanceResultRunnable(this, wrapper));
            // The statistic is recorded on the callback thread using the wrapper's total hits,
            // without waiting for delivery.
            StatHelper.reportAttendanceResult(params, params.source, wrapper.getTotalHits(), false);
        }

        @Override
        public void onFailure(BaseException e) {
            // A true result means code 10309 or 0, with no listener call and no statistic.
            // Otherwise onError has already been posted with the query text, and a -1 result is
            // recorded.
            if (fetcher.handleError(e, listener, params)) {
                return;
            }
            StatHelper.reportAttendanceResult(params, params.source, -1, false);
        }
    }

    public interface AttendanceListener extends ErrorCallback {
        void onSuccess(final BaseWrapper<AttendanceBean> data, final String query);
    }
}
