package com.huawei.cloudservice.mediaserviceui.view;

import io.agora.rtm.RtmChannelListener;

/**
 * Hears the meeting chat channel's messages.
 */
public interface ChannelMessageListener extends RtmChannelListener {
}
