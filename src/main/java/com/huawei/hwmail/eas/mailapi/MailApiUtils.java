package com.huawei.hwmail.eas.mailapi;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.core.eventbus.MailEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮件账号变化时通知其他模块的邮件入口(日历的邮件账号、卡片)
 */
public final class MailApiUtils {
    /**
     * 邮箱已解绑或切换
     */
    public static final int AUTH_LOGGED_OUT = -1;

    private MailApiUtils() {
    }

    /**
     * 粘性事件：之后才加载的模块(日历)也收到
     *
     * @param loggedIn 邮箱已登录
     */
    public static void updateOtherModuleEntryByUri(boolean loggedIn) {
        EventBus.getDefault().postSticky(new MailEvent(loggedIn ? 0 : AUTH_LOGGED_OUT));
    }

    /**
     * @return 当前邮箱可读加密邮件(以 EAS 协议登录)
     */
    public static boolean isEncryptAccount() {
        return MailApi.isLoginSuccessful() && "EAS".equalsIgnoreCase(MailApi.getProtocol());
    }
}
