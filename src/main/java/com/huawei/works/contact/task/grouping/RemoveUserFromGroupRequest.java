/*
 * Builds and parses the request that removes one contact from a contact group. The constructor
 * stores the group id and user. buildRequest sets the failure code and message, then passes the
 * JSON body from getParams to the ContactService call. The reply goes to parseResult(Object),
 * which casts it and forwards it to parseResult(String); that method copies only code and message
 * into an ApiResponse. Each method first calls RedirectProxy, and when isSupport is set it returns
 * the redirect's result instead of running its own body.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONObject;

public class RemoveUserFromGroupRequest extends BaseRequest {

    private UserInfo user;
    private String groupId;
    private static Object TAG;

    static {
        // TAG is only set when the redirect does not take over the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public RemoveUserFromGroupRequest(String groupId, UserInfo user) {
        // When the redirect takes over, the constructor returns before assigning groupId and user,
        // so both stay null.
        if (RedirectProxy.redirect("RemoveUserFromGroupRequest(java.lang.String,com.huawei.works.contact.entity.UserInfo)", new Object[]{groupId, user}, this, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect).isSupport) {
            return;
        }
        this.groupId = groupId;
        this.user = user;
    }

    private static void initTag() {
        TAG = RemoveUserFromGroupRequest.class.getSimpleName();
    }

    /**
     * Any exception while building the body is logged and an empty string is returned. This
     * includes a null user, which throws on getPrimaryKey.
     */
    private String getParams() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParams()", new Object[0], this, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("friendAccount", user.getPrimaryKey());
            // Null or empty groupId sends delOprType 2 and no groupId key. For example, groupId
            // "g1" gives friendAccount, delOprType 1 and groupId "g1", while groupId "" gives only
            // friendAccount and delOprType 2.
            if (TextUtils.isEmpty(groupId)) {
                paramJson.put("delOprType", 2);
            } else {
                paramJson.put("delOprType", 1);
                paramJson.put("groupId", groupId);
            }
            return paramJson.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return "";
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // errorCode and errorMessage are inherited fields. They are reassigned on every build,
        // before the call object is created.
        errorCode = "1082";
        errorMessage = "\u5220\u9664\u5206\u7ec4\u4e2d\u7684\u8054\u7cfb\u4eba\u6570\u636e\u5931\u8d25";
        // The string from getParams becomes the argument of removeUserFromGroup, called on a
        // service instance obtained from HttpManager.
        return HttpManager.getInstance().create(ContactService.class)
                .removeUserFromGroup(getParams());
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // The reply is expected to be a String; any other type throws ClassCastException here.
        return parseResult((String) result);
    }

    protected ApiResponse<String> parseResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_grouping_RemoveUserFromGroupRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (ApiResponse<String>) proxyResult.result;
        }
        // A null or empty reply, or one that is not valid JSON, returns an ApiResponse with code
        // and message left unset. Missing keys read as "" through optString.
        ApiResponse<String> apiResponse = new ApiResponse<>();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject resultJson = new JSONObject(result);
                apiResponse.code = resultJson.optString("code");
                apiResponse.message = resultJson.optString("message");
            } catch (Exception e) {
                LogUtil.logException(e);
            }

        }
        return apiResponse;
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
