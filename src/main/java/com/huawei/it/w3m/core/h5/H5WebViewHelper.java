package com.huawei.it.w3m.core.h5;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the app's web views: the headers a page is loaded with, and the more-menu sheet.
 */
public final class H5WebViewHelper {
    private H5WebViewHelper() {
    }

    /**
     * Headers of a page load: the signed-in user and tenant.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        LoginManager login = LoginManager.getInstance();
        if (login.isLogin()) {
            headers.put("X-User-Name", login.getUserName());
            headers.put("X-Tenant-Id", login.getTenantId());
        }
        return headers;
    }

    /**
     * Shows the entries as an action sheet: a tap runs the entry's tag (a Runnable); cancel tells the listener.
     */
    public static WeActionDialog showActionMenu(Activity activity, List<PopupMenuItem> items, View.OnClickListener onCancel) {
        WeActionDialog dialog = new WeActionDialog(activity);
        List<String> titles = new ArrayList<>();
        for (PopupMenuItem item : items) {
            titles.add(item.title);
        }
        dialog.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        dialog.setOnMenuItemClick((parent, view, position, id) -> {
            dialog.dismiss();
            ((Runnable) items.get(position).tag).run();
        });
        dialog.setOnCancelListener((View.OnClickListener) view -> {
            dialog.dismiss();
            onCancel.onClick(view);
        });
        dialog.show();
        return dialog;
    }
}
