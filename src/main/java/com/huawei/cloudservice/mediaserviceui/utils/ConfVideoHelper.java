package com.huawei.cloudservice.mediaserviceui.utils;

import com.huawei.cloudservice.mediasdk.capability.entry.HwShareConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoEncoderConfig;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConfProfileInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceVideo;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;

/**
 * The meeting's video size and the screen share's settings.
 */
public final class ConfVideoHelper {
    private ConfVideoHelper() {
    }

    /**
     * The meeting's video size: the conference service's profile names it; without one, the size the video is sent
     * at (720x1280 unless chosen otherwise).
     */
    public static ConferenceVideo getConferenceVideo() {
        ConferenceService service = ConfJoinManager.getInstance().getConferenceService();
        ConfProfileInfo profile = service == null ? null : service.getProfile();
        if (profile != null && profile.getConferenceVideo() != null && profile.getConferenceVideo().getWidth() > 0) {
            return profile.getConferenceVideo();
        }
        HwVideoEncoderConfig.VideoDimensions dimensions = ChatConfigManager.getInstance().getVideoDimensions();
        if (dimensions == null) {
            dimensions = HwVideoEncoderConfig.VD_720X1280;
        }
        return new ConferenceVideo(dimensions.getWidth(), dimensions.getHeight());
    }

    /**
     * The screen share's settings: what the share's floating view says while sharing, how it tells to stop, and
     * what a tap on its notice goes back to.
     */
    public static HwShareConfig buildShareConfig(String shareSceneText, String shareEndTip, String shareHomeTip) {
        HwShareConfig config = new HwShareConfig();
        config.setShareSceneText(shareSceneText);
        config.setShareEndTip(shareEndTip);
        config.setShareHomeTip(shareHomeTip);
        return config;
    }
}
