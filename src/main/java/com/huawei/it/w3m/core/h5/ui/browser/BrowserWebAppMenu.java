package com.huawei.it.w3m.core.h5.ui.browser;

import android.app.Activity;
import android.view.View;

import com.huawei.it.w3m.core.h5.H5WebViewHelper;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.works.h5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The more menu of a light app in the safe browser: share and refresh.
 */
public class BrowserWebAppMenu {
    /**
     * An entry was tapped; the flag says whether the page is to be told.
     */
    public interface MenuListener {
        void onClick(boolean isNeedCallJs);
    }

    private Activity activity;
    private String webAppId;
    private View anchor;
    private MenuListener refreshListener;
    private MenuListener shareListener;

    private BrowserWebAppMenu() {
    }

    public void showWebappMoreMenu() {
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(activity.getString(R.string.welink_h5_menu_share), WeActionDialog.ITEM_TYPE_NORMAL, 0,
                (Runnable) () -> shareListener.onClick(true), null));
        items.add(new PopupMenuItem(activity.getString(R.string.welink_h5_menu_refresh), WeActionDialog.ITEM_TYPE_NORMAL, 0,
                (Runnable) () -> refreshListener.onClick(false), null));
        H5WebViewHelper.showActionMenu(activity, items, view -> {
        });
    }

    /**
     * Builds the menu of a light app.
     */
    public static class Builder {
        private final BrowserWebAppMenu menu = new BrowserWebAppMenu();

        public Builder setActivity(Activity activity) {
            menu.activity = activity;
            return this;
        }

        public Builder setWebAppId(String webAppId) {
            menu.webAppId = webAppId;
            return this;
        }

        public Builder setShowAtWhichView(View view) {
            menu.anchor = view;
            return this;
        }

        public Builder setRefreshListener(MenuListener listener) {
            menu.refreshListener = listener;
            return this;
        }

        public Builder setShareListener(MenuListener listener) {
            menu.shareListener = listener;
            return this;
        }

        public BrowserWebAppMenu build() {
            return menu;
        }
    }
}
