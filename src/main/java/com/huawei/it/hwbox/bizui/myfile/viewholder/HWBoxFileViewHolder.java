package com.huawei.it.hwbox.bizui.myfile.viewholder;

import android.view.View;

/**
 * The views of one row of a file list.
 */
public class HWBoxFileViewHolder {
    public final View itemView;

    public HWBoxFileViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
