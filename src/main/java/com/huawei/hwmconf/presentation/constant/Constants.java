package com.huawei.hwmconf.presentation.constant;

import com.huawei.hwmsdk.enums.SDKERR;
import java.util.EnumSet;
import java.util.Set;

/**
 * Kinds and limits the meeting screens share.
 */
public class Constants {
    private Constants() {
    }

    /**
     * Whether a meeting is a point-to-point one, and with which media.
     */
    public enum P2PConfType {
        NOT_P2P_CONF,
        AUDIO_P2P_CONF,
        VIDEO_P2P_CONF;

        public static P2PConfType getP2PConfType(boolean isP2PConf, boolean isVideoConf) {
            if (!isP2PConf) {
                return NOT_P2P_CONF;
            }
            return isVideoConf ? VIDEO_P2P_CONF : AUDIO_P2P_CONF;
        }
    }

    /**
     * What the meeting screen or its float window shows.
     */
    public enum ViewType {
        NONE,
        VIDEO,
        DATA,
        WAIT_ROOM,
        WAIT_BEFORE_CONF
    }

    /**
     * Which way the screen was turned; the code goes to the SDK.
     */
    public enum RotationOrientationType {
        SCREEN_ROTATION_UNKNOWN(0),
        SCREEN_ROTATION_CLOCKWISE(1),
        SCREEN_ROTATION_ANTICLOCKWISE(2);

        private final int typeCode;

        RotationOrientationType(int typeCode) {
            this.typeCode = typeCode;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }

    /**
     * How far from the top and bottom (in pixels) a dragged float window stays, with and without the
     * meeting toolbar shown.
     */
    public static class DragRange {
        public static final int MARGIN_TOP = 0;
        public static final int MARGIN_BOTTOM = 0;
        public static final int CONF_TOOL_BAR_SHOW_MARGIN_TOP = 150;
        public static final int CONF_TOOL_BAR_SHOW_MARGIN_BOTTOM = 200;

        private DragRange() {
        }
    }
    /**
     * Errors of an anonymous join after which the user is offered to sign in: the meeting admits signed-in users only.
     */
    public static final Set<SDKERR> NEED_SHOW_DIALOG_ERRORS = EnumSet.of(SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION,
            SDKERR.UISDK_UNLOGIN_ERROR);
}
