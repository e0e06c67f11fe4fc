/*
 * Collects the external users shown in the selector after an entry on the external home page is
 * opened. addTopNavigatingData copies the opened entry's name and id into a top navigation entry
 * under page type 8, and checkTopNavigatingData passes that entry back to the shared manager.
 * loadData merges the manager list from ContactDbManager with external friends from
 * ExternalTenantUserUtil, using the supportOuterType bits and ContactConfig, and then posts the
 * combined holder. getLoadAllExternalLocalUserAccountList pages through ExtTenantFriendsRequest
 * synchronously until it gets an empty page. loadLoadUserDataByAccountList turns an account list
 * into UserInfo objects and fills the assist and department caches on the way.
 */
package com.huawei.works.contact.ui.controller.external;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.ExternalTenantUserUtil;
import com.huawei.works.contact.task.ExtTenantFriendsRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.TimeUtil;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.List;

/**
 * 选人通过本地查询外部人员
 */
public class SelectorExternalLocalUserListModel extends BaseModel {
    /**
     * checkTopNavigatingData uses this without a null check, so addTopNavigatingData is expected
     * to have run first.
     */
    private NavigatingData topNavigatingData;
    /**
     * Prefix used in this class's log lines; it is assigned in the static block.
     */
    private static String className;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorExternalLocalUserListModel() {
        if (RedirectProxy.redirect("SelectorExternalLocalUserListModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect).isSupport) {
            return;
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        className = SelectorExternalLocalUserListModel.class.getSimpleName();
    }

    /**
     * 添加顶部路由数据
     */
    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> selectorData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect).isSupport) {
            return;
        }
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = selectorData.name;
        topNavigatingData.id = selectorData.id;
        // Stores the entry in the shared manager under page type 8, beside the entry that the home
        // page registers there.
        SelectorControllerDataManager.getInstance().addTopNavigatingData(8, topNavigatingData);
    }

    /**
     * 更新顶部路由状态
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(8, topNavigatingData);
    }

    /**
     * 获取所有外部本地用户
     */
    public SelectorDefaultData getLoadAllExternalLocalUserAccountList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadAllExternalLocalUserAccountList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        }
        // Items from every page are collected in this one holder, which also supplies the page
        // counter.
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        boolean isMore = true;
        // Each round requests page curPage + 1 with a page size of 200 and blocks on execute();
        // the loop ends at the first page that returns no items.
        while (isMore) {
            int currentPage = selectorDefaultData.curPage + 1;
            ExtTenantFriendsRequest externalFriendUsersReqRequest = new ExtTenantFriendsRequest(currentPage, 200);
            // The result is cast and dereferenced without a null check, so execute() is expected
            // to return a SelectorDefaultData.
            SelectorDefaultData externalFriendUsersReqTemp = (SelectorDefaultData) externalFriendUsersReqRequest.execute();
            if (!externalFriendUsersReqTemp.selectorDefaultItemData.isEmpty()) {
                selectorDefaultData.addList(externalFriendUsersReqTemp.selectorDefaultItemData);
            } else {
                isMore = false;
            }
        }
        // total is the number of items collected, not a value from the server; pages of 200, 200
        // and 37 followed by an empty page give 437.
        selectorDefaultData.total = selectorDefaultData.selectorDefaultItemData.size();
        return selectorDefaultData;
    }

    /**
     * 查询本地
     */
    public void loadData(SelectorUserData extUserData, SingleLiveEvent<SelectorUserData> selectorUserLiveData) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.selector.SelectorUserData,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{extUserData,selectorUserLiveData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A null holder is replaced by an empty one, so the merge steps below always have an
        // object to fill.
        if (extUserData == null) {
            extUserData = new SelectorUserData();
        }
        SelectorConfig selectorConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
        // The manager list is queried only while the holder has none, so passing the same holder
        // again does not add it twice.
        if (extUserData.managerData.isEmpty()) {
            // Manager users are added when supportOuterType is 0 or has bit 2 set, for example 2
            // or 6, but not 4.
            if (selectorConfig.supportOuterType == 0 || (selectorConfig.supportOuterType & 2) != 0) {
                extUserData.addManagerList(ContactDbManager.getInstance().queryManagerList());
            }
        }
        // Friends are loaded only when ContactConfig allows external friends and supportOuterType
        // is 0 or has bit 4 set.
        if (ContactConfig.getInstance().isSupportExternalFriends()) {
            if (selectorConfig.supportOuterType == 0 || (selectorConfig.supportOuterType & 4) != 0) {
                // The helper's return value replaces extUserData, so whatever holder it returns is
                // the one that gets posted.
                extUserData = ExternalTenantUserUtil.loadExternalFriendUsers(extUserData);
            }
        }
        // postValue allows this to run off the main thread.
        selectorUserLiveData.postValue(extUserData);
    }

    /**
     * 根据账号去拉用户
     */
    public SelectorUserData loadLoadUserDataByAccountList(SelectorDefaultData extTenantAccountList) {
        RedirectProxy.Result result = RedirectProxy.redirect("loadLoadUserDataByAccountList(com.huawei.works.contact.entity.selector.SelectorDefaultData)", new Object[]{extTenantAccountList}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListModel$PatchRedirect);
        if (result.isSupport) {
            return (SelectorUserData) result.result;
        }
        // A null input gives an empty holder rather than null, so callers can always use the
        // result.
        if (extTenantAccountList == null) {
            return new SelectorUserData();
        }
        List<String> userAccountList = extTenantAccountList.getAccountList();
        // A null or empty account list skips the lookup, the caching and the logging, and returns
        // an empty holder.
        if (userAccountList != null && !userAccountList.isEmpty()) {
            long startTime = TimeUtil.currentTimeMillis();
            LogUtil.logStart(startTime + " " + className + " loadLoadUserDataByAccountList userAccountList size:" + userAccountList.size());
            //加载联系人
            List<UserInfo> userInfoList = UserAccountUtil.getUserInfoListByAccounts(ContactsModule.getInstance().getAlias(), userAccountList, 0, 0, true);
            // A null userInfoList is logged as size 0, so the log shows how many accounts failed
            // to resolve into users.
            LogUtil.log(className + " external friends size :" + userAccountList.size() + " ,userInfoList size : " + (userInfoList == null ? 0 : userInfoList.size()));
            //AssistUserInfo缓存
            AssistStore.getInstance().saveUserInfoList(userInfoList);
            //部门关系缓存
            DeptCache.getInstance().cacheDeptRelations(userInfoList);
            SelectorUserData selectorUserData = new SelectorUserData();
            selectorUserData.addUserList(userInfoList);
            // logEnd uses the same startTime prefix as logStart, so the two lines can be matched
            // in the log.
            LogUtil.logEnd(startTime + " " + className + " loadLoadUserDataByAccountList userAccountList size:" + userAccountList.size());
            return selectorUserData;
        }
        return new SelectorUserData();
    }
}
