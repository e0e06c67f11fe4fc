/*
 * ViewHolder that inflates a row layout and caches child view lookups by id, so repeated getView
 * calls for the same id skip findViewById.
 */
package com.huawei.security.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private int layoutId;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 创建一个ViewHolder
     *
     * @param context  Context
     * @param parent   ViewGroup
     * @param layoutId int
     * @return BaseViewHolder
     */
    @SuppressWarnings("PMD.ShortMethodName")
    public static BaseViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the root's layout params are built for it.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.layoutId = layoutId;
        return holder;
    }

    /**
     * 通过控件的 id 获取对应的控件，如果没有则加入 views
     *
     * @param viewId int
     * @return view
     */
    @SuppressWarnings({"unchecked", "PMD.ShortMethodName"})
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null and is searched again next time, since a stored null looks the
        // same as an absent entry.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

}
