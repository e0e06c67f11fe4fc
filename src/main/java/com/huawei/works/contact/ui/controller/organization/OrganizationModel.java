/*
 * Loads the organization page for a selected department and publishes each stage through a
 * SingleLiveEvent that the caller supplies. A first load posts a page built from local data, then
 * always goes on to a network load that reuses that page or, if it is null, builds one from the
 * department record. The paging methods take the page the live event already holds, extend it
 * through OrgDataUtil and post the same object back, so a first page must have been posted before
 * they run. The class also keeps the top navigation entry it registered, so that the entry can be
 * checked later.
 */
package com.huawei.works.contact.ui.controller.organization;

import android.text.TextUtils;

import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorOrgPageData;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.DeptInfoUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.TimeUtil;

public class OrganizationModel extends BaseModel {

    private static final String logTag = OrganizationModel.class.getSimpleName();

    /**
     * Set only by addTopNavigatingData, and each call replaces it; while it is null,
     * checkTopNavigatingData does nothing.
     */
    private NavigatingData topNavigatingData;

    /**
     * Looks in DeptStorage first. On a miss, code "0" takes the root department from ActivityUtil,
     * and any other code goes to DeptInfoUtil. The result can still be null, and then it is
     * returned as null.
     */
    private DeptInfo getCurDeptInfo(String deptCode) {
        DeptInfo info = DeptStorage.getInstance().getDeptInfo(deptCode);
        if (info == null) {
            if ("0".equalsIgnoreCase(deptCode)) {
                info = ActivityUtil.getRootDeptInfo();
            } else {
                info = DeptInfoUtil.getDeptInfo(deptCode, true);
            }
        }

        if (info != null) {
            // A positive count is kept. Zero or below is replaced by the selector's count, so an
            // openUserCount of 0 is refilled and one of 5 stays 5.
            info.openUserCount = info.openUserCount > 0 ? info.openUserCount : OrganizationSelector.getInstance().getOpenUserCount(deptCode);
        }
        return info;
    }

    private void fetchFirstPage(SelectorData<DeptInfo> selectedDept,
                                SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent) {
        long startTime = TimeUtil.now();
        LogUtil.logStart(startTime + " " + logTag + "_loadFirstPageData deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
        SelectorOrgPageData orgPageData = null;
        try {
            // If the local load throws, orgPageData stays null and nothing is posted here. The
            // network step then builds its own page.
            orgPageData = OrgDataUtil.loadFirstPageData(selectedDept.id);
            orgDataLiveEvent.postValue(orgPageData);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.logEnd(startTime + " " + logTag + "_loadFirstPageData deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);

        // Runs even after a local failure, on this same thread. Observers can therefore get two
        // posts in a row: the local page, then the network page.
        loadFirstOrgPageDataForNet(orgDataLiveEvent, orgPageData, selectedDept);
    }

    /**
     * 添加最顶上导航数据
     */
    public void addTopNavigatingData(SelectorData<DeptInfo> selectedDept) {
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = selectedDept.name;
        topNavigatingData.id = selectedDept.id;
        // Registers the entry under page type 32, the same type that checkTopNavigatingData and
        // the view model's list lookup use.
        SelectorControllerDataManager.getInstance().addTopNavigatingData(32, topNavigatingData);
    }

    public void checkTopNavigatingData() {
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(32, topNavigatingData);
        }
    }

    /**
     * 加载部门列表更多
     */
    public void loadDeptListMore(SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent, SelectorData<DeptInfo> selectedDept) {
        long startTime = TimeUtil.now();
        LogUtil.logStart(startTime + " " + logTag + "loadDeptListMore deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
        try {
            // Mutates and reposts the instance the live event already holds. An exception is
            // logged and nothing is posted.
            SelectorOrgPageData orgPageData = orgDataLiveEvent.getValue();
            OrgDataUtil.loadOrgDeptPageDataForNet(orgPageData);
            orgDataLiveEvent.postValue(orgPageData);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.logEnd(startTime + " " + logTag + "loadDeptListMore deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
    }

    public void loadFirstOrgPageDataForNet(SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent, SelectorOrgPageData orgPageData, SelectorData<DeptInfo> selectedDept) {
        long startTime = TimeUtil.now();
        LogUtil.logStart(startTime + " " + logTag + "loadFirstOrgPageDataForNet deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
        try {
            if (orgPageData == null) {
                // An empty id returns before anything is posted, so the end log is skipped as
                // well.
                orgPageData = new SelectorOrgPageData();
                if (TextUtils.isEmpty(selectedDept.id)) {
                    return;
                }
                DeptInfo curDeptInfo = getCurDeptInfo(selectedDept.id);
                // If getCurDeptInfo found no record, this call throws and the catch logs it. No
                // page is posted in that case.
                DeptCache.getInstance().putManagerAccountList(selectedDept.id, curDeptInfo.getCurrentManagerAccountList());
                orgPageData.curDeptInfo = curDeptInfo;
            }
            // Posts what the network loader returns, which replaces the local page for observers.
            orgDataLiveEvent.postValue(OrgDataUtil.loadOrgPageDataForNet(orgPageData));
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.logEnd(startTime + " " + logTag + "loadFirstOrgPageDataForNet deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
    }

    /**
     * 首次加载数据
     */
    public void loadFirstPageData(SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent, SelectorData<DeptInfo> selectedDept) {
        // Returns at once, and the local and network stages then run in order inside one executor
        // task.
        TaskExecutor.getInstance().execute(() -> fetchFirstPage(selectedDept, orgDataLiveEvent));
    }

    /**
     * 加载部门人员列表更多
     */
    public void loadUserListMore(SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent, SelectorData<DeptInfo> selectedDept) {
        long startTime = TimeUtil.now();
        LogUtil.logStart(startTime + " " + logTag + "loadUserListMore deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
        try {
            SelectorOrgPageData orgPageData = orgDataLiveEvent.getValue();
            // On page 1 with userMoreType 1, no request is made and only the type changes: 3 when
            // the user data has finished loading, 2 otherwise. Any other state fetches the next
            // user page.
            if (orgPageData.getSelectorUserData().curPage == 1 && orgPageData.getUserMoreType() == 1) {
                //首页时只更新底部状态，不再请求
                orgPageData.userMoreType = orgPageData.getSelectorUserData().isLoadFinish() ? 3 : 2;
            } else {
                OrgDataUtil.loadOrgUserPageDataForNet(orgPageData);
            }

            // Posts in both branches, so observers see the new userMoreType even when nothing was
            // fetched.
            orgDataLiveEvent.postValue(orgPageData);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.logEnd(startTime + " " + logTag + "loadUserListMore deptCode:" + selectedDept.id + " , deptName:" + selectedDept.name);
    }

}
