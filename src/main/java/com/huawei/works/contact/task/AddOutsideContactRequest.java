package com.huawei.works.contact.task;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.ResultMeseage;
import com.huawei.works.contact.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an outside contact of the user on the contacts server, or deletes one. An added contact gets its key
 * (contactsId) from the server's answer.
 */
public class AddOutsideContactRequest extends BaseRequest<String, ResultMeseage> {
    public enum OperationType {
        ADD, DEL
    }

    private final OperationType type;
    private final UserInfo user;

    public AddOutsideContactRequest(OperationType type, UserInfo user) {
        this.type = type;
        this.user = user;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorMessage = "outside contact " + type + " failed";
        JSONObject body = new JSONObject();
        try {
            body.put("operation", type.name());
            body.put("user", new JSONObject(new Gson().toJson(user)));
        } catch (JSONException e) {
            return null;
        }
        return HttpServiceFactory.getInstance().create(ContactApi.OutsideContactApi.class).update(body.toString());
    }

    @Override
    protected ResultMeseage parseResult(String result) {
        ResultMeseage message = new ResultMeseage();
        try {
            JSONObject json = new JSONObject(result);
            message.isSuccess = "0".equals(json.optString("code"));
            message.message = json.optString("message");
            if (message.isSuccess && type == OperationType.ADD) {
                user.contactsId = json.optString("contactsId", user.contactsId);
            }
        } catch (JSONException e) {
            message.message = e.getMessage();
        }
        return message;
    }
}
