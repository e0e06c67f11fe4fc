/*
 * Supplies the menu layouts used in a video conference: the main toolbar, the list behind the More
 * entry, and the grouped settings page. Each layout is built as a new list of IConfMenu objects on
 * every call. Each of the three build methods first offers the call to RedirectProxy and returns
 * that result unchanged when it reports isSupport, so the built-in lists run only when no redirect
 * takes the call. The toolbar reads global state at build time (TupConfig, CPU level,
 * ConfUIConfig), and the settings page reads SubtitlesManager, so a later call after that state
 * changes can yield a different list. The class keeps no fields of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.VoteBtnMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.CloudLiveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SubtitlesMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VirtualBackgroundMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VoteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public class ConfVideoToolbarHandle implements IToolbarMenuStrategy {
    public ConfVideoToolbarHandle() {
        // Gives an installed hotfix patch the chance to handle this call
        RedirectProxy.redirect("ConfVideoToolbarHandle()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfVideoToolbarHandle$PatchRedirect);
    }

    /**
     * Builds the main toolbar in add order. Mic and Camera always come first and More always comes
     * last. Share and the vote button are inserted only when their checks pass, so the list holds
     * between 4 and 6 items.
     */
    @Override
    public List<IConfMenu> buildMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfVideoToolbarHandle$PatchRedirect);
        // When the redirect reports isSupport, its result object is cast to the list type and
        // returned, and none of the built-in items below are created.
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        // A new ArrayList is made on each call, so a caller changing the returned list does not
        // affect later results.
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new MicMenu());
        menuList.add(new CameraMenu());
        // Share is added only when both checks pass: TupConfig enables screen sharing and
        // CpuLevelUtil.isHigherThan reports the level as above CALL_CPU_LEVEL_SUPER_LOW. Example:
        // sharing is enabled, the CPU is at super-low, and the audience flag is off; the result is
        // Mic, Camera, Participant, More (4 items).
        if (TupConfig.isNeedScreenShare() && CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            menuList.add(new ShareMenu());
        }
        menuList.add(new ParticipantMenu());
        // The vote button depends on ConfUIConfig's audience flag as read at call time; when the
        // flag is set, the button sits between Participant and More.
        if(ConfUIConfig.getInstance().isAudience()){
            menuList.add(new VoteBtnMenu());
        }
        // More is added unconditionally and after every conditional entry, so it is always the
        // final toolbar item.
        menuList.add(new MoreMenu());
        return menuList;
    }

    /**
     * Returns eleven More-list entries with no conditions, in the add order below. Nothing here
     * depends on configuration or role, so every call yields the same sequence of types.
     */
    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMoreMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new ChatMenu());
        menuList.add(new InterpretMenu());
        menuList.add(new HandsUpOrDownMenu());
        menuList.add(new InviteMoreMenu());
        menuList.add(new OpenOrCloseRecordMenu());
        menuList.add(new SubtitlesMenu());
        menuList.add(new CloudLiveMenu());
        menuList.add(new SwitchCameraMenu());
        menuList.add(new VirtualBackgroundMenu());
        menuList.add(new VoteMenu());
        menuList.add(new ConfSettingMenu());

        return menuList;
    }

    /**
     * Builds the settings page as four MenuContainer groups, each wrapping its own list: audio and
     * video (8 items), in-conference control (3), participant permissions (8) and common (2 or 3).
     * Each item gets a view id from R.id and a title from R.string. TextMenu also takes a second
     * string resource and RouterMenu takes a route string.
     */
    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildSettingMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuAudioAndVideo = new ArrayList<>();
        // In this group, every SwitchMenu passes true as the third argument except enableBrighten,
        // which passes false.
        SwitchMenu autoMute = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_mine_calling_setting_howl_auto_mute, true);
        SwitchMenu enableBeauty = new SwitchMenu(R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty, true);
        SwitchMenu isVideoMirror = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror, R.string.hwmconf_video_mirroring, true);
        SwitchMenu isHideSelf = new SwitchMenu(R.id.hwmconf_confsetting_hide_self, R.string.hwmconf_setting_pip, true);
        SwitchMenu noiseReductionMenu = new SwitchMenu(
            R.id.hwmconf_confsetting_noise_reduction, R.string.hwmconf_audio_noise_reduction, true);
        SwitchMenu highResolution = new SwitchMenu(R.id.hwmconf_confsetting_high_resolution, R.string.hwmconf_mine_calling_setting_high_resolution, true);
        SwitchMenu enableBrighten = new SwitchMenu(R.id.hwmconf_confsetting_enable_brighten, R.string.hwmconf_enhance_video_quality, false);
        TextMenu pictureRatio = new TextMenu(R.id.hwmconf_confsetting_picture_ratio, R.string.hwmconf_picture_ratio, R.string.hwmconf_picture_ratio_original_size);

        // These add calls fix the order of items inside the audio and video container; the order
        // of the declarations above does not matter.
        menuAudioAndVideo.add(autoMute);
        menuAudioAndVideo.add(enableBeauty);
        menuAudioAndVideo.add(isVideoMirror);
        menuAudioAndVideo.add(isHideSelf);
        menuAudioAndVideo.add(noiseReductionMenu);
        menuAudioAndVideo.add(highResolution);
        menuAudioAndVideo.add(enableBrighten);
        menuAudioAndVideo.add(pictureRatio);

        // The control group holds lock, allow-join and the waiting-room switch, and all three are
        // always present in this strategy.
        List<IConfMenu> menuLimit = new ArrayList<>();
        SwitchMenu lockMenu = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false);
        TextMenu allowJoinConf = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone);
        SwitchMenu waitingRoomMenu = new SwitchMenu(R.id.hwmconf_confsetting_enable_waiting_room, R.string.hwmconf_enable_waiting_room, false);

        menuLimit.add(lockMenu);
        menuLimit.add(allowJoinConf);
        menuLimit.add(waitingRoomMenu);

        List<IConfMenu> menuParticipantLimit = new ArrayList<>();
        SwitchMenu allowUnmute = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu allowOpenCamera = new SwitchMenu(R.id.hwmconf_confsetting_allow_open_camera, R.string.hwmconf_allow_open_video, false);
        RouterMenu cameraRestriction = new RouterMenu(R.id.hwmconf_confsetting_camera_restriction, R.string.hwmconf_camera_restriction, "");
        SwitchMenu allowSharing = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_allow_sharing, false);
        TextMenu preemptShareType = new TextMenu(R.id.hwmconf_confsetting_preempt_share_type, R.string.hwmconf_preempt_share_permission, R.string.hwmconf_preempt_share_only_host);
        TextMenu chatPermitMenu = new TextMenu(R.id.hwmconf_confsetting_chat_permission, R.string.hwmconf_chat_settings, R.string.hwmconf_private_chat_free);
        // This title comes from the permission module's R class, not from R.string. Keep that
        // import if this line is moved.
        SwitchMenu setAllowRenameMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_rename, R.string.hwmconf_set_allow_rename, true);
        RouterMenu localRecordPermissionMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, "");

        menuParticipantLimit.add(allowUnmute);
        menuParticipantLimit.add(allowOpenCamera);
        menuParticipantLimit.add(cameraRestriction);
        menuParticipantLimit.add(allowSharing);
        menuParticipantLimit.add(preemptShareType);
        menuParticipantLimit.add(chatPermitMenu);
        menuParticipantLimit.add(setAllowRenameMenu);
        menuParticipantLimit.add(localRecordPermissionMenu);

        // This container wraps the participant-permission items; it is built here but placed third
        // in the returned list below.
        MenuContainer menuParticipantLimitContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, menuParticipantLimit);

        List<IConfMenu> subtitle = new ArrayList<>();
        // Subtitle support is read once per call from the SubtitlesManager singleton; when it is
        // false, the translation-language entry is simply omitted.
        boolean isSupportSubtitle = SubtitlesManager.getInstance().isSupportSubtitle();
        if (isSupportSubtitle) {
            TextMenu subtitleSettingMenu = new TextMenu(R.id.hwmconf_confsetting_subtitles_language,
                    R.string.hwmconf_subtitle_translation_language, R.string.hwmconf_auto_no_translation);
            subtitle.add(subtitleSettingMenu);
        }
        // The message-notify and network-check entries are added unconditionally, so the list
        // named subtitle holds 3 items when subtitles are supported and 2 otherwise, and is never
        // empty.
        TextMenu messageNotifyMode = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode);
        subtitle.add(messageNotifyMode);
        RouterMenu networkDetectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        subtitle.add(networkDetectMenu);
        MenuContainer subtitleContainer = new MenuContainer(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, subtitle);

        MenuContainer menuLimitContainer = new MenuContainer(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, menuLimit);

        MenuContainer menuAudioAndVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video, R.string.hwmconf_setting_audio_video, menuAudioAndVideo);
        // The containers were built in a different order; only these add calls decide the group
        // order: audio and video, control, participant permissions, common.
        List<IConfMenu> configSettingData = new ArrayList<>();
        configSettingData.add(menuAudioAndVideoContainer);
        configSettingData.add(menuLimitContainer);
        configSettingData.add(menuParticipantLimitContainer);
        configSettingData.add(subtitleContainer);
        return configSettingData;
    }
}
