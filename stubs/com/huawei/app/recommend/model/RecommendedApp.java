// Stand-in for the document SDK's recommended app: the office app a document is handed to.
package com.huawei.app.recommend.model;

public class RecommendedApp {
    private String wpsPackageName;

    public String getWpsPackageName() {
        return wpsPackageName;
    }

    public void setWpsPackageName(String wpsPackageName) {
        this.wpsPackageName = wpsPackageName;
    }
}
