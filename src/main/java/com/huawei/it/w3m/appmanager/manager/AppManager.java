package com.huawei.it.w3m.appmanager.manager;

import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Installs WeCode apps: each version's package (a zip of the app's pages) is unpacked into
 * files/wecode/{alias}/{version}.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public String getInstallPath(String alias, int versionCode) {
        File root = new File(AppContextHolder.getApplicationContext().getFilesDir(), "wecode");
        return new File(new File(root, alias), String.valueOf(versionCode)).getPath();
    }

    public boolean isInstalled(String alias, int versionCode) {
        return versionCode > 0 && new File(getInstallPath(alias, versionCode)).isDirectory();
    }

    /**
     * Downloads the listed version's package (its address is relative to the app's host) and unpacks it.
     */
    public void install(WeAppInfo info) throws IOException {
        File target = new File(getInstallPath(info.getAlias(), info.getVersionCode()));
        File partial = new File(target.getPath() + ".part");
        deleteAll(partial);
        Request request = new Request.Builder().url(SystemConfig.getDomainUrl() + info.getPackageUrl()).build();
        try (Response response = HttpServiceFactory.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("package of " + info.getAlias() + " not loaded: HTTP " + response.code());
            }
            unzip(body.byteStream(), partial);
        }
        deleteAll(target);
        if (!partial.renameTo(target)) {
            throw new IOException("cannot install " + target);
        }
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("package entry outside the app: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    zip.transferTo(out);
                }
            }
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
