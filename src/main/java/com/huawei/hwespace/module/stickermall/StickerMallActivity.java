package com.huawei.hwespace.module.stickermall;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.stickermall.view.StickerAlbumFragment;
import com.huawei.hwespace.module.stickermall.view.StickerSingleFragment;

/**
 * The sticker mall: on its tabs the albums the sticker server offers, page by page (an album opens its detail, and
 * its add button adds it to the user's albums), and its single stickers (one opens its detail). The extra
 * sticker_mall_page_index picks the tab shown first (0: albums, 1: single stickers). Its search button opens the
 * search of the mall's albums and stickers.
 */
public class StickerMallActivity extends ImBaseActivity {
    private final Fragment[] pages = new Fragment[2];

    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_mall_activity);
        initBackView(R.id.im_sticker_mall_back);
        findViewById(R.id.im_sticker_mall_tab_albums).setOnClickListener(v -> showPage(0));
        findViewById(R.id.im_sticker_mall_tab_single).setOnClickListener(v -> showPage(1));
        findViewById(R.id.im_sticker_mall_search).setOnClickListener(
                v -> startActivity(new Intent(this, StickerSearchActivity.class)));
        showPage(getIntent().getIntExtra("sticker_mall_page_index", 0) == 1 ? 1 : 0);
    }

    private void showPage(int index) {
        if (pages[index] == null) {
            pages[index] = getSupportFragmentManager().findFragmentByTag("page" + index);
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pages[index] == null) {
            pages[index] = index == 0 ? new StickerAlbumFragment() : new StickerSingleFragment();
            transaction.add(R.id.im_sticker_mall_content, pages[index], "page" + index);
        }
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null && i != index) {
                transaction.hide(pages[i]);
            }
        }
        transaction.show(pages[index]).commitNow();
    }
}
