package com.huawei.it.w3m.core.h5.ui.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.it.w3m.core.h5.H5WebViewHelper;
import com.huawei.it.w3m.core.h5.safebrowser.WebPageInfo;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.works.h5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safe browser's more menu: refresh and copy the address; the share menu a page asks for adds share.
 */
public class BrowserMoreMenu {
    /**
     * Refreshes the page.
     */
    public interface RefreshListener {
        void onRefresh(Context context, WebPageInfo webPageInfo);
    }

    private Activity activity;
    private View anchor;
    private RefreshListener refreshListener;

    private BrowserMoreMenu() {
    }

    public void createMenu() {
        show(false, WebPageInfo.getInstance());
    }

    public void createShareMenu(boolean withShare, WebPageInfo webPageInfo) {
        show(withShare, webPageInfo);
    }

    private void show(boolean withShare, WebPageInfo page) {
        List<PopupMenuItem> items = new ArrayList<>();
        if (withShare) {
            items.add(item(R.string.welink_h5_menu_share, () -> activity.startActivity(Intent.createChooser(
                    new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, page.getTitle())
                            .putExtra(Intent.EXTRA_TEXT, page.getUrl()), null))));
        }
        items.add(item(R.string.welink_h5_menu_refresh, () -> refreshListener.onRefresh(activity, page)));
        items.add(item(R.string.welink_browser_copy_link, () -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(page.getTitle(), page.getUrl()));
        }));
        H5WebViewHelper.showActionMenu(activity, items, view -> {
        });
    }

    private PopupMenuItem item(int title, Runnable action) {
        return new PopupMenuItem(activity.getString(title), WeActionDialog.ITEM_TYPE_NORMAL, 0, action, null);
    }

    /**
     * Builds the menu of a screen.
     */
    public static class Builder {
        private final BrowserMoreMenu menu = new BrowserMoreMenu();

        public Builder setActivity(Activity activity) {
            menu.activity = activity;
            return this;
        }

        public Builder setShowAtWhichView(View view) {
            menu.anchor = view;
            return this;
        }

        public Builder setRefreshListener(RefreshListener listener) {
            menu.refreshListener = listener;
            return this;
        }

        public BrowserMoreMenu build() {
            return menu;
        }
    }
}
