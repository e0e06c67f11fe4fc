// Stand-in for the EShare mirror SDK's constants: the permission its TV-mirror broadcasts carry.
package com.eshare.mirror;

public final class MirrorConstants {
    public static final String BROADCAST_PERMISSION = "huawei.w3.permission.TV_MIRROR";

    private MirrorConstants() {
    }
}
