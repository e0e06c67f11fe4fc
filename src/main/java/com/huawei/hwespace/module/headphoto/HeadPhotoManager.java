package com.huawei.hwespace.module.headphoto;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.hwespace.R;

/**
 * Loads head photos by their address, the default head until it arrives.
 */
public class HeadPhotoManager {
    private static final HeadPhotoManager INSTANCE = new HeadPhotoManager();

    public static HeadPhotoManager getInstance() {
        return INSTANCE;
    }

    public void loadHeadPhoto(Context context, ImageView view, String url) {
        view.setImageResource(R.drawable.im_default_head);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).placeholder(R.drawable.im_default_head).into(view);
        }
    }
}
