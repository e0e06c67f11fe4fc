/*
 * Loads one page of friends from other tenants and parses them into ExternalDataInfo. buildRequest
 * asks BatchUserApi.getExternalFriends for pageNo with 50 entries per page. parseResult passes the
 * reply to parseExternalData, which uses parseUserList to build UserInfo objects from the friends
 * array and then reads paging data from pageInfo. Each method first calls RedirectProxy.redirect
 * and returns its result instead when isSupport is true.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取其他租户好友请求
 */
public class ExternalTenantFriendsRequest extends BaseRequest {

    private int pageSize;

    private int pageNo;

    /**
     * pageNo is sent to the server as given; nothing checks it.
     */
    public ExternalTenantFriendsRequest(int pageNo) {
        super();
        if (RedirectProxy.redirect("ExternalTenantFriendsRequest(int)", new Object[]{pageNo}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantFriendsRequest$PatchRedirect).isSupport) {
            return;
        }
        this.pageSize = 50;
        this.pageNo = pageNo;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // Sets the inherited error code and message each time the request is built.
        errorCode = "1052";
        errorMessage = "获取其他租户好友数据";
        // The page size sent is the literal 50.
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).getExternalFriends(pageNo, 50);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseExternalData((String) result);
    }

    /**
     * For non-empty input, userInfoList is assigned on every path, even after an exception, so
     * callers get the users parsed up to that point. An empty reply returns a fresh
     * ExternalDataInfo without assigning userInfoList here.
     */
    protected ExternalDataInfo parseExternalData(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (ExternalDataInfo) proxyResult.result;
        }
        if (TextUtils.isEmpty(result)) {
            return new ExternalDataInfo();
        }
        ExternalDataInfo dataInfo = new ExternalDataInfo();
        List<UserInfo> userInfos = new ArrayList<>();
        try {
            if (parseUserList(result, userInfos)) {
                dataInfo.userInfoList = userInfos;

                // The reply is parsed a second time, because parseUserList keeps its JSONObject
                // local. getJSONObject throws if pageInfo is missing; the catch below then keeps
                // the user list but leaves curPage, pages and total unset.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject11 = jsonObject.getJSONObject("pageInfo");
                dataInfo.curPage = jsonObject11.optInt("pageNo");
                dataInfo.pages = jsonObject11.optInt("pages");
                dataInfo.total = jsonObject11.optInt("total");
            } else {
                dataInfo.userInfoList = userInfos;
            }
        } catch (Exception ex) {
            LogUtil.error(ex);
            dataInfo.userInfoList = userInfos;
        }

        return dataInfo;
    }

    /**
     * Appends each friends entry that ActivityUtil.parseUserInfo turns into a non-null UserInfo
     * and skips the null ones. It returns true whenever the array has entries, even if every one
     * was skipped, and lets invalid JSON throw to parseExternalData.
     */
    private boolean parseUserList(String response, List<UserInfo> dataList) throws Exception {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseUserList(java.lang.String,java.util.List)",
                new Object[]{response, dataList}, this,
                RedirectController.com_huawei_works_contact_task_ExternalTenantFriendsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }

        JSONObject object = new JSONObject(response);
        JSONArray array = object.optJSONArray("friends");

        if (array != null && array.length() > 0) {
            int arrayLength = array.length();
            for (int i = 0; i < arrayLength; i++) {
                UserInfo userInfo = ActivityUtil.parseUserInfo(array.getJSONObject(i));
                if (userInfo != null) {
                    // Every kept user gets userStatus 3 and addExtermalFriend before it joins the
                    // list.
                    userInfo.userStatus = 3;
                    userInfo.addExtermalFriend();
                    dataList.add(userInfo);
                }

            }
            return true;
        }

        return false;
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        return super.parseResult(o);
    }
}
