/*
 * Base list adapter that keeps its own copy of the items and builds rows through BaseViewHolder
 * subclasses. getView creates a holder and view when no reusable row exists, otherwise reuses the
 * holder stored in the view's tag, and then calls showData. It also acts as the ParamsProvider for
 * its holders, returning the stored request parameters and a non-null tab. The list-changing
 * methods are synchronized and notify the view after a change, except the single-argument
 * updateItemView, which replaces an item in place without notifying.
 */
package com.huawei.search.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.search.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter
 *
 */
public abstract class SupperBaseAdapter<T, K> extends BaseAdapter implements ParamsProvider, Serializable {
    public static final String MUST = " must be a part of list";
    public static final String THE_DATA = "The data";
    private static final long serialVersionUID = 4434845595637661575L;
    protected List<T> list;
    private RequestParams info;
    private String tab;
    private Context mContext;
    private boolean isMultiplexing = true;


    public SupperBaseAdapter(Context context, String tab) {
        this(context, null, tab);
    }

    public SupperBaseAdapter(Context context, List<T> list, String tab) {
        this.mContext = context;
        // The given list is copied, so later changes to the caller's list do not affect the
        // adapter; a null argument leaves it empty.
        this.list = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
        this.tab = tab;
    }


    protected abstract K initViewHolder(int viewType, int position);

    protected abstract void showData(K holder, int position);

    protected abstract View initView(LayoutInflater layoutInflater, ViewGroup parent, int viewType, int position);

    protected Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setRequestParams(RequestParams info) {
        this.info = info;
    }


    @Override
    public RequestParams getRequestParams() {
        return info;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        BaseViewHolder holder;

        // A new holder and view are built when there is no view to reuse or reuse is off; the
        // holder is stored as the view's tag.
        if (convertView == null || !isMultiplexing) {
            int viewType = getItemViewType(position);
            holder = (BaseViewHolder) initViewHolder(viewType, position);
            v = holder.createView(parent, viewType);
            v.setTag(holder);
        } else {
            // A recycled view without a holder tag is handled like a missing view by calling again
            // with null.
            if (!(convertView.getTag() instanceof BaseViewHolder)) {
                return getView(position, null, parent);
            }
            v = convertView;
            holder = (BaseViewHolder) v.getTag();
        }

        showData((K) holder, position);

        return v;
    }

    public synchronized void addList(List<T> data) {
        if (null == this.list) {
            return;
        }
        if (null != data) {
            list.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends in the same way as addList.
     */
    public synchronized void addLastList(List<T> data) {
        if (null == this.list) {
            return;
        }
        if (null != data) {
            list.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public synchronized void moveToListHead(T newData) {
        if (null == list || null == newData) {
            return;
        }
        // The item is found with equals; for example, moving c in [a, b, c] gives [c, a, b]. Items
        // not in the list are ignored.
        int bookPosiion = list.indexOf(newData);
        if (bookPosiion < 0) {
            return;
        }
        T data = list.remove(bookPosiion);
        list.add(0, data);
        this.notifyDataSetChanged();
    }

    public synchronized void updateItemView(T newData) {
        if (list == null) {
            return;
        }
        if (newData == null) {
            return;
        }

        int position = list.indexOf(newData);
        if (position > -1) {
            // The item equal to newData is replaced, but no change notification is sent here, so
            // rows redraw only on a later notification.
            list.set(position, newData);
        }
    }


    public synchronized void updateItemView(XListView listView, T newData) {
        if (list == null) {
            return;
        }
        if (newData == null) {
            return;
        }

        int position = list.indexOf(newData);
        if (position > -1) {
            list.set(position, newData);
            notifyDataSetChanged();
        }
    }

    public synchronized void refreshList(List<T> newData) {
        // A null argument leaves the list untouched; an empty one clears it.
        if (newData != null) {
            list.clear();
            list.addAll(newData);
            this.notifyDataSetChanged();
        }
    }

    public final synchronized void removeItem(int position) {
        if (null == list) {
            return;
        }
        // Out-of-range positions, negative ones included, are ignored.
        if (list.size() > position && position >= 0) {
            list.remove(position);
            this.notifyDataSetChanged();
        }
    }

    public synchronized void clearList() {
        if (null == list) {
            return;
        }
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public String getTab() {
        // Never null, so holders can use it without null checks.
        return tab == null ? "" : tab;
    }
}
