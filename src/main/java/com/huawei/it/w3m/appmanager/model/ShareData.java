package com.huawei.it.w3m.appmanager.model;

import android.os.Bundle;

import com.huawei.welink.core.adapter.bean.CoreShareData;

/**
 * What is shared: a title, a text and a link, or a file's extras; the type ("text", "file") and the
 * modules (welink.im, welink.mail, ...) it may go to.
 */
public class ShareData extends CoreShareData {
    private String shareType = "text";
    private String[] targetModules = new String[0];
    private Bundle extras = new Bundle();

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String[] getTargetModules() {
        return targetModules;
    }

    public void setTargetModules(String[] targetModules) {
        this.targetModules = targetModules;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setBundle(Bundle extras) {
        setExtras(extras);
    }

    public void setTargetApps(String[] targetModules) {
        setTargetModules(targetModules);
    }
}
