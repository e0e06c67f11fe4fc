package com.huawei.works.mail.data.bd;

/**
 * 邮件数据对象的基类
 */
public class BasicBD {
}
