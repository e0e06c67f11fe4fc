// Stand-in for the IM SDK's custom emotion record: the name of its picture and text among the app's resources (if
// it is a built-in one) and the address of its picture.
package com.huawei.im.esdk.data.entity;

public class CustomEmotionEntity {
    private final String resName;
    private final String rUrl;

    public CustomEmotionEntity(String resName, String rUrl) {
        this.resName = resName;
        this.rUrl = rUrl;
    }

    public String getResName() {
        return resName;
    }

    public String getrUrl() {
        return rUrl;
    }
}
