/*
 * Supplies the menu layout for a conference in audio mode through the IToolbarMenuStrategy
 * contract: the main toolbar row, the entries behind the More button, and a settings page made of
 * four titled groups. Every method first asks RedirectProxy whether a patch handles the call; if
 * isSupport is true, the patched object is cast to List and returned as is. Otherwise a fresh
 * ArrayList is built on each call, so no state is kept between calls. Which items appear depends
 * on TupConfig screen-share support, ConferenceEnvConfig.isCustomEnvironment(), subtitle support
 * and a create-meeting permission query.
 */
package com.huawei.conference.v1;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.v1.menu.LiveConferenceMenu;
import com.huawei.conference.v1.menu.RateMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SubtitlesMenu;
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
 * Has no fields; buildSettingMenuItems is the only caller of the four private group builders and
 * wraps each of their lists in a MenuContainer.
 */
public class ConfAudioToolbarHandle implements IToolbarMenuStrategy {
    public ConfAudioToolbarHandle() {
        // Hotfix hook; a patch may take over this constructor.
        boolean isSupport = RedirectProxy.redirect("CustomConfAudioToolbarHandle()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect).isSupport;
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        // When a patch answers, the default list below is never built and the returned object is
        // not checked beyond the cast.
        RedirectProxy.Result result = RedirectProxy.redirect("buildMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Insertion order is the order of the returned list: with screen sharing enabled it holds
        // Mic, Speaker, Share, Participant, More (five items); without it ParticipantMenu moves
        // into the third slot and there are four.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new MicMenu());
        arrayList.add(new SpeakerMenu());
        // The share entry is the only optional item here and depends solely on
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
        RedirectProxy.Result result = RedirectProxy.redirect("buildMoreMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // isCustomEnvironment() is read twice below, so one environment gets InviteMoreMenu and
        // the other gets LiveConferenceMenu plus RateMenu. Outside it the list is Chat, Interpret,
        // HandsUp, Invite, Record, Subtitles, Setting (seven); inside it Invite drops out and Live
        // and Rate follow Setting (eight).
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new ChatMenu());
        arrayList.add(new InterpretMenu());
        arrayList.add(new HandsUpOrDownMenu());
        if (!ConferenceEnvConfig.isCustomEnvironment()) {
            arrayList.add(new InviteMoreMenu());
        }
        arrayList.add(new OpenOrCloseRecordMenu());
        arrayList.add(new SubtitlesMenu());
        arrayList.add(new ConfSettingMenu());
        // Live and Rate are appended after ConfSettingMenu, so in a custom environment they are
        // always the last two entries.
        if (ConferenceEnvConfig.isCustomEnvironment()) {
            arrayList.add(new LiveConferenceMenu());
            arrayList.add(new RateMenu());
        }
        return arrayList;
    }

    @Override // com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy
    public List<IConfMenu> buildSettingMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildSettingMenuItems()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // The whistle-detection list from getAudioVideoMenu is extended in place, so noise
        // reduction always follows whistle detection in the audio/video group.
        List<IConfMenu> audioVideoMenu = getAudioVideoMenu();
        audioVideoMenu.add(new SwitchMenu(R.id.hwmconf_confsetting_noise_reduction, R.string.hwmconf_audio_noise_reduction, true));
        // Each MenuContainer pairs a group id and a title string with its child list.
        MenuContainer menuContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video, R.string.hwmconf_setting_audio_video, audioVideoMenu);
        List<IConfMenu> securityMenu = getSecurityMenu();
        List<IConfMenu> attendeePermissionMenu = getAttendeePermissionMenu();
        List<IConfMenu> commonMenu = getCommonMenu();
        MenuContainer menuContainer2 = new MenuContainer(R.id.hwmconf_setting_menu_common, R.string.hwmconf_setting_common, commonMenu);
        MenuContainer menuContainer3 = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission, R.string.hwmconf_setting_participant_permission, attendeePermissionMenu);
        MenuContainer menuContainer4 = new MenuContainer(R.id.hwmconf_setting_menu_security, R.string.hwmconf_setting_conf_in_control, securityMenu);
        // The result order is audio/video, security, participant permission, common; this differs
        // from the order the groups are built above, and only the add order counts.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(menuContainer);
        arrayList.add(menuContainer4);
        arrayList.add(menuContainer3);
        arrayList.add(menuContainer2);
        return arrayList;
    }

    /**
     * Returns a new one-element list holding the whistle-detection switch; its third argument is
     * true, as for noise reduction, while the lock and most permission switches pass false.
     */
    private List<IConfMenu> getAudioVideoMenu() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAudioVideoMenu()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection, R.string.hwmconf_mine_calling_setting_howl_auto_mute, true));
        return arrayList;
    }

    private List<IConfMenu> getSecurityMenu() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSecurityMenu()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Meeting lock is always present; the allow-join row is the only conditional entry.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting, R.string.hwmconf_lock, false));
        // Boolean.TRUE.equals means a null or non-Boolean reply from CommonMethodSender counts as
        // false instead of throwing.
        boolean equals = Boolean.TRUE.equals(CommonMethodSender.send(Utils.getApp(), "method://welink.conference/getCreateMeetingPermission"));
        // Both conditions must hold: outside a custom environment and with the permission reply
        // true the group has two rows, otherwise just the lock switch.
        if (!ConferenceEnvConfig.isCustomEnvironment() && equals) {
            arrayList.add(new TextMenu(R.id.hwmconf_confsetting_allow_join_conf, R.string.hwmconf_allow_incoming_call, R.string.hwmconf_everyone));
        }
        return arrayList;
    }

    private List<IConfMenu> getCommonMenu() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCommonMenu()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        // With subtitle support the group is subtitle language, message reminder, network check
        // (three rows); without it the first row is left out and there are two.
        if (SubtitlesManager.getInstance().isSupportSubtitle()) {
            arrayList.add(new TextMenu(R.id.hwmconf_confsetting_subtitles_language, R.string.hwmconf_subtitle_translation_language, R.string.hwmconf_auto_no_translation));
        }
        arrayList.add(new TextMenu(R.id.hwmconf_confsetting_chat_message_remind, R.string.hwmconf_message_notify_mode, R.string.hwmconf_bubble_message_mode));
        // RouterMenu takes a route string as its third argument, here a cloudlink scheme path.
        arrayList.add(new RouterMenu(R.id.hwmconf_confsetting_network_detect, R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection"));
        return arrayList;
    }

    private List<IConfMenu> getAttendeePermissionMenu() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttendeePermissionMenu()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CustomConfAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Builds six entries in a fixed order, with none depending on environment or permission.
        ArrayList<IConfMenu> arrayList = new ArrayList<>();
        SwitchMenu switchMenu = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute, R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu switchMenu2 = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing, R.string.hwmconf_allow_sharing, false);
        TextMenu textMenu = new TextMenu(R.id.hwmconf_confsetting_preempt_share_type, R.string.hwmconf_preempt_share_permission, R.string.hwmconf_preempt_share_only_host);
        TextMenu textMenu2 = new TextMenu(R.id.hwmconf_confsetting_chat_permission, R.string.hwmconf_chat_settings, R.string.hwmconf_private_chat_free);
        // This title comes from the permission package's R.string, not from the R$string class
        // used by the other rows.
        SwitchMenu switchMenu3 = new SwitchMenu(R.id.hwmconf_confsetting_allow_rename, com.huawei.cloudlink.permission.R.string.hwmconf_set_allow_rename, true);
        RouterMenu routerMenu = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission, R.string.hwmconf_allow_record, "");
        arrayList.add(switchMenu);
        arrayList.add(switchMenu2);
        arrayList.add(textMenu);
        arrayList.add(textMenu2);
        arrayList.add(switchMenu3);
        arrayList.add(routerMenu);
        return arrayList;
    }
}
