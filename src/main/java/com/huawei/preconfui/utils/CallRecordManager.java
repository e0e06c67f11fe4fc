package com.huawei.preconfui.utils;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.database.CallRecordCache;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.model.record.CallRecordBean;
import com.huawei.preconfui.model.record.CallRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the call records that the call and IM parts report in the module's database.
 */
public final class CallRecordManager {
    private static final CallRecordManager INSTANCE = new CallRecordManager();

    public static CallRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the record; before the database is open (no sign-in yet) it is dropped.
     */
    public void addRecord(CallRecordBean record) {
        if (ConfManager.getInstance().getDatabase() == null) {
            LogUI.warn("CallRecordManager", "no database, record dropped");
            return;
        }
        CallRecordCache.getInstance().insert(ConfManager.getInstance().getDatabase(), record);
    }

    /**
     * The call records as the server takes them.
     */
    public List<CallRecordBean> convertRecords(List<CallRecordResponse.ResponseBean> records) {
        List<CallRecordBean> beans = new ArrayList<>();
        for (CallRecordResponse.ResponseBean record : records) {
            long duration = record.getDuration() == null ? 0L : Long.parseLong(record.getDuration());
            beans.add(CallRecordBean.of(record.getAccount(), record.getName(), record.getCallNumber(),
                    record.getStartTime(), duration, record.getIsCallOut() == 1, duration > 0,
                    record.getIsVideo() == 1));
        }
        return beans;
    }

    /**
     * Hands the calls of this device to the server; once it has them and markSynced is set, the
     * device's unsynced records count as synced.
     */
    public void uploadRecords(List<CallRecordBean> records, boolean markSynced) {
        List<CallRecordResponse.ResponseBean> unsynced = CallRecordCache.getInstance().getUnsyncedRecords();
        ApiProvider.getInstance().getApi().createCallRecords(records).setAsync(true)
                .setCallback(new ApiCallback<CallRecordResponse>() {
                    @Override
                    protected void onSuccess(CallRecordResponse res) {
                        if (res != null && res.getCode() == 200 && markSynced) {
                            CallRecordCache.getInstance().markSynced(unsynced);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        LogUI.warn("CallRecordManager", "upload failed: " + code + " " + message);
                    }
                }).execute();
    }

    /**
     * The IM part hands its call logs over one by one (addCallRecord); this marks the first load
     * of the user as done.
     */
    public void loadImCallRecords() {
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                "load_im_call_record", true, AppContext.getContext());
    }
}
