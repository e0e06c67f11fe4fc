/*
 * Builds the toolbar menu for an audio call as a list of built-in conference menus. Items are
 * picked from the screen-share setting in TupConfig and the encrypted-call flag in ConfUIConfig.
 * The main toolbar is built as a fresh list on every call, while the "more" and settings menus
 * supply no items of their own. Each method first consults RedirectProxy.redirect and, when
 * isSupport is set, returns that result instead.
 */
package com.huawei.conference.v1;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.TransVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public class CallAudioToolbarHandle implements IToolbarMenuStrategy {
    public CallAudioToolbarHandle() {
        RedirectProxy.redirect("CustomCallAudioToolbarHandle()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CustomCallAudioToolbarHandle$PatchRedirect);
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMenuItems()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CustomCallAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Mic and speaker always lead and TransVideoMenu always ends the list. For example, an
        // encrypted call without screen sharing gives Mic, Speaker, TransVideo, while a plain call
        // with sharing gives Mic, Speaker, Share, Invite, TransVideo.
        List<IConfMenu> arrayList = new ArrayList<>();
        arrayList.add(new MicMenu());
        arrayList.add(new SpeakerMenu());
        if (TupConfig.isNeedScreenShare()) {
            arrayList.add(new ShareMenu());
        }
        if (!ConfUIConfig.getInstance().isEncryptCall()) {
            arrayList.add(new InviteMenu());
        }
        arrayList.add(new TransVideoMenu());
        return arrayList;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildMoreMenuItems()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CustomCallAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns null rather than an empty list, so callers have to handle a missing list.
        return null;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildSettingMenuItems()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CustomCallAudioToolbarHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Gives the same null result as the more-menu, so no setting items are offered.
        return null;
    }
}
