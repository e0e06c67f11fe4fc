package com.huawei.welink.core.api.listener;

/**
 * 平台回调的接收者(模块的界面实现它，平台借此认出可回调的界面)
 */
public interface CoreListener {
}
