/*
 * View model behind the common-group list screen, keeping the full group list in one single-shot
 * live event and search results in another. Creating and loading go through the model, which posts
 * its result into the grouping event. Delete, rename and move each run a request on TaskExecutor,
 * then change the cached list in place and post it again. Search filters the cached full list into
 * the search event, so it only finds groups already loaded. Every public method first asks
 * RedirectProxy whether to take over the call, and returns at once when the result reports
 * isSupport.
 */
package com.huawei.works.contact.ui.commonly;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.grouping.DeleteGroupingRequest;
import com.huawei.works.contact.task.grouping.ModifyGroupingRequest;
import com.huawei.works.contact.task.grouping.MoveGroupingRequest;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

public class CommonlyGroupListActivityViewModel extends BaseViewModel<CommonlyGroupListActivityModel> {

    /**
     * Log tag, set once in the static helper below rather than at its declaration.
     */
    private static String TAG;
    /**
     * Holds the full group list; loadData and creatGrouping hand it to the model, and delete,
     * rename and move repost it after they change it.
     */
    private SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupingLiveData;
    /**
     * Holds only the groups matched by the last search; its container is cleared and refilled on
     * each search.
     */
    private SingleLiveEvent<ContactsDefaultData<GroupInfo>> searchResultLiveData;

    static {
        // TAG is only assigned when RedirectProxy does not take over the static setup.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * The two live events are only created when RedirectProxy does not take over the constructor,
     * so every later read of them depends on this path running.
     */
    public CommonlyGroupListActivityViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("CommonlyGroupListActivityViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        groupingLiveData = new SingleLiveEvent<>();
        searchResultLiveData = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = CommonlyGroupListActivityViewModel.class.getSimpleName();
    }

    /**
     * 创建分组
     *
     * @param groupName
     */
    public void creatGrouping(String groupName) {
        if (RedirectProxy.redirect("creatGrouping(java.lang.String)", new Object[]{groupName}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A name made only of whitespace is refused like an empty one; for example "  " trims to
        // "" and posts event 1002 with the name error text instead of reaching the model.
        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupName.trim())) {
            postEvent(1002, ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_creating_group_error_name));
            return;
        }

        // The model gets this view model and the grouping event, so the created group reaches
        // observers through that event.
        showLoading();
        getModel().createGrouping(this, groupName, getGroupingListSingleLiveEvent());
    }

    /**
     * 删除分组
     *
     * @param groupInfo
     */
    public void deleteGrouping(GroupInfo groupInfo) {
        if (RedirectProxy.redirect("deleteGrouping(com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Loading starts on the calling thread before the request is queued; each failure branch
        // below dismisses it.
        showLoading();
        TaskExecutor.getInstance().execute(TAG + ",deleteGrouping", new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupListActivityViewModel$3(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivityViewModel,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{CommonlyGroupListActivityViewModel.this, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$3$PatchRedirect).isSupport) {
                    return;
                }
                // Runs on the executor's thread, so results leave through postValue, which
                // LiveData allows off the main thread.
                ApiResponse response = (ApiResponse) new DeleteGroupingRequest(groupInfo).execute();
                // A null response gets the local delete error text, since there is no server
                // message to show.
                if (response == null) {
                    dismissLoading();
                    showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_delete_error));
                    return;
                }
                // Only the code "0", in any case, counts as success; any other code shows the
                // server's own message.
                if ("0".equalsIgnoreCase(response.code)) {
                    ContactsDefaultData<GroupInfo> data2 = getGroupingData();
                    List<GroupInfo> defaultData = data2.getDefaultData();
                    // Matches by groupId, ignoring case and skipping entries with an empty id, so
                    // only the first matching group is removed.
                    for (GroupInfo info : defaultData) {
                        if (!TextUtils.isEmpty(info.groupId) && info.groupId.equalsIgnoreCase(groupInfo.groupId)) {
                            defaultData.remove(info);
                            // Breaking right after remove stops the for-each iterator from
                            // stepping on a list it just changed, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    showToast(ResourceUtils.getString(R.string.contacts_delete_success));
                    // The same container that was read is posted back, now one entry shorter.
                    groupingLiveData.postValue(data2);

                } else {
                    dismissLoading();
                    showToast(response.message);
                    LogUtil.error(TAG, "删除分组失败 groupingInfo ： " + new Gson().toJson(groupInfo));
                }
            }
        });
    }

