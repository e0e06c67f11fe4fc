package com.huawei.it.w3m.widget.imagepicker.model;

/**
 * What the image picker offers: pictures, videos or both.
 */
public enum ImagePickerMode {
    IMAGE("image/*"), VIDEO("video/*"), ALL("image/*", "video/*");

    private final String[] mimeTypes;

    ImagePickerMode(String... mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public String[] getMimeTypes() {
        return mimeTypes.clone();
    }
}
