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

    void onGrantLocalRecordClick();

    void onPauseCloudRecordClick();

    void onRequestCloudRecordClick();

    void onResumeCloudRecordClick();

    void onStartCloudRecordClick();

    void onStopCloudRecordClick();

    void removeListener();

    void resetRecordRequestStatus();

    void returnConfInitData();
}
