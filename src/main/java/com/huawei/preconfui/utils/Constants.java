package com.huawei.preconfui.utils;

/**
 * Constants of the meeting pages.
 */
public final class Constants {
    private Constants() {
    }

    /**
     * Who may join a meeting, by the meeting service's call-in restriction value.
     */
    public enum PermitCallType {
        PERMIT_EVERYONE(0),
        PERMIT_ENTERPRISE_USER(2),
        PERMIT_INVITED_USER(3);

        private final int callType;

        PermitCallType(int callType) {
            this.callType = callType;
        }

        public int getCallType() {
            return callType;
        }
    }
}
