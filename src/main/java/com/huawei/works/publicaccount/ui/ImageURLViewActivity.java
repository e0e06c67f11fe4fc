package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture of a public-account message full size: the one of extra PUBSUB_DETAIL_IMAGE_URL, or the
 * account's picture (extra pubsubId) at the position given, counted from the newest.
 */
public class ImageURLViewActivity extends BaseActivity {
    public static Intent createIntent(Activity activity, String pubsubId, int position) {
        Intent intent = new Intent(activity, ImageURLViewActivity.class);
        intent.putExtra("pubsubId", pubsubId);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        String url = getIntent().getStringExtra("PUBSUB_DETAIL_IMAGE_URL");
        if (url == null) {
            List<String> pictures = new ArrayList<>();
            for (MsgEntity msg : ImageLoader.getInstance().queryMessages(getIntent().getStringExtra("pubsubId"),
                    Integer.MAX_VALUE)) {
                PubsubMessageEntity entity = CommonUtils.toPubsubMessage(msg);
                if ("image".equals(entity.msgType) && entity.picUrl != null) {
                    pictures.add(entity.picUrl);
                }
            }
            int position = getIntent().getIntExtra("position", 0);
            url = position >= 0 && position < pictures.size() ? pictures.get(position) : null;
        }
        if (url != null) {
            Glide.with(this).load(CommonUtils.formatUrl(url)).into(imageView);
        }
    }
}
