/*
 * Supplies the menu layouts for a webinar: a main toolbar chosen by the local user's conference
 * role, the list behind More, and the grouped settings page. Each layout is built as a new list on
 * every call. buildMenuItems asks NativeSDK's conference-state API for the self role and hands off
 * to one of three private builders: one for audience, one for host and one for every other role.
 * Every build method, public or private, first offers the call to RedirectProxy and returns that
 * result when it reports isSupport, so a redirected buildMenuItems never reaches the role check.
 * No fields are kept, and results depend on global state read during the call.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.AudienceJoinMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.HandsMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareConfLinkMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.VoteBtnMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.CloudLiveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.StartOrStopShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SubtitlesMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VirtualBackgroundMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VoteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RenameMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public final class ConfWebinarToolbarHandle implements IToolbarMenuStrategy {

    public ConfWebinarToolbarHandle() {
        // Gives an installed hotfix patch the chance to handle this call
        RedirectProxy.redirect("ConfWebinarToolbarHandle()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
    }

    /**
     * Builds the toolbar for any role that is neither audience nor host. Share is added with no
     * config or CPU check, unlike the video-conference toolbar, which gates it on both.
     */
    private List<IConfMenu> buildAttendeeMenuItems() {
        // This private builder has its own redirect, so a patch can replace just this role's
        // toolbar while buildMenuItems still runs its role check.
        RedirectProxy.Result result = RedirectProxy.redirect("buildAttendeeMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new MicMenu());
        menuList.add(new CameraMenu());
        menuList.add(new ShareMenu());
        menuList.add(new ParticipantMenu());
        // The vote button is decided by ConfUIConfig's audience flag, not by the SDK role that
        // buildMenuItems used to choose this builder.
        if(ConfUIConfig.getInstance().isAudience()){
            menuList.add(new VoteBtnMenu());
        }
        menuList.add(new MoreMenu());
        return menuList;
    }

    /**
     * Builds the audience toolbar, which has no Camera, Share or Participant entries. Mic, Hands
     * and More are always present, and Chat and the vote button are added when their checks pass,
     * giving 3 to 5 items.
     */
    private List<IConfMenu> buildAudienceMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildAudienceMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new MicMenu());
        // Chat goes on the toolbar only when TupConfig.isNeedConfChat() is true. Example: with
        // chat on and the audience flag off, the result is Mic, Chat, Hands, More.
        if (TupConfig.isNeedConfChat()) {
            menuList.add(new ChatMenu());
        }
        menuList.add(new HandsMenu());
        if(ConfUIConfig.getInstance().isAudience()){
            menuList.add(new VoteBtnMenu());
        }
        menuList.add(new MoreMenu());
        return menuList;
    }

    /**
     * The host toolbar is fixed at five entries with no conditions. AudienceJoin sits where
     * attendees get Share, and no vote button is offered.
     */
    private List<IConfMenu> buildHostMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildHostMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuList = new ArrayList<>();
        menuList.add(new MicMenu());
        menuList.add(new CameraMenu());
        menuList.add(new AudienceJoinMenu());
        menuList.add(new ParticipantMenu());
        menuList.add(new MoreMenu());
        return menuList;
    }

    /**
     * Chooses the toolbar from the self role at call time: ROLE_AUDIENCE goes to the audience
     * builder, ROLE_HOST to the host builder, and every other value to the attendee builder.
     */
    @Override
    public List<IConfMenu> buildMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        // The returned list does not follow later role changes; a new call is needed to get the
        // layout for a new role.
        if(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE){
            return buildAudienceMenuItems();
        } else if(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST){
            return buildHostMenuItems();
        } else {
            // Any ConfRole value other than audience or host lands here.
            return buildAttendeeMenuItems();
        }
    }

    /**
     * Returns thirteen More entries with no conditions, the same for every role. Compared with the
     * video-conference list, it adds RenameMenu, StartOrStopShareMenu and ShareConfLinkMenu and
     * has no InterpretMenu.
     */
    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMoreMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuList = new ArrayList<>();
        // Add order is the list order, so RenameMenu and StartOrStopShareMenu come before
        // ChatMenu.
        menuList.add(new RenameMenu());
        menuList.add(new StartOrStopShareMenu());
        menuList.add(new ChatMenu());
        menuList.add(new ShareConfLinkMenu());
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
     * Builds the same four groups as the video-conference settings, in the same order. The control
     * group has only two items because no waiting-room switch is added, so the group sizes are 8,
     * 2, 8, and 2 or 3.
     */
    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildSettingMenuItems()",
            new Object[0],
            this,
            RedirectController.com_huawei_hwmconf_presentation_dependency_menu_v2_buildin_toolbar_ConfWebinarToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List<IConfMenu>) result.result;
        }
        List<IConfMenu> menuAudioAndVideo = new ArrayList<>();
        // Only enableBrighten in this group passes false as the third SwitchMenu argument; the
        // other six switches pass true.
        SwitchMenu autoMute = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_mine_calling_setting_howl_auto_mute, true);
        SwitchMenu enableBeauty = new SwitchMenu(R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty, true);
        SwitchMenu isVideoMirror = new SwitchMenu(R.id.hwmconf_confsetting_video_mirror, R.string.hwmconf_video_mirroring, true);
        SwitchMenu isHideSelf = new SwitchMenu(R.id.hwmconf_confsetting_hide_self, R.string.hwmconf_setting_pip, true);
        SwitchMenu noiseReductionMenu = new SwitchMenu(
            R.id.hwmconf_confsetting_noise_reduction, R.string.hwmconf_audio_noise_reduction, true);
        SwitchMenu highResolution = new SwitchMenu(R.id.hwmconf_confsetting_high_resolution, R.string.hwmconf_mine_calling_setting_high_resolution, true);
        SwitchMenu enableBrighten = new SwitchMenu(R.id.hwmconf_confsetting_enable_brighten, R.string.hwmconf_enhance_video_quality, false);
        TextMenu pictureRatio = new TextMenu(R.id.hwmconf_confsetting_picture_ratio, R.string.hwmconf_picture_ratio, R.string.hwmconf_picture_ratio_original_size);

        // These add calls set the item order inside the audio and video container.
        menuAudioAndVideo.add(autoMute);
        menuAudioAndVideo.add(enableBeauty);
        menuAudioAndVideo.add(isVideoMirror);
        menuAudioAndVideo.add(isHideSelf);
        menuAudioAndVideo.add(noiseReductionMenu);
        menuAudioAndVideo.add(highResolution);
        menuAudioAndVideo.add(enableBrighten);
        menuAudioAndVideo.add(pictureRatio);

        // The control group holds only lock and allow-join here; the waiting-room switch that the
        // video strategy adds is not built for webinars.
        List<IConfMenu> menuLimit = new ArrayList<>();
        SwitchMenu lockMenu = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false);
        TextMenu allowJoinConf = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone);

        menuLimit.add(lockMenu);
        menuLimit.add(allowJoinConf);

        List<IConfMenu> menuParticipantLimit = new ArrayList<>();
        SwitchMenu allowUnmute = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu allowOpenCamera = new SwitchMenu(R.id.hwmconf_confsetting_allow_open_camera, R.string.hwmconf_allow_open_video, false);
        RouterMenu cameraRestriction = new RouterMenu(R.id.hwmconf_confsetting_camera_restriction, R.string.hwmconf_camera_restriction, "");
        SwitchMenu allowSharing = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_allow_sharing, false);
        TextMenu preemptShareType = new TextMenu(R.id.hwmconf_confsetting_preempt_share_type, R.string.hwmconf_preempt_share_permission, R.string.hwmconf_preempt_share_only_host);
        TextMenu chatPermitMenu = new TextMenu(R.id.hwmconf_confsetting_chat_permission, R.string.hwmconf_chat_settings, R.string.hwmconf_private_chat_free);
        // This title comes from the permission module's R class, not from R.string.
        SwitchMenu setAllowRenameMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_rename, R.string.hwmconf_set_allow_rename, true);
        RouterMenu localRecordPermissionMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, "");

        // These permission items, in this add order, match the video strategy's participant group
        // one for one.
        menuParticipantLimit.add(allowUnmute);
        menuParticipantLimit.add(allowOpenCamera);
        menuParticipantLimit.add(cameraRestriction);
        menuParticipantLimit.add(allowSharing);
        menuParticipantLimit.add(preemptShareType);
        menuParticipantLimit.add(chatPermitMenu);
        menuParticipantLimit.add(setAllowRenameMenu);
        menuParticipantLimit.add(localRecordPermissionMenu);

        // This container is built here but placed third in the returned list.
        MenuContainer menuParticipantLimitContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, menuParticipantLimit);

        List<IConfMenu> subtitle = new ArrayList<>();
        // Subtitle support is read from the SubtitlesManager singleton on every call; when it is
        // false, only the translation-language entry is dropped.
        boolean isSupportSubtitle = SubtitlesManager.getInstance().isSupportSubtitle();
        if (isSupportSubtitle) {
            TextMenu subtitleSettingMenu = new TextMenu(R.id.hwmconf_confsetting_subtitles_language,
                R.string.hwmconf_subtitle_translation_language, R.string.hwmconf_auto_no_translation);
            subtitle.add(subtitleSettingMenu);
        }
        // These two entries are always added, so the list named subtitle has 2 items without
        // subtitle support and 3 with it.
        TextMenu messageNotifyMode = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode);
        subtitle.add(messageNotifyMode);
        RouterMenu networkDetectMenu = new RouterMenu(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        subtitle.add(networkDetectMenu);
        MenuContainer subtitleContainer = new MenuContainer(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, subtitle);

        MenuContainer menuLimitContainer = new MenuContainer(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, menuLimit);

        MenuContainer menuAudioAndVideoContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video, R.string.hwmconf_setting_audio_video, menuAudioAndVideo);
        // Group order comes from these add calls, not from the order the containers were built:
        // audio and video, control, participant permissions, common.
        List<IConfMenu> configSettingData = new ArrayList<>();
        configSettingData.add(menuAudioAndVideoContainer);
        configSettingData.add(menuLimitContainer);
        configSettingData.add(menuParticipantLimitContainer);
        configSettingData.add(subtitleContainer);
        return configSettingData;
    }
}
