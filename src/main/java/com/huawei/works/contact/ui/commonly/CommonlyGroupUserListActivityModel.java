/*
 * Runs the background work for a group's member list: loading every member, removing one member
 * from the group, and unfollowing one member. Each of the three public methods returns at once
 * after queuing a Runnable on TaskExecutor. The Runnable calls a request class and then posts a
 * ContactsDefaultData into the SingleLiveEvent the caller passed in. Removing and unfollowing read
 * that event's current value, so they rely on loadData having posted a list first. Each public
 * method, and each run body, first asks RedirectProxy whether a patch handles the call, and skips
 * its own body when isSupport is true.
 */
package com.huawei.works.contact.ui.commonly;

import com.google.gson.Gson;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.FollowResponse;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.manager.ContactManager;
import com.huawei.works.contact.task.FollowRequest;
import com.huawei.works.contact.task.grouping.GroupingUserListRequest;
import com.huawei.works.contact.task.grouping.RemoveUserFromGroupRequest;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 分组成员列表Model
 */
public class CommonlyGroupUserListActivityModel extends BaseModel {
    /**
     * Used as the executor task name prefix and the log tag. It is assigned only when the static
     * block is not reported as patched; otherwise it is left null here.
     */
    private static String logTag;

    // 热修复补丁可接管静态初始化
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public CommonlyGroupUserListActivityModel() {
        // The redirect result is not checked, so this constructor has no body to skip.
        RedirectProxy.redirect("CommonlyGroupUserListActivityModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$PatchRedirect);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        logTag = CommonlyGroupUserListActivityModel.class.getSimpleName();
    }

    /**
     * 加载通讯录分组联系人
     *
     * @param groupingUserListLiveData 数据
     * @param groupId 组Id
     */
    public void loadData(SingleLiveEvent<ContactsDefaultData<UserInfo>> groupingUserListLiveData,
                                 String groupId) {
        // When isSupport is true the patched version has run instead, and no loader task is
        // queued.
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String)",
                new Object[]{groupingUserListLiveData, groupId}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$PatchRedirect).isSupport) {
            return;
        }
        // The work runs on TaskExecutor, so loadData returns before any request is made. The task
        // name is logTag followed by the method name.
        TaskExecutor.getInstance().execute(logTag + ",loadData", new Runnable() {
            {
                // Instance initializer of the anonymous Runnable. It hands the captured groupId
                // and event to the redirect but ignores the result.
                RedirectProxy.redirect("CommonlyGroupUserListActivityModel$1(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivityModel,java.lang.String,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                        new Object[]{CommonlyGroupUserListActivityModel.this, groupId, groupingUserListLiveData}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // loadData has two roles: its pageIndex chooses which page to request, and its
                // list later holds the resolved UserInfo objects that are posted. mergeData only
                // collects account strings across pages.
                ContactsDefaultData<UserInfo> loadData = new ContactsDefaultData<>();
                ContactsDefaultData<String> mergeData = new ContactsDefaultData<>();
                boolean isLoading = true;
                // Pages are requested until the merged count reaches the server's total or a
                // request returns null. Example: with total 45 and 20 accounts per page, the
                // counts go 20, 40, 45. Three pages are requested, and pageIndex is incremented
                // after the first two.
                while (isLoading) {
                    GroupingUserListRequest request = new GroupingUserListRequest(groupId, loadData.pageIndex);
                    ContactsDefaultData<String> returnData = request.execute();
                    if (returnData != null) {
                        mergeData.pageIndex = returnData.pageIndex;
                        mergeData.addList(returnData.getDefaultData());
                        if (mergeData.getDataCount() >= returnData.total) {
                            isLoading = false;
                        } else {
                            loadData.pageIndex++;
                        }
                    } else {
                        // A failed page ends paging, but the accounts already merged are still
                        // resolved and posted below. A partial list can therefore reach the
                        // observers.
                        isLoading = false;
                    }
                }
                List<String> accountList = mergeData.getDefaultData();
                // 请求联系人详情信息
                Map<String, UserInfo> map = ActivityUtil.toUserMap(UserAccountUtil.getUserKeys(accountList));
                // Walks the account list rather than the map, so duplicates and order follow the
                // server until sorting. Accounts with no UserInfo in the map are dropped without
                // notice.
                for (String userId : accountList) {
                    UserInfo userInfo = map.get(userId);
                    if (userInfo != null) {
                        // 联系人
                        loadData.addItem(userInfo);
                    }
                }
                // 排序
                List<UserInfo> items = loadData.getDefaultData();
                // Sorting after all items are added makes the posted order depend only on
                // ContactNameComparator, not on page order.
                Collections.sort(items, ContactNameComparator.comparator);
                loadData.setData(items);

                // Posted from the executor thread; observers receive the complete sorted list in a
                // single update.
                groupingUserListLiveData.postValue(loadData);
            }
        });
    }

    /**
     * 从组中删除联系人
     *
     * @param baseViewModel              baseViewModel
     * @param groupId                    groupId
     * @param userInfo                   userInfo
     * @param groupingUserListLiveEvent groupingUserListLiveEvent
     */
    public void removeUserFromGroup(BaseViewModel baseViewModel, String groupId, UserInfo userInfo,
                                     SingleLiveEvent<ContactsDefaultData<UserInfo>> groupingUserListLiveEvent
    ) {
        if (RedirectProxy.redirect("removeUserFromGroup(com.huawei.works.contact.base.BaseViewModel,java.lang.String,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{baseViewModel, groupId, userInfo, groupingUserListLiveEvent}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$PatchRedirect).isSupport) {
            return;
        }

        TaskExecutor.getInstance().execute(logTag + ",removeUserFromGroup", new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivityModel$3(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivityModel,java.lang.String,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.base.BaseViewModel,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                        new Object[]{CommonlyGroupUserListActivityModel.this, groupId, userInfo, baseViewModel,
                                groupingUserListLiveEvent}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$3$PatchRedirect).isSupport) {
                    return;
                }

                // The result of execute is treated as an ApiResponse, and null is handled as a
                // failed removal.
                ApiResponse response = (ApiResponse) new RemoveUserFromGroupRequest(groupId, userInfo).execute();
                // The loading shown by the view model is hidden here and in the error branch. The
                // success branch posts the updated list instead.
                if (response == null) {
                    baseViewModel.hideLoading();
                    baseViewModel.showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_failed_to_removed_from_all_groups_title));
                } else if ("0".equalsIgnoreCase(response.code)) {
                    // Success is code "0", compared ignoring case. The event's current list is
                    // changed in place, so loadData must already have posted one.
                    ContactsDefaultData loadData = groupingUserListLiveEvent.getValue();
                    loadData.remove(userInfo);
                    // The success text is a format string with the removed user's name inserted.
                    // Locale.ROOT keeps the formatting independent of the device locale.
                    baseViewModel.showToast(String.format(Locale.ROOT, ResourceUtils.getString(R.string.contacts_group_removed_success_title), userInfo.name));
                    groupingUserListLiveEvent.postValue(loadData);
                } else {
                    baseViewModel.hideLoading();
                    // If the server sends no message, concatenating with an empty string shows
                    // "null" instead of throwing.
                    baseViewModel.showToast(response.message + "");
                    // The whole UserInfo is logged as JSON next to the server message.
                    LogUtil.logError(logTag, "删除分组的联系人 userInfo ： " + new Gson().toJson(userInfo) + " messge : " + response.message);

                }
            }
        });
    }

    /**
     * 取消关注
     *
     * @param userInfo                  userInfo
     * @param groupingUserListLiveEvent groupingUserListLiveEvent
     */
    public void unFollow(UserInfo userInfo, SingleLiveEvent<ContactsDefaultData<UserInfo>> groupingUserListLiveEvent
    ) {
        if (RedirectProxy.redirect("unFollow(com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{userInfo, groupingUserListLiveEvent}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().execute(logTag + ",unFollow", new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivityModel$2(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivityModel,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                        new Object[]{CommonlyGroupUserListActivityModel.this, userInfo, groupingUserListLiveEvent}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityModel$2$PatchRedirect).isSupport) {
                    return;
                }
                // FollowRequest takes two sets. External contacts go into out and all others into
                // remove, so exactly one set holds the user's primary key.
                Set<String> remove = new HashSet<String>();
                Set<String> out = new HashSet<String>();
                // 外部联系人与内部联系人分别传入
                if (userInfo.isOut()) {
                    out.add(userInfo.getPrimaryKey());
                } else {
                    remove.add(userInfo.getPrimaryKey());
                }
                FollowRequest request = new FollowRequest(remove, out, "DEL");
                FollowResponse response = request.execute();
                // Only a non-null response with isSuccess changes anything. Otherwise nothing is
                // updated or posted.
                if (response != null && response.isSuccess) {
                    // The follow state is cleared on the same UserInfo object that sits in the
                    // list, then saved through ContactManager.
                    userInfo.removeFollow();
                    // 更新联系人信息
                    ContactManager.getInstance().updateUserInfo(userInfo, false);
                    // The same list object is posted again, with the same members, so observers
                    // redraw with the user's changed follow state.
                    ContactsDefaultData loadData = groupingUserListLiveEvent.getValue();
                    groupingUserListLiveEvent.postValue(loadData);
                }
            }
        });
    }

}
