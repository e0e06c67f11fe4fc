/*
 * Base RecyclerView adapter that keeps a list of items, a tab string and optional request
 * parameters, and leaves holder creation and binding to subclasses through two abstract hooks. The
 * list passed to the constructor is kept as is and changed in place by replaceItems, so the caller
 * and the adapter share the same list object.
 */
package com.huawei.search.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.search.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表标识adapter类
 */
public abstract class TabListAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * map维表
     */
    private Map<String, TabListAdapter> tabAdapters = new HashMap<>();

    /**
     * context上下文
     */
    private Context context;
    /**
     * The same list object the caller passed in, emptied and refilled by replaceItems rather than
     * swapped for a new reference.
     */
    private List<T> items;
    private RequestParams requestParams;
    private String tab;
    protected LayoutInflater inflater;

    public TabListAdapter(Context context, List<T> items, String tab) {
        this.context = context;
        this.items = items;
        this.tab = tab;
        // Built once from the context so subclasses can inflate item layouts in
        // createItemViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A null argument changes nothing and triggers no redraw; otherwise the old contents are
     * cleared, the new ones copied in and every row redrawn.
     */
    public synchronized void replaceItems(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Returns null instead of throwing; with 3 items, positions 0 to 2 return an item while -1 or
     * 3 return null.
     */
    public T getItem(int position) {
        if (items == null) return null;
        int max = items.size();
        if (position >= 0 && position < max) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getList() {
        return this.items;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public String getTab() {
        // A null tab comes back as an empty string, so callers can use the result without a null
        // check.
        return this.tab == null ? "" : this.tab;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Binding goes through the subclass hook so subclasses never override the RecyclerView
        // callback directly.
        bindItemViewHolder(holder, position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建item视图
     *
     * @param parent 父类
     * @param viewType: 类型
     */
    protected abstract K createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * item视图绑定
     *
     * @param holder 视图holder
     * @param position 索引
     */
    protected abstract void bindItemViewHolder(K holder, int position);
}
