/*
 * Sets up the chip MDM service, binds the signed-in account to it, and keeps small device-binding
 * and device-status records in SharedPreferences. initWeChipMDM runs in the main process only; it
 * registers a token listener and a log bridge before calling init() and setting server URLs. The
 * token listener reads the token through getW3Token. bindWeChipMDMAccount binds the account on the
 * platform executor, then stores the device status and card per user; getWeChipMDMDeviceStatus and
 * getWeChipMdmDeviceCard read those values back. checkDeviceBindStatus keeps a per-device flag so
 * that, once a check has finished, it is not repeated. Each method first asks
 * RedirectProxy.redirect and, when that reports support, returns its result instead of running its
 * own body.
 */
package com.huawei.chipmdm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.chip.api.ChipDeviceManager;
import com.huawei.chip.api.ChipSdkInfo;
import com.huawei.it.w3m.core.http.cookie.CookieHelper;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.CallbackCache;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.Listener;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMSystemUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chip MDM initialization, account binding and device status helpers.
 */
public class WeChipMDMUtil {
    /**
     * Used by initWeChipMDM when the configured chip server URL is empty. It already ends with a
     * slash, so no slash is added to it.
     */
    private static final String DEFAULT_CHIP_SERVER = "http://mdm-server.example/";
    private static final String TAG = "WeChipMDMUtil";

