package com.huawei.hwmconf.presentation.interactor;

import android.content.res.Configuration;
import com.huawei.hwmsdk.enums.CloudRecordState;

/**
 * What the meeting presenter asks of its confrecord helper.
 */
public interface ConfRecordHelper {
    void addListener();

    CloudRecordState getCloudRecordState();

    void onClickGrantLocalRecord();

    void onClickRecord();

    void onConfigurationChanged(Configuration newConfig);

    void removeListener();

    void resetRecordRequestStatus();

    void returnConfInitData();
}
