package com.huawei.welink.mail.base;

import com.huawei.it.w3m.core.base.BaseActivity;

/**
 * 邮件界面的基类
 */
public class MailBaseActivity extends BaseActivity {
}
