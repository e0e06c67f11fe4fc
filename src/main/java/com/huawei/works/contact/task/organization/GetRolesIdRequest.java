/*
 * Fetches one page of role accounts under a role, using iterator paging, and parses the reply into
 * SelectorDefaultData. The constructor turns an empty iterator into "0", and the page size is
 * fixed at 200. The reply's data.iterator is returned, so a new request built with that value asks
 * for the following page. Each method first returns a RedirectProxy result when isSupport is true.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptUserAccountApi;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRolesIdRequest extends BaseRequest {
    /**
     * Set by initTag from the static block, but only when the redirect does not handle that block.
     */
    private static String TAG;
    private String iterator;
    private int pageSize;
    private String roleId;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_organization_GetRolesIdRequest$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public GetRolesIdRequest(String str, String str2) {
        if (RedirectProxy.redirect("GetRolesIdRequest(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesIdRequest$PatchRedirect).isSupport) {
            return;
        }
        this.roleId = str;
        // A null or empty iterator becomes "0", so new GetRolesIdRequest(roleId, null) and new
        // GetRolesIdRequest(roleId, "") both request with iterator "0".
        if (TextUtils.isEmpty(str2)) {
            str2 = "0";
        }
        this.iterator = str2;
        this.pageSize = 200;
    }

    private static void initTag() {
        TAG = GetRolesIdRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetRolesIdRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1070";
        this.errorMessage = "查询子集角色账号列表失败";
        LogUtil.logRequest("getRolesIdRequest request roleId : " + this.roleId + " , iterator : " + this.iterator);
        return HttpManager.getInstance().create(DeptUserAccountApi.class).getRoleIds(this.roleId, this.iterator, this.pageSize);
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesIdRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseRolesIdResponse((String) obj);
    }

    protected SelectorDefaultData parseRolesIdResponse(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesIdRequest$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        }
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        List<SelectorDefaultItemData> linkedList = new LinkedList<>();
        try {
            LogUtil.logResponse("getRolesIdRequest request roleId : " + this.roleId + " , iterator : " + this.iterator);
            JSONObject jSONObject = new JSONObject(str);
            // getJSONObject throws when data is absent. The catch then returns an object whose
            // fields this method never set.
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            JSONArray optJSONArray = jSONObject2.optJSONArray("objectInfos");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    SelectorDefaultItemData selectorDefaultItemData = new SelectorDefaultItemData();
                    // A non-object entry throws and aborts the parse before the fields below are
                    // assigned. Items parsed so far are not attached to the result.
                    JSONObject jSONObject3 = optJSONArray.getJSONObject(i);
                    // Missing objectId or nameCn give empty strings, and the Chinese name is used
                    // whatever the UI language.
                    selectorDefaultItemData.id = jSONObject3.optString("objectId");
                    selectorDefaultItemData.name = jSONObject3.optString("nameCn");
                    linkedList.add(selectorDefaultItemData);
                }
            }
            // iterator is read from data, while pages and total are read from the top level of the
            // reply, each defaulting to "" or 0.
            selectorDefaultData.iterator = jSONObject2.optString("iterator");
            selectorDefaultData.pages = jSONObject.optInt("pages");
            selectorDefaultData.total = jSONObject.optInt("total");
            selectorDefaultData.selectorDefaultItemData = linkedList;
        } catch (JSONException e2) {
            ErrorLogger.log(e2);
        }
        return selectorDefaultData;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
