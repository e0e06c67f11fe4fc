/*
 * Searches chat records locally on a background thread and returns them to a listener on the UI
 * thread. searchChatRecords drops null input and schedules fetchRecords. fetchRecords stamps the
 * start time, runs the query through ImSearchUtils, sends a query event through reportStat, logs
 * the count and posts the result. The closing statistic counts a null result as size 0 and passes
 * true as its last flag.
 */
package com.huawei.search.chatrecord;

import com.huawei.search.entity.chatrecord.ChatRecordBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.utils.ImSearchUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.ThreadHelper;
import com.huawei.search.utils.stat.MethodErrorInfo;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.utils.stat.SearchEventReporter;
import com.huawei.search.utils.stat.StatHelper;

import java.util.List;

public class ChatRecordSearch extends BaseSearch {
    private ChatRecordSearch() {}

    private static final ChatRecordSearch instance = new ChatRecordSearch();

    /**
     * Builds a fixed error-info record, code "200" with empty detail and message, for every query.
     * Nothing from the query result goes into it, so each call is reported the same way.
     */
    private void reportStat(RequestParams params) {
        MethodErrorInfo errorInfo = new MethodErrorInfo();
        errorInfo.url = "method://welink.im/searchMessage?%s";
        errorInfo.code = "200";
        errorInfo.detail = "";
        errorInfo.message = "";
        SearchEventReporter.reportQuery(params, errorInfo, SearchEventCode.SEARCH_CHAT_RECORD);
    }

    public static ChatRecordSearch getInstance() {
        return instance;
    }

    public interface ChatRecordListener {
        void onResult(List<ChatRecordBean> records, String text);
    }

    private void fetchRecords(RequestParams params, ChatRecordListener listener) {
        params.startTime = System.currentTimeMillis();
        // Runs synchronously on the background thread that searchChatRecords started. The result
        // may be null, and the listener then receives that null.
        List result = ImSearchUtils.queryChatRecords(params);
        reportStat(params);

        int size = result == null ? 0 : result.size();
        LogUtils.info("request chatRecord", "size:" + size);

        ThreadHelper.getInstance().runOnUiThread(() -> {
            if (listener != null) {
                listener.onResult(result, params.keyword);
            }
        });
        // The statistic is reported right after posting and does not wait for the listener to run.
        StatHelper.reportChatRecord(params, params.searchId, size, true);
    }

    public void searchChatRecords(RequestParams params, ChatRecordListener listener) {
        if (params == null || listener == null) {
            return;
        }
        ThreadHelper.getInstance().runInBackground(() -> fetchRecords(params, listener));
    }
}
