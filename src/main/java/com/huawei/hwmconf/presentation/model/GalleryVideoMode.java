package com.huawei.hwmconf.presentation.model;

/**
 * How the video pages of the meeting are laid out.
 */
public enum GalleryVideoMode {
    GALLERY_VIDEO_MODE_NORMAL,
    GALLERY_VIDEO_MODE_WATCH
}
