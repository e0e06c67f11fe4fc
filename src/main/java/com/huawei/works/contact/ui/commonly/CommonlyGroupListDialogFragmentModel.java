/*
 * Builds and edits the group list shown in the grouping dialog, using one SingleLiveEvent passed
 * in by the view model as the only holder of that list. loadData submits a job to TaskExecutor
 * that collects every group id and the ids of groups the user already belongs to. It resolves the
 * ids into details in batches and posts the list with the user's current groups marked
 * isNotOptional. onSelect and createGrouping read whatever value the event holds, change it and
 * post it again. moveUserToGroup hands the final add-or-move step to MoveUserTask, which reads the
 * same event.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.grouping.CreateGroupingRequest;
import com.huawei.works.contact.task.grouping.GroupingDetailRequest;
import com.huawei.works.contact.util.BatchExecutor;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.group.GroupDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CommonlyGroupListDialogFragmentModel extends BaseModel {

    /**
     * Set once by the static block through initTag, then used as the TaskExecutor tag for all
     * three jobs this model submits and as the log prefix in loadData.
     */
    private static String tag;

    static {
        // initTag runs only when RedirectProxy does not report isSupport for this static block;
        // otherwise tag keeps its default value.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public CommonlyGroupListDialogFragmentModel() {
        boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport;
    }

    private static void initTag() {
        tag = CommonlyGroupListDialogFragmentModel.class.getSimpleName();
    }

    /**
     * Returns at once: the work is submitted to TaskExecutor under tag, and the caller sees the
     * result only when groupListEvent receives a new value.
     */
    public void loadData(String userId, SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupListEvent) {
        if (RedirectProxy.redirect("loadData(java.lang.String,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{userId, groupListEvent}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().submit(tag, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentModel$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragmentModel,java.lang.String,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{CommonlyGroupListDialogFragmentModel.this, userId, groupListEvent}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.begin(new StringBuilder().append(CommonlyGroupListDialogFragmentModel.tag).append(" loadData").toString());
                ContactsDefaultData<GroupInfo> groups = new ContactsDefaultData<>();
                // The first list holds every group id from GroupDataUtil and the second the groups
                // userId is already in; only the first is turned into GroupInfo objects.
                ContactsDefaultData<String> allGroupIds = GroupDataUtil.getGroupList();
                ContactsDefaultData<String> groupIds = GroupDataUtil.getUserGroups(userId);
                groups.addList(getGroupingInfo(allGroupIds.getDefaultData()));
                List<String> groupIdList = groupIds.getDefaultData();
                // Marks groups the user already belongs to. For example, all ids [a, b, c] and
                // user ids [b] leave only b with isNotOptional true, so onSelect will never change
                // b's isSelect.
                for (GroupInfo groupInfo : groups.getDefaultData()) {
                    if (groupIdList.contains(groupInfo.groupId)) {
                        groupInfo.isNotOptional = true;
                    }
                }
                // One post carries the complete, already-marked list, so observers never see a
                // partly built list.
                groupListEvent.postValue(groups);
                LogUtil.end(new StringBuilder().append(CommonlyGroupListDialogFragmentModel.tag).append(" loadData").toString());
            }
        });
    }

    /**
     * Turns group ids into GroupInfo details in the same order as groupIdList. A null or empty
     * list returns an empty ArrayList without sending any request.
     */
    private List<GroupInfo> getGroupingInfo(List<String> groupIdList) {
        RedirectProxy.Result result = RedirectProxy.redirect("getGroupingInfo(java.util.List)", new Object[]{groupIdList}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        List<GroupInfo> groups = new ArrayList<>();
        if (!(groupIdList == null || groupIdList.isEmpty())) {
            // 每批50个分组查询详情
            List<GroupInfo> groupInfoList = new BatchExecutor<GroupInfo, String>().execute(groupIdList, 50, new BatchExecutor.BatchHandler<GroupInfo, String>() {
                {
                    boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentModel$2(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragmentModel)", new Object[]{CommonlyGroupListDialogFragmentModel.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$2$PatchRedirect).isSupport;
                }

                @Override
                public List<GroupInfo> handle(List<String> keys) {
                    RedirectProxy.Result result = RedirectProxy.redirect("handle(java.util.List)", new Object[]{keys}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$2$PatchRedirect);
                    if (result.isSupport) {
                        return (List) result.result;
                    }
                    // handle receives one batch of keys and answers it with a single
                    // GroupingDetailRequest; the results of all batches come back from
                    // BatchExecutor as groupInfoList.
                    return (List) new GroupingDetailRequest(keys).execute();
                }
            });
            // Indexes the details by groupId so the output can follow the input order rather than
            // the response order. If two details share a groupId, the later one wins.
            Map<String, GroupInfo> groupInfoMap = new HashMap<>();
            for (GroupInfo groupInfo : groupInfoList) {
                groupInfoMap.put(groupInfo.groupId, groupInfo);
            }
            // 按传入的分组id顺序返回
            groups = new LinkedList<>();
            // Ids with no returned detail are dropped. For example, ids [a, b, c] with details
            // only for c and a give [a, c].
            for (String groupId : groupIdList) {
                GroupInfo groupInfo2 = groupInfoMap.get(groupId);
                if (groupInfo2 != null) {
                    groups.add(groupInfo2);
                }
            }
        }
        return groups;
    }

    /**
     * Applies a single choice to the posted list in place. The group whose groupId matches
     * selectGroup's, ignoring case, gets isSelect true, and every other selectable group is
     * cleared. Groups marked isNotOptional keep their flags untouched. A null selectGroup leaves
     * the event unchanged.
     */
    public void onSelect(GroupInfo selectGroup, SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupListEvent) {
        if (RedirectProxy.redirect("onSelect(com.huawei.works.contact.entity.commonly.GroupInfo,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{selectGroup, groupListEvent}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport) {
            return;
        }
        if (selectGroup != null) {
            ContactsDefaultData<GroupInfo> groups = groupListEvent.getValue();
            if (groups != null) {
                for (GroupInfo groupInfo : groups.getDefaultData()) {
                    if (!groupInfo.isNotOptional) {
                        // The match ignores case, so ids "AB" and "ab" count as the same group.
                        if (selectGroup.groupId.equalsIgnoreCase(groupInfo.groupId)) {
                            groupInfo.isSelect = true;
                        } else if (groupInfo.isSelect) {
                            groupInfo.isSelect = false;
                        }
                    }
                }
            }
            // Posts the same container object that was just changed, so the flags are visible to
            // anything that reads groupListEvent afterwards.
            groupListEvent.postValue(groups);
        }
    }

    /**
     * Asks the server to create a group named groupName and appends the result to the current
     * list. Each of the three outcomes is reported to the user as a toast through viewModel.
     */
    public void createGrouping(BaseViewModel viewModel, String groupName, SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupListEvent) {
        if (RedirectProxy.redirect("createGrouping(com.huawei.works.contact.base.BaseViewModel,java.lang.String,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{viewModel, groupName, groupListEvent}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().submit(CommonlyGroupListDialogFragmentModel.tag, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("CommonlyGroupListDialogFragmentModel$3(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragmentModel,com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String,com.huawei.works.contact.base.BaseViewModel)", new Object[]{CommonlyGroupListDialogFragmentModel.this, groupListEvent, groupName, viewModel}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$3$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$3$PatchRedirect).isSupport) {
                    return;
                }
                // Reads the current value before the request so the new group is appended to what
                // is already listed. If nothing has been posted yet, a new container holding only
                // the new group is posted.
                ContactsDefaultData<GroupInfo> data = (ContactsDefaultData) groupListEvent.getValue();
                ApiResponse resp = (ApiResponse) new CreateGroupingRequest(groupName).execute();
                // A null response is treated as failure and shows the generic create-failed text.
                // A code of "0", compared ignoring case, is success. Any other code shows the
                // server's own message.
                if (resp == null) {
                    viewModel.showToast(ResourceUtils.getString(R.string.contacts_group_creat_fail_title));
                } else if ("0".equalsIgnoreCase(resp.code)) {
                    viewModel.showToast(ResourceUtils.getString(R.string.contacts_group_created_title));
                    if (data == null) {
                        data = new ContactsDefaultData<>();
                    }
                    // The new group is added through addItem, which puts it into the same
                    // container that onSelect and MoveUserTask later read.
                    data.addItem((GroupInfo) resp.data);
                    groupListEvent.postValue(data);
                } else {
                    viewModel.showToast(resp.message);
                }
            }
        });
    }

    /**
     * groupInfo is the user's current group, or null when the user has none. The target group is
     * not passed in: MoveUserTask finds it at run time from the isSelect flags in groupListEvent.
     */
    public void moveUserToGroup(BaseViewModel viewModel, UserInfo userInfo, GroupInfo groupInfo, SingleLiveEvent<ContactsDefaultData<GroupInfo>> groupListEvent) {
        if (RedirectProxy.redirect("moveUserToGroup(com.huawei.works.contact.base.BaseViewModel,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.entity.commonly.GroupInfo,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{viewModel, userInfo, groupInfo, groupListEvent}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragmentModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().submit(tag, new MoveUserTask(this, groupListEvent, groupInfo, userInfo, viewModel));
    }
}
