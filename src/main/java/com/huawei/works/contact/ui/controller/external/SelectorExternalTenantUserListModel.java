/*
 * Loads the users of one external tenant with iterator-based paging: each ExtTenantUserListRequest
 * takes the tenant id and the iterator returned by the previous response, starting from "0".
 * loadData fetches one page, resolves its accounts into UserInfo, appends and sorts them, and
 * posts the shared SelectorUserData. getLoadOrgAllUserAccountList walks through every page in one
 * call. Requests run synchronously, so callers must stay off the main thread. Navigation entries
 * are kept under page type 8.
 */
package com.huawei.works.contact.ui.controller.external;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.ExtTenantUserListRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.List;

public class SelectorExternalTenantUserListModel extends BaseModel {
    /**
     * Prefix for the log lines in loadData. It is set by initSimpleName unless the redirect
     * handles the static block.
     */
    private static String simpleName;
    private NavigatingData topNavigatingData;

    public SelectorExternalTenantUserListModel() {
        RedirectProxy.redirect("SelectorExternalTenantUserListModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect);
    }

    public void addTopNavigatingData(SelectorData<CompanyEntity> data) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A null argument is replaced by an empty SelectorData, so the navigation entry is still
        // added, with whatever name and id a new object holds.
        if (data == null) {
            data = new SelectorData<>();
        }
        NavigatingData navigatingData = new NavigatingData();
        this.topNavigatingData = navigatingData;
        navigatingData.name = data.name;
        this.topNavigatingData.id = data.id;
        SelectorControllerDataManager.getInstance().addTopNavigatingData(8, this.topNavigatingData);
    }

    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(8, this.topNavigatingData);
    }

    /**
     * Fetches account data for all of a tenant's users by chaining iterators. data must be
     * non-null because its total sets the request count; ExtTenantUserListRequest pages by 50, so
     * total 120 gives 120 / 50 + 1 = 3 requests. The total and pages returned come from the last
     * successful response.
     */
    public SelectorDefaultData getLoadOrgAllUserAccountList(SelectorUserData data, String tenantId) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLoadOrgAllUserAccountList(com.huawei.works.contact.entity.selector.SelectorUserData,java.lang.String)", new Object[]{data, tenantId}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SelectorDefaultData) redirect.result;
        }
        // Requests one page per 50 users, following the iterator of the previous page
        int multiple = (data.total / 50) + 1;
        SelectorDefaultData dataAll = new SelectorDefaultData();
        // "0" is the starting iterator, the same one loadData uses for a first page.
        dataAll.iterator = "0";
        for (int i = 0; i < multiple; i++) {
            SelectorDefaultData temp = (SelectorDefaultData) new ExtTenantUserListRequest(tenantId, dataAll.iterator).execute();
            // A null response leaves the list and iterator unchanged, so the next loop pass asks
            // for the same position again while still using up one of the counted requests.
            if (temp != null) {
                dataAll.addList(temp.selectorDefaultItemData);
                dataAll.total = temp.total;
                dataAll.pages = temp.pages;
                dataAll.iterator = temp.iterator;
            }
        }
        return dataAll;
    }

    /**
     * Loads one page for the tenant and appends it to selectorUserData, or to a new object when
     * that is null. The same object is always posted back, so the caller passes the event's
     * current value to keep extending it.
     */
    public void loadData(SelectorUserData selectorUserData, SingleLiveEvent<SelectorUserData> selectorLiveEvent, String tenantId) {
        String str = " tenantId:";
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.selector.SelectorUserData,com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String)", new Object[]{selectorUserData, selectorLiveEvent, tenantId}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A null argument means a first load, so a new object is started at iterator "0".
        if (selectorUserData == null) {
            selectorUserData = new SelectorUserData();
            selectorUserData.iterator = "0";
        }
        LogUtil.info(simpleName + str + tenantId + ", iterator : " + selectorUserData.iterator);
        ExtTenantUserListRequest request = new ExtTenantUserListRequest(tenantId, selectorUserData.iterator);
        SelectorDefaultData data = (SelectorDefaultData) request.execute();
        // A null response or a zero total ends the paging: isHasNext is cleared and the data is
        // posted unchanged so observers can stop loading.
        if (data == null || data.total == 0) {
            selectorUserData.isHasNext = false;
            selectorLiveEvent.postValue(selectorUserData);
            return;
        }
        LogUtil.info(simpleName + " getUserDetails");
        List<String> accountList = data.getAccountList();
        // The page's account list is resolved into UserInfo entries using the module's alias
        // before anything is appended.
        List<UserInfo> userInfoList = UserAccountUtil.getUserInfoList(ContactsModule.getInstance().getAlias(), accountList, 0, 0, true);
        LogUtil.debug(simpleName + " getUserDetails");
        selectorUserData.total = data.total;
        selectorUserData.pages = data.pages;
        // The new iterator is stored so the next call to loadData continues after this page.
        selectorUserData.iterator = data.iterator;
        selectorUserData.addUserList(userInfoList);
        // A page of at least 50 entries is taken to mean more may follow. For example, 50 entries
        // sets isHasNext to true, and 37 sets it to false.
        selectorUserData.isHasNext = data.getDataCount() >= 50;
        // Sorting runs after the append, so the whole accumulated list is reordered, not just the
        // new page.
        selectorUserData.sortData();
        LogUtil.debug(simpleName + str + tenantId + ", iterator : " + selectorUserData.iterator);
        // postValue lets this run on a background thread.
        selectorLiveEvent.postValue(selectorUserData);
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListModel$PatchRedirect).isSupport) {
            initSimpleName();
        }
    }

    /**
     * Kept separate so the static block only has to make one call when the redirect does not
     * apply.
     */
    private static void initSimpleName() {
        simpleName = SelectorExternalTenantUserListModel.class.getSimpleName();
    }
}
