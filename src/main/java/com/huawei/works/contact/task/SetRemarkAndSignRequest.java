/*
 * Sends either the user's own signature or a remark about another user, and reads back the
 * server's flag and message. The JSON body is built once in the constructor, so later changes to
 * the fields are not reflected in the request. buildParams chooses the action: a non-null sign
 * makes it a signature update; otherwise it is a remark for userInfo, keyed by uuid or by account.
 * parseResult casts the body to a String, and parseResponse maps flag and msg onto an ApiResponse.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRemarkAndSignRequest extends BaseRequest {
    private String params;
    private String remark;
    private UserInfo userInfo;
    private String sign;
    private String currentAccount;

    public SetRemarkAndSignRequest(String remark, UserInfo userInfo, String sign) {
        this.remark = remark;
        this.userInfo = userInfo;
        this.sign = sign;
        this.params = buildParams(remark, userInfo, sign);
    }

    private String buildParams(String remark, UserInfo userInfo, String sign) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-null sign wins, even an empty one, and remark and userInfo are then ignored;
            // only in this branch may userInfo be null.
            if (null != sign) {
                jsonObject.put("signed", sign);
                jsonObject.put("action", "sign");
            } else {
                // External users are identified by uu_id. Internal ones are identified by
                // w3Account, taken from currentAccount when it is not empty and otherwise from the
                // contact's contactsId.
                if (userInfo.isOut()) {
                    jsonObject.put("uuid", userInfo.uu_id);
                } else {
                    if (!TextUtils.isEmpty(currentAccount)) {
                        jsonObject.put("w3Account", currentAccount);
                    } else {
                        jsonObject.put("w3Account", userInfo.contactsId);
                    }
                }
                jsonObject.put("remark", remark);
                jsonObject.put("action", "remark");
            }

            // userAccount names the acting user in both branches; it falls back to the logged-in
            // user from ContactConfigHandler.
            if (!TextUtils.isEmpty(currentAccount)) {
                jsonObject.put("userAccount", currentAccount);
            } else {
                jsonObject.put("userAccount", ContactConfigHandler.getInstance().getCurrentUser().contactsId);
            }

        } catch (JSONException e) {
            // A JSONException is only logged, so the returned body may lack the keys that come
            // after the failing put.
            ErrorLogger.logException(e);
        }

        return jsonObject.toString();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        logMessage("buildRequest params=" + params);
        errorCode = "1003";
        errorMessage = "设置备注/签名失败";
        return HttpServiceFactory.getInstance().create(ContactApi.SetRemarkAndSignApi.class).setRemarkAndSign(params);
    }


    @Override
    protected Object parseResult(Object wrapper) {
        return parseResponse((String) wrapper);
    }

    void logMessage(String msg) {
        ErrorLogger.info("SetRemarkAndSignRequest", msg);
    }

    protected ApiResponse parseResponse(String result) {
        logMessage("parseResult result=" + result);
        ApiResponse response = new ApiResponse<>();
        // A null or empty reply returns an ApiResponse whose code and message keep their defaults.
        if (TextUtils.isEmpty(result)) {
            return response;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // flag and msg become code and message; optString turns a missing key into an empty
            // string.
            response.code = jsonObject.optString("flag");
            response.message = jsonObject.optString("msg");
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }

        return response;
    }
}
