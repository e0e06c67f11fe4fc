/*
 * Holds one optional MailLoginAction callback. registerMailLoginAction stores it: a later call
 * replaces the earlier one, and passing null clears it. doMailLoginAction runs the stored callback
 * and does nothing when none is registered. MDMAPIInitializer creates the shared instance that
 * MDM.action() returns.
 */
package com.huawei.it.w3m.core.mdm;

import com.huawei.it.w3m.core.mdm.action.MailLoginAction;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MdmAction {
    private MailLoginAction mailLoginAction;

    public MdmAction() {
        boolean isSupport = RedirectProxy.redirect("MDMAction()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAction$PatchRedirect).isSupport;
    }

    public void registerMailLoginAction(MailLoginAction mailLoginAction) {
        if (!RedirectProxy.redirect("registerMailLoginAction(com.huawei.it.w3m.core.mdm.action.MailLoginAction)", new Object[]{mailLoginAction}, this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAction$PatchRedirect).isSupport) {
            this.mailLoginAction = mailLoginAction;
        }
    }

    public void doMailLoginAction() {
        if (RedirectProxy.redirect("doMailLoginAction()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MDMAction$PatchRedirect).isSupport) {
            return;
        }
        // Copied to a local so the null check and the call use the same reference, even if another
        // registration happens in between.
        MailLoginAction action = this.mailLoginAction;
        if (action != null) {
            action.action();
        }
    }
}
