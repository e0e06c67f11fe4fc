/*
 * Builds the contact list for the selector's home page on a worker thread and hands it back
 * through a SingleLiveEvent. initHomeUserList submits loadSelectHomeData to TaskExecutor. That
 * method waits for blocked contacts to load, then reads the SelectorConfig held by
 * SelectorControllerDataManager and may load pre-selected data. It then picks either the
 * pre-selected account list or recent contacts plus account contacts, saves them through
 * ContactsDao and turns them into SelectorData with synced selection status. The config must
 * already be stored in SelectorControllerDataManager, as the view model's initHead does, or an
 * empty list comes back. Methods other than initTag and hotfixCallSuper__onDestroy first call
 * RedirectProxy.redirect and skip their own body when the result's isSupport is set.
 */
package com.huawei.works.contact.ui.controller.home;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.BlockingContactManager;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.db.ContactsDao;
import com.huawei.works.contact.db.RecentContactsDao;
import com.huawei.works.contact.db.UserInfoDao;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.TimeLogger;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SelectorControllerHomeModel extends BaseModel {

    /**
     * Prefix for log lines, TimeLogger labels and the executor task name. It is set only by
     * initTag from the static block, so it stays null if that block's redirect reports isSupport.
     */
    private static String TAG;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public SelectorControllerHomeModel() {
        if (RedirectProxy.redirect("SelectorControllerHomeModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }

    }

    private static void initTag() {
        TAG = SelectorControllerHomeModel.class.getSimpleName();
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Registers the home page as a top navigation entry, keyed 998 in
     * SelectorControllerDataManager. Its id is the home activity's simple class name and its label
     * is the localized home title. It runs on the caller's thread; the view model submits it to
     * TaskExecutor.
     */
    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        NavigatingData navigatingData = new NavigatingData();
        navigatingData.id = SelectorControllerHomeActivity.class.getSimpleName();
        navigatingData.name = ResourceUtils.getString(R.string.contacts_selector_home_title);
        SelectorControllerDataManager.getInstance().addTopNavigatingData(998, navigatingData);
    }

    public void initHomeUserList(SingleLiveEvent<List<SelectorData<UserInfo>>> homeUserListLiveEvent) {
        if (RedirectProxy.redirect("initHomeUserList(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{homeUserListLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.info(TAG + " initHomeUserList");
        // The load runs off the main thread, so the result goes out with postValue. A null result
        // is swapped for an empty LinkedList, so observers never receive null from this path.
        TaskExecutor.getInstance().submit(TAG, () -> {
            List<SelectorData<UserInfo>> selectorDataList = loadSelectHomeData();
            homeUserListLiveEvent.postValue(selectorDataList == null ? new LinkedList<>() : selectorDataList);
        });
    }

    /**
     * Returns a new empty ArrayList when no SelectorConfig is stored, before any contact query
     * runs. Otherwise it returns the list from
     * SelectorControllerUtil.syncDataSelectionStatusForSelectedUser.
     */
    private List<SelectorData<UserInfo>> loadSelectHomeData() {
        RedirectProxy.Result result = RedirectProxy.redirect("loadSelectHomeData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect);
        if (result.isSupport) {
            return (List<SelectorData<UserInfo>>) result.result;
        }
        TimeLogger.start(TAG + " loadSelectHomeData");
        // Runs before the config is read, so any first-time blocked-contact load and its polling
        // wait finish before contacts are gathered; this may block the worker thread.
        initBlockingContactData();
        SelectorConfig selectorOption = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorOption == null) return new ArrayList<>();
        // 加载预选数据
        if (KeyboardUtils.isPreDataEnabled()) {
            initPreData(selectorOption);

        }


        List<UserInfo> tmpContactList = new LinkedList<>();
        List<UserInfo> contactsList;
        // Takes the pre-selected-accounts branch only when bit 0 of supportPortals is set and
        // isShowMyContacts is true. The view model's clickMyContacts flips isShowMyContacts and
        // reloads, switching between the two branches.
        if ((selectorOption.supportPortals & 1) != 0 && selectorOption.isShowMyContacts) {
            // 只展示SelectorControl 的
            TimeLogger.start(TAG + "_getPreUserAccountList load");
            List<String> selectList = selectorOption.getPreSelectedAccounts();
            // Resolves the config's pre-selected accounts under the module alias, with the fixed
            // arguments 6, 0 and true.
            contactsList = UserAccountUtil.getPreUserAccountList(ContactsModule.getInstance().getAlias(), selectList, 6, 0, true);
            TimeLogger.end(TAG + "_getPreUserAccountList load");
        } else {
            TimeLogger.start(TAG + " loadSelectHomeData load");
            // 获取最近联系人
            List<UserInfo> recentContactList;
            // Recent contacts are read, at most 10, only when ContactConfig enables them and
            // ContactConfigHandler reports no restriction; otherwise this part is empty.
            if (ContactConfig.getInstance().isRecentContactEnabled() && !ContactConfigHandler.getInstance().isRestricted()) {
                recentContactList = RecentContactsDao.getInstance().queryRecentContacts(10);

            } else {
                recentContactList = new ArrayList<>();
            }
            UserInfoDao.getInstance().updateUsers(recentContactList);
            // 获取帐号
            List<UserInfo> userAccountList = ActivityUtil.getAccountContacts();
            // 获取数据
            tmpContactList.addAll(recentContactList);
            // Order in the merged list: recent contacts first, then the account contacts from
            // ActivityUtil.
            tmpContactList.addAll(userAccountList);
            // The merged list is saved before filtering, and the filtered result is saved again at
            // the end of the method.
            ContactsDao.getInstance().saveContacts(tmpContactList);
            // 数据过滤
            // 保密联系人
            contactsList = ActivityUtil.filterContacts(tmpContactList, SelectorControllerDataManager.getInstance().getSelectorOption().isSecretChatter);
            LogUtil.debug(TAG + " loadSelectHomeData size : " + contactsList.size());
            TimeLogger.end(TAG + " loadSelectHomeData load");
        }
        // Runs for both branches, so the list that is shown is always saved through ContactsDao
        // before the SelectorData are built.
        ContactsDao.getInstance().saveContacts(contactsList);

        //设置状态
        TimeLogger.end(TAG + " loadSelectHomeData");
        return SelectorControllerUtil.syncDataSelectionStatusForSelectedUser(contactsList);
    }


    /**
     * 初始化 选择器 预选中数据
     *
     * @param selectorOption 传入的数据
     */
    private void initPreData(SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("initPreData(com.huawei.works.contact.entity.constants.SelectorOption)", new Object[]{selectorOption}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty pre-data map leaves this a no-op, so SelectorControllerUtil.loadPreData
        // is called only with entries.
        Map<String, SelectorPreData> map = selectorOption.getPreDataMap();
        if (map == null || map.isEmpty()) {
            return;
        }

        SelectorControllerUtil.loadPreData(map);

    }


    /**
     * 初始化拉黑联系人数据
     */
    private void initBlockingContactData() {
        if (RedirectProxy.redirect("initBlockingContactData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // Blocked contacts are loaded only while ContactSettings still reports the first
        // pre-select load. The thread then waits in isFirstLoadPreSelectFinish until that flag
        // clears.
        boolean isFirstLoadPreSelect = ContactSettings.getInstance().isFirstLoadPreSelect();
        if (isFirstLoadPreSelect) {
            BlockingContactManager.getInstance().loadBlockingContacts();
            isFirstLoadPreSelectFinish();
        }

    }

    /**
     * Polls the first-load flag every 200 ms until it clears. For example, five polls is about 1
     * second of blocking. An interrupt is logged, the interrupt status is restored and polling stops.
     */
    private void isFirstLoadPreSelectFinish() {
        if (RedirectProxy.redirect("isFirstLoadPreSelectFinish()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // The counter is used only in the debug log, to show how many 200 ms waits have passed.
        int count = 1;
        while (ContactSettings.getInstance().isFirstLoadPreSelect()) {
            //等待预选加载完成
            try {
                LogUtil.debug(TAG + " 阻塞 " + count);
                count++;
                Thread.sleep(200);
            } catch (InterruptedException e) {
                LogUtil.error(e);
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Calls BaseModel.onDestroy directly, without the RedirectProxy check in this class's
     * onDestroy override.
     */
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }
}
