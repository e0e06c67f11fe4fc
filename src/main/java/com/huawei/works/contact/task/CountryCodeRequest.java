/*
 * Fetches the country code list and parses it into CountryCodeEntity objects. buildRequest queries
 * CountryCodeApi with "public". parseResult(Object) casts the body to String. parseResult(String)
 * reads the "nationCodeList" array and hands each element to CountryCodeParser, keeping the
 * non-null results in order.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.CountryCodeEntity;
import com.huawei.works.contact.util.CountryCodeParser;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Country Code Request
 *
 */
public class CountryCodeRequest extends BaseRequest {

    public CountryCodeRequest() {
        super();
        // There is no state to set, so the constructor only gives RedirectProxy the chance to take
        // over.
        if (RedirectProxy.redirect("CountryCodeRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_CountryCodeRequest$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    protected com.huawei.it.w3m.core.http.HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_CountryCodeRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest<String>) proxyResult.result;
        }
        // 1033指的是获取国家码列表失败
        errorCode = "1033";
        errorMessage = "获取国家码列表失败";
        return HttpServiceFactory.getInstance().create(ContactApi.CountryCodeApi.class).query("public");
    }

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_CountryCodeRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseResult((String) response);
    }

    protected List<CountryCodeEntity> parseResult(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_CountryCodeRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List<CountryCodeEntity>) proxyResult.result;
        }
        // Every path that is not redirected returns this list. It can be modified, and it is empty
        // when nothing could be parsed.
        ArrayList<CountryCodeEntity> list = new ArrayList<CountryCodeEntity>();
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray userArray = obj.optJSONArray("nationCodeList");
            // A missing, non-array or empty "nationCodeList" is logged as a warning and gives an
            // empty list.
            if (userArray == null || userArray.length() == 0) {
                LogUtil.warn("CountryCodeRequest", "CountryCodeRequest info empty !");
                return list;
            }
            int length = userArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = userArray.getJSONObject(i);
                // Elements that CountryCodeParser turns into null are skipped. A non-object
                // element makes getJSONObject throw, which ends the loop with only the entries
                // parsed so far.
                CountryCodeEntity userInfo = CountryCodeParser.parse(jsonObject);
                if (userInfo != null) {
                    list.add(userInfo);
                }
            }
        } catch (JSONException exception) {
            LogUtil.error(exception);
        }
        return list;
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
