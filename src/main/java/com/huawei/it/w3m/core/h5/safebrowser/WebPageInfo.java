package com.huawei.it.w3m.core.h5.safebrowser;

import android.graphics.Bitmap;

/**
 * What the safe browser knows of the page in view: its title and address, and the picture and thumbnails
 * a share of it takes.
 */
public class WebPageInfo {
    private static final WebPageInfo INSTANCE = new WebPageInfo();

    private String title;
    private String url;
    private String imageUrl;
    private Bitmap oriThumbnail;
    private Bitmap thumbnai;

    public static WebPageInfo getInstance() {
        return INSTANCE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getOriThumbnail() {
        return oriThumbnail;
    }

    public void setOriThumbnail(Bitmap oriThumbnail) {
        this.oriThumbnail = oriThumbnail;
    }

    public Bitmap getThumbnai() {
        return thumbnai;
    }

    public void setThumbnai(Bitmap thumbnai) {
        this.thumbnai = thumbnai;
    }
}
