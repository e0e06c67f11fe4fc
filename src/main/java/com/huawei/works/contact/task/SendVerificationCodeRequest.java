/*
 * Asks the server to send an SMS verification code to a mobile number. The constructor normalizes
 * the number, and getParams builds the JSON body with the number and the sms token. buildRequest
 * sends that body together with the current locale language. parseVerificationCode turns the reply
 * into a VerificationCodeResponse holding code and message.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.entity.response.VerificationCodeResponse;
import com.huawei.works.contact.task.VerificationCodeApi;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.utility.LocaleUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码
 *
 */
public class SendVerificationCodeRequest extends BaseRequest {
    private static String TAG;

    private String mobile;

    private String smsToken;

    public SendVerificationCodeRequest(String mobile, String smsToken) {
        // Null or empty becomes an empty string and every space is removed, so "138 0000 0000" is
        // sent as "13800000000".
        this.mobile = TextUtils.isEmpty(mobile) ? "" : mobile.replaceAll(" ", "");
        this.smsToken = smsToken;
    }

    private static void initTag() {
        TAG = SendVerificationCodeRequest.class.getSimpleName();
    }

    static {
        initTag();
    }

    private String getParams() {
        JSONObject pramas = new JSONObject();
        try {
            pramas.put("codeType", 1);
            pramas.put("newCodeValue", mobile);
            pramas.put("smsToken", smsToken);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return pramas.toString();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        LogUtil.info(TAG + ",mobile : " + mobile);
        return HttpServiceFactory.getInstance()
                .create(VerificationCodeApi.class).sendVerificationCode(LocaleUtils.getLanguage(), getParams());
    }

    @Override
    protected Object parseResult(Object object) {
        return parseVerificationCode((String) object);
    }

    protected VerificationCodeResponse parseVerificationCode(String result) {
        LogUtil.info(TAG + ",result:" + result);
        VerificationCodeResponse response = new VerificationCodeResponse();
        try {
            JSONObject object = new JSONObject(result);
            // optString yields an empty string for a missing key; invalid JSON is logged and an
            // empty response object is returned, never null.
            response.code = object.optString("code");
            response.message = object.optString("message");
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return response;
    }
}
