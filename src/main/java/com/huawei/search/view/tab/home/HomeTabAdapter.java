package com.huawei.search.view.tab.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.search.entity.home.HomeCategory;
import com.huawei.works.search.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search home's category grid. Collapsed, it shows two rows: with more categories than fit, the last cell is
 * "more", which the listener uses to expand the grid to all of them.
 */
public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.TabHolder> {
    private static final int COLLAPSED_CELLS = 10;
    private final Context context;
    private final List<HomeCategory> categories = new ArrayList<>();
    private final HomeCategory more = new HomeCategory();
    private boolean expanded;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HomeTabAdapter(Context context) {
        this.context = context;
        more.setType("more");
        more.setName(context.getString(R.string.search_home_tab_more));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCategories(List<HomeCategory> list) {
        categories.clear();
        categories.addAll(list);
        notifyDataSetChanged();
    }

    private boolean hasMore() {
        return !expanded && categories.size() > COLLAPSED_CELLS;
    }

    public HomeCategory getItem(int position) {
        if (hasMore() && position == COLLAPSED_CELLS - 1) {
            return more;
        }
        return categories.get(position);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        notifyDataSetChanged();
    }

    public void collapse() {
        expanded = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hasMore() ? COLLAPSED_CELLS : categories.size();
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.search_home_tab_divide_vertical_height) * 3);
        return new TabHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        HomeCategory category = getItem(position);
        cell.setText(category.getTitleRes() != 0 ? context.getString(category.getTitleRes()) : category.getName());
        cell.setCompoundDrawablesWithIntrinsicBounds(0, category.getIconRes(), 0, 0);
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        TabHolder(View itemView) {
            super(itemView);
        }
    }
}
