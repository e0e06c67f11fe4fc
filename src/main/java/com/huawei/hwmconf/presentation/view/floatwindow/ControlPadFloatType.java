package com.huawei.hwmconf.presentation.view.floatwindow;

/**
 * What the control-pad float window controls; nothing in the app opens one with a type yet.
 */
public enum ControlPadFloatType {
}
