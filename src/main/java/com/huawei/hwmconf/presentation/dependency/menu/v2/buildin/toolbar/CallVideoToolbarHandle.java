/*
 * Supplies the menu layout for a video call through IToolbarMenuStrategy: a main toolbar list, an
 * overflow list, and a two-section settings tree. Every build method makes a new ArrayList and new
 * menu objects on each call, so callers own the returned lists and nothing is kept in fields or
 * shared between calls. The only runtime checks are the screen-share flag and CPU level read in
 * buildMenuItems. They are evaluated only when the list is built, so a change in either shows only
 * after the list is built again.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallVideoToAudioMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VirtualBackgroundMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; all output comes from the three build methods, each of which can be called any
 * number of times in any order.
 */
public class CallVideoToolbarHandle implements IToolbarMenuStrategy {
    public CallVideoToolbarHandle() {
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        // Toolbar order is the insertion order. With screen sharing enabled and a CPU level above
        // CALL_CPU_LEVEL_SUPER_LOW the list is Mic, Speaker, Camera, Share, Invite, More (six
        // entries). If either check fails, ShareMenu is left out, five entries remain, and Invite
        // moves into Share's position.
        List<IConfMenu> confMenus = new ArrayList<>();
        confMenus.add(new MicMenu());
        confMenus.add(new SpeakerMenu());
        confMenus.add(new CameraMenu());
        // Both conditions must hold. Because of short-circuit evaluation, the CPU level is not
        // queried when screen sharing is off.
        if (TupConfig.isNeedScreenShare() && CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            confMenus.add(new ShareMenu());
        }
        confMenus.add(new InviteMenu());
        // MoreMenu is added after the optional share entry, so it always ends the toolbar list
        // whichever branch was taken.
        confMenus.add(new MoreMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        // Six overflow entries in fixed order. Both CallVideoToAudioMenu and CallAudioToVideoMenu
        // are added unconditionally, so this method does no filtering by call state.
        List<IConfMenu> confMenus = new ArrayList<>();
        confMenus.add(new InviteMoreMenu());
        confMenus.add(new SwitchCameraMenu());
        confMenus.add(new CallVideoToAudioMenu());
        confMenus.add(new CallAudioToVideoMenu());
        confMenus.add(new VirtualBackgroundMenu());
        confMenus.add(new ConfSettingMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        // Returns exactly two MenuContainers: an audio/video section of seven items and a common
        // section holding only the network-check route.
        List<IConfMenu> confMenus = new ArrayList<>();
        List<IConfMenu> audioVideoMenus = new ArrayList<>();
        SwitchMenu beautySwitch = new SwitchMenu(R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty,
                true);
        SwitchMenu mirrorSwitch = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror,
                R.string.hwmconf_video_mirroring, true);
        SwitchMenu pipSwitch = new SwitchMenu(R.id.hwmconf_confsetting_hide_self, R.string.hwmconf_setting_pip, true);
        // Unlike the neighbouring switches, this entry is a RouterMenu carrying a route string for
        // the camera-direction page, with R.string.hwmconf_auto as its label resource.
        RouterMenu cameraSheet = new RouterMenu(R.id.hwmconf_confsetting_camera_direction, R.string.hwmconf_auto
                , "cloudlink://hwmeeting/cameradirection");
        SwitchMenu noiseReductionSwitch = new SwitchMenu(R.id.hwmconf_confsetting_noise_reduction,
                R.string.hwmconf_audio_noise_reduction, true);
        SwitchMenu highResolutionSwitch = new SwitchMenu(R.id.hwmconf_confsetting_high_resolution,
                R.string.hwmconf_mine_calling_setting_high_resolution, true);
        TextMenu pictureRatioSheet = new TextMenu(R.id.hwmconf_confsetting_picture_ratio,
                R.string.hwmconf_picture_ratio,
                R.string.hwmconf_picture_ratio_original_size);

        audioVideoMenus.add(beautySwitch);
        audioVideoMenus.add(mirrorSwitch);
        audioVideoMenus.add(pipSwitch);
        audioVideoMenus.add(cameraSheet);
        audioVideoMenus.add(noiseReductionSwitch);
        audioVideoMenus.add(highResolutionSwitch);
        audioVideoMenus.add(pictureRatioSheet);
        MenuContainer audioVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video, audioVideoMenus);

        List<IConfMenu> commonMenus = new ArrayList<>();

        RouterMenu networkDetectRouter = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        commonMenus.add(networkDetectRouter);
        MenuContainer commonContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common, commonMenus);

        // The order of these two adds sets the section order in the result: audio/video first,
        // then common.
        confMenus.add(audioVideoContainer);
        confMenus.add(commonContainer);

        return confMenus;
    }
}
