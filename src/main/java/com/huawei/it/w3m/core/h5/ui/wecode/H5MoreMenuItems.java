package com.huawei.it.w3m.core.h5.ui.wecode;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.works.h5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entries of a WeCode page's more menu: the page's own entries (setNavigationBarButtons: a tap sends it
 * "navigationBarButtonClick" with the entry's index), then share (sent to the page as "share" with its route) and refresh unless the page switched them
 * off (setShareMenu, switch 0). Each entry's tag is what a tap runs.
 */
public class H5MoreMenuItems {
    /**
     * Sends an event to the page.
     */
    public interface JsEventCaller {
        void call(String eventName, ValueCallback<String> callback, String params);
    }

    private final H5WebViewDelegate webViewDelegate;
    private final IWeCodeMenu weCodeMenu;
    private final JsEventCaller jsEventCaller;
    private final Map<String, Integer> menuMap;

    public H5MoreMenuItems(H5WebViewDelegate webViewDelegate, IWeCodeMenu weCodeMenu, JsEventCaller jsEventCaller,
            Map<String, Integer> menuMap) {
        this.webViewDelegate = webViewDelegate;
        this.weCodeMenu = weCodeMenu;
        this.jsEventCaller = jsEventCaller;
        this.menuMap = menuMap;
    }

    private boolean isOn(String name) {
        Integer value = menuMap == null ? null : menuMap.get(name);
        return value == null || value != 0;
    }

    public List<PopupMenuItem> getActionMenuItems(String alias, Activity activity) {
        List<PopupMenuItem> items = new ArrayList<>();
        String[][] extend = weCodeMenu == null ? null : weCodeMenu.getExtendArray();
        if (extend != null) {
            for (String[] entry : extend) {
                if (entry[0] != null && !TextUtils.isEmpty(entry[2])) {
                    Runnable click = () -> jsEventCaller.call("navigationBarButtonClick", null, entry[0]);
                    items.add(new PopupMenuItem(entry[2], WeActionDialog.ITEM_TYPE_NORMAL, 0, click, null));
                }
            }
        }
        if (isOn("share")) {
            Runnable share = () -> jsEventCaller.call("share", null, webViewDelegate.getOriginalUrlFromMap(alias));
            items.add(new PopupMenuItem(activity.getString(R.string.welink_h5_menu_share), WeActionDialog.ITEM_TYPE_NORMAL, 0, share, null));
        }
        if (isOn("refresh")) {
            Runnable refresh = webViewDelegate::reload;
            items.add(new PopupMenuItem(activity.getString(R.string.welink_h5_menu_refresh), WeActionDialog.ITEM_TYPE_NORMAL, 0, refresh, null));
        }
        return items;
    }
}
