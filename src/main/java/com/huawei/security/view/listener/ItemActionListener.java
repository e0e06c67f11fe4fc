package com.huawei.security.view.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item click event listener.
 *
 */
public interface ItemActionListener {
    /**
     * Called when an item is clicked.
     * @param parent item parent view
     * @param view Item view
     * @param data Data linked to an item
     * @param position Position of an item
     */
    void onItemClick(ViewGroup parent, View view, Object data, int position);

    /**
     * Called when an item is long clicked.
     * @param parent item parent view
     * @param view Item view
     * @param data Data linked to an item
     * @param position Position of an item
     */
    boolean onItemLongClick(ViewGroup parent, View view, Object data, int position);
}
