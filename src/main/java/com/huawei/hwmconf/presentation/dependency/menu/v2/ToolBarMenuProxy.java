package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import java.util.List;

/**
 * Holds the toolbar menu strategies of calls and meetings, and answers with the one that fits the
 * meeting now in progress.
 */
public class ToolBarMenuProxy implements IToolbarMenuStrategy {
    private IToolbarMenuStrategy callAudioToolbarHandle;
    private IToolbarMenuStrategy callVideoToolbarHandle;
    private IToolbarMenuStrategy confAudioToolbarHandle;
    private IToolbarMenuStrategy confVideoToolbarHandle;
    private IToolbarMenuStrategy confWebinarToolbarHandle;

    public void setHandles(IToolbarMenuStrategy callAudio, IToolbarMenuStrategy callVideo,
        IToolbarMenuStrategy confAudio, IToolbarMenuStrategy confVideo, IToolbarMenuStrategy confWebinar) {
        this.callAudioToolbarHandle = callAudio;
        this.callVideoToolbarHandle = callVideo;
        this.confAudioToolbarHandle = confAudio;
        this.confVideoToolbarHandle = confVideo;
        this.confWebinarToolbarHandle = confWebinar;
    }

    public IToolbarMenuStrategy getCallAudioToolbarHandle() {
        return callAudioToolbarHandle;
    }

    public IToolbarMenuStrategy getCallVideoToolbarHandle() {
        return callVideoToolbarHandle;
    }

    public IToolbarMenuStrategy getConfAudioToolbarHandle() {
        return confAudioToolbarHandle;
    }

    public IToolbarMenuStrategy getConfVideoToolbarHandle() {
        return confVideoToolbarHandle;
    }

    public IToolbarMenuStrategy getConfWebinarToolbarHandle() {
        return confWebinarToolbarHandle;
    }

    /**
     * Calls use the video or audio call handle, webinars the webinar handle, other meetings the video or audio
     * handle by their media type.
     */
    public IToolbarMenuStrategy getCurrentHandle() {
        if (ChatPermissionSdkWrapper.getCallStateApi().isInCall()) {
            return ChatPermissionSdkWrapper.getCallStateApi().isVideoCall() ? callVideoToolbarHandle : callAudioToolbarHandle;
        }
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            return confWebinarToolbarHandle;
        }
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideo = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        return isVideo ? confVideoToolbarHandle : confAudioToolbarHandle;
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        return getCurrentHandle().buildMenuItems();
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        return getCurrentHandle().buildMoreMenuItems();
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        return getCurrentHandle().buildSettingMenuItems();
    }
}
