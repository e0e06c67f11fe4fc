package com.huawei.works.contact.util;

/** Pages outside the module that the contacts screens open. */
public final class UrlConfig {
    /** The slider check before an SMS code is sent to a new number (%s: the number, "countryCode-number"). */
    public static final String VERIFY_URL_FORMAT = "ui://welink.contacts/sliderVerify?mobile=%s";

    private UrlConfig() {
    }
}
