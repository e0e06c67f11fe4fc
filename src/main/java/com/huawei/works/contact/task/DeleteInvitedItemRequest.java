/*
 * Sends a request to delete an invitation, identified by the sender's account and tenant id. The
 * constructor stores both values. buildRequest puts them in a JSON body for deleteInvitedItem and
 * sets the error code and message. parseResult casts the raw response to a String and hands it to
 * the String overload, which yields null unless redirected.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.task.DeleteInvitedApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除新的邀请
 */
public class DeleteInvitedItemRequest extends BaseRequest {
    /**
     * Package-private; read by buildRequest when the body is created.
     */
    String fromAccount;
    String fromTenantId;

    public DeleteInvitedItemRequest(String fromAccount, String fromTenantId) {
        if (RedirectProxy.redirect("DeleteInvitedItemRequest(java.lang.String,java.lang.String)",
                new Object[]{fromAccount, fromTenantId}, this,
                RedirectController.com_huawei_works_contact_task_DeleteInvitedItemRequest$PatchRedirect).isSupport) {
            return;
        }
        this.fromAccount = fromAccount;
        this.fromTenantId = fromTenantId;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_DeleteInvitedItemRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        JSONObject obj = new JSONObject();
        try {
            // With Android's org.json, a null fromAccount or fromTenantId removes that key instead
            // of storing null.
            obj.put("fromAccount", fromAccount);
            obj.put("fromTenantId", fromTenantId);

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the body is sent with whatever
            // keys were already put.
            e.printStackTrace();
        }
        errorCode = "1054";
        errorMessage = "删除新的邀请失败";
        return HttpServiceFactory.getInstance().create(DeleteInvitedApi.class).deleteInvitedItem(obj.toString());
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_DeleteInvitedItemRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // The cast picks the String overload below; without it this method would call itself
        // endlessly. A result that is not a String throws ClassCastException.
        return parseResult((String) result);
    }

    // 供热修复补丁调用父类实现
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        // Returns BaseRequest's parseResult instead of the null produced by the String overload.
        return super.parseResult(o);
    }

    protected String parseResult(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_DeleteInvitedItemRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        // Unless redirected, the parsed result is always null, and the response body is never
        // read.
        return null;
    }
}
