/*
 * Fetches one page of a department's members, up to 100 per page, and turns the JSON reply into a
 * DeptMemberListByPageEntity. buildRequest must run before parseResult, because it sets the error
 * code and message and creates the result object that the parse steps fill. parseUserListResponse
 * reads code and total, then parseUsers keeps users with status 3, rewrites their department
 * fields to the requested department through fillCurDept, and lowers total for each null or non-3
 * entry. The sorted members are saved to the contact database, and page 1 is also written to
 * UserDeptStorage for this department.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.DeptManagerEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptUserListTask extends BaseRequest {

    /**
     * Department whose members are requested; fillCurDept also uses it to choose which of a user's
     * departments to show.
     */
    private String deptCode;
    private int pageSize;
    private int pageIndex;
    private String filterFlag;
    /**
     * Null until buildRequest creates it; parseUserListResponse and parseUsers then fill the same
     * instance, and it is what parseResult returns.
     */
    private DeptMemberListByPageEntity result;

    public DeptUserListTask(String deptCode, int pageIndex, String filterFlag) {
        // When the redirect reports support, the constructor returns before any field is set, so
        // every field keeps its default and pageSize stays 0.
        if (RedirectProxy.redirect("DeptUserListRequest(java.lang.String,int,java.lang.String)", new Object[]{deptCode, new Integer(pageIndex), filterFlag}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        this.pageIndex = pageIndex;
        this.filterFlag = filterFlag;
        // Page size is fixed here; callers only pick the page index.
        pageSize = 100;
    }

    /**
     * Adds each accepted UserInfo to result.members in reply order; a missing users array leaves
     * members empty and total as read.
     */
    private void parseUsers(JSONObject object) throws JSONException {
        if (RedirectProxy.redirect("parsetEntites(org.json.JSONObject)", new Object[]{object}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect).isSupport) {
            return;
        }
        JSONArray array = object.optJSONArray("users");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject usr = array.getJSONObject(i);
                UserInfo userInfo = UserInfoParser.parse(usr);
                // Only status 3 users are kept; a null parse or any other status subtracts one
                // from result.total, e.g. a total of 10 with two such entries ends at 8.
                if (userInfo != null && userInfo.userStatus == 3) {
                    // Runs before the membership test, so even a user skipped below has had its
                    // department fields rewritten.
                    fillCurDept(userInfo);
                    // Skips a user that ActivityUtil.isUserInDept reports for deptCode and whose
                    // min-dept code list is non-empty, unless filterFlag is "1" in any case; these
                    // skips do not lower total.
                    if (ActivityUtil.isUserInDept(userInfo.getPrimaryKey(), deptCode) && !userInfo.getMinDeptCodeList().isEmpty() && !"1".equalsIgnoreCase(filterFlag)) {
                        continue;
                    }
                    result.members.add(userInfo);
                } else {
                    result.total--;
                }
            }
        }
    }

    /**
     * 根据部门Code，填充userInfo中部门相关的信息
     */
    private void fillCurDept(UserInfo userInfo) {
        if (RedirectProxy.redirect("setCurDept(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect).isSupport) {
            return;
        }
        // Nothing to rewrite when no department was requested or the user's primary department
        // already matches it.
        if (TextUtils.isEmpty(deptCode) || deptCode.equals(userInfo.departmentCode)) {
            return;
        }
        List<DeptInfo> lstDeptInfo = userInfo.getDeptInfoList();
        if (lstDeptInfo == null || lstDeptInfo.isEmpty()) {
            return;
        }
        // Copies from the first DeptInfo whose code equals deptCode; if none matches, the user
        // keeps the department fields the server sent.
        for (DeptInfo info : lstDeptInfo) {
            if (deptCode.equals(info.deptCode)) {
                userInfo.deptL1Code = info.deptL1Code;
                userInfo.deptL1Name = info.deptL1Name;
                userInfo.department = info.deptName;
                userInfo.departmentCode = info.deptCode;
                userInfo.departmentLevel = String.valueOf(info.level);
                List<DeptManagerEntity> list = info.deptManagerInfoList;
                // managerId changes only when that department lists managers; otherwise the parsed
                // value stays.
                if (list != null && !list.isEmpty()) {
                    userInfo.managerId = info.getManagerInfo().currManagerAccount;
                }
                return;
            }
        }
    }

	@Override
	protected HttpRequest<String> buildRequest() {
        // When the redirect reports support, its result replaces this whole body, including the
        // error code setup and the creation of result.
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect);
        if (proxyResult.isSupport)
        {
            return (HttpRequest<String>) proxyResult.result;
        }

		errorCode = "1009";
		errorMessage = "获取指定部门成员列表失败";
		LogUtil.logRequest("DeptUserListRequest request deptCode : " + deptCode);
		// A new result per build, so a rebuilt request starts from empty members rather than those
		// of an earlier page.
		result = new DeptMemberListByPageEntity();
		// The last argument is 1 only for page 1 and 0 for every later page.
		HttpRequest<String> request = HttpServiceFactory.getInstance().create(DeptListApi.class).getDeptUserList(deptCode, pageIndex, pageSize, pageIndex == 1 ? 1 : 0);
		return request;
	}

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseUserListResponse((String) response);
    }

    protected DeptMemberListByPageEntity parseUserListResponse(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (DeptMemberListByPageEntity) proxyResult.result;
        }
        try {
            LogUtil.logResponse("DeptUserListRequest request deptCode : " + deptCode);
            JSONObject json = new JSONObject(response);
            // code is read from the reply only while result.code is still -1; a reply without code
            // leaves it at -1.
            if (result.code == -1) {
                result.code = json.optInt("code", -1);
            }
            // total must be set before parseUsers, because parseUsers decrements it for dropped
            // entries.
            result.total = json.optInt("total", 0);
            parseUsers(json);
            ActivityUtil.sortUsers(result.members);
            ActivityUtil.sortUsers(result.otherMembers);
            // Only members are saved; otherMembers is sorted but not stored here.
            ContactDbManager.getInstance().saveUsers(result.members);

            // Only the first page is written to UserDeptStorage for this department.
            if (pageIndex == 1) {
                UserDeptStorage.getInstance().saveDeptUsers(deptCode, result.members);
            }
            result.filterFlag = filterFlag;
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return null;
        }
        return result;
    }

    /**
     * Calls the BaseRequest implementation directly, bypassing this class's override.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * Same direct call for onPersonInfoEventError, which this class does not override.
     */
    @CallSuper
    public boolean hotfixCallSuper__onPersonInfoEventError(String event, int code, String message) {
        return super.onPersonInfoEventError(event, code, message);
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object response) {
        return super.parseResult(response);
    }

}
