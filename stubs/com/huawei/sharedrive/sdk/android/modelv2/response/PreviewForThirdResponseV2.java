// Stand-in for the ShareDrive SDK's preview answer: a document converted to page images, with the pages' size.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class PreviewForThirdResponseV2 {
    private String convertResult;
    private int imgWidth;
    private int imgHeight;

    public String getConvertResult() {
        return convertResult;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }
}
