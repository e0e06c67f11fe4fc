package com.huawei.hwmconf.sdk.constant;

/**
 * States, events and error codes of screen and data sharing.
 */
public class DataConfConstant {
    private DataConfConstant() {
    }

    /**
     * What happened to a share: started, stopped, or cut by the network.
     */
    public enum ShareEvent {
        TYPE_START,
        TYPE_STOP,
        TYPE_NETWORK_ERROR
    }

    /**
     * The sharing step a usage-tracking state record is about.
     */
    public enum DataConfStateType {
        HWM_START_SCREEN_SHARE(1),
        HWM_STOP_SCREEN_SHARE(2);

        private final int typeCode;

        DataConfStateType(int typeCode) {
            this.typeCode = typeCode;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }

    /**
     * Why starting a screen share failed.
     */
    public enum ConfShareErrorCode {
        START_SHARING_TIME_OUT(1),
        MEDIA_PROJECTION_PERMISSION_REJECTED(2);

        private final int errorCode;

        ConfShareErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
