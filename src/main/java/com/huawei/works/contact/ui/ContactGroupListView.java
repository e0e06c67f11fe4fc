/*
 * Shows the contact-group list inside a ContactFragment and keeps it in step with locally stored
 * group data. The caller is expected to call initView first to find the list and build the
 * empty-state view, then initData. initData creates a new adapter, installs the click, scroll and
 * pull-to-refresh listeners and asks the presenter to load local data. Results come back through
 * resultLocalData, which either fills the adapter or shows the empty footer. Every method first
 * calls RedirectProxy.redirect and skips its own body when the returned result has isSupport set.
 */
package com.huawei.works.contact.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactDataManager;
import com.huawei.works.contact.R;
import com.huawei.works.contact.adapter.BaseContactAdapter;
import com.huawei.works.contact.adapter.ContactGroupAdapter;
import com.huawei.works.contact.entity.ContactGroupEntity;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.presenter.ContactGroupPresenter;
import com.huawei.works.contact.ui.callback.ItemListView;
import com.huawei.works.contact.task.GroupUpdateTask;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.EventBus;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.xlistview.SXListView;

import java.util.List;

/**
 * 分组.
 */
public class ContactGroupListView implements ItemListView {
    /**
     * Used by updataLocalData to hide the fragment's load view; updataLocalData does nothing while
     * this is null.
     */
    private ContactFragment fragment;
    private Activity activity;
    private SXListView listView;
    /**
     * Null until initData runs, and replaced with a fresh instance on every later initData call.
     */
    private ContactGroupAdapter adapter;
    /**
     * Built in initView but only attached to the list, as a footer, when resultLocalData receives
     * an empty list.
     */
    private WeEmptyView emptyView;
    /**
     * Outside listener that the scroll listener installed in setListenerOne forwards to; it may be
     * null.
     */
    private AbsListView.OnScrollListener scrollListener;
    private ContactGroupPresenter presenter;

