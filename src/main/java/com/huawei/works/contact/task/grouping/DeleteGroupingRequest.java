/*
 * Deletes a grouping on the server and returns the reply's code and message. getParams wraps the
 * group's id in a one-field JSON body, and buildRequest sets this call's error code and message
 * and passes that body to the ContactService deleteGrouping call. parseResult casts the reply to a
 * String and passes it to parseStringResult. parseStringResult does not branch on the code, so the
 * caller decides success from it. Each method first tries RedirectProxy.redirect and skips its
 * body when isSupport is set.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONObject;

/**
 * 删除分组
 */

public class DeleteGroupingRequest extends BaseRequest {
    private static Object logTag;
    /**
     * Only groupId is read from this object; the other GroupInfo fields play no part in the
     * request.
     */
    private GroupInfo group;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect).isSupport) {
            initLogTag();
        }
    }

    public DeleteGroupingRequest(GroupInfo group) {
        if (RedirectProxy.redirect("DeleteGroupingRequest(com.huawei.works.contact.entity.commonly.GroupInfo)",
                new Object[]{group}, this,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect).isSupport) {
            return;
        }
        this.group = group;
    }

    private static void initLogTag() {
        logTag = DeleteGroupingRequest.class.getSimpleName();
    }

    private String getParams() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getParams()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        try {
            JSONObject groupJson = new JSONObject();
            // A null group throws NullPointerException here. That is caught below, so an empty
            // string is sent as the body.
            groupJson.put("groupId", group.groupId);
            return groupJson.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return "";
    }


    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (HttpRequest) redirectResult.result;
        }
        // Inherited error fields, overwritten each time a request is built.
        errorCode = "1078";
        errorMessage = "\u5220\u9664\u5206\u7ec4\u6570\u636e\u5931\u8d25";
        return HttpManager.getInstance().createService(ContactService.class).deleteGrouping(getParams());
    }

    @Override
    protected Object parseResult(Object body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return redirectResult.result;
        }
        // A body that is not a String throws ClassCastException outside any catch.
        return parseStringResult((String) body);
    }


    protected ApiResponse<String> parseStringResult(String body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_DeleteGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ApiResponse) redirectResult.result;
        }
        // Every reply is logged, including null and empty ones, before any parsing.
        LogUtil.logMessage(logTag + " " + body);
        // Stays empty for a null or empty body.
        ApiResponse<String> result = new ApiResponse<>();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // Missing keys become "" through optString. No value of the code is checked here,
                // so "0" and error codes return in the same way.
                result.code = jsonObject.optString("code");
                result.message = jsonObject.optString("message");

            } catch (Exception e) {
                // After malformed JSON, the result keeps whatever fields were read before the
                // throw.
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
