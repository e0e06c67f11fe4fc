package com.huawei.welink.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中文字时弹出自定义操作(复制、翻译、建日程...)的 WebView；点中的操作与选中的文字交给监听者
 */
public class WeWebView extends WebView {
    /**
     * 选了一个操作(正文页)
     */
    public interface ActionSelectListener {
        void onActionSelected(String action, String selectText);

        void onLongClick();
    }

    /**
     * 选了一个操作(编辑器)
     */
    public interface OnActionSelectListener {
        void onClick(String action, String extra);

        void onLongClick();
    }

    private final List<String> actionItems = new ArrayList<>();

    private ActionSelectListener actionSelectListener;

    private OnActionSelectListener onActionSelectListener;

    public WeWebView(Context context) {
        super(context);
    }

    public WeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param items 操作的名字
     * @param replace 替换系统的操作
     */
    public void setActionMenuItems(List<String> items, boolean replace) {
        actionItems.clear();
        actionItems.addAll(items);
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        actionSelectListener = listener;
        setOnLongClickListener(v -> {
            listener.onLongClick();
            return false;
        });
    }

    public void setActionSelectListener(OnActionSelectListener listener) {
        onActionSelectListener = listener;
        setOnLongClickListener(v -> {
            listener.onLongClick();
            return false;
        });
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(callback, type);
        if (mode != null && !actionItems.isEmpty()) {
            Menu menu = mode.getMenu();
            menu.clear();
            for (int i = 0; i < actionItems.size(); i++) {
                String action = actionItems.get(i);
                MenuItem item = menu.add(0, i, i, action);
                item.setOnMenuItemClickListener(menuItem -> {
                    onAction(action);
                    mode.finish();
                    return true;
                });
            }
        }
        return mode;
    }

    private void onAction(String action) {
        evaluateJavascript("window.getSelection().toString()", value -> {
            String text = value == null ? "" : value.replaceAll("^\"|\"$", "");
            if (actionSelectListener != null) {
                actionSelectListener.onActionSelected(action, text);
            }
            if (onActionSelectListener != null) {
                onActionSelectListener.onClick(action, text);
            }
        });
    }

    /**
     * 取消选中的文字
     */
    public void clearSelection() {
        evaluateJavascript("window.getSelection().removeAllRanges()", null);
    }
}
