package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hwespace.module.chat.adapter.ChatAdapter;

/**
 * The rows of a chat whose messages are picked as a report's evidence: a tap picks a row or lets it go.
 */
public class ChatRecordReportAdapter extends ChatAdapter {
    public ChatRecordReportAdapter(Context context, Bundle chatParams) {
        super(context, chatParams);
        selectMode = true;
    }
}
