package com.huawei.works.contact.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over a list of items: newView inflates the row layout given to the constructor,
 * bindView fills a row through its ViewHolder, which finds and keeps the row's views by id.
 */
public abstract class JavaBeanAdapter<T> extends BaseAdapter {
    protected final LayoutInflater inflater;
    /** The row inflater under the name some adapters use. */
    protected final LayoutInflater accountManager;
    private final Context context;
    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private boolean refreshFlag = true;
    /** Guards the subclasses' indexes that are rebuilt with the list. */
    protected final Object lock = new Object();

    public JavaBeanAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
        this.accountManager = inflater;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(Collection<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void update(Collection<? extends T> list) {
        setItems(list);
    }

    public void setData(Collection<? extends T> list) {
        setItems(list);
    }

    public void updateData(Collection<? extends T> list) {
        setItems(list);
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    public List<T> getList() {
        return items;
    }

    public void addAll(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The item at the position; null outside the list (rows look at their neighbours through it). */
    @Override
    public Object getItem(int position) {
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected View newView(int position, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    /** Fills the row; the rows' own adapters fill their views and call this first or last. */
    protected void bindView(int position, ViewHolder holder, T item) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = newView(position, parent);
            view.setTag(new ViewHolder(view));
        }
        bindView(position, (ViewHolder) view.getTag(), (T) getItem(position));
        return view;
    }

    /** The views of one row, found once by id. */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        public View getItemView() {
            return convertView;
        }

        public View getRootView() {
            return convertView;
        }

        public <V extends View> V findChildView(int id) {
            return getView(id);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public void setVisible(int id, boolean visible) {
            setVisibility(id, visible ? View.VISIBLE : View.GONE);
        }

        public void setVisibility(int id, int visibility) {
            View view = getView(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }

        public void setTextValue(int id, CharSequence text) {
            setText(id, text);
        }

        public void setText(int id, CharSequence text) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }

    /** The position of the item in the list; -1 when it is not in it. */
    public int getPosition(T item) {
        return items.indexOf(item);
    }

    /** The base's own getCount, for the hot-fix framework's calls past a subclass's override. */
    public int hotfixCallSuper__getCount() {
        return items.size();
    }

    /** The base's own getItem, for the hot-fix framework's calls past a subclass's override. */
    public Object hotfixCallSuper__getItem(int position) {
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    public void setDataList(Collection<? extends T> list) {
        setItems(list);
    }

    /** Empties the list without redrawing it (the data that follows redraws it). */
    public void clearData() {
        items.clear();
    }

    /** Whether added data redraws the list at once. */
    public void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public void addData(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        if (refreshFlag) {
            notifyDataSetChanged();
        }
    }

    /**
     * Fills a person's row: the name (title), the position, else the department (content), the
     * avatar (icon).
     */
    protected void bindUserView(ViewHolder holder, UserInfo user, DeptInfo dept) {
        holder.setText(R.id.title, user.getDisplayName());
        holder.setText(R.id.content, TextUtils.isEmpty(user.position) ? user.department : user.position);
        View icon = holder.getView(R.id.icon);
        if (icon instanceof ImageView) {
            KeyboardUtils.loadAvatar(user, (ImageView) icon);
        }
    }

    protected void bindUserInfo(ViewHolder holder, UserInfo user, DeptInfo dept) {
        bindUserView(holder, user, dept);
    }
}
