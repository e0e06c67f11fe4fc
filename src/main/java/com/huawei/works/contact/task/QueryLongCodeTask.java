package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The long code of a card shared through the open platform: the address (data.longCode) that its short code
 * stands for; null when the service does not know the code.
 */
public class QueryLongCodeTask extends BaseRequest<String, String> {
    private final String shortCode;
    private final String domain;

    public QueryLongCodeTask(String shortCode, String domain) {
        this.shortCode = shortCode;
        this.domain = domain;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1090";
        errorMessage = "query long code failed";
        return HttpServiceFactory.getInstance().create(LongCodeApi.class).getLongCode(shortCode, domain);
    }

    @Override
    protected String parseResult(String result) {
        return parseLongCode(result);
    }

    static String parseLongCode(String result) {
        try {
            JSONObject reply = new JSONObject(result);
            JSONObject data = reply.optJSONObject("data");
            if (!"0".equals(reply.optString("code")) || data == null) {
                return null;
            }
            return data.optString("longCode", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
