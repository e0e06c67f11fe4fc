package com.huawei.hwmbiz;

import com.huawei.hwmfoundation.Foundation;

/**
 * Usage events of the customised features, e.g. the screen share's float window.
 */
public class CustomizationUTHandler {
    public enum Status {
        STOP(0);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private CustomizationUTHandler() {
    }

    public static void onShareScreenUTEvent(int status) {
        Foundation.getUTHandle().addUTActionCounter("ut_event_share_screen", "", String.valueOf(status));
    }
}
