package com.huawei.works.contact.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.works.contact.ContactsModule;

/**
 * Pictures from files.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The picture of this file as a drawable; null when there is no such file or it is no picture. */
    public static Drawable loadDrawable(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(ContactsModule.getHostContext().getResources(), bitmap);
    }

    /** The picture scaled, its proportions kept, to fit maxWidth x maxHeight (smaller ones grow to fit). */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
