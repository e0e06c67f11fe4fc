package com.huawei.it.w3m.core.h5.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.it.w3m.appmanager.manager.AppManager;
import com.huawei.it.w3m.core.h5.model.H5Config;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;
import com.huawei.kit.store.data.AppInfoManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * WeCode settings: the apps whose media must not play by themselves (setting w3.h5.noAutoPlayApps, a comma
 * list of aliases), and an installed app's config.json.
 */
public final class H5CommonUtils {
    private H5CommonUtils() {
    }

    public static boolean isDisableAutoMediaPlay(String alias) {
        return Arrays.asList(System.getProperty("w3.h5.noAutoPlayApps", "").split(",")).contains(alias);
    }

    /**
     * The config.json of the installed version of the route's app; null when the app or the file is not there.
     */
    public static H5Config parseH5Config(URI uri) {
        String alias = uri.getAuthority();
        WeAppInfo info = AppInfoManager.getInstance().getAppInfo(alias);
        if (info == null) {
            return null;
        }
        File config = new File(AppManager.getInstance().getInstallPath(alias, info.getVersionCodeLocal()), "config.json");
        if (!config.isFile()) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8), H5Config.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
