/*
 * Holds one string, clientPerfLevel, which stays null until set; no validation or default value is
 * applied.
 */
package com.huawei.hwmbiz.login.model.config.dynamicresource;

import java.io.Serializable;

public class UserConfig implements Serializable {
    //客户端性能分级
    private String clientPerfLevel;

    public String getClientPerfLevel() {
        return clientPerfLevel;
    }

    public void setClientPerfLevel(String clientPerfLevel) {
        this.clientPerfLevel = clientPerfLevel;
    }
}
