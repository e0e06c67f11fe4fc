/*
 * Helpers for the selector UI: one indexes selected entries by id in a map, and the others pick
 * the secondary text shown under a user in a list. That text is the company, the department or the
 * tenant name, depending on whether the user is external or outside the organisation, and, for
 * tenant names, on the current language.
 */
package com.huawei.works.contact.util.selector;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.CurrentUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListItemUIUtil {
    /**
     * add list items to map, keyed by id
     * @param data data
     * @param map map
     */
    public static void addListToSelectorMap(List<SelectorData<UserInfo>> data, Map<String, SelectorData<UserInfo>> map) {
        if (RedirectProxy.redirect("addListToSelectorMap(java.util.List,java.util.Map)", new Object[]{data, map}, null, RedirectController.com_huawei_works_contact_util_selector_ListItemUIUtil$PatchRedirect).isSupport) {
            return;
        }
        if (data == null) {
            return;
        }

        if (map == null) {
            map = new HashMap<>();
        }
        // Entries are keyed by their id, so a later entry with the same id replaces an earlier one
        // in the map.
        for (SelectorData<UserInfo> tmp : data) {
            map.put(tmp.id, tmp);
        }
    }

    public static String getListItemForBottomDisplay(UserInfo selectorData) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getListItemForBottomDisplaye(com.huawei.works.contact.entity.UserInfo)", new Object[]{selectorData}, null, RedirectController.com_huawei_works_contact_util_selector_ListItemUIUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Defaults to the plain department field rather than the primary-and-last department name.
        return getListItemForBottomDisplay(selectorData, false);
    }
    public static String getListItemForBottomDisplay(UserInfo userInfo, boolean isDepartment) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getListItemForBottomDisplaye(com.huawei.works.contact.entity.UserInfo,boolean)", new Object[]{userInfo, new Boolean(isDepartment)}, null, RedirectController.com_huawei_works_contact_util_selector_ListItemUIUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String address = "";
        if (userInfo == null) {
            // A null user gives an empty string rather than null.
            return address;
        }
        // isExternal equal to 0 is taken as an internal user; any other value uses the tenant name
        // branch.
        if (userInfo.isExternal == 0) {
            if (userInfo.isOut()) {
                // Users for whom isOut() is true show their company instead of a department.
                address = userInfo.company;
            } else {
                if(isDepartment){
                    // With isDepartment set, the name comes from getPrimaryAndLastDeptName instead
                    // of the raw department field.
                    address = userInfo.getPrimaryAndLastDeptName();
                }else{
                    address = userInfo.department;
                }
            }
        } else {
            String tenantName = "";
            // Only a language of "en", in any letter case, selects the English tenant name; every
            // other language falls back to the Chinese one.
            if ("en".equalsIgnoreCase(CurrentUser.getLanguage())) {
                tenantName = userInfo.tenantNameEn;
            } else {
                tenantName = userInfo.tenantNameCn;
            }
            address = tenantName;
        }
        return address;
    }
}
