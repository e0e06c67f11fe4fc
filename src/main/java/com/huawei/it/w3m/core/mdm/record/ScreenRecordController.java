package com.huawei.it.w3m.core.mdm.record;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.mdm.bean.OneBoxConfigBean;
import com.huawei.it.w3m.core.mdm.bean.RmsConfigBean;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.mdm.remoteapi.SafeScreenConfigApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tenant's safe-screen configuration (mcloud/mag/wcms/mdm/v1/config/safeScreen): whether screens may be
 * recorded and the recording controlled, the cipher of the sandbox files, where records are uploaded and the
 * RMS servers. Fetched after sign-in; the cipher is kept on the device per account.
 */
public class ScreenRecordController {
    private static final String TAG = "ScreenRecordController";
    private static final String PREFS = "mdm_encrypt_algorithm";
    private static final ScreenRecordController INSTANCE = new ScreenRecordController();

    private final List<RecordCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile JSONObject config;

    /**
     * Told when the configuration was fetched, or could not be.
     */
    public interface RecordCallback {
        void onCompleted();

        void onFiled();
    }

    public static ScreenRecordController getInstance() {
        return INSTANCE;
    }

    public void addCallback(RecordCallback callback) {
        callbacks.add(callback);
        if (config != null) {
            callback.onCompleted();
        }
    }

    /**
     * Fetches the configuration in the background and tells the callbacks.
     */
    public void initRecord() {
        CoreAdapter.getInstance().execute(() -> {
            HttpResponse<String> response = HttpManager.getInstance().create(SafeScreenConfigApi.class).fetchSafeScreenConfig().execute();
            JSONObject fetched = null;
            if (response != null && response.getException() == null && !TextUtils.isEmpty(response.getBody())) {
                try {
                    JSONObject body = new JSONObject(response.getBody());
                    fetched = body.optJSONObject("data") != null ? body.optJSONObject("data") : body;
                } catch (JSONException e) {
                    LogMdmUtil.e(TAG, "safe screen config: " + e);
                }
            }
            config = fetched;
            if (fetched != null) {
                String algorithm = fetched.optString("encryptAlgorithm");
                if (!TextUtils.isEmpty(algorithm)) {
                    prefs().edit().putString(CoreAdapter.getInstance().getAccount(), algorithm).apply();
                }
            }
            for (RecordCallback callback : callbacks) {
                if (fetched != null) {
                    callback.onCompleted();
                } else {
                    callback.onFiled();
                }
            }
        });
    }

    /**
     * Forgets the configuration (sign-out).
     */
    public void clearRecord() {
        config = null;
        callbacks.clear();
    }

    private JSONObject config() {
        JSONObject current = config;
        return current == null ? new JSONObject() : current;
    }

    public boolean isRecordEnabled() {
        return config().optBoolean("recordEnabled", false);
    }

    public boolean isControlEnabled() {
        return config().optBoolean("controlEnabled", false);
    }

    /**
     * A capture is about to be taken: the configuration is fetched if it is missing.
     */
    public void prepareForCapture() {
        if (config == null) {
            initRecord();
        }
    }

    private static SharedPreferences prefs() {
        return CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    /**
     * The cipher the signed-in account's sandbox was made with, as kept on the device.
     */
    public String getCacheAlgorithm() {
        return prefs().getString(CoreAdapter.getInstance().getAccount(), "");
    }

    /**
     * The cipher the sign-in token names (its "alg" value), else "".
     */
    public String getSsoAlgorithm(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        try {
            return new JSONObject(token).optString("alg");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The cipher the cloud configuration names for this account's tenant.
     */
    public String getCloudEncryptAlgorithm(String account) {
        return config().optString("encryptAlgorithm");
    }

    public String getEnCryptAlgorithm() {
        return getCacheAlgorithm();
    }

    public void setEnCryptAlgorithm(String algorithm) {
        prefs().edit().putString(CoreAdapter.getInstance().getAccount(), algorithm).apply();
    }

    public boolean isEncryptAlgorithmChanged(String algorithm) {
        return !TextUtils.isEmpty(algorithm) && !algorithm.equalsIgnoreCase(getEnCryptAlgorithm());
    }

    public static OneBoxConfigBean getOneBoxConfig() {
        JSONObject onebox = INSTANCE.config().optJSONObject("onebox");
        return onebox == null ? null : new Gson().fromJson(onebox.toString(), OneBoxConfigBean.class);
    }

    public static RmsConfigBean getRmsConfigBean() {
        JSONObject rms = INSTANCE.config().optJSONObject("rms");
        return rms == null ? null : new Gson().fromJson(rms.toString(), RmsConfigBean.class);
    }
}
