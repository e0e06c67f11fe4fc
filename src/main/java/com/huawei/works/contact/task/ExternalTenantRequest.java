/*
 * Requests one page of trusted external companies and turns the reply into an ExternalDataInfo.
 * The constructor stores the page number. buildRequest sets the inherited error code and message,
 * then calls getExternalTenants with a page size of 20, that page number and "public". parseResult
 * passes the body to parseExternalData, which builds the company list from "externalCompanys" and
 * reads the current page and page count from "pageInfo". Each method first defers to RedirectProxy
 * when it reports support.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *   互信企业请求类
 *
 */
public class ExternalTenantRequest extends BaseRequest {
    private int pageSize;
    private int pageNo;

    /**
     * page2 is the page number sent unchanged to the server.
     */
    public ExternalTenantRequest(int page2) {
        if(RedirectProxy.redirect("ExternalTenantRequest(int)", new Object[]{new Integer(page2)}, this, RedirectController.com_huawei_works_contact_task_ExternalTenantRequest$PatchRedirect).isSupport){return;}
        pageSize = 20;
        this.pageNo = page2;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_ExternalTenantRequest$PatchRedirect);
        if (redirect.isSupport) {return (HttpRequest) redirect.result;}
        errorCode = "1024";
        errorMessage = "查询互信企业列表失败";
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).getExternalTenants(20, pageNo, "public");
    }

    @Override
    protected Object parseResult(Object content) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{content}, this, RedirectController.com_huawei_works_contact_task_ExternalTenantRequest$PatchRedirect);
        if (redirect.isSupport) {return redirect.result;}
        ExternalDataInfo externalDataInfo = parseExternalData((String) content);
        return externalDataInfo;
    }

    protected ExternalDataInfo parseExternalData(String response) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_ExternalTenantRequest$PatchRedirect);
        if (redirect.isSupport) {return (ExternalDataInfo) redirect.result;}
        ExternalDataInfo externalDataInfo = new ExternalDataInfo();
        List<CompanyEntity> companyEntityList = new ArrayList<>();
        // An empty response returns an ExternalDataInfo whose fields have not been assigned.
        if (TextUtils.isEmpty(response)) {
            return externalDataInfo;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws when "externalCompanys" is missing, so control jumps to the
            // catch and the page info is never read.
            JSONArray json = jsonObject.getJSONArray("externalCompanys");
            if (json != null) {
                if (json.length() > 0) {
                    for (int i = 0; i < json.length(); i++) {
                        CompanyEntity companyEntity = ActivityUtil.parseCompany(json.getJSONObject(i));
                        companyEntityList.add(companyEntity);
                    }
                }
            }
            // The response is parsed a second time here. pageInfo, pageNo and pages are all
            // required, and a missing one throws.
            JSONObject pageObj = new JSONObject(response).getJSONObject("pageInfo");
            int currepage = pageObj.getInt("pageNo");
            int pages = pageObj.getInt("pages");
            // The fields are assigned only after every read has succeeded. A reply with 3
            // companies and pageInfo {pageNo:2, pages:5} gives a list of size 3, curPage 2 and
            // pages 5. On any JSON error the returned object has none of them.
            externalDataInfo.companyEntityList = companyEntityList;
            externalDataInfo.curPage = currepage;
            externalDataInfo.pages = pages;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return externalDataInfo;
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
