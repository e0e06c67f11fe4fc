/*
 * Builds the ordered list of items for the leave-meeting popup: transfer chair and leave, back to
 * main conference, leave, and end conference. End conference is left out when
 * ConferenceEnvConfig.isZoomEnv() is true. The builder first consults RedirectProxy, and when the
 * redirect reports support its result is returned in place of the built list.
 */
package com.huawei.conference.v1;

import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfLeaveConfPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.BackToMainConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.EndConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.LeaveConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.TransferChairAndLeaveMenu;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 离会弹窗菜单
 */

public class ConfLeaveMenuHandle implements IConfLeaveConfPopwindowHandle {
    public ConfLeaveMenuHandle() {
        boolean isSupport = RedirectProxy.redirect("ConfLeaveConfPopwindowHandle()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_ConfLeaveConfPopwindowHandle$PatchRedirect).isSupport;
    }

    @Override
    public List<IConfMenu> buildLeaveConfPopwindow() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildLeaveConfPopwindow()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_ConfLeaveConfPopwindowHandle$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // A new list is built on every call, so one caller's changes never reach a later popup.
        List<IConfMenu> menus = new ArrayList<>();
        IConfMenu menuTransferChairAndLeave = new TransferChairAndLeaveMenu();
        IConfMenu menuLeaveConf = new LeaveConfMenu();
        IConfMenu menuEndConf = new EndConfMenu();

        // Insertion order is the order of the returned list. Only the last entry is conditional,
        // so the list holds three or four items.
        menus.add(menuTransferChairAndLeave);
        menus.add(new BackToMainConfMenu());
        menus.add(menuLeaveConf);
        // In that environment the list stops at three items, without end conference.
        if (!ConferenceEnvConfig.isZoomEnv()){
            menus.add(menuEndConf);
        }

        return menus;
    }
}
