package com.huawei.hwmbiz.contact.dependency;

import android.graphics.Bitmap;

/**
 * Looks up the head picture of a contact by account, third-party account or number.
 */
public interface IQueryContactInfoStrategy {
    Bitmap queryContactAvatar(String accountId, String thirdAccountId, String number);
}
