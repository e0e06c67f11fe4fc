/*
 * Static registry of the MDM services. The fields stay null until MDMAPIInitializer.init assigns
 * them, so a caller that runs before init gets null. Each accessor returns its field unless a
 * hotfix patch supplies the value through RedirectProxy. getInstance and chipMdm route through
 * api() and weChipMDM(), so they follow the same patch redirect.
 */
package com.huawei.it.w3m.core.mdm;

import com.huawei.it.w3m.core.caskf.CaSkfMdm;
import com.huawei.it.w3m.core.weaccess.WeAccess;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MDM {
    /**
     * The fields are package-private so the initializer in this package can assign them directly;
     * nothing in this class writes or resets them.
     */
    static MdmAction action;
    static MdmApi api;
    static CaSkfMdm caSkfMdm;
    static WeChipMdm weChipMdm;
    static WeAccess weAccess;

    public static MdmApi api() {
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDM$PatchRedirect);
        // A patched result is cast to MdmApi, so a patch must return that type or the cast throws
        // ClassCastException; the other accessors cast the same way to their own types.
        if (result.isSupport) {
            return (MdmApi) result.result;
        }
        return api;
    }

    public static MdmAction action() {
        RedirectProxy.Result result = RedirectProxy.redirect("action()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDM$PatchRedirect);
        if (result.isSupport) {
            return (MdmAction) result.result;
        }
        return action;
    }

    public static WeChipMdm weChipMDM() {
        RedirectProxy.Result result = RedirectProxy.redirect("weChipMDM()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDM$PatchRedirect);
        if (result.isSupport) {
            return (WeChipMdm) result.result;
        }
        return weChipMdm;
    }

    public static WeAccess weAccess() {
        RedirectProxy.Result result = RedirectProxy.redirect("weAccess()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDM$PatchRedirect);
        if (result.isSupport) {
            return (WeAccess) result.result;
        }
        return weAccess;
    }

    public static CaSkfMdm caSkfMDM() {
        RedirectProxy.Result result = RedirectProxy.redirect("caSkfMDM()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDM$PatchRedirect);
        if (result.isSupport) {
            return (CaSkfMdm) result.result;
        }
        return caSkfMdm;
    }


    public static MdmApi getInstance() {
        return api();
    }

    public static WeChipMdm chipMdm() {
        return weChipMDM();
    }
}
