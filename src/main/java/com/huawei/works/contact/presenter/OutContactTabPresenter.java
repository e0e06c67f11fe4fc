/*
 * Loads the data for the outside-contacts tab. It combines contacts from the local database with,
 * when the network is up, the list of companies fetched by ExternalsOrgRequest. loadData shows a
 * loading indicator on the given view, and every path hides it again before handing results to the
 * IOutContactTabFragmentPresenter. The request callback writes pageInfo and companyList on this
 * presenter, so getPageInfo reflects only the latest successful response. userList is read from
 * the local database on each load.
 */
package com.huawei.works.contact.presenter;

import android.content.Context;
import android.view.View;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.presenter.ipresenter.IOutContactTabFragmentPresenter;
import com.huawei.works.contact.ui.callback.JsonDataView;
import com.huawei.works.contact.task.ExternalsOrgRequest;
import com.huawei.works.contact.task.RequestCallback;
import com.huawei.works.contact.ui.OutContactTabActivity;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LoadingUtil;
import com.huawei.works.contact.util.LogUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName OutContactTabPresenter
 * @Description 实现OutContactTabFragment的业务逻辑，分离View层
 *
 */
public class OutContactTabPresenter implements JsonDataView {
    private Context context;
    private IOutContactTabFragmentPresenter presenterView;
    /**
     * Set only when the context is an OutContactTabActivity; otherwise it stays null.
     */
    private OutContactTabActivity activity;
    /**
     * Null until a request succeeds; after that it holds the page info taken from the request.
     */
    private JSONObject pageInfo;
    /**
     * Holds the company list from the latest successful response; it is null before any request succeeds.
     */
    private List<CompanyEntity> companyList;
    private List<UserInfo> userList;
    private String tag;

    public OutContactTabPresenter(Context context, IOutContactTabFragmentPresenter presenterView) {
        if (RedirectProxy.redirect("OutContactTabPresenter(android.content.Context,com.huawei.works.contact.presenter.ipresenter.IOutContactTabFragmentPresenter)", new Object[]{context, presenterView}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$PatchRedirect).isSupport) {
            return;
        }
        tag = "OutContactTabActivity";
        this.context = context;
        this.presenterView = presenterView;
        if (context instanceof OutContactTabActivity) {
            this.activity = (OutContactTabActivity) context;
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData(View rootView) {
        if (RedirectProxy.redirect("loadData(android.view.View)", new Object[]{rootView}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Every branch below ends with hideLoading on this same view, including the
        // request-failure path.
        LoadingUtil.showLoading(rootView);
        // 外部人员当前高级接口只支持在联网的情况下获取。
        // 先显示本地，然后初始化存在外部人员的单位列表
        userList = ContactDbManager.getInstance().queryOutsideContacts();

        // When offline, no request is made and the view only clears its companies.
        if (!KeyboardUtils.isNetworkAvailable()) {
            presenterView.clearCompanies();
            LoadingUtil.hideLoading(rootView);
        } else {
            // The request is final so that the anonymous callback can read its page info on
            // success.
            final ExternalsOrgRequest request = new ExternalsOrgRequest(1);
            request.setCallback(new RequestCallback() {
                {
                    // Instance initializer of the anonymous callback; it passes the outer
                    // presenter, the root view and the request to RedirectProxy.
                    RedirectProxy.redirect("OutContactTabPresenter$1(com.huawei.works.contact.presenter.OutContactTabPresenter,android.view.View,com.huawei.works.contact.task.ExternalsOrgRequest)", new Object[]{OutContactTabPresenter.this, rootView, request}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$1$PatchRedirect);
                }

                @Override
                public void onSuccess(RetrofitResponse response, Object data) {
                    if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.Object)", new Object[]{response, data}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // The raw payload is cast to a list of CompanyEntity before it is handled.
                    handleCompanies(response, (List) data);
                }

                public void handleCompanies(RetrofitResponse<String> response, List<CompanyEntity> companies) {
                    if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.util.List)", new Object[]{response, companies}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    LogUtil.info("OutContactTabActivity", "ExternalsOrgRequest success");
                    LoadingUtil.hideLoading(rootView);
                    // Page info is read from the request object itself, not from the response.
                    pageInfo = request.getPageInfo();
                    // An empty or null result replaces companyList with an empty list, so companies
                    // from an earlier load are not shown again and the view never gets null.
                    if (companies != null && companies.size() > 0) {
                        companyList = companies;
                    } else {
                        companyList = Collections.emptyList();
                    }
                    presenterView.showCompaniesAndUsers(companyList, userList);
                }

                @Override
                public void onFailure(BaseException e) {
                    if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    LogUtil.info("OutContactTabActivity", "ExternalsOrgRequest failure");
                    LoadingUtil.hideLoading(rootView);
                    // On failure the view still gets the local users, paired with an empty company
                    // list rather than the previous one.
                    presenterView.showCompaniesAndUsers(Collections.emptyList(), userList);
                }
            })
                    .execute();
        }
    }

    /**
     * 以JSON形式返回页面信息
     */
    @Override
    public JSONObject getPageInfo() {
        // Returns pageInfo as last set by a successful request, or null if none has succeeded yet.
        RedirectProxy.Result result = RedirectProxy.redirect("getPageInfo()", new Object[0], this, RedirectController.com_huawei_works_contact_presenter_OutContactTabPresenter$PatchRedirect);
        if (result.isSupport) {
            return (JSONObject) result.result;
        }

        return pageInfo;
    }
}
