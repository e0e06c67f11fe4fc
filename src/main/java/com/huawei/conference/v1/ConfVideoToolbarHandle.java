/*
 * Supplies the menu layout for a conference in video mode through the IToolbarMenuStrategy
 * contract: the main toolbar row, the entries behind the More button, and a settings page of four
 * titled groups. Each method first lets RedirectProxy hand back a patched list when isSupport is
 * true, and otherwise builds a new ArrayList on every call, keeping no state.
 * buildSettingMenuItems calls the four private child builders and wraps each result in a
 * MenuContainer. Entries vary with TupConfig screen-share support,
 * ConferenceEnvConfig.isCustomEnvironment(), subtitle support and a create-meeting permission
 * query.
 */
package com.huawei.conference.v1;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.conference.v1.menu.LiveConferenceMenu;
import com.huawei.conference.v1.menu.RateMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SubtitlesMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VirtualBackgroundMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; the private child builders are called only from buildSettingMenuItems and each
 * returns a new list.
 */
public class ConfVideoToolbarHandle implements IToolbarMenuStrategy {
    public ConfVideoToolbarHandle() {
        // Hotfix hook; a patch may take over this constructor.
        boolean isSupport = RedirectProxy.redirect("CustomConfVideoToolbarHandle()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect).isSupport;
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        // A patch result returns at once, cast to List, and the default build below is skipped.
        RedirectProxy.Result result = RedirectProxy.redirect("buildMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Same shape as the audio toolbar but with CameraMenu in the second slot: Mic, Camera,
        // Share, Participant, More when screen sharing is needed (five items), otherwise four with
        // Participant third.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new MicMenu());
        arrayList.add(new CameraMenu());
        // Screen sharing is the only optional toolbar entry and depends solely on
        // TupConfig.isNeedScreenShare().
        if (TupConfig.isNeedScreenShare()) {
            arrayList.add(new ShareMenu());
        }
        arrayList.add(new ParticipantMenu());
        arrayList.add(new MoreMenu());
        return arrayList;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMoreMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Compared with the audio More list, SwitchCameraMenu and VirtualBackgroundMenu sit
        // between Subtitles and Setting.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new ChatMenu());
        arrayList.add(new InterpretMenu());
        arrayList.add(new HandsUpOrDownMenu());
        // isCustomEnvironment() is checked here and again below, so the two branches are
        // exclusive: outside a custom environment Invite appears and the list has nine items;
        // inside it Invite is dropped and Live plus Rate are added after Setting, giving ten.
        if (!ConferenceEnvConfig.isCustomEnvironment()) {
            arrayList.add(new InviteMoreMenu());
        }
        arrayList.add(new OpenOrCloseRecordMenu());
        arrayList.add(new SubtitlesMenu());
        arrayList.add(new SwitchCameraMenu());
        arrayList.add(new VirtualBackgroundMenu());
        arrayList.add(new ConfSettingMenu());
        // Live and Rate are only appended here, so in a custom environment they are always the
        // final two entries.
        if (ConferenceEnvConfig.isCustomEnvironment()) {
            arrayList.add(new LiveConferenceMenu());
            arrayList.add(new RateMenu());
        }
        return arrayList;
    }

    @Override // com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy
    public List<IConfMenu> buildSettingMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildSettingMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // All four child lists are built before any container, so each builder, including the
        // permission query in the security group, runs once per call.
        List<IConfMenu> audioVideoMenuChildren = getAudioVideoMenuChildren();
        List<IConfMenu> securityMenuChildren = getSecurityMenuChildren();
        List<IConfMenu> attendPermissionMenuChildren = getAttendPermissionMenuChildren();
        List<IConfMenu> commonAudioMenuChildren = getCommonAudioMenuChildren();
        // Each MenuContainer pairs a group id and title string with its child list; the containers
        // are created in reverse of the order they are added below.
        MenuContainer menuContainer = new MenuContainer(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, commonAudioMenuChildren);
        MenuContainer menuContainer2 = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, attendPermissionMenuChildren);
        MenuContainer menuContainer3 = new MenuContainer(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, securityMenuChildren);
        MenuContainer menuContainer4 = new MenuContainer(R.id.hwmconf_setting_menu_audio_video, R.string.hwmconf_setting_audio_video, audioVideoMenuChildren);
        // The add order fixes the result: audio/video, security, participant permission, common,
        // the same group order as the audio handle.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(menuContainer4);
        arrayList.add(menuContainer3);
        arrayList.add(menuContainer2);
        arrayList.add(menuContainer);
        return arrayList;
    }

