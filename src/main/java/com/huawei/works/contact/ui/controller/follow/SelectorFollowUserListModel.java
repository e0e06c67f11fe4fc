/*
 * Loads the user's followed contacts for the contact selector, drops users that the selector's
 * supportOuterType option does not allow, and posts the result into the caller's SingleLiveEvent
 * as one sorted page. It also turns a chosen SelectorData into a NavigatingData and registers it
 * with SelectorControllerDataManager under a fixed page type, then lets the caller re-check that
 * entry later.
 */
package com.huawei.works.contact.ui.controller.follow;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.ArrayList;
import java.util.List;

public class SelectorFollowUserListModel extends BaseModel {

    public SelectorFollowUserListModel() {
        if (RedirectProxy.redirect("SelectorFollowUserListModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListModel$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Set by addTopNavigatingData and passed back by checkTopNavigatingData; it is null until
     * addTopNavigatingData has run once, so that call must come first.
     */
    private NavigatingData topNavigatingData;

    /**
     * Reuses the SelectorUserData the event already holds so its earlier state carries over, or
     * starts a new one when empty; the query and filtering run on the calling thread and the
     * result is handed over with postValue.
     */
    public void loadData(SingleLiveEvent<SelectorUserData> userListLiveEvent) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{userListLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorUserData data = userListLiveEvent.getValue();
        if (data == null) {
            data = new SelectorUserData();
        }

        List<UserInfo> infoList = ContactDbManager.getInstance().queryFollowUserList(null);
        // 根据选项过滤数据
        int outerType = SelectorControllerDataManager.getInstance().getSelectorOption().supportOuterType;
        // A supportOuterType of 0 skips all filtering and keeps every user, as does an empty list.
        // Example: outerType 4 gives (4 & 2) == 0, so users with isOut() are removed, while (4 &
        // 4) != 0 keeps external friends.
        if (outerType != 0 && !infoList.isEmpty()) {
            List<UserInfo> removeList = new ArrayList<>();
            // bit 2: outer users allowed
            if ((outerType & 2) == 0) {
                // Matches are collected first and removed after the loop, because removing from
                // infoList inside the for-each would throw ConcurrentModificationException.
                for (UserInfo userInfo : infoList) {
                    if (userInfo.isOut()) {
                        removeList.add(userInfo);
                    }
                }
                infoList.removeAll(removeList);
                // Clearing removeList means the second pass collects and removes only its own
                // matches.
                removeList.clear();
            }
            // bit 4: external friends allowed
            if ((outerType & 4) == 0) {
                for (UserInfo userInfo : infoList) {
                    if (userInfo.isExtermalFriend()) {
                        removeList.add(userInfo);
                    }
                }
                infoList.removeAll(removeList);
                removeList.clear();
            }
        }

        AssistStore.getInstance().handleUserList(infoList);
        // The whole list is treated as a single page: curPage and pages are both 1 and total is
        // the count after filtering, e.g. 10 followed users with 3 outer users removed gives total
        // 7.
        data.curPage = 1;
        data.pages = 1;
        data.total = infoList.size();
        data.addUserList(infoList);
        data.sortData();
        userListLiveEvent.postValue(data);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> data) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A new NavigatingData replaces the field on every call, so checkTopNavigatingData always
        // checks the most recently added entry.
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = data.name;
        topNavigatingData.id = data.id;
        // 512: page type of the follow list
        SelectorControllerDataManager.getInstance().addTopNavigatingData(512, topNavigatingData);
    }

    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(512, topNavigatingData);
    }
}
