/*
 * Requests one page of cross-tenant members for a tenant and turns the JSON reply into a
 * SelectorDefaultData. The constructor stores the tenant id and iterator with a fixed page size of
 * 50. buildRequest hands these to the DeptUserAccountApi call, and parseResult passes the string
 * reply to parseSelectorData, which leaves member extraction to parseUserList. Every method first
 * calls RedirectProxy.redirect and, when the returned isSupport is true, returns that result
 * instead of running its own body.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.TraceLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询跨租户互信成员列表接口
 */
public class ExtTenantUserListRequest extends BaseRequest {

    private String tenantId;

    /**
     * Paging cursor sent with the request; parseUserList copies the reply's own iterator onto the
     * returned data, separate from this field.
     */
    private String iterator;

    private int pageSize;

    /**
     * When the redirect reports isSupport, the constructor returns before any assignment, leaving
     * tenantId and iterator null and pageSize 0.
     */
    public ExtTenantUserListRequest(String tenantId, String iterator) {
        super();
        if (RedirectProxy.redirect("ExtTenantUserListRequest(java.lang.String,java.lang.String)",
                new Object[]{tenantId, iterator}, this,
                RedirectController.com_huawei_works_contact_task_ExtTenantUserListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.iterator = iterator;
        this.tenantId = tenantId;
        this.pageSize = 50;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ExtTenantUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // The error code and message go to inherited fields each time the call is built, before
        // the request object is created.
        errorCode = "1069";
        errorMessage = "查询跨租户互信成员列表失败";
        // Logs tenant and iterator at error level on every build, not only when the call fails.
        TraceLogger.error("ExtTenantUserListRequest tenantId : " + tenantId + " ,iterator : " + iterator);
        return HttpServiceFactory.getInstance().create(ContactApi.DeptUserAccountApi.class)
                .getExtTenantUserList(tenantId, iterator, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExtTenantUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseSelectorData((String) result);
    }

    /**
     * Returns a non-null SelectorDefaultData on every unredirected path: empty or null input gives
     * a blank one, and a parse failure is logged and the partly filled object is returned.
     */
    protected SelectorDefaultData parseSelectorData(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExtTenantUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorDefaultData) proxyResult.result;
        }
        TraceLogger.info("ExtTenantUserListRequest tenantId : " + tenantId + " ,iterator : " + iterator);
        if (TextUtils.isEmpty(result)) {
            return new SelectorDefaultData();
        }

        SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
        List<SelectorDefaultItemData> dataList = new ArrayList<>();

        try {

            JSONObject object = new JSONObject(result);

            // pages, total and the member list are copied only when at least one member entry
            // exists; with an empty objectInfos array they keep their defaults, yet iterator has
            // already been set by parseUserList.
            if (parseUserList(object, dataList, selectorDefaultData)) {
                selectorDefaultData.pages = object.optInt("pages");
                selectorDefaultData.total = object.optInt("total");
                selectorDefaultData.addList(dataList);
            }

        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return selectorDefaultData;
    }

    /**
     * Copies the data object's iterator onto data, then appends one item per objectInfos entry to
     * dataList and returns true only when that array has entries. If the reply has no data object,
     * optJSONObject returns null and the next line throws, which parseSelectorData catches and
     * logs.
     */
    private boolean parseUserList(JSONObject response, List<SelectorDefaultItemData> dataList,
                                  SelectorDefaultData data) throws Exception {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect(
                "parseUserList(org.json.JSONObject,java.util.List,com.huawei.works.contact.entity.selector.SelectorDefaultData)",
                new Object[]{response, dataList, data}, this,
                RedirectController.com_huawei_works_contact_task_ExtTenantUserListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        JSONObject jsonObject111 = response.optJSONObject("data");
        data.iterator = jsonObject111.optString("iterator");
        JSONArray array = jsonObject111.optJSONArray("objectInfos");
        if (array != null && array.length() > 0) {
            int arrayLength = array.length();
            for (int i = 0; i < arrayLength; i++) {
                SelectorDefaultItemData memberData = new SelectorDefaultItemData();
                // getJSONObject throws if an entry is not an object, ending the loop; items
                // already added stay in dataList, but the caller then skips addList, so none reach
                // the result.
                JSONObject jsonObject = array.getJSONObject(i);
                memberData.id = jsonObject.optString("objectId");
                // Picks nameEn unless the platform language is "cn" or "zh" in any case; for
                // example "ZH" gives nameCn and "en" gives nameEn. The language is fetched twice
                // for each entry.
                memberData.name = !"cn".equalsIgnoreCase(CoreAdapter
                        .wePlatformAPI().getLanguage())&& !"zh".equalsIgnoreCase(CoreAdapter.wePlatformAPI()
                        .getLanguage()) ? jsonObject.optString("nameEn") : jsonObject.optString("nameCn");
                dataList.add(memberData);
            }
            return true;
        }
        return false;
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        return super.parseResult(o);
    }
}
