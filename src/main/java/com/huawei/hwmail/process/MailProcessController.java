package com.huawei.hwmail.process;

/**
 * 邮件后台处理(同步、推送)是否在运行：解绑后停止，重新登录时再开启
 */
public final class MailProcessController {
    private static volatile boolean active;

    private MailProcessController() {
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * 回到未登录时的状态
     */
    public static void reset() {
        active = false;
    }
}
