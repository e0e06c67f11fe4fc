package com.huawei.search.record.history;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's search history, kept by the search service: a searched word is added first, and the history is read
 * back newest first.
 */
public class SearchRecorder {
    private static final SearchRecorder INSTANCE = new SearchRecorder();
    private static final int HISTORY_SIZE = 10;

    public interface HistoryListener {
        void onHistories(List<HistoryBean> histories);
    }

    public static SearchRecorder getInstance() {
        return INSTANCE;
    }

    public void recordSearch(String keyword, String showStr, String cardType) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        SearchHttp.getInstance().updateHistoryItem("add", new HistoryBean(keyword, showStr, cardType), new LogOnly());
    }

    public void loadHistories(HistoryListener listener) {
        SearchHttp.getInstance().queryHistory(HISTORY_SIZE, new SearchCallback<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response, String body) {
                List<HistoryBean> histories = new ArrayList<>();
                JSONObject json = StringUtils.toJsonObject(body);
                JSONArray data = json == null ? null : json.optJSONArray("data");
                for (int i = 0; data != null && i < data.length() && i < HISTORY_SIZE; i++) {
                    histories.add(HistoryBean.fromJson(data.optJSONObject(i)));
                }
                listener.onHistories(histories);
            }

            @Override
            public void onFailure(BaseException e) {
                LogUtils.error("SearchRecorder", e);
                listener.onHistories(new ArrayList<>());
            }
        });
    }

    public void clear() {
        SearchHttp.getInstance().updateHistoryAction("clear", new LogOnly());
    }

    private static class LogOnly implements SearchCallback<String> {
        @Override
        public void onSuccess(HttpResponse<String> response, String result) {
        }

        @Override
        public void onFailure(BaseException e) {
            LogUtils.error("SearchRecorder", e);
        }
    }
}
