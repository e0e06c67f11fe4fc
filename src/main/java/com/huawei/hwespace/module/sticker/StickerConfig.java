package com.huawei.hwespace.module.sticker;

import android.text.TextUtils;

import com.huawei.im.esdk.contacts.ContactsCache;

/**
 * Where sticker files come from: the IM's content delivery network when the user's IM configuration names one,
 * else the sticker server.
 */
public class StickerConfig {
    public static boolean isCdnEnabled() {
        return !TextUtils.isEmpty(ContactsCache.getInstance().getConfig().getImCDNUrl());
    }
}
