/*
 * Fetches details for the departments named in deptCodes and parses them into DeptInfo objects.
 * buildRequest sets the error code and message and wraps the codes into a JSON body under the key
 * "deptCodes" through ActivityUtil.buildJsonParam. parseDeptInfos then maps each element of the
 * reply's data array through ActivityUtil.parseDeptInfo. Nothing is cached or stored here; the
 * caller receives the list.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeptInfoRequest extends BaseRequest {

    /**
     * Held as one string and handed unchanged to ActivityUtil.buildJsonParam, which builds the
     * body from it.
     */
    private String deptCodes;

    public GetDeptInfoRequest(String deptCodes) {
        // When the redirect reports support, the constructor returns and deptCodes stays null.
        if (RedirectProxy.redirect("GetDeptInfoRequest(java.lang.String)", new Object[]{deptCodes}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptInfoRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCodes = deptCodes;
    }

	@Override
	protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetDeptInfoRequest$PatchRedirect);
        if (proxyResult.isSupport)
        {
            return (HttpRequest<String>) proxyResult.result;
        }
		// Error code and message are set before building, so a failed call reports these values.
		errorCode = "1021";
		errorMessage = "根据部门ID获取部门信息失败";
		LogUtil.logRequest("GetDeptListRequest request deptCodes : " + deptCodes);
        HttpRequest<String> request = HttpServiceFactory.getInstance().create(DeptListApi.class).getDeptInfo(ActivityUtil.buildJsonParam(deptCodes, "deptCodes"));
		return request;
	}

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseDeptInfos((String) response);
    }

    protected List<DeptInfo> parseDeptInfos(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List<DeptInfo>) proxyResult.result;
        }
        try {
            // Logs the URL of currentRequest together with the raw body at debug level, before the
            // body is parsed.
            LogUtil.debug("GetDeptListRequest", "url : " + currentRequest.getUrl() + " result : " + response);
            LogUtil.logResponse("GetDeptListRequest request deptCodes : " + deptCodes);
            JSONObject json = new JSONObject(response);
            List<DeptInfo> lstDept = new ArrayList<DeptInfo>();
            JSONArray array = json.optJSONArray("data");
            // A missing or empty data array gives an empty list, not null; null is returned only
            // when the JSON cannot be parsed.
            if (array == null || array.length() == 0) {
                LogUtil.warn("GetDeptListRequest", "dept is empty " + response);
            } else {
                for (int i = 0; i < array.length(); i++) {
                    // A non-object element throws JSONException, so the whole call returns null
                    // rather than a partial list.
                    JSONObject obj = array.getJSONObject(i);
                    // Entries keep the reply's order, and whatever parseDeptInfo returns is added
                    // as is.
                    lstDept.add(ActivityUtil.parseDeptInfo(obj));
                }
            }
            return lstDept;
        } catch (JSONException e) {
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
