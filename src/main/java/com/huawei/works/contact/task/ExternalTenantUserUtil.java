/*
 * Static helpers that load external-tenant friends. getFristPageExternalFrientsForNet fetches page
 * 1 with an ExternalTenantFriendsRequest and, when the request fails, returns an empty
 * ExternalDataInfo and leaves the stored friends as they are. Otherwise it clears the
 * external-friend flag on every locally stored friend before it processes and writes the fetched
 * users. loadExternalFriendUsers(int)
 * runs an ExternalTenantFriendsRequest synchronously and never returns null unless the call is
 * redirected. The SelectorUserData overload moves to the next page, runs an
 * ExtTenantFriendsRequest, resolves the returned accounts to users through UserAccountUtil, and
 * hands them to the same SelectorUserData, which a failed request leaves as it was. className is
 * set in the static block and used only as a log prefix.
 */
package com.huawei.works.contact.task;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.List;

public class ExternalTenantUserUtil {
    /**
     * Stays null when the static block is redirected, and log lines then begin with "null".
     */
    private static String className;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_ExternalTenantUserUtil$PatchRedirect).isSupport) {
            initClassName();
        }
    }

    public ExternalTenantUserUtil() {
        if(RedirectProxy.redirect("ExternalTenantUserUtil()", new Object[0], this, RedirectController.com_huawei_works_contact_task_ExternalTenantUserUtil$PatchRedirect).isSupport){return;}
    }

    /**
     * 同步调用
     */
    public static ExternalDataInfo getFristPageExternalFrientsForNet() {
        // The old flags are cleared and saved before the new page is written, so friends missing
        // from page 1 lose the flag while those on it keep it.
        RedirectProxy.Result redirect = RedirectProxy.redirect("getFristPageExternalFrientsForNet()", new Object[0], null, RedirectController.com_huawei_works_contact_task_ExternalTenantUserUtil$PatchRedirect);
        if (redirect.isSupport) {return (ExternalDataInfo) redirect.result;}
        ExternalDataInfo info = (ExternalDataInfo) (new ExternalTenantFriendsRequest(1)).execute();
        if (info == null) {
            return new ExternalDataInfo();
        }
        List<UserInfo> oldFriendsList = ContactDbManager.getInstance().queryExternalFriends();
        for (UserInfo oldFriendItem : oldFriendsList){
            oldFriendItem.removeExtermalFriend();
        }
        ContactDbManager.getInstance().updateUsers(oldFriendsList, false);
        // Each page user is run through ActivityUtil.processUserList before the write.
        ActivityUtil.processUserList(info.userInfoList);
        ContactDbManager.getInstance().updateUsers(info.userInfoList, false);
        return info;
    }

    /**
     * 获取互信企业好友
     */
    public static ExternalDataInfo loadExternalFriendUsers(int pageNo) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("loadExternalFriendUsers(int)", new Object[]{new Integer(pageNo)}, null, RedirectController.com_huawei_works_contact_task_ExternalTenantUserUtil$PatchRedirect);
        if (redirect.isSupport) {return (ExternalDataInfo) redirect.result;}
        // The page is logged before the request and the total after it, which brackets the network
        // call in the log.
        LogUtil.info(className + " loadExternalFriendUsers " + pageNo);
        ExternalDataInfo info = (ExternalDataInfo) (new ExternalTenantFriendsRequest(pageNo)).execute();
        // A null result from execute is replaced by an empty ExternalDataInfo, so callers need no
        // null check.
        if (info == null) {
            info = new ExternalDataInfo();
        }
        LogUtil.debug(className + " loadExternalFriendUsers " + pageNo + " total : " + info.total);
        return info;
    }

    public static SelectorUserData loadExternalFriendUsers(SelectorUserData selectorUserData) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("loadExternalFriendUsers(com.huawei.works.contact.entity.selector.SelectorUserData)", new Object[]{selectorUserData}, null, RedirectController.com_huawei_works_contact_task_ExternalTenantUserUtil$PatchRedirect);
        if (redirect.isSupport) {return (SelectorUserData) redirect.result;}
        // A null argument starts a new SelectorUserData, and the page counter begins from its
        // initial value.
        if (selectorUserData == null) {
            selectorUserData = new SelectorUserData();
        }
        // The page is advanced before the request, so curPage 2 requests page 3. Afterwards
        // curPage and pages are taken from the server's reply rather than from this increment.
        selectorUserData.curPage++;
        // A failed request (null) steps the page back and returns the holder as it was.
        SelectorDefaultData selectorDefaultData = (SelectorDefaultData) (new ExtTenantFriendsRequest(selectorUserData.curPage)).execute();
        if (selectorDefaultData == null) {
            selectorUserData.curPage--;
            return selectorUserData;
        }
        List<String> accountList = selectorDefaultData.getAccountList();
        List<UserInfo> userList = UserAccountUtil.queryUsersByAccounts(ContactsModule.getInstance().getAlias(), accountList, 0, 0, true);
        selectorUserData.curPage = selectorDefaultData.curPage;
        selectorUserData.pages = selectorDefaultData.pages;
        // The same object is returned, so callers pass it back in to load the next page.
        selectorUserData.addUserList(userList);
        return selectorUserData;
    }

    private static void initClassName() {
        className = ExternalTenantUserUtil.class.getSimpleName();
    }
}
