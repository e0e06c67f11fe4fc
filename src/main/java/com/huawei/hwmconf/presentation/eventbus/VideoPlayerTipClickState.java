package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the user taps the video player tip away.
 */
public class VideoPlayerTipClickState {
}
