/*
 * Fetches one page of external companies from the batch user API and turns the JSON reply into
 * CompanyEntity objects. buildRequest creates the HTTP call for the page number given to the
 * constructor, and parseResult converts the string body. As a side effect, parseCompanies stores
 * the reply's pageInfo object, which getPageInfo then returns, so getPageInfo means something only
 * after a successful parse. Every method first asks RedirectProxy whether a redirect handles it
 * and, if one does, returns that result instead of running its own body.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索外部公司
 *
 */
public class ExternalsOrgRequest extends BaseRequest {
    private int pageSize;
    private int pageNumber;
    /**
     * Stays null until parseCompanies reads a pageInfo object from a reply.
     */
    private JSONObject pageInfo;

    /**
     * 公司分页
     */
    public ExternalsOrgRequest(int pageNumber) {
        // When a redirect handles construction, the fields are never assigned, so pageNumber stays
        // 0.
        if (RedirectProxy.redirect("ExternalsOrgRequest(int)", new Object[]{new Integer(pageNumber)}, this, RedirectController.com_huawei_works_contact_task_ExternalsOrgRequest$PatchRedirect).isSupport) {
            return;
        }
        pageSize = 20;
        this.pageNumber = pageNumber;
    }

    public JSONObject getPageInfo() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getPageInfo()", new Object[0], this, RedirectController.com_huawei_works_contact_task_ExternalsOrgRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        return this.pageInfo;
    }

    /**
     * 解析获取到的Result
     *
     * @param result 结果
     * @return 返回处理后的data
     */
    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_ExternalsOrgRequest$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        return parseCompanies((String) result);
    }

    protected List<CompanyEntity> parseCompanies(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_ExternalsOrgRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (List<CompanyEntity>) redirect.result;
        }
        List<CompanyEntity> externalCompanys = new ArrayList<>();
        // A null or empty body yields an empty list and leaves pageInfo untouched.
        if (!TextUtils.isEmpty(result)) {
            try {
                // getJSONArray throws if the key is missing or is not an array; the catch then
                // returns what was collected so far, here nothing, and pageInfo is never read.
                JSONArray array = new JSONObject(result).getJSONArray("externalCompanys");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // Each element goes through ActivityUtil.parseCompany. A non-object
                        // element makes getJSONObject throw, which ends the loop with the
                        // companies parsed up to that point.
                        CompanyEntity companyEntity = ActivityUtil.parseCompany(array.getJSONObject(i));
                        externalCompanys.add(companyEntity);
                    }
                }
                JSONObject object = new JSONObject(result);
                // pageInfo is read after the company list, so a reply whose company array fails to
                // parse never updates pageInfo.
                pageInfo = object.getJSONObject("pageInfo");
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
        return externalCompanys;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_ExternalsOrgRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (HttpRequest<String>) redirect.result;
        }
        HttpRequest<String> request = null;

        // The error code and message are stored on the inherited fields before the request is
        // built. The call then asks for 20 items of page pageNumber, with the string "public" as
        // its third argument.
        errorCode = "1024";
        errorMessage = "查询互信企业列表失败";
        // 查询互信企业
        request = HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).queryExternalCompanies(20, this.pageNumber, "public");
        return request;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        // Returns BaseRequest's own buildRequest, bypassing the override above; the parseResult
        // counterpart below does the same for parsing.
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object result) {
        return super.parseResult(result);
    }
}
