package com.huawei.it.w3m.core.mdm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.callback.ResultCallback;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches the current user's detail record from the contacts service. The raw response is kept in
 * the "mdm_user_info" preferences under the current user id.
 */
public class WeLinkLoginedUserManager {
    private static final String FILE = "mdm_user_info";
    private static final String TAG = "WeLinkLoginedUserManager";
    private static WeLinkLoginedUserManager instance;
    private JSONObject originUserInfo;
    private List<String> roleList;

    static {
        // The singleton is created eagerly when the class loads, unless the patch redirect takes
        // over the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private WeLinkLoginedUserManager() {
        if (RedirectProxy.redirect("WeLinkLoginedUserManager()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect).isSupport) {
            return;
        }
        this.originUserInfo = null;
        this.roleList = null;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        instance = new WeLinkLoginedUserManager();
    }

    private String getLoginedUserInfoFromLocal(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoginedUserInfoFromLocal(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Keyed by the current user id, so each account has its own entry. Returns null when
        // nothing is stored for that id.
        return context.getSharedPreferences(FILE, 0).getString(CoreAdapter.getInstance().getUserId(), null);
    }

    public static WeLinkLoginedUserManager getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (WeLinkLoginedUserManager) result.result;
        }
        return instance;
    }

    private void saveLoginedUserInfoToLocal(Context context, String userInfo) {
        if (RedirectProxy.redirect("saveLoginedUserInfoToLocal(android.content.Context,java.lang.String)", new Object[]{context, userInfo}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect).isSupport) {
            return;
        }
        // commit() writes synchronously on the calling thread.
        context.getSharedPreferences(FILE, 0).edit().putString(CoreAdapter.getInstance().getUserId(), userInfo).commit();
    }

    public void clear() {
        if (RedirectProxy.redirect("clear()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect).isSupport) {
            return;
        }
        // Clears only the memory cache. The stored preference remains, so the next
        // getLoginedUserInfo reloads it.
        this.originUserInfo = null;
        this.roleList = null;
    }

    public String getEmail() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEmail()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The name and email getters read only the cached object and never load from storage. They
        // return "" until something has loaded it, and also when the key is missing.
        JSONObject userInfo = this.originUserInfo;
        if (userInfo != null) {
            return userInfo.optString("userEmail");
        }
        return "";
    }

    public String getLoginedUserInfo() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoginedUserInfo()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Loads lazily from preferences on first use through the application context.
        if (this.originUserInfo == null) {
            this.originUserInfo = getOriginUserInfoObject(CoreAdapter.getInstance().getApplicationContext());
        }
        JSONObject userInfo = this.originUserInfo;
        if (userInfo != null) {
            return userInfo.toString();
        }
        return null;
    }

    public JSONObject getOriginUserInfoObject(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("getOriginUserInfoObject(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (JSONObject) result.result;
        } else if (this.originUserInfo != null) {
            return this.originUserInfo;
        } else {
            String loginedUserInfoFromLocal = getLoginedUserInfoFromLocal(context);
            if (!TextUtils.isEmpty(loginedUserInfoFromLocal)) {
                try {
                    // The stored text must be an object with a "data" array, and only its first
                    // element is used. A missing or empty array yields null and caches nothing, so
                    // the next call reads storage again.
                    JSONArray dataArray = new JSONObject(loginedUserInfoFromLocal).optJSONArray("data");
                    if (dataArray != null && dataArray.length() > 0) {
                        // If the first element is not an object, null is cached and returned.
                        JSONObject firstUserInfo = dataArray.optJSONObject(0);
                        this.originUserInfo = firstUserInfo;
                        return firstUserInfo;
                    }
                } catch (JSONException e) {
                    LogMdmUtil.e(TAG, "getOriginUserInfoObject JSONException:" + e);
                }
            }
            return null;
        }
    }

    public List<String> getRoleList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRoleList()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Role ids are parsed once and cached even when empty, until clear() resets them.
        List<String> list = this.roleList;
        if (list != null) {
            return list;
        }
        // Uses only the already cached user object. If none is loaded, null is returned and
        // nothing is cached.
        JSONObject userInfo = this.originUserInfo;
        if (userInfo != null) {
            try {
                // A missing "personRoleList" gives "", which fails to parse, so the list stays
                // null.
                JSONArray roleArray = new JSONArray(userInfo.optString("personRoleList"));
                // The list is created only after the array parses. Blank corpRoleId values are
                // skipped.
                this.roleList = new ArrayList<>();
                for (int i = 0; i < roleArray.length(); i++) {
                    String roleId = roleArray.optJSONObject(i).optString("corpRoleId");
                    if (!TextUtils.isEmpty(roleId)) {
                        this.roleList.add(roleId);
                    }
                }
                LogMdmUtil.i(TAG, "getRoleList: " + this.roleList.toString());
            } catch (JSONException e) {
                LogMdmUtil.e(TAG, "getRoleList JSONException:" + e);
            }
        }
        return this.roleList;
    }

    public String getUserNameCn() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserNameCn()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        JSONObject userInfo = this.originUserInfo;
        if (userInfo != null) {
            return userInfo.optString("userNameCn");
        }
        return "";
    }

    public String getUserNameEn() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserNameEn()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        JSONObject userInfo = this.originUserInfo;
        if (userInfo != null) {
            return userInfo.optString("userNameEn");
        }
        return "";
    }

    public boolean hasPreventDataLeakage() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasPreventDataLeakage()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        List<String> roleList = getRoleList();
        if (roleList != null) {
            // True only when "prevent_DataLeakage" is among the role ids. With no roles available
            // this returns false.
            return roleList.contains("prevent_DataLeakage");
        }
        return false;
    }

    public void startGetLoginUserInfoFromContact(final Context context) {
        if (RedirectProxy.redirect("startGetLoginUserInfoFromContact(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$PatchRedirect).isSupport) {
            return;
        }
        // Asks the contacts service for the current user's detail record; the result arrives on
        // the callback.
        CoreAdapter.getInstance().invokeMethodAsync(context, "method://welink.contacts/getUserDetailV3?bundleName=welink.mdm&userIds=" + CoreAdapter.getInstance().getUserId(), new ResultCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("WeLinkLoginedUserManager$1(com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager,android.content.Context)", new Object[]{WeLinkLoginedUserManager.this, context}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$1$PatchRedirect).isSupport;
            }

            @Override
            public void failure(Exception exc) {
                if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[]{exc}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$1$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.e(WeLinkLoginedUserManager.TAG, "startGetLoginUserInfoFromContact Exception:" + exc);
            }

            @Override
            public void success(Object response) {
                if (RedirectProxy.redirect("success(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$1$PatchRedirect).isSupport) {
                    return;
                }
                // The response is handled as the raw JSON string.
                success((String) response);
            }

            public void success(String userInfo) {
                if (RedirectProxy.redirect("success(java.lang.String)", new Object[]{userInfo}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_WeLinkLoginedUserManager$1$PatchRedirect).isSupport) {
                    return;
                }
                // The fresh response is always stored. The memory cache reloads only if it is
                // empty, so an already cached record stays in use until clear().
                WeLinkLoginedUserManager.this.saveLoginedUserInfoToLocal(context, userInfo);
                WeLinkLoginedUserManager.this.getLoginedUserInfo();
            }
        });
    }
}
