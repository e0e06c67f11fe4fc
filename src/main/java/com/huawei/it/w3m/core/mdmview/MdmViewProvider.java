/*
 * Static holder for the MdmViewApi implementation. getApi returns the redirect's result when
 * isSupport is set, and otherwise whatever is stored in instance, which is null until something
 * assigns it.
 */
package com.huawei.it.w3m.core.mdmview;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MdmViewProvider {
    public static MdmViewApi instance;

    public static MdmViewApi getApi() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("api()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdmview_MDMView$PatchRedirect);
        if (redirect.isSupport) {
            return (MdmViewApi) redirect.result;
        }
        return instance;
    }
}
