package com.huawei.works.publicaccount.ui.widget;

import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.R;

import android.widget.Toast;

/**
 * Tells the user that a message was refused for sensitive content.
 */
public class MessageSensitive {
    /**
     * Shows the notice, with the server's reason when it gives one.
     */
    public static class AttachmentListHolder {
        public static void show(String reason) {
            String text = PublicAccountModule.appContext().getString(R.string.pubsub_msg_sensitive);
            Toast.makeText(PublicAccountModule.appContext(), reason == null || reason.isEmpty() ? text : text + " " + reason,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
