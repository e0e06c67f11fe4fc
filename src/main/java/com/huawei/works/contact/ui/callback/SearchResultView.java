/*
 * Declares how search output reaches a view: result objects, a clear signal, an error with code,
 * message and detail, suggested words, and notices when a search starts and ends.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.base.ContactBaseView;

import java.util.List;

/**
 * 搜索
 */
public interface SearchResultView extends ContactBaseView {
    void showSearchResults(List<Object> list);

    void clearSearchResults();

    void showSearchError(int errorCode, String errorMessage, String errorDetail);

    void showSuggestions(String[] words);

    /**
     * 搜索开始回调
     */
    void onSearchStart();

    /**
     * 搜索结束回调
     */
    void onSearchEnd();
}
