/*
 * Backs a fragment that lists locally stored and external contacts, and handles tapping and
 * selecting them. loadFirstLocalData rebuilds both lists from the database on a background
 * executor and shows them sorted. It then chains into loadFirstPageForNet, which replaces the
 * database external contacts with the first network page. loadExternalDataForNet appends later
 * pages. localUsers and contactUsers are shared by these background tasks and getUserList, and
 * listMode plus the selector's filter bits decide which sources take part. Selection passes
 * checkContact and isHasPermission before the shared OrganizationSelector state and the view's row
 * are updated.
 */
package com.huawei.works.contact.ui.external;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.ExternalTenantUserUtil;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector.organization.SelectorActivityManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalContactsFragmentPresenter {
    /**
     * Receives list, header, bottom bar, paging and loading updates; most callers check it for
     * null before use.
     */
    private ExternalContactsFragmentView view;
    /**
     * Local friends keyed by uu_id, so entries that share a uu_id collapse to the last one read;
     * the network loaders rebuild the visible list from this map instead of reading the database
     * again.
     */
    private Map<String, UserInfo> localUsers;
    /**
     * External contacts gathered across pages: loadFirstPageForNet clears it and adds page one,
     * and loadExternalDataForNet appends each later page.
     */
    private List<UserInfo> contactUsers;
    /**
     * Mode stored by loadFirstLocalData and read by loadExternalDataForNet for its source checks;
     * in every loader, mode 2 includes both sources regardless of filter or tenant settings.
     */
    private int listMode;
    private int localCount;
    /**
     * Total taken from the first network page; zero makes setNextPageInfo report that there is no
     * next page.
     */
    private int totalCount;

    /**
     * The collections are created here so getUserList and the loaders can use them before any load
     * has run.
     */
    public ExternalContactsFragmentPresenter(ExternalContactsFragmentView view) {
        if (RedirectProxy.redirect("ExternalContactsFragmentPresenter(com.huawei.works.contact.ui.external.ExternalContactsFragmentContract$View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        localUsers = new HashMap<>();
        contactUsers = new ArrayList<>();
        this.view = view;
    }

    /**
     * Builds a new list with local users first and the current external users after, unsorted; it
     * holds the same UserInfo objects the presenter keeps, so changing their fields changes the
     * presenter's data too.
     */
    public List<UserInfo> getUserList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List<UserInfo> lst = new ArrayList<>();
        lst.addAll(new ArrayList<>(localUsers.values()));
        lst.addAll(contactUsers);
        if (lst.isEmpty()) {
            return new ArrayList<>();
        }
        return lst;
    }

    /**
     * Rather than calling the view from the background task, the header update is posted through
     * WeExecutor.api(); the view is checked for null when the runnable runs, not when it is
     * posted.
     */
    private void setHeadView(final boolean isLocal, final int localCount, final boolean isAll) {
        if (RedirectProxy.redirect("setHeadView(boolean,int,boolean)", new Object[]{new Boolean(isLocal), new Integer(localCount), new Boolean(isAll)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.api().post(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ExternalContactsFragmentPresenter$2(com.huawei.works.contact.ui.external.ExternalContactsFragmentPresenter,boolean,int,boolean)", new Object[]{ExternalContactsFragmentPresenter.this, new Boolean(isLocal), new Integer(localCount), new Boolean(isAll)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$2$PatchRedirect).isSupport && ExternalContactsFragmentPresenter.this.view != null) {
                    ExternalContactsFragmentPresenter.this.view.updateHeadView(isLocal, localCount, isAll);
                }
            }
        });
    }

    /**
     * Entry point for the first load: stores the mode, shows the loading indicator, then works on
     * a background executor. The indicator stays up until loadFirstPageForNet hides it at the end
     * of the chain.
     */
    public void loadFirstLocalData(int listMode2) {
        if (RedirectProxy.redirect("loadFirstLocalData(int)", new Object[]{new Integer(listMode2)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.listMode = listMode2;
        showLoadingView(true);
        CoreAdapter.wePlatformAPI().execute(() -> {
            // Both caches are emptied first so a reload does not merge with the previous load's
            // entries.
            localUsers.clear();
            contactUsers.clear();

            localCount = ContactConfig.getInstance().getLocalFriendCount();
            // filterType 为 0 表示不过滤；位 2 对应本地联系人，位 4 对应外部联系人
            int filterType = OrganizationSelector.getInstance().getSelectFilterType();
            // 判断是否需要显示联系人更多
            boolean isShowLocalHeadView = false;
            // The header is shown only in mode 2 with a positive external limit; for example, mode
            // 1 with limit 50 gives false, and mode 2 with limit 0 gives false.
            if ((listMode2 == 2) && ContactConfig.getInstance().getExternalCountLimit() > 0) {
                isShowLocalHeadView = true;
            }
            // isAll is always false for this first header update.
            setHeadView(isShowLocalHeadView, localCount, false);

            List<UserInfo> userInfoList = new ArrayList<>();
            // #2、加载本地联系人
            if (listMode2 == 2 || filterType == 0 || ((filterType & 2) != 0)) {
                List<UserInfo> userList = ContactDbManager.getInstance().getLocalFriends();
                // localUsers must be filled here because both network loaders take local entries
                // from it.
                setLocalExternalUsers(userList);
                userInfoList.addAll(userList);
            }

            // #3、处理非推荐的联系人
            if (listMode2 == 2 || ContactConfig.getInstance().isTenantEnabled() && (filterType == 0 || (filterType & 4) != 0)) {
                // Replaces the cleared list with the external friends stored in the database,
                // which show until the network page arrives.
                contactUsers = ContactDbManager.getInstance().getExternalFriends();
                userInfoList.addAll(contactUsers);
            }

            // #4、将用户列表排序
            Collections.sort(userInfoList, ContactNameComparator.INSTANCE);

            // #5、刷新UI
            refreshingUI(userInfoList, listMode2);

            // #6、加载第一页网络数据
            loadFirstPageForNet(listMode2);
        });
    }

    /**
     * Hands the list to the view on the calling thread, then posts the bottom bar update
     * separately.
     */
    private void refreshingUI(final List<UserInfo> userInfoList, final int listMode2) {
        if (RedirectProxy.redirect("refreshingUI(java.util.List,int)", new Object[]{userInfoList, new Integer(listMode2)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        view.refreshList(userInfoList);
        updateBottomView();
    }

    /**
     * Loads another page of external contacts from the network and redisplays the local users plus
     * every external page gathered so far. The source checks use the stored listMode, while the
     * listMode2 argument is passed on to loadExternalFriendUsers.
     */
    public void loadExternalDataForNet(final int listMode2) {
        if (RedirectProxy.redirect("loadExternalDataForNet(int)", new Object[]{new Integer(listMode2)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(() -> {
            List<UserInfo> userInfoList = new ArrayList<>();
            int filterType = OrganizationSelector.getInstance().getSelectFilterType();
            if (listMode == 2 || filterType == 0 || ((filterType & 2) != 0)) {
                // A copy of the map's values, so sorting and appending never touch localUsers.
                userInfoList = new ArrayList<>(localUsers.values());
            }

            ExternalDataInfo externalDataInfo;
            if (listMode == 2 || ContactConfig.getInstance().isTenantEnabled() && (filterType == 0 || (filterType & 4) != 0)) {
                externalDataInfo = ExternalTenantUserUtil.loadExternalFriendUsers(listMode2);
                // New users are appended rather than replacing the list, so each call grows
                // contactUsers by one page and the whole accumulated list is shown.
                contactUsers.addAll(externalDataInfo.getUserInfoList());
                userInfoList.addAll(contactUsers);
                // 设置是否有下页
                setNextPageInfo(externalDataInfo);
            } else {
                // With external contacts excluded there is nothing to page through.
                view.setHasNextPage(false);
            }
            // #4、将用户列表排序
            Collections.sort(userInfoList, ContactNameComparator.INSTANCE);

            // Loading is hidden before the refresh so the list and the indicator change together.
            showLoadingView(false);
            refreshingUI(userInfoList, listMode);
        });
    }

    /**
     * Second stage of loadFirstLocalData, run as its own background task: keeps localUsers, swaps
     * the database external contacts for the first network page, and records totalCount for
     * paging.
     */
    private void loadFirstPageForNet(final int listMode2) {
        if (RedirectProxy.redirect("loadFirstPageForNet(int)", new Object[]{new Integer(listMode2)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(() -> {
            // Clearing drops the database entries loaded just before, so the network page replaces
            // them instead of duplicating them.
            contactUsers.clear();
            List<UserInfo> userInfoList = new ArrayList<>();

            int filterType = OrganizationSelector.getInstance().getSelectFilterType();
            // #2、加载本地联系人
            if (listMode2 == 2 || filterType == 0 || ((filterType & 2) != 0)) {
                userInfoList = new ArrayList<>(localUsers.values());
            }

            // #3、加载第一页外部联系人
            ExternalDataInfo externalDataInfo;
            if ((listMode2 == 2) || ContactConfig.getInstance().isTenantEnabled() && (filterType == 0 || (filterType & 4) != 0)) {
                externalDataInfo = ExternalTenantUserUtil.getFristPageExternalFrientsForNet();
                // Later calls to setNextPageInfo, including those from loadExternalDataForNet,
                // depend on this value.
                totalCount = externalDataInfo.total;
                contactUsers.addAll(externalDataInfo.getUserInfoList());
                userInfoList.addAll(contactUsers);
                // 设置是否有下页
                setNextPageInfo(externalDataInfo);
            } else {
                // Without an external source the view is told there are no more pages.
                view.setHasNextPage(false);
            }

            // #4、将用户列表排序
            Collections.sort(userInfoList, ContactNameComparator.INSTANCE);

            showLoadingView(false);
            refreshingUI(userInfoList, listMode2);
        });

    }

    /**
     * Reports false when totalCount is 0, otherwise pages > curPage; for example, pages 3 with
     * curPage 1 gives true, and pages 3 with curPage 3 gives false. A null view skips the update.
     */
    private void setNextPageInfo(ExternalDataInfo externalDataInfo) {
        if (RedirectProxy.redirect("setNextPageInfo(com.huawei.works.contact.entity.ExternalDataInfo)", new Object[]{externalDataInfo}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (view == null) {
            return;
        }

        // 归零，设置没下页了
        if (totalCount == 0) {
            view.setHasNextPage(false);
            return;
        }

        // 判断是否有下一页
        int pages = externalDataInfo.pages;
        int curPage = externalDataInfo.curPage;
        view.setHasNextPage(pages > curPage);
    }

    /**
     * Indexes the database friends by uu_id into localUsers; null or empty input leaves the map as
     * it was.
     */
    private void setLocalExternalUsers(List<UserInfo> externalFriends) {
        if (RedirectProxy.redirect("setLocalExternalUsers(java.util.List)", new Object[]{externalFriends}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (externalFriends == null || externalFriends.isEmpty()) {
            return;
        }

        for (UserInfo userInfo : externalFriends) {
            // A repeated uu_id overwrites the earlier entry.
            localUsers.put(userInfo.uu_id, userInfo);
        }

    }

    /**
     * Reports a statistics event tagged with the ContactType value, then opens the contact's
     * detail screen; a null contact does nothing.
     */
    public void onContactClick(Activity activity, UserInfo userInfo) {
        if (RedirectProxy.redirect("onContactClick(android.app.Activity,com.huawei.works.contact.entity.UserInfo)", new Object[]{activity, userInfo}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (userInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ContactType", "非推荐");
            StatUtil.reportEvent(StatEvent.CONTACTS_EVENT_OUTSIDE_LIST, map);
            ActivityUtil.openContactDetail(activity, userInfo);
        }
    }

    /**
     * Returns true when setSelected must stop. That happens for a null contact, a failed
     * isHasPermission check (its toast already shown), a pick handled in single mode, an addition
     * that would exceed the limit, or a uu_id already in the selected user map. False lets the
     * toggle proceed.
     */
    private boolean checkContact(UserInfo userInfo, Activity activity) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("checkContact(com.huawei.works.contact.entity.UserInfo,android.app.Activity)", new Object[]{userInfo, activity}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        } else if (userInfo == null) {
            return false;
        } else {
            if (isHasPermission(userInfo, activity)) {
                return true;
            }
            // In single mode a tap finishes the selector at once and closes its activities, as
            // long as the uu_id is found in the database; if it is not found, nothing is selected
            // but true still stops the toggle.
            if (OrganizationSelector.getInstance().isSingleSelectMode()) {
                ArrayList<SelectPresenter.SelectContact> selectList = new ArrayList<>(1);
                UserInfo select = ContactDbManager.getInstance().getUserByUuid(userInfo.uu_id);
                if (select != null) {
                    select.personType = "EMP";
                    selectList.add(new SelectPresenter.SelectContact(select));
                    SelectorActivityManager.getInstance().complete(selectList);
                    SelectorActivityManager.getInstance().finishAll();
                }
                return true;
            } else if (OrganizationSelector.getInstance().getSelectedCount() + 1 > OrganizationSelector.getInstance().getMaxSelectCount() && !userInfo.isSelected) {
                ConfirmDialogUtil.showTip(ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount()), activity);
                return true;
            } else if (OrganizationSelector.getInstance().getSelectedMap().containsKey(userInfo.uu_id)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Toggles a contact's selection in the shared OrganizationSelector once checkContact allows
     * it. Deselecting removes the key, the user and the department entry; selecting adds the key
     * and user, reports a statistics event and, when needed, runs the select helper. Listeners and
     * the view's row then get the new state.
     */
    public void setSelected(UserInfo element, Activity activity) {
        if (RedirectProxy.redirect("setSelected(com.huawei.works.contact.entity.UserInfo,android.app.Activity)", new Object[]{element, activity}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (checkContact(element, activity)) {
            return;
        }

        if (element.isSelected) {
            element.isSelected = false;
            OrganizationSelector.getInstance().removeSelectedKey(element.getPrimaryKey());
            OrganizationSelector.getInstance().removeSelectedUser(element);
            OrganizationSelector.getInstance().removeDepartmentUser(element.getPrimaryKey(), element.department);
        } else {
            element.isSelected = true;
            Map<String, Object> map = new HashMap<>();
            map.put("package_name", OrganizationSelector.getInstance().getPackageName());
            StatUtil.reportEvent(StatEvent.CONTACTS_EVENT_SELECTCONTACT_CONTACTLIST, map);
            OrganizationSelector.getInstance().addSelectedKey(element.getPrimaryKey());
            OrganizationSelector.getInstance().addSelectedUser(element);
            if (OrganizationSelector.getInstance().isNotifyOnSelect()) {
                // The pick and check types are passed as booleans, each true when its type equals
                // 1.
                SelectPresenter.SelectorHelper.onContactSelected(element, null, OrganizationSelector.getInstance().getSelectType() == 1, OrganizationSelector.getInstance().getSelectScope() == 1);
            }
        }

        OrganizationSelector.getInstance().updateSelectedState(element, element.isSelected);
        view.refreshContact(element);
    }

    /**
     * Returns true, after showing a toast with the reason, when the contact may not be selected.
     * The checks run in this order: missing permission, empty email when email is required, then
     * selecting oneself when that is forbidden.
     */
    private boolean isHasPermission(UserInfo userInfo, Activity activity) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isHasPermission(com.huawei.works.contact.entity.UserInfo,android.app.Activity)", new Object[]{userInfo, activity}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        } else if (!userInfo.hasPermission()) {
            ToastUtil.showToast(activity, ResourceUtils.getStringFromRes(R.string.contacts_no_select_permission));
            return true;
        } else if (OrganizationSelector.getInstance().isEmailRequired() && TextUtils.isEmpty(userInfo.email)) {
            ToastUtil.showToast(activity, ResourceUtils.getStringFromRes(R.string.contacts_email_empty));
            return true;
        } else if (!OrganizationSelector.getInstance().isFollowMode() || !CurrentUser.getCurrentUserKey().equalsIgnoreCase(userInfo.getPrimaryKey())) {
            return false;
        } else {
            ToastUtil.showToast(activity, ResourceUtils.getStringFromRes(R.string.contacts_cannot_follow_myself));
            return true;
        }
    }

    /**
     * Does nothing when the view is null, so it is safe to call after the view is gone.
     */
    public void showLoadingView(boolean isShow) {
        if (RedirectProxy.redirect("showLoadingView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (view != null) {
            view.showLoading(isShow);
        }
    }

    /**
     * Posted through WeExecutor.api() like setHeadView, and skipped if the view is null by the
     * time it runs.
     */
    private void updateBottomView() {
        if (RedirectProxy.redirect("updateBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.api().post(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ExternalContactsFragmentPresenter$3(com.huawei.works.contact.ui.external.ExternalContactsFragmentPresenter)", new Object[]{ExternalContactsFragmentPresenter.this}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$3$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$3$PatchRedirect).isSupport && ExternalContactsFragmentPresenter.this.view != null) {
                    ExternalContactsFragmentPresenter.this.view.updateBottomBar();
                }
            }
        });
    }

    /**
     * Sets each contact's isSelected flag from the selector's selected key map, so rows reflect
     * choices made elsewhere; contacts with an empty primary key keep their flag, and a null or
     * empty list does nothing.
     */
    public void updateContactList(List<UserInfo> lst) {
        if (RedirectProxy.redirect("updateContactList(java.util.List)", new Object[]{lst}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsFragmentPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (lst != null && lst.size() > 0) {
            for (UserInfo contact : lst) {
                if (!TextUtils.isEmpty(contact.getPrimaryKey())) {
                    contact.isSelected = OrganizationSelector.getInstance().getSelectedMap().containsKey(contact.getPrimaryKey());
                }
            }
        }
    }
}
