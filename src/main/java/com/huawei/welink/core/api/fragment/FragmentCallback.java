package com.huawei.welink.core.api.fragment;

/**
 * 由宿主界面回调的 Fragment(宿主借此认出它)
 */
public interface FragmentCallback {
}
