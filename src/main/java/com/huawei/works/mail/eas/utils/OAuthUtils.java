package com.huawei.works.mail.eas.utils;

/**
 * OAuth 2.0 邮箱登录：授权页交回的授权码，由登录流程取走换取令牌
 */
public final class OAuthUtils {
    /**
     * 最近一次授权得到的授权码
     */
    public static volatile String authorizationCode;

    private OAuthUtils() {
    }
}
