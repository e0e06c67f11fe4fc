package com.huawei.it.hwbox.ui.bizui.onlinepreview;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

/**
 * The page images of a document's preview, once converted: their addresses and size, for the file.
 */
public class HWBoxUpdataFilepage {
    private final HWBoxFileFolderInfo fileInfo;
    private final String[] imageUrls;
    private final int convertImgwith;
    private final int convertimgHeight;

    public HWBoxUpdataFilepage(HWBoxFileFolderInfo fileInfo, String[] imageUrls, int width, int height) {
        this.fileInfo = fileInfo;
        this.imageUrls = imageUrls;
        this.convertImgwith = width;
        this.convertimgHeight = height;
    }

    public HWBoxFileFolderInfo getHwBoxFileFolderInfo() {
        return fileInfo;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public int getConvertImgwith() {
        return convertImgwith;
    }

    public int getConvertimgHeight() {
        return convertimgHeight;
    }
}
