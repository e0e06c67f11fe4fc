/*
 * Holds process-wide UI options for conferences: share permission, a customized orientation value
 * with a fixed flag, a customized direction value, and whether the default webinar toolbar
 * applies. Callers get the single instance from getInstance, change options through the setters,
 * and read them through the getters. Each public method first asks RedirectProxy and returns its
 * result instead when it reports support.
 */
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class CommonUiConfig {
    private int customizedDirection;
    private int customizedOrient;
    private boolean hasSharePermission;
    private boolean isCustomizedOrientFixed;
    private boolean isDefaultConfWebinarToolbar;

    /**
     * Starts null from the static block, is set once by getInstance and is never cleared
     * afterwards.
     */
    private static volatile CommonUiConfig mInstance;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private CommonUiConfig() {
        if (RedirectProxy.redirect("CommonUiConfig()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        // Defaults are: webinar toolbar flag off, sharing allowed, orientation -1 and not fixed,
        // direction 0. A redirected constructor skips these and leaves Java defaults, so
        // hasSharePermission would read false and customizedOrient 0.
        this.isDefaultConfWebinarToolbar = false;
        this.hasSharePermission = true;
        this.customizedOrient = -1;
        this.isCustomizedOrientFixed = false;
        this.customizedDirection = 0;
    }

    public static synchronized CommonUiConfig getInstance() {
        CommonUiConfig commonUiConfig;
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        if (result.isSupport) {
            commonUiConfig = (CommonUiConfig) result.result;
        } else {
            // The null check runs under the class lock held by the synchronized method, so
            // concurrent first calls still build only one instance.
            if (mInstance == null) {
                mInstance = new CommonUiConfig();
            }
            commonUiConfig = mInstance;
        }
        return commonUiConfig;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        mInstance = null;
    }

    public int getCustomizedDirection() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCustomizedDirection()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        return result.isSupport ? ((Integer) result.result).intValue() : this.customizedDirection;
    }

    public int getCustomizedOrient() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCustomizedOrient()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        // Returns the stored value as set, -1 until setCustomizedOrient is called; no range is
        // checked here.
        return result.isSupport ? ((Integer) result.result).intValue() : this.customizedOrient;
    }

    public boolean isCustomizedOrientFixed() {
        RedirectProxy.Result result = RedirectProxy.redirect("isCustomizedOrientFixed()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        return result.isSupport ? ((Boolean) result.result).booleanValue() : this.isCustomizedOrientFixed;
    }

    public boolean isDefaultConfWebinarToolbar() {
        RedirectProxy.Result result = RedirectProxy.redirect("isDefaultConfWebinarToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        // The flag can only force true. With it false, the result still comes out true whenever
        // ConfUI's toolbar menu proxy returns a handle that is a ConfWebinarToolbarHandle or a
        // subclass of it, so setDefaultConfWebinarToolbar(false) does not guarantee false.
        return result.isSupport ? ((Boolean) result.result).booleanValue() : this.isDefaultConfWebinarToolbar || (ConfUI.getToolBarMenuProxy().getConfWebinarToolbarHandle() instanceof ConfWebinarToolbarHandle);
    }

    public boolean isHasSharePermission() {
        RedirectProxy.Result result = RedirectProxy.redirect("isHasSharePermission()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.hasSharePermission;
    }

    public void setCustomizedDirection(int customizedDirection) {
        // The int is boxed into the argument array for the redirect; when the redirect reports
        // support, the field keeps its old value.
        if (RedirectProxy.redirect("setCustomizedDirection(int)", new Object[]{new Integer(customizedDirection)}, this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        this.customizedDirection = customizedDirection;
    }

    public void setCustomizedOrient(int customizedOrient) {
        if (RedirectProxy.redirect("setCustomizedOrient(int)", new Object[]{new Integer(customizedOrient)}, this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        this.customizedOrient = customizedOrient;
    }

    public void setCustomizedOrientFixed(boolean isCustomizedOrientFixed) {
        if (RedirectProxy.redirect("setCustomizedOrientFixed(boolean)", new Object[]{new Boolean(isCustomizedOrientFixed)}, this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        // Stored independently of customizedOrient; nothing here ties the fixed flag to whether an
        // orientation was set.
        this.isCustomizedOrientFixed = isCustomizedOrientFixed;
    }

    public void setDefaultConfWebinarToolbar(boolean isDefaultConfWebinarToolbar) {
        if (RedirectProxy.redirect("setDefaultConfWebinarToolbar(boolean)", new Object[]{new Boolean(isDefaultConfWebinarToolbar)}, this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        this.isDefaultConfWebinarToolbar = isDefaultConfWebinarToolbar;
    }

    public void setHasSharePermission(boolean hasSharePermission) {
        if (RedirectProxy.redirect("setHasSharePermission(boolean)", new Object[]{new Boolean(hasSharePermission)}, this, RedirectController.com_huawei_hwmconf_presentation_CommonUiConfig$PatchRedirect).isSupport) {
            return;
        }
        // Takes effect on the next isHasSharePermission call; nothing here notifies anyone of the
        // change.
        this.hasSharePermission = hasSharePermission;
    }
}
