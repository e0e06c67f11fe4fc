package com.huawei.coreadapter.callback;

/**
 * @Description: HeadUpdateListener notify interface listener
 */
public interface HeadUpdateListener {
}
