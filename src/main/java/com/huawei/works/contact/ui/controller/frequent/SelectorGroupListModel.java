/*
 * Loads the user's groups for the group list page and keeps that page's entry in the shared top
 * navigation list. Group ids come from GroupDataUtil and are fetched from the grouping request in
 * batches of 50. The replies are put back into the order of the original ids, then wrapped as
 * selector items and posted to the live data the caller supplies. addTopNavigatingData must run
 * before checkTopNavigatingData does anything, and every method first defers to
 * RedirectProxy.redirect.
 */
package com.huawei.works.contact.ui.controller.frequent;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.grouping.GroupingDetailRequest;
import com.huawei.works.contact.util.group.GroupDataUtil;
import com.huawei.works.contact.util.BatchExecutor;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @desc 分组
 **/
public class SelectorGroupListModel extends BaseModel {
    /**
     * 导航栏数据
     */
    private NavigatingData topNavigatingData;

    public SelectorGroupListModel() {
        boolean isSupport = RedirectProxy.redirect("SelectorGroupListModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$PatchRedirect).isSupport;
    }

    /**
     * 分组后台接口获取分组数据(每批 50 个),按传入的分组 id 顺序返回
     */
    private List<GroupInfo> getGroupingInfo(List<String> groupIdList) {
        RedirectProxy.Result result = RedirectProxy.redirect("getGroupingInfo(java.util.List)", new Object[]{groupIdList},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$PatchRedirect);
        if (result.isSupport) {
            // When redirected, the redirect's result is returned, unchecked, as the group list.
            return (List) result.result;
        }
        List<GroupInfo> list = new ArrayList<>();
        // A null or empty id list returns an empty list at once, with no request made.
        if (groupIdList == null || groupIdList.isEmpty()) return list;
        BatchExecutor<GroupInfo, String> batchExecutor = new BatchExecutor<>();
        // BatchExecutor is given a batch size of 50 and this handler, and each handler call turns
        // one batch of ids into one GroupingDetailRequest. The combined results come back as a
        // single list.
        list = batchExecutor.execute(groupIdList, 50, new BatchExecutor.BatchHandler<GroupInfo, String>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorGroupListModel$1(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListModel)",
                        new Object[]{SelectorGroupListModel.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$1$PatchRedirect).isSupport;
            }

            @Override
            public List<GroupInfo> handle(List<String> owerList) {
                RedirectProxy.Result result = RedirectProxy.redirect("handle(java.util.List)", new Object[]{owerList},
                        this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$1$PatchRedirect);
                if (result.isSupport) {
                    return (List) result.result;
                }
                // The request's result is cast unchecked to a GroupInfo list.
                return (List<GroupInfo>) new GroupingDetailRequest(owerList).execute();
            }
        });
        // Replies are indexed by groupId. If two replies share an id, the later one replaces the
        // earlier.
        Map<String, GroupInfo> infoMap = new HashMap<>();
        for (GroupInfo dto : list) {
            infoMap.put(dto.groupId, dto);
        }
        list = new LinkedList<>();
        // The result follows the caller's id order, and ids with no reply are dropped. For
        // example, ids [a, b, c] with replies [c, a] give [a, c]. An id listed twice yields the
        // same GroupInfo twice.
        for (String id : groupIdList) {
            GroupInfo dto = infoMap.get(id);
            if (dto != null) {
                list.add(dto);
            }
        }
        return list;
    }

    /**
     * 添加到导航栏
     */
    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$PatchRedirect).isSupport) {
            return;
        }
        // The entry is recreated on each call and named with the grouping tab title, the same
        // string used for the group item on the frequent home page.
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = ResourceUtils.getString(R.string.contacts_contact_grouping_tab_title);
        // The id is the simple name of SelectorGroupListActivity, so under page type 512 this
        // entry is kept apart from the frequent home entry.
        topNavigatingData.id = SelectorGroupListActivity.class.getSimpleName();
        SelectorControllerDataManager.getInstance().addTopNavigatingData(512, topNavigatingData);
    }

    /**
     * 检查导航栏数据
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$PatchRedirect).isSupport) {
            return;
        }
        // Skipped when no entry has been registered yet.
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(512, topNavigatingData);
        }
    }

    /**
     * 加载数据
     *
     * @param liveData 响应式数据
     */
    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> liveData) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{liveData},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListModel$PatchRedirect).isSupport) {
            return;
        }
        // Each load builds a new list, so a second load replaces the groups shown rather than
        // adding them again.
        List<SelectorData<SelectorDefaultItemData>> list = new LinkedList<>();
        ContactsDefaultData<GroupInfo> groupResponse = new ContactsDefaultData<>();
        // ContactsDefaultData only wraps the ordered GroupInfo list so that its emptiness can be
        // tested before items are built.
        groupResponse.addList(getGroupingInfo(GroupDataUtil.getGroupList().getDefaultData()));
        if (!groupResponse.isEmpty()) {
            for (GroupInfo dto : groupResponse.getDefaultData()) {
                // Each group becomes one SelectorData whose own id and name, and those of its
                // inner SelectorDefaultItemData, all carry the group's id and name.
                SelectorData<SelectorDefaultItemData> data = new SelectorData<>();
                SelectorDefaultItemData defaultData = new SelectorDefaultItemData();
                defaultData.id = dto.groupId;
                defaultData.name = dto.getGroupName();
                data.data = defaultData;
                data.id = dto.groupId;
                data.name = dto.getGroupName();
                list.add(data);
            }
        }
        // postValue is used because this runs on the worker thread started by
        // SelectorGroupListViewModel.loadData. The new list is posted back.
        liveData.postValue(list);
    }
}
