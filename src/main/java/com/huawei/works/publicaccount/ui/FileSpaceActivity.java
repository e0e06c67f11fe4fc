package com.huawei.works.publicaccount.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;

/**
 * The file space of a public account (extra pubsubId): the files its messages brought, kept on the device.
 */
public class FileSpaceActivity extends MessageListActivity {
    public static Intent buildIntent(Context context, String pubsubId) {
        Intent intent = new Intent(context, FileSpaceActivity.class);
        intent.putExtra("pubsubId", pubsubId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PubsubEntity account = PubsubManager.getInstance().getPubsub(getIntent().getStringExtra("pubsubId"));
        titleView.setText(account == null ? "" : account.getPubsubName());
        if (account == null) {
            return;
        }
        for (MsgEntity msg : ImageLoader.getInstance().queryMessages(account.pubsubId, LIMIT)) {
            if ("file".equals(CommonUtils.toPubsubMessage(msg).msgType)) {
                rows.add(CommonUtils.toPubsubMessage(msg).fileName);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
