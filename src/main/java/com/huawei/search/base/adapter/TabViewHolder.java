/*
 * Base RecyclerView view holder that keeps its root view, context and a link to a TabListAdapter,
 * and reads request parameters and tab from that adapter. Subclasses find child views in
 * initViews, which the constructor calls, and fill them in bindItem, which bindData calls after
 * storing the item.
 */
package com.huawei.search.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.ColorUtils;
import com.huawei.works.search.R;

/**
 * 列表页面列表标识类
 */
public abstract class TabViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * 上下文
     */
    private Context context;

    /**
     * tab视图
     */
    private TabListAdapter adapter;

    /**
     * 绑定的数据
     */
    private T item;

    /**
     * 根视图
     */
    private View rootView;

    /**
     * 元素位置
     */
    private int position = 0;

    /**
     * 参数
     */
    private DisplayMetrics metrics = new DisplayMetrics();

    /**
     * tab颜色
     */
    protected final int mainColor;

    public TabViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        // Resolved before initViews so that subclasses can already use the color there.
        mainColor = ColorUtils.getColor(R.color.search_main_color);
        // Runs while this base constructor is still executing, before a subclass's own field
        // initializers and constructor body, so initViews must not rely on state set there.
        initViews();
    }

    public <V extends View> V findView(int id) {
        return rootView.findViewById(id);
    }

    public TabListAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return this.context;
    }

    public RequestParams getRequestParams() {
        // Null until setAdapter is called; after that the adapter's current parameters are read on
        // every call.
        return this.adapter == null ? null : adapter.getRequestParams();
    }

    public String getTab() {
        // Unlike the adapter's getTab, this returns null rather than an empty string when no
        // adapter is set.
        return this.adapter == null ? null : adapter.getTab();
    }

    public void setAdapter(TabListAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindData(T item, int position) {
        this.item = item;
        bindItem(item, position);
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 绑定数据
     *
     * @param item 元素
     * @param position: 位置
     */
    protected abstract void bindItem(T item, int position);
}
