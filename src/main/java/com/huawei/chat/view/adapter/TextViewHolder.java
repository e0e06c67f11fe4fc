/*
 * Base view holder with one public title text view.
 */
package com.huawei.chat.view.adapter;

import android.widget.TextView;

public class TextViewHolder {

    public TextView titleText;
}
