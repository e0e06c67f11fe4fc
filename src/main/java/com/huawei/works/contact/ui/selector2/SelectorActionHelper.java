/*
 * Handles checkbox taps in the contact selector, for users, departments and default items (teams
 * and roles), and the select-all box of an organization page. A tap goes from clickItemCheckBox2
 * or dispatchItemClick onto a TaskExecutor worker. The handler for the item's data type checks
 * permission and the maximum selection, then toggles the item with click() and posts action 1010
 * or 1009 to the BaseViewModel. When the selector option limits by user count, selecting a
 * department, team or role also starts loading its users on the wePlatformAPI executor. All state
 * is shared through the SelectorControllerDataManager singleton, including its temp cache of
 * per-id user counts. Every method first calls RedirectProxy.redirect and returns at once when
 * isSupport is true.
 */
package com.huawei.works.contact.ui.selector2;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorOrgPageData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.TeamDataTask;
import com.huawei.works.contact.task.organization.GetRolesUserAccountListRequest;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectorActionHelper {
    /**
     * Stays null unless the static block calls initTag. It is the tag checkOrgAllBox passes to
     * executeByTag.
     */
    private static String TAG = null;

    // 热修复补丁未接管时才初始化 TAG
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * Holds no state, since every member is static; only the RedirectProxy call runs.
     */
    public SelectorActionHelper() {
        boolean isSupport = RedirectProxy.redirect("SelectorClickCheckBoxManager()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport;
    }

    /**
     * 一键全选 OU 下用户
     */
    public static void checkOrgAllBox(SingleLiveEvent<SelectorOrgPageData> liveData, SelectorData selectorData){
        // Toggles select-all for the current department page. When selecting, it first loads every
        // open user so the selection covers users not yet paged in.
        if (RedirectProxy.redirect("clickCheckOrgAllBox(com.huawei.works.contact.base.livedata.SingleLiveEvent,com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{liveData, selectorData}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        // Runs on a worker under TAG because the full-department load below is a blocking call.
        TaskExecutor.getInstance().executeByTag(TAG, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorClickCheckBoxManager$1(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                        new Object[]{selectorData, liveData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$1$PatchRedirect).isSupport) {
                    return;
                }

                // Status 1 becomes 0 (deselect all). Any other value becomes 1 (select all), so 0
                // becomes 1.
                int changedStatus = selectorData.status == 1 ? 0 : 1;
                selectorData.status = changedStatus;
                SelectorOrgPageData selectorOrgPageData = liveData.getValue();

                // Only selecting may need more data. Deselecting skips straight to clearing the
                // flags on the users already loaded.
                if (changedStatus != 0) {
                    SelectorUserData userData = selectorOrgPageData.getSelectorUserData();
                    DeptInfo curDeptInfo = selectorOrgPageData.curDeptInfo;
                    // A partial list means paging has not reached every user. For example, with 20
                    // users loaded and openUserCount 150, all account ids are fetched so
                    // select-all reaches the other 130.
                    if (userData.getUserCount() < curDeptInfo.openUserCount) {
                        SelectorDefaultData selectorDefaultData = OrgDataUtil.getLoadOrgAllUserAccountList(curDeptInfo);

                        SelectorUserData selectorUserData = OrgDataUtil.loadSelectorUserDataByAccountList(selectorDefaultData);
                        LogUtil.log("getLoadOrgAllUserAccountList total :"
                                + selectorDefaultData.total + ",list size : " + selectorDefaultData.selectorDefaultItemData.size());

                        // Merges into the page's existing SelectorUserData rather than replacing
                        // it, so observers keep the same object. Paging fields come from the fresh
                        // load, and isHasNext is cleared because the list is now complete.
                        SelectorUserData oldSelectorUserData = selectorOrgPageData.getSelectorUserData();
                        oldSelectorUserData.addSelectorDataList(selectorUserData.getSelectorUserList());
                        oldSelectorUserData.total = selectorUserData.total;
                        oldSelectorUserData.curPage = selectorUserData.curPage;
                        oldSelectorUserData.pages = selectorUserData.pages;
                        oldSelectorUserData.isHasNext = false;
                        oldSelectorUserData.sortData();
                        oldSelectorUserData.setSelectedAll(changedStatus != 0);
                        selectorOrgPageData.userMoreType = 4;
                    }
                }

                // Applied for both directions: a deselect clears the flags and a select marks the
                // whole list. postValue is used because this runs off the main thread.
                selectorOrgPageData.getSelectorUserData().setSelectedAll(changedStatus != 0);
                liveData.postValue(selectorOrgPageData);

            }
        });

    }

    /**
     * Handles team (type 5) and role (type 6) items. With the user-count limit, an item costs its
     * member count; otherwise isExceedMaxForList counts it as one id. Checks only run when status
     * is 0, i.e. when selecting; deselecting goes straight to click().
     */
    private static void clickDefaultInfoItem(SelectorData<SelectorDefaultItemData> selectorData, BaseViewModel baseViewModel, boolean isSingle) {
        if (RedirectProxy.redirect("clickDefaultInfoItem(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel,boolean)",
                new Object[]{selectorData, baseViewModel, new Boolean(isSingle)}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isLimitByUserCount()) {
            // Immutable items ignore the tap in count mode: no toggle and no posted action.
            if (selectorData.isImmutable()) {
                return;
            }
            if (selectorData.status == 0) {
                List<String> teamIds = null;
                // A cached count saves a query on later taps. For teams a cached 0 counts as "not
                // cached", so an empty team is queried on every tap. Roles never query here, so
                // their cost is whatever is cached, 0 if nothing is.
                int cacheCount = SelectorControllerDataManager.getInstance().getTempCacheManager().getUserCount(selectorData.id);
                if (selectorData.type == 5 && cacheCount == 0) {
                    // 人数未缓存时查询并缓存
                    teamIds = TeamDataTask.queryTeamUserList(selectorData.id);
                    cacheCount = teamIds.size();
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addUserCount(selectorData.id, cacheCount);
                }
                // When the count would pass the limit, message 1001 is posted with getMaxNumber
                // formatted into the text, and the item is not toggled.
                if (SelectorControllerDataManager.getInstance().isExceedMax(cacheCount)) {
                    baseViewModel.postMessage(1001,
                            String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                    SelectorControllerDataManager.getInstance().getMaxNumber()));
                    return;
                }
                if (selectorData.type == 5) {
                    loadUserListByTeamIds(teamIds);
                } else if (selectorData.type == 6) {
                    loadUserListByRoleId(selectorData.id);
                }
            }
        } else {
            if (selectorData.status == 0
                    && SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                baseViewModel.postMessage(1001,
                        String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                SelectorControllerDataManager.getInstance().getMaxNumber()));
                return;
            }
        }
        // Reached after a deselect, after a passed check, or for types other than 5 and 6 in count
        // mode. Action 1010 goes to single-item callers and 1009 to all others.
        selectorData.click();
        if (isSingle) {
            baseViewModel.postAction(1010);
        } else {
            baseViewModel.postAction(1009);
        }
    }

    /**
     * For departments in count mode the cost is the department's openUserCount. Otherwise the
     * department id counts as one entry.
     */
    private static void clickDeptInfoItem(SelectorData<DeptInfo> selectorData, BaseViewModel baseViewModel, boolean isSingle) {
        if (RedirectProxy.redirect("clickDeptInfoItem(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel,boolean)",
                new Object[]{selectorData, baseViewModel, new Boolean(isSingle)}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isLimitByUserCount()) {
            if (selectorData.isImmutable()) {
                return;
            }
            if (selectorData.status == 0) {
                if (SelectorControllerDataManager.getInstance().isExceedMax(selectorData.data.openUserCount)) {
                    baseViewModel.postMessage(1001,
                            String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                    SelectorControllerDataManager.getInstance().getMaxNumber()));
                    return;
                }
                // Loading is started asynchronously, and the toggle below does not wait for it.
                loadUserListByDept(selectorData.data);
            }
        } else {
            if (selectorData.status == 0
                    && SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                baseViewModel.postMessage(1001,
                        String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                SelectorControllerDataManager.getInstance().getMaxNumber()));
                return;
            }
        }
        selectorData.click();
        if (isSingle) {
            baseViewModel.postAction(1010);
        } else {
            baseViewModel.postAction(1009);
        }

    }

    /**
     * The permission check comes before any selection logic. A non-empty string from
     * handlerPermission2 means the user may not be picked, and message 1001 is posted with the
     * denial text.
     */
    private static void clickUserInfoItem(SelectorData<UserInfo> selectorData, BaseViewModel baseViewModel, boolean isSingle) {
        if (RedirectProxy.redirect("clickUserInfoItem(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel,boolean)",
                new Object[]{selectorData, baseViewModel, new Boolean(isSingle)}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        String checkPermission = SelectorControllerUtil.handlerPermission(selectorData);
        if (!TextUtils.isEmpty(checkPermission)) {
            baseViewModel.postMessage(1001, checkPermission);
            return;
        }
        // In single-selection mode the id is recorded with addSelectedData2(0, id) and action 1099
        // is posted. This skips both the limit check and click().
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            SelectorControllerDataManager.getInstance().addSelectedData(0, selectorData.id);
            baseViewModel.postAction(1099);
            return;
        } else {
            // Users always count as one entry by id, whatever the limit mode.
            if (selectorData.status == 0
                    && SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                baseViewModel.sendMessage(1001,
                        String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                SelectorControllerDataManager.getInstance().getMaxNumber()));
                return;
            }
        }
        selectorData.click();
        if (isSingle) {
            baseViewModel.postAction(1010);
        } else {
            baseViewModel.postAction(1009);
        }
    }

    /**
     * 选中 CheckBox
     */
    public static void clickItemCheckBox(SelectorData selectorData, BaseViewModel baseViewModel) {
        // Checkbox entry point. It always dispatches with isSingle false, so a toggle ends with
        // action 1009.
        if (RedirectProxy.redirect("clickItemCheckBox(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel)",
                new Object[]{selectorData, baseViewModel}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }

        dispatchItemClick(selectorData, baseViewModel, false);

    }

    /**
     * The null checks run on the caller's thread. The handler then runs on a TaskExecutor worker
     * because team lookups are blocking calls. Data of any other type is ignored without a
     * message.
     */
    public static void dispatchItemClick(SelectorData selectorData, BaseViewModel baseViewModel,boolean isSingle) {
        if (RedirectProxy.redirect("clickItemCheckBox(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel,boolean)",
                new Object[]{selectorData, baseViewModel, new Boolean(isSingle)}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        if (selectorData == null || selectorData.data == null) {
            return;
        }
        TaskExecutor.getInstance().execute(()->{
            if (RedirectProxy.redirect("lambda$clickItemCheckBox$0(com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.base.BaseViewModel,boolean)",
                    new Object[]{selectorData, baseViewModel, new Boolean(isSingle)}, null,
                    RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
                return;
            }
            // The runtime class of data picks the handler, and the raw SelectorData is passed on
            // to the typed parameter.
            if (selectorData.data instanceof UserInfo) {
                clickUserInfoItem(selectorData, baseViewModel, isSingle);
            } else if (selectorData.data instanceof DeptInfo) {
                clickDeptInfoItem(selectorData, baseViewModel, isSingle);
            } else if (selectorData.data instanceof SelectorDefaultItemData) {
                clickDefaultInfoItem(selectorData, baseViewModel, isSingle);
            }
        });
    }

    /**
     * 加载用户数据
     */
    private static void loadUserListByDept(final DeptInfo deptInfo) {
        // Runs the full-department account fetch and user load on the wePlatformAPI executor. The
        // returned SelectorUserData is dropped.
        if (RedirectProxy.redirect("loadUserListByDept(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo},
                null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorClickCheckBoxManager$2(com.huawei.works.contact.entity.DeptInfo)",
                        new Object[]{deptInfo}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$2$PatchRedirect).isSupport) {
                    return;
                }
                SelectorDefaultData selectorDefaultData = OrgDataUtil.getLoadOrgAllUserAccountList(deptInfo);
                OrgDataUtil.loadSelectorUserDataByAccountList(selectorDefaultData);
            }
        });
    }

    /**
     * Loads users for the team ids gathered in clickDefaultInfoItem on the wePlatformAPI
     * executor.
     */
    private static void loadUserListByTeamIds(final List<String> teamIds) {
        if (RedirectProxy.redirect("loadUserListByTeamIds(java.util.List)", new Object[]{teamIds}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        // Null means the count came from the cache, so nothing is loaded.
        if (teamIds == null)
            return;
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorClickCheckBoxManager$3(java.util.List)",
                        new Object[]{teamIds}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$3$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$3$PatchRedirect).isSupport) {
                    return;
                }
                UserAccountUtil.loadUsersByTeamIds(teamIds, true, false);
            }
        });
    }

    /**
     * Pages through the role's user accounts, 100 per request, starting from iterator "0". Each
     * response's iterator is fed into the next request, and then the collected accounts are loaded
     * as users.
     */
    private static void loadUserListByRoleId(final String roleId) {
        if (RedirectProxy.redirect("loadUserListByRoleId(java.lang.String)", new Object[]{roleId}, null,
                RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$PatchRedirect).isSupport) {
            return;
        }
        // An empty role id starts no request.
        if (TextUtils.isEmpty(roleId)) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorClickCheckBoxManager$4(java.lang.String)",
                        new Object[]{roleId}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$4$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_SelectorClickCheckBoxManager$4$PatchRedirect).isSupport) {
                    return;
                }
                boolean hasNext = true;
                SelectorUserData selectorUserData = new SelectorUserData();
                selectorUserData.iterator = "0";
                List<String> accountList = new ArrayList<>();
                while (hasNext) {
                    SelectorDefaultData selectorDefaultData = (SelectorDefaultData) new GetRolesUserAccountListRequest(roleId,
                            selectorUserData.iterator, 100).execute();
                    // The paging fields are overwritten on every pass, so after the loop they
                    // describe the last page.
                    selectorUserData.total = selectorDefaultData.total;
                    selectorUserData.iterator = selectorDefaultData.iterator;
                    selectorUserData.pages = selectorDefaultData.pages;
                    selectorUserData.curPage = selectorDefaultData.curPage;
                    accountList.addAll(selectorDefaultData.getAccountList());
                    // Keeps requesting while the accounts gathered plus getUserCount() stay below
                    // total. For example, with getUserCount() at 0 and total 250, pages of 100,
                    // 100 and 50 bring the sum to 250 and the loop ends after three requests.
                    hasNext = accountList.size() + selectorUserData.getUserCount() < selectorUserData.total;
                }
                // All accounts are loaded in one call, with the module alias, after paging ends.
                UserAccountUtil.loadUsersByAccounts(ContactsModule.getInstance().getAlias(), accountList, 0, 0, true);
            }
        });
    }

    /**
     * Sets TAG to the simple class name, "SelectorActionHelper".
     */
    private static void initTag() {
        TAG = SelectorActionHelper.class.getSimpleName();
    }
}
