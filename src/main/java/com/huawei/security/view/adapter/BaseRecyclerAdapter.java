/*
 * Generic RecyclerView adapter that inflates one layout for every row via BaseViewHolder, leaves
 * filling a row to the subclass's convert, and routes clicks and long clicks to one shared
 * listener. Binding attaches the listeners first, then calls convert with the item at that
 * position. The listeners read the holder's current adapter position when fired, so a row that
 * moved after binding still reports its present item.
 */
package com.huawei.security.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.security.view.listener.ItemActionListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    /**
     * Set on the first onCreateViewHolder call and passed to the listener as the parent of clicked
     * rows.
     */
    protected ViewGroup parent;//rv
    protected List<T> dataList;
    private ItemActionListener itemListener;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    /**
     * 获取绑定View数据的位置
     *
     * @param holder ViewHolder
     * @return int
     */
    @SuppressWarnings("PMD.ShortMethodName")
    protected int getPosition(RecyclerView.ViewHolder holder) {
        // Returns RecyclerView.NO_POSITION when the holder's position is unknown, for example
        // after its item was removed; both listeners check for it.
        return holder.getAdapterPosition();
    }

    /**
     * 获取数据源
     *
     * @param position int
     */
    public T getItem(int position) {
        // Returns null for a negative or out-of-range position or a null list instead of throwing;
        // e.g. with 3 items, getItem(3) is null.
        if(position>-1&&dataList!=null&&dataList.size()>position) return dataList.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindClickListeners(position, holder);//初始化位置和监听器
        // Unlike getItem, this indexes the list directly, so position must be below getItemCount.
        convert(holder, dataList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = BaseViewHolder.create(context, parent, layoutId);
        if (this.parent == null) {
            this.parent = parent;//rv
        }

        return holder;
    }

    protected void bindClickListeners(int position, BaseViewHolder holder) {
        if (!isClickable(getItemViewType(position))) {
            return;
        }
        // Listeners are attached only if one was registered before this row was bound; a listener
        // set later reaches rows bound after that.
        if (itemListener != null) {//点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's adapter position when the click happens.
                    int pos = getPosition(holder);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemListener.onItemClick(parent, v, dataList.get(pos), pos);
                }
            });
        }

        if (itemListener != null) {//长按
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = getPosition(holder);
                    if (pos == RecyclerView.NO_POSITION) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                    return itemListener.onItemLongClick(parent, v, dataList.get(pos), pos);
                }
            });
        }

    }

    /**
     * 判断条目是否可以选中
     *
     * @param viewType int
     * @return boolean
     */
    protected boolean isClickable(int viewType) {
        return true;
    }

    /**
     * Item数据对象点击监听器
     *
     * @param listener ItemActionListener
     * @return BaseRecyclerAdapter
     */
    public BaseRecyclerAdapter setItemListener(ItemActionListener listener) {
        itemListener = listener;

        return this;
    }

    public abstract void convert(BaseViewHolder holder, T data);
}
