/*
 * Holds the conference id, password and URL for joining from a paired device, each null until set.
 * Its setters return void, so they cannot be chained the way the other parameter classes' setters
 * can.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * 配对设备入会
 */
@OpenSdkClass(name = "JoinPairConfParam")
public class JoinPairConfParam {

    private String confId;

    private String confPassword;

    private String url;


    public String getConfId() {
        return confId;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public String getUrl() {
        return url;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * Stored as given. The class does not override toString, so Object's default is used.
     */
    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
