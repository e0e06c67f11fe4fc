/*
 * Sets the remark the current user keeps for an external friend and reports whether the server
 * accepted it. The JSON body, with the friend's account, the friend's tenant and the remark, is
 * built once in the constructor and logged when the request is created. parseResult casts the
 * reply to a String, and parseResponse turns it into a Boolean.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRemarkForExternalFriendRequest extends BaseRequest {
    private static String TAG = SetRemarkForExternalFriendRequest.class.getSimpleName();

    private String params;
    private String friendAccount;
    private UserInfo friendInfo;

    public SetRemarkForExternalFriendRequest(String remark, UserInfo friendInfo) {
        this.friendAccount = remark;
        this.friendInfo = friendInfo;
        this.params = buildParams(remark, friendInfo);
    }

    private String buildParams(String remark, UserInfo friendInfo) {
        JSONObject jsonObject = new JSONObject();
        try {

            // friendInfo is dereferenced here, so it must not be null; its contactsId and tenantId
            // identify the friend.
            jsonObject.put("friendAccount", friendInfo.contactsId);
            jsonObject.put("friendTenantId", friendInfo.tenantId);
            jsonObject.put("remark", remark);

        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }

        return jsonObject.toString();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        logMessage("buildRequest params=" + params);
        errorCode = "1003";
        errorMessage = "设置备注/签名失败";
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).setRemarkForExternalFriend(params);
    }


    @Override
    protected Object parseResult(Object wrapper) {
        return parseResponse((String) wrapper);
    }

    void logMessage(String msg) {
        ErrorLogger.info(TAG, msg);
    }

    protected Boolean parseResponse(String result) {
        logMessage("parseResult result=" + result);
        // A null or empty reply counts as failure.
        if (TextUtils.isEmpty(result)) {
            return false;
        }

        try {
            JSONObject resultObj = new JSONObject(result);
            // getString renders a numeric code as text, so both 200 and the string "200" match. A
            // missing or null code, or any other value such as 500, yields false.
            if (!resultObj.isNull("code") &&
                    ("0".equals(resultObj.getString("code")) || "200".equals(resultObj.getString("code")))) {
                return true;
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is logged and also yields false.
            ErrorLogger.logException(e);

        }
        return false;
    }
}
