/*
 * Trims a text-selection ActionMode menu to its first four actions and then drops a share action
 * among them, returning the same mode.
 */
package com.huawei.hwmchat.util;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;

public class CustomViewUtils {
    private static final String tag = "e";

    public CustomViewUtils() {
        HCLog.info(tag, " CustomViewUtils ");
    }

    /**
     * 限制菜单显示项目：只保留前reserveNum个动作；如果存在分享动作，则移除
     * @param mode 待处理的ActionMode
     * @param reserveNum 保留的动作数量
     * @return 处理后的ActionMode
     */
    private static synchronized ActionMode trimActionMode(ActionMode mode, int reserveNum) {
        // A null mode is passed straight back as null.
        if (null == mode) {
            return null;
        }
        try {
            Menu moreMenu = mode.getMenu();

            // Items are copied first so that removing by id does not shift the indices being
            // walked; with 6 items and reserveNum 4, items 4 and 5 are removed.
            ArrayList<MenuItem> itemList = new ArrayList<>();
            for (int i = 0; i < moreMenu.size(); i++) {
                itemList.add(moreMenu.getItem(i));
            }
            if (moreMenu.size() > reserveNum) {
                for (int i = reserveNum; i < itemList.size(); i++) {
                    MenuItem item = itemList.get(i);
                    moreMenu.removeItem(item.getItemId());
                }
            }
            // Only the first item titled share, in Chinese or English with case ignored, is
            // removed, so at most three actions may remain after trimming to four.
            for (int i = 0; i < moreMenu.size(); i++) {
                MenuItem item = moreMenu.getItem(i);
                String title = item.getTitle().toString();
                if ("分享".equalsIgnoreCase(title) || "share".equalsIgnoreCase(title)) {
                    moreMenu.removeItem(item.getItemId());
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, e.g. a null title, is logged and the partly trimmed mode is still
            // returned.
            HCLog.error(tag, "resolveActionMode error " + e.toString());
        }
        return mode;
    }

    public static ActionMode limitActionMode(ActionMode mode) {
        return trimActionMode(mode, 4);
    }
}
