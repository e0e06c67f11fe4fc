package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

import com.huawei.cloudservice.mediasdk.capability.api.AbstractMediaListener;

/**
 * The meeting's listener of the media engine's callbacks.
 */
public class MediaListener extends AbstractMediaListener {
}
