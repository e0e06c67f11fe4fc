/*
 * Loading holder with an added detail container and text view.
 */
package com.huawei.chat.view.adapter;

import android.view.View;
import android.widget.TextView;

public class DetailViewHolder extends LoadingViewHolder {

    public View detailContainer;
    public TextView detailText;

}
