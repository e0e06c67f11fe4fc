package com.huawei.works.contact.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;

/**
 * What a tap on a phone number in a signature offers: call it or copy it.
 */
public class SignHelper {
    private final Context context;
    private final View rootView;

    public SignHelper(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public void handlePhoneClick(String phone, UserInfo userInfo) {
        new AlertDialog.Builder(context)
            .setTitle(phone)
            .setItems(new String[]{context.getString(R.string.contacts_call), context.getString(R.string.contacts_copy)},
                (dialog, which) -> {
                    if (which == 0) {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    } else {
                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(userInfo.getDisplayName(), phone));
                    }
                })
            .show();
    }
}
