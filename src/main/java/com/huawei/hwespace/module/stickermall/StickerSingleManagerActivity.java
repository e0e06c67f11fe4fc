package com.huawei.hwespace.module.stickermall;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's single stickers, in the user's order, as last synchronised with the sticker server.
 */
public class StickerSingleManagerActivity extends ImBaseActivity {
    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_single_manager_activity);
        initBackView(R.id.im_sticker_single_manager_back);
        List<String> names = new ArrayList<>();
        for (FavStickerEntity sticker : FavStickersCache.INSTANCE.getAllStickerItemFromCache()) {
            names.add(sticker.getEmojiId());
        }
        ((ListView) findViewById(R.id.im_sticker_single_manager_list)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
