package com.huawei.welink.mail.utils;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailListItemBD;

import java.io.File;
import java.util.List;

/**
 * 邮件界面之间共用的状态
 */
public final class FileUtils {
    /**
     * 已发送文件夹
     */
    public static final String SENT_FOLDER = MailApi.SENT;

    /**
     * 邮件列表当前显示的数据(清除账号时清空)
     */
    public static List<BasicBD> mailDataList;

    /**
     * 打开邮件详情时交给它的列表(用于上一封、下一封)；详情取走后清空
     */
    public static List<MailListItemBD> pendingMailList;

    /**
     * 与列表一起交出的附加数据
     */
    public static Object pendingMailListExtra;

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

    /**
     * @return 邮件文件的根目录
     */
    public static String getStorageRoot() {
        return PlatformApi.getApplicationContext().getFilesDir().getPath();
    }

    /**
     * @return 正文图片(正文截图、内嵌图片)的目录
     */
    public static String getImageDirectory() {
        return getStorageRoot() + File.separator + "hwMail" + File.separator + "images";
    }
}
