/*
 * View model behind the selector home screen. It owns two SingleLiveEvents that the screen
 * observes: the home contact list and the search results. initHead has to run first, because it
 * builds the SelectorConfig from the launching Intent and stores it in
 * SelectorControllerDataManager. loadData reads the field it sets, while clickMyContacts,
 * itemClick and the model read the stored copy. Selection changes run on background executors,
 * change the SelectorData objects inside the current home list in place, and post that list back,
 * or report limits and errors with numeric message codes. Methods other than initTag,
 * resetSelection and the hotfixCallSuper__ methods first call RedirectProxy.redirect and skip
 * their body when isSupport is set.
 */
package com.huawei.works.contact.ui.controller.home;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectorControllerHomeViewModel extends BaseViewModel<SelectorControllerHomeModel> {


    private static String TAG;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * Home list shared with the model, which posts loaded data into it. clickAllCheck, itemClick
     * and isSelectAll read its current value and change or post the same list.
     */
    private SingleLiveEvent<List<SelectorData<UserInfo>>> homeUserListLiveEvent;

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        // Created in the constructor, so it is non-null unless the constructor's redirect skipped
        // that step.
        return searchResultListLiveEvent;
    }

    /**
     * Holds the running search state (keyword and page) as well as the results; search reuses its
     * current value to ask for the next page.
     */
    private SingleLiveEvent<SelectorSearchData> searchResultListLiveEvent;

    public SingleLiveEvent<List<SelectorData<UserInfo>>> getSelectorHomeUserListLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectorHomeUserListLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return homeUserListLiveEvent;
    }

    public SelectorControllerHomeViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorControllerHomeViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        homeUserListLiveEvent = new SingleLiveEvent<>();
        searchResultListLiveEvent = new SingleLiveEvent<>();
    }

    private static void initTag() {
        TAG = SelectorControllerHomeViewModel.class.getSimpleName();
    }

    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Runs the model's navigation registration on TaskExecutor rather than the caller's
        // thread.
        TaskExecutor.getInstance().submit(TAG, () -> getModel().addTopNavigatingData());
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        //只加载主页
        if (selectorOption.jumpSubView != 0) return;
        LogUtil.debug(TAG + " SelectorControllerViewModel loadData");
        // Returns at once; the model loads on TaskExecutor and later posts the list into the home
        // LiveEvent that the screen observes.
        getModel().initHomeUserList(getSelectorHomeUserListLiveEvent());
    }

    /**
     * Set only by initHead; loadData dereferences it without a null check, so initHead must have
     * run first.
     */
    private SelectorConfig selectorOption;

    public void initHead(Intent intent) {
        if (RedirectProxy.redirect("initHead(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A fresh config is built on every call, replacing any earlier one both here and in
        // SelectorControllerDataManager.
        selectorOption = new SelectorConfig();
        selectorOption.initFromIntent(intent);
        //保存配置到，缓存到内存 供后续使用
        SelectorControllerDataManager.getInstance().setSelectorOption(selectorOption, false);
        SelectorControllerDataManager.getInstance().setDataResponseType(selectorOption.callType);
    }

    /**
     * 全选
     */
    public void clickAllCheck(boolean selectAll) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{new Boolean(selectAll)}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                // Only selecting all is checked against the maximum. If every account in the home
                // list would go over the limit, code 1001 carries the formatted limit text and
                // 1005 is sent with 0, and the list is left unchanged. Clearing all never hits the
                // limit.
                if (selectAll) {
                    List<String> list = SelectorControllerUtil.getContactAccountList(homeUserListLiveEvent.getValue());
                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(list)) {
                        String follow = String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber());
                        sendMessage(1001, follow);
                        sendIntMessage(1005, 0);
                    } else {
                        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                        getSelectorHomeUserListLiveEvent().postValue(setContactIsSelectAll(selectAll));
                    }
                } else {
                    getSelectorHomeUserListLiveEvent().postValue(setContactIsSelectAll(selectAll));
                }
            }
        });


    }

    /**
     * Sets the flag on every entry in place, including immutable ones and ones without permission,
     * and returns the same list object for posting. For example, three entries with selectAll
     * false all become unselected. A null current value gives a new empty list.
     */
    private List<SelectorData<UserInfo>> setContactIsSelectAll(boolean selectAll) {
        RedirectProxy.Result result = RedirectProxy.redirect("setContactIsSelectAll(boolean)", new Object[]{new Boolean(selectAll)}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (List<SelectorData<UserInfo>>) result.result;
        }
        List<SelectorData<UserInfo>> list = getSelectorHomeUserListLiveEvent().getValue();
        if (list == null) return new ArrayList<>();
        for (SelectorData<UserInfo> data : list) {
            data.setSelected(selectAll);
        }
        return list;
    }


    /**
     * 判断是否全选
     */
    public boolean isSelectAll() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectAll()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when every entry that is mutable, has permission and is not the current user
        // is selected. For example, [self unselected, A selected, B immutable unselected] gives
        // true. A list whose entries are all immutable also gives true, while a null or empty list
        // gives false.
        List<SelectorData<UserInfo>> data = homeUserListLiveEvent.getValue();
        boolean isCan = true;
        if (data != null && data.size() > 0) {
            for (SelectorData selectorData : data) {
                if (!selectorData.isImmutable()) {
                    if (selectorData.isHasPermission()) {
                        // The current user's own entry is skipped by comparing contacts ids
                        // without regard to case, so leaving oneself unselected does not clear the
                        // all-selected state.
                        if (!CurrentUser.getContactsId().equalsIgnoreCase(((UserInfo) selectorData.data).contactsId)) {
                            if (!((SelectorData) selectorData).isSelected()) {
                                isCan = false;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            isCan = false;
        }
        return isCan;
    }


    public void itemClick(SelectorData<UserInfo> userInfo) {
        if (RedirectProxy.redirect("itemClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$3$PatchRedirect).isSupport) {
                    return;
                }
                //判断权限
                String permissionText = SelectorControllerUtil.handlerPermission(userInfo);
                if (!TextUtils.isEmpty(permissionText)) {
                    postMessage(1001, permissionText);
                    return;
                }

                // In single selection the id is stored as the selected data under type 0 and event
                // 1099 is posted; the home list is not posted again.
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    //单选模式
                    SelectorControllerDataManager.getInstance().addSelectedData(0, userInfo.id);
                    postEvent(1099);
                } else {
                    //多选模式
                    if (userInfo.status == 0) {
                        // The limit is checked only when the item's status is 0, using just this
                        // one id. If it is exceeded, the limit text goes out and the item is not
                        // clicked.
                        if (SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(userInfo.id))) {
                            String max = String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber());
                            postMessage(1001, max);
                            return;
                        }
                    }
                    // The same person can appear twice in the list, as a RecommendEntity and as a
                    // plain UserInfo. After clicking this item, the loop clicks the first entry of
                    // the other kind whose primary key matches, ignoring case, so both entries
                    // change together.
                    userInfo.click();
                    List<SelectorData<UserInfo>> values = homeUserListLiveEvent.getValue();
                    // A null home list becomes an empty list, and that empty list is what gets
                    // posted.
                    if (values == null) {
                        values = new ArrayList<>();
                    }
                    if (userInfo.data instanceof RecommendEntity) {
                        for (SelectorData<UserInfo> value : values) {
                            if (!(((SelectorData) value).data instanceof RecommendEntity)) {
                                if (userInfo.data.getPrimaryKey().equalsIgnoreCase(((UserInfo) value.data).getPrimaryKey())) {
                                    ((SelectorData) value).click();
                                    break;
                                }
                            }
                        }
                        homeUserListLiveEvent.postValue(values);
                    } else {
                        for (SelectorData<UserInfo> value : values) {
                            if (((SelectorData) value).data instanceof RecommendEntity) {
                                if (userInfo.data.getPrimaryKey().equalsIgnoreCase(((UserInfo) value.data).getPrimaryKey())) {
                                    ((SelectorData) value).click();
                                    break;
                                }
                            }
                        }
                        homeUserListLiveEvent.postValue(values);
                    }
                }
            }
        });
    }

    /**
     * 我的联系人点击事件
     */
    public void clickMyContacts() {
        if (RedirectProxy.redirect("clickMyContacts()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Flips isShowMyContacts on the stored config, which together with bit 0 of supportPortals
        // decides whether the model shows only pre-selected accounts. The list is then reloaded
        // through loadData.
        SelectorConfig config = SelectorControllerDataManager.getInstance().getSelectorOption();
        config.isShowMyContacts = !config.isShowMyContacts;
        //设置配置
        SelectorControllerDataManager.getInstance().setSelectorOption(config, false);
        loadData();
    }

    /**
     * 选中本机联系人
     */
    public void setSelectedLocalSystemContact(Intent data) {
        if (RedirectProxy.redirect("setSelectedLocalSystemContact(android.content.Intent)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A null Intent or a missing data Uri means nothing was picked, so the method returns
        // without querying.
        if (data == null) return;
        Uri uri = data.getData();
        if (uri == null) return;
        Cursor cursor = null;
        try {
            cursor = getApplication().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. The id gets the prefix "SY", so _ID 42 becomes
                // contactsId "SY42". A missing column makes getColumnIndexOrThrow throw; the
                // exception is logged below and nothing is selected.
                int id = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                String contactsId = "SY" + cursor.getString(id);
                int index = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String name = cursor.getString(index);
                int mNumber = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(mNumber);
                // The contact is built as a system contact and synced as type 7; an empty result
                // stops here without selecting anything.
                List<SelectorData<UserInfo>> list = SelectorControllerUtil.syncDataSelectionStatusForSelectedUserWithType(Collections.singletonList(SelectorControllerUtil.makeSystemContact(contactsId, name, number)), 7);
                if (list.isEmpty()) {
                    return;
                }
                SelectorData<UserInfo> result = list.get(0);
                // Both modes add the contact to the temp cache. Single selection then stores its
                // id under type 7. Multiple selection goes through itemClick, which runs on the
                // executor and applies the permission and limit checks.
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    //单选电话号码 判断缓存数据
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addSelectorSystemUser(result.data);
                    SelectorControllerDataManager.getInstance().addSelectedData(7, result.id);
                } else {
                    //多选模式
                    // the answer reads the phone's contacts from the cache in either mode
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addSelectorSystemUser(result.data);
                    itemClick(result);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            // The cursor is closed on every path, including the early return and after an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public void search(final String keyword) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty keyword stops any running search and publishes an empty SelectorSearchData with
        // setValue, so this path must be called on the main thread.
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            SelectorSearchData searchData = new SelectorSearchData();
            searchResultListLiveEvent.setValue(searchData);
        } else {
            showLoading();
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorControllerHomeViewModel$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // A repeated keyword, compared without regard to case, reuses the current
                    // state, so curPage rises by one and the next page is requested. For example,
                    // "Li" after "li" continues the same search, while a new keyword starts from a
                    // fresh SelectorSearchData.
                    SelectorSearchData value = searchResultListLiveEvent.getValue();
                    if (value == null || !keyword.equalsIgnoreCase(value.keyword)) {
                        value = new SelectorSearchData();
                    }
                    value.keyword = keyword;
                    value.curPage += 1;
                    SelectorSearchManager.getInstance().search(value, searchResultListLiveEvent);
                }
            });
        }
    }

    @CallSuper
    public void hotfixCallSuper__onCreate() {
        // Calls BaseViewModel.onCreate directly, without any RedirectProxy check.
        super.onCreate();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        // Calls BaseViewModel.onDestroy directly, without any RedirectProxy check.
        super.onDestroy();
    }

    /**
     * Clears the controller's completion before the home list is loaded again; what is selected stays (the home
     * page is loaded again each time the user comes back to it, from a sub-screen or the selection's list).
     */
    public void resetSelection() {
        SelectorControllerDataManager.getInstance().setClickComplete(false);
    }
}