    /**
     * 获取分组列表
     *
     * @return
     */
    public SingleLiveEvent<ContactsDefaultData<GroupInfo>> getGroupingListSingleLiveEvent() {
        // Returns the event that loadData, creatGrouping and the three edit actions all post the
        // full list into.
        RedirectProxy.Result redirect = RedirectProxy.redirect("getGroupingListSingleLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SingleLiveEvent) redirect.result;
        }
        return groupingLiveData;
    }

    /**
     * Never returns null: when the event has no value yet, a fresh empty container is returned,
     * and edits to that container are only seen by observers if it is posted.
     */
    private ContactsDefaultData<GroupInfo> getGroupingData() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getGroupingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactsDefaultData) redirect.result;
        }
        ContactsDefaultData<GroupInfo> data = getGroupingListSingleLiveEvent().getValue();
        if (data == null) {
            return new ContactsDefaultData<>();
        }
        return data;
    }

    /**
     * Same null rule as getGroupingData, but for the search event; search clears and refills the
     * returned container in place.
     */
    public ContactsDefaultData<GroupInfo> getSearchGroupingData() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSearchGroupingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactsDefaultData) redirect.result;
        }
        ContactsDefaultData<GroupInfo> data = getSearchGroupingResult().getValue();
        if (data == null) {
            return new ContactsDefaultData<>();
        }
        return data;
    }

    public SingleLiveEvent<ContactsDefaultData<GroupInfo>> getSearchGroupingResult() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSearchGroupingResult()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SingleLiveEvent) redirect.result;
        }
        return searchResultLiveData;
    }

    /**
     * 修改分组名称
     *
     * @param groupInfo
     * @param newGroupName
     */
    public void modifyGroupingName(GroupInfo groupInfo, String newGroupName) {
        if (RedirectProxy.redirect("modifyGroupingName(com.huawei.works.contact.entity.commonly.GroupInfo,java.lang.String)", new Object[]{groupInfo, newGroupName}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A null group is ignored without a toast or loading state.
        if (groupInfo == null) {
            return;
        }

        // Whitespace-only names are refused here with a toast, unlike creatGrouping, which posts
        // event 1002.
        if (TextUtils.isEmpty(newGroupName) || TextUtils.isEmpty(newGroupName.trim())) {
            showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_creating_group_error_name));
            return;
        }
        showLoading();
        TaskExecutor.getInstance().execute(TAG + ",modifyGroupingName", new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupListActivityViewModel$2(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivityViewModel,com.huawei.works.contact.entity.commonly.GroupInfo,java.lang.String)", new Object[]{CommonlyGroupListActivityViewModel.this, groupInfo, newGroupName}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                ApiResponse response = (ApiResponse) new ModifyGroupingRequest(groupInfo, newGroupName).execute();
                if (response == null) {
                    dismissLoading();
                    showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_modify_name_error));
                    return;
                }
                if ("0".equalsIgnoreCase(response.code)) {
                    // On success the new name is written into both name fields of the passed
                    // group, so it shows the same in either language.
                    groupInfo.groupNameCn = newGroupName;
                    groupInfo.groupNameEn = newGroupName;
                    showToast(ResourceUtils.getString(R.string.contacts_modify_success_title));
                    // The cached container is reposted so observers redraw with the renamed group.
                    groupingLiveData.postValue(getGroupingData());
                } else {
                    dismissLoading();
                    showToast("" + response.message);
                    LogUtil.warn(TAG, "修改名称失败 groupingInfo ： " + new Gson().toJson(groupInfo) + ",新名称:" + newGroupName);
                }

            }
        });

    }

    //移动分组
    public void moveGrouping(GroupInfo groupInfo, boolean toTop) {
        // toTop true moves the group one place up, false one place down.
        if (RedirectProxy.redirect("moveGrouping(com.huawei.works.contact.entity.commonly.GroupInfo,boolean)", new Object[]{groupInfo, new Boolean(toTop)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        TaskExecutor.getInstance().execute(TAG + ",moveGrouping", new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupListActivityViewModel$4(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivityViewModel,com.huawei.works.contact.entity.commonly.GroupInfo,boolean)", new Object[]{CommonlyGroupListActivityViewModel.this, groupInfo, new Boolean(toTop)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$4$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$4$PatchRedirect).isSupport) {
                    return;
                }
                ContactsDefaultData<GroupInfo> data = getGroupingData();

                List<GroupInfo> defaultData = data.getDefaultData();
                // indexOf relies on GroupInfo equality to find the group in the cached list.
                int currIndex = defaultData.indexOf(groupInfo);
                // Moving up subtracts one and moving down adds one; with groups [A, B, C], moving
                // B up gives currIndex 1 and targetIndex 0.
                int targetIndex = currIndex + (toTop ? -1 : 1);
                // get throws IndexOutOfBoundsException when the computed index is outside the
                // list, for example moving the first group up.
                GroupInfo targetInfo = defaultData.get(targetIndex);
                // The server is told about both groups in the swap, the moved one and its
                // neighbour.
                Boolean result = (Boolean) new MoveGroupingRequest(groupInfo, targetInfo).execute();
                if (result != null && result) {
                    // The local list is only reordered after a true result, so [A, B, C] becomes
                    // [B, A, C] in the example above; null or false leaves it unchanged.
                    Collections.swap(defaultData, currIndex, targetIndex);
                    groupingLiveData.postValue(data);
                } else {
                    dismissLoading();
                    showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_move_name_error));
                    LogUtil.warn(TAG, "移动分组失败 groupingInfo ： " + new Gson().toJson(groupInfo));
                }
            }
        });

    }

    /**
     * 搜索分组
     *
     * @param searchKey
     */
    public void search(String searchKey) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{searchKey}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty key clears the search results and posts them at once on the calling thread,
        // without showing loading or starting a task.
        if (TextUtils.isEmpty(searchKey)) {
            ContactsDefaultData<GroupInfo> data = getSearchGroupingData();
            data.clearData();
            this.searchResultLiveData.postValue(data);
            return;
        }

        showLoading();
        // The search key is part of the task name given to the executor.
        TaskExecutor.getInstance().execute(TAG + ",searchKey : " + searchKey, new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupListActivityViewModel$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivityViewModel,java.lang.String)", new Object[]{CommonlyGroupListActivityViewModel.this, searchKey}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$1$PatchRedirect).isSupport) {
                    return;
                }

                // The search container is cleared before filtering so results from an earlier key
                // do not stay.
                ContactsDefaultData<GroupInfo> data = getSearchGroupingData();
                data.clearData();
                // Filters the cached full list, not the server, so groups not yet loaded are never
                // found.
                List<GroupInfo> defaultData = getGroupingData().getDefaultData();
                for (GroupInfo info : defaultData) {
                    // Matching is left to GroupInfo.isContainsName; each group that matches is
                    // added in list order.
                    if (info.isContainsName(searchKey)) {
                        data.addItem(info);
                    }
                }
                // Observers of the search event get the refilled container, which stays empty when
                // nothing matched.
                searchResultLiveData.postValue(data);
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Unlike the edit actions, loading starts no loading state here and hands all work to the
        // model.
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }

        // The model posts the loaded list into the grouping live event that
        // getGroupingListSingleLiveEvent exposes.
        getModel().loadData(getGroupingListSingleLiveEvent());

    }


}
