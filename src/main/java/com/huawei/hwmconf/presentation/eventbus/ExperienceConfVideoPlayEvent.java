package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the experience meeting starts or stops playing its video.
 */
public class ExperienceConfVideoPlayEvent {
    private final boolean isPlay;

    public ExperienceConfVideoPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
