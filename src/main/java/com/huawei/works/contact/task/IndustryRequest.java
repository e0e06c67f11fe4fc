/*
 * Fetches industry label configuration from the server and stores every entry in ContactSettings
 * while the response is being parsed. buildRequest records an error code and message in the
 * inherited fields, then creates the call through DeleteInvitedApi. parseResult hands the raw
 * string to parseLabelInfo, which walks data.labelInfoList and calls saveIndustry with each
 * entry's keyId, keyNameCn and keyNameEn. Every method first calls RedirectProxy.redirect; when
 * that reports isSupport, its result is returned and the method body is skipped.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.task.DeleteInvitedApi;
import com.huawei.works.contact.util.ContactSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndustryRequest extends BaseRequest {

    public IndustryRequest() {
        if (RedirectProxy.redirect("IndustryRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_IndustryRequest$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_IndustryRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        // errorCode and errorMessage are set on every build, before the request object is created.
        this.errorCode = "1045";
        this.errorMessage = "获取行业配置数据失败";
        return HttpManager.getInstance().create(DeleteInvitedApi.class).getIndustryConfig();
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_IndustryRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // The caller gets the response text back unchanged; the real work is the saving done
        // inside parseLabelInfo.
        return parseLabelInfo((String) obj);
    }

    protected String parseLabelInfo(String res) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{res}, this, RedirectController.com_huawei_works_contact_task_IndustryRequest$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        try {
            // optJSONObject returns null rather than throwing when "data" is missing or is not an
            // object, so such a response saves nothing; only a body that is not JSON at all
            // reaches the catch.
            JSONObject optJSONObject = new JSONObject(res).optJSONObject("data");
            if (optJSONObject != null) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("labelInfoList");
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject2.optString("keyId");
                        // Entries are saved one at a time in array order; a missing name is passed
                        // as the empty string that optString returns.
                        ContactSettings.getInstance().saveIndustry(optString, optJSONObject2.optString("keyNameCn"), optJSONObject2.optString("keyNameEn"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The input is returned whether or not parsing succeeded.
        return res;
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
