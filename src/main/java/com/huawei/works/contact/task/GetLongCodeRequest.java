/*
 * Fetches a content string of configuration for an industry category and its parent category.
 * buildRequest sets the failure code and message and creates the call through the DeleteInvitedApi
 * interface with both ids. parseContent then reads the content field inside the reply's data
 * object.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONException;

public class GetLongCodeRequest extends BaseRequest {
    private String categoryId;
    private String parentCategoryId;

    public GetLongCodeRequest(String parentCategoryId, String categoryId) {
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1045";
        errorMessage = "获取行业配置数据失败";
        return HttpServiceFactory.getInstance().create(ContactApi.DeleteInvitedApi.class)
                .getLongCode(categoryId,parentCategoryId,"public");
    }

    @Override
    protected Object parseResult(Object wrapper) {
        return parseContent((String) wrapper);
    }

    protected String parseContent(String result) {
        // Stays null when the reply is not valid JSON.
        String content = null;
        try {
            org.json.JSONObject object = new org.json.JSONObject(result);
            org.json.JSONObject data = object.optJSONObject("data");
             // optString gives an empty string when data has no content key.
             content = data != null ? data.optString("content") : null;
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return content;
    }
}
