package com.huawei.it.w3m.core.mdm;

import android.content.Context;

import com.huawei.it.w3m.core.mdm.chipmdm.bean.ChipBean;
import com.huawei.it.w3m.core.mdm.sdk.callback.CallbackCache;
import com.huawei.it.w3m.core.mdm.sdk.callback.ConnectCallback;
import com.huawei.it.w3m.core.mdm.sdk.callback.DataCallback;
import com.huawei.it.w3m.core.mdm.sdk.callback.ExportCallback;
import com.huawei.it.w3m.core.mdm.sdk.callback.ListCallback;
import com.huawei.it.w3m.core.mdm.sdk.callback.Listener;
import com.huawei.it.w3m.core.mdm.sdk.callback.ResponseCallback;
import com.huawei.it.w3m.core.mdm.sdk.callback.StreamCallback;
import com.huawei.lib.cache.Cache;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Chip-based MDM operations. MDMAPIInitializer installs ChipMdmImpl as the instance that
 * MDM.weChipMDM() returns, so that accessor yields null until init has run.
 */
public interface WeChipMdm {
    /**
     * The void operations that take a callback report their outcome only through that callback,
     * never through a return value.
     */
    void apply(String name, String key, String value, int type, DataCallback callback);

    void bind(String name, String value);

    List<ChipBean> getChipList(String name);

    Cache loadCache(boolean flag);

    int compareVersion(String version, String otherVersion);

    Map<String, Boolean> checkStatus(List<String> names);

    void clearAll();

    Cache createCache(boolean flag);

    void delete(String name);

    void exportData(String name, int type, String path, ExportCallback callback);

    void fetchList(String name, String key, List<String> items, int type, ResponseCallback callback);

    void get(String name, String key, List<String> items, ResponseCallback callback);

    Cache getAppCache(Context context);

    Cache getCallbackCache(CallbackCache callbackCache);

    String getName(String key);

    String getSDKVersion();

    String getToken();

    String getUrl();

    void importList(String name, List<String> items, InputStream input, StreamCallback callback);

    void importStream(String name, InputStream input, StreamCallback callback);

    boolean isAvailable();

    boolean isOpen();

    boolean isReady();

    boolean isRunning();

    boolean isSupported(String name);

    Cache openCache(boolean flag);

    void post(String name, String key, String value, DataCallback callback);

    void register(Listener listener);

    void removeDevice(String name);

    void request(String name, String key, ListCallback callback);

    void reset();

    String resolve(String key);

    void save(String name, byte[] data, DataCallback callback);

    void sendCommand(String name, String command, ResponseCallback callback);

    void setTimeout(long timeout);

    void start();

    void stop();

    void store(String name, byte[] data, int type, DataCallback callback);

    void submit(String name, List<String> items, String value, ListCallback callback);

    void sync(String name, String key, String value, int type, DataCallback callback);

    void upload(String name, String key, String value, DataCallback callback);

    void verify(String name, boolean enabled, boolean forced, ConnectCallback callback);

    void write(String name, byte[] data, int type, DataCallback callback);

    void writeBytes(String name, byte[] data, DataCallback callback);
}
