package com.huawei.hwmconf.presentation.view.component.experienceconf;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

/**
 * The experience meeting's video: its address follows the server domain mode the meeting service set.
 */
public class ExperienceConfVideoManager {
    private static final ExperienceConfVideoManager INSTANCE = new ExperienceConfVideoManager();

    private int serverDomainMode = -1;

    public static ExperienceConfVideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the server domain mode saved last ("mjet_preferences" serverDomainMode).
     */
    public void updateVideoUrl() {
        serverDomainMode = PreferenceUtils.read("mjet_preferences", "serverDomainMode", -1, Utils.getApp());
    }

    public int getServerDomainMode() {
        return serverDomainMode;
    }
}
