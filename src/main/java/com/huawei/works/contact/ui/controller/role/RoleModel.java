/*
 * Loads the roles inside one role group for the selector and keeps the navigation entry for that
 * group. addTopNavigatingData registers an entry named and keyed after the given group under page
 * type 256, and checkTopNavigatingData later re-checks that same entry. loadData pages through
 * GetRolesIdRequest for the group's id, fetches user counts for the collected accounts with
 * GetRoleCountRequest into the temp cache, converts the items to selector rows with type 6, stores
 * them as role data for the group and posts them to the caller's event.
 */
package com.huawei.works.contact.ui.controller.role;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserCountEntity;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.organization.GetRoleCountRequest;
import com.huawei.works.contact.task.organization.GetRolesIdRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.RoleDataUtil;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.List;

/**
 * 选择器 - 角色数据
 */
public class RoleModel extends BaseModel {
    /**
     * Entry built from the current group by addTopNavigatingData; null until then, which
     * checkTopNavigatingData tests for.
     */
    private NavigatingData topNavigatingData;

    public RoleModel() {
        RedirectProxy.redirect("RoleModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleModel$PatchRedirect);
    }


    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> currentGroupItemData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{currentGroupItemData}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleModel$PatchRedirect).isSupport) {
            return;
        }
        topNavigatingData = new NavigatingData();
        // currentGroupItemData must be non-null; its name and id are copied straight into the
        // entry.
        topNavigatingData.name = currentGroupItemData.name;
        topNavigatingData.id = currentGroupItemData.id;
        SelectorControllerDataManager.getInstance().addTopNavigatingData(256,
                topNavigatingData);
    }


    /**
     * 检查顶部导航数据
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleModel$PatchRedirect).isSupport) {
            return;
        }
        // The null check makes this a no-op when it is called before addTopNavigatingData.
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(256,
                    topNavigatingData);
        }
    }

    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> roleData,
                   SelectorData<SelectorDefaultItemData> currentRoleGroup) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent,com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{roleData, currentRoleGroup}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        selectorDefaultData.iterator = "0";
        boolean running = true;
        while (running) {
            // Every request uses the group's id; only the iterator changes, starting from "0" and
            // taken from each response.
            GetRolesIdRequest getRolesIdRequest = new GetRolesIdRequest(currentRoleGroup.id, selectorDefaultData.iterator);
            SelectorDefaultData newSelectorDefaultData = (SelectorDefaultData) getRolesIdRequest.execute();
            // Paging fields are overwritten with the latest response while items are appended
            // across pages.
            selectorDefaultData.total = newSelectorDefaultData.total;
            selectorDefaultData.iterator = newSelectorDefaultData.iterator;
            selectorDefaultData.pages = newSelectorDefaultData.pages;
            selectorDefaultData.curPage = newSelectorDefaultData.curPage;
            selectorDefaultData.addList(newSelectorDefaultData.selectorDefaultItemData);
            // The loop ends once the collected count equals total. Otherwise it continues only
            // while curPage is below pages and the last page was non-empty.
            if (selectorDefaultData.total != selectorDefaultData.getDataCount()) {
                // 总数未取全时，按页数和本页数据量判断是否继续拉取下一页
                if (selectorDefaultData.curPage < selectorDefaultData.pages  &&
                                newSelectorDefaultData.selectorDefaultItemData.size() != 0) {
                    running = true;
                } else {
                    running = false;
                }
            } else {
                running = false;
            }
        }
        // The account list comes from the items of every page collected above.
        List<String> numUserAccountList = selectorDefaultData.getAccountList();
        // The count request is skipped when no accounts were collected.
        if (!numUserAccountList.isEmpty()) {
            List<UserCountEntity> list = (List<UserCountEntity>) new GetRoleCountRequest(numUserAccountList).execute();
            // A null reply leaves the cache unchanged and loading carries on without counts.
            if (list != null) {
                for (UserCountEntity countData : list) {
                    // Counts are cached by objectId, so they are in place before the rows are
                    // posted.
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addUserCount(countData.objectId, countData.curObjectUserCount);
                }
            }
        }
        List<SelectorData<SelectorDefaultItemData>> roleList = SelectorControllerUtil.syncDataSelectionDefaultItemDataWithType(
                selectorDefaultData.selectorDefaultItemData, 6);
        // Role data is stored under the group's id, whereas RoleGroupModel stores its rows under
        // "0".
        SelectorControllerDataManager.getInstance().addRoleData(RoleDataUtil.buildRoleData(roleList, currentRoleGroup.id));
        // Reached from a background task, so the list is handed over with postValue.
        roleData.postValue(roleList);
    }

}
