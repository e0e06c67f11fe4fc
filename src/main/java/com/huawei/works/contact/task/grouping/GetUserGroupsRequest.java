/*
 * Fetches one page of the groupings that a user belongs to and returns their ids along with paging
 * counts. buildRequest passes userId and pageNo straight to the ContactService getUserGroups call,
 * with no JSON body. parseResult casts the reply to a String and passes it to parseStringResult.
 * That method returns a ContactsDefaultData only for a well-formed "0" reply and returns null in
 * every other case. Each method defers to RedirectProxy.redirect first and skips its own body when
 * isSupport is set.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询用户所在分组
 */

public class GetUserGroupsRequest extends BaseRequest {
    private static Object logTag;
    private String userId;
    /**
     * Sent to the service unchanged, with no range check here; the page number the reply reports
     * is read back separately into pageIndex.
     */
    private int pageNo;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_grouping_GetUserGroupsRequest$PatchRedirect).isSupport) {
            initLogTag();
        }
    }

    public GetUserGroupsRequest(String userId, int pageNo) {
        if (RedirectProxy.redirect("GetUserGroupsRequest(java.lang.String,int)", new Object[]{userId, new Integer(pageNo)}, this,
                RedirectController.com_huawei_works_contact_task_grouping_GetUserGroupsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.userId = userId;
        this.pageNo = pageNo;
    }

    private static void initLogTag() {
        logTag = GetUserGroupsRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_GetUserGroupsRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (HttpRequest) redirectResult.result;
        }
        // Inherited error fields, set on every build before the service call is created.
        errorCode = "1084";
        errorMessage = "\u67e5\u8be2\u7528\u6237\u6240\u5728\u5206\u7ec4\u5931\u8d25";
        return HttpManager.getInstance().createService(ContactService.class).getUserGroups(userId, pageNo);
    }

    @Override
    protected Object parseResult(Object body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_GetUserGroupsRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return redirectResult.result;
        }
        // A body that is not a String throws ClassCastException outside any catch.
        return parseStringResult((String) body);
    }


    protected ContactsDefaultData<String> parseStringResult(String body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_GetUserGroupsRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ContactsDefaultData) redirectResult.result;
        }
        // The result is null for a null or empty body, for a code other than "0", and for any
        // exception while parsing.
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                String code = jsonObject.optString("code");
                if ("0".equalsIgnoreCase(code)) {
                    ContactsDefaultData<String> resultList = new ContactsDefaultData<>();
                    // A missing or non-array "data" gives null, and the loop below is skipped, so
                    // the page comes back with counts but no items.
                    JSONArray array = jsonObject.optJSONArray("data");
                    // "pageInfo" is required: when it is absent, getJSONObject throws, and the
                    // catch turns the whole result into null.
                    JSONObject pageData = jsonObject.getJSONObject("pageInfo");
                    resultList.total = pageData.optInt("total");
                    resultList.pages = pageData.optInt("pages");
                    // The reply's "pageNo" maps to pageIndex. Missing counts default to 0 through
                    // optInt.
                    resultList.pageIndex = pageData.optInt("pageNo");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is cast to String, so a number or an object in "data"
                            // throws ClassCastException. The catch then discards every item
                            // already added and returns null.
                            resultList.addItem((String) array.get(i));
                        }
                    }
                    // For
                    // {"code":"0","data":["g1","g2"],"pageInfo":{"total":2,"pages":1,"pageNo":1}}
                    // this returns two items with total 2, pages 1 and pageIndex 1.
                    return resultList;
                } else {
                    // Failure codes are logged along with the body before null is returned.
                    LogUtil.logFailure(logTag + " " + body);
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        return null;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object body) {
        return super.parseResult(body);
    }

}
