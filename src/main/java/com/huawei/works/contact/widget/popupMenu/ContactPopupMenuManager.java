/*
 * Builds and shows the two context menus of the contact grouping screen: one for a group and one
 * for a member of a group. Each show method returns early while the previous menu of the same kind
 * is still showing; otherwise it builds the item list, creates a ContactPopupMenu, records it in a
 * weak static reference and shows it beside the target view. A click dismisses the menu first and
 * then passes the item, together with the GroupInfo or UserInfo captured when the menu was built,
 * to the caller's listener. An exception thrown while showing is logged and not rethrown.
 */
package com.huawei.works.contact.widget.popupMenu;

import android.app.Activity;
import android.view.View;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.core.OnGroupingItemClickListener;
import com.huawei.works.contact.core.OnUserItemClickListener;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContactPopupMenuManager {
    // Weak, so that a menu and its Activity are not kept after the Activity is destroyed; a
    // showing menu is held by its window.
    private static WeakReference<ContactPopupMenu> groupingPopupMenu = new WeakReference<>(null);
    private static WeakReference<ContactPopupMenu> userPopupMenu = new WeakReference<>(null);

    /*
     * @param position
     * 0:all item isClickable
     * 1:item moving up isNotClickable
     * 2:item moving down isNotClickable
     */
    private static void addGroupPopupItem(List<ContactMenuItem> menuItems, int position, boolean isFixedItem) {
        // In this class the redirect target is null because the methods are static; when it
        // reports isSupport, the method returns without building or showing anything.
        RedirectProxy.Result redirectParams = RedirectProxy.redirect(
                "addGroupPopupItem(java.util.List,int,boolean)",
                new Object[]{menuItems, new Integer(position), new Boolean(isFixedItem)}, null,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$PatchRedirect);
        if (redirectParams.isSupport) {
            return;
        }

        // The edit and delete items are always clickable, and they are the first and last rows.
        menuItems.add(
                new ContactMenuItem(
                        ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_modifying_title),
                        ResourceUtils.getColor(R.color.contacts_c333333), true));

        // Example: position 1 gives move up disabled and move down enabled, position 2 the
        // reverse, position 0 both enabled, and any other value both disabled. A fixed group gets
        // only two items, with no move rows at all.
        if (!isFixedItem) {
            menuItems.add(
                    new ContactMenuItem(
                            ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_move_up_title),
                            ResourceUtils.getColor(R.color.contacts_c333333), position == 2 || position == 0));
            menuItems.add(
                    new ContactMenuItem(ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_move_down_title),
                            ResourceUtils.getColor(R.color.contacts_c333333), position == 1 || position == 0));
        }
        menuItems.add(
                new ContactMenuItem(ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_deletion_title),
                        ResourceUtils.getColor(R.color.contacts_c333333), true));
    }

    public static void showGroupUserPopup(Activity activity, final View targetView, final UserInfo userInfo,
            boolean userFollowed, final OnUserItemClickListener listener) {
        if (RedirectProxy.redirect(
                "showGroupUserPopup(android.app.Activity,android.view.View,com.huawei.works.contact.entity.UserInfo,boolean,com.huawei.works.contact.core.OnUserItemClickListener)",
                new Object[]{activity, targetView, userInfo, new Boolean(userFollowed), listener}, null,
                RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$PatchRedirect).isSupport) {
            return;

        }

        // Only a user menu that is still showing blocks a new one; a dismissed menu, or one
        // already garbage collected, lets a new menu be built.
        ContactPopupMenu shownMenu = userPopupMenu.get();
        if (shownMenu != null && shownMenu.isShow()) {
            return;
        }
        // Two items are always added, and the cancel-follow item is added third only when the user
        // is followed.
        List<ContactMenuItem> items = new ArrayList<>();
        items.add(new ContactMenuItem(
                ResourceUtils.getString(R.string.contacts_commonly_grouping_move_group_user_to_group_title),
                ResourceUtils.getColor(R.color.contacts_c333333)));
        items.add(new ContactMenuItem(ResourceUtils.getString(R.string.contacts_commonly_grouping_remove_from_group_title),
                ResourceUtils.getColor(R.color.contacts_c333333)));
        if (userFollowed) {
            items.add(new ContactMenuItem(ResourceUtils.getString(R.string.contacts_commonly_grouping_cancel_follow_title),
                    ResourceUtils.getColor(R.color.contacts_c333333)));
        }
        final ContactPopupMenu menu = new ContactPopupMenu(activity, items);
        // The reference is replaced before showing, so a second call made while this menu is
        // visible is ignored.
        userPopupMenu = new WeakReference<>(menu);
        menu.setOnItemClickListener(new ContactPopupMenu.OnItemClickListener() {
            {
                RedirectProxy.redirect(
                        "ContactPopupMenuManager$2(com.huawei.works.contact.core.OnUserItemClickListener,com.huawei.works.contact.entity.UserInfo)",
                        new Object[]{listener, userInfo}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$2$PatchRedirect);
            }

            @Override
            public void onItemClick(ContactMenuItem item) {
                if (RedirectProxy.redirect(
                        "onClick(com.huawei.works.contact.entity.ContactMenuItem)",
                        new Object[]{item}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$2$PatchRedirect).isSupport) {
                    return;

                }

                // This dismisses the menu that was clicked. The menu is dismissed before the
                // caller's callback runs.
                menu.getPopupWindow().dismiss();
                if (listener != null) {
                    listener.onMemberMenuClick(item, userInfo);
                }
            }
        });
        try {
            // The menu is positioned above or below targetView by the space left under it on
            // screen; a failure here is only logged, and the reference stays set to a menu that is
            // not showing.
            menu.leftShow(targetView);
        } catch (Exception e) {
            LogUtil.logError("showGroupingPopup", e);
        }
    }

    public static void showMenu(Activity activity, final View targetView, final GroupInfo groupInfo,
            int position, boolean isFixedItem, final OnGroupingItemClickListener listener) {
        if (RedirectProxy.redirect(
                "showGroupingPopup(android.app.Activity,android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo,int,boolean,com.huawei.works.contact.core.OnGroupingItemClickListener)",
                new Object[]{activity, targetView, groupInfo, new Integer(position), new Boolean(isFixedItem),
                        listener},
                null, RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$PatchRedirect).isSupport) {
            return;
        }

        // The same show-once guard as for user menus, but tracked separately in groupingPopupMenu.
        ContactPopupMenu shownMenu = groupingPopupMenu.get();
        if (shownMenu != null && shownMenu.isShow()) {
            return;
        }
        ArrayList<ContactMenuItem> items = new ArrayList<>();
        // position and isFixedItem decide how many items there are and whether the move items are
        // enabled.
        addGroupPopupItem(items, position, isFixedItem);
        final ContactPopupMenu menu = new ContactPopupMenu(activity, items);
        groupingPopupMenu = new WeakReference<>(menu);
        menu.setOnItemClickListener(new ContactPopupMenu.OnItemClickListener() {
            {
                RedirectProxy.redirect(
                        "ContactPopupMenuManager$1(com.huawei.works.contact.core.OnGroupingItemClickListener,com.huawei.works.contact.entity.commonly.GroupInfo)",
                        new Object[]{listener, groupInfo}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$1$PatchRedirect);
            }

            @Override
            public void onItemClick(ContactMenuItem item) {
                if (RedirectProxy.redirect(
                        "onClick(com.huawei.works.contact.entity.ContactMenuItem)",
                        new Object[]{item}, this,
                        RedirectController.com_huawei_works_contact_widget_popupMenu_ContactPopupMenuManager$1$PatchRedirect).isSupport) {
                    return;
                }

                // The clicked menu is dismissed before the listener runs, so isShow reports false
                // during the callback and the listener can open a new grouping menu.
                menu.getPopupWindow().dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(item, groupInfo);
                }
            }
        });
        try {
            // As with the user menu, a failure while showing is only logged and the caller is not
            // told.
            menu.leftShow(targetView);
        } catch (Exception e) {
            LogUtil.logError("showGroupingPopup", e);
        }
    }
}
