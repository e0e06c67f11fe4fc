/*
 * Acts as the view model of the grouping dialog. It keeps the user being grouped, that user's
 * current group and the SingleLiveEvent carrying the group list, and forwards each dialog action
 * to CommonlyGroupListDialogFragmentModel together with that event. setUserInfo has to come before
 * loadData and complete, because both read userInfo. Name checks and showLoading happen here
 * before the model's background work starts.
 */
package com.huawei.works.contact.ui.commonly;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

/**
 * 通讯录分组菜单的viewmodel类.
 */
public class CommonlyGroupListDialogFragmentViewModel extends BaseViewModel<CommonlyGroupListDialogFragmentModel> {

    /**
     * Set by the static block through initTag; used as the log tag in complete.
     */
    private static String tag;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * The user's current group; when left null, MoveUserTask adds the user to the selected group
     * instead of moving them.
     */
    private GroupInfo groupInfo;
    private UserInfo userInfo;
    // 用于获取分组列表数据
    private SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupListEvent = null;

    public CommonlyGroupListDialogFragmentViewModel(@NonNull Application application) {
        super(application);
        if (!RedirectProxy.redirect("CommonlyGroupListDialogFragmentViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            // The event is created only here, so in normal flow getGroupListLiveEvent returns this
            // one instance, which the model and MoveUserTask both read and write.
            this.groupListEvent = new SingleLiveEvent<>();
        }
    }

    private static void initTag() {
        tag = CommonlyGroupListDialogFragmentViewModel.class.getSimpleName();
    }

    public void setUserInfo(UserInfo userInfo2) {
        if (!RedirectProxy.redirect("setUserInfo(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo2}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            this.userInfo = userInfo2;
        }
    }

    public void setGroupInfo(GroupInfo groupInfo2) {
        if (!RedirectProxy.redirect("setGroupInfo(com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{groupInfo2}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            this.groupInfo = groupInfo2;
        }
    }

    /**
     * Passes the user's primary key to the model, which marks that user's existing groups as not
     * selectable.
     */
    public void loadData() {
        if (!RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            ((CommonlyGroupListDialogFragmentModel) getModel()).loadData(this.userInfo.getPrimaryKey(), getGroupListLiveEvent());
        }
    }

    public SingleLiveEvent<ContactsDefaultData<GroupInfo>> getGroupListLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGroupListLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.groupListEvent;
    }

    /**
     * The selection change is handed to TaskExecutor.execute rather than applied on the calling
     * thread. The model then changes the list flags and posts the list again.
     */
    public void onSelect(GroupInfo selectGroup) {
        if (!RedirectProxy.redirect("onSelect(com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{selectGroup}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            TaskExecutor.getInstance().execute(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentViewModel$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragmentViewModel,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{CommonlyGroupListDialogFragmentViewModel.this, selectGroup}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$1$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$1$PatchRedirect).isSupport) {
                        ((CommonlyGroupListDialogFragmentModel) CommonlyGroupListDialogFragmentViewModel.this.getModel()).onSelect(selectGroup, CommonlyGroupListDialogFragmentViewModel.this.getGroupListLiveEvent());
                    }
                }
            });
        }
    }

    /**
     * Starts the add-or-move for whichever group is currently selected. If userInfo is null, it
     * only logs and does not show loading. Hiding the loading indicator is done by MoveUserTask on
     * its failure and no-selection paths.
     */
    public void complete() {
        if (!RedirectProxy.redirect("complete()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            if (this.userInfo == null) {
                LogUtil.log(tag, ",complete userInfo is null!");
                return;
            }
            showLoading();
            ((CommonlyGroupListDialogFragmentModel) getModel()).moveUserToGroup(this, this.userInfo, this.groupInfo, getGroupListLiveEvent());
        }
    }

    /**
     * A null, empty or whitespace-only name such as "  " sends message 1002 with the invalid-name
     * text and makes no request. Any other name shows loading and is passed untrimmed to the
     * model.
     */
    public void creatGrouping(String groupName) {
        if (!RedirectProxy.redirect("creatGrouping(java.lang.String)", new Object[]{groupName}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentViewModel$PatchRedirect).isSupport) {
            if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupName.trim())) {
                sendMessage(1002, ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_creating_group_error_name));
                return;
            }
            showLoading();
            ((CommonlyGroupListDialogFragmentModel) getModel()).createGrouping(this, groupName, getGroupListLiveEvent());
        }
    }
}
