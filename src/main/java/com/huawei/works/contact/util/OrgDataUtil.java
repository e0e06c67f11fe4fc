/*
 * Loads a department's organization view, meaning its child departments and its members, either
 * from local storage and the in-memory DeptCache or from the server, and shapes the results into
 * selector models or first-page results. The network loaders page forward by carrying iterator and
 * curPage values on the models they are given, and they undo the page increment when a request
 * returns null. Users fetched from the server are saved to UserStorage and mostly also to
 * DeptCache, so later local loads can find them. Department manager accounts are cached as
 * departments are read. Most methods first call RedirectProxy.redirect and, when its result
 * reports support, return that result instead of running their own body.
 */
package com.huawei.works.contact.util;

import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.DeptUserCountInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDeptData;
import com.huawei.works.contact.entity.selector.SelectorOrgPageData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.storage.UserStorage;
import com.huawei.works.contact.task.organization.DeptAllUserAccountRequest;
import com.huawei.works.contact.task.organization.DeptListRequest;
import com.huawei.works.contact.task.organization.DeptUserAccountRequest;
import com.huawei.works.contact.task.organization.DeptUserListTask;
import com.huawei.works.contact.task.organization.GetDeptListRequest;
import com.huawei.works.contact.task.organization.UserInfoBatchTask;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgDataUtil {
    /**
     * Log tag for every start, end and error line; it is assigned only by initStatic.
     */
    private static String TAG;

    // 静态初始化可被热补丁接管
    static {
        // initStatic runs only when this redirect does not report support; otherwise TAG is left
        // unassigned.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect).isSupport) {
            initStatic();
        }
    }

    public OrgDataUtil() {
        RedirectProxy.redirect("OrgDataUtil()", new Object[0], this,
                RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
    }

    /**
     * 拉取部门下的所有人
     *
     * 策略：
     * 1、如果部门人数小于200人，直接拉取所有
     */
    public static SelectorDefaultData getLoadAllChildDeptForUserAccountList(DeptInfo curDeptInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadAllChildDeptForUserAccountList(com.huawei.works.contact.entity.DeptInfo)", new Object[]{curDeptInfo}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        }
        // The request count is openUserCount / 200 + 1. For example, 450 open users give 2 + 1 = 3
        // requests, and 0 users still give 1 request.
        int pageSize = 200;
        int requestSize = (curDeptInfo.openUserCount / pageSize) + 1;
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        // Iterator "0" is sent with the first request. Each response's iterator is copied back
        // here and used by the next request, so each page continues where the previous one
        // stopped.
        selectorDefaultData.iterator = "0";

        for (int i = 0; i < requestSize; i++) {
            DeptAllUserAccountRequest deptAllUserAccountRequest = new DeptAllUserAccountRequest(curDeptInfo.getDeptCode(), selectorDefaultData.iterator, pageSize);
            SelectorDefaultData selectorDefaultDataTemp = (SelectorDefaultData) deptAllUserAccountRequest.execute();
            // A null response is skipped without ending the loop, so the next request reuses the
            // previous iterator. The returned paging fields (curPage, total, pages) come from the
            // last non-null response.
            if (selectorDefaultDataTemp != null) {
                selectorDefaultData.addList(selectorDefaultDataTemp.selectorDefaultItemData);
                selectorDefaultData.iterator = selectorDefaultDataTemp.iterator;
                selectorDefaultData.curPage = selectorDefaultDataTemp.curPage;
                selectorDefaultData.total = selectorDefaultDataTemp.total;
                selectorDefaultData.pages = selectorDefaultDataTemp.pages;
            }
        }
        return selectorDefaultData;
    }

    public static SelectorDefaultData getLoadOrgAllUserAccountList(DeptInfo curDeptInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadOrgAllUserAccountList(com.huawei.works.contact.entity.DeptInfo)", new Object[]{curDeptInfo}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        }
        int pageSize = 200;
        // Uses the same paging scheme as the method above, but counts from curDeptUserCount and
        // uses DeptUserAccountRequest. The iterator is not preset here, so the first request sends
        // whatever value SelectorDefaultData starts with.
        int requestSize = (curDeptInfo.curDeptUserCount / pageSize) + 1;
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();

        for (int i = 0; i < requestSize; i++) {
            DeptUserAccountRequest deptAllUserAccountRequest = new DeptUserAccountRequest(curDeptInfo.getDeptCode(), selectorDefaultData.iterator, pageSize);
            SelectorDefaultData selectorDefaultDataTemp = (SelectorDefaultData) deptAllUserAccountRequest.execute();
            if (selectorDefaultDataTemp != null) {
                selectorDefaultData.addList(selectorDefaultDataTemp.selectorDefaultItemData);
                selectorDefaultData.iterator = selectorDefaultDataTemp.iterator;
                selectorDefaultData.curPage = selectorDefaultDataTemp.curPage;
                selectorDefaultData.total = selectorDefaultDataTemp.total;
                selectorDefaultData.pages = selectorDefaultDataTemp.pages;
            }
        }
        return selectorDefaultData;
    }

    private static SelectorDeptData getLocalCurChildDeptData(String deptCode) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalCurChildDeptData(java.lang.String)", new Object[]{deptCode}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDeptData) result.result;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + "_getLocalCurChildDeptList deptCode:" + deptCode);
        SelectorDeptData deptList = new SelectorDeptData();

        // Configured departments for this code are added first, so they come before the stored
        // child departments in the result.
        List<DeptInfo> childDeptInfos = ContactConfigHandler.getInstance().getConfigDepts(deptCode);
        deptList.addDeptList(childDeptInfos);

        List<String> deptIdList = UserDeptStorage.getInstance().getChildDeptCodes(deptCode);
        List<DeptInfo> unDeptList = DeptStorage.getInstance().getDepts(deptIdList);

        List<DeptInfo> deptInfoList = new ArrayList<>();
        if (unDeptList != null && !unDeptList.isEmpty()) {
            for (DeptInfo item : unDeptList) {
                // Hidden departments with no open users are dropped, while hidden ones that still
                // have members are kept. Each kept department's manager accounts are cached in
                // DeptCache.
                if (item.isHidden == 1 && item.openUserCount == 0) {
                    continue;
                }
                deptInfoList.add(item);
                DeptCache.getInstance().putManagerAccounts(item.deptCode, item.getCurrentManagerAccountList());
            }
        }
        deptList.addDeptList(deptInfoList);
        // When no departments were found at all, hasNext is set to false so the selector asks for
        // no further department pages.
        if (deptList.getDeptCount() == 0) {
            deptList.setHasNext(false);
        }
        LogUtil.logEnd(start + " " + TAG + "_getLocalCurChildDeptList deptCode:" + deptCode);
        return deptList;
    }

    /**
     * 查询本地部门列表
     * @param deptCode 当前部门code
     * @param curDeptInfo 当前部门信息
     */
    private static com.huawei.works.contact.task.organization.entity.DeptList getLocalCurChildDeptList(String deptCode, DeptInfo curDeptInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalCurChildDeptList(java.lang.String,com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptCode,curDeptInfo}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (com.huawei.works.contact.task.organization.entity.DeptList) result.result;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + "_getLocalCurChildDeptList deptCode:" + deptCode);

        com.huawei.works.contact.task.organization.entity.DeptList deptList = new com.huawei.works.contact.task.organization.entity.DeptList();
        deptList.curDept = curDeptInfo;
        // total starts from the stored childDeptTotal. If that is 0, it is replaced below by the
        // size of the assembled list, and that size includes configured departments.
        deptList.total = curDeptInfo.childDeptTotal;
        List<String> deptIdList = UserDeptStorage.getInstance().getChildDeptCodes(deptCode);

        List<DeptInfo> unDeptList = DeptStorage.getInstance().getDepts(deptIdList);
        List<DeptInfo> deptInfoList = new ArrayList<>();

        deptInfoList.addAll(ContactConfigHandler.getInstance().getConfigDepts(deptCode));
        // Caches the current department's own manager accounts as well as those of each child kept
        // below.
        DeptCache.getInstance().putManagerAccounts(deptCode, curDeptInfo.getCurrentManagerAccountList());
        if (!ListUtils.isEmpty(unDeptList)) {
            for (DeptInfo item : unDeptList) {
                if (item.isHidden == 1 && item.openUserCount == 0) {
                    continue;
                }
                deptInfoList.add(item);
                DeptCache.getInstance().putManagerAccounts(item.deptCode, item.getCurrentManagerAccountList());
            }
        }

        deptList.depts = deptInfoList;
        // Sorting runs after configured and stored departments are merged, so the order covers
        // both kinds.
        deptList.sortDepts();
        if (deptList.total == 0) {
            deptList.total = (deptList.depts != null) ? deptList.depts.size() : 0;
        }
        LogUtil.logEnd(start + " " + TAG + "_getLocalCurChildDeptList deptCode:" + deptCode);
        return deptList;
    }


    /**
     * 本地查询当前部门下的人员数据
     */
    private static SelectorUserData getLocalCurChildDeptUserData(String deptCode) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalCurChildDeptUserData(java.lang.String)", new Object[]{deptCode}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorUserData) result.result;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + "_getLocalCurChildDeptUserData deptCode:" + deptCode);

        SelectorUserData userList = new SelectorUserData();
        // The member accounts stored for this department are resolved to UserInfo objects through
        // DeptCache and then sorted. No network request is made.
        List<String> userListId = UserDeptStorage.getInstance().getUserAccounts(deptCode);
        List<UserInfo> cacheUserList = DeptCache.getInstance().getUsers(userListId);
        userList.addUserList(cacheUserList);
        userList.sortData();//排序
        LogUtil.logEnd(start + " " + TAG + "_getLocalCurChildDeptUserData deptCode:" + deptCode);
        return userList;
    }


    /**
     * 本地查询人员列表信息
     */
    private static DeptMemberListByPageEntity getLocalCurDeptUsers(String deptCode, DeptInfo deptInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalCurDeptUsers(java.lang.String,com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptCode,deptInfo}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (DeptMemberListByPageEntity) result.result;
        }
        DeptMemberListByPageEntity entity = new DeptMemberListByPageEntity();
        // userSortType controls where managers go below. For "1" they stay in userList. For every
        // other type they are removed from userList. Only for "2" are they put into managerList,
        // so for types other than "1" and "2" managers appear in neither list.
        entity.userSortType = deptInfo.userSortType;

        List<String> userListId = UserDeptStorage.getInstance().getUserAccounts(deptCode);
        List<UserInfo> cacheUserList = DeptCache.getInstance().getUsers(userListId);

        List<UserInfo> deptManagers = ActivityUtil.getDeptManagers(deptInfo);
        List<String> managerAccountList = ActivityUtil.getPrimaryKeys(deptManagers);
        if (cacheUserList != null) {
            for (UserInfo item : cacheUserList) {
                // Managers are matched against members by primary key, using the keys of the
                // department's manager users.
                if (managerAccountList.contains(item.getPrimaryKey()) && !"1".equalsIgnoreCase(deptInfo.userSortType)) {
                    continue;
                }
                entity.userList.add(item);
            }
        }
        if (!deptManagers.isEmpty()) {
            if ("2".equalsIgnoreCase(deptInfo.userSortType)) {
                entity.managerList.addAll(deptManagers);
            }
        }

        // Both lists are written to UserStorage, but unlike the network loader they are not put
        // back into DeptCache.
        UserStorage.getInstance().saveUsers(entity.managerList);
        UserStorage.getInstance().saveUsers(entity.userList);
        return entity;
    }

    public static SelectorOrgPageData loadFirstPageData(String deptCode) throws BaseException {
        RedirectProxy.Result result = RedirectProxy.redirect("loadFirstPageData(java.lang.String)", new Object[]{deptCode}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorOrgPageData) result.result;
        }
        SelectorOrgPageData orgPageData = new SelectorOrgPageData();
        // An empty code returns an empty page model rather than null.
        if (TextUtils.isEmpty(deptCode)) {
            return orgPageData;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + deptCode);

        DeptInfo deptInfo = DeptStorage.getInstance().getDept(deptCode);
        // When the department is not stored locally, code "0" falls back to
        // ActivityUtil.getRootDept, and any other code falls back to
        // ChangeMailText.getDeptInfo(deptCode, true).
        if (deptInfo == null) {

            if ("0".equalsIgnoreCase(deptCode)) {
                deptInfo = ActivityUtil.getRootDept();
            } else {
                deptInfo = ChangeMailText.getDeptInfo(deptCode, true);
            }
        }
        // Manager accounts are cached before the child lists are built, and the resolved
        // department is kept on the page as curDeptInfo.
        DeptCache.getInstance().putManagerAccounts(deptCode, deptInfo.getCurrentManagerAccountList());
        orgPageData.curDeptInfo = deptInfo;
        orgPageData.setSelectorDeptData(getLocalCurChildDeptData(deptCode));
        orgPageData.setSelectorUserData(getLocalCurChildDeptUserData(deptCode));
        // Managers are added onto the user data after the stored members are loaded.
        // setUserMoreType is then called on the completed page.
        List<UserInfo> managerList = ActivityUtil.getDeptManagers(deptInfo);
        orgPageData.getSelectorUserData().addManagerList(managerList);
        orgPageData.setUserMoreType();
        LogUtil.logEnd(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + deptCode);
        return orgPageData;
    }

    /**
     * 加载部门数据包括部门和用户的数据
     */
    public static com.huawei.works.contact.task.organization.model.OrgFirstPageResult loadOrgFirstPageFormLocal(String deptCode) throws BaseException {
        RedirectProxy.Result result = RedirectProxy.redirect("loadOrgFirstPageFormLocal(java.lang.String)", new Object[]{deptCode}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (com.huawei.works.contact.task.organization.model.OrgFirstPageResult) result.result;
        }
        // Returns null for an empty code. Below, it also returns null for an unstored department
        // unless the code is "0", which falls back to the root department.
        if (TextUtils.isEmpty(deptCode)) {
            return null;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + deptCode);

        DeptInfo deptInfo = DeptStorage.getInstance().getDept(deptCode);
        if (deptInfo == null) {

            if (!"0".equalsIgnoreCase(deptCode)) {
                return null;
            }
            deptInfo = ActivityUtil.getRootDept();
        }
        // Builds the child-department list first and the member list second. Both read only local
        // storage and DeptCache.
        com.huawei.works.contact.task.organization.model.OrgFirstPageResult orgFirstPageResult = new com.huawei.works.contact.task.organization.model.OrgFirstPageResult();
        // 查询当前部门的子部门列表和人员列表
        orgFirstPageResult.deptList = getLocalCurChildDeptList(deptCode, deptInfo);
        orgFirstPageResult.memberList = getLocalCurDeptUsers(deptCode, deptInfo);
        LogUtil.logEnd(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + deptCode);
        return orgFirstPageResult;
    }

    /**
     * 查询组织结构第一页数据
     */
    public static com.huawei.works.contact.task.organization.model.OrgFirstPageResult loadOrgFirstPageFormNet(String deptCode) throws BaseException {
        RedirectProxy.Result result = RedirectProxy.redirect("loadOrgFirstPageFormNet(java.lang.String)", new Object[]{deptCode}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (com.huawei.works.contact.task.organization.model.OrgFirstPageResult) result.result;
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + " loadOrgFirstPageFormNet deptCode: " + deptCode);
        com.huawei.works.contact.task.organization.model.OrgFirstPageResult orgFirstPageResult = new com.huawei.works.contact.task.organization.model.OrgFirstPageResult();

        //第一步：拉取子部门
        GetDeptListRequest deptListRequest = new GetDeptListRequest(deptCode, 1);
        // executeOrThrow lets request failures propagate as exceptions. loadOrgFirstPage relies on
        // this to fall back to the locally stored data.
        com.huawei.works.contact.task.organization.entity.DeptList deptList = (com.huawei.works.contact.task.organization.entity.DeptList) deptListRequest.executeOrThrow();
        ActivityUtil.processDeptList(deptList, deptCode);

        //获取部门管理员
        List<UserInfo> managerList = ActivityUtil.getDeptManagers(deptList.curDept);

        //添加配置项
        deptList.addDepts(ContactConfigHandler.getInstance().getConfigDepts(deptCode));

        // Configured departments are merged before sorting and caching, so DeptCache receives the
        // combined, sorted list.
        deptList.sortDepts();
        DeptCache.getInstance().cacheDeptList(deptList.depts);

        //第二步：拉取部门成员
        DeptUserListTask deptUserListTask = new DeptUserListTask(deptCode, 1, deptList.curDept.userSortType);
        // The member request asks for page 1, using the sort type the server returned with the
        // current department.
        DeptMemberListByPageEntity deptMemberResult = (DeptMemberListByPageEntity) deptUserListTask.executeOrThrow();

        //排序类型为2时，将管理员添加到成员结果中
        if (managerList != null && !managerList.isEmpty()) {
            // Managers are copied into the member result only when the current department's sort
            // type is "2", matching the local loader's rule.
            if (deptList.curDept != null && "2".equalsIgnoreCase(deptList.curDept.userSortType)) {
                deptMemberResult.managerList.addAll(managerList);
            }
        }

        //写表持久化操作
        UserStorage.getInstance().saveUsers(deptMemberResult.managerList);
        // Managers and members are both saved to UserStorage, but only members are put into
        // DeptCache.
        UserStorage.getInstance().saveUsers(deptMemberResult.userList);
        DeptCache.getInstance().putUsers(deptMemberResult.userList);

        orgFirstPageResult.deptList = deptList;
        orgFirstPageResult.memberList = deptMemberResult;

        LogUtil.logEnd(start + " " + TAG + " loadOrgFirstPageFormNet deptCode: " + deptCode);

        return orgFirstPageResult;
    }

    /** The department's first page from the server, else as stored; null when neither has it. */
    public static com.huawei.works.contact.task.organization.model.OrgFirstPageResult loadOrgFirstPage(String deptCode) {
        // Any exception from the network load is logged, and then the stored copy is tried. A
        // local load that throws or finds nothing yields null.
        try {
            return loadOrgFirstPageFormNet(deptCode);
        } catch (Exception e) {
            LogUtil.error(TAG, "load " + deptCode + ": " + e);
        }
        try {
            return loadOrgFirstPageFormLocal(deptCode);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    /** A further page of the department's members from the server; null when it can't be had. */
    public static DeptMemberListByPageEntity loadDeptMemberPage(DeptInfo dept, int page) {
        try {
            // page is passed straight to DeptUserListTask; the first-page network loader uses page
            // 1. A null dept throws inside the try, so it also yields null.
            return (DeptMemberListByPageEntity) new DeptUserListTask(dept.deptCode, page, dept.userSortType).executeOrThrow();
        } catch (Exception e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    /**
     * 加载更多的部门信息和用户信息
     */
    public static SelectorOrgPageData loadOrgPageDataForNet(SelectorOrgPageData orgPageData) throws BaseException {
        RedirectProxy.Result result = RedirectProxy.redirect("loadOrgPageDataForNet(com.huawei.works.contact.entity.selector.SelectorOrgPageData)", new Object[]{orgPageData}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorOrgPageData) result.result;
        }
        long start = TimeUtil.currentTime();
        DeptInfo curDeptInfo = orgPageData.getCurDeptInfo();
        LogUtil.logStart(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + curDeptInfo.deptCode + "," + curDeptInfo.deptName);
        // Departments are loaded before users. Both helpers update and return the selector data
        // already held by orgPageData, so each call to this method advances both page counters.
        orgPageData.setSelectorDeptData(loadOrgDeptPageDataForNet(orgPageData));
        orgPageData.setSelectorUserData(loadOrgUserPageDataForNet(orgPageData));
        orgPageData.setUserMoreType();
        LogUtil.logEnd(start + " " + TAG + "_loadOrgFirstPageFormLocal dept:" + curDeptInfo.deptCode + "," + curDeptInfo.deptName);
        return orgPageData;
    }

    /**
     * 加载更多的部门数据
     */
    public static SelectorDeptData loadOrgDeptPageDataForNet(SelectorOrgPageData orgPageData) {
        RedirectProxy.Result result = RedirectProxy.redirect("loadOrgDeptPageDataForNet(com.huawei.works.contact.entity.selector.SelectorOrgPageData)", new Object[]{orgPageData}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDeptData) result.result;
        }
        long start = TimeUtil.currentTime();
        DeptInfo curDeptInfo = orgPageData.getCurDeptInfo();
        LogUtil.logStart(start + " " + TAG + " loadOrgDeptPageDataForNet deptCode:" + curDeptInfo.deptCode + " , deptName:" + curDeptInfo.deptName);

        SelectorDeptData deptList = orgPageData.getSelectorDeptData();

        // Configured departments are appended to the existing list on every call, before the page
        // request is made, whether or not that request then succeeds.
        deptList.addDeptList(ContactConfigHandler.getInstance().getConfigDepts(curDeptInfo.deptCode));
        // curPage is advanced before the request and restored on a null response, so a failed call
        // leaves paging where it was. For example, curPage 2 requests page 3 and is back at 2
        // after a failure.
        deptList.curPage++;
        DeptListRequest request = new DeptListRequest(curDeptInfo.deptCode, deptList.curPage);
        SelectorDeptData deptListTemp = (SelectorDeptData) request.execute();
        if (deptListTemp == null) {
            deptList.curPage--;
            return deptList;
        }
        // Invalid departments are removed from the new page before its counts and list are merged.
        deptListTemp.filterInvalidDepartments();

        deptList.curPage = deptListTemp.curPage;
        deptList.pages = deptListTemp.pages;
        deptList.total = deptListTemp.total;
        // hasNext stays true while pages exceeds curPage. For example, page 3 of 5 has more, and
        // page 5 of 5 has none.
        deptList.setHasNext(!(deptListTemp.pages <= deptListTemp.curPage));

        deptList.addDeptList(deptListTemp.getDeptList());

        // Member counts are requested for every department code in the accumulated list, not only
        // the new page, and then attached to those departments.
        Map<String, DeptUserCountInfo> memCounts = requestCascadingByDeptCode(deptList.getAllDeptCodeList());
        deptList.setDeptUserCount(memCounts);

        orgPageData.setSelectorDeptData(deptList);

        LogUtil.logEnd(start + " " + TAG + " loadOrgDeptPageDataForNet deptCode:" + curDeptInfo.deptCode + " , deptName:" + curDeptInfo.deptName);
        return deptList;
    }


    /**
     * 加载更多的用户信息
     */
    public static SelectorUserData loadOrgUserPageDataForNet(SelectorOrgPageData orgPageData) {
        RedirectProxy.Result result = RedirectProxy.redirect("loadOrgUserPageDataForNet(com.huawei.works.contact.entity.selector.SelectorOrgPageData)", new Object[]{orgPageData}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorUserData) result.result;
        }
        DeptInfo curDeptInfo = orgPageData.getCurDeptInfo();
        long start = TimeUtil.currentTime();

        SelectorUserData selectorUserData = orgPageData.getSelectorUserData();
        // curPage is incremented before the request and decremented if the request returns null,
        // leaving iterator, total and users unchanged.
        selectorUserData.curPage++;

        LogUtil.logStart(start + " " + TAG + " loadOrgUserPageDataForNet deptCode:" + curDeptInfo.deptCode + " , deptName:" + curDeptInfo.deptName + ",pageIndex:" + selectorUserData.curPage);

        // The request continues from the stored iterator. The response's iterator is saved below
        // for the next call.
        DeptUserAccountRequest request = new DeptUserAccountRequest(curDeptInfo.getDeptCode(), selectorUserData.iterator);
        SelectorDefaultData accountListData = (SelectorDefaultData) request.execute();
        if (accountListData == null) {
            selectorUserData.curPage--;
            return selectorUserData;
        }
        List<String> deptUserAccountList = accountListData.getAccountList();

        // Returned accounts are resolved to full UserInfo records through UserAccountUtil, using
        // the module alias.
        List<UserInfo> userList = UserAccountUtil.getUsersByAccounts(ContactsModule.getInstance().getAlias(), deptUserAccountList, 0, 0, true);

        // Only the first page's users are written to the user-department mapping that the local
        // loaders read. Later pages go only to UserStorage and DeptCache.
        if (selectorUserData.curPage == 1) {
            UserDeptStorage.getInstance().saveDeptUsers(curDeptInfo.deptCode, userList);
        }

        UserStorage.getInstance().saveUsers(userList);
        DeptCache.getInstance().putUsers(userList);
        // Managers are added once, on the first page, from the page's current department.
        if (selectorUserData.curPage == 1) {
            selectorUserData.addManagerList(ActivityUtil.getDeptManagers(orgPageData.curDeptInfo));
        }

        selectorUserData.iterator = accountListData.iterator;
        selectorUserData.total = accountListData.total;
        // New users are appended to those already loaded. The next line treats 50 or more returned
        // accounts as a full page, so 50 means another page is assumed and 49 ends loading.
        selectorUserData.addUserList(userList);
        // 拉取人员列表是否有更多
        selectorUserData.isHasNext = deptUserAccountList.size() >= 50;
        selectorUserData.sortData();
        orgPageData.setUserMoreType();

        LogUtil.logEnd(start + " " + TAG + " loadOrgUserPageDataForNet deptCode:" + curDeptInfo.deptCode + " , deptName:" + curDeptInfo.deptName + ",pageIndex:" + selectorUserData.curPage);
        return selectorUserData;
    }

    /**
     * 根据account 请求对应的人员list
     */
    public static SelectorUserData loadSelectorUserDataByAccountList(SelectorDefaultData defaultData) {
        RedirectProxy.Result result = RedirectProxy.redirect("loadSelectorUserDataByAccountList(com.huawei.works.contact.entity.selector.SelectorDefaultData)", new Object[]{defaultData}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (SelectorUserData) result.result;
        }
        // A null input or an empty account list returns an empty SelectorUserData without any
        // request.
        if (defaultData == null) {
            return new SelectorUserData();
        }

        List<String> userAccountList = defaultData.getAccountList();
        if (userAccountList == null || userAccountList.isEmpty()) {
            return new SelectorUserData();
        }
        long start = TimeUtil.currentTime();
        LogUtil.logStart(start + " " + TAG + " loadLoadSelectorUserDataByAccountList userAccountList size:" + userAccountList.size());
        List<UserInfo> userList = UserAccountUtil.getUsersByAccounts(ContactsModule.getInstance().getAlias(), userAccountList, 0, 0, true);

        UserStorage.getInstance().saveUsers(userList);
        DeptCache.getInstance().putUsers(userList);

        // A new SelectorUserData is built rather than updating an existing one. It copies the
        // input's iterator and total so the caller can continue paging from it.
        SelectorUserData selectorUserData = new SelectorUserData();
        selectorUserData.iterator = defaultData.iterator;
        selectorUserData.total = defaultData.total;
        selectorUserData.addUserList(userList);
        // 拉取人员列表是否有更多
        selectorUserData.isHasNext = userAccountList.size() >= 50;
        // hasNext above uses the same 50-account rule as loadOrgUserPageDataForNet.
        selectorUserData.sortData();

        LogUtil.logEnd(start + " " + TAG + " loadLoadSelectorUserDataByAccountList userAccountList size:" + userAccountList.size());
        return selectorUserData;
    }


    /**
     * 根据部门code 请求对应的部门信息
     */
    @SuppressWarnings("unchecked")
    public static Map<String, DeptUserCountInfo> requestCascadingByDeptCode(List<String> deptCodeList) {
        RedirectProxy.Result result = RedirectProxy.redirect("requestCascadingByDeptCode(java.util.List)", new Object[]{deptCodeList}, null, RedirectController.com_huawei_works_contact_util_OrgDataUtil$PatchRedirect);
        if (result.isSupport) {
            return (Map<String, DeptUserCountInfo>) result.result;
        }
        // Null or empty input returns an empty map without any request.
        if (deptCodeList == null || deptCodeList.isEmpty()) {
            return new HashMap<>();
        }
        Map<String, DeptUserCountInfo> temp = new HashMap<>();
        BatchExecutor<DeptUserCountInfo, String> batchExecutor = new BatchExecutor<>();
        // BatchExecutor is given the codes and a batch size of 50. Each batch list goes to handle,
        // which sends it through UserInfoBatchTask, and the combined returned counts are then
        // keyed by department code.
        List<DeptUserCountInfo> returned = batchExecutor.execute(deptCodeList, 50, new BatchExecutor.BatchHandler<DeptUserCountInfo, String>() {
            {
                // The anonymous handler's initializer also calls redirect, and its result is
                // ignored.
                RedirectProxy.redirect("OrgDataUtil$1()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_util_OrgDataUtil$1$PatchRedirect);
            }

            @Override
            public List<DeptUserCountInfo> handle(List<String> list) {
                RedirectProxy.Result handleResult = RedirectProxy.redirect("handle(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_util_OrgDataUtil$1$PatchRedirect);
                if (handleResult.isSupport) {
                    return (List<DeptUserCountInfo>) handleResult.result;
                }
                UserInfoBatchTask task = new UserInfoBatchTask(list);
                return (List<DeptUserCountInfo>) task.execute();
            }
        });
        // A null combined result gives an empty map. Entries with an empty deptCode are dropped,
        // and for duplicate codes the later entry replaces the earlier one.
        if (returned != null) {
            for (DeptUserCountInfo info : returned) {
                if (!TextUtils.isEmpty(info.deptCode)) {
                    temp.put(info.deptCode, info);
                }
            }
        }

        return temp;
    }

    /**
     * Called only from the static block, and only when its redirect does not report support.
     */
    private static void initStatic() {
        TAG = OrgDataUtil.class.getSimpleName();
    }
}
