/*
 * Supplies the toolbar, overflow and settings menus for an audio conference through
 * IToolbarMenuStrategy. Each build call creates fresh lists and menu instances and stores nothing.
 * buildMenuItems reads the screen-share flag, the CPU level and the audience flag from
 * ConfUIConfig. buildSettingMenuItems reads subtitle support from SubtitlesManager. All of these
 * are checked only at build time. The settings tree is built bottom-up: item lists are filled
 * first, then wrapped in MenuContainers, and the containers are collected into the list that is
 * returned.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.VoteBtnMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.CloudLiveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ConfSettingMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InterpretMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SubtitlesMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VoteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.CpuLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; the three build methods are independent and can be called in any order.
 */
public class ConfAudioToolbarHandle implements IToolbarMenuStrategy {
    public ConfAudioToolbarHandle() {
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        // Entries in order: Mic, Speaker, optional Share, Participant, optional VoteBtn, More. For
        // an audience member on a device with sharing enabled and a CPU level above
        // CALL_CPU_LEVEL_SUPER_LOW this gives six entries. When neither condition is met it gives
        // four.
        List<IConfMenu> confMenus = new ArrayList<>();
        confMenus.add(new MicMenu());
        confMenus.add(new SpeakerMenu());
        // The CPU level is queried only when the screen-share flag is true, because of
        // short-circuit evaluation.
        if (TupConfig.isNeedScreenShare() && CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            confMenus.add(new ShareMenu());
        }
        confMenus.add(new ParticipantMenu());
        // The audience flag is read from the ConfUIConfig singleton at build time. The vote button
        // goes between Participant and More only for audience members.
        if (ConfUIConfig.getInstance().isAudience()) {
            confMenus.add(new VoteBtnMenu());
        }
        // MoreMenu is always last regardless of which optional entries were added.
        confMenus.add(new MoreMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        // Nine overflow entries in fixed order, none of them conditional here. Unlike the
        // video-call strategy, this list has no camera-switch or call-conversion items.
        List<IConfMenu> confMenus = new ArrayList<>();
        confMenus.add(new ChatMenu());
        confMenus.add(new InterpretMenu());
        confMenus.add(new HandsUpOrDownMenu());
        confMenus.add(new InviteMoreMenu());
        confMenus.add(new OpenOrCloseRecordMenu());
        confMenus.add(new SubtitlesMenu());
        confMenus.add(new CloudLiveMenu());
        confMenus.add(new VoteMenu());
        confMenus.add(new ConfSettingMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        // Four sections are returned, in the order audio/video, in-conference control, participant
        // permission, common. Each section's item list is filled before the container that wraps
        // it is created.
        List<IConfMenu> audioMenus = new ArrayList<>();
        SwitchMenu whistleDetectionSwitch = new SwitchMenu(R.id.hwmconf_confsetting_whistle_detection,
                R.string.hwmconf_mine_calling_setting_howl_auto_mute, true);

        SwitchMenu noiseReductionSwitch = new SwitchMenu(R.id.hwmconf_confsetting_noise_reduction,
                R.string.hwmconf_audio_noise_reduction, true);
        audioMenus.add(whistleDetectionSwitch);
        audioMenus.add(noiseReductionSwitch);

        // This list is wrapped by securityContainer further down, not by a container of its own
        // name.
        List<IConfMenu> meetingMenus = new ArrayList<>();
        SwitchMenu lockMeetingSwitch = new SwitchMenu(R.id.hwmconf_confsetting_lock_meeting,
                R.string.hwmconf_lock, false);
        TextMenu joinMeetingSheet = new TextMenu(R.id.hwmconf_confsetting_allow_join_conf,
                R.string.hwmconf_allow_incoming_call,
                R.string.hwmconf_everyone);
        meetingMenus.add(lockMeetingSwitch);
        meetingMenus.add(joinMeetingSheet);

        // Six participant-permission entries, mixing switches, text sheets and one router entry.
        // Their display order is the order of the adds below.
        List<IConfMenu> participantMenus = new ArrayList<>();
        SwitchMenu allowUnmuteSwitch = new SwitchMenu(R.id.hwmconf_confsetting_allow_unmute,
                R.string.hwmconf_allow_ummute_self, false);
        SwitchMenu allowSharingSwitch = new SwitchMenu(R.id.hwmconf_confsetting_allow_sharing,
                R.string.hwmconf_allow_sharing,
                false);
        TextMenu preemptShareTypeSheet = new TextMenu(R.id.hwmconf_confsetting_preempt_share_type,
                R.string.hwmconf_preempt_share_permission,
                R.string.hwmconf_preempt_share_only_host);
        TextMenu chatPermissionSheet = new TextMenu(R.id.hwmconf_confsetting_chat_permission,
                R.string.hwmconf_chat_settings,
                R.string.hwmconf_private_chat_free);
        // The label comes from com.huawei.cloudlink.permission.R rather than this module's R,
        // unlike every other entry here.
        SwitchMenu nameModifySwitch = new SwitchMenu(R.id.hwmconf_confsetting_allow_rename,
                com.huawei.cloudlink.permission.R.string.hwmconf_set_allow_rename, true);
        RouterMenu localRecordRouter = new RouterMenu(R.id.hwmconf_confsetting_local_record_permission,
                R.string.hwmconf_allow_record, "");
        participantMenus.add(allowUnmuteSwitch);
        participantMenus.add(allowSharingSwitch);
        participantMenus.add(preemptShareTypeSheet);
        participantMenus.add(chatPermissionSheet);
        participantMenus.add(nameModifySwitch);
        participantMenus.add(localRecordRouter);

        MenuContainer participantContainer = new MenuContainer(R.id.hwmconf_setting_menu_paticipant_permission,
                R.string.hwmconf_setting_participant_permission,
                participantMenus);
        // The subtitle-language entry is created only when SubtitlesManager reports support. The
        // common section then holds three items (subtitle language, message notification mode,
        // network check), or two without it, and the conditional item always comes first.
        List<IConfMenu> commonMenus = new ArrayList<>();
        if (SubtitlesManager.getInstance().isSupportSubtitle()) {
            TextMenu whistleDetectionSheet = new TextMenu(R.id.hwmconf_confsetting_subtitles_language,
                    R.string.hwmconf_subtitle_translation_language,
                    R.string.hwmconf_auto_no_translation);
            commonMenus.add(whistleDetectionSheet);
        }
        TextMenu chatNotificationModeSheet = new TextMenu(R.id.hwmconf_confsetting_chat_message_remind,
                R.string.hwmconf_message_notify_mode,
                R.string.hwmconf_bubble_message_mode);
        RouterMenu networkDetectRouter = new RouterMenu(R.id.hwmconf_confsetting_network_detect,
                R.string.hwmconf_network_check, "cloudlink://hwmeeting/networkdetection");
        commonMenus.add(chatNotificationModeSheet);
        commonMenus.add(networkDetectRouter);
        MenuContainer commonContainer = new MenuContainer(R.id.hwmconf_setting_menu_common,
                R.string.hwmconf_setting_common, commonMenus);
        // audioContainer reuses the audio_video id and label, though it holds only the howl
        // auto-mute and noise-reduction switches.
        MenuContainer audioContainer = new MenuContainer(R.id.hwmconf_setting_menu_audio_video,
                R.string.hwmconf_setting_audio_video, audioMenus);
        // securityMenus becomes the returned top-level list and receives all four containers, not
        // only the security one.
        List<IConfMenu> securityMenus = new ArrayList<>();
        MenuContainer securityContainer = new MenuContainer(R.id.hwmconf_setting_menu_security,
                R.string.hwmconf_setting_conf_in_control, meetingMenus);
        // The order of these adds sets the section order: audio first, common last.
        securityMenus.add(audioContainer);
        securityMenus.add(securityContainer);
        securityMenus.add(participantContainer);
        securityMenus.add(commonContainer);
        return securityMenus;
    }
}
