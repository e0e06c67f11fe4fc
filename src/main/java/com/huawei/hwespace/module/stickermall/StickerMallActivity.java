package com.huawei.hwespace.module.stickermall;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.stickermall.view.StickerAlbumFragment;

/**
 * The sticker mall: the albums the sticker server offers, page by page; an album opens its detail, and its add
 * button adds it to the user's albums.
 */
public class StickerMallActivity extends ImBaseActivity {
    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_mall_activity);
        initBackView(R.id.im_sticker_mall_back);
        if (getSupportFragmentManager().findFragmentById(R.id.im_sticker_mall_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.im_sticker_mall_content, new StickerAlbumFragment()).commitNow();
        }
    }
}
