// Stand-in for the IM SDK's sticker emotion record: a custom emotion that is a sticker of an album, with its name
// and the sticker's record, whose file is kept on the device once downloaded.
package com.huawei.im.esdk.data.entity;

public class StickerEntity extends CustomEmotionEntity {
    private final String name;
    private final StickerBean sticker;

    public StickerEntity(String name, StickerBean sticker) {
        super(null, sticker.getCdnDownloadUrl());
        this.name = name;
        this.sticker = sticker;
    }

    public String getName() {
        return name;
    }

    public StickerBean getSticker() {
        return sticker;
    }

    /** The sticker's file on the device (null until downloaded). */
    public String getStaticFilePath() {
        return sticker.getLocalPath();
    }
}
