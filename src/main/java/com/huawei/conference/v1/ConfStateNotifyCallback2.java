/*
 * Reacts to the local user's role change in a conference. It first runs the inherited handling,
 * then looks up the current host's name in the native SDK's attendee list. When the new role is
 * co-host, it posts a HostChangeData event tagged "cohost_change" carrying that name on
 * ConfEventBus. Each method first calls RedirectProxy.redirect and, if the returned result reports
 * isSupport, returns without running its own body.
 */
package com.huawei.conference.v1;

import com.huawei.conference.event.ConfEventBus;
import com.huawei.conference.model.dotting.HostChangeData;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.Iterator;
import java.util.List;

public class ConfStateNotifyCallback2 extends ConfStateNotifyCallback {
    public ConfStateNotifyCallback2() {
        RedirectProxy.redirect("ConfStateNotifyCallback()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_ConfStateNotifyCallback$PatchRedirect);
    }

    @Override
    public void onSelfRoleChanged(ConfRole confRole) {
        if (RedirectProxy.redirect("onSelfRoleChanged(com.huawei.hwmsdk.enums.ConfRole)", new Object[]{confRole}, this,
                RedirectController.com_huawei_conference_applicationdi_ConfStateNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        super.onSelfRoleChanged(confRole);
        // Stays null when no attendee holds ROLE_HOST, so the posted event can carry a null host
        // name.
        String str = null;
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        // Stops at the first host found; with several hosts only the earliest in list order is
        // reported.
        Iterator<AttendeeInfo> it = attendeeList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AttendeeInfo next = it.next();
            if (ConfRole.ROLE_HOST.equals(next.getRole())) {
                str = next.getName();
                break;
            }
        }
        if (ConfRole.ROLE_COHOST.equals(confRole)) {
            ConfEventBus.post(new HostChangeData("cohost_change", str));
        }
    }

    /**
     * Lets the inherited role-change handling be invoked directly, skipping the host lookup and
     * event post above.
     */
    @CallSuper
    public void hotfixCallSuper__onSelfRoleChanged(ConfRole confRole) {
        super.onSelfRoleChanged(confRole);
    }
}
