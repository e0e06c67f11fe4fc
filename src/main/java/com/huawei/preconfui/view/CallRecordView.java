/*
 * Declares a record-list page contract. It reads the search and input text and shows, appends,
 * updates, filters or removes CallRecordResponse.ResponseBean rows. It also signals empty and
 * end-of-refresh states and offers popups, pasting, dialing and opening contacts. It extends
 * AttendeeView.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.record.CallRecordResponse;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * 搜索界面
 */
public interface CallRecordView extends AttendeeView {
    /**
     * getSearchText and getInputText are two separate readers; whether they read the same field is
     * up to the implementation.
     */
    String getSearchText();

    /**
     * 搜索结果为空
     *
     * @param errorMessage errorMessage
     */
    void showEmptyText(String errorMessage);

    /**
     * 显示刷新列表
     *
     * @param list call记录
     */
    void showRecordList(List<CallRecordResponse.ResponseBean> list);

    void showEmptyView();

    void hideEmptyView();

    /**
     * appendRecordList and updateRecordList take an isAppend flag, while showRecords and
     * appendRecords take canLoadMore instead.
     */
    void appendRecordList(List<CallRecordResponse.ResponseBean> list, boolean isAppend);

    /**
     * 停止刷新/加载更多
     */
    void stopRefreshing();

    /**
     * Receives the bean itself, so the implementation has to find it in its own list.
     */
    void removeRecord(CallRecordResponse.ResponseBean dataBean);

    /**
     * 显示类型选择弹框
     *
     * @param list
     * @param adapter adapter
     */
    void showPopWindow(List<PopWindowItem> list, PopWindowListener adapter);

    void updateRecordList(List<CallRecordResponse.ResponseBean> bookListBean, boolean isAppend);

    void showMorePopWindow(List<PopWindowItem> list, PopWindowListener adapter);

    void showRecords(List<CallRecordResponse.ResponseBean> records, boolean canLoadMore);

    void appendRecords(List<CallRecordResponse.ResponseBean> records, boolean canLoadMore);

    void showFilterResult(List<CallRecordResponse.ResponseBean> records);

    void showDeletePopup(List<PopWindowItem> items, PopWindowListener listener);

    void showEditPopup(List<PopWindowItem> items, PopWindowListener listener);

    void openRecordDetail(CallRecordResponse.ResponseBean record);

    String getInputText();

    void pasteText();

    /**
     * The number is passed as a String, so leading zeros and symbols such as a plus sign are kept.
     */
    void dial(String number);

    void openContacts();

    void dismiss();
}
