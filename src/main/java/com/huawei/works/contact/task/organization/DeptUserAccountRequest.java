/*
 * Fetches one page of the user accounts under a department by iterator cursor and parses the reply
 * into SelectorDefaultData. It also records the reply's code and message in a ResultInfo. One
 * constructor fixes the page size at 50 and the other takes it from the caller; both turn an empty
 * iterator into "0". buildRequest calls getDeptUserAccounts. parseResult(Object) casts the reply
 * and forwards it to parseResult(String). That method tolerates a missing data object and returns
 * with only resultInfo set, where DeptAllUserAccountRequest would fall into its catch. Each method
 * first calls RedirectProxy and returns its result when isSupport is set.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.ResultInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptUserAccountApi;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.coreadapter.CoreAdapter;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptUserAccountRequest extends BaseRequest {

    private static String TAG;
    private String deptCode;
    private String iterator;
    private int pageSize;

    static {
        // TAG is only set when the redirect does not take over the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public DeptUserAccountRequest(String deptCode, String iterator) {
        if (RedirectProxy.redirect("DeptUserAccountRequest(java.lang.String,java.lang.String)", new Object[]{deptCode, iterator}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        // Null or "" becomes "0". For example, ("D1", "") sends iterator "0" and page size 50.
        this.iterator = TextUtils.isEmpty(iterator) ? "0" : iterator;
        this.pageSize = 50;
    }

    private static void initTag() {
        TAG = DeptUserAccountRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // This uses the same error code and message as DeptAllUserAccountRequest. The fields are
        // reassigned on every build.
        errorCode = "1067";
        errorMessage = "\u67e5\u8be2\u90e8\u95e8\u4e0b\u7528\u6237\u8d26\u53f7\u63a5\u53e3\u5931\u8d25";
        LogUtil.info("DeptUserAccountRequest request deptCode : " + deptCode
                + " , iterator : " + iterator);
        // This calls getDeptUserAccounts, not getDeptAllUserAccounts, with the stored cursor and
        // page size.
        return HttpManager.getInstance().create(DeptUserAccountApi.class)
                .getDeptUserAccounts(deptCode, iterator, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // The reply is expected to be a String; any other type throws ClassCastException.
        return parseResult((String) result);
    }

    protected SelectorDefaultData parseResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorDefaultData) proxyResult.result;
        }
        // The result object is created before the try block, so a JSONException still returns it,
        // with only the fields assigned before the failure.
        SelectorDefaultData rData = new SelectorDefaultData();
        List<SelectorDefaultItemData> defaultItemDataList = new LinkedList<>();
        ResultInfo resultInfo = new ResultInfo();
        try {
            LogUtil.debug("DeptUserAccountRequest request deptCode : "
                    + this.deptCode + " , iterator : " + iterator);
            JSONObject root = new JSONObject(result);
            // optJSONObject returns null rather than throwing when data is missing or is not an
            // object.
            JSONObject data = root.optJSONObject("data");
            resultInfo.code = root.optString("code");
            resultInfo.message = root.optString("message");
            // resultInfo is attached before the data check. A reply such as
            // {"code":"x","message":"y"} with no data therefore still returns that code and
            // message.
            rData.resultInfo = resultInfo;
            // Early return: the iterator, paging fields and item list stay at their defaults.
            if (data == null) {
                return rData;
            }
            JSONArray accountJsonArr = data.optJSONArray("objectInfos");
            if (accountJsonArr != null) {
                for (int i = 0; i < accountJsonArr.length(); i++) {
                    SelectorDefaultItemData itemData = new SelectorDefaultItemData();
                    JSONObject accountJson = accountJsonArr.getJSONObject(i);
                    itemData.id = accountJson.optString("objectId");
                    // Chinese locales show the Chinese name, all others the English one
                    itemData.name = accountJson.optString(!"cn".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage())
                            && !"zh".equalsIgnoreCase(CoreAdapter.wePlatformAPI().getLanguage()) ? "nameEn" : "nameCn");
                    defaultItemDataList.add(itemData);
                }
            }
            // The iterator comes from data, while pageNo, pages and total come from the root.
            // Missing numbers read as 0.
            rData.iterator = data.optString("iterator");
            rData.curPage = root.optInt("pageNo");
            rData.pages = root.optInt("pages");
            rData.total = root.optInt("total");
            // The list is assigned only after every item parses. A non-object element throws and
            // the items already collected are dropped.
            rData.selectorDefaultItemData = defaultItemDataList;
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return rData;
    }

    /**
     * Uses the page size as given, with no range check. The two-argument constructor fixes it at
     * 50 instead.
     */
    public DeptUserAccountRequest(String deptCode, String iterator, int pageSize) {
        if (RedirectProxy.redirect("DeptUserAccountRequest(java.lang.String,java.lang.String,int)", new Object[]{deptCode, iterator, new Integer(pageSize)}, this, RedirectController.com_huawei_works_contact_task_organization_DeptUserAccountRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = deptCode;
        this.iterator = TextUtils.isEmpty(iterator) ? "0" : iterator;
        this.pageSize = pageSize;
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
