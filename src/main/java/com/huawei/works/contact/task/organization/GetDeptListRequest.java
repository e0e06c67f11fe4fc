/*
 * Fetches one page of a department's child departments from DeptListApi and turns the JSON reply
 * into a DeptList. buildRequest sets the error code and message, then builds the call from
 * deptCode, pageIndex and a page size fixed at 50; parseResult passes the reply string to
 * parseDeptListResponse. Every page's departments go to DeptCache and DeptStorage. Page 1 also
 * reconciles the stored child list of deptCode: children not returned are deleted, then the
 * fetched list is saved as the new children. Each method first asks RedirectProxy for a
 * replacement and, when isSupport is true, returns its result instead of running its body.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeptListRequest extends BaseRequest {
    private String deptCode;
    private int pageIndex;
    private int pageSize;

    /**
     * Page numbers start at 1, since parseDeptListResponse treats pageIndex 1 as the first page.
     * When the redirect handles construction, the fields keep their defaults of null and 0.
     */
    public GetDeptListRequest(String deptCode, int pageIndex) {
        if (RedirectProxy.redirect("GetDeptListRequest(java.lang.String,int)", new Object[]{deptCode, new Integer(pageIndex)}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        this.pageIndex = pageIndex;
        this.pageSize = 50;
    }

    /**
     * Deletes the locally stored children of deptCode that are absent from the fetched list. For
     * example, stored children A, B and C with fetched A and C delete only B. A null or empty list
     * deletes every stored child.
     */
    private void removeChildDeptInfoList(List<DeptInfo> list) {
        if (RedirectProxy.redirect("removeChildDeptInfoList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListRequest$PatchRedirect).isSupport) {
            return;
        }
        List<String> childDeptCodes = UserDeptStorage.getInstance().getChildDeptCodes(this.deptCode);
        List<String> arrayList = new ArrayList();
        if (list == null || list.isEmpty()) {
            arrayList.addAll(childDeptCodes);
        } else {
            arrayList.addAll(childDeptCodes);
            for (DeptInfo deptInfo : list) {
                arrayList.remove(deptInfo.deptCode);
            }
        }
        // Both storages are touched only when at least one code is left, so nothing is deleted
        // when every stored child was fetched again.
        if (!arrayList.isEmpty()) {
            UserDeptStorage.getInstance().deleteByCodes(arrayList);
            DeptStorage.getInstance().deleteByCodes(arrayList);
        }
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        // The error code and message are set on the instance before the call is built, so they are
        // in place whether or not the request later fails.
        this.errorCode = "1005";
        this.errorMessage = "获取组织部门列表失败";
        LogUtil.logRequest("GetDeptListRequest request deptCode : " + this.deptCode + " pageIndex : " + this.pageIndex);
        return HttpManager.getInstance().create(DeptListApi.class).getDeptList(this.deptCode, this.pageIndex, this.pageSize);
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseDeptListResponse((String) obj);
    }

    protected DeptList parseDeptListResponse(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListRequest$PatchRedirect);
        if (result.isSupport) {
            return (DeptList) result.result;
        }
        try {
            LogUtil.logResponse("GetDeptListRequest request deptCode : " + this.deptCode + " pageIndex : " + this.pageIndex);
            DeptList deptList = new DeptList();
            // Malformed JSON, or a non-object entry in data, raises JSONException. The catch then
            // returns null and nothing from this page is cached or saved.
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("data");
            // A reply without total gives 0.
            deptList.total = jSONObject.optInt("total", 0);
            // the department itself, whose userSortType the member request needs
            JSONObject curDept = jSONObject.optJSONObject("curDept");
            deptList.curDept = curDept == null ? null : ActivityUtil.parseDeptInfo(curDept);
            // An empty or missing data array is only logged. On page 1 the code below still runs
            // with an empty list, which removes all stored children of deptCode.
            if (optJSONArray == null || optJSONArray.length() == 0) {
                LogUtil.warn("GetDeptListRequest", "dept is empty " + str);
            } else {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    deptList.deptInfoList.add(ActivityUtil.parseDeptInfo(optJSONArray.getJSONObject(i)));
                }
            }
            if (deptList.deptInfoList != null) {
                // Deletion runs before saveAll, so the fetched departments are written after it
                // and stay in DeptInfoDao; only the first page is checked against the stored
                // children, which hold the first page alone.
                if (this.pageIndex == 1) {
                    removeChildDeptInfoList(deptList.deptInfoList);
                }
                // Cache and storage get the same list object, for every page, not only the first.
                DeptCache.getInstance().cacheDeptList(deptList.deptInfoList);
                DeptStorage.getInstance().saveDepts(deptList.deptInfoList);
                // the first page also refreshes the stored children of this department
                if (this.pageIndex == 1) {
                    UserDeptStorage.getInstance().saveChildDepts(this.deptCode, deptList.deptInfoList);
                }
            }
            return deptList;
        } catch (JSONException e2) {
            ErrorLogger.log(e2);
            return null;
        }
    }

    /**
     * Exposes the BaseRequest version of buildRequest, which this class overrides.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
