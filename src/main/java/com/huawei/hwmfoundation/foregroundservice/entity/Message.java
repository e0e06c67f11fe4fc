package com.huawei.hwmfoundation.foregroundservice.entity;

import android.app.PendingIntent;

/**
 * What a foreground-service notification shows and opens.
 */
public class Message {
    private String contentTitle;
    private String contentText;
    private int smallIcon;
    private PendingIntent intent;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public PendingIntent getIntent() {
        return intent;
    }

    public void setIntent(PendingIntent intent) {
        this.intent = intent;
    }
}
