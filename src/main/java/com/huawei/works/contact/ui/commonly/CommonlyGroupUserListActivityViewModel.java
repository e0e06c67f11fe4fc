/*
 * Holds the state of a group's member list screen and forwards its actions to
 * CommonlyGroupUserListActivityModel. One SingleLiveEvent, created in the constructor, carries the
 * member list. loadData fills it, and removeUserFromGroup and unFollow change it through the
 * model's background tasks. setGroupingInfo must be called before loadData or removeUserFromGroup,
 * since both read groupInfo.groupId.
 */
package com.huawei.works.contact.ui.commonly;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;

/**
 * 分组成员列表ViewModel
 */

public class CommonlyGroupUserListActivityViewModel extends BaseViewModel<CommonlyGroupUserListActivityModel> {
    private static String logTag;

    /**
     * Shared with the model, which posts loaded and changed lists into it. The view reaches it
     * through getGroupingUserListSingleLiveEvent.
     */
    private SingleLiveEvent<ContactsDefaultData<UserInfo>> groupingUserListLiveEvent;
    /**
     * Set by setGroupingInfo. Its groupId selects the group that is loaded and edited.
     */
    private GroupInfo groupInfo;

    // 热修复补丁可接管静态初始化
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public CommonlyGroupUserListActivityViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("CommonlyGroupUserListActivityViewModel(android.app.Application)",
                new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Created only when no patch took over the constructor.
        groupingUserListLiveEvent = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        logTag = CommonlyGroupUserListActivityViewModel.class.getSimpleName();
    }

    public void setGroupingInfo(GroupInfo groupInfo) {
        if (RedirectProxy.redirect("setGroupingInfo(com.huawei.works.contact.entity.commonly.GroupInfo)",
                new Object[]{groupInfo}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.groupInfo = groupInfo;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // groupInfo must already be set; otherwise reading groupId throws a NullPointerException.
        getModel().loadData(getGroupingUserListSingleLiveEvent(), groupInfo.groupId);
    }


    public SingleLiveEvent<ContactsDefaultData<UserInfo>> getGroupingUserListSingleLiveEvent() {
        // A patch may supply a different event; otherwise the field created in the constructor is
        // returned. The three actions all pass the event through this getter, so they use the same
        // one.
        RedirectProxy.Result result = RedirectProxy.redirect("getGroupingUserListSingleLiveEvent()", new Object[0],
                this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return groupingUserListLiveEvent;
    }

    /**
     * 从组中删除联系人
     *
     * @param userInfo userInfo
     */
    public void removeUserFromGroup(UserInfo userInfo) {
        if (RedirectProxy.redirect("removeUserFromGroup(com.huawei.works.contact.entity.UserInfo)",
                new Object[]{userInfo}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Loading is shown before the task is queued. The model hides it only on a null or non-"0"
        // response; on success it posts the shortened list.
        showLoading();
        getModel().removeUserFromGroup(this, groupInfo.groupId, userInfo, getGroupingUserListSingleLiveEvent());
    }

    /**
     * 组中取消关注联系人
     *
     * @param userInfo userInfo
     */
    public void unFollow(UserInfo userInfo) {
        if (RedirectProxy.redirect("unFollow(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivityViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Loading is shown before the request. The model's unFollow does not call hideLoading; it
        // only re-posts the list on success.
        showLoading();
        getModel().unFollow(userInfo, getGroupingUserListSingleLiveEvent());
    }
}
