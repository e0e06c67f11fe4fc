package com.huawei.works.publicaccount.helper;

import android.widget.ImageView;

import com.huawei.works.publicaccount.common.utils.CommonUtils;

/**
 * Shows users' pictures, found by their picture key (FaceIdUtils) through the contacts module.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows the picture of the user of this key in the view, at the view's size. */
    public void loadFaceWithWH(ImageView view, String faceId) {
        CommonUtils.loadHeadImage(CommonUtils.getHeadImageUrl(faceId), view,
                view.getResources().getDrawable(com.huawei.works.publicaccount.R.drawable.pubsub_ic_default_avatar));
    }
}
