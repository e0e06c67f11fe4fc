/*
 * Resolves the logged-in user's account name for RMS and caches it in a process-wide singleton.
 * getRmsAdAccount returns the cached account if one is set. Otherwise it loads the user info
 * stored in SharedPreferences, or fetches it from the contacts module, waiting up to 2 seconds. It
 * then reads the EMAIL_LOGIN_ACCOUNT entry from personDetailCustomInfo, and falls back to the
 * platform's thirdLoginName. The fetch callback stores the raw response per user id and re-parses
 * it into userInfo; clear() drops both in-memory caches but leaves the stored preferences.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RmsUserManager {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static RmsUserManager instance = new RmsUserManager();
    private static String tag = "RmsUserManager";
    /**
     * The first element of the stored response's "data" array.
     */
    private JSONObject userInfo;
    /**
     * Once non-empty, this value is returned on every call until clear() runs.
     */
    private String rmsAdAccount;

    private RmsUserManager() {
        userInfo = null;
        rmsAdAccount = null;
    }

    public static RmsUserManager getInstance() {
        return instance;
    }

    /**
     * 获取RMS登录ad账号
     * 先从已缓存的用户信息中获取
     * 没有缓存则主动调用通讯录联系人接口获取最新的用户信息,通讯录拉取userinfo超时时长2s
     * 若获取的userinfo中不存在ad账号,则取的是登录账号thirdLoginName
     *
     */
    public String getRmsAdAccount(Context context) {
        if (!TextUtils.isEmpty(rmsAdAccount)) {
            LogMdmUtil.i(tag, "[getRmsAdAccount] use cached rmsAdAccount");
            return rmsAdAccount;
        }

        if (userInfo == null) {
            userInfo = getUserInfoObject(CoreAdapter.wePlatformAPI().getApplicationContext());
        }

        if (userInfo == null) {
            // Blocks the caller for up to 2 seconds. On success the callback fills userInfo; on
            // timeout or failure it stays null.
            startGetLoginUserInfoFromContact(context);
        }

        //此时要么拉取了线上最新的userinfo,要么使用了本地持久化的userinfo缓存
        if (userInfo != null) {
            rmsAdAccount = getAdAccountFromUserInfo(userInfo);
        }

        // The fallback is cached too, so later calls return thirdLoginName even after user info
        // becomes available, until clear() runs.
        if (TextUtils.isEmpty(rmsAdAccount)) {
            LogMdmUtil.e(tag, "[getRmsAdAccount] userinfo not exists,use thirdLoginName");
            // 使用登录账号
            rmsAdAccount = CoreAdapter.wePlatformAPI().getThirdLoginName();
        }

        return rmsAdAccount;
    }

    /**
     * The next getRmsAdAccount then re-reads preferences or refetches; the saved response is not
     * deleted.
     */
    public void clear() {
        userInfo = null;
        rmsAdAccount = null;
    }

    private JSONObject getUserInfoObject(Context context) {
        if (userInfo != null) {
            return userInfo;
        }

        String data = getUserInfoFromLocal(context);
        if (!TextUtils.isEmpty(data)) {
            try {
                // Expects a payload like {"data":[{...}]} and keeps only the first element. An
                // empty array, a missing "data" key or malformed JSON yields null.
                JSONArray jsonArray = new JSONObject(data).optJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    userInfo = jsonArray.optJSONObject(0);
                    return userInfo;
                }
            } catch (JSONException e) {
                LogMdmUtil.e(tag, "getUserInfoObject JSONException:" + e);
            }
        }
        return null;
    }

    /**
     * Used by the fetch callback only to repopulate userInfo from the freshly saved response; the
     * returned string is not used there.
     */
    private String getUserInfo() {
        if (userInfo == null) {
            userInfo = getUserInfoObject(CoreAdapter.wePlatformAPI().getApplicationContext());
        }

        if (userInfo != null) {
            return userInfo.toString();
        }

        return "";
    }

    private void saveUserInfoToLocal(Context context, String data) {
        // Keyed by the current user id, so each user's response is stored separately; commit
        // writes synchronously.
        context.getSharedPreferences("rms_user_info", Context.MODE_PRIVATE).edit().
                putString(CoreAdapter.wePlatformAPI().getUserId(), data).commit();
    }

    private String getUserInfoFromLocal(Context context) {
        return context.getSharedPreferences("rms_user_info", Context.MODE_PRIVATE).
                getString(CoreAdapter.wePlatformAPI().getUserId(), null);
    }

    /**
     * Requests the logged-in user's info from the contacts module and waits up to 2 seconds for it.
     */
    private void startGetLoginUserInfoFromContact(final Context context) {
        // A count of one lets either callback release the waiting caller.
        final CountDownLatch latch = new CountDownLatch(1);
        String uri = "method://welink.contacts/getLoggedinUserInfo?bundleName=welink.mdm&userIds="
                + CoreAdapter.wePlatformAPI().getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void success(Object o) {
                // The result is assumed to be the raw JSON string; any other type throws
                // ClassCastException here.
                String data = (String) o;
                saveUserInfoToLocal(context, data);
                // Parsing happens only when userInfo is still null, because getUserInfoObject
                // returns an existing value unchanged.
                getUserInfo();
                latch.countDown();
            }

            @Override
            public void failure(Exception exception) {
                LogMdmUtil.e(tag, "startGetLoginUserInfoFromContact Exception:" + exception);
                latch.countDown();
            }
        };

        CoreAdapter.wePlatformAPI().requestUserInfo(context, uri, callback);
        try {
            // If 2 seconds pass first, the method returns anyway. A late success callback can
            // still save and fill userInfo for later calls.
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private String getAdAccountFromUserInfo(JSONObject object) {
        if (object == null) {
            LogMdmUtil.e(tag, "[getAdAccountFromUserInfo] param is null");
            return "";
        }
        // personDetailCustomInfo is itself a JSON array encoded as a string. For example,
        // [{"configKeyId":"EMAIL_LOGIN_ACCOUNT","KeyFiledValue":"abc"}] yields "abc".
        String content = object.optString("personDetailCustomInfo");
        if (TextUtils.isEmpty(content)) {
            LogMdmUtil.e(tag, "[getAdAccountFromUserInfo] personDetailCustomInfo is empty");
            return "";
        }
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // The first matching item wins. If nothing matches, or the string is not a valid
                // array, the result is "".
                if (item != null && "EMAIL_LOGIN_ACCOUNT".equals(item.optString("configKeyId"))) {
                    LogMdmUtil.i(tag, "[getAdAccountFromUserInfo] parse EMAIL_LOGIN_ACCOUNT success");
                    return item.optString("KeyFiledValue");
                }
            }
        } catch (JSONException e) {
            LogMdmUtil.e(tag, "[getAdAccountFromUserInfo] parse personDetailCustomInfo exception");
        }

        return "";
    }
}
