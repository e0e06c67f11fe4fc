package com.huawei.hwespace.module.stickermall;

/**
 * Told on the event bus when an album's state for the user changes (status 1: added).
 */
public class UpdateAlbumEvent {
    private final String categoryId;

    private final int status;

    public UpdateAlbumEvent(String categoryId, int status) {
        this.categoryId = categoryId;
        this.status = status;
    }

    public String getAlbumId() {
        return categoryId;
    }

    public int getStatus() {
        return status;
    }
}
