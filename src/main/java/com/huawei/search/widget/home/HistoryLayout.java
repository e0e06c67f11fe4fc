package com.huawei.search.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.works.search.R;

import java.util.List;

/**
 * The search history on the home page: an entry a row, tapped to search it again, and a last row that clears the
 * history.
 */
public class HistoryLayout extends LinearLayout {
    private HistoryItemListener listener;

    public interface HistoryItemListener {
        void onItemClick(HistoryBean model);

        void onHistoryCleared();

        void onItemReport(HistoryBean model);
    }

    public HistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(HistoryItemListener listener) {
        this.listener = listener;
    }

    public void reset() {
        removeAllViews();
    }

    public void setItems(List<HistoryBean> items) {
        removeAllViews();
        for (HistoryBean item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getShowStr());
            row.setPadding(0, 12, 0, 12);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemReport(item);
                    listener.onItemClick(item);
                }
            });
            addView(row);
        }
        TextView clear = new TextView(getContext());
        clear.setText(R.string.search_history_clear);
        clear.setPadding(0, 12, 0, 12);
        clear.setOnClickListener(v -> {
            SearchRecorder.getInstance().clear();
            removeAllViews();
            if (listener != null) {
                listener.onHistoryCleared();
            }
        });
        addView(clear);
    }
}
