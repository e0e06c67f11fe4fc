/*
 * Loads the members of one group for the contact selector and registers that group as a top
 * navigation entry. addTopNavigatingData builds a NavigatingData from the group's name and id,
 * keeps it in the field, and hands it to the shared SelectorControllerDataManager under page type
 * 512. checkTopNavigatingData later passes that same stored object back, so it depends on
 * addTopNavigatingData having run first. loadData pages through GroupingUserListRequest, resolves
 * the collected accounts to UserInfo, sorts them by name and posts them to the given event.
 */
package com.huawei.works.contact.ui.controller.frequent;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.grouping.GroupingUserListRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectorGroupUserListModel extends BaseModel {

    /**
     * Set only by addTopNavigatingData, so it is null until the first add.
     */
    private NavigatingData navigatingData;

    public SelectorGroupUserListModel() {
        RedirectProxy.redirect("SelectorGroupUserListModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListModel$PatchRedirect);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> selectorData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListModel$PatchRedirect).isSupport) {
            return;
        }
        NavigatingData navigatingData = new NavigatingData();
        this.navigatingData = navigatingData;
        navigatingData.name = selectorData.name;
        this.navigatingData.id = selectorData.id;
        SelectorControllerDataManager.getInstance().addTopNavigatingData(512, this.navigatingData);
    }

    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(512, this.navigatingData);
    }

    public void loadData(SelectorData<SelectorDefaultItemData> selectorData, SingleLiveEvent<SelectorUserData> singleLiveEvent) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{selectorData, singleLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // Reuses the event's current SelectorUserData so that the users are added to what it
        // already holds; a new one is made only when the event has no value yet.
        SelectorUserData value = singleLiveEvent.getValue();
        if (value == null) {
            value = new SelectorUserData();
        }
        // contactsDefaultData first serves only as the page cursor sent with each request, and
        // after the loop it collects the resolved UserInfo entries; contactsDefaultData2 gathers
        // the raw account strings from every page.
        ContactsDefaultData contactsDefaultData = new ContactsDefaultData();
        ContactsDefaultData contactsDefaultData2 = new ContactsDefaultData();
        // Request page by page until all accounts of the group are collected
        boolean hasMore = true;
        // Stops on a null or empty page, or once the gathered count reaches the server's total;
        // with total 45 and pages of 20 the counts run 20, 40, 45, so three requests are made.
        while (hasMore) {
            ContactsDefaultData contactsDefaultData3 = (ContactsDefaultData) new GroupingUserListRequest(selectorData.id, contactsDefaultData.pageIndex).execute();
            if (contactsDefaultData3 == null || contactsDefaultData3.getDefaultData() == null
                    || contactsDefaultData3.getDefaultData().isEmpty()) {
                break;
            }
            contactsDefaultData2.pageIndex = contactsDefaultData3.pageIndex;
            contactsDefaultData2.addList(contactsDefaultData3.getDefaultData());
            if (contactsDefaultData2.getDataCount() < contactsDefaultData3.total) {
                contactsDefaultData.pageIndex++;
            } else {
                hasMore = false;
            }
        }
        List<String> defaultData = contactsDefaultData2.getDefaultData();
        // The map is looked up with the original strings, and accounts that have no UserInfo entry
        // are dropped, so the list can be shorter than total.
        Map<String, UserInfo> userInfoMap = ActivityUtil.getUserInfoMap(UserAccountUtil.toAccountList(defaultData));
        for (String str : defaultData) {
            UserInfo userInfo = userInfoMap.get(str);
            if (userInfo != null) {
                contactsDefaultData.addItem(userInfo);
            }
        }
        List<UserInfo> defaultData2 = contactsDefaultData.getDefaultData();
        // Sorts in place before the list is appended, and then uses postValue because this runs in
        // a background task.
        Collections.sort(defaultData2, ContactNameComparator.comparator);
        value.addUserList(defaultData2);
        singleLiveEvent.postValue(value);
    }
}
