/*
 * Contract of the chip-based MDM service that MDM.weChipMDM() and MDM.chipMdm() return;
 * MDMAPIInitializer installs ChipMDMAPIImpl for it. Operations that take a callback
 * (ConnectCallback, DataCallback, ListCallback, StreamCallback, ExportCallback or
 * WeChipMDMGroupStatusCallback) report through it. State queries such as isOpen or isReady return
 * directly. Five configuration methods return a ChipMDMManager. The default methods at the end
 * each forward to exactly one abstract method under the name the MDM code uses.
 */
package com.huawei.it.w3m.core.mdm;

import android.content.Context;

import com.huawei.it.w3m.core.mdm.chipmdm.bean.UserBean;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.CallbackCache;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ConnectCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.DataCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ExportCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.ListCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.Listener;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.WeChipMDMGroupStatusCallback;
import com.huawei.it.w3m.core.mdm.chipmdm.listener.StreamCallback;
import com.huawei.mdm.sdk.ChipMDMManager;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface WeChipMdm {
    void sendCommand(String str, String str2, WeChipMDMGroupStatusCallback resultCallback2);

    /**
     * setAuth and the four methods after it that return ChipMDMManager are reached through the
     * defaults init, setIntranetEdition, setDomesticSupported, setTeeOnSubThread and
     * setLogCallback.
     */
    ChipMDMManager setAuth(Context context);

    ChipMDMManager getChipCache(boolean weLinkMode);

    ChipMDMManager getOptions(boolean checkCer);

    ChipMDMManager getSessionCache(boolean onSubThread);

    ChipMDMManager getCallbackCache(CallbackCache callbackCache);

    void register(Listener listener);

    boolean isOpen();

    String getToken();

    String getUrl();

    boolean isEnabled();

    boolean isRunning();

    String getSDKVersion();

    void setTimeout(long delayTime);

    void stop();

    void remove(String str);

    void reset();

    void removeDevice(String str);

    void clearAll();

    void bind(String str, String str2);

    void connect(String str, boolean firstOption, boolean secondOption, ConnectCallback connectCallback);

    void fetchList(String str, String str2, List<String> list, int i, WeChipMDMGroupStatusCallback resultCallback2);

    void query(String str, String str2, List<String> list, WeChipMDMGroupStatusCallback resultCallback2);

    void exportData(String str, int i, String str2, ExportCallback exportCallback);

    void update(String str, String str2, String str3, DataCallback dataCallback);

    void sync(String str, String str2, String str3, int i, DataCallback dataCallback);

    void apply(String str, String str2, String str3, int i, DataCallback dataCallback);

    void upload(String str, String str2, String str3, DataCallback dataCallback);

    void write(String str, byte[] data, int i, DataCallback dataCallback);

    void save(String str, byte[] data, DataCallback dataCallback);

    void store(String str, byte[] data, int i, DataCallback dataCallback);

    void writeBytes(String str, byte[] data, DataCallback dataCallback);

    void request(String str, String str2, ListCallback listCallback);

    void submit(String str, List<String> list, String str2, ListCallback listCallback);

    void importStream(String str, InputStream inputStream, StreamCallback streamCallback);

    void getAppCache(String str, List<String> list, InputStream inputStream, StreamCallback streamCallback);

    boolean isSupported(String str);

    boolean isReady();

    Map<String, Boolean> checkStatus(List<String> list);

    String readValue(String str);

    String getName(String str);

    List<UserBean> listBeans(String str);

    void start();

    /**
     * bindAccount forwards its account and token here and returns this int unchanged.
     */
    int compareVersion(String str, String str2);

    /*
     * The same operations under the names the MDM code calls them by.
     */
    default boolean isChipMdmEnabled() {
        return isOpen();
    }

    default boolean isWeChipMdmEnabled() {
        return isOpen();
    }

    /**
     * getChipServerUrl returns getToken() and getChipSubServerUrl returns getUrl(), so both server
     * addresses come from those two abstract methods.
     */
    default String getChipServerUrl() {
        return getToken();
    }

    default String getChipSubServerUrl() {
        return getUrl();
    }

    default ChipMDMManager init(Context context) {
        return setAuth(context);
    }

    /**
     * Each of these setter-named defaults passes its argument to a getter-named abstract method
     * and returns that method's ChipMDMManager unchanged.
     */
    default ChipMDMManager setTeeOnSubThread(boolean onSubThread) {
        return getSessionCache(onSubThread);
    }

    default ChipMDMManager setIntranetEdition(boolean intranetEdition) {
        return getChipCache(intranetEdition);
    }

    default ChipMDMManager setDomesticSupported(boolean domesticSupported) {
        return getOptions(domesticSupported);
    }

    default ChipMDMManager setLogCallback(CallbackCache callbackCache) {
        return getCallbackCache(callbackCache);
    }

    default void setTokenListener(Listener listener) {
        register(listener);
    }

    /**
     * syncData runs stop(), and onAppSleep below runs reset(); within this interface, these two
     * defaults are the only callers of those methods.
     */
    default void syncData() {
        stop();
    }

    /**
     * The delay is passed to setTimeout unchanged, so its unit is whatever setTimeout expects.
     */
    default void setBindCacheExpireTime(long delayTime) {
        setTimeout(delayTime);
    }

    default String getDeviceStatus(String account) {
        return getName(account);
    }

    /**
     * The app went to sleep: the chip's crypto session is closed.
     */
    default void onAppSleep() {
        reset();
    }

    default int bindAccount(String account, String token) {
        return compareVersion(account, token);
    }
}
