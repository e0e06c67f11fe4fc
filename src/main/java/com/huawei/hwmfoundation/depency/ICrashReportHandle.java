package com.huawei.hwmfoundation.depency;

import android.content.Context;

public interface ICrashReportHandle {
    void initCrashReport();

    void putHeaderData(Context context, String key, String value);

    void setUserId(String userId);
}
