/*
 * Asks DeptUserAccountApi for user counts of a list of object IDs and parses the reply into
 * UserCountEntity items. getParams serialises the IDs as a JSON body with one objectIds array, and
 * buildRequest sends that body. parseResult hands the reply string to parseRoleCountResponse,
 * which reads the data array. Each method first returns a RedirectProxy result when isSupport is
 * true.
 */
package com.huawei.works.contact.task.organization;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.UserCountEntity;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptUserAccountApi;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRoleCountRequest extends BaseRequest {
    /**
     * Kept as passed and read only when getParams runs, so the IDs in the list at build time are
     * the ones sent.
     */
    private List<String> objectIds;

    public GetRoleCountRequest(List<String> list) {
        if (RedirectProxy.redirect("GetRoleCountRequest(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetRoleCountRequest$PatchRedirect).isSupport) {
            return;
        }
        this.objectIds = list;
    }

    /**
     * Any exception, including one from a null objectIds list, is logged and the method returns
     * null. That null is then handed to getRoleCount.
     */
    private String getParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getParams()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetRoleCountRequest$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            // IDs go into the array in list order, duplicates included.
            for (String str : this.objectIds) {
                jSONArray.put(str);
            }
            jSONObject.put("objectIds", jSONArray);
            return jSONObject.toString();
        } catch (Exception e2) {
            LogUtil.error(e2);
            return null;
        }
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetRoleCountRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1072";
        this.errorMessage = "查询角色下人数失败";
        LogUtil.logRequest("GetRoleCountRequest");
        return HttpManager.getInstance().create(DeptUserAccountApi.class).getRoleCount(getParams());
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_organization_GetRoleCountRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseRoleCountResponse((String) obj);
    }

    protected List<UserCountEntity> parseRoleCountResponse(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_organization_GetRoleCountRequest$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        LogUtil.logResponse("GetRoleCountRequest");
        ArrayList arrayList = new ArrayList();
        try {
            // A reply without data gives an empty list. Invalid JSON is caught below with the same
            // result.
            JSONArray optJSONArray = new JSONObject(str).optJSONArray("data");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    UserCountEntity userCountEntity = new UserCountEntity();
                    // A non-object entry gives null here and the next line throws. The catch keeps
                    // the entries parsed before it.
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Missing fields default to an empty objectId and zero counts, so absent and
                    // zero counts cannot be told apart.
                    userCountEntity.objectId = optJSONObject.optString("objectId", "");
                    userCountEntity.curObjectUserCount = optJSONObject.optInt("curObjectUserCount", 0);
                    userCountEntity.recursiveObjectUserCount = optJSONObject.optInt("recursiveObjectUserCount", 0);
                    arrayList.add(userCountEntity);
                }
            }
        } catch (Exception e2) {
            LogUtil.error(e2);
        }
        return arrayList;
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
