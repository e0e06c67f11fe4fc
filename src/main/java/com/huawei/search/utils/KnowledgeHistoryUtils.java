package com.huawei.search.utils;

import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.record.history.SearchRecorder;

/**
 * Keeps an opened knowledge article in the search history, as an entry of the tab it was opened from that opens it
 * again.
 */
public class KnowledgeHistoryUtils {
    public static void addHistory(KnowledgeBean bean, String tab) {
        SearchRecorder.getInstance().recordSearch(bean.getDocUrl(), bean.title, tab);
    }
}
