package com.huawei.works.contact.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.works.contact.ContactsModule;

/** The user's business card kept on the phone, one text (the card's JSON) per key and signed-in user. */
public final class BusinessCardStorage {
    private BusinessCardStorage() {
    }

    private static SharedPreferences preferences() {
        return ContactsModule.getHostContext().getSharedPreferences("contacts_business_card", Context.MODE_PRIVATE);
    }

    public static String read(String key) {
        return preferences().getString(CurrentUser.getAccount() + "_" + key, "");
    }

    public static boolean save(String key, String value) {
        return preferences().edit().putString(CurrentUser.getAccount() + "_" + key, value).commit();
    }
}
