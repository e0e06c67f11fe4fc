package com.huawei.welink.core.api.tab;

/**
 * 主界面页签接口
 */
public interface TabApi {
}
