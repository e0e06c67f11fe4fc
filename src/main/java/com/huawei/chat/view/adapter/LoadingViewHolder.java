/*
 * Plain holder of public view fields for loading, error and content states; nothing here fills
 * them, so callers assign them.
 */
package com.huawei.chat.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingViewHolder extends TextViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public ImageView avatarView;
    public ProgressBar progressBar;
    public TextView hintView;
    public View loadingContainer;
    public View errorContainer;
    public TextView retryView;
    public TextView actionView;
    public View contentView;
}
