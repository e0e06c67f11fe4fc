package com.huawei.cloudservice.mediaserviceui.conference.data;

/**
 * The meeting's media controls over its video pages: whether they show, and the kind of page the user is on
 * (4: a page with a large video and a small window).
 */
public class MediaPopupManager {
    private static final MediaPopupManager INSTANCE = new MediaPopupManager();

    private boolean showing;

    private int currentPage;

    public static MediaPopupManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        showing = false;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
