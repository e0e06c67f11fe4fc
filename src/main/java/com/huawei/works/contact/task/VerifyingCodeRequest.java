/*
 * Sends a verification code and its value to the server and reads back a code and message pair.
 * The constructor strips spaces from the value, and getParams builds the JSON body with a fixed
 * codeType of 1. buildRequest posts that body through VerificationCodeApi.verifyCode, and
 * parseResult turns the reply into a VerificationCodeResponse.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.response.VerificationCodeResponse;
import com.huawei.works.contact.task.VerificationCodeApi;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that submits a verification code for checking.
 */
public class VerifyingCodeRequest extends BaseRequest {
    /**
     * The value with every space removed when it is non-empty; null or "" is kept as given.
     */
    private String codeValue;

    private String verificationCode;

    public VerifyingCodeRequest(String verificationCode, String codeValue) {
        if (RedirectProxy.redirect("VerifyingCodeRequest(java.lang.String,java.lang.String)", new Object[]{verificationCode, codeValue}, this, RedirectController.com_huawei_works_contact_task_VerifyingCodeRequest$PatchRedirect).isSupport) {
            return;
        }
        this.verificationCode = verificationCode;
        this.codeValue = codeValue;
        // replaceAll treats " " as a pattern that matches only the space character, so "12 34 56"
        // becomes "123456" while tabs remain.
        if (!TextUtils.isEmpty(codeValue)) {
            this.codeValue = codeValue.replaceAll(" ", "");
        }
    }

    private String getParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getParams()", new Object[0], this, RedirectController.com_huawei_works_contact_task_VerifyingCodeRequest$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null code or value is left
            // out of the body rather than sent as null.
            jSONObject.put("newVerificationCode", this.verificationCode);
            // codeType is always 1 for this request.
            jSONObject.put("codeType", 1);
            jSONObject.put("newCodeValue", this.codeValue);
        } catch (JSONException e) {
            ErrorLogger.exception(e);
        }
        // The body is returned even if a put failed, carrying whatever keys were added before the
        // failure.
        return jSONObject.toString();
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_VerifyingCodeRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        String params = getParams();
        // The params carry the verification code, so they are not logged.
        LogUtil.debug("VerifyingCodeRequest, build request");
        return HttpManager.getInstance().create(VerificationCodeApi.class).verifyCode(params);
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_VerifyingCodeRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseVerifyResponse((String) obj);
    }

    /**
     * Reads "code" and "message" from the reply; optString gives "" for a key that is missing.
     */
    protected VerificationCodeResponse parseVerifyResponse(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_VerifyingCodeRequest$PatchRedirect);
        if (result.isSupport) {
            return (VerificationCodeResponse) result.result;
        }
        // The full reply text is logged at debug level before parsing.
        LogUtil.debug("VerifyingCodeRequest result : " + str);
        VerificationCodeResponse verificationCodeResponse = new VerificationCodeResponse();
        try {
            JSONObject jSONObject = new JSONObject(str);
            verificationCodeResponse.code = jSONObject.optString("code");
            verificationCodeResponse.message = jSONObject.optString("message");
        } catch (Exception e) {
            // Any failure, including a null or non-JSON reply, is logged and leaves code and
            // message unassigned on the returned object.
            LogUtil.exception(e);
        }
        return verificationCodeResponse;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
