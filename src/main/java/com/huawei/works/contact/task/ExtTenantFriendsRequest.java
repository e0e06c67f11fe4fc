/*
 * Fetches one page of external-tenant friends and converts it into SelectorDefaultData for a
 * selector list. The constructor fixes the page number and the page size, which is 50 unless
 * given. buildRequest passes both values to DeptUserAccountApi.getExtTenantFriends, and
 * parseResult hands the reply to parseFriendsResponse. That method delegates the "data" array to
 * parseUserList and copies the paging fields only when at least one item was parsed. Each item's
 * display name depends on the platform language, which is read again for every item.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.api.DeptUserAccountApi;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtTenantFriendsRequest extends BaseRequest {
    /**
     * Page to request, passed to the server unchanged.
     */
    private int pageNo;
    private int pageSize;

    public ExtTenantFriendsRequest(int pageNo) {
        if (RedirectProxy.redirect("ExtTenantFriendsRequest(int)", new Object[]{new Integer(pageNo)}, this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.pageNo = pageNo;
        // The one-argument form defaults the page size to 50, so new ExtTenantFriendsRequest(3)
        // asks for page 3 with 50 entries.
        this.pageSize = 50;
    }

    public ExtTenantFriendsRequest(int pageNo, int pageSize) {
        if (RedirectProxy.redirect("ExtTenantFriendsRequest(int,int)", new Object[]{new Integer(pageNo), new Integer(pageSize)}, this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Appends one item per element of the "data" array to list and returns true. It returns false
     * without touching list when the array is missing or empty. It throws when an element is not a
     * JSON object, and the caller catches that.
     */
    private boolean parseUserList(JSONObject jSONObject, List<SelectorDefaultItemData> list) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("parseUserList(org.json.JSONObject,java.util.List)", new Object[]{jSONObject, list}, this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        if (optJSONArray == null || optJSONArray.length() <= 0) {
            return false;
        }
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            SelectorDefaultItemData selectorDefaultItemData = new SelectorDefaultItemData();
            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
            selectorDefaultItemData.id = jSONObject2.optString("objectId");
            selectorDefaultItemData.tenantId = jSONObject2.optString("tenantId");
            // The name comes from nameCn when the platform language is "cn" or "zh" in any case,
            // such as "ZH", and from nameEn for anything else, such as "en"; the language is
            // queried up to twice per item.
            selectorDefaultItemData.name = (!"cn".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage()) && !"zh".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage())) ? jSONObject2.optString("nameEn") : jSONObject2.optString("nameCn");
            list.add(selectorDefaultItemData);
        }
        return true;
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1068";
        this.errorMessage = "查询B2B好友账号列表失败";
        return HttpManager.getInstance().create(DeptUserAccountApi.class).getExtTenantFriends(this.pageNo, this.pageSize);
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseFriendsResponse((String) obj);
    }

    protected SelectorDefaultData parseFriendsResponse(String res) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{res}, this, RedirectController.com_huawei_works_contact_task_ExtTenantFriendsRequest$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultData) result.result;
        } else if (TextUtils.isEmpty(res)) {
            // An empty or null body gives an empty result without any parsing.
            return new SelectorDefaultData();
        } else {
            SelectorDefaultData selectorDefaultData = new SelectorDefaultData();
            ArrayList<SelectorDefaultItemData> arrayList = new ArrayList<>();
            try {
                JSONObject jSONObject = new JSONObject(res);
                // Items go into a local list and are added to the result only after the whole
                // array has parsed, so an exception partway leaves the result with no items and
                // default paging.
                if (parseUserList(jSONObject, arrayList)) {
                    // optInt yields 0 for curPage and pages when the reply lacks them.
                    selectorDefaultData.curPage = jSONObject.optInt("pageNo");
                    selectorDefaultData.pages = jSONObject.optInt("pages");
                    selectorDefaultData.addList(arrayList);
                }
            } catch (Exception e) {
                // Any exception, including a malformed body, is logged, and the result as filled
                // so far is still returned.
                LogUtil.exception(e);
            }
            return selectorDefaultData;
        }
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
