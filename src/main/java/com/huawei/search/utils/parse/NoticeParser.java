package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.notice.NoticeBean;

/**
 * Reads the search service's company-notice cards.
 */
public class NoticeParser {
    public static BaseWrapper<NoticeBean> parseNotice(String body, String query, String searchType) {
        return CardParser.parse(body, NoticeBean.class);
    }
}
