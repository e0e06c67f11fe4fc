package com.huawei.preconfui.model;

/**
 * The cloud drive folder of a topic and the team space it lies in.
 */
public class OneBoxInfo {
    private int oneBoxFolderId;

    private OneBoxIdRes oneBoxResponseVO;

    public int getOneBoxFolderId() {
        return oneBoxFolderId;
    }

    public OneBoxIdRes getOneBoxResponseVO() {
        return oneBoxResponseVO;
    }
}
