/*
 * Sends acceptance of a contact invitation, identified by the inviting user's account and tenant
 * id plus a remark, through the acceptInvited call of DeleteInvitedApi. buildRequest writes the
 * three constructor values into a JSON body. parseResult hands the reply string to
 * parseAcceptResult, which yields null unless a redirect supplies a value. As in the other
 * requests, each method first lets RedirectProxy take over when a redirect is supported.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptInvitedItemRequest extends BaseRequest {
    /**
     * Package-private and written only by the constructor; buildRequest reads them to build the
     * body.
     */
    String fromAccount;
    String fromTenantId;
    String remark;

    /**
     * 构造方法
     *
     * @param fromAccount  邀请用户的account
     * @param fromTenantId 邀请用户的tenantId
     */
    public AcceptInvitedItemRequest(String fromAccount, String fromTenantId, String remark) {
        // A redirected constructor leaves all three fields null.
        if (RedirectProxy.redirect("AcceptInvitedItemRequest(java.lang.String,java.lang.String,java.lang.String)", new Object[]{fromAccount, fromTenantId, remark}, this, RedirectController.com_huawei_works_contact_task_AcceptInvitedItemRequest$PatchRedirect).isSupport) {
            return;
        }
        this.fromAccount = fromAccount;
        this.fromTenantId = fromTenantId;
        this.remark = remark;
    }

    /**
     * 解析获取到的Result
     *
     * @param result 结果
     * @return 返回处理后的data
     */
    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_AcceptInvitedItemRequest$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        return parseAcceptResult((String) result);
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_AcceptInvitedItemRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (HttpRequest<String>) redirect.result;
        }
        String param = null;
        // Example: ("u1", "t1", "hi") gives
        // {"fromAccount":"u1","fromTenantId":"t1","remark":"hi"}. org.json removes a key whose
        // value is null, so a null remark is simply left out.
        JSONObject object = new JSONObject();
        try {
            object.put("fromAccount", fromAccount);
            object.put("fromTenantId", fromTenantId);
            object.put("remark", remark);
        } catch (JSONException e) {
            // If put fails, the body still goes out with the keys added before the failure.
            LogUtil.logException(e);
        }
        param = object.toString();
        // Logs the full body at debug level before the error code and message are set.
        LogUtil.debug("AcceptInvitedItemRequest request :" + object.toString());
        errorCode = "1058";
        errorMessage = "接收新的邀请失败";

        HttpRequest<String> request = HttpServiceFactory.getInstance().create(ContactApi.DeleteInvitedApi.class).acceptInvited(param);

        return request;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object result) {
        return super.parseResult(result);
    }

    protected String parseAcceptResult(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_AcceptInvitedItemRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Without a redirect this always returns null, and the reply body is never inspected.
        return null;
    }

}
