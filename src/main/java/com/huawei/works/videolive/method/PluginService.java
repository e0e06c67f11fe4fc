package com.huawei.works.videolive.method;

import android.content.Context;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.videolive.common.entity.RedPacketBean;
import com.huawei.works.videolive.common.utils.LogUtil;

/**
 * What the live module asks of other modules.
 */
public class PluginService {
    /** Shows a person's contact card (the contacts module's page). */
    public static void cloudOpenContactDetail(Context context, String userId) {
        try {
            AppRouter.getInstance().openUri(context,
                    "ui://welink.contacts/userDetailController?bundleName=welink.live&w3account=" + userId);
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /** Opens the red-packet module's page to send a red packet into a live room. */
    public static void senRedPacket(Context context, String liveId) {
        try {
            AppRouter.getInstance().openUri(context, "ui://welink.redpacket/sendLiveRedPacket?liveId=" + liveId);
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /** Opens a red packet of a live room in the red-packet module. */
    public static void openLiveRedPacket(Context context, RedPacketBean packet) {
        try {
            AppRouter.getInstance().openUri(context,
                    "ui://welink.redpacket/openLiveRedPacket?packetId=" + packet.getPacketId());
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }
}
