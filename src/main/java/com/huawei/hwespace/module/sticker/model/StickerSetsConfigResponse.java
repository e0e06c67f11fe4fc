package com.huawei.hwespace.module.sticker.model;

import com.huawei.im.esdk.http.imhttps.BaseResponse;

import java.util.List;

/**
 * The sticker server's list of the user's albums, in the user's order.
 */
public class StickerSetsConfigResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StickerSet> categoryInfos;

        public List<StickerSet> getCategoryInfos() {
            return categoryInfos;
        }
    }
}