    /**
     * Holds nine entries with no conditions; noise reduction is built here in sixth place rather
     * than appended by the caller.
     */
    private List<IConfMenu> getAudioVideoMenuChildren() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAudioVideoMenuChildren()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_mine_calling_setting_howl_auto_mute, true));
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_beauty, R.string.hwmconf_setting_beauty, true));
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_video_mirror, R.string.hwmconf_video_mirroring, true));
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_hide_self, R.string.hwmconf_setting_pip, true));
        // Camera direction is a RouterMenu whose route is a cloudlink scheme path.
        arrayList.add(new RouterMenu(R.id.hwmconf_confsetting_camera_direction, R.string.hwmconf_auto, "cloudlink://hwmeeting/cameradirection"));
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_noise_reduction, R.string.hwmconf_audio_noise_reduction, true));
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_high_resolution, R.string.hwmconf_mine_calling_setting_high_resolution, true));
        // The brighten switch passes false as its third argument, unlike the other switches in
        // this group, which pass true.
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_enable_brighten, R.string.hwmconf_enhance_video_quality, false));
        // Picture ratio is a TextMenu: an id, a title and a second string resource for the shown
        // value.
        arrayList.add(new TextMenu(R.id.hwmconf_confsetting_picture_ratio, R.string.hwmconf_picture_ratio, R.string.hwmconf_picture_ratio_original_size));
        return arrayList;
    }

    private List<IConfMenu> getSecurityMenuChildren() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSecurityMenuChildren()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Unlike the audio security group, a waiting-room switch is always appended, so this group
        // has two or three rows.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false));
        // Boolean.TRUE.equals makes a null or non-Boolean reply from CommonMethodSender count as
        // false instead of throwing.
        boolean equals = Boolean.TRUE.equals(CommonMethodSender.send(Utils.getApp(), "method://welink.conference/getCreateMeetingPermission"));
        // Example: outside a custom environment with a true reply the rows are lock, allow-join,
        // waiting room; if either condition fails the allow-join row is skipped and two rows
        // remain.
        if (!ConferenceEnvConfig.isCustomEnvironment() && equals) {
            arrayList.add(new TextMenu(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone));
        }
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_enable_waiting_room, R.string.hwmconf_enable_waiting_room, false));
        return arrayList;
    }

    private List<IConfMenu> getCommonAudioMenuChildren() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCommonAudioMenuChildren()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        // The subtitle-language row leads the group only when SubtitlesManager reports support;
        // otherwise the group has two rows.
        if (SubtitlesManager.getInstance().isSupportSubtitle()) {
            arrayList.add(new TextMenu(R.id.hwmconf_confsetting_subtitles_language, R.string.hwmconf_subtitle_translation_language, R.string.hwmconf_auto_no_translation));
        }
        arrayList.add(new TextMenu(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode));
        arrayList.add(new RouterMenu(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection"));
        return arrayList;
    }

    private List<IConfMenu> getAttendPermissionMenuChildren() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttendPermissionMenuChildren()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfVideoToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // All entries are created up front and added in the fixed order below; only the
        // local-record row is conditional.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        SwitchMenu switchMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu switchMenu2 = new SwitchMenu(R.id.hwmconf_confsetting_allow_open_camera, R.string.hwmconf_allow_open_video, false);
        RouterMenu routerMenu = new RouterMenu(R.id.hwmconf_confsetting_camera_restriction, R.string.hwmconf_camera_restriction, "");
        SwitchMenu switchMenu3 = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_allow_sharing, false);
        TextMenu textMenu = new TextMenu(R.id.hwmconf_confsetting_preempt_share_type, R.string.hwmconf_preempt_share_permission, R.string.hwmconf_preempt_share_only_host);
        TextMenu textMenu2 = new TextMenu(R.id.hwmconf_confsetting_chat_permission, R.string.hwmconf_chat_settings, R.string.hwmconf_private_chat_free);
        // This title comes from the permission package's R.string, not from the R$string class
        // used elsewhere.
        SwitchMenu switchMenu4 = new SwitchMenu(R.id.hwmconf_confsetting_allow_rename, com.huawei.cloudlink.permission.R.string.hwmconf_set_allow_rename, true);
        RouterMenu routerMenu2 = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, "");
        // Adds camera permission and camera restriction after allow-unmute, the two rows the audio
        // permission group does not have.
        arrayList.add(switchMenu);
        arrayList.add(switchMenu2);
        arrayList.add(routerMenu);
        arrayList.add(switchMenu3);
        arrayList.add(textMenu);
        arrayList.add(textMenu2);
        arrayList.add(switchMenu4);
        // Outside a custom environment the local-record row is added last, giving eight rows; in a
        // custom environment the group ends with the rename switch, at seven rows.
        if (!ConferenceEnvConfig.isCustomEnvironment()) {
            arrayList.add(routerMenu2);
        }
        return arrayList;
    }
}
