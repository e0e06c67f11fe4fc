package com.huawei.cloudservice.mediaserviceui.conference.view;

import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;

import java.util.Map;

/**
 * Shows the meeting's audio and video quality, the user's own and each attendee's.
 */
public interface QualityView {
    void updateVideoQuality(VideoQuality videoQuality);

    void updateAudioQuality(AudioQuality audioQuality);

    void updateAudioQualities(Map<String, AudioQuality> audioQualities);

    void updateVideoQualities(Map<String, VideoQuality> videoQualities);
}
