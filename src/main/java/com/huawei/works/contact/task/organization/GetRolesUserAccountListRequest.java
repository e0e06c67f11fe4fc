/*
 * Fetches one page of user accounts under a role, using iterator paging, and parses the reply into
 * SelectorDefaultData. The caller sets the page size. An empty iterator becomes "0", and each
 * account's name follows the platform language. The reply's data.iterator is returned for building
 * the request for the next page. Each method first returns a RedirectProxy result when isSupport
 * is true.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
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

public class GetRolesUserAccountListRequest extends BaseRequest {
    private static String TAG;
    private String iterator;
    private int pageSize;
    private String roleId;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_organization_GetRolesUserAccountListRequest$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * Takes roleId, iterator and page size in that order. A null or empty iterator is sent as "0",
     * and the size is passed to the API unchanged.
     */
    public GetRolesUserAccountListRequest(String str, String str2, int i) {
        if (RedirectProxy.redirect("GetRolesUserAccountListRequest(java.lang.String,java.lang.String,int)", new Object[]{str, str2, new Integer(i)}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesUserAccountListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.roleId = str;
        if (TextUtils.isEmpty(str2)) {
            str2 = "0";
        }
        this.iterator = str2;
        this.pageSize = i;
    }

    /**
     * Runs only from the static block, and only when the redirect does not claim it.
     */
    private static void initTag() {
        TAG = GetRolesUserAccountListRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetRolesUserAccountListRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1071";
        this.errorMessage = "查询角色下账号列表失败";
        LogUtil.logRequest("GetRolesUserAccountListRequest request roleId : " + this.roleId + " , iterator : " + this.iterator);
        return HttpManager.getInstance().create(DeptUserAccountApi.class).getRoleUserAccountList(this.roleId, this.iterator, this.pageSize);
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesUserAccountListRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseRolesUserAccountResponse((String) obj);
    }

    protected SelectorDefaultData parseRolesUserAccountResponse(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_organization_GetRolesUserAccountListRequest$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        }
        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        List<SelectorDefaultItemData> linkedList = new LinkedList<>();
        try {
            LogUtil.logResponse("GetRolesUserAccountListRequest request roleId : " + this.roleId + " , iterator : " + this.iterator);
            JSONObject jSONObject = new JSONObject(str);
            // A missing data object throws JSONException. The caught case returns an object with
            // none of its fields set by this method.
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            JSONArray optJSONArray = jSONObject2.optJSONArray("objectInfos");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    SelectorDefaultItemData selectorDefaultItemData = new SelectorDefaultItemData();
                    // A non-object entry throws as well, and the accounts parsed so far are then
                    // dropped from the result.
                    JSONObject jSONObject3 = optJSONArray.getJSONObject(i);
                    selectorDefaultItemData.id = jSONObject3.optString("objectId");
                    // Chinese name for a Chinese UI language, English name otherwise
                    selectorDefaultItemData.name = jSONObject3.optString(("cn".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage()) || "zh".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage())) ? "nameCn" : "nameEn");
                    linkedList.add(selectorDefaultItemData);
                }
            }
            // The next-page iterator comes from data, but pages and total from the reply's top
            // level. Missing values give "" and 0.
            selectorDefaultData.iterator = jSONObject2.optString("iterator");
            selectorDefaultData.pages = jSONObject.optInt("pages");
            selectorDefaultData.total = jSONObject.optInt("total");
            selectorDefaultData.selectorDefaultItemData = linkedList;
        } catch (JSONException e2) {
            ErrorLogger.log(e2);
        }
        return selectorDefaultData;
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
