package com.huawei.cloudservice.mediasdk;

/**
 * BuildConfig配置类
 *
 */
public final class BuildConfig {
    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG = true;

    /**
     * 构建时间
     */
    public static final String BUILD_TIME = "2023-11-20 16:55:45";

    /**
     * Maven MEDIASDK版本号
     */
    public static final String MODULE_VERSION = "1.2.3.307";

    /**
     * 包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.cloudservice.mediasdk";

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "";

    /**
     * 版本号码
     */
    public static final int VERSION_CODE = -1;
    /**
     * grs环境设置，online：线上
     */
    public static final String GRS_ENV = "online";
    /**
     * 构建类型，debug：调测；release：发布版本
     */
    public static final String BUILD_TYPE = "release";
    /**
     *  flavor配置
     */
    public static final String flavorcfg="online";

}
