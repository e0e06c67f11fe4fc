/*
 * Loads one page of up to 50 child departments of a department, together with that department's
 * own details, into a DeptList. buildRequest sets the error code and message and sends deptCode,
 * pageIndex and the fixed page size. parseDeptPage reads the parent's fields from the top level of
 * the reply and the children from its deptInfo array, then returns the result without caching or
 * storing it.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeptListByPage extends BaseRequest {

	private String deptCode;
	private int pageSize;
	private int pageIndex;

    public GetDeptListByPage(String deptCode, int pageIndex) {
        // When the redirect reports support, the constructor returns before any field is set, so
        // pageSize stays 0.
        if (RedirectProxy.redirect("GetDeptListByPage(java.lang.String,int)", new Object[]{deptCode, new Integer(pageIndex)}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListByPage$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        this.pageIndex = pageIndex;
        // Page size is fixed here; only the page index varies between calls.
        pageSize = 50;
	}

	@Override
	protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListByPage$PatchRedirect);
        if (proxyResult.isSupport)
        {
            return (HttpRequest<String>) proxyResult.result;
        }

		// Error code and message are set before building, so a failed call reports these values.
		errorCode = "1005";
		errorMessage = "获取组织部门列表失败";
		LogUtil.logRequest("GetDeptListByPage request deptCode : " + deptCode + " pageIndex : " + pageIndex);
        HttpRequest<String> request = HttpServiceFactory.getInstance().create(DeptListApi.class).getDeptListByPage(deptCode, pageIndex, pageSize);
		return request;
	}

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListByPage$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseDeptPage((String) response);
    }

    protected DeptList parseDeptPage(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptListByPage$PatchRedirect);
        if (proxyResult.isSupport) {
            return (DeptList) proxyResult.result;
        }
        try {
            LogUtil.logResponseDetail("GetDeptListByPage request deptCode : " + deptCode + " pageIndex : " + pageIndex);
            DeptList result = new DeptList();
            JSONObject json = new JSONObject(response);
            // The top-level object is parsed as the parent department itself, so its fields sit
            // beside total and the deptInfo array in the same reply.
            result.deptInfo = ActivityUtil.parseDeptInfo(json);
            result.total = json.optInt("total", 0);
            // The reply's total is copied onto the parent as childDeptTotal only when the parent
            // parsed to a non-null DeptInfo; total defaults to 0.
            if (result.deptInfo != null) {
                result.deptInfo.childDeptTotal = result.total;
            }

            JSONArray array = json.optJSONArray("deptInfo");
            // Missing or empty children are only logged; the parent and total are still returned
            // with an empty depts list.
            if (array == null || array.length() == 0) {
                LogUtil.warn("GetDeptListByPage", "dept is empty " + response);
            } else {
                for (int i = 0; i < array.length(); i++) {
                    // A non-object element throws JSONException, so the whole page returns null
                    // rather than a partial list.
                    JSONObject obj = array.getJSONObject(i);
                    result.depts.add(ActivityUtil.parseDeptInfo(obj));
                }
            }
            return result;
        } catch (JSONException e) {
            // Malformed JSON is logged and null returned instead of a partly filled DeptList.
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Calls the BaseRequest implementation directly, bypassing this class's override.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object response) {
        return super.parseResult(response);
    }

}
