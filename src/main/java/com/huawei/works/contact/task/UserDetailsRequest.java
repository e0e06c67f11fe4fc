/*
 * Looks up full details for a list of accounts, either as ordinary users or as toC friends, and
 * saves the results. Callers configure it with chained calls before it is built:
 * getParamsByAccount sets the accounts, and setSync, setIsRequestCloud and setTocFriend adjust
 * flags. buildRequest picks the endpoint and body from tocFriend. parseResult sends the raw string
 * to parseUsers, which may reject it on a tenant check, uses parseUserList to turn entries into
 * UserInfo objects, and saves them when requestCloud is set. Body building, cache cleanup and
 * saving all share the accounts list.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.task.BatchUserApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDetailsRequest extends BaseRequest {
    private static String TAG;
    // 当前请求用户是否包含当前账号
    private boolean isCurrentUser;
    /**
     * Passed to ActivityUtil.saveUsers. The constructor sets it to "00000000", and nothing in this
     * class changes it.
     */
    private String lastUpdate;
    /**
     * Forwarded to ActivityUtil.saveUsers; it defaults to true.
     */
    private boolean sync;
    /**
     * The request's own copy, made by getParamsByAccount. It is used to build the body, to clean
     * caches on a tenant mismatch, and when saving or handling missing users.
     */
    private List<String> accounts;
    /**
     * When false, buildRequest passes "" instead of "public", and parseUsers returns the parsed
     * users without saving them.
     */
    private boolean requestCloud;
    /**
     * Read only by the tenant check in parseUsers; when it is empty the check is skipped.
     */
    private String currentLoginUserSuffix;
    // true 表示查询 toC 好友详情，false 表示批量查询用户基本信息
    private boolean tocFriend;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect).isSupport) {
            initStaticFields();
        }
    }

    public UserDetailsRequest() {
        if (RedirectProxy.redirect("UserDetailsRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect).isSupport) {
            return;
        }
        // tocFriend is not set here, so it starts false and the plain user endpoint is used unless
        // setTocFriend(true) is called.
        isCurrentUser = false;
        lastUpdate = "00000000";
        sync = true;
        requestCloud = true;
    }

    private static void initStaticFields() {
        TAG = UserDetailsRequest.class.getSimpleName();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        errorCode = "1028";
        errorMessage = "查询联系人详情失败";
        // Opens the "BatchUserInfoRequest" label, which parseUsers closes with LogUtil.end.
        LogUtil.begin("BatchUserInfoRequest");
        String cloud = requestCloud ? "public" : "";
        if (tocFriend) {
            return HttpServiceFactory.getInstance().create(BatchUserApi.class).getFriendDetails(getBodyToC(), cloud);
        } else {
            return HttpServiceFactory.getInstance().create(BatchUserApi.class).getUserDetails(getBody(), cloud);
        }
    }

    private String getBody() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getBody()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        // Builds a body of the form {"users":[...]} holding the plain account strings; a null or
        // empty accounts list gives an empty array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("users", getUserAccounts(accounts));
            LogUtil.debug("getParam jsonObject=" + jsonObject);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.info(TAG, jsonObject.toString());
        return jsonObject.toString();
    }

    private String getBodyToC() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getBodyToC()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Each account is looked up in the tenant map by its ActivityUtil.getAccountKey. An
            // account with no entry gets a null tenantId, which org.json drops, so its object
            // carries only "account".
            Map<String, String> tenantMap = ActivityUtil.getTenantIds(accounts);
            JSONArray array = new JSONArray();
            // If accounts was never set, this step throws; the broad catch logs the error and the
            // body sent is "{}".
            for (String item : accounts) {
                String tenantId = tenantMap.get(ActivityUtil.getAccountKey(item));
                JSONObject object = new JSONObject();
                object.put("account", item);
                object.put("tenantId", tenantId);
                array.put(object);
            }
            jsonObject.put("users", array);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        LogUtil.info(TAG, jsonObject.toString());
        return jsonObject.toString();
    }

    private JSONArray getUserAccounts(List<String> accounts) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getUserAccounts(java.util.List)",
                new Object[]{accounts}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (JSONArray) proxyResult.result;
        }
        if (accounts == null || accounts.isEmpty()) {
            return new JSONArray();
        }
        // JSONArray(Collection) wraps each account string as one element.
        return new JSONArray(accounts);
    }

    public UserDetailsRequest getParamsByAccount(String account) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParamsByAccount(java.lang.String)",
                new Object[]{account}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (UserDetailsRequest) proxyResult.result;
        }
        // A null or empty account becomes "", so the request still carries exactly one entry.
        account = TextUtils.isEmpty(account) ? "" : account;
        List<String> list = new ArrayList<>(1);
        list.add(account);
        return getParamsByAccount(list);
    }

    public UserDetailsRequest getParamsByAccount(List<String> accounts) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParamsByAccount(java.util.List)",
                new Object[]{accounts}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (UserDetailsRequest) proxyResult.result;
        }
        // Copies the list, so later changes by the caller do not reach the request. A null list
        // throws NullPointerException from the ArrayList constructor.
        this.accounts = new ArrayList<>(accounts);
        return this;
    }

    public UserDetailsRequest setSync(boolean sync) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setSync(boolean)", new Object[]{new Boolean(sync)},
                this, RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (UserDetailsRequest) proxyResult.result;
        }
        this.sync = sync;
        return this;
    }

    /**
     * 设置是否请求云端
     */
    public UserDetailsRequest setIsRequestCloud(boolean requestCloud) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setIsRequestCloud(boolean)",
                new Object[]{new Boolean(requestCloud)}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (UserDetailsRequest) proxyResult.result;
        }
        this.requestCloud = requestCloud;
        return this;
    }

    /**
     * 设置是否是TOC好友
     */
    public UserDetailsRequest setTocFriend(boolean tocFriend) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setTocFriend(boolean)",
                new Object[]{new Boolean(tocFriend)}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (UserDetailsRequest) proxyResult.result;
        }
        this.tocFriend = tocFriend;
        return this;
    }

    @Override
    protected boolean onEventError(Object message, int code, String resMessage) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect(
                "onEventError(java.lang.Object,int,java.lang.String)",
                new Object[]{message, new Integer(code), resMessage}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        // The cast selects the String overload below; without it this call would resolve to itself
        // and recurse. A message that is not a String throws ClassCastException.
        return onEventError((String) message, code, resMessage);
    }

    protected boolean onEventError(String message, int code, String resMessage) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect(
                "onEventError(java.lang.String,int,java.lang.String)",
                new Object[]{message, new Integer(code), resMessage}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        return super.handleEventError(message, code, resMessage);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // Assumes the raw response is a String; any other type throws ClassCastException.
        return parseUsers((String) result);
    }

    protected List<UserInfo> parseUsers(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List) proxyResult.result;
        }
        // Closes the label opened in buildRequest.
        LogUtil.end("BatchUserInfoRequest");
        LogUtil.debug(TAG + ",加载的是否是 toc用户：" + tocFriend + ",result :" + result);
        ArrayList<UserInfo> infos = new ArrayList<>();
        try {
            // Rejects the response when tenant checking is enabled and a non-empty
            // currentLoginUserSuffix appears nowhere in the raw text. The requested accounts are
            // then removed from ContactDbManager and DeptCache, and an empty list is returned, so
            // nothing is saved.
            if (!TextUtils.isEmpty(result)
                    && !TextUtils.isEmpty(currentLoginUserSuffix)
                    && !result.contains(currentLoginUserSuffix)
                    && KeyboardUtils.isTenantCheckEnabled()) {
                LogUtil.error("BatchUserInfoRequest this Thread curLoginUserSuffix : " + currentLoginUserSuffix);
                LogUtil.error("BatchUserInfoRequest request user Datail fail! The current thread is the thread of the previous tenant. Data cannot be saved.");
                ContactDbManager.getInstance().removeAccounts(accounts);
                DeptCache.getInstance().removeAccounts(accounts);
                return infos;
            }

            // true means the response held no entries. Missing users are then handled by comparing
            // the found accounts (none, since infos is empty) against those requested, and nothing
            // is saved.
            if (parseUserList(result, infos)) {
                ActivityUtil.handleMissingUsers(UserInfoParser.getAccounts(infos), accounts);
                return infos;
            }
            if (!requestCloud) {
                //如果不从云端获取的则不需要保存本地库
                return infos;
            }
            // Reached only for a response with entries while requestCloud is set. infos can still
            // be empty here if UserInfoParser rejected every entry.
            AssistStore.getInstance().saveUserInfos(infos);
            ActivityUtil.saveUsers(infos, accounts, lastUpdate, sync);
        } catch (Exception e) {
            // Any exception, including JSON errors thrown by parseUserList, is logged and infos is
            // returned as it stands; a parsing failure means nothing has been saved.
            ErrorLogger.log(e);
        }
        return infos;
    }

    private boolean parseUserList(String result, ArrayList<UserInfo> infos) throws Exception {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect(
                "parseUserList(java.lang.String,java.util.ArrayList)", new Object[]{result, infos}, this,
                RedirectController.com_huawei_works_contact_task_UserDetailsRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        // Throws JSONException on a malformed body; parseUsers catches it.
        JSONObject res = new JSONObject(result);
        JSONArray arr;
        // toC friend responses list entries under "friendships" and user lookups under "users";
        // reading the wrong key leads to the empty case below.
        if (tocFriend) {
            arr = res.optJSONArray("friendships");
        } else {
            arr = res.optJSONArray("users");
        }
        // A missing or empty array returns true, which parseUsers treats as nothing to save.
        if (arr == null || arr.length() <= 0) {
            LogUtil.warn(TAG, "get user detail empty " + result + " ,users " + new Gson().toJson(accounts));
            return true;
        }

        int size = arr.length();
        for (int i = 0; i < size; i++) {
            JSONObject item = arr.getJSONObject(i);
            UserInfo user = UserInfoParser.parse(item);
            // Entries that UserInfoParser cannot turn into a UserInfo are skipped without
            // affecting the others.
            if (user == null) {
                continue;
            }
            // 当前联系人信息也拉下来了
            if (!user.isOut()) {
                // Case-insensitive match against the account returned by ContactConfigHandler.
                isCurrentUser = user.contactsId.equalsIgnoreCase(ContactConfigHandler.getInstance().getCurrentAccount());
            } else {
                isCurrentUser = false;
            }

            if (isCurrentUser) {
                // Tenant names are written only when non-empty, so a blank value never clears a
                // stored one.
                if (!TextUtils.isEmpty(user.tenantNameCn)) {
                    ContactSettings.getInstance().setTenantNameCn(user.tenantNameCn);
                }
                if (!TextUtils.isEmpty(user.tenantNameEn)) {
                    ContactSettings.getInstance().setTenantNameEn(user.tenantNameEn);
                }
            }
            // Every kept user is flagged through markCurrentUser before being added, whether or
            // not it is the current account.
            UserInfoParser.markCurrentUser(user, isCurrentUser);
            infos.add(user);
        }
        // false means entries were present, and parseUsers should go on to save them.
        return false;
    }

    // 供热修复补丁调用父类实现
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public boolean hotfixCallSuper__onEventError(Object o, int i, String s) {
        // Returns BaseRequest's onEventError, bypassing both overloads in this class.
        return super.onEventError(o, i, s);
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        // Returns BaseRequest's parseResult, skipping parseUsers and every save step.
        return super.parseResult(o);
    }
}
