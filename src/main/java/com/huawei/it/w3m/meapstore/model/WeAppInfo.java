package com.huawei.it.w3m.meapstore.model;

/**
 * A WeCode app as the app store lists it: its alias, name, latest version and package, its address
 * (h5://alias/...), and the version installed here (0: none).
 */
public class WeAppInfo {
    private String alias;
    private String name;
    private int versionCode;
    private String accessUrl;
    private String packageUrl;
    private int versionCodeLocal;

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public int getVersionCodeLocal() {
        return versionCodeLocal;
    }

    public void setVersionCodeLocal(int versionCodeLocal) {
        this.versionCodeLocal = versionCodeLocal;
    }
}
