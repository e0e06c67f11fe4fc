/*
 * Requests the child departments of one department one batch at a time, using a comma-separated
 * iterator string that the server returns for the next call. buildRequest sets the error code and
 * message and sends deptCode with the iterator. parseChildDeptResponse reads the paging numbers
 * and the next iterator, collects each entry's objectId and resolves the ids to DeptInfo objects
 * through DeptStorage. The resolved departments are cached in memory and inserted into
 * DeptStorage. For the first batch only, they are also saved as the department's child list. They
 * are then returned inside a SelectorDeptData.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.SelectorDeptData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetChildDeptListRequest extends BaseRequest {

	private String deptCode;
	/**
	 * Position marker sent with the request; "0,0,0" identifies the first batch and decides
	 * whether the child list is saved.
	 */
	private String iterator;
	
	public GetChildDeptListRequest(String deptCode, String iterator) {
        // When the redirect reports support, the constructor returns with both fields left null.
        if (RedirectProxy.redirect("GetChildDeptListRequest(java.lang.String,java.lang.String)", new Object[]{deptCode, iterator}, this, RedirectController.com_huawei_works_contact_task_organization_GetChildDeptListRequest$PatchRedirect).isSupport) {
            return;
        }
		this.iterator = "0,0,0";
		this.deptCode = deptCode;
		// The caller's value always overwrites the "0,0,0" set just above, so a null argument
		// leaves iterator null.
		this.iterator = iterator;
	}

	@Override
	protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetChildDeptListRequest$PatchRedirect);
        if (proxyResult.isSupport)
        {
            return (HttpRequest<String>) proxyResult.result;
        }

		errorCode = "1005";
		errorMessage = "获取组织部门列表失败";
		LogUtil.logRequest("GetChildDeptListRequest request deptCode : " + deptCode + " iterator : " + iterator);
        HttpRequest<String> request = HttpServiceFactory.getInstance().create(DeptListApi.class).getChildDeptList(deptCode, iterator);
        return request;
	}

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetChildDeptListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseChildDeptResponse((String) response);
    }

    protected SelectorDeptData parseChildDeptResponse(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetChildDeptListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorDeptData) proxyResult.result;
        }
        try {
            LogUtil.logResponse("GetChildDeptListRequest request deptCode : " + deptCode + " iterator : " + iterator);
            SelectorDeptData result = new SelectorDeptData();
            JSONObject json = new JSONObject(response);
            // Paging figures come from the top level of the reply, while the next iterator and the
            // entries come from the nested data object.
            JSONObject data = json.optJSONObject("data") == null ? new JSONObject() : json.optJSONObject("data");

            result.total = json.optInt("total");
            result.pages  = json.optInt("pages");
            result.curPage = json.optInt("pageNo");

            List<DeptInfo> lstDept = new LinkedList<DeptInfo>();

            // The iterator for the next call defaults to "0,0,0" when the reply carries none; it
            // is stored on the result, not on this request.
            String iterator = data.optString("iterator","0,0,0");
            result.setIterator(iterator);

            JSONArray array = data.optJSONArray("objectInfos");
            // An empty or missing list is only logged; the empty department list still passes
            // through caching and storage below and is returned.
            if (array == null || array.length() == 0) {
                LogUtil.warn("GetChildDeptListRequest", "dept is empty " + response);
            }else{
                List<String> lstDeptCode = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // Only objectId is read from each entry; a missing one adds an empty string.
                    lstDeptCode.add(obj.optString("objectId"));
                }
                // Entries from the reply are resolved into full DeptInfo objects here, and
                // queryDepts decides which codes yield a department.
                lstDept.addAll(DeptStorage.getInstance().getDepts(lstDeptCode));
            }

            DeptCache.getInstance().cacheDepts(lstDept);

            DeptStorage.getInstance().insertDepts(lstDept);
            // Compares this.iterator, the value this request was sent with, not the local one just
            // read, so only the first batch is saved as the child list.
            if ("0,0,0".equalsIgnoreCase(this.iterator)) {
                UserDeptStorage.getInstance().saveChildDepts(deptCode, lstDept);
            }

            result.addDeptList(lstDept);
            return result;
        } catch (JSONException e) {
            // Malformed JSON is logged and null returned; caching and storage are not reached in
            // that case.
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
