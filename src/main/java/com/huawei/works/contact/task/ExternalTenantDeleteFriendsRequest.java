/*
 * Deletes an external, cross-tenant friend and reads back the server's code and message. The
 * constructor keeps the UserInfo, and buildRequest serialises its contactsId and tenantId through
 * getParams into a JSON body for BatchUserApi.deleteExternalFriend. parseResult forwards the reply
 * to parseDeleteResult. Each method first calls RedirectProxy.redirect and returns its result when
 * isSupport is true.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.ResultInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除企业外部（互信）联系人接口
 */
public class ExternalTenantDeleteFriendsRequest extends BaseRequest {

    /**
     * Only the reference is kept, so the account and tenant are read when buildRequest runs;
     * changes made to this object after construction still reach the request body.
     */
    private UserInfo userInfo;

    public ExternalTenantDeleteFriendsRequest(UserInfo userInfo) {
        super();
        if (RedirectProxy.redirect("ExternalTenantDeleteFriendsRequest(com.huawei.works.contact.entity.UserInfo)",
                new Object[]{userInfo}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantDeleteFriendsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.userInfo = userInfo;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantDeleteFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // Sets the inherited error code and message before creating the call.
        errorCode = "1061";
        errorMessage = "删除企业外部联系人好友失败";
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).deleteExternalFriend(getParams());
    }

    /**
     * Builds a body of the form {"account": contactsId, "tenantId": tenantId}. Any exception,
     * including one from a null userInfo, is logged and an empty string is sent as the body
     * instead.
     */
    private String getParams() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParams()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantDeleteFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("account", userInfo.contactsId);
            object.put("tenantId", userInfo.tenantId);
            // The full body, account included, is logged at info level on every call.
            LogUtil.info("ExternalTenantDeleteFriendsRequest request :" + object.toString());
            return object.toString();
        } catch (Exception ex) {
            LogUtil.error(ex);
        }
        return "";
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantDeleteFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }

        return parseDeleteResult((String) result);
    }

    /**
     * Always returns a non-null ResultInfo when not redirected: an empty reply gives a blank one,
     * invalid JSON is logged and the blank one is returned, and otherwise code and message are
     * copied, each an empty string when absent.
     */
    protected ResultInfo parseDeleteResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantDeleteFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (ResultInfo) proxyResult.result;
        }

        if (TextUtils.isEmpty(result)) {
            return new ResultInfo();
        }

        ResultInfo resultInfo = new ResultInfo();

        try {

            JSONObject jsonObject = new JSONObject(result);
            resultInfo.code = jsonObject.optString("code");
            resultInfo.message = jsonObject.optString("message");
        } catch (JSONException ex) {
            LogUtil.error(ex);
        }
        return resultInfo;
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
