package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

/**
 * The meeting's cloud and local recording state as the SDK reports it, and the local-record
 * permission modes as the menus show them.
 */
public class RecordUtils {
    private RecordUtils() {
    }

    /**
     * Stopped when the SDK has no cloud record info.
     */
    public static CloudRecordState getCloudRecordState() {
        CloudRecordInfo info = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (info == null || info.getCloudRecordState() == null) {
            return CloudRecordState.CLOUD_RECORD_STOPPED;
        }
        return info.getCloudRecordState();
    }

    /**
     * Null when nobody records locally.
     */
    public static LocalRecordState getLocalRecordState() {
        LocalRecordInfo info = NativeSDK.getConfStateApi().getConfLocalRecord();
        return info == null ? null : info.getLocalRecordState();
    }

    public static boolean isCloudRecording() {
        return getCloudRecordState() == CloudRecordState.CLOUD_RECORD_RUNNING;
    }

    public static boolean isLocalRecording() {
        return getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING;
    }

    public static boolean isCloudOrLocalRecording() {
        return isCloudRecording() || isLocalRecording();
    }

    /**
     * Who may record locally, in the words of the permission menu; only the host when unset.
     */
    public static String getLocalRecordStateDesc() {
        LocalRecordInfo info = NativeSDK.getConfStateApi().getConfLocalRecord();
        ClientRecordMode mode = info == null ? null : info.getClientRecMode();
        int stringId = R.string.hwmconf_record_onlyone;
        if (mode == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            stringId = R.string.hwmconf_record_everyone;
        } else if (mode == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            stringId = R.string.hwmconf_record_partuser;
        }
        return Utils.getResContext().getString(stringId);
    }

    /**
     * The id of the permission menu item that stands for this mode.
     */
    public static int getLocalRecordPopWindowItemId(ClientRecordMode mode) {
        if (mode == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            return R.id.hwmconf_local_record_all_attendee;
        }
        if (mode == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            return R.id.hwmconf_local_record_part_attendee;
        }
        return R.id.hwmconf_local_record_only_chair;
    }
}
