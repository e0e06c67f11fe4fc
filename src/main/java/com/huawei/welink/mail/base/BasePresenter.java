package com.huawei.welink.mail.base;

/**
 * 邮件界面的 presenter(由界面的 setPresenter 接收)
 */
public interface BasePresenter {
}
