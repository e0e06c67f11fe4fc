/*
 * A model with no instance state. Its only field is TAG, which is set from the class's simple name
 * when the class loads, unless the redirect reports support.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;

public class CommonlyUsedFollowFragmentModel extends BaseModel {

    /**
     * 日志Tag
     */
    private static String TAG = null;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyUsedFollowFragmentModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Only consults the redirect; nothing is initialised here.
     */
    public CommonlyUsedFollowFragmentModel() {
        boolean isSupport = RedirectProxy.redirect("CommonlyUsedFollowFragmentModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyUsedFollowFragmentModel$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = CommonlyUsedFollowFragmentModel.class.getSimpleName();
    }
}
