/*
 * Looks up external contacts by account, marks them as outer users, merges in locally kept flags,
 * writes them to the contact database, and removes the local records of requested accounts that
 * the server did not return. The constructor builds the JSON request body once through getParam,
 * and buildRequest sends it through ContactApi.ExternalUsersApi. The reply flows from parseResult
 * to parseUserList, then to save2DB, which ends in deleteUuids. setContactsType stores a value and
 * returns the instance, so it can be chained after construction.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询外部联系人信息并保存到本地
 *
 */
public class OutsideContactInfoRequest extends BaseRequest {
    /**
     * When this is non-empty, it overrides the extSource of every parsed user.
     */
    private String extSource;
    /**
     * Kept by reference. deleteUuids reads its contents at parse time, while paramJson holds the
     * contents as they were at construction.
     */
    private List<String> accountList;
    private String contactsType;
    private String paramJson;
    /**
     * When false, save2DB returns at once, so nothing is written and nothing is deleted.
     */
    private boolean saveEnabled;

    public OutsideContactInfoRequest(List<String> accountList) {
        if(RedirectProxy.redirect("OutsideContactInfoRequest(java.util.List)", new Object[]{accountList}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect).isSupport){return;}
        saveEnabled = true;
        contactsType = "00000000";
        extSource = "";
        this.accountList = accountList;
        // The body is built once, so later changes to accountList do not change what is sent.
        paramJson = getParam(accountList);
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect);
        if (redirect.isSupport) {return (HttpRequest) redirect.result;}
        errorCode = "1017";
        errorMessage = "查询外部联系人失败";

        return HttpServiceFactory.getInstance().create(ContactApi.ExternalUsersApi.class).get(paramJson);
    }

    private String getParam(List<String> mAccountList) {
        RedirectProxy.Result redirectGetParam = RedirectProxy.redirect("getParam(java.util.List)", new Object[]{mAccountList}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect);
        if (redirectGetParam.isSupport) {return (String) redirectGetParam.result;}
        // For accounts ["a","b"] the body is
        // {"contactParam":[{"contactPersonAccount":"a","contactTenantId":T},{"contactPersonAccount":"b","contactTenantId":T}]},
        // where T is read from ContactConfigHandler for each account.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (String accountStr : mAccountList) {
                JSONObject json = new JSONObject();
                json.put("contactPersonAccount", accountStr);
                json.put("contactTenantId", ContactConfigHandler.getInstance().getTenantInfo().tenantId);
                jsonArray.put(json);
            }
            jsonObject.put("contactParam", jsonArray);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    protected Object parseResult(Object out) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{out}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect);
        if (redirect.isSupport) {return redirect.result;}
        return parseUserList((String) out);
    }

    protected List<UserInfo> parseUserList(String response) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect);
        if (redirect.isSupport) {return (List) redirect.result;}
        UserInfo userInfo = null;
        ErrorLogger.logInfo(response);
        List<UserInfo> users = new ArrayList<>();

        // An empty response returns an empty list with no database access.
        if (TextUtils.isEmpty(response)) {
            return users;
        }
        try {
            JSONObject jsonObj = new JSONObject(response);
            // A missing or null "data" returns an empty list without calling save2DB, so no
            // deletion happens. An empty "data" array still reaches save2DB, and every requested
            // account is then deleted locally.
            if (!jsonObj.isNull("data")) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        userInfo = (UserInfoParser.parseUserInfo((JSONObject) jsonArray.get(i)));
                        // Upper-casing with Locale.ROOT gives the same ids on every device locale.
                        // deleteUuids compares against these upper-cased ids.
                        userInfo.uu_id = userInfo.uu_id.toUpperCase(Locale.ROOT);
                        userInfo.personType = "OUTER";
                        if (!TextUtils.isEmpty(extSource)) {
                            userInfo.extSource = extSource;
                        }
                        ActivityUtil.processUserInfo(userInfo);
                        users.add(userInfo);
                    }
                }
                save2DB(users);
            }
        } catch (JSONException e) {
            // On a JSON error the users parsed so far are returned but not saved, and nothing is
            // deleted.
            ErrorLogger.logError(e);
        }
        return users;

    }

    /**
     * Works on a copy so that accountList itself is left unchanged. If accountList is [A, B, C]
     * and the reply holds A and C, then B is removed from the database and from DeptCache.
     * Matching is an exact string comparison.
     */
    private void deleteUuids(List<UserInfo> users) {
        if(RedirectProxy.redirect("deleteUuids(java.util.List)", new Object[]{users}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect).isSupport){return;}
        if (accountList != null) {
            List<String> temp = new ArrayList<>(accountList);
            for (UserInfo user : users) {
                temp.remove(user.uu_id);
            }
            ContactDbManager.getInstance().deleteByUuids(temp);
            DeptCache.getInstance().remove(temp);
        }

    }

    private void save2DB(List<UserInfo> users) {
        if(RedirectProxy.redirect("save2DB(java.util.List)", new Object[]{users}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect).isSupport){return;}
        if (!saveEnabled) {
            return;
        }
        if (users != null && !users.isEmpty()) {
            // Read once and applied to every non-email user in the loop.
            String tenantId = CoreAdapter.wePlatformAPI().getTenantId();
            for (UserInfo userInfo : users) {
                if ("email".equalsIgnoreCase(userInfo.extSource)) {
                    ContactDbManager.getInstance().replaceUsers(users);
                } else {
                    // For non-email users, authority and tenantId are overwritten with the current
                    // tenant before the write.
                    userInfo.authority = "1";
                    userInfo.tenantId = tenantId;
                    UserInfo finalUserInfo = ContactDbManager.getInstance().queryByUuid(userInfo.uu_id);
                    // When a local record exists, its contactsType, follow timestamp and follow,
                    // recommend and external-friend flags are copied onto the fresh data, so the
                    // replace below does not drop them.
                    if (finalUserInfo != null) { //本地已经保存
                        userInfo.contactsType = finalUserInfo.contactsType;
                        userInfo.follow_timestamp = finalUserInfo.follow_timestamp;
                        if (finalUserInfo.isFollow()) {
                            userInfo.addFollow();
                        }
                        if (finalUserInfo.isRecommend()) {
                            userInfo.addRecommend();
                        }
                        if (finalUserInfo.isExtermalFriend()) {
                            userInfo.addExtermalFriend();
                        }
                    }
                }
            }
            // Writes the whole merged list in one call.
            ContactDbManager.getInstance().replaceUsers(users);
        }
        // Runs even when the list is empty, which is what removes local records for accounts the
        // server no longer returns.
        deleteUuids(users);
    }

    public OutsideContactInfoRequest setContactsType(String contactsType) {
        // Returns this so the call can be chained onto the constructor.
        RedirectProxy.Result redirect = RedirectProxy.redirect("setContactsType(java.lang.String)", new Object[]{contactsType}, this, RedirectController.com_huawei_works_contact_task_OutsideContactInfoRequest$PatchRedirect);
        if (redirect.isSupport) {return (OutsideContactInfoRequest) redirect.result;}
        this.contactsType = contactsType;
        return this;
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
