/*
 * Describes the in-meeting recording menu entry as a stateless set of resource ids: a view id, a
 * label, checked and unchecked labels, and an icon. Each getter asks RedirectProxy with its own
 * signature first. It returns the redirected result when isSupport is set, and the constant
 * resource otherwise. All three text getters return the same string, so the entry's label does not
 * change with its checked state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

@OpenSdkClass(name = "OpenOrCloseRecordMenu")
public class OpenOrCloseRecordMenu implements IConfMenu {
    /**
     * Only issues the redirect call; the object keeps no state.
     */
    public OpenOrCloseRecordMenu() {
        boolean isSupport = RedirectProxy.redirect("OpenOrCloseRecordMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect).isSupport;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect);
        if (result.isSupport) {
            // Unboxing the redirected value requires a non-null Integer, and the same holds in
            // every getter below.
            return (Integer) result.result;
        }
        return R.id.hwmconf_inmeeting_recording_start;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // getCheckedText and getUnCheckedText use this same resource, so the checked and unchecked
        // states read alike.
        return R.string.hwmconf_record_menu_item;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_record_menu_item;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_record_menu_item;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_OpenOrCloseRecordMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // A real drawable id is returned here rather than 0, so this entry carries an icon unless
        // a redirect overrides it.
        return R.drawable.hwmconf_record_function;
    }
}
