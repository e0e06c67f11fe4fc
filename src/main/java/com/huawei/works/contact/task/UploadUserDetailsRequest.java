/*
 * Uploads one user detail field as a key and value, then reads back the server's code and message.
 * The constructor fixes the key, the value and whether the field is basic or extended.
 * buildRequest turns these into a JSON body for uploadUserDetails, and parseResult passes the raw
 * string to parseResponse, which fills an ApiResponse. Each method returns the redirected result
 * instead of running its body when RedirectProxy reports isSupport.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.SetRemarkAndSignApi;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUserDetailsRequest extends BaseRequest {
    private String keyId;
    private String value;
    /**
     * Chooses the keyType that is sent: true gives "basic", false gives "ext".
     */
    private boolean isBasic;

    public UploadUserDetailsRequest(boolean isBasic, String keyId, String value) {
        if (RedirectProxy.redirect("UploadUserDetailsRequest(boolean,java.lang.String,java.lang.String)",
                new Object[]{new Boolean(isBasic), keyId, value}, this,
                RedirectController.com_huawei_works_contact_task_UploadUserDetailsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.isBasic = isBasic;
        this.keyId = keyId;
        this.value = value;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UploadUserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is spelled "keyID". With Android's org.json, a null keyId or value removes
            // that key instead of storing null, so the body can lack it.
            jsonObject.put("keyID", keyId);
            jsonObject.put("value", value);
            jsonObject.put("keyType", isBasic ? "basic" : "ext");
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        LogUtil.debug("parseResult jsonObject=" + jsonObject);
        return HttpServiceFactory.getInstance().create(SetRemarkAndSignApi.class)
                .uploadUserDetails(jsonObject.toString(), "public");
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_UploadUserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // Assumes the raw response is a String; any other type throws ClassCastException.
        return parseResponse((String) result);
    }

    protected ApiResponse parseResponse(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_UploadUserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (ApiResponse) proxyResult.result;
        }
        LogUtil.debug("parseResult result=" + result);
        ApiResponse response = new ApiResponse<>();
        // An empty or null response returns an ApiResponse with code and message left unset.
        if (TextUtils.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jObject = new JSONObject(result);
            // Absent keys become "" through optString. The code is copied but not checked here, so
            // the caller must judge success from it.
            response.code = jObject.optString("code");
            response.message = jObject.optString("message");
        } catch (JSONException e) {
            // Parse failures are logged, and the partly filled response is still returned.
            ErrorLogger.log(e);
        }
        return response;
    }

    // 供热修复补丁调用父类实现
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        // Returns BaseRequest's parseResult, skipping parseResponse.
        return super.parseResult(o);
    }
}
