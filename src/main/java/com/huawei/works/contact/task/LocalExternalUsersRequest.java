/*
 * Downloads the external contacts a user created, for a given type, then normalises them and
 * writes them to the contact database. buildRequest passes type to
 * ExternalUsersApi.getLocalExternalUsers. parseResult goes through parseUsers, which parses each
 * element of "data" with UserInfoParser, marks it as an OUTER person and runs
 * ActivityUtil.processUser on it. save2DB then stamps authority and tenant id, merges flags from
 * any stored copy with the same uu_id, and saves the whole list. The returned list holds the same
 * objects that were saved, so it carries the merged values.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.ExternalUsersApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalExternalUsersRequest extends BaseRequest {
    private boolean enabled;
    private String defaultCode;
    /**
     * Copied into each parsed user only when non-empty; otherwise users keep the extSource that
     * UserInfoParser produced.
     */
    private String extSource;
    /**
     * Passed unchanged as the argument of getLocalExternalUsers.
     */
    private int type;

    public LocalExternalUsersRequest(int type) {
        if (RedirectProxy.redirect("LocalExternalUsersRequest(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_works_contact_task_LocalExternalUsersRequest$PatchRedirect).isSupport) {
            return;
        }
        this.enabled = true;
        this.defaultCode = "00000000";
        this.extSource = "";
        this.type = type;
    }

    private void save2DB(List<UserInfo> list) {
        // Returns at once for a null or empty list, so an empty "data" array writes nothing.
        if (RedirectProxy.redirect("save2DB(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_LocalExternalUsersRequest$PatchRedirect).isSupport || list == null || list.isEmpty()) {
            return;
        }
        // The tenant id is read once and applied to every user in the batch.
        String tenantId = CoreAdapter.wePlatformAPI().getTenantId();
        for (UserInfo userInfo : list) {
            userInfo.authority = "1";
            userInfo.tenantId = tenantId;
            // Looks up the stored record by the already uppercased uu_id. When one exists,
            // contactsType, follow_timestamp and the follow, recommend and external-friend flags
            // are carried over, so a refresh keeps them.
            UserInfo storedInfo = ContactDbManager.getInstance().queryUser(userInfo.uu_id);
            if (storedInfo != null) {
                userInfo.contactsType = storedInfo.contactsType;
                userInfo.follow_timestamp = storedInfo.follow_timestamp;
                if (storedInfo.isFollow()) {
                    userInfo.addFollow();
                }
                if (storedInfo.isRecommend()) {
                    userInfo.addRecommend();
                }
                if (storedInfo.isExtermalFriend()) {
                    userInfo.addExtermalFriend();
                }
            }
            // removeFriend is applied to every user after the merge, whether or not a stored
            // record exists.
            userInfo.removeFriend();
        }
        // All users are saved in a single call after the loop.
        ContactDbManager.getInstance().saveUsers(list);
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_LocalExternalUsersRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1065";
        this.errorMessage = "获取用户创建的外部联系人列表失败";
        return HttpManager.getInstance().create(ExternalUsersApi.class).getLocalExternalUsers(this.type);
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_LocalExternalUsersRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseUsers((String) obj);
    }

    protected List<UserInfo> parseUsers(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_LocalExternalUsersRequest$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Only the length of the response body is logged before parsing.
        ErrorLogger.log("response length: " + (str == null ? 0 : str.length()));
        List<UserInfo> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // A missing or null "data" skips both parsing and saving, and an empty list is
                // returned.
                if (!jSONObject.isNull("data")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    int length = jSONArray.length();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            UserInfo userInfo = UserInfoParser.parse((JSONObject) jSONArray.get(i));
                            // Locale.ROOT keeps the uppercasing independent of the device locale,
                            // so "ab12cd" becomes "AB12CD" on every device.
                            userInfo.uu_id = userInfo.uu_id.toUpperCase(Locale.ROOT);
                            userInfo.personType = "OUTER";
                            if (!TextUtils.isEmpty(this.extSource)) {
                                userInfo.extSource = this.extSource;
                            }
                            ActivityUtil.processUser(userInfo);
                            arrayList.add(userInfo);
                        }
                    }
                    // Also reached when the array is empty; save2DB then returns without writing.
                    save2DB(arrayList);
                }
            } catch (JSONException e) {
                // A JSONException partway stops the loop and skips save2DB, but the users parsed
                // before it are still returned.
                ErrorLogger.exception(e);
            }
        }
        return arrayList;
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
