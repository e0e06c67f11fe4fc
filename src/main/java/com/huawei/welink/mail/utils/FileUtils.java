package com.huawei.welink.mail.utils;

import com.huawei.works.mail.data.bd.BasicBD;

import java.util.List;

/**
 * 邮件界面之间共用的状态
 */
public final class FileUtils {
    /**
     * 邮件列表当前显示的数据(清除账号时清空)
     */
    public static List<BasicBD> mailDataList;

    /**
     * 正在清除邮件数据(解绑或重置)
     */
    public static volatile boolean isClearingData;

    /**
     * 正在清除数据的邮箱
     */
    public static String clearDataEmail;

    private FileUtils() {
    }
}
