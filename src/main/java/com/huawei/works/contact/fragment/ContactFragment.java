package com.huawei.works.contact.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.module.entity.LegoCombo;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.ParallelHorizonUtils;
import com.huawei.it.w3m.core.utility.ScanUtils;
import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.WePopupMenu;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.core.api.module.ModuleApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.ContactsComponent;
import com.huawei.works.contact.ContactsConfig;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.adapter.ContactAdapter;
import com.huawei.works.contact.adapter.ContactItemAdapter;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.entity.ContactsPlusMenu;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.userlist.ContactDataListener;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.handler.OrganizationHandler;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.presenter.ContactHelper;
import com.huawei.works.contact.ui.ContactUi;
import com.huawei.works.contact.ui.FollowFromContactActivity;
import com.huawei.works.contact.util.BitmapUtils;
import com.huawei.works.contact.util.ContactChangeNotifier;
import com.huawei.works.contact.util.ContactListHelper;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ListUtils;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.LetterUtils;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.PermissionUtil;
import com.huawei.works.contact.util.TabletUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.ContactFooter;
import com.huawei.works.contact.widget.ContactListHeaderScrollView;
import com.huawei.works.contact.widget.InvitingBarLayout;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.GroupPopup;
import com.huawei.works.contact.widget.xlistview.SXListView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录列表页面
 */
public class ContactFragment extends ContactBaseFragment implements ContactDataListener {
    /**
     * Tag prefix used in this class's debug and timing logs; the timing started in onCreate is
     * closed with the same tag in onResume.
     */
    public static final String logTag = ContactFragment.class.getSimpleName();
    private View titleBar;
    private ViewGroup rootView;
    private WeLoadingView loadingView;
    private W3SLetterBar letterBar;
    private ContactFooter footer;
    private SXListView listView;
    private ContactAdapter contactAdapter;
    /**
     * Created in onCreate and set to null in onDestroy; every listener and receiver checks it for
     * null, so events that arrive after destruction are dropped instead of reaching a destroyed
     * helper.
     */
    private ContactHelper contactHelper;
    /**
     * Created in onAttach, before onCreateView; it is only given views and listeners in initView
     * when simple mode is off, so group-panel calls rely on that setup.
     */
    private ContactUi contactUi;

    /**
     * 时间戳，标识启动时间
     */
    private long attachTime;
    /**
     * 是否已上报页面性能
     */
    private boolean perfUploaded;
    /**
     * Created on the first switch to the group panel and reused afterwards; it is anchored on the
     * title bar captured by setupTitleBar.
     */
    private GroupPopup groupPopup;
    private ContactListHelper listHelper;
    /**
     * Built once by getHeaderScrollView and shared by the contact list and, outside simple mode,
     * by contactUi.
     */
    ContactListHeaderScrollView headerScrollView;
    /**
     * Label of the frequent-contacts switch row, kept by getHeaderSwitchView so its text and font
     * size can be updated later.
     */
    private TextView headerSwitchText;
    /**
     * Holds the most recently opened '+' popup; showImPopup replaces it on every open, and
     * dismissMenuIfInMultipleWindow closes it on configuration, window-mode and view changes.
     */
    private WePopupMenu popupMenu;
    /**
     * Activity cached in onAttach; the navigation helpers and view builders use it rather than
     * calling getActivity each time.
     */
    private Activity activity;

    private View tocHeaderView;
    private View headerSwitchView;
    private InvitingBarLayout invitingBar;

    /**
     * Replaced with a new instance on every updateEmptyTips call, so earlier references to it go
     * stale.
     */
    private WeEmptyView emptyView;
    /**
     * 超时时间（单位毫秒）
     */
    private int timeoutMillis = 1800;

