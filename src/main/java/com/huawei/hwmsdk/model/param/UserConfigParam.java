/*
 * Holds three per-user settings, an RTN flag, a server codec choice and an online linkage
 * notification flag. Setters return this so that they can be chained.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfigServerCodecType;

public class UserConfigParam {

    private boolean enableRTN;
    /**
     * Holds a ConfigServerCodecType value rather than a boolean like the other two fields, so it
     * reads null, not false, until set.
     */
    private ConfigServerCodecType enableServerCodec;
    private boolean onlineLinkageNotification;

    public boolean getEnableRTN() {
        return enableRTN;
    }

    /**
     * Returns the stored enum as is, which is null when the setter was never called.
     */
    public ConfigServerCodecType getEnableServerCodec() {
        return enableServerCodec;
    }

    public boolean getOnlineLinkageNotification() {
        return onlineLinkageNotification;
    }

    /**
     * 设置RTN开关
     * @param enableRTN RTN开关
     * @return 实体
     */
    public UserConfigParam setEnableRTN(boolean enableRTN) {
        this.enableRTN = enableRTN;
        return this;
    }

    /**
     * 设置服务器编解码类型
     * @param enableServerCodec 服务器编解码类型
     * @return 实体
     */
    public UserConfigParam setEnableServerCodec(ConfigServerCodecType enableServerCodec) {
        this.enableServerCodec = enableServerCodec;
        return this;
    }

    /**
     * 设置联动通知开关
     * @param onlineLinkageNotification 联动通知开关
     * @return 实体
     */
    public UserConfigParam setOnlineLinkageNotification(boolean onlineLinkageNotification) {
        this.onlineLinkageNotification = onlineLinkageNotification;
        return this;
    }
}
