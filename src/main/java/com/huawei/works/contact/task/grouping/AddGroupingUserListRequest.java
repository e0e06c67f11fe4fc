/*
 * Sends a request that adds accounts to a grouping, identified by groupId, and reads back the
 * server's code and message. getParams turns the group id and the two account lists into one JSON
 * string. buildRequest records the error code and message for this call and then passes that
 * string to the ContactService addGroupingUserList call. When the reply arrives, parseResult casts
 * the body to a String and hands it to parseStringResult. Every method can be taken over by
 * RedirectProxy.redirect, in which case its own body is skipped.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加分组人
 */

public class AddGroupingUserListRequest extends BaseRequest {
    private static Object logTag;
    private String groupId;
    private List<String> friendAccounts;
    /**
     * Both lists must be non-null. Entries are sent in order and are not deduplicated, so an
     * account present in both lists is sent twice, once with each account type.
     */
    private List<String> contactAccounts;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect).isSupport) {
            initLogTag();
        }
    }

    public AddGroupingUserListRequest(String groupId, List<String> friendAccounts, List<String> contactAccounts) {
        if (RedirectProxy.redirect("AddGroupingUserListRequest(java.lang.String,java.util.List,java.util.List)",
                new Object[]{groupId, friendAccounts, contactAccounts}, this,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.groupId = groupId;
        this.friendAccounts = friendAccounts;
        this.contactAccounts = contactAccounts;
    }

    private static void initLogTag() {
        logTag = AddGroupingUserListRequest.class.getSimpleName();
    }

    /**
     * Builds {"groupId":..., "friendInfoList":[...]}. For friendAccounts ["a"] and contactAccounts
     * ["b"] the list is
     * [{"friendAccount":"a","accountType":2},{"friendAccount":"b","accountType":1}]. Two empty
     * lists give an empty friendInfoList.
     */
    private String getParams() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getParams()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        try {
            JSONObject groupJson = new JSONObject();
            groupJson.put("groupId", groupId);
            JSONArray friends = new JSONArray();

            // Friend accounts are tagged with type 2 and are always placed before contact
            // accounts.
            for (String friend : friendAccounts) {
                JSONObject contact = new JSONObject();
                contact.put("friendAccount", friend);
                contact.put("accountType", 2);
                friends.put(contact);
            }

            // Contact accounts are tagged with type 1, and the key is still "friendAccount".
            for (String friend : contactAccounts) {
                JSONObject contact = new JSONObject();
                contact.put("friendAccount", friend);
                contact.put("accountType", 1);
                friends.put(contact);
            }
            groupJson.put("friendInfoList", friends);
            return groupJson.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return "";
    }


    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (HttpRequest) redirectResult.result;
        }
        // The error code and message are inherited BaseRequest fields, overwritten on every build,
        // before the service call is created.
        errorCode = "1081";
        errorMessage = "\u6dfb\u52a0\u5206\u7ec4\u8054\u7cfb\u4eba\u6570\u636e\u5931\u8d25";
        return HttpManager.getInstance().createService(ContactService.class).addGroupingUserList(getParams());
    }

    @Override
    protected Object parseResult(Object body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return redirectResult.result;
        }
        // A body that is not a String throws ClassCastException here, outside any catch.
        return parseStringResult((String) body);
    }



    protected ApiResponse<String> parseStringResult(String body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_AddGroupingUserListRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ApiResponse) redirectResult.result;
        }
        // A null or empty body returns this object with no fields set.
        ApiResponse<String> result = new ApiResponse<>();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                result.code = jsonObject.optString("code");
                result.message = jsonObject.optString("message");

                // Success is a code of exactly "0", compared ignoring case. A missing "code" key
                // gives "" from optString and is treated as failure.
                if ("0".equalsIgnoreCase(result.code)) {
                    ContactsDefaultData<String> resultList = new ContactsDefaultData<>();
                    // getJSONObject throws when "pageInfo" is absent. The catch below then logs
                    // it, and the code and message already read stay in the result.
                    JSONObject pageData = jsonObject.getJSONObject("pageInfo");
                    resultList.total = pageData.optInt("total");
                    resultList.pages = pageData.optInt("pages");
                    resultList.pageIndex = pageData.optInt("pageNo");
                } else {
                    // Non-zero codes are logged as failures together with the full body, and the
                    // result still carries that code and message.
                    LogUtil.logFailure(logTag + " " + body);
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        return result;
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
