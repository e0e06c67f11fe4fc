package com.huawei.security.report.modle;

import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;

/**
 * A picture picked for a report: its path and name, and whether the original was kept.
 */
public class MediaReportItem {
    private final boolean origin;
    private final String imagePath;
    private final String name;
    private final MediaItem item;

    public MediaReportItem(boolean origin, String imagePath, String name, MediaItem item) {
        this.origin = origin;
        this.imagePath = imagePath;
        this.name = name;
        this.item = item;
    }

    public boolean isOrigin() {
        return origin;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public MediaItem getItem() {
        return item;
    }
}