    public ContactGroupListView(Activity activity, ContactFragment fragment) {
        if (RedirectProxy.redirect("ContactGroupListView(android.app.Activity,com.huawei.works.contact.fragment.ContactFragment)", new Object[]{activity, fragment}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            return;
        }
        this.activity = activity;
        // The presenter is built from the constructor argument, so it gets the fragment even
        // though the field is assigned on the next line.
        presenter = new ContactGroupPresenter(fragment, this);
        this.fragment = fragment;
    }

    private void setRefreshListener() {
        if (!RedirectProxy.redirect("setListenerTwo()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            listView.setXListViewListener(new XListView.OnXListListener() {
                {
                    if (RedirectProxy.redirect("ContactGroupListView$3(com.huawei.works.contact.ui.ContactGroupListView)", new Object[]{ContactGroupListView.this}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$3$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onRefresh() {
                    if (!RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$3$PatchRedirect).isSupport) {
                        // Three outcomes: stop the spinner when KeyboardUtils.I() is false, stop
                        // it when ContactConfigHandler.j().v() is true, otherwise run the full
                        // refresh below.
                        if (!KeyboardUtils.I()) {
                            ContactGroupListView.this.stopRefresh();
                        } else if (ContactConfigHandler.j().v()) {
                            ContactGroupListView.this.stopRefresh();
                        } else {
                            ContactSettings.E().I0(0L);
                            ContactConfigHandler.j().B(true);
                            ContactConfigHandler.j().g();
                            ContactDataManager.b().h();
                            ContactDataManager.b().c();
                            LogUtil.a("分组 ImGroupUpdatetime : " + ContactSettings.E().B());
                            // When the stored value logged above is "0", or KeyboardUtils.H() is
                            // true, only EventEntity(8) is posted and no GroupUpdateTask starts.
                            // The spinner is left running here.
                            if ("0".equalsIgnoreCase(ContactSettings.E().B()) || KeyboardUtils.H()) {
                                EventBus.b().c(new EventEntity(8));
                                return;
                            }
                            // Before GroupUpdateTask starts, the stored value is set back to "0"
                            // and the L0 value to an empty string.
                            ContactSettings.E().N0("0");
                            ContactSettings.E().L0("");
                            new GroupUpdateTask().execute(new Void[0]);
                        }
                    }
                }

                @Override
                public void onLoadMore() {
                    // Left empty because initView turns pull-to-load-more off.
                    if (!RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$3$PatchRedirect).isSupport) {
                    }
                }
            });
        }
    }

    public void initView(View view) {
        if (!RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // Must run before any other method that touches listView, or those calls fail on a
            // null field.
            listView = (SXListView) view.findViewById(R.id.contact_group_listview);
            emptyView = new WeEmptyView(activity);
            // Footer height is SnackbarUtil.a(activity) minus a sum of SnackbarUtil.c(activity)
            // and five dimension resources, with KeyboardUtils.g(50f) subtracted inside that sum,
            // so it adds back to the result. Example: a=2000, c=60, title bar 120, search header
            // 100, board 200, g=150, recommend 80, tab 100 gives a sum of 510 and a height of
            // 1490.
            int titleBarHeight = SnackbarUtil.a(activity) - (SnackbarUtil.c(activity) + ResourceUtils.b(R.dimen.contacts_titlebar_hegiht) + ResourceUtils.b(R.dimen.contacts_search_header_height) + ResourceUtils.b(R.dimen.contacts_home_board_height) - KeyboardUtils.g(50.0f) + ResourceUtils.b(R.dimen.contacts_recommend_height) + ResourceUtils.b(R.dimen.contacts_tab_height));
            // A width of -1 is MATCH_PARENT, so the footer spans the full list width.
            emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, titleBarHeight));
            emptyView.setBackgroundColor(ResourceUtils.a(R.color.contacts_emptyBackground));
            listView.setPullLoadEnable(false);
        }
    }

    public void addHeaderView(View view) {
        if (!RedirectProxy.redirect("addHeaderView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            listView.addHeaderView(view);
        }
    }

    @Override
    public void resultLocalData(List<ContactGroupEntity.Group> list) {
        if (!RedirectProxy.redirect("resultLocalData(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // Before initData has created the adapter, a result only stops the refresh spinner and
            // is otherwise dropped.
            if (emptyView == null || adapter == null) {
                listView.stopRefresh();
                return;
            }
            if (list == null || list.size() == 0) {
                // 0 is View.VISIBLE. The footer is removed before it is added so repeated empty
                // results never leave two footers.
                emptyView.setVisibility(0);
                emptyView.h(0, ResourceUtils.f(R.string.contacts_no_im_group), "");
                listView.removeFooterView(emptyView);
                listView.addFooterView(emptyView);
                // An empty result also resets the stored value that updataLocalData and onRefresh
                // compare with "0".
                ContactSettings.E().N0("0");
            } else {
                BaseContactAdapter baseContactAdapter = adapter;
                if (baseContactAdapter != null) {
                    // The new rows go to the adapter created by the most recent initData.
                    baseContactAdapter.d(list);
                }
                // 8 is View.GONE, and removing the footer takes away its space in the list.
                emptyView.setVisibility(8);
                listView.removeFooterView(emptyView);
            }
        }
    }

    public void clearCache() {
        if (!RedirectProxy.redirect("clearCache()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            ContactGroupPresenter contactGroupPresenter = presenter;
            if (contactGroupPresenter != null) {
                contactGroupPresenter.c();
            }
        }
    }

    @Override
    public void updataLocalData() {
        // Does nothing until both the list view and the fragment exist.
        if (!RedirectProxy.redirect("updataLocalData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport && listView != null && fragment != null) {
            // When the stored value is "0", the existing adapter is kept and only the spinner and
            // load view are cleared.
            if ("0".equalsIgnoreCase(ContactSettings.E().B())) {
                listView.stopRefresh();
                fragment.showLoadView(false);
                return;
            }
            // Rebuilds the adapter and listeners and reloads before the spinner is stopped and the
            // fragment's load view is hidden.
            initData();
            listView.stopRefresh();
            fragment.showLoadView(false);
        }
    }

    public void initData() {
        if (!RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // The order matters: setListenerOne needs this adapter, and loadLocalData runs last so
            // its result fills the new adapter rather than the old one.
            adapter = new ContactGroupAdapter();
            listView.setAdapter(adapter);
            setListenerOne();
            setRefreshListener();
            loadLocalData();
        }
    }

    public void loadLocalData() {
        if (!RedirectProxy.redirect("loadLocalData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            ContactGroupPresenter contactGroupPresenter = presenter;
            if (contactGroupPresenter != null) {
                // The presenter was given this object as its ItemListView in the constructor.
                contactGroupPresenter.b();
            }
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        if (!RedirectProxy.redirect("setOnScrollListener(android.widget.AbsListView$OnScrollListener)", new Object[]{onScrollListener}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // Only stored here, so it can be set before or after initData. The list's own listener
            // reads the field on every scroll event.
            scrollListener = onScrollListener;
        }
    }

    public void setEnableSearchEffect(boolean z) {
        if (!RedirectProxy.redirect("setEnableSearchEffect(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            listView.setEnableSearchEffect(z);
        }
    }

    public void setListViewVisibility(int i) {
        if (!RedirectProxy.redirect("setListViewVisibility(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            listView.setVisibility(i);
        }
    }

    public void setSearchView(View view) {
        if (!RedirectProxy.redirect("setSearchView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport && view != null) {
            listView.setSearchView(view);
        }
    }

    public boolean isHaveData() {
        RedirectProxy.Result result = RedirectProxy.redirect("isHaveData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // False before initData and while the adapter has no rows.
        return adapter != null && adapter.getCount() != 0;
    }

    public void setSelection(int i) {
        if (!RedirectProxy.redirect("setSelection(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // Requires initView to have run.
            listView.setSelection(i);
        }
    }

    public void stopRefresh() {
        if (!RedirectProxy.redirect("stopRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            // Also called from the refresh listener when it declines to refresh.
            listView.stopRefresh();
        }
    }

    public void setListenerOne() {
        if (!RedirectProxy.redirect("setListenerOne()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$PatchRedirect).isSupport) {
            adapter.setOnGroupItemClickListener(new ContactGroupAdapter.OnGroupItemClickListener() {
                {
                    if (RedirectProxy.redirect("ContactGroupListView$1(com.huawei.works.contact.ui.ContactGroupListView)", new Object[]{ContactGroupListView.this}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$1$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onItemClick(ContactGroupEntity.Group group) {
                    // Groups whose a() list is empty ignore clicks: no statistic is recorded and
                    // the presenter is not called.
                    if (!RedirectProxy.redirect("onItemClick(com.huawei.works.contact.entity.ContactGroupEntity$Group)", new Object[]{group}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$1$PatchRedirect).isSupport && group.a().size() != 0) {
                        // The statistic is recorded before the presenter handles the click.
                        StatUtil.b(StatEvent.CONTACTS_EVENT_GROUPLIST);
                        if (ContactGroupListView.this.presenter != null) {
                            ContactGroupListView.this.presenter.d(ContactGroupListView.this.activity, group);
                        }
                    }
                }
            });
            // This replaces any scroll listener on the list, which is why outside listeners go
            // through the scrollListener field instead of being set on listView directly.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                {
                    if (RedirectProxy.redirect("ContactGroupListView$2(com.huawei.works.contact.ui.ContactGroupListView)", new Object[]{ContactGroupListView.this}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$2$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    if (!RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{absListView, new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$2$PatchRedirect).isSupport && ContactGroupListView.this.scrollListener != null) {
                        // Passes the list view and scroll state through unchanged.
                        ContactGroupListView.this.scrollListener.onScrollStateChanged(absListView, i);
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                    if (!RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{absListView, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_works_contact_ui_ContactGroupListView$2$PatchRedirect).isSupport && ContactGroupListView.this.scrollListener != null) {
                        // Passes the first visible index, visible count and total count through
                        // unchanged.
                        ContactGroupListView.this.scrollListener.onScroll(absListView, i, i2, i3);
                    }
                }
            });
        }
    }
}