    /**
     * Runs timeoutTask; onDestroy removes any pending copy so the task cannot touch the views
     * afterwards.
     */
    Handler handler = new Handler();
    /**
     * 部门点击事件监听器
     */
    ContactItemAdapter.OnDepartmentClickListener departmentClickListener = new ContactItemAdapter.OnDepartmentClickListener() {
        @Override
        public void onItemClick(UserInfo user) {
            // As in every method here, the RedirectProxy check comes first; when it reports
            // isSupport the body below is skipped.
            if (RedirectProxy.redirect("onItemClick(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$1$PatchRedirect).isSupport) {
                return;
            }
            // contactHelper is null after onDestroy, so department taps arriving late do nothing.
            if (contactHelper != null) {
                contactHelper.onDepartmentClick(getActivity(), user);
            }
        }
    };

    /**
     * Tab点击事件广播接收器
     */
    BroadcastReceiver tabClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$2$PatchRedirect).isSupport) {
                return;
            }
            String tabAlias = intent.getStringExtra("tab_alias");
            // Only a broadcast whose tab_alias equals this module's alias, ignoring case, counts
            // as a tap on this tab; a missing or empty alias is dropped, and nothing runs once
            // contactHelper has been released.
            if (!TextUtils.isEmpty(tabAlias) && ContactsModule.getInstance().getAlias().equalsIgnoreCase(tabAlias) && contactHelper != null) {
                contactHelper.onTabClick();
            }
        }
    };

    /**
     * Posted by postTimeoutTask and fired timeoutMillis later; it hides the loading view, rebuilds
     * the empty-state footer and ends any refresh animation even when the delivered list was
     * empty.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$3$PatchRedirect).isSupport) {
                return;
            }
            logMessage("runnableDataEmptyTimeoutTask");
            // Clears any other queued copy of this task so at most one timeout is pending when the
            // loading view is removed.
            handler.removeCallbacks(this);
            removeLoadingView();
        }
    };

    /**
     * post加载超时任务
     */
    private void postTimeoutTask(boolean loaded) {
        // With loaded true the loading view is settled right away. With false, a pending timeout
        // is removed before a new one is posted, so repeated calls restart one 1800 ms window
        // instead of stacking tasks; for example, calls at 0 ms and 1000 ms make the task run at
        // about 2800 ms.
        if (RedirectProxy.redirect("postTimeoutTask(boolean)", new Object[]{new Boolean(loaded)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (loaded) {
            removeLoadingView();
        } else {
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, timeoutMillis);
        }
    }

    /**
     * 移除loading页
     */
    private void removeLoadingView() {
        // Shared end point of the timeout path and the data path: the spinner is hidden, the
        // empty-state footer is rebuilt from the adapter's current count, and pull-to-refresh
        // stops. listView must already exist, which holds once onCreateView has run.
        if (RedirectProxy.redirect("removeLoadingView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        updateEmptyTips();
        listView.stopRefresh();
    }

    /**
     * 禁用列表的删除功能
     */
    private void disableDelete() {
        // Turns off the list's delete capability; setListener calls it once while wiring the list.
        if (RedirectProxy.redirect("setDeleteContactListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setCanDelete(false);
    }


    /**
     * 设置头像点击监听器
     */
    private void setHeadIconClickListener() {
        // Tapping the head icon supplied by the base class opens the user's own profile page; when
        // the base class has no icon view, nothing is attached.
        if (RedirectProxy.redirect("setHeadIconViewListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        ImageView headIconView = getHeadIconView();
        if (headIconView != null) {
            headIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$16$PatchRedirect).isSupport) {
                        return;
                    }
                    ExternalHanlder.openMyInfo();
                }
            });
        }
    }

    /**
     * 设置侧边栏触摸监听
     */
    private void setLetterTouchListener() {
        if (RedirectProxy.redirect("setLetterListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Maps a touch on the side bar to a list scroll; the letter is turned into an adapter
        // position, where the values -1 and -2 are handled specially below.
        letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
            @Override
            public void onTouchPosition(String letter) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    if (contactAdapter != null) {
                        int position = contactAdapter.getPositionForLetter(letter);
                        // A found letter scrolls its first row to the very top; the header count
                        // is added because adapter positions do not include list headers. For
                        // example, with two headers and the letter at adapter position 5, list row
                        // 7 is selected.
                        if (position > -1) {
                            listView.setSelectionFromTop(listView.getHeaderViewsCount() + position, 0);
                        }
                        // -2 jumps to the first row of the list, headers included.
                        if (position == -2) {
                            listView.setSelection(0);
                        }
                        // Position 0 also passed the first check, so this later call overrides it:
                        // the row just before the first contact is selected, offset down by the
                        // header board's height. With two headers, row 1 is placed
                        // headerScrollView.getHeight() pixels from the top.
                        if (position == 0) {
                            listView.setSelectionFromTop(listView.getHeaderViewsCount() - 1, headerScrollView.getHeight());
                        }
                        // Runs for every touch that reaches the adapter, including -1 when the
                        // letter has no entries, so the list header state follows whatever scroll
                        // just happened.
                        listView.refreshHeaderState();
                    }
                } catch (Exception e) {
                    // Any error while scrolling is logged and swallowed, so a touch on the bar
                    // never propagates an exception out of the listener.
                    LogUtil.error(e);
                }
            }
        });
    }

    /**
     * 根据平行视界状态调整标题栏内容的左侧间距
     */
    private void adjustHorizontalPadding(boolean defaultValue) {
        // The left inset is the parallel-horizon padding while the current configuration is in
        // parallel-horizon mode, and 0 otherwise. On tablets with defaultValue true, as called
        // from onConfigurationChanged, the inset moves the content view's left edge through
        // setLeft; every other case sets it as left padding and zeroes the other three sides.
        if (RedirectProxy.redirect("setParallelHorizon(boolean)", new Object[]{new Boolean(defaultValue)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Returns quietly when the base class has not created the title bar or its content view
        // yet.
        if (getTitleBar() == null || getTitleBarContent() == null) {
            return;
        }
        if (TabletUtils.isTablet(getActivity())) {
            if (defaultValue) {
                getTitleBarContent().setLeft(ParallelHorizonUtils.isParallelHorizon(getResources().getConfiguration())
                    ? ParallelHorizonUtils.getHorizonPadding(getResources()) : 0);
            } else {
                getTitleBarContent().setPadding(
                    ParallelHorizonUtils.isParallelHorizon(getResources().getConfiguration())
                        ? ParallelHorizonUtils.getHorizonPadding(getResources()) : 0, 0, 0, 0);
            }
        } else {
            getTitleBarContent().setPadding(
                ParallelHorizonUtils.isParallelHorizon(getResources().getConfiguration())
                    ? ParallelHorizonUtils.getHorizonPadding(getResources()) : 0, 0, 0, 0);
        }
    }

    /**
     * 构建标题栏‘＋’按钮的弹出菜单项
     */
    private void buildPopupItems(List<PopupMenuItem> items) {
        // Fills items in display order: add member when the config allows it, follow and
        // invite-outside for non-toC users, then either the configured custom menus or, when none
        // exist, wireless display if the permission is held, and finally scan, which is always
        // added. The click handler in showImPopup tells items apart only by title, so these titles
        // must match the strings it compares against.
        if (RedirectProxy.redirect("setPopupItem(java.util.List)", new Object[]{items}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (ContactConfigHandler.getInstance().canAddMember()) {
            items.add(new PopupMenuItem(ResourceUtils.getString(R.string.contacts_manager_add_menu),
                ResourceUtils.getColor(R.color.contacts_c333333),
                0, null, DrawableUtils.getTintedDrawable(getContext(),
                R.drawable.common_add_contact_line, R.color.contacts_c666666)));
        }
        if (!ContactConfigHandler.getInstance().isTocUser()) {
            items.add(new PopupMenuItem(ResourceUtils.getString(R.string.contacts_cobtact_add_follow), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_line, R.color.contacts_c666666)));
        }
        if (!ContactConfigHandler.getInstance().isTocUser()) {
            items.add(new PopupMenuItem(ResourceUtils.getString(R.string.contacts_main_menu_addoutside), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_group_line, R.color.contacts_c666666)));
        }
        // Custom menus and the built-in wireless display item are never both added; the click
        // handler checks hasPlusMenus again to keep the same rule.
        if (ContactsConfig.getInstance().hasPlusMenus()) {
            addPlusMenus(items);
        } else if (PermissionUtil.hasPermission("welink.wirelessdisplay")) {
            items.add(new PopupMenuItem(ResourceUtils.getString(R.string.contacts_main_wireless_display), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_projection_line, R.color.contacts_c666666)));
        }
        items.add(new PopupMenuItem(ResourceUtils.getString(R.string.contacts_scan), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_scan_line, R.color.contacts_c666666)));
    }


    /**
     * ListView下拉刷新监听器
     */
    private void setRefreshListener() {
        if (RedirectProxy.redirect("setRefreshListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$19$PatchRedirect).isSupport) {
                    return;
                }
                // A pull restarts the loading timeout and asks the module to fetch the full
                // contact data again; the new data comes back through refreshContacts, whose
                // removeLoadingView call ends the refresh animation.
                postTimeoutTask(false);
                ContactsModule.getInstance().reRequestContactFullData();
                if (contactHelper != null) {
                    // The inviting bar is hidden on each pull; the contactHelper check skips this
                    // after onDestroy.
                    showInvitingBar(false);
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$19$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more is switched off in initView, so this callback only logs.
                logMessage("onLoadMore");
            }
        });
    }

    /**
     * ListView滑动监听
     */
    private void setScrollListener() {
        if (RedirectProxy.redirect("setScorllListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$18$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$18$PatchRedirect).isSupport) {
                    return;
                }

                // The scroll listener can fire before the letter bar exists; in that case there is
                // nothing to highlight.
                if (letterBar == null) {
                    return;
                }

                // The highlighted letter follows the scroll: row 0 shows the up arrow and the
                // other header rows show the star.
                if (firstVisibleItem == 0) {
                    letterBar.setCurrentLetter("↑");
                } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
                    letterBar.setCurrentLetter("★");
                } else if (visibleItemCount + firstVisibleItem == totalItemCount) {
                    letterBar.setCurrentLetter(contactAdapter.getLetter(contactAdapter.getCount() - 1));
                } else {
                    // Otherwise the row under a point one search-header height below the list's
                    // scroll offset is looked up, so the highlighted letter matches the row just
                    // below that header band.
                    int yInt = view.getScrollY() + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height);
                    int position = view.pointToPosition(0, yInt);
                    // When no row sits at that point, the first visible row, shifted back by the
                    // header count, decides the letter.
                    if (position == ListView.INVALID_POSITION) {
                        letterBar.setCurrentLetter(contactAdapter.getLetter(firstVisibleItem - listView.getHeaderViewsCount()));
                    } else {
                        // A hit on a header row gives a negative adapter position and is shown as
                        // the star.
                        if (position - listView.getHeaderViewsCount() < 0) {
                            letterBar.setCurrentLetter("★");
                        } else {
                            letterBar.setCurrentLetter(contactAdapter.getLetter(position - listView.getHeaderViewsCount()));
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        // The titleBar field is captured first because showImPopup and GroupPopup later measure or
        // anchor on it; the right button's '+' selector drawable is set before the button is
        // shown. Runs from onActivityCreated, after the views exist.
        if (RedirectProxy.redirect("setTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        titleBar = getTitleBar();
        titleBar.setBackground(ResourceUtils.getDrawable(R.mipmap.welink_title_bar_bg));
        initTitleBar();
        setupTitleName();
        showRightSearchButton();
        setRightButtonVisibility(0);
        getRightButton().setImageDrawable(DrawableUtils.getSelectorDrawable(activity, R.drawable.common_add_line, R.color.contacts_c333333, R.color.contacts_c666666));
        showRightButton();
    }

    /**
     * 设置标题栏标题
     */
    private void setupTitleName() {
        // The title is the module's custom name for this alias, Chinese or English by current
        // locale; when there is no module entry or the chosen name is empty, the app name string
        // is used instead.
        if (RedirectProxy.redirect("setTitleName()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        String name = null;
        if (ContactsModule.getInstance() != null) {
            LegoCombo.Module lgModule = ModuleApi.getInstance()
                .getModule(ContactsModule.getInstance().getAlias());
            if (lgModule != null) {
                if (LocaleUtils.isChinese()) {
                    name = lgModule.getCustomCnName();
                } else {
                    name = lgModule.getCustomEnName();
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = ResourceUtils.getString(R.string.contacts_app_name);
        }
        setTitleText(name);
    }

    /**
     * 显示‘＋’弹出菜单
     */
    private void showImPopup() {
        if (RedirectProxy.redirect("showImPopup()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new popup is built on every tap from the current config and permissions, so changes
        // show up the next time the menu opens.
        ArrayList<PopupMenuItem> menuItemList = new ArrayList<>();
        buildPopupItems(menuItemList);
        // -2 for width and height equals ViewGroup.LayoutParams.WRAP_CONTENT, which
        // makeDropDownMeasureSpec later turns into an unspecified measure.
        popupMenu = new WePopupMenu(getActivity(), menuItemList, -2, -2);
        popupMenu.setOnItemClickListener(new WePopupMenu.OnItemClickListener() {
            @Override
            public void onClick(PopupMenuItem menuItem) {
                if (RedirectProxy.redirect("onClick(com.huawei.it.w3m.widget.we.actionmenu.MenuItem)", new Object[]{menuItem}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                // The popup closes first; exclusiveClick then handles configured custom menus, and
                // the built-in items are matched by comparing titles ignoring case.
                popupMenu.getPopupWindow().dismiss();
                exclusiveClick(menuItem);
                if (ResourceUtils.getString(R.string.contacts_manager_add_menu).equalsIgnoreCase(menuItem.title)) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_ADD_MEMBER);
                    toAddMember();
                } else if (ResourceUtils.getString(R.string.contacts_cobtact_add_follow).equalsIgnoreCase(menuItem.title)) {
                    addFollow();
                } else if (ResourceUtils.getString(R.string.contacts_main_menu_addoutside).equalsIgnoreCase(menuItem.title)) {
                    toAddOutside();
                } else if (!ContactsConfig.getInstance().hasPlusMenus() && ResourceUtils.getString(R.string.contacts_main_wireless_display).equalsIgnoreCase(menuItem.title)) {
                    ExternalHanlder.openWirelessDisplay();
                } else if (ResourceUtils.getString(R.string.contacts_scan)
                    .equalsIgnoreCase(menuItem.title)) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_ADD_SCAN);
                    // Scanning needs a live activity, so it is skipped once the fragment is
                    // detached; the statistics event is still recorded.
                    if (getActivity() != null) {
                        ScanUtils.startScan(getActivity(), false);
                    }
                }
            }

            private void exclusiveClick(PopupMenuItem item) {
                if (RedirectProxy.redirect("exclusiveClick(com.huawei.it.w3m.widget.we.actionmenu.MenuItem)", new Object[]{item}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                // Opens the URL of the first of the three configured custom menus, at indices 0 to
                // 2, whose name matches the tapped title; empty slots are skipped and nothing
                // happens when no custom menus are configured.
                if (ContactsConfig.getInstance().hasPlusMenus()) {
                    ContactsPlusMenu customMenu1 = ContactsConfig.getInstance().getPlusMenu(0);
                    ContactsPlusMenu customMenu2 = ContactsConfig.getInstance().getPlusMenu(1);
                    ContactsPlusMenu customMenu3 = ContactsConfig.getInstance().getPlusMenu(2);
                    if ((customMenu1 != null) && item.title.equalsIgnoreCase(customMenu1.getName())) {
                        ExternalHanlder.openUrl(getActivity(), customMenu1.getUrl());
                    } else if ((customMenu2 != null) && item.title.equalsIgnoreCase(customMenu2.getName())) {
                        ExternalHanlder.openUrl(getActivity(), customMenu2.getUrl());
                    } else if ((customMenu3 != null) && item.title.equalsIgnoreCase(customMenu3.getName())) {
                        ExternalHanlder.openUrl(getActivity(), customMenu3.getUrl());
                    }
                }
            }
        });
        // The content is measured before showing so its measured width is known for the horizontal
        // offset below.
        View contentView = popupMenu.getPopupWindow().getContentView();
        contentView.measure(makeDropDownMeasureSpec(popupMenu.getPopupWindow().getWidth()),
            makeDropDownMeasureSpec(popupMenu.getPopupWindow().getHeight()));
        try {
            // The x offset right-aligns the popup under the right button: button width plus the
            // nav bar margin, minus the content width and 6 dp. For example, a 100 px button, 16
            // px margin, 240 px content and 6 dp as 18 px give x = 116 - 258 = -142. The y offset
            // is half the gap between title bar and button heights, moved up by 2 dp.
            popupMenu.getPopupWindow().showAsDropDown(getRightButton(),
                getRightButton().getMeasuredWidth() + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_nav_bar_right_margin) - (contentView.getMeasuredWidth() + KeyboardUtils.dip2px(6)),
                (titleBar.getMeasuredHeight() - getRightButton().getMeasuredHeight()) / 2 - KeyboardUtils
                    .dip2px(2));
        } catch (Exception e) {
            // A failure while showing is only logged; the menu then does not appear and popupMenu
            // still holds the new instance.
            LogUtil.error(logTag, e);
        }
    }

    /**
     * 在联系人列表与群组面板之间切换
     *
     * @param view 当前View
     * @param type 视图切换类型，1为群组面板，其它为联系人列表
     */
    private void switchToTab(View view, int type) {
        // Type 1 hides the contact list and letter bar and shows the group panel, asking contactUi
        // to display its groups; any other type brings back the list and letter bar and hides the
        // panel.
        if (RedirectProxy.redirect("switchToTab(android.view.View,int)", new Object[]{view, new Integer(type)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (1 == type) {
            letterBar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            contactUi.setGroupVisibility(View.VISIBLE);
            contactUi.showGroups();
        } else {
            contactUi.setGroupVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            letterBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏添加关注入口
     */
    private void addFollow() {
        if (RedirectProxy.redirect("addFollow()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The statistics event is recorded even when the fragment is not added; only the activity
        // launch is skipped in that case.
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_FOLLOW_RIGHT_BUTTON_ADD);
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getContext(), FollowFromContactActivity.class);
        startActivity(intent);
    }

    /**
     * 添加自定义菜单
     */
    private void addPlusMenus(List<PopupMenuItem> menus) {
        // Up to three configured menus, at indices 0 to 2, are appended in order, each only when
        // isShowMenu passes and its logo loads as a drawable; a menu whose logo does not load is
        // left out. The first menu also needs the wireless-display permission.
        if (RedirectProxy.redirect("addPlusMenus(java.util.List)", new Object[]{menus}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        ContactsPlusMenu customMenu1 = ContactsConfig.getInstance().getPlusMenu(0);
        ContactsPlusMenu customMenu2 = ContactsConfig.getInstance().getPlusMenu(1);
        ContactsPlusMenu customMenu3 = ContactsConfig.getInstance().getPlusMenu(2);
        if (isShowMenu(customMenu1) && PermissionUtil.hasPermission("welink.wirelessdisplay")) {
            Drawable drawable = BitmapUtils.loadDrawable(customMenu1.getLogoPath());
            if (drawable != null) {
                menus.add(new PopupMenuItem(customMenu1.getName(), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, drawable));
            }
        }
        if (isShowMenu(customMenu2)) {
            Drawable drawable = BitmapUtils.loadDrawable(customMenu2.getLogoPath());
            if (drawable != null) {
                menus.add(new PopupMenuItem(customMenu2.getName(), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, drawable));
            }
        }
        if (isShowMenu(customMenu3)) {
            Drawable drawable = BitmapUtils.loadDrawable(customMenu3.getLogoPath());
            if (drawable != null) {
                menus.add(new PopupMenuItem(customMenu3.getName(), ResourceUtils.getColor(R.color.contacts_c333333), 0, null, drawable));
            }
        }

    }

    /**
     * 跳转到添加成员界面
     */
    private void toAddMember() {
        if (RedirectProxy.redirect("toAddMember()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Opens the add-member page through the platform's URI handler with the cached activity;
        // any exception is logged and the tap has no further effect.
        try {
            CoreAdapter.wePlatformAPI()
                .openUri(activity,
                    "h5://APP_ID/html/index.html#/0/name");
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * 禁用中间标题
     */
    private void disableMiddleTitle() {
        // Makes the middle title text inert by disabling it and dropping its click listener;
        // onResume calls it each time, so a listener set on it in between is removed again.
        if (RedirectProxy.redirect("disableMiddleTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getTitleBar() == null) {
            return;
        }
        if (getTitleBar().getMiddleTextView() == null) {
            return;
        }
        getTitleBar().getMiddleTextView().setEnabled(false);
        getTitleBar().getMiddleTextView()
            .setOnClickListener(null);
    }

    /**
     * 外联邀请
     */
    private void toAddOutside() {
        if (RedirectProxy.redirect("toAddOutside()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Opening the invite page needs the attached activity, so the call is skipped when the
        // fragment is not added.
        if (!isAdded()) {
            return;
        }
        KeyboardUtils.openInviteOutside(activity, 1);
    }

    /**
     * Turns a popup width or height into a measure spec: -2 (WRAP_CONTENT) becomes UNSPECIFIED so
     * the content picks its own size, while any other value becomes EXACTLY with its size bits, so
     * 300 gives an exact 300 px spec. Being static, it passes null as the receiver to the redirect
     * check.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        RedirectProxy.Result result = RedirectProxy.redirect("makeDropDownMeasureSpec(int)", new Object[]{new Integer(measureSpec)}, null, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        int mode;
        if (measureSpec == -2) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        measureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec),
            mode);
        return measureSpec;
    }

    /**
     * 关闭弹出菜单
     */
    private void dismissMenuIfInMultipleWindow() {
        // Closes the '+' popup whenever one has been created, without checking the window mode;
        // any exception from dismissing is logged, so lifecycle callbacks that call this keep
        // running.
        if (RedirectProxy.redirect("dismissMenuIfInMultipleWindow()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (popupMenu != null) {
                popupMenu.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * 跳转讨论组
     */
    private void toGroup() {
        if (RedirectProxy.redirect("toGroup()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Each navigation helper records its statistics event before opening the target page with
        // the cached activity.
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_GROUP);
        ExternalHanlder.openGroupList(activity);
    }

    private void toCommonlyUsed() {
        if (RedirectProxy.redirect("toMommonlyUsed()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.onEvent(StatEvent.CONTACTS_MAIN_FREQUENT);
        KeyboardUtils.openFrequentContacts(activity);
    }

    /**
     * 跳转官方账号列表
     */
    private void toOfficialAccounts() {
        if (RedirectProxy.redirect("toOfficialAccounts()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_MAIN_OFFICIAL);
        ExternalHanlder.openOfficialAccounts(activity);
    }

    /**
     * 调整字母面板位置
     */
    private void fixLetterBarPosition(int height) {
        // height is the list's current height in pixels. The bar height depends on the adapter's
        // letters and on contactHelper's measurement, so nothing happens until all three objects
        // exist.
        if (RedirectProxy.redirect("fixLetterBarPosition(int)", new Object[]{new Integer(height)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (contactAdapter == null || letterBar == null || contactHelper == null) {
            return;
        }

        ViewGroup.MarginLayoutParams vmp = (ViewGroup.MarginLayoutParams) letterBar.getLayoutParams();

        // Portrait is assumed when no context is attached.
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        if (getContext() != null) {
            orientation = getResources().getConfiguration().orientation;
        }

        // Screen Width and Height
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sH = dm.heightPixels;
        int sW = dm.widthPixels;
        LogUtil.debug(logTag + ",height : " + sH + " ,width : " + sW);

        // On pads, and in portrait on phones, the letter bar's top margin dimension is removed
        // from the available height, and the bar's layout height becomes exactly what
        // contactHelper measures for the current letters.
        if (CoreAdapter.wePlatformAPI().isPad() || orientation != Configuration.ORIENTATION_LANDSCAPE) {
            height = height - ResourceUtils.getDimensionPixelSize(R.dimen.contacts_home_letter_bar_margin_top);
            int initHeight = contactHelper.measureLetterBarHeight(letterBar, contactAdapter.getLetters(), height);
            letterBar.updateHeight(initHeight, -1);
            vmp.height = initHeight;
        } else {
            // In phone landscape the search header height is removed instead; the measured height
            // and the limit both go to updateHeight, and the layout height stays at its previous
            // value capped to the limit.
            height = height - ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height);
            int initHeight = contactHelper.measureLetterBarHeight(letterBar, contactAdapter.getLetters(), height);
            letterBar.updateHeight(initHeight, height);
            vmp.height = Math.min(height, vmp.height);
        }

        // The bar is centered on the whole screen, not on the list: with a 2000 px screen and an
        // 800 px bar, topMargin becomes 600.
        int top = sH / 2 - vmp.height / 2;
        vmp.topMargin = top;
        LogUtil.debug(logTag + ",vmp.topMargin ： " + vmp.topMargin + ",height() :" + sH + "," +
            "  vmp.height:" + vmp.height);
        letterBar.setLayoutParams(vmp);
    }

    /**
     * 跳转到组织架构
     */
    private void toOrganization() {
        if (RedirectProxy.redirect("toOrganization()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_ORGNAIZATION);
        OrganizationHandler.openOrganization(activity);
    }

    /**
     * 跳转到外联列表
     */
    private void toOutsideList() {
        if (RedirectProxy.redirect("toOutsideList()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_MAIN_OUTSIDE);
        KeyboardUtils.openOutsideList(activity, null);
    }

    /**
     * 获取头部视图
     * 关注
     * 通讯录
     * 讨论组
     * 外联
     */
    private ContactListHeaderScrollView getHeaderScrollView() {
        // The board is created once; its click listeners are attached only at creation, while its
        // layout params are reset on every call to full width and the board height. Later calls,
        // such as the second one in initView, return the same instance.
        RedirectProxy.Result result = RedirectProxy.redirect("getHeaderView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (ContactListHeaderScrollView) result.result;
        }
        if (headerScrollView == null) {
            headerScrollView = new ContactListHeaderScrollView(activity);
            headerScrollView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_white));
            headerScrollView.setOnFollowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$7$PatchRedirect).isSupport) {
                        return;
                    }
                    // Follow opens the followed-contacts list; the other entries below delegate to
                    // the to* helpers, which each record their own statistics event.
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_FOLLOW);
                    ExternalHanlder.openFollowList();
                }
            });
            // 组织架构
            headerScrollView.setOnDepartmentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$8$PatchRedirect).isSupport) {
                        return;
                    }
                    toOrganization();
                }
            });
            // 常用联系人入口
            headerScrollView.setOnMommonlyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$9$PatchRedirect).isSupport) {
                        return;
                    }
                    toCommonlyUsed();
                }
            });
            // 讨论组
            headerScrollView.setOnGroupClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$10$PatchRedirect).isSupport) {
                        return;
                    }
                    toGroup();
                }
            });

            // 外联列表
            headerScrollView.setOnOutsideContactClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$11$PatchRedirect).isSupport) {
                        return;
                    }
                    toOutsideList();
                }
            });

            headerScrollView.setOnOfficialAccountsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$12$PatchRedirect).isSupport) {
                        return;
                    }
                    toOfficialAccounts();
                }
            });
        }
        headerScrollView.setLayoutParams(new AbsListView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.contacts_home_board_height)));
        return headerScrollView;
    }

    /**
     * 搜索相关
     */
    private void toSearch(String queryText) {
        if (RedirectProxy.redirect("toSearch(java.lang.String)", new Object[]{queryText}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The title bar's search button passes an empty query, which opens search without
        // prefilled text.
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_MAIN_SEARCH);
        ExternalHanlder.openSearch(activity, queryText);
    }

    /**
     * 初始化空数据视图
     */
    private void initEmptyView() {
        // Builds a fresh empty view on every call, with height equal to the screen height minus
        // status bar, title bar, search header, recommend area and tab bar; updateEmptyTips
        // resizes it when it is actually shown.
        if (RedirectProxy.redirect("initEmptyView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        emptyView = new WeEmptyView(getContext());
        int emptyHeight =
            SnackbarUtil.getScreenHeight(activity) - (SnackbarUtil.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_titlebar_hegiht) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_recommend_height) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_tab_height));
        emptyView.setLayoutParams(new AbsListView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight));
        emptyView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_emptyBackground));
        // The organization button is offered only when the organization is not hidden and the user
        // is not toC, the same condition that picks the tips text in updateEmptyTips.
        if (!ContactSettings.getInstance().isOrganizationHidden() && !ContactConfigHandler.getInstance().isTocUser()) {
            // 跳转到组织架构的按钮
            Button checkOrg = new Button(getContext());
            checkOrg.setGravity(Gravity.CENTER);
            checkOrg.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.contacts_follow_empty));
            checkOrg.setText(ResourceUtils.getString(R.string.contacts_view_org));
            checkOrg.setTextSize(16);
            checkOrg.setTextColor(ResourceUtils.getColor(R.color.contacts_c666666));
            checkOrg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$4$PatchRedirect).isSupport) {
                        return;
                    }
                    toOrganization();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            // The button sits 10 dp below the empty view's other content inside its extra
            // container.
            params.topMargin = KeyboardUtils.dip2px(10);
            emptyView.getmExtraContainer().addView(checkOrg, params);
        }
    }

    /**
     * 更新空数据视图的展示文案
     */
    private void updateEmptyTips() {
        if (RedirectProxy.redirect("updateEmptyTips()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Skipped until initView has built the empty view and adapter, and while the activity is
        // missing or finishing.
        if (emptyView == null || contactAdapter == null || activity == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The old empty footer is removed and a new one built every time, so it follows current
        // settings and screen size and is never added twice.
        listView.removeFooterView(emptyView);
        initEmptyView();
        if (contactAdapter.getCount() == 0) {
            // This height also subtracts the header board but adds back 50 dp, because the
            // subtraction covers every term in the parentheses. For example, screen 2000, status
            // 80, title 150, search 120, board 300, 50 dp as 150, recommend 100 and tab 150 give
            // 2000 - 750 = 1250.
            int emptyHeight =
                SnackbarUtil.getScreenHeight(activity) - (SnackbarUtil.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_titlebar_hegiht) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_home_board_height) - KeyboardUtils
                    .dip2px(50) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_recommend_height) + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_tab_height));
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            params.height = emptyHeight;
            emptyView.setLayoutParams(params);
            emptyView.setVisibility(View.VISIBLE);
            // When the organization button is absent, the plain no-contact hint is used; otherwise
            // the tips text shown next to that button.
            if ((ContactSettings.getInstance()
                .isOrganizationHidden()) || ContactConfigHandler.getInstance()
                .isTocUser()) {
                emptyView.showEmpty(0, ResourceUtils
                    .getString(R.string.contacts_no_contact_hint), "");
            } else {
                emptyView.showEmpty(0, ResourceUtils
                    .getString(R.string.contacts_no_contact_tips), "");
            }
            // The list background takes the empty color so the area below the footer matches it.
            listView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_emptyBackground));
            listView.addFooterView(emptyView);
        } else {
            // With contacts present the new empty view stays hidden and off the list, since the
            // old one was already removed above.
            emptyView.setVisibility(View.GONE);
            listView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_list_background));
        }
    }

    /**
     * 初始化右侧字母面板
     */
    private void initLetterView() {
        if (RedirectProxy.redirect("initLetterView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Letters, size and colors come from LetterUtils and resources; actual height and position
        // are set later by fixLetterBarPosition once data and layout exist.
        letterBar.setTextContent(LetterUtils.getInstance().getLetters());
        letterBar.setTextSize(ResourceUtils.getDimension(R.dimen.contacts_letter_height));
        letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
        letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
    }

    /**
     * 初始化视图
     */
    private void initView(ViewGroup contactView) {
        if (RedirectProxy.redirect("initView(android.view.ViewGroup)", new Object[]{contactView}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // 一定要在setAdapter之前, addHeadView, addfootView
        listView = contactView.findViewById(R.id.contact_content);
        loadingView = contactView.findViewById(R.id.loadingView);
        letterBar = contactView.findViewById(R.id.contact_letterView);
        // The count footer is created here but only attached by updateFooterView when there are
        // contacts.
        footer = new ContactFooter(activity);
        headerScrollView = getHeaderScrollView();
        headerSwitchView = getHeaderSwitchView();
        tocHeaderView = getTocTopHeaderView();
        //关闭上拉加载更多
        listView.setPullLoadEnable(false);
        //关闭列表的搜索动画
        listView.setEnableSearchEffect(false);
        //设置列表的HeaderView
        listView.addHeaderView(headerScrollView);
        listView.setSearchView(null);
        // The list helper wraps the list with this fragment as its listener and is then handed to
        // the adapter.
        listHelper = new ContactListHelper(activity, listView, this);
        contactAdapter = new ContactAdapter(activity, listHelper);
        listView.setAdapter(contactAdapter);
        // The group panel gets its own header board and group switch header only outside simple
        // mode; contactUi must already exist from onAttach.
        if (!KeyboardUtils.isSimpleMode()) {
            contactUi.init(contactView);
            contactUi.addHeaderView(getHeaderScrollView());
            contactUi.addHeaderView(getGroupHeaderSwitchView());
            contactUi.setSearchView(null);
            contactUi.setPullLoadEnable(false);
            contactUi.initListeners();
        }
        // Letter texts, empty view and listeners are set up after the adapter, since setListener
        // registers on the adapter.
        initLetterView();
        initEmptyView();
        setListener();
    }

    /**
     * Inflates a new switch row labeled with the group header text on each call; tapping its
     * switch icon goes through onGroupHeaderSwitchClick with type 0, back to the contact list.
     */
    public View getGroupHeaderSwitchView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGroupHeaderSwitchView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(activity)
            .inflate(R.layout.contacts_listview_item_home_switch, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_right_switch);
        TextView textView = (TextView) view.findViewById(R.id.indextTextView);
        textView.setText(getContext().getString(R.string.contacts_main_header_group));
        DrawableUtils.applySwitchStyle(view);
        imageView.setOnClickListener(this::onGroupHeaderSwitchClick);
        return view;
    }

    /**
     * Type 0 only resets both lists to the top and shows the contact list.
     */
    private void onGroupHeaderSwitchClick(View view) {
        if (RedirectProxy.redirect("lambda$getGroupHeaderSwitchView$1(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        onSwitchToGroupClick(view, 0);
    }

    /**
     * Type 1 asks onSwitchToGroupClick to open the group panel.
     */
    private void onHeaderSwitchClick(View view) {
        if (RedirectProxy.redirect("lambda$getHeaderSwitchView$0(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        onSwitchToGroupClick(view, 1);
    }

    /**
     * 头部开关点击：回到列表顶部，type为1时切换到群组面板
     */
    private void onSwitchToGroupClick(View view, int type) {
        if (RedirectProxy.redirect("onSwitchToGroupClick(android.view.View,int)", new Object[]{view, new Integer(type)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // For either type, both lists scroll to the top and the contact list is shown first, so a
        // failed or pending group load leaves the list visible.
        listView.setSelection(0);
        contactUi.setSelection(0);
        listView.setVisibility(View.VISIBLE);
        contactUi.setGroupVisibility(View.GONE);
        letterBar.setVisibility(View.VISIBLE);
        if (1 == type) {
            // Groups already loaded switch at once; otherwise a shared GroupPopup, created on
            // first use, loads IM groups and the panel switches when they arrive.
            if (contactUi.isGroupLoaded()) {
                switchToTab(view, type);
                return;
            }
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_GROUPSWITCH);
            if (groupPopup == null) {
                groupPopup = new GroupPopup(activity, titleBar);
            }
            // The receive listener is replaced on each tap, so only the latest view and type are
            // used when loading finishes.
            groupPopup.setOnImGroupReceiveListener(new GroupPopup.OnImGroupReceiveListener() {
                @Override
                public void onImGroupReceiveFinished() {
                    if (RedirectProxy.redirect("onImGroupReceiveFinished()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$5$PatchRedirect).isSupport) {
                        return;
                    }
                    switchToTab(view, type);
                }
            });
            // Without a view to anchor to, nothing is loaded or shown, and the panel is not
            // opened.
            if (view != null) {
                groupPopup.loadImGroups();
                groupPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Remove-then-add keeps at most one count footer and places it after any footer already
     * present; when the adapter has no contacts the footer is removed. Does nothing before
     * initView has created the footer.
     */
    private void updateFooterView() {
        if (RedirectProxy.redirect("updateFooterView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (footer != null) {
            int count = contactAdapter.getContactCount();
            if (count > 0) {
                listView.removeFooterView(footer);
                listView.addFooterView(footer);
                footer.setContactsNumber(count);
            } else {
                listView.removeFooterView(footer);
            }
        }
    }

    /**
     * Inflates the frequent-contacts switch row and keeps its label in headerSwitchText for
     * updateSwitchTextView and updateHeaderSwitchTextSize. In simple mode the switch icon is
     * hidden; otherwise tapping it opens the group panel with type 1.
     */
    public View getHeaderSwitchView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHeaderSwitchView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(activity)
            .inflate(R.layout.contacts_listview_item_home_switch, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_right_switch);
        headerSwitchText = (TextView) view.findViewById(R.id.indextTextView);
        DrawableUtils.applySwitchStyle(view);
        if (KeyboardUtils.isSimpleMode()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setOnClickListener(this::onHeaderSwitchClick);
        }
        return view;
    }

    /**
     * Inflates a fresh toC header row; initView keeps the result in tocHeaderView for
     * updateSwitchTextView.
     */
    public View getTocTopHeaderView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTocTopHeaderView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return LayoutInflater.from(activity).inflate(R.layout.contacts_listview_home_toc_header_layout, null, false);
    }

    /**
     * 按字体缩放设置更新头部开关文字大小
     */
    private void updateHeaderSwitchTextSize() {
        // Applies the content size of the current font scale setting; onResume calls it so a
        // changed setting shows up when returning to the screen.
        if (RedirectProxy.redirect("updateHeaderSwitchTextSize()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (headerSwitchText != null) {
            FontScaleConfig fontSetting = ViewUtil.getFontScaleConfig();
            ViewUtil.setTextSize(headerSwitchText, fontSetting.contentSize);
        }
    }

    /**
     * True only for a non-null menu whose isShow is set.
     */
    private boolean isShowMenu(ContactsPlusMenu menu) {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowMenu(com.huawei.works.contact.entity.ContactsPlusMenu)", new Object[]{menu}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return !(menu == null || !menu.isShow());
    }

    /**
     * Prefers the activity cached in onAttach, falling back to getActivity when that has not been
     * set.
     */
    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutInflater(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (LayoutInflater) result.result;
        }
        if (activity != null) {
            return LayoutInflater.from(activity);
        }
        return getActivity().getLayoutInflater();
    }

    /**
     * Returns the contact list, which is null until onCreateView has run.
     */
    @Override
    public ListView getListView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getListView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (ListView) result.result;
        }
        return listView;
    }

    private void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Row taps, header rows included, go to contactHelper with the adapter and the raw list
        // position; after onDestroy they are ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickView, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, clickView, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                if (contactHelper != null) {
                    contactHelper
                        .onItemClick(getActivity(), parent, contactAdapter,

                            position);
                }
            }
        });

        // Department taps inside list rows go through departmentClickListener to contactHelper.
        contactAdapter.setOnDepartmentClickListener(departmentClickListener);

        // 删除
        disableDelete();

        // 下拉刷新
        setRefreshListener();
        // 滚动监听
        setScrollListener();

        setLetterTouchListener();
        // The tab receiver is registered on every view creation and unregistered in onDestroyView,
        // keeping the two calls paired.
        IntentFilter tabChangeFilter = new IntentFilter();
        tabChangeFilter.addAction("com.huawei.works.action.TAB_CLICK");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(tabClickReceiver, tabChangeFilter);
    }

    /**
     * 显示进度条
     */
    public void showLoadView(boolean isShowLoadView) {
        if (RedirectProxy.redirect("isShowLoadView(boolean)", new Object[]{new Boolean(isShowLoadView)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only toggles visibility; unlike removeLoadingView it leaves the empty footer and refresh
        // state alone.
        if (loadingView != null) {
            loadingView.setVisibility(isShowLoadView ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getTitleBarResId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTitleBarResId()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Tells the base class which view id holds the title bar.
        return R.id.contact_title_bar;
    }

    @Override
    protected void onTitleBarRightClick(View view) {
        if (RedirectProxy.redirect("onTitleBarRightClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The base behavior runs before the '+' popup opens.
        super.onTitleBarRightClick(view);
        showImPopup();
    }

    @Override
    protected void onTitleBarRightSearchClick(View view) {
        if (RedirectProxy.redirect("onTitleBarRightSearchClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        toSearch("");
    }

    private void updateSwitchTextView(List<UserInfo> contactData) {
        if (RedirectProxy.redirect("updateSwitchTextView(java.util.List)", new Object[]{contactData}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // A toC user with data gets the toC header; remove-then-add keeps a single copy and moves
        // it to the end of the header list. A toC user with no data falls through to the branch
        // below.
        if (!ListUtils.isEmpty(contactData) && ContactConfigHandler.getInstance().isTocUser()) {
            listView.removeHeaderView(tocHeaderView);
            listView.addHeaderView(tocHeaderView);
        } else if (headerSwitchText != null) {
            // 设置开关旁"常用联系人"; a list not loaded yet counts as empty
            Observable.fromIterable(contactData == null ? new ArrayList<UserInfo>() : contactData)
                .filter(new Predicate<UserInfo>() {
                    @Override
                    public boolean test(UserInfo userInfo)
                        throws Exception {
                        RedirectProxy.Result result = RedirectProxy.redirect("test(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$26$PatchRedirect);
                        if (result.isSupport) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        // Keeps only entries flagged as recommended; a null list was replaced by
                        // an empty one above, which yields no entries.
                        return userInfo.isRecommendEntity;
                    }
                })
                .toList()
                .subscribe(new Consumer<List<UserInfo>>() {
                    @Override
                    public void accept(List<UserInfo> recommendList)
                        throws Exception {
                        if (RedirectProxy.redirect("accept(java.util.List)", new Object[]{recommendList}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$25$PatchRedirect).isSupport) {
                            return;
                        }
                        // fromIterable and toList run synchronously here, so this consumer
                        // finishes before dispose is reached. With at least one recommended entry
                        // the frequent-contacts header is shown once; with none it is removed from
                        // the list.
                        if ((recommendList != null) && !recommendList.isEmpty()) {
                            headerSwitchText
                                .setText(ResourceUtils.getString(R.string.contacts_frequent_contacts));
                            headerSwitchView.setVisibility(View.VISIBLE);
                            listView.removeHeaderView(headerSwitchView);
                            listView.addHeaderView(headerSwitchView);
                        } else {
                            listView.removeHeaderView(headerSwitchView);
                        }
                    }
                })
                .dispose();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();

        // Rows are rebound and the footer refreshed in case data changed while the screen was
        // paused.
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }

        if (footer != null) {
            footer.refresh();
        }
        disableMiddleTitle();
        updateHeaderSwitchTextSize();
        // Closes the main-thread timing that onCreate started under the same tag.
        LogUtil.logEnd(logTag + "_ init main thread");
    }

    @Override
    public void refreshContacts(List<UserInfo> contactList) {
        if (RedirectProxy.redirect("refreshContacts(java.util.List)", new Object[]{contactList}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The startup duration is reported once per fragment, on the first delivery, measured from
        // the attachTime set in onAttach; it is reported even when the list does not exist yet.
        if (!perfUploaded) {
            uploadBuryingPointEvent(attachTime);
            perfUploaded = true;
        }

        // Data delivered before onCreateView has created the list is dropped.
        if (listView == null) {
            return;
        }
        // View work must run on the main thread, so calls from other threads are posted to the
        // main handler and handled there in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadContactData(contactList);
        } else {
            HandlerHolder.getInstance()
                .getMainHandler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$20$PatchRedirect).isSupport) {
                            return;
                        }
                        loadContactData(contactList);
                    }
                });
        }
    }

    private void loadContactData(List<UserInfo> contactList) {
        if (RedirectProxy.redirect("loadContactData(java.util.List)", new Object[]{contactList}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The timeout is restarted on every delivery, so even for an empty list removeLoadingView
        // still runs updateEmptyTips and stopRefresh 1800 ms after the last delivery.
        postTimeoutTask(false);
        updateSwitchTextView(contactList);
        showLoadView(false);
        if (loadingView != null) {
            // A non-empty list settles the loading state at once; the timeout then only repeats
            // that work.
            if (contactList != null && !contactList.isEmpty()) {
                removeLoadingView();
            }
        }
        // A null list keeps the adapter's previous data; the steps below all read from the
        // adapter.
        if (contactAdapter != null && contactList != null) {
            contactAdapter.setData(contactList);
        }
        // Before the first layout the list height is 0, so positioning waits for a layout pass
        // with a positive height and then removes its own listener so it runs only once.
        if (listView.getHeight() == 0) {
            listView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (RedirectProxy.redirect("onGlobalLayout()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$21$PatchRedirect).isSupport) {
                                return;
                            }
                            if (listView.getHeight() > 0) {
                                listView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                                fixLetterBarPosition(listView.getHeight());
                            }
                        }
                    });
        } else {
            fixLetterBarPosition(listView.getHeight());
        }
        // These three read the adapter's counts, so they run after setData.
        updateEmptyTips();
        updateLetterViewVisibility();
        updateFooterView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The fragment is marked user-visible before the base class runs its own setup.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        setupTitleBar();
        initBroadcastReceiver();
        showLoadView(true);
        // contactHelper was created in onCreate; loading starts after the spinner is shown, and
        // results come back through refreshContacts.
        contactHelper.loadContacts();
        showInvitingBar(false);
        ErrorLogger.bindLogExport(getActivity(), getRightButton());
        dismissMenuIfInMultipleWindow();
        adjustHorizontalPadding(false);
        setHeadIconClickListener();
        // The title container grows by the status bar height and the navigation bar is pinned to
        // its bottom with a transparent background, so the navigation row sits below the status
        // bar. This local titleBar shadows the field, which keeps the view set by setupTitleBar.
        int h = CoreAdapter.wePlatformAPI().getStatusBarHeight(activity);
        View titleBar = rootView.findViewById(R.id.contact_home_titleBar);
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        layoutParams.height += h;
        titleBar.setLayoutParams(layoutParams);

        View nav = rootView.findViewById(R.id.contact_title_bar);
        RelativeLayout.LayoutParams navParams = (RelativeLayout.LayoutParams) nav.getLayoutParams();
        navParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nav.setLayoutParams(navParams);
        nav.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    @Override
    public void onAttach(Activity context) {
        if (RedirectProxy.redirect("onAttach(android.app.Activity)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Runs before onCreate and onCreateView, so everything set here is ready for initView.
        super.onAttach(context);
        // 时间戳，标识启动时间
        attachTime = System.currentTimeMillis();
        // The window background is cleared, then the activity is cached before contactUi is
        // created; onCreateView inflates with that activity and initView uses contactUi.
        getActivity().getWindow().setBackgroundDrawable(null);
        activity = getActivity();
        ContactsComponent.getInstance().init();
        contactUi = new ContactUi(getActivity(), this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // true makes tablets move the title content's left edge rather than change its padding.
        adjustHorizontalPadding(true);
        if (contactAdapter != null) {
            // The adapter is told the new orientation so rows can lay out for it.
            contactAdapter.setOrientation(getResources().getConfiguration().orientation);
        }
        // The empty footer depends on screen height, so it is rebuilt for the new configuration.
        updateEmptyTips();
        dismissMenuIfInMultipleWindow();
        // The title bar's left padding follows parallel-horizon mode of the new configuration.
        if (titleBar != null) {
            titleBar.setPadding(
                ParallelHorizonUtils.isParallelHorizon(newConfig)
                    ? ParallelHorizonUtils.getHorizonPadding(getResources()) : 0, 0, 0, 0);
        }
        // Outside multi-window the letter bar is shown and repositioned after the next layout with
        // a non-zero width, then the listener removes itself; in multi-window the bar is hidden.
        if (!isMultiWindow()) {
            if (letterBar != null) {
                letterBar.setVisibility(View.VISIBLE);
            }
            if (listView != null) {
                listView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (RedirectProxy.redirect("onGlobalLayout()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$22$PatchRedirect).isSupport) {
                                return;
                            }
                            if (listView.getWidth() != 0) {
                                listView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                                fixLetterBarPosition(listView.getHeight());
                            }
                        }
                    });
            }
        } else {
            if (letterBar != null) {
                letterBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        LogUtil.logStart(logTag + "_ init main thread");
        // Created here so onActivityCreated can start loading with it.
        contactHelper = new ContactHelper(this);
        // Unregistering first avoids EventBus rejecting a second registration of the same
        // subscriber; the change-notifier listener is likewise removed before being added again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        ContactChangeNotifier.getInstance().removeListener(this);
        ContactChangeNotifier.getInstance().addListener(this);

        // Records entry into the main page for statistics.
        StatUtil.onPageEnter(null, 0, "main");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Inflates with the cached activity rather than the supplied inflater; container only
        // provides layout params, since the view is not attached to it here.
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.contacts_contact_activity, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both event sources are released, the helper is destroyed and nulled so callbacks that
        // check it stop, and the timeout task is removed so it cannot run on a torn-down screen.
        EventBus.getDefault().unregister(this);
        ContactChangeNotifier.getInstance().removeListener(this);
        if (contactHelper != null) {
            contactHelper.destroy();
            contactHelper = null;
        }
        if (contactUi != null) {
            contactUi.destroy();
        }
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroyView();
        // Pairs with the registration done in setListener for each created view; the popup is also
        // closed with the view.
        if (tabClickReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tabClickReceiver);
        }
        dismissMenuIfInMultipleWindow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (RedirectProxy.redirect("onHiddenChanged(boolean)", new Object[]{new Boolean(hidden)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, rows are rebound and, once the list has been laid out
        // with a non-zero width, the letter bar is repositioned.
        if (!hidden && contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
            if (listView.getWidth() != 0) {
                fixLetterBarPosition(listView.getHeight());
            }
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (RedirectProxy.redirect("onMultiWindowModeChanged(boolean)", new Object[]{new Boolean(isInMultiWindowMode)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Entering or leaving multi-window closes the popup and re-evaluates the letter bar, which
        // stays hidden or visible depending on data and mode.
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        dismissMenuIfInMultipleWindow();
        updateLetterViewVisibility();
    }

    /**
     * Delivered on the main thread with priority 100; being sticky, an event posted earlier is
     * also delivered right after registration in onCreate, possibly before the views exist.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventEntity eventEntity) {
        if (RedirectProxy.redirect("onEventReceive(com.huawei.works.contact.entity.EventEntity)", new Object[]{eventEntity}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        switch (eventEntity.type) {
            case 2:
            case 14:
                // Types 2 and 14 both re-read whether the header entries are enabled and apply it
                // to the entry board, creating the board if needed.
                boolean entryEnabled = ContactSettings.getInstance().isHeaderEntryEnabled();
                getHeaderScrollView().setEntryEnabled(entryEnabled);
                break;
            case 11:
                // Type 11 hands the work to ContactEventTask on the platform executor with this
                // fragment.
                CoreAdapter.wePlatformAPI().execute(new ContactEventTask(this));
                break;
            case 12:
                // The group count is read on a WeExecutor thread, and headerScrollView is updated
                // on the main thread.
                WeExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$24$PatchRedirect).isSupport) {
                            return;
                        }
                        int groupCount = ContactsConfig.getInstance().getImGroupCount();
                        // The group entry is shown only when the count is above zero; this uses
                        // the headerScrollView field, which initView fills.
                        HandlerHolder.getInstance().getMainHandler().post(() -> headerScrollView.setGroupEntryVisible(groupCount > 0));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 上报页面性能信息
     */
    private void uploadBuryingPointEvent(long attachTime) {
        if (RedirectProxy.redirect("uploadBuryingPointEvent(long)", new Object[]{new Long(attachTime)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Reports the duration from attachTime to now as the tab performance event.
        StatUtil.onDurationEvent(StatEvent.CONTACTS_EVENT_PERF_TAB, attachTime);
    }

    public void showInvitingBar(boolean isShow) {
        if (RedirectProxy.redirect("showInvitingBar(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Hiding also removes the bar from the list headers; when no bar has been set, nothing
        // happens.
        if (invitingBar != null) {
            invitingBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (!isShow) {
                listView.removeHeaderView(invitingBar);
            }
        }
    }

    /**
     * 无数据时隐藏字母面板，非多窗口时显示
     */
    void updateLetterViewVisibility() {
        if (RedirectProxy.redirect("updateLetterViewVisibility()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The letter bar is looked up in initView, so before that there is nothing to update.
        if (letterBar == null) {
            return;
        }
        // INVISIBLE keeps the bar's space while the adapter is empty; with data it becomes visible
        // only outside multi-window, and in multi-window its visibility is left unchanged.
        if (contactAdapter.getCount() == 0) {
            letterBar.setVisibility(View.INVISIBLE);
        } else if (!isMultiWindow()) {
            letterBar.setVisibility(View.VISIBLE);
        }
    }

    void logMessage(String message) {
        if (RedirectProxy.redirect("log(java.lang.String)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_fragment_ContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // Logged under the class's simple name, with the full class name prefixed to the message.
        ErrorLogger.info(getClass().getSimpleName(), getClass().getName() + ":" + message);
    }

    @CallSuper
    public LayoutInflater hotfixCallSuper__getLayoutInflater(Bundle savedInstanceState) {
        // These hotfixCallSuper__ methods each call straight through to the superclass version of
        // the matching method, so code outside this class can invoke the parent behavior without
        // entering this class's override.
        return super.getLayoutInflater(savedInstanceState);
    }

    @CallSuper
    public int hotfixCallSuper__getTitleBarResId() {
        return super.getTitleBarResId();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        // Like the others, it only calls the superclass version and adds no behavior of its own.
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onAttach(Activity context) {
        super.onAttach(context);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    public void hotfixCallSuper__onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onMultiWindowModeChanged(boolean z) {
        super.onMultiWindowModeChanged(z);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onTitleBarRightClick(View button) {
        super.onTitleBarRightClick(button);
    }

    @CallSuper
    public void hotfixCallSuper__onTitleBarRightSearchClick(View button) {
        super.onTitleBarRightSearchClick(button);
    }
}
