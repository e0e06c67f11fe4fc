package com.huawei.cloudlink.openapi.api.param;

/**
 * How an account signs in: with its password, or with an access token of the maker's account.
 */
public enum LoginAuthType {
    Account_And_Password,
    Huawei_Account_Accessoken
}
