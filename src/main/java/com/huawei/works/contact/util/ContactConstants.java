package com.huawei.works.contact.util;

/** Keys the module keeps its data under. */
public final class ContactConstants {
    /** The user's business card in BusinessCardStorage. */
    public static final String BUSINESS_CARD_KEY = "business_card";

    private ContactConstants() {
    }
}
