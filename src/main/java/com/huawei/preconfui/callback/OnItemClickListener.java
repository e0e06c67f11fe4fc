/*
 * Click callback for list items; it passes the clicked view, the item's model and its position.
 */
package com.huawei.preconfui.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T model, int position);
}
