/*
 * Runs as a background job that puts the user into whichever group is currently selected in the
 * dialog's list. It reads the list from the shared SingleLiveEvent and takes the first group with
 * isSelect set. It then sends an add request when no current group was given, or a move request
 * from the current group otherwise. On success it removes that group from the list, reposts the
 * list, sends event 1009, shows a toast and queues MoveResultPoster on the main looper. On
 * failure, or when nothing is selected, it hides loading.
 */
package com.huawei.works.contact.ui.commonly;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.grouping.AddGroupingUserListRequest;
import com.huawei.works.contact.task.grouping.MoveUserToGroupRequest;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveUserTask implements Runnable {
    final BaseViewModel viewModel;
    /**
     * The user's current group, not the target; the target is looked up in liveEvent's list when
     * run starts.
     */
    final GroupInfo groupInfo;
    final UserInfo userInfo;
    final CommonlyGroupListDialogFragmentModel model;
    /**
     * Stored without a type argument, so its value is cast to ContactsDefaultData of GroupInfo
     * when read.
     */
    final SingleLiveEvent liveEvent;

    MoveUserTask(CommonlyGroupListDialogFragmentModel model, SingleLiveEvent liveEvent, GroupInfo groupInfo, UserInfo userInfo, BaseViewModel viewModel) {
        this.model = model;
        this.liveEvent = liveEvent;
        this.groupInfo = groupInfo;
        this.userInfo = userInfo;
        this.viewModel = viewModel;
        boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentModel$4(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragmentModel,com.huawei.works.contact.base.livedata.SingleLiveEvent,com.huawei.works.contact.entity.commonly.GroupInfo,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.base.BaseViewModel)", new Object[]{model, liveEvent, groupInfo, userInfo, viewModel}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$4$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$4$PatchRedirect).isSupport) {
            return;
        }
        // A null list ends the run with no request and no UI call at all.
        ContactsDefaultData<GroupInfo> groups = (ContactsDefaultData) this.liveEvent.getValue();
        if (groups != null) {
            GroupInfo selectGroup = null;
            Iterator it = groups.getDefaultData().iterator();
            // Stops at the first group with isSelect set, so if several are flagged only the
            // earliest in list order is used.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GroupInfo groupInfo = (GroupInfo) it.next();
                if (groupInfo.isSelect) {
                    selectGroup = groupInfo;
                    break;
                }
            }
            if (selectGroup != null) {
                ApiResponse apiResponse = null;
                // 没有原分组时添加到所选分组，否则从原分组移动到所选分组
                if (this.groupInfo == null) {
                    List<String> contactId = new ArrayList<>();
                    List<String> outerContactId = new ArrayList<>();
                    // An external contact's key goes into outerContactId and an internal one into
                    // contactId, so exactly one of the two lists holds a single entry and the
                    // other stays empty.
                    if (this.userInfo.isOut()) {
                        outerContactId.add(this.userInfo.getPrimaryKey());
                    } else {
                        contactId.add(this.userInfo.getPrimaryKey());
                    }
                    apiResponse = (ApiResponse) new AddGroupingUserListRequest(selectGroup.groupId, contactId, outerContactId).execute();
                } else {
                    // The move request is given both the source and the target GroupInfo, along
                    // with the user's primary key.
                    apiResponse = (ApiResponse) new MoveUserToGroupRequest(this.userInfo.getPrimaryKey(), this.groupInfo, selectGroup).execute();
                }
                // A null response and a non-"0" code both show a toast and hide loading; only the
                // success path leaves loading to MoveResultPoster.
                if (apiResponse == null) {
                    this.viewModel.showToast(ResourceUtils.getString(R.string.contacts_modify_outer_contact_error_unknown));
                    this.viewModel.hideLoading();
                } else if ("0".equalsIgnoreCase(apiResponse.code)) {
                    // The target group is removed from the same container before it is reposted.
                    groups.remove(selectGroup);
                    this.liveEvent.postValue(groups);
                    this.viewModel.sendEvent(1009);
                    if (this.groupInfo == null) {
                        this.viewModel.showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_bottondialog_added));
                    } else {
                        this.viewModel.showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_bottondialog_moved));
                    }
                    // MoveResultPoster receives this task and is posted through a Handler on the
                    // main looper, so it runs on the main thread after this job finishes.
                    new Handler(Looper.getMainLooper()).post(new MoveResultPoster(this));
                } else {
                    // An empty server message falls back to the generic unknown-error text.
                    this.viewModel.showToast(TextUtils.isEmpty(apiResponse.message) ? ResourceUtils.getString(R.string.contacts_modify_outer_contact_error_unknown) : apiResponse.message);
                    this.viewModel.hideLoading();
                }
            } else {
                // No group is selected: loading is hidden and status 1012 is sent, and no request
                // is made.
                this.viewModel.hideLoading();
                this.viewModel.sendStatus(1012);
            }
        }
    }
}
