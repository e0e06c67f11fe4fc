package com.huawei.hwmconf.sdk.model.dataconf;

import com.huawei.hwmfoundation.Foundation;

/**
 * Usage counters of screen sharing: a share started, failed (with its error code) or received.
 */
public class ConfShareUtHelper {
    private ConfShareUtHelper() {
    }

    public static void addStartShareScreenSuccessTrack() {
        Foundation.getUTHandle().addUTActionCounter("ut_event_start_share_screen", "", "success");
    }

    public static void addStartShareScreenFailedTrack(int errorCode) {
        Foundation.getUTHandle().addUTActionCounter("ut_event_start_share_screen", "", "failed", String.valueOf(errorCode));
    }

    public static void addRecvShareDataSuccessTrack() {
        Foundation.getUTHandle().addUTActionCounter("ut_event_recv_share_data", "", "success");
    }
}
