/*
 * Uploads the user's callback number and reports whether the server accepted it. getParam pairs
 * the number with the key ID held by the CallbackNumberManager singleton. buildRequest sends that
 * body through SetRemarkAndSignApi.update. parseResult(String) turns the reply into a Boolean and
 * refreshes ContactConfigHandler on success.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.widget.CallbackNumberManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报回拨电话
 *
 */
public class UploadCallbackNumRequest extends BaseRequest {
    /**
     * The value uploaded under "value", stored as given with no format check.
     */
    private String callbackNum;

    public UploadCallbackNumRequest(String callbackNum) {
        super();
        if (RedirectProxy.redirect("UploadCallbackNumRequest(java.lang.String)", new Object[]{callbackNum}, this,
                RedirectController.com_huawei_works_contact_task_UploadCallbackNumRequest$PatchRedirect).isSupport) {
            return;
        }
        this.callbackNum = callbackNum;
    }

    private String getParam() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParam()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UploadCallbackNumRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        // The key ID is read when the request is built, not in the constructor, so the body uses
        // whatever CallbackNumberManager holds at build time.
        String keyId = CallbackNumberManager.getInstance().getKeyId();
        JSONObject jsonObject = new JSONObject();
        // Without a key ID the body is an empty string, and buildRequest still passes it to
        // update.
        if (TextUtils.isEmpty(keyId)) {
            LogUtil.error("UploadCallbackNumRequest is error！Failed to obtain callback number data.");
            return "";
        }
        try {
            // For key ID "k1" and number "123" the body is
            // {"keyID":"k1","value":"123","keyType":"ext"}. If a put fails, the fields added
            // before it are still sent.
            jsonObject.put("keyID", keyId);
            jsonObject.put("value", callbackNum);
            jsonObject.put("keyType", "ext");
        } catch (JSONException e) {
            LogUtil.error(e);
        }
        return jsonObject.toString();
    }

    @Override
    protected com.huawei.it.w3m.core.http.HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UploadCallbackNumRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest<String>) proxyResult.result;
        }
        return HttpServiceFactory.getInstance().create(ContactApi.SetRemarkAndSignApi.class).update(getParam(),
                "public");
    }

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_UploadCallbackNumRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseResult((String) response);
    }

    protected Boolean parseResult(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_UploadCallbackNumRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        LogUtil.debug("UploadCallbackNumRequest", "num = " + callbackNum + " result = " + response);
        // A null or empty reply counts as failure.
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject resultObject = new JSONObject(response);
            // Success needs a non-null "code" equal to "0". getString also turns a numeric 0 into
            // "0", so {"code":0} and {"code":"0"} both pass. A missing code, any other value or
            // unparsable JSON gives false.
            if (!resultObject.isNull("code") && "0".equals(resultObject.getString("code"))) {
                // The config refresh runs only on success, and before true is returned.
                ContactConfigHandler.getInstance().refresh();
                return true;
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Public route to BaseRequest's own buildRequest, skipping this override.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * Public route to BaseRequest's own parseResult(Object), skipping this override.
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object response) {
        return super.parseResult(response);
    }
}
