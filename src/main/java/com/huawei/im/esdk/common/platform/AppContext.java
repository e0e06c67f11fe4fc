package com.huawei.im.esdk.common.platform;

/**
 * The application context under the platform package the IM's adapters name (the same as common.app's).
 */
public class AppContext extends com.huawei.im.esdk.common.app.AppContext {
}
