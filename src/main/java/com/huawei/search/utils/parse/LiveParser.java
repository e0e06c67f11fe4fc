package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.live.LiveBean;

/**
 * Reads the search service's live-broadcast cards.
 */
public class LiveParser {
    public static BaseWrapper<LiveBean> parseLive(String body, String query, String searchType) {
        return CardParser.parse(body, LiveBean.class);
    }
}
