/*
 * Requests details for a batch of user accounts and parses them into UserInfo objects tagged with
 * a language. Callers set the accounts with withAccount or withAccounts before the request runs,
 * because buildRequest reads them when it serialises the body under the users key. Each object in
 * the reply's users array gets a language key and goes through UserInfoParser. Every user it
 * returns is prepared by ActivityUtil and then collected.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BatchUserInfoWithLangRequest extends BaseRequest {
    private String language;
    /**
     * Kept by reference from withAccounts; a null list is sent as an empty users array.
     */
    private List<String> accounts;

    public BatchUserInfoWithLangRequest(String language) {
        this.language = language;
    }

    private String buildBody() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("users", toJsonArray(accounts));
            LogUtil.debug("getParam jsonObject=" + jsonObject);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.info("BatchUserInfoWithLangRequest", jsonObject.toString());
        return jsonObject.toString();
    }

    private JSONArray toJsonArray(List<String> usersAccounts) {
        // A null or empty list gives an empty JSON array, so no accounts produces a body whose
        // users array is empty.
        if (usersAccounts == null || usersAccounts.isEmpty()) {
            return new JSONArray();
        }
        return new JSONArray(usersAccounts);
    }


    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1008";
        errorMessage = "获取W3account详情失败";
        // The body is built here, at request time, so the account list must be set before
        // buildRequest runs.
        return HttpServiceFactory.getInstance().create(ContactApi.BatchUserApi.class).getBatchUserInfo(buildBody(), "public");
    }

    @Override
    protected Object parseResult(Object wrapper) {
        return parseUserInfos((String) wrapper);
    }

    public BatchUserInfoWithLangRequest withAccount(String usersAccount) {
        // Null or empty becomes an empty string, so the body still carries one element rather than
        // none.
        if (TextUtils.isEmpty(usersAccount)) {
            usersAccount = "";
        }
        List<String> accounts = new ArrayList<>(1);
        accounts.add(usersAccount);
        return withAccounts(accounts);
    }


    /**
     * Replaces any earlier list. The same list object is kept, so changes made to it before
     * buildRequest runs change the body.
     */
    public BatchUserInfoWithLangRequest withAccounts(List<String> users) {
        this.accounts = users;
        return this;
    }

    protected List<UserInfo> parseUserInfos(String result) {
        List<UserInfo> userInfos = new ArrayList<>();
        try {
            org.json.JSONObject object = new org.json.JSONObject(result);
            JSONArray userArray = object.optJSONArray("users");
            if (null != userArray && userArray.length() > 0) {
                int N = userArray.length();
                for (int i = 0; i < N; i++) {
                    org.json.JSONObject userObject = userArray.getJSONObject(i);
                    String language = this.language;
                    // A language of zh, in any letter case, is passed to the parser as cn; any
                    // other value is passed as it is.
                    if ("zh".equalsIgnoreCase(language)) {
                        language = "cn";
                    }
                    // Written into each user object before parsing, so UserInfoParser reads the
                    // language along with the other fields.
                    userObject.put("language", language);
                    UserInfo userInfo = UserInfoParser.parseUserInfo(userObject);
                    // Entries for which the parser returns null are dropped, so the result can be
                    // shorter than the requested account list.
                    if (null != userInfo) {
                        ActivityUtil.prepareUserInfo(userInfo);
                        userInfos.add(userInfo);
                    }
                }
            } else {
                LogUtil.error("BatchUserInfoWithLangRequest result users is null!");
            }
        } catch (JSONException e) {
            // On a JSONException the users parsed so far are returned.
            LogUtil.logException(e);
        }
        return userInfos;
    }
}
