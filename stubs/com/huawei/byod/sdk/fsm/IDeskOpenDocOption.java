// Stand-in for the BYOD SDK's options of opening a protected document in the office app.
package com.huawei.byod.sdk.fsm;

import android.content.Context;
import android.os.Bundle;

import com.huawei.app.recommend.model.RecommendedApp;

public class IDeskOpenDocOption extends RecommendedApp {
    private Context context;
    private String filePath;
    private String thirdPackageName;
    private boolean editable;
    private int maskColor;
    private String version;
    private Bundle extras;
    private String[] fileSuffixes;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setThirdPackageName(String thirdPackageName) {
        this.thirdPackageName = thirdPackageName;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setFileSuffixes(String[] fileSuffixes) {
        this.fileSuffixes = fileSuffixes;
    }
}
