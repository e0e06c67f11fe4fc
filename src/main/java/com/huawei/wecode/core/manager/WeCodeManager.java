package com.huawei.wecode.core.manager;

import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.manager.AppManager;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;
import com.huawei.kit.store.data.AppInfoManager;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * WeCode apps on this device: an app route h5://alias/path?query#fragment is served from the files of the
 * installed version (file://.../path?query#fragment); an app is installed from the store before its first
 * opening, and a newer version found by the update check is installed for the next one.
 */
public class WeCodeManager {
    private static final WeCodeManager INSTANCE = new WeCodeManager();

    /**
     * Told the outcome of an update check.
     */
    public interface UpdateCallback {
        void onUpdated(String alias, int versionCode);

        void onFailure(String alias, Exception e);
    }

    public static WeCodeManager getInstance() {
        return INSTANCE;
    }

    public WeAppInfo getAppInfo(String alias) {
        return AppInfoManager.getInstance().getAppInfo(alias);
    }

    /**
     * The installed file the route names; "" when the route is not an app route or the app is not installed.
     */
    public String getLocalUrl(String originalUri) {
        URI uri;
        try {
            uri = new URI(originalUri);
        } catch (URISyntaxException e) {
            return "";
        }
        String alias = uri.getAuthority();
        WeAppInfo info = alias == null || !"h5".equalsIgnoreCase(uri.getScheme()) ? null : getAppInfo(alias);
        if (info == null || !AppManager.getInstance().isInstalled(alias, info.getVersionCodeLocal())) {
            return "";
        }
        String path = TextUtils.isEmpty(uri.getRawPath()) || "/".equals(uri.getRawPath()) ? "/index.html" : uri.getRawPath();
        StringBuilder url = new StringBuilder("file://")
                .append(new File(AppManager.getInstance().getInstallPath(alias, info.getVersionCodeLocal())).getPath())
                .append(path);
        if (uri.getRawQuery() != null) {
            url.append('?').append(uri.getRawQuery());
        }
        if (uri.getRawFragment() != null) {
            url.append('#').append(uri.getRawFragment());
        }
        return url.toString();
    }

    /**
     * Installs the app from the store unless a version of it is installed (call off the main thread).
     */
    public void prepare(String alias) throws IOException {
        WeAppInfo local = getAppInfo(alias);
        if (local != null && AppManager.getInstance().isInstalled(alias, local.getVersionCodeLocal())) {
            return;
        }
        install(AppInfoManager.getInstance().fetchAppInfo(alias));
    }

    private void install(WeAppInfo info) throws IOException {
        AppManager.getInstance().install(info);
        info.setVersionCodeLocal(info.getVersionCode());
        AppInfoManager.getInstance().saveAppInfo(info);
    }

    /**
     * Asks the store in the background for a newer version of the route's app and installs it; the callback
     * hears on the main thread of an installed update or a failure (nothing when the app is up to date).
     */
    public void checkUpdate(URI uri, UpdateCallback callback) {
        String alias = uri.getAuthority();
        WeExecutor.getInstance().execute(() -> {
            try {
                WeAppInfo remote = AppInfoManager.getInstance().fetchAppInfo(alias);
                WeAppInfo local = getAppInfo(alias);
                if (local != null && remote.getVersionCode() <= local.getVersionCodeLocal()) {
                    return;
                }
                install(remote);
                WeExecutor.getInstance().runOnMainThread(() -> callback.onUpdated(alias, remote.getVersionCode()));
            } catch (IOException e) {
                WeExecutor.getInstance().runOnMainThread(() -> callback.onFailure(alias, e));
            }
        });
    }
}
