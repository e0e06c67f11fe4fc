package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * The small action menu a chat row opens (copy): a list of labels under the row, shifted down by
 * the title bar's height.
 */
public class ChatPopupWindow extends ListPopupWindow {
    private final Context context;

    public ChatPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void setYOffset(int offset) {
        setVerticalOffset(offset);
    }

    public void setItems(List<String> items) {
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    /**
     * The chat page sets its listener once the menu shows; the shown list takes it too.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        if (getListView() != null) {
            getListView().setOnItemClickListener(listener);
        }
    }

    /**
     * Touchable: the menu holds the touches until closed; otherwise touches outside it reach the
     * list below.
     */
    public void setTouchable(boolean touchable) {
        setModal(touchable);
    }
}
