package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.http.imhttps.BaseResponse;

import java.util.List;

/**
 * The sticker server's detail of an album: its name, description, banner, copyright and stickers.
 */
public class EmojiAlbumInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        private String description;

        private String bannerId;

        private String copyrightDesc;

        private List<StickerBean> emojiInfos;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getCopyrightDesc() {
            return copyrightDesc;
        }

        public List<StickerBean> getEmojiInfos() {
            return emojiInfos;
        }
    }
}
