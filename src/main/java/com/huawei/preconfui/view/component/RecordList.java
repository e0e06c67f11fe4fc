package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.record.CallRecordResponse;

/**
 * The call record page.
 */
public final class RecordList {
    private RecordList() {
    }

    /**
     * What the page asks of its presenter.
     */
    public interface RecordListListener {
        void onRefresh();

        void onLoadMore();

        void onRecordClick(CallRecordResponse.ResponseBean bean);

        void showRecordDetail(CallRecordResponse.ResponseBean bean);

        void showDeleteMenu(CallRecordResponse.ResponseBean bean);

        void startCall(CallRecordResponse.ResponseBean bean);

        void callNumber(String number);

        void filterRecords(String filterCondition);

        void showPopMenu(boolean isUrl);

        void requestContactPermission();

        void startListening();

        void onViewDismissed();
    }
}
