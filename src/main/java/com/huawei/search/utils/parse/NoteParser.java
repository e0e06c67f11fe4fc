package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.note.NoteBean;

/**
 * Reads the search service's cloud-note cards.
 */
public class NoteParser {
    public static BaseWrapper<NoteBean> parseNote(String body, String query, String searchType) {
        return CardParser.parse(body, NoteBean.class);
    }
}
