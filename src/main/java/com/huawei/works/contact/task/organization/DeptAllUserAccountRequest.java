/*
 * Fetches one page of the user accounts under a department and turns the reply into
 * SelectorDefaultData for a selector list. Paging is driven by an iterator cursor and a
 * caller-supplied page size. The constructor turns an empty iterator into "0". buildRequest logs
 * the request and calls getDeptAllUserAccounts. parseResult(Object) casts the reply to String and
 * forwards it to parseResult(String), which reads the accounts from data.objectInfos, the next
 * iterator from data, and the page numbers from the root object. Each method first calls
 * RedirectProxy and returns its result when isSupport is set.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.coreadapter.CoreAdapter;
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

public class DeptAllUserAccountRequest extends BaseRequest {

    private static String TAG;
    private String deptCode;
    private String iterator;
    private int pageSize;

    static {
        // TAG is only set when the redirect does not take over the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_organization_DeptAllUserAccountRequest$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public DeptAllUserAccountRequest(String deptCode, String iterator, int pageSize) {
        if (RedirectProxy.redirect("DeptAllUserAccountRequest(java.lang.String,java.lang.String,int)", new Object[]{deptCode, iterator, new Integer(pageSize)}, this, RedirectController.com_huawei_works_contact_task_organization_DeptAllUserAccountRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        // Null or "" becomes "0". For example, ("D1", null, 20) sends iterator "0" with page size
        // 20. pageSize is stored as given, with no range check.
        this.iterator = TextUtils.isEmpty(iterator) ? "0" : iterator;
        this.pageSize = pageSize;
    }

    private static void initTag() {
        TAG = DeptAllUserAccountRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_DeptAllUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // These inherited error fields are reassigned on every build, before the call is created.
        errorCode = "1067";
        errorMessage = "\u67e5\u8be2\u90e8\u95e8\u4e0b\u7528\u6237\u8d26\u53f7\u63a5\u53e3\u5931\u8d25";
        LogUtil.info("DeptUserAccountRequest request deptCode : " + deptCode
                + " , iterator : " + iterator);
        return HttpManager.getInstance().create(DeptUserAccountApi.class)
                .getDeptAllUserAccounts(deptCode, iterator, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptAllUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // The reply is expected to be a String; any other type throws ClassCastException.
        return parseResult((String) result);
    }

    protected SelectorDefaultData parseResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptAllUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorDefaultData) proxyResult.result;
        }
        // The result object is created before the try block, so a JSONException still returns it,
        // with only the fields assigned before the failure.
        SelectorDefaultData rData = new SelectorDefaultData();
        List<SelectorDefaultItemData> defaultItemDataList = new LinkedList<>();
        try {
            LogUtil.debug("DeptUserAccountRequest request deptCode : "
                    + this.deptCode + " , iterator : " + iterator);
            JSONObject root = new JSONObject(result);
            // getJSONObject throws when "data" is missing or is not an object. In that case the
            // catch returns rData with its iterator, paging fields and item list left at their
            // defaults.
            JSONObject data = root.getJSONObject("data");
            // A missing objectInfos array skips the loop. The list stays empty, but the iterator
            // and paging values are still filled in.
            JSONArray accountJsonArr = data.optJSONArray("objectInfos");
            if (accountJsonArr != null) {
                for (int i = 0; i < accountJsonArr.length(); i++) {
                    SelectorDefaultItemData itemData = new SelectorDefaultItemData();
                    JSONObject accountJson = accountJsonArr.getJSONObject(i);
                    // optString returns "" when objectId is absent, so an item can have an empty
                    // id.
                    itemData.id = accountJson.optString("objectId");
                    // Chinese locales show the Chinese name, all others the English one
                    itemData.name = !"cn".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage())
                            && !"zh".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage())
                            ? accountJson.optString("nameEn") : accountJson.optString("nameCn");
                    defaultItemDataList.add(itemData);
                }
            }
            // The iterator comes from the nested data object, while pageNo, pages and total come
            // from the root. Missing numbers read as 0 and a missing iterator reads as "".
            rData.iterator = data.optString("iterator");
            rData.curPage = root.optInt("pageNo");
            rData.pages = root.optInt("pages");
            rData.total = root.optInt("total");
            // The list is assigned only after every item parses. If one element is not an object,
            // getJSONObject throws, and the items already collected are dropped along with it.
            rData.selectorDefaultItemData = defaultItemDataList;
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return rData;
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
