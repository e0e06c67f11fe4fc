package com.huawei.hwmbiz.contact.cache.model;

/**
 * The signed-in user as the directory knows them.
 */
public class MyInfoModel extends CorporateContactInfoModel {
}
