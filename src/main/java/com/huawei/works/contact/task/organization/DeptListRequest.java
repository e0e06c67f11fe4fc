/*
 * Requests one page of the departments listed under a department code, 50 per page, and parses the
 * reply into SelectorDeptData. buildRequest sets the failure code and message and calls
 * getDeptList. parseResult(Object) casts the reply and forwards it to parseResult(String). Parsing
 * also has side effects: every parsed list is put into DeptCache and saved through DeptStorage,
 * and on page 1 it is saved as the department's child list in UserDeptStorage. Each method first
 * calls RedirectProxy and returns its result when isSupport is set.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.SelectorDeptData;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptListRequest extends BaseRequest {

    private String deptCode;
    private int pageIndex;
    private int pageSize;

    public DeptListRequest(String deptCode, int pageIndex) {
        if (RedirectProxy.redirect("DeptListRequest(java.lang.String,int)", new Object[]{deptCode, new Integer(pageIndex)}, this, RedirectController.com_huawei_works_contact_task_organization_DeptListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        this.pageIndex = pageIndex;
        // Page size is fixed at 50; no constructor accepts another value.
        pageSize = 50;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_DeptListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // These inherited error fields are reassigned on every build, before the call is created.
        errorCode = "1005";
        errorMessage = "\u83b7\u53d6\u7ec4\u7ec7\u90e8\u95e8\u5217\u8868\u5931\u8d25";
        LogUtil.info("GetDeptListRequest request deptCode : " + deptCode
                + " pageIndex : " + pageIndex);
        return HttpManager.getInstance().create(DeptListApi.class)
                .getDeptList(deptCode, pageIndex, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // The reply is expected to be a String; any other type throws ClassCastException.
        return parseResult((String) result);
    }

    /**
     * Returns null on a JSONException, including replies that are not valid JSON. This differs
     * from the account requests, which return a partly filled object.
     */
    protected SelectorDeptData parseResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorDeptData) proxyResult.result;
        }
        try {
            LogUtil.debug("GetDeptListRequest request deptCode : " + deptCode
                    + " pageIndex : " + pageIndex);
            SelectorDeptData selectorDeptData = new SelectorDeptData();
            JSONObject root = new JSONObject(result);
            // optJSONArray returns null when data is missing or is not an array. The paging fields
            // are read first, so they are set even when the list is empty.
            JSONArray deptArray = root.optJSONArray("data");
            selectorDeptData.total = root.optInt("total");
            selectorDeptData.pages = root.optInt("pages");
            selectorDeptData.curPage = root.optInt("pageNo");
            List<DeptInfo> deptList = new LinkedList<>();
            // An empty or missing array is logged with the full reply, and processing continues.
            // The cache and storage calls then receive an empty list, so page 1 of a department
            // with no entries saves an empty child list.
            if (deptArray == null || deptArray.length() == 0) {
                LogUtil.log("GetDeptListRequest", "dept is empty " + result);
            } else {
                for (int i = 0; i < deptArray.length(); i++) {
                    JSONObject deptJsonObj = deptArray.getJSONObject(i);
                    // Each element is converted by ActivityUtil.parseDeptInfo. A non-object
                    // element throws and aborts the whole page before anything is cached or
                    // stored.
                    DeptInfo deptInfo = ActivityUtil.parseDeptInfo(deptJsonObj);
                    deptList.add(deptInfo);
                }
            }
            // The cache is updated before storage, and both receive the same list instance that is
            // then added to the result.
            DeptCache.getInstance().putDepts(deptList);
            DeptStorage.getInstance().saveDepts(deptList);
            // The first page also records the department's direct children
            if (pageIndex == 1) {
                UserDeptStorage.getInstance().saveChildDepts(deptCode, deptList);
            }
            // The same list is attached to the returned data after it has been cached and saved.
            selectorDeptData.addDeptList(deptList);
            return selectorDeptData;
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Calls BaseRequest's buildRequest directly, skipping the override in this class.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * Calls BaseRequest's parseResult directly, skipping both overloads in this class.
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object result) {
        return super.parseResult(result);
    }
}
