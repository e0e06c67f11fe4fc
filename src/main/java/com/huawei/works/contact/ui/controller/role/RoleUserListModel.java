/*
 * Loads, one page per call, the users that belong to a role and keeps the navigation entry for
 * that role. loadData uses the caller's SelectorUserData as paging state: each call requests 100
 * accounts from the stored iterator, updates total, iterator, pages and isHasNext, resolves the
 * accounts to users, appends and sorts them, and posts the same object. Passing null starts a new
 * object from iterator "0". addTopNavigatingData registers an entry for the role under page type
 * 256, and checkTopNavigatingData re-checks it.
 */
package com.huawei.works.contact.ui.controller.role;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.organization.GetRolesUserAccountListRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.List;

/**
 * 选择器 - 获取角色所对应的的账号支持分页
 */
public class RoleUserListModel extends BaseModel {

    /**
     * Entry built by addTopNavigatingData and passed as is by checkTopNavigatingData.
     */
    private NavigatingData topNavigatingData;

    public RoleUserListModel() {
        RedirectProxy.redirect("RoleUserListModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleUserListModel$PatchRedirect);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> currentRoleData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{currentRoleData}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A null role is replaced by an empty SelectorData, so an entry is still registered,
        // carrying that object's default name and id.
        if(currentRoleData == null) {
            currentRoleData = new SelectorData<>();
        }
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = currentRoleData.name;
        topNavigatingData.id = currentRoleData.id;
        SelectorControllerDataManager.getInstance().addTopNavigatingData(256,
                topNavigatingData);
    }


    /**
     * 检查顶部导航数据
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // There is no null check here: if addTopNavigatingData never ran, null is passed to the
        // manager.
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(256,
                topNavigatingData);
    }

    /**
     * selectorUserData carries paging state and the users gathered so far between calls;
     * currentRoleId selects the role.
     */
    public void loadData(SelectorUserData selectorUserData,
                  SingleLiveEvent<SelectorUserData> userListData,
                  String currentRoleId) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.selector.SelectorUserData,com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String)",
                new Object[]{selectorUserData, userListData, currentRoleId}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleUserListModel$PatchRedirect).isSupport) {
            return;
        }
        if (selectorUserData == null) {
            selectorUserData = new SelectorUserData();
            selectorUserData.iterator = "0";
        }
        // The page size of 100 pairs with the check below that a full page means more may follow.
        GetRolesUserAccountListRequest request = new GetRolesUserAccountListRequest(currentRoleId,
                selectorUserData.iterator, 100);
        SelectorDefaultData selectorDefaultData = (SelectorDefaultData) request.execute();
        // Paging fields are overwritten with this response, while users accumulate in
        // selectorUserData across calls.
        selectorUserData.total = selectorDefaultData.total;
        selectorUserData.iterator = selectorDefaultData.iterator;
        selectorUserData.pages = selectorDefaultData.pages;
        // 本页取满 100 条时认为还有下一页
        if (selectorDefaultData.getDataCount() >= 100) {
            // Example: a page of 100 accounts sets isHasNext true, a page of 37 sets it false.
            selectorUserData.isHasNext = true;
        } else {
            selectorUserData.isHasNext = false;
        }
        List<String> numUserAccountList = selectorDefaultData.getAccountList();
        // The resolved users are appended to those from earlier calls, and sortData then orders
        // the whole list, not just this page.
        selectorUserData.addUserList(UserAccountUtil.getUsersByAccounts(ContactsModule.getInstance().getAlias(),
                numUserAccountList, 0, 0, true));
        selectorUserData.sortData();
        // To fetch the next page, pass this posted object back in on the next call so its iterator
        // and users carry over.
        userListData.postValue(selectorUserData);
    }
}
