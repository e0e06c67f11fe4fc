/*
 * Builds the role-group level of the selector. addTopNavigatingData registers a navigation entry
 * labelled with the select-role string under page type 256 in SelectorControllerDataManager, and
 * checkTopNavigatingData later re-checks that same entry. loadData pages through GetRolesIdRequest
 * with group id "0", converts the collected items to selector rows with type 6, stores them as
 * role data and posts them to the caller's event. The topNavigatingData field is the state the
 * first two methods share, so checkTopNavigatingData does nothing until addTopNavigatingData has
 * run. Every method first calls RedirectProxy and returns early when it reports isSupport.
 */
package com.huawei.works.contact.ui.controller.role;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.organization.GetRolesIdRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.RoleDataUtil;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.List;

/**
 * 选择器 - 角色组数据
 */
public class RoleGroupModel extends BaseModel {

    /**
     * Simple class name, set once by the static block through initTag and used as the prefix of
     * the loadData start and end log lines; it stays null if the static block's redirect reports
     * isSupport.
     */
    private static String tag = null;

    /**
     * Entry created by addTopNavigatingData and passed again by checkTopNavigatingData; null until
     * the first add.
     */
    private NavigatingData topNavigatingData;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public RoleGroupModel() {
        RedirectProxy.redirect("RoleGroupModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupModel$PatchRedirect);
    }

    private static void initTag() {
        tag = RoleGroupModel.class.getSimpleName();
    }

    public void addTopNavigatingData(SingleLiveEvent<List<NavigatingData>> navigatingEvent) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{navigatingEvent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupModel$PatchRedirect).isSupport) {
            return;
        }
        // A new NavigatingData is built on each call, so a repeated call replaces the field and
        // registers another entry.
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = ResourceUtils.getString(R.string.contacts_select_role);
        // The id is the simple class name of RoleGroupAcitivity, while the name is the localized
        // select-role string.
        topNavigatingData.id = RoleGroupAcitivity.class.getSimpleName();
        SelectorControllerDataManager.getInstance().addTopNavigatingData(256,
                topNavigatingData);
    }

    /**
     * 检查顶部导航数据
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupModel$PatchRedirect).isSupport) {
            return;
        }
        // The null check makes this a no-op when it is called before addTopNavigatingData.
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(256,
                    topNavigatingData);
        }
    }

    /**
     * 加载数据
     */
    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> roleGroupData) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{roleGroupData}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupModel$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.logStart(tag + " loadData");
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        // Paging starts from iterator "0"; each response's iterator is fed into the next request.
        selectorDefaultData.iterator = "0";
        boolean running = true;
        while (running) {
            // Every request uses group id "0"; only the iterator changes between requests.
            GetRolesIdRequest getRolesIdRequest = new GetRolesIdRequest("0", selectorDefaultData.iterator);
            SelectorDefaultData newselectorDefaultData = (SelectorDefaultData) getRolesIdRequest.execute();
            // Paging fields are overwritten with the latest response while items are appended, so
            // after the loop total, pages and curPage describe the last page fetched and the item
            // list holds every page.
            selectorDefaultData.total = newselectorDefaultData.total;
            selectorDefaultData.iterator = newselectorDefaultData.iterator;
            selectorDefaultData.pages = newselectorDefaultData.pages;
            selectorDefaultData.curPage = newselectorDefaultData.curPage;
            selectorDefaultData.addList(newselectorDefaultData.selectorDefaultItemData);
            // The loop ends once the collected count equals total. Otherwise it goes on only while
            // pages does not exceed total / 200 + 1 (integer division) and the last page returned at
            // least one item; for example total 450 gives 450 / 200 + 1 = 3, so a response with
            // pages 3 keeps the loop going until the items are complete or a page comes back empty.
            if (selectorDefaultData.total != selectorDefaultData.getDataCount()) {
                // 总数未取全时，按页数和本页数据量判断是否继续拉取下一页
                if (selectorDefaultData.pages <= (selectorDefaultData.total / 200 + 1) &&
                                newselectorDefaultData.selectorDefaultItemData.size() != 0) {
                    running = true;
                } else {
                    running = false;
                }
            } else {
                running = false;
            }
        }
        // All collected items are converted in one pass, with type 6, only after paging ends.
        List<SelectorData<SelectorDefaultItemData>> syncDataList = SelectorControllerUtil.syncDataSelectionDefaultItemDataWithType(
                selectorDefaultData.selectorDefaultItemData, 6);
        // The shared manager is updated with role data for group "0" before the list is posted.
        SelectorControllerDataManager.getInstance().addRoleData(RoleDataUtil.buildRoleData(syncDataList, "0"));
        LogUtil.logEnd(tag + " loadData");
        // This method is reached through the task RoleGroupViewModel.loadData submits to
        // TaskExecutor, and the result is handed over with postValue.
        roleGroupData.postValue(syncDataList);
    }

}
