/*
 * Loads the user's commonly used groups and creates new ones on the shared TaskExecutor, handing
 * results to the UI through a SingleLiveEvent. loadData reads the stored group ids, fetches their
 * details through fetchGroupInfos and posts a fresh list. createGrouping sends one create request
 * and, on success, adds the new group to the value the live data already holds and posts it again.
 * Messages go through the supplied view model.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.grouping.CreateGroupingRequest;
import com.huawei.works.contact.task.grouping.GroupingDetailRequest;
import com.huawei.works.contact.util.BatchExecutor;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.group.GroupDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CommonlyGroupListActivityModel extends BaseModel {
    private static String logTag = CommonlyGroupListActivityModel.class.getSimpleName();

    /**
     * The live data's value is read inside the task, so the new group joins whatever was posted
     * last. A null response shows the generic failure text, code "0" (compared ignoring case)
     * counts as success, and any other code shows the server's own message.
     */
    public void createGrouping(final BaseViewModel baseViewModel, final String groupName, final SingleLiveEvent<ContactsDefaultData<GroupInfo>> liveData) {
        TaskExecutor.getInstance().execute(logTag, new Runnable() {
            @Override
            public void run() {
                ContactsDefaultData<GroupInfo> value = liveData.getValue();
                CreateGroupingRequest request = new CreateGroupingRequest(groupName);
                ApiResponse<GroupInfo> apiResponse = (ApiResponse<GroupInfo>) request.execute();
                if (apiResponse == null) {
                    baseViewModel.showMessage(ResourceUtils.getString(R.string.contacts_group_creat_fail_title));
                    return;
                }
                // Only this branch changes the live data; failures post nothing.
                if ("0".equalsIgnoreCase(apiResponse.code)) {
                    baseViewModel.showMessage(ResourceUtils.getString(R.string.contacts_group_created_title));
                    value.addItem(apiResponse.data);
                    liveData.postValue(value);
                } else {
                    baseViewModel.showMessage(apiResponse.message);
                }
            }
        });
    }

    /**
     * Always posts a newly built container rather than extending the current one, so a reload
     * replaces the shown groups; with no stored ids it posts a container with no groups.
     */
    public void loadData(final SingleLiveEvent<ContactsDefaultData<GroupInfo>> liveData) {
        TaskExecutor.getInstance().execute(logTag, new Runnable() {
            @Override
            public void run() {
                ContactsDefaultData<GroupInfo> value = new ContactsDefaultData<>();

                ContactsDefaultData<String> groupList = GroupDataUtil.getGroupList();

                value.addList(fetchGroupInfos(groupList.getDefaultData()));

                liveData.postValue(value);
            }
        });
    }

    /**
     * Returns details in the order of the requested ids, leaving out ids the server sent no
     * details for: ids [a, b, c] with details back for c and a give [a, c]. A null or empty id
     * list returns an empty list without any request.
     */
    private List<GroupInfo> fetchGroupInfos(List<String> groupIds) {
        List<GroupInfo> groupInfos = new ArrayList<>();

        if (groupIds != null && !groupIds.isEmpty()) {
            // Request group details in batches of 50 ids
            BatchExecutor<String, GroupInfo> batchExecutor = new BatchExecutor<>();
            groupInfos = batchExecutor.process(groupIds, 50, new BatchExecutor.BatchHandler<GroupInfo, String>() {
                @Override
                public List<GroupInfo> handle(List<String> groupIds) {
                    GroupingDetailRequest groupingDetailRequest = new GroupingDetailRequest(groupIds);
                    return groupingDetailRequest.execute();
                }
            });

            // Indexing by groupId lets the reorder run in one pass over the ids; if two details
            // share an id, the later one wins.
            Map<String, GroupInfo> groupInfoMap = new HashMap<>();
            for (GroupInfo groupInfo : groupInfos) {
                groupInfoMap.put(groupInfo.groupId, groupInfo);
            }

            // Keep the order of the requested ids
            groupInfos = new LinkedList<>();
            // An id listed twice yields the same GroupInfo twice.
            for (String groupId : groupIds) {
                GroupInfo groupInfo = groupInfoMap.get(groupId);
                if (groupInfo != null) {
                    groupInfos.add(groupInfo);
                }
            }
        }

        return groupInfos;
    }

}
