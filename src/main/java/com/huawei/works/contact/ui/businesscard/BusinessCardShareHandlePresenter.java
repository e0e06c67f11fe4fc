package com.huawei.works.contact.ui.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

/**
 * The person of a shared business card: the card's link names the account (account, or employeeId, of the
 * tenant tenantId); the person's entry comes from the contacts server and goes to the screen. A card whose
 * person the server does not know closes the screen with a message.
 */
public class BusinessCardShareHandlePresenter {
    /** Where the card came from (the link's source, a QR code when it names none). */
    private String sourceInfo = "QRCODE";

    public void handleIntent(BusinessCardCallback callback, Intent intent) {
        String account = intent.getStringExtra("account");
        if (TextUtils.isEmpty(account)) {
            account = intent.getStringExtra("employeeId");
        }
        String tenantId = intent.getStringExtra("tenantId");
        if (!TextUtils.isEmpty(intent.getStringExtra("source"))) {
            sourceInfo = intent.getStringExtra("source");
        }
        String key = account;
        Handler main = new Handler(Looper.getMainLooper());
        TaskExecutor.getInstance().execute("BusinessCardShareHandlePresenter", () -> {
            List<UserInfo> users = TextUtils.isEmpty(key) ? Collections.emptyList()
                : UserAccountUtil.getContactDetailsForNet(Collections.singletonList(key), false);
            UserInfo info = users.isEmpty() ? null : users.get(0);
            main.post(() -> {
                if (info != null) {
                    if (TextUtils.isEmpty(info.tenantId)) {
                        info.tenantId = tenantId;
                    }
                    callback.refreshUI(info);
                } else if (callback instanceof Activity) {
                    Toast.makeText((Activity) callback, R.string.contacts_vcard_not_found, Toast.LENGTH_SHORT).show();
                    ((Activity) callback).finish();
                }
            });
        });
    }

    public String getSourceInfo() {
        return sourceInfo;
    }
}
