/*
 * Lists optional features a caller can switch on, each pairing a fixed integer code with a
 * bilingual description.
 */
package com.huawei.cloudlink.openapi.model;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * 可开启的特性类型
 *
 */
@OpenSdkClass(name = "HWMEnableFeatureType")
public enum HWMEnableFeatureType {

    /**
     * 是否支持分组会议特性
     */
    HWM_FEATURE_TYPE_BREAKOUT_CONF(0, "BreakoutConf feature:分组会议特性"),

    /**
     * 是否需要显示录制安全提示
     */
    HWM_FEATURE_TYPE_CONFIRM_RECORD(1, "Confirm Record:录制安全提示"),

    /**
     * 是否支持匿名入会时保存会中名字
     */
    HWM_FEATURE_TYPE_SAVE_NICK_NAME_WHEN_ANONYMOUS_JOIN(2, "Save nick name when anonymous join conf:匿名入会时保存会中名字"),

    /**
     * 是否支持用户添加自定义图片
     */
    HWM_FEATURE_TYPE_CUSTOM_VIRTUALBG_IMAGE(3, "Allows users to add custom images:允许用户添加自定义图片"),

    /**
     * The lone semicolon ends the constant list, so new constants go above it, each with a
     * trailing comma.
     */
    ;

    private String description;
    /**
     * The codes run 0 to 3 in declaration order, matching ordinal(), but getValue is the code to
     * rely on, since reordering changes only ordinal().
     */
    private int value;

    HWMEnableFeatureType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 获取描述
     *
     * @return java.lang.String
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取值
     *
     * @return int
     */
    public int getValue() {
        return value;
    }
}
