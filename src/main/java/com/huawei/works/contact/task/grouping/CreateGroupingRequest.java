/*
 * Creates a new grouping from a single name and returns it as a GroupInfo. getParams puts the name
 * into a small JSON body, and buildRequest sets this call's error code and message and passes that
 * body to the ContactService createGrouping call. parseResult casts the reply to a String and
 * passes it to parseStringResult. On a "0" code, that method builds the GroupInfo from the
 * returned groupId and the name this object was created with. Each method defers to
 * RedirectProxy.redirect first and skips its body when isSupport is set.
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
 * 创建分组
 */

public class CreateGroupingRequest extends BaseRequest {
    private static Object logTag;
    /**
     * Used twice, once to build the request and again to fill the returned GroupInfo, so both
     * sides carry the same value.
     */
    private String groupName;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect).isSupport) {
            initLogTag();
        }
    }

    public CreateGroupingRequest(String groupName) {
        if (RedirectProxy.redirect("CreateGroupingRequest(java.lang.String)", new Object[]{groupName}, this,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect).isSupport) {
            return;
        }
        this.groupName = groupName;
    }

    private static void initLogTag() {
        logTag = CreateGroupingRequest.class.getSimpleName();
    }

    private String getParams() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getParams()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        try {
            JSONObject groupJson = new JSONObject();
            // The one name fills both the Cn and the En field; no separate translations are sent.
            groupJson.put("groupNameCn", groupName);
            groupJson.put("groupNameEn", groupName);
            return groupJson.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        // Reached only after an exception in the try block, and then an empty string goes out as
        // the body.
        return "";
    }


    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (HttpRequest) redirectResult.result;
        }
        // These inherited fields are overwritten on every build, before the service call is
        // created.
        errorCode = "1074";
        errorMessage = "\u521b\u5efa\u5206\u7ec4\u5931\u8d25";
        return HttpManager.getInstance().createService(ContactService.class).createGrouping(getParams());
    }

    @Override
    protected Object parseResult(Object body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return redirectResult.result;
        }
        // A non-String body throws ClassCastException here, outside any catch.
        return parseStringResult((String) body);
    }



    protected ApiResponse<GroupInfo> parseStringResult(String body) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{body}, this,
                RedirectController.com_huawei_works_contact_task_grouping_CreateGroupingRequest$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ApiResponse) redirectResult.result;
        }
        // A null or empty body returns this object untouched, with data left null.
        ApiResponse<GroupInfo> result = new ApiResponse<>();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                result.code = jsonObject.optString("code");
                result.message = jsonObject.optString("message");

                // A missing "code" key yields "" and is handled as failure, the same as any
                // non-"0" code.
                if ("0".equalsIgnoreCase(result.code)) {
                    GroupInfo data = new GroupInfo();
                    // groupId is read from the top level of the reply. A missing key gives "", so
                    // the GroupInfo can carry an empty id.
                    data.groupId = jsonObject.optString("groupId");
                    // The names are copied from the request, not from the reply. Creating "Team"
                    // therefore returns groupNameCn and groupNameEn both set to "Team".
                    data.groupNameCn = groupName;
                    data.groupNameEn = groupName;
                    result.data = data;
                } else {
                    // Failures are logged with logMessage together with the body, and data stays
                    // null.
                    LogUtil.logMessage(logTag + " " + body);
                }
            } catch (Exception e) {
                // On a parse error, code and message keep whatever was read before the throw, and
                // data stays null.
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