    /**
     * The private constructor blocks instantiation, because every other member is static.
     */
    private WeChipMDMUtil() {
        boolean isSupport = RedirectProxy.redirect("WeChipMDMUtil()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport;
    }

    /**
     * The setup runs only in the main process; any other process just logs a failure and returns.
     * Setup changes the shared MDM.chipMdm() configuration, so this should run before
     * bindWeChipMDMAccount or checkDeviceBindStatus.
     */
    public static void initWeChipMDM(Context context) {
        if (RedirectProxy.redirect("initWeChipMDM(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        if (MDMUtils.isMainProcess(context)) {
            String wechipmdm_server = MDM.chipMdm().getChipServerUrl();
            String wechipmdm_server_sub = MDM.chipMdm().getChipSubServerUrl();
            // The server URL is normalised to end with "/": empty or null becomes the default, and
            // "host/api" becomes "host/api/". The sub-server URL is passed on unchanged.
            if (TextUtils.isEmpty(wechipmdm_server)) {
                wechipmdm_server = DEFAULT_CHIP_SERVER;
            } else if (!wechipmdm_server.endsWith("/")) {
                wechipmdm_server = wechipmdm_server + "/";
            }
            // The TEE threading flag and the intranet flag are set before init(), so init sees the
            // values for this device and build.
            boolean isTeeOnSubThread = MDMSystemUtil.isSupportChipMDMTeeOnSubThread();
            MDM.chipMdm().setTeeOnSubThread(isTeeOnSubThread);

            MDM.chipMdm().setIntranetEdition(CoreAdapter.wePlatformAPI().isIntranetEdition());
            // The token listener is registered on every run, even when chip MDM is disabled, but
            // getToken returns "" while MDM is disabled or the user is logged out.
            MDM.chipMdm().setTokenListener(new Listener() {
                {
                    boolean isSupport = RedirectProxy.redirect("WeChipMDMUtil$1()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$1$PatchRedirect).isSupport;
                }

                @Override
                public String getToken() {
                    RedirectProxy.Result result = RedirectProxy.redirect("getToken()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$1$PatchRedirect);
                    // forCloud is always true here. So a non-intranet build (isCloudVersion true)
                    // returns the raw cloud token, and an intranet build returns the SSO cookie
                    // converted to a JSON object by getW3Token.
                    return result.isSupport ? (String) result.result : (!MDM.chipMdm().isChipMdmEnabled() || !MDM.api().isLogin()) ? "" : WeChipMDMUtil.getW3Token(true, !CoreAdapter.wePlatformAPI().isIntranetEdition());
                }
            });
            // The SDK log bridge is installed only when chip MDM is enabled; otherwise SDK log
            // lines are not forwarded through LogMdmUtil.
            if (MDM.chipMdm().isChipMdmEnabled()) {
                setChipMdmLogCallback();
            } else {
                LogMdmUtil.i(TAG, "[method:initWeChipMDM] isContainCloudWeChipMDM : false");
            }
            // init(context) must come first in this chain: secure mode and both server URLs are
            // applied to the object that init returns.
            MDM.chipMdm().init(context).setSecureMode(true).setServerUrl(wechipmdm_server).setSubServerUrl(wechipmdm_server_sub);
            // Domestic support is turned off only for builds that are neither intranet nor
            // domestic edition. In every other case the SDK keeps its own setting.
            if (!CoreAdapter.wePlatformAPI().isIntranetEdition() && !CoreAdapter.wePlatformAPI().isDomesticEdition()) {
                MDM.chipMdm().setDomesticSupported(false);
            }
            LogMdmUtil.e(TAG, "[method:initWeChipMDM] success " + ChipSdkInfo.getVersion() + " nsdk:" + MDM.chipMdm().getSDKVersion());
            return;
        }
        LogMdmUtil.e(TAG, "[method:initWeChipMDM] failure. current process is not main process.");
    }

    /**
     * Forwards each SDK log level (v, d, i, w, e) to the matching LogMdmUtil level. Each line is
     * prefixed with "[module] ", and the text is passed through MDM.api().formatLogMessage first.
     */
    private static void setChipMdmLogCallback() {
        if (RedirectProxy.redirect("setChipMdmLogCallback()", new Object[0], null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        MDM.chipMdm().setLogCallback(new CallbackCache() {
            {
                boolean isSupport = RedirectProxy.redirect("WeChipMDMUtil$2()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport;
            }

            @Override
            public void onLogV(String tag, String module, String msg) {
                if (RedirectProxy.redirect("onLogV(java.lang.String,java.lang.String,java.lang.String)", new Object[]{tag, module, msg}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.v(tag, "[" + module + "] " + MDM.api().formatLogMessage(msg));
            }

            @Override
            public void onLogD(String tag, String module, String msg) {
                if (RedirectProxy.redirect("onLogD(java.lang.String,java.lang.String,java.lang.String)", new Object[]{tag, module, msg}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.d(tag, "[" + module + "] " + MDM.api().formatLogMessage(msg));
            }

            @Override
            public void onLogI(String tag, String module, String msg) {
                if (RedirectProxy.redirect("onLogI(java.lang.String,java.lang.String,java.lang.String)", new Object[]{tag, module, msg}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.i(tag, "[" + module + "] " + MDM.api().formatLogMessage(msg));
            }

            @Override
            public void onLogW(String tag, String module, String msg) {
                if (RedirectProxy.redirect("onLogW(java.lang.String,java.lang.String,java.lang.String)", new Object[]{tag, module, msg}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.w(tag, "[" + module + "] " + MDM.api().formatLogMessage(msg));
            }

            @Override
            public void onLogE(String tag, String module, String msg) {
                if (RedirectProxy.redirect("onLogE(java.lang.String,java.lang.String,java.lang.String)", new Object[]{tag, module, msg}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.e(tag, "[" + module + "] " + MDM.api().formatLogMessage(msg));
            }
        });
    }

    /**
     * Runs synchronously and reads the SDK's binding info for deviceId. When the account is bound
     * to another serial number, it opens the bind screen. After a final answer it saves a
     * per-device flag, so later calls return early.
     */
    public static void checkDeviceBindStatus(final String deviceId) {
        if (RedirectProxy.redirect("checkDeviceBindStatus(java.lang.String)", new Object[]{deviceId}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        if (!ChipDeviceManager.getInstance().isChipMdmSupported()) {
            LogMdmUtil.w(TAG, "checkDeviceBindStatus: not support chipmdm");
            return;
        }
        // Once saveCheckDeviceBindStatusMark has stored the flag for this deviceId, the check is
        // skipped for good: nothing in this class clears it.
        if (getCheckDeviceBindStatusMark(deviceId)) {
            LogMdmUtil.d(TAG, "checkDeviceBindStatus: has checked");
            return;
        }
        String deviceInfo = ChipDeviceManager.getInstance().getDeviceBindInfo(deviceId);
        try {
            JSONObject deviceObject = new JSONObject(deviceInfo);
            // optInt returns 0 when "status" is missing, and optString returns "" when "sn" is
            // missing. A reply without a status therefore falls into the save-mark branch.
            int status = deviceObject.optInt("status");
            String boundDeviceId = deviceObject.optString("sn");
            // The serial numbers are compared without regard to case, so "ab12" and "AB12" count
            // as the same device. In the mismatch branch no flag is saved, so the next call checks
            // again.
            if (status == 1 && boundDeviceId != null && !boundDeviceId.equalsIgnoreCase(CoreAdapter.wePlatformAPI().getDeviceSn())) {
                openBindDeviceActivity(CoreAdapter.wePlatformAPI().getApplicationContext());
            } else if (status != -4) {
                saveCheckDeviceBindStatusMark(deviceId);
            }
        } catch (JSONException e) {
            LogMdmUtil.e(TAG, "checkDeviceBindStatus:" + e.getMessage());
        }
    }

    /**
     * Each serial number gets its own preferences file, "device_bind_<sn>", holding one boolean
     * "status" set to true. commit() writes synchronously on the calling thread. Any exception is
     * only logged, and the flag then stays unset.
     */
    public static void saveCheckDeviceBindStatusMark(String sn) {
        if (RedirectProxy.redirect("saveCheckDeviceBindStatusMark(java.lang.String)", new Object[]{sn}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        try {
            SharedPreferences preferences = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("device_bind_" + sn, 0);
            preferences.edit().putBoolean("status", true).commit();
            LogMdmUtil.i(TAG, "save checked");
        } catch (Exception e) {
            LogMdmUtil.i(TAG, "saveCheckDeviceBindStatusMark Exception:" + e);
        }
    }

    /**
     * Reads the flag written by saveCheckDeviceBindStatusMark from the same "device_bind_<sn>"
     * file. It returns false when the flag is absent or the read throws.
     */
    private static boolean getCheckDeviceBindStatusMark(String sn) {
        boolean isCheck = false;
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckDeviceBindStatusMark(java.lang.String)", new Object[]{sn}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            SharedPreferences preferences = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("device_bind_" + sn, 0);
            isCheck = preferences.getBoolean("status", false);
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getCheckDeviceBindStatusMark Exception:" + e);
        }
        return isCheck;
    }

    /**
     * The context comes from the application context rather than an Activity, so the flag added
     * here lets startActivity launch from it.
     */
    private static void openBindDeviceActivity(Context context) {
        if (RedirectProxy.redirect("openBindDeviceActivity(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, BindDeviceActivity.class);
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * The call returns at once and the work runs on the platform executor, so callers cannot see
     * the bind result. Nothing is done when chip MDM is disabled.
     */
    public static void bindWeChipMDMAccount(final Context context, final String inChipMDMAppSource, final boolean needUpdateCloudCache) {
        if (RedirectProxy.redirect("bindWeChipMDMAccount(android.content.Context,java.lang.String,boolean)", new Object[]{context, inChipMDMAppSource, new Boolean(needUpdateCloudCache)}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        if (MDM.chipMdm().isChipMdmEnabled()) {
            CoreAdapter.wePlatformAPI().execute(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("WeChipMDMUtil$3(java.lang.String,boolean,android.content.Context)", new Object[]{inChipMDMAppSource, new Boolean(needUpdateCloudCache), context}, this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$3$PatchRedirect).isSupport;
                }

                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$3$PatchRedirect).isSupport) {
                        return;
                    }
                    // bindAccount is passed the app source together with the platform account, and
                    // it returns an integer result code.
                    int result = MDM.chipMdm().bindAccount(inChipMDMAppSource, CoreAdapter.wePlatformAPI().getAccount());
                    LogMdmUtil.i(WeChipMDMUtil.TAG, "[method:bindWeChipMDMAccount] result: " + result + ",openIm； " + needUpdateCloudCache);
                    // The update URI is opened only when the caller asked for a cache update and
                    // the result is one of these nine codes. A failure to open it is logged and
                    // does not stop the status update below.
                    if (needUpdateCloudCache && (2107 == result || 2108 == result || 1 == result || 2109 == result || 2110 == result || 2 == result || 2111 == result || 2112 == result || 3 == result)) {
                        try {
                            CoreAdapter.wePlatformAPI().openUri(context, new URI("method://welink.im/updateUserSolidStatus"));
                        } catch (Exception e) {
                            LogMdmUtil.e(WeChipMDMUtil.TAG, "bindWeChipMDMAccount Exception:" + e);
                        }
                    }
                    // The device status is fetched and stored after every bind attempt, whatever
                    // its result, so the getters reflect the latest SDK answer.
                    String chipMDMStatusString = MDM.chipMdm().getDeviceStatus(inChipMDMAppSource);
                    WeChipMDMUtil.setWeChipMDMDeviceStatus(chipMDMStatusString);
                    // The bind cache expiry is set only after the status has been stored, at the
                    // end of the background task.
                    MDM.chipMdm().setBindCacheExpireTime(300000L);
                }
            });
        } else {
            LogMdmUtil.w(TAG, "[method:bindWeChipMDMAccount] welink.chipmdm disable.needn't bindAccount.");
        }
    }

    /**
     * Polls the platform for a token of at least 10 characters. For the cloud version it returns
     * that value raw; otherwise it turns "k=v; k2=v2" cookie text into a JSON object. If no usable
     * value arrives, it returns "".
     */
    private static String getW3Token(boolean forCloud, boolean isCloudVersion) {
        RedirectProxy.Result result = RedirectProxy.redirect("getW3Token(boolean,boolean)", new Object[]{new Boolean(forCloud), new Boolean(isCloudVersion)}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // i counts retries. With the checks below there are at most four reads, each preceded by a
        // 100 ms wait on a private lock, so a failing lookup takes about 400 ms.
        int i = 0;
        String w3Cookie = "";
        Object waitObject = new Object();
        // Retry a few times, waiting 100 ms before each read, until a usable token is available
        while (true) {
            synchronized (waitObject) {
                try {
                    waitObject.wait(100);
                    if (isCloudVersion) {
                        w3Cookie = CoreAdapter.wePlatformAPI().getCloudToken();
                    } else if (forCloud) {
                        w3Cookie = CoreAdapter.wePlatformAPI().getSSOCookie();
                    } else {
                        w3Cookie = CookieHelper.getCookies();
                    }
                } catch (Exception e) {
                    LogMdmUtil.e(TAG, "getW3Token Exception:" + e);
                }
                if (w3Cookie == null) {
                    w3Cookie = "";
                }
            }
            // Trace: reads of length 0, 0, 12 stop on the third read. Four short reads stop after
            // i reaches 3.
            if (w3Cookie.length() >= 10) {
                break;
            }
            if (i >= 3) {
                break;
            }
            i++;
        }
        // A value still shorter than 10 characters is treated as no token and replaced by "".
        if (w3Cookie.length() < 10) {
            w3Cookie = "";
        } else if (!isCloudVersion) {
            // Splitting on ";" and then "=" turns "a=1; b = 2" into keys "a" and "b" with trimmed
            // values "1" and "2". A later duplicate key overwrites an earlier one, and "k=x=y"
            // keeps only "x".
            String[] cookie_group = w3Cookie.split(";");
            Map<String, String> tmpMap = new HashMap<String, String>();
            for (int x = 0; x < cookie_group.length; x++) {
                String[] key_value = cookie_group[x].split("=");
                String key = key_value[0].trim();
                String value = "";
                if (key_value.length > 1) {
                    value = key_value[1].trim();
                }
                tmpMap.put(key, value);
            }
            // Gson serialises the map as a JSON object, for example {"a":"1","b":"2"}. Key order
            // follows HashMap iteration, not cookie order.
            w3Cookie = new Gson().toJson(tmpMap);
        }
        if (TextUtils.isEmpty(w3Cookie)) {
            LogMdmUtil.e(TAG, "getW3Token w3Cookies: is null");
        } else {
            // Only the token's hashCode is logged, so the token text never reaches the log.
            LogMdmUtil.i(TAG, new StringBuilder().append(isCloudVersion ? "w3Token cloud:" : "w3Token corp:").append(w3Cookie.hashCode()).toString());
        }
        return w3Cookie;
    }

    /**
     * Starts SDK data sync on the platform executor and returns at once, without waiting for or
     * reporting the sync result.
     */
    public static void delaySynch() {
        if (RedirectProxy.redirect("delaySynch()", new Object[0], null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WeChipMDMUtil$4()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$4$PatchRedirect).isSupport;
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$4$PatchRedirect).isSupport) {
                    return;
                }
                MDM.chipMdm().syncData();
            }
        });
    }

    /**
     * Parses the SDK's device status JSON and stores "status" as a string and "card" as an int in
     * the per-user file "user_sdk_<userId>". commit() writes synchronously on the executor thread.
     */
    private static void setWeChipMDMDeviceStatus(String chipMDMDeviceStatus) {
        if (RedirectProxy.redirect("setWeChipMDMDeviceStatus(java.lang.String)", new Object[]{chipMDMDeviceStatus}, null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(chipMDMDeviceStatus)) {
                LogMdmUtil.i(TAG, "setWeChipMDMDeviceStatus:" + chipMDMDeviceStatus);
                JSONObject jsonObject = new JSONObject(chipMDMDeviceStatus);
                // getString coerces a numeric status to text, so {"status":2} is stored as "2". A
                // missing "status" throws, the exception is caught below, and nothing is stored.
                String status = jsonObject.getString("status");
                int card = jsonObject.optInt("card", -1);
                // Status "-4" leaves the previously stored status and card unchanged. A missing
                // "card" is stored as -1.
                if (!"-4".equals(status)) {
                    SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("user_sdk_" + CoreAdapter.wePlatformAPI().getUserId(), 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("chipmdm_device_status", status);
                    editor.putInt("chipmdm_device_card", card);
                    editor.commit();
                }
            } else {
                LogMdmUtil.i(TAG, "setWeChipMDMDeviceStatus is null");
            }
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "setWeChipMDMDeviceStatus Exception:" + e);
        }
    }

    /**
     * Reads the status saved by setWeChipMDMDeviceStatus for the current user id. It returns "-1"
     * when nothing was saved yet or the read fails.
     */
    public static String getWeChipMDMDeviceStatus() {
        String deviceStatus = "-1";
        RedirectProxy.Result result = RedirectProxy.redirect("getWeChipMDMDeviceStatus()", new Object[0], null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        try {
            SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("user_sdk_" + CoreAdapter.wePlatformAPI().getUserId(), 0);
            deviceStatus = sp.getString("chipmdm_device_status", "-1");
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getWeChipMDMDeviceStatus Exception:" + e);
        }
        // A stored empty string is also reported as "-1", so callers never get an empty status.
        if (TextUtils.isEmpty(deviceStatus)) {
            deviceStatus = "-1";
        }
        LogMdmUtil.i(TAG, "getWeChipMDMDeviceStatus:" + deviceStatus);
        return deviceStatus;
    }

    /**
     * Reads the card value from the same per-user file. It returns -1 when none was stored, the
     * SDK reply had no "card" field, or the read throws.
     */
    public static int getWeChipMdmDeviceCard() {
        int deviceCard = -1;
        RedirectProxy.Result result = RedirectProxy.redirect("getWeChipMdmDeviceCard()", new Object[0], null, RedirectController.com_huawei_chipmdm_WeChipMDMUtil$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        try {
            SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("user_sdk_" + CoreAdapter.wePlatformAPI().getUserId(), 0);
            deviceCard = sp.getInt("chipmdm_device_card", -1);
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getWeChipMdmDeviceCard Exception:" + e);
        }
        LogMdmUtil.i(TAG, "getWeChipMdmDeviceCard:" + deviceCard);
        return deviceCard;
    }
}
