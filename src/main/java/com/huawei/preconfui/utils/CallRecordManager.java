package com.huawei.preconfui.utils;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.database.CallRecordCache;
import com.huawei.preconfui.model.record.CallRecordBean;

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
     * The IM part hands its call logs over one by one (addCallRecord); this marks the first load
     * of the user as done.
     */
    public void loadImCallRecords() {
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + LoginManager.getInstance().getUserName(),
                "load_im_call_record", true, AppContext.getContext());
    }
}
