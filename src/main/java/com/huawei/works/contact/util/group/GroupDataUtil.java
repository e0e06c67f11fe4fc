/*
 * Gathers full group lists by requesting pages one after another and merging them into one
 * ContactsDefaultData. Each loop asks for the page after the last one returned and stops when the
 * merged count reaches the server's reported total, or when a request returns null. A null request
 * ends the loop and returns whatever pages were gathered so far.
 */
package com.huawei.works.contact.util.group;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.grouping.GetUserGroupsRequest;
import com.huawei.works.contact.task.grouping.GroupingListRequest;

/**
 * 群组管理
 *
 */
public class GroupDataUtil {
    /**
     * 获取所有群组列表
     * */
    public static ContactsDefaultData<String> getGroupList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getGroupList()", new Object[0], null, RedirectController.com_huawei_works_contact_util_group_GroupDataUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactsDefaultData) redirect.result;
        }
        ContactsDefaultData<String> defaultData = new ContactsDefaultData<>();
        boolean iterator = true;
        while (iterator) {
            // The first request uses the initial pageIndex of a fresh ContactsDefaultData; later
            // requests use the returned index plus one.
            ContactsDefaultData<String> groupListData = new GroupingListRequest(defaultData.pageIndex).execute();
            if (groupListData != null) {
                defaultData.pageIndex = groupListData.pageIndex + 1;

                defaultData.addList(groupListData.getDefaultData());

                // The stop test compares the merged count to the total of the latest page; for
                // example, with a total of 45 and pages of 20, the loop ends after the third page,
                // once the count reaches 45.
                if (defaultData.getDataCount() >= groupListData.total) {
                    iterator = false;
                }
            } else {
                // A failed or empty request stops paging without any error marker, so the caller
                // cannot tell a partial list from a complete one.
                iterator = false;
            }
        }
        return defaultData;
    }

    /**
     * 获取用户所关注的群
     * */
    public static ContactsDefaultData<String> getUserGroups(String userKey) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserGroups(java.lang.String)", new Object[]{userKey}, null, RedirectController.com_huawei_works_contact_util_group_GroupDataUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactsDefaultData) redirect.result;
        }
        ContactsDefaultData<String> defaultData = new ContactsDefaultData<>();
        // An empty user key returns an empty container without sending any request.
        if (TextUtils.isEmpty(userKey)) {
            return defaultData;
        }
        boolean iterator = true;
        while (iterator) {
            // Paging follows the same rule as getGroupList: the next index is the returned one
            // plus one, and the loop stops at the total or on null.
            ContactsDefaultData<String> groupListData = (ContactsDefaultData<String>) new GetUserGroupsRequest(userKey, defaultData.pageIndex).execute();
            if (groupListData != null) {
                defaultData.pageIndex = groupListData.pageIndex + 1;
                defaultData.addList(groupListData.getDefaultData());

                if (defaultData.getDataCount() >= groupListData.total) {
                    iterator = false;
                }
            } else {
                iterator = false;
            }
        }
        return defaultData;
    }
}
