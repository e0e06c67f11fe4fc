package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.http.imhttps.BaseResponse;

import java.util.List;

/**
 * The sticker server's page of albums (the mall's list, or those a search found) or of single stickers.
 */
public class SearchEmojiByKeywordsResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StickerSet> albumList;

        private List<StickerBean> itemList;

        public List<StickerSet> getAlbumList() {
            return albumList;
        }

        public List<StickerBean> getItemList() {
            return itemList;
        }
    }
}
