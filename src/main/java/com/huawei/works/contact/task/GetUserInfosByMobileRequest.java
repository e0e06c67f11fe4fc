/*
 * Searches contacts by mobile number and parses the reply into UserInfo objects. buildRequest
 * sends the number given to the constructor through the BatchUserApi search. parseResult(Object)
 * casts the body to String. parseResult(String) then passes the "friends" array to parseUserList,
 * which fills the caller's list in place.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据手机号查询联系人
 */
public class GetUserInfosByMobileRequest extends BaseRequest {
    /**
     * Set once, to the class's simple name, by the static block below. It stays null when the
     * redirect in that block reports support.
     */
    private static String TAG = null;

    /**
     * The number to search for, stored as given with no null or blank check.
     */
    private String mobile;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect).isSupport) {
            initStaticFields();
        }
    }

    private static void initStaticFields() {
        TAG = GetUserInfosByMobileRequest.class.getSimpleName();
    }

    public GetUserInfosByMobileRequest(String mobile) {
        super();
        if (RedirectProxy.redirect("GetUserInfosByMobileRequest(java.lang.String)", new Object[]{mobile}, this,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect).isSupport) {
            return;
        }
        this.mobile = mobile;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest<String>) proxyResult.result;
        }
        // 1051指的是根据电话查询联系人详情失败
        errorCode = "1051";
        errorMessage = "根据电话查询联系人详情失败";
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).searchByMobile(mobile,
                1, 50);
    }

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseResult((String) response);
    }

    protected List<UserInfo> parseResult(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List<UserInfo>) proxyResult.result;
        }
        // A null or empty body gives Collections.emptyList(), which cannot be modified. Every
        // other path returns a new ArrayList.
        if (TextUtils.isEmpty(response)) {
            return Collections.emptyList();
        }
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        try {
            // Both boolean results from parseUserList lead to the same list. If an exception is
            // thrown, users added before it are kept.
            if (parseUserList(response, list)) {
                return list;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return list;
    }

    /**
     * 解析好友列表，列表为空时返回true
     */
    private boolean parseUserList(String response, ArrayList<UserInfo> list) throws Exception {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect(
                "parseUserList(java.lang.String,java.util.ArrayList)", new Object[]{response, list}, this,
                RedirectController.com_huawei_works_contact_task_GetUserInfosByMobileRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        JSONObject resultObj = new JSONObject(response);
        // optJSONArray yields null when "friends" is missing or is not an array. That case is
        // treated like an empty list and returns true.
        JSONArray userArray = resultObj.optJSONArray("friends");
        if (userArray == null || userArray.length() <= 0) {
            return true;
        }
        int length = userArray.length();
        for (int i = 0; i < length; i++) {
            // getJSONObject throws when an element is not an object. This stops the loop, and the
            // exception reaches parseResult(String).
            JSONObject obj = userArray.getJSONObject(i);
            UserInfo userInfo = ActivityUtil.parseUserInfo(obj);
            // Entries that ActivityUtil.parseUserInfo turns into null are skipped. Every user that
            // is kept gets userStatus 3 before being added.
            if (userInfo != null) {
                userInfo.userStatus = 3;
                list.add(userInfo);
            }
        }
        return false;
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
