/*
 * Builds the default lists of conference menu items, one list per kind of menu, in a fixed order.
 * Every method first passes its own signature and arguments to RedirectProxy.redirect. When the
 * returned result reports isSupport, its value is returned instead of the defaults built here.
 * Otherwise a new ArrayList is filled with fresh menu instances, and some entries are added only
 * when a screen-share, CPU-level, site or UI-config check passes. The class keeps no state, so
 * each list depends only on the argument and on the global checks read at call time.
 */
package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.TransVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallVideoToAudioMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.CloudLiveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.GrantOrCancelLocalRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.InviteMoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.LockOrUnlockConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.LockOrUnlockShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.NetworkCheckMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseBeautyMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseHowlDetectMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrClosePipMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.OpenOrCloseRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ReleaseOrRequestChairManMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.SwitchCameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.BroastAndCacelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.CallOtherNumberMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.HangupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.MuteOrUnmuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.PrivateChatMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RecallMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RenameMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SelectWatchOrCacnelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetChairmanMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.ContantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.ParticipantShareMenu;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated and without fields; it only implements the IConfMenuHandle builders.
 */
@Deprecated
public class DefaultConfMenuHandle implements IConfMenuHandle {

    @Override
    public List<IConfMenu> buildAudioCallMenuItems() {
        // The key is this method's signature string with an empty argument array; every method
        // here opens with the same pattern.
        RedirectProxy.Result result = RedirectProxy.redirect("buildAudioCallMenuItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        // On a supported redirect the cast value is returned unchanged and none of the default
        // entries below are created.
        if (result.isSupport) return (List<IConfMenu>) result.result;
        // A new list and new item objects are made on every call, so one caller's changes to the
        // list never reach another caller's.
        List<IConfMenu> listMenu = new ArrayList<>();
        listMenu.add(new MicMenu());
        listMenu.add(new SpeakerMenu());
        // Share is added only when TupConfig allows screen sharing and the CPU level is higher
        // than CALL_CPU_LEVEL_SUPER_LOW. With both checks true the list is Mic, Speaker, Share,
        // Invite, TransVideo; if either is false Share is left out and the other four keep their
        // order.
        if (TupConfig.isNeedScreenShare() && CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            listMenu.add(new ShareMenu());
        }
        listMenu.add(new InviteMenu());
        listMenu.add(new TransVideoMenu());
        return listMenu;
    }

    @Override
    public List<IConfMenu> buildAudioConfAndVideoMenuItems(boolean isFoldSameTopicLayout) {
        // The flag is boxed into the argument array so the redirect receives the same value the
        // default path uses.
        RedirectProxy.Result result = RedirectProxy.redirect("buildAudioConfAndVideoMenuItems(boolean)", new Object[]{new Boolean(isFoldSameTopicLayout)}, this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        if (result.isSupport) return (List<IConfMenu>) result.result;
        List<IConfMenu> listMenu = new ArrayList<>();
        listMenu.add(new MicMenu());
        listMenu.add(new SpeakerMenu());
        listMenu.add(new CameraMenu());
        // Same share gate as the audio call list, placed after the camera entry.
        if (TupConfig.isNeedScreenShare() && CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            listMenu.add(new ShareMenu());
        }
        // The flag picks exactly one of ParticipantMenu or InviteMenu for the same slot. For
        // example, true with sharing allowed gives Mic, Speaker, Camera, Share, Participant, More,
        // and false without sharing gives Mic, Speaker, Camera, Invite, More.
        if (isFoldSameTopicLayout) {
            listMenu.add(new ParticipantMenu());
        } else {
            listMenu.add(new InviteMenu());
        }
        // MoreMenu is always the last entry of this list.
        listMenu.add(new MoreMenu());
        return listMenu;
    }

    @Override
    public List<IConfMenu> buildVideoCallMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildVideoCallMoreMenuItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        if (result.isSupport) return (List<IConfMenu>) result.result;
        // Six fixed entries with no conditions; both the video-to-audio and the audio-to-video
        // entries are always added, and this method does not choose between them.
        List<IConfMenu> listMenu = new ArrayList<>();
        listMenu.add(new SwitchCameraMenu());
        listMenu.add(new CallVideoToAudioMenu());
        listMenu.add(new CallAudioToVideoMenu());
        listMenu.add(new OpenOrClosePipMenu());
        listMenu.add(new OpenOrCloseBeautyMenu());
        listMenu.add(new NetworkCheckMenu());
        return listMenu;
    }

    @Override
    public List<IConfMenu> buildParticipantItemMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildParticipantItemMenuItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        if (result.isSupport) return (List<IConfMenu>) result.result;
        // Fourteen entries are always added. Read from this list, the order is profile and media
        // controls first, then chat and rename, then chair and record rights, then the entries
        // that hang up or remove.
        List<IConfMenu> listMenuItem = new ArrayList<>();
        listMenuItem.add(new AttendeeProfileMenu());
        listMenuItem.add(new MuteOrUnmuteMenu());
        listMenuItem.add(new CameraMenu());
        listMenuItem.add(new HandsUpOrDownMenu());
        listMenuItem.add(new SelectWatchOrCacnelMenu());
        listMenuItem.add(new PrivateChatMenu());
        listMenuItem.add(new BroastAndCacelMenu());
        listMenuItem.add(new RenameMenu());
        listMenuItem.add(new GrantOrCancelLocalRecordMenu());
        listMenuItem.add(new ReleaseOrRequestChairManMenu());
        listMenuItem.add(new SetChairmanMenu());
        listMenuItem.add(new RecallMenu());
        // The site check is read on each call. A China site gets CallOtherNumberMenu between
        // RecallMenu and HangupMenu (fifteen entries); any other site gets fourteen.
        if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            listMenuItem.add(new CallOtherNumberMenu());
        }
        listMenuItem.add(new HangupMenu());
        listMenuItem.add(new RemoveMenu());
        return listMenuItem;
    }

    @Override
    public List<IConfMenu> buildParticipantMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildParticipantMoreMenuItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        if (result.isSupport) return (List<IConfMenu>) result.result;
        // Two fixed entries: the participant share entry first, then ContantMenu.
        List<IConfMenu> listMenuMore = new ArrayList<>();
        listMenuMore.add(new ParticipantShareMenu());
        listMenuMore.add(new ContantMenu());
        return listMenuMore;
    }

    @Override
    public List<IConfMenu> buildConfMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildConfMoreMenuItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
        if (result.isSupport) return (List<IConfMenu>) result.result;
        // Several types here (chair request, hands up, camera switch, pip, beauty, network check)
        // also appear in other lists from this class, each time as a separate new instance.
        List<IConfMenu> listMenu = new ArrayList<>();
        listMenu.add(new ReleaseOrRequestChairManMenu());
        listMenu.add(new LockOrUnlockConfMenu());
        // The share lock entry follows the conference lock only when the ConfUIConfig singleton
        // reports sharing lock enabled, giving twelve entries instead of eleven.
        if (ConfUIConfig.getInstance().isSharingLockEnable()) {
            listMenu.add(new LockOrUnlockShareMenu());
        }
        listMenu.add(new HandsUpOrDownMenu());
        listMenu.add(new SwitchCameraMenu());
        listMenu.add(new OpenOrClosePipMenu());
        listMenu.add(new OpenOrCloseBeautyMenu());
        listMenu.add(new OpenOrCloseRecordMenu());
        listMenu.add(new CloudLiveMenu());
        listMenu.add(new OpenOrCloseHowlDetectMenu());
        listMenu.add(new InviteMoreMenu());
        listMenu.add(new NetworkCheckMenu());
        return listMenu;
    }

    @Override
    public void onClickCustomMenu(int menuIndex, ConfInfo confInfo) {
        // The index and conference info go only to the redirect; when it reports no support, the
        // method returns without any other action.
        if (RedirectProxy.redirect("onClickCustomMenu(int,com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)", new Object[]{new Integer(menuIndex), confInfo}, this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect).isSupport) {
            return;
        }
    }

    public DefaultConfMenuHandle() {
        // The constructor calls the redirect but does not examine its result.
        RedirectProxy.redirect("DefaultConfMenuHandle()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_DefaultConfMenuHandle$PatchRedirect);
    }
}
