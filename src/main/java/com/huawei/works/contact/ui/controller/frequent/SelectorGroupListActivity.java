/*
 * Shows a selectable list of contact groups with a search overlay and a breadcrumb bar on top, as
 * one screen of the contact selector. Setup runs in a fixed order from initData(Bundle): title
 * bar, bottom bar, search, list, then view-model observers and the first load. The view model
 * drives the screen through LiveData. Home data fills listAdapter, navigating data fills
 * navigatingView, messages go to messageHandler, and search results fill searchAdapter. Tapping a
 * row opens either the follow-user list or the group-user list with the tapped item. Every resume
 * calls refreshList to sync the search field, the breadcrumbs and the bottom bar.
 */
package com.huawei.works.contact.ui.controller.frequent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.SelectorExternalHomeBinding;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector.SelectorListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.ui.controller.follow.SelectorFollowUserListAcitivity;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.selector.SelectorSearchView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.LinkedList;
import java.util.List;

/**
 * Binds SelectorGroupListViewModel as the view model and SelectorExternalHomeBinding as the view
 * binding. Nearly every method first calls RedirectProxy.redirect with its own signature. When the
 * result reports isSupport, the normal body is skipped and any redirected result is returned
 * instead.
 */
public class SelectorGroupListActivity extends BaseVMSelectorActivity<SelectorGroupListViewModel, SelectorExternalHomeBinding> {
    /**
     * Only set by staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N. It stays null if the static
     * block's redirect reports isSupport.
     */
    private static String TAG;
    /**
     * Created in initListView and filled by the home-data observer. The row click handler reads it
     * after bounds-checking the index.
     */
    private SelectorListAdapter listAdapter;
    /**
     * Only created in multi-selection mode, so it is null for single selection or when no selector
     * option is set. refreshList checks it for null before use.
     */
    private SelectorBottomViewManager bottomView;
    /**
     * Assigned in initData() after the observers are registered but before the loads are
     * requested. The message observer uses it to handle every Message the view model posts.
     */
    private SelectorMessageHandlerManager messageHandler;
    /**
     * Built in the constructor and attached to the main list in initListView.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Adapter for the search overlay, created in initSearchView and fed only by the search-result
     * observer.
     */
    private SelectorSearchAdapter searchAdapter;
    /**
     * Shared row listener for search results. It hides the keyboard and passes the tapped item to
     * SelectorActionHelper.
     */
    private SelectorItemListener selectListener;

    static {
        // Same gate as every method: the real initialisation only runs when the redirect does not
        // report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Holds the static initialisation so the static block can run it or skip it after the redirect
     * check.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorGroupListActivity.class.getSimpleName();
    }

    /**
     * Builds both listeners unless the redirect reports isSupport; in that case itemClickListener
     * and selectListener remain null.
     */
    public SelectorGroupListActivity() {
        if (RedirectProxy.redirect("SelectorGroupListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        itemClickListener = new ItemClickListener();
        selectListener = new SelectorItemListener() {
            {
                // Instance initializer of the anonymous class; it only registers with
                // RedirectProxy and ignores the result.
                RedirectProxy.redirect("SelectorGroupListActivity$8(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$8$PatchRedirect);
            }

            @Override
            public void onSelect(View v, SelectorData item) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{v, item}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$8$PatchRedirect).isSupport) return;
                // Uses the search field as the anchor view for hiding the soft keyboard.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEditText);
                LogUtil.info("onItemClick name : " + item.name);
                // The view model and the literal true are passed straight to dispatchItemClick,
                // which decides how the selection is applied.
                SelectorActionHelper.dispatchItemClick(item, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData item) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{item}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$8$PatchRedirect).isSupport) return;
            }
        };
    }

    /**
     * Wires the search field to the view model and the search list to its adapter and result
     * observer. It must run before initData() so searchAdapter exists when results arrive.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        SelectorSearchView searchView = getBinding().searchLayout.getRoot();
        // String concatenation always hands setBundleName a String, whatever type or value
        // bundleName holds.
        searchView.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        // Raw Observer, so the LiveData calls onChanged(Object), which casts and forwards to the
        // typed overload below.
        searchView.getSearchLiveEvent().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$5(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$5$PatchRedirect);
            }

            public void onChanged(String value) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{value}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$5$PatchRedirect).isSupport) return;
                // Every emitted query, including an empty one, is sent to the view model as a new
                // search.
                getViewModel().search(value);
            }

            @Override
            public void onChanged(Object s) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{s}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$5$PatchRedirect).isSupport) return;
                onChanged((String) s);
            }
        });

        searchAdapter = new SelectorSearchAdapter(this);
        // Search rows report selections through the same selectListener built in the constructor.
        searchAdapter.setOnCheckListener(selectListener);
        XListView xListView = getBinding().searchResultLayout.searchListView;
        xListView.setAdapter(searchAdapter);

        // Paging starts disabled. The result observer turns load-more on only when a non-empty
        // page suggests more data.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$6(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$6$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$6$PatchRedirect).isSupport) return;
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$6$PatchRedirect).isSupport) return;
                getViewModel().search(getBinding().searchLayout.searchEditText.getText().toString());
            }
        });
        // Decides between the search overlay and the normal list each time a result arrives.
        getViewModel().getSearchResultList().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$7(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$7$PatchRedirect);
            }

            public void onChanged(SelectorSearchData data) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$7$PatchRedirect).isSupport) return;
                // A result ends any loading indicator, even one that is then hidden.
                hideLoading();
                List<SelectorData> list = data.getListData();
                String keyword = getBinding().searchLayout.searchEditText.getText().toString();
                // Either an empty result keyword or an empty field hides the overlay. For example,
                // a result for "ab" that arrives after the user cleared the field shows the
                // navigating view instead of stale rows.
                if (TextUtils.isEmpty(data.keyword) || TextUtils.isEmpty(keyword)) {
                    showSearchList(false);
                    return;
                }
                showSearchList(true);

                // A null or empty list shows the no-contact hint. It also clears the adapter with
                // a fresh LinkedList so old rows vanish, and turns load-more off.
                if (list == null || list.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
                    emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<SelectorData>());
                    getBinding().searchResultLayout.searchListView.setPullLoadEnable(false);
                } else {
                    // The keyword is set before the data so rows can highlight the matched text
                    // when they are bound.
                    searchAdapter.setSearchText(data.keyword);
                    searchAdapter.setData(list);
                    getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
                    // Load-more is on while the result holds at least pageSize rows. For example,
                    // 20 rows with pageSize 20 enable it, and 5 rows disable it.
                    getBinding().searchResultLayout.searchListView.setPullLoadEnable(list.size() >= data.pageSize);
                }
            }

            @Override
            public void onChanged(Object o) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$7$PatchRedirect).isSupport) return;
                // Casts unchecked, so anything other than a SelectorSearchData posted here throws
                // ClassCastException.
                onChanged((SelectorSearchData) o);
            }
        });
    }

    /**
     * Shows exactly one of the search result layout and the navigating view, never both.
     */
    private void showSearchList(boolean isSearchList) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isSearchList)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        if (isSearchList) {
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigatingView.setVisibility(View.GONE);
        } else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the home-data, navigating-data and message observers, creates messageHandler, then
     * requests the breadcrumb entry and the data load. listAdapter must already exist, so
     * initListView runs first.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        getViewModel().getHomeExternalData().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$1(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$1$PatchRedirect);
            }

            public void onChanged(List<SelectorData<SelectorDefaultItemData>> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$1$PatchRedirect).isSupport) return;
                hideLoading();
                // The list replaces the adapter contents wholesale. Paging stays off because this
                // screen has no load-more.
                listAdapter.setData(list);
                getBinding().listView.setPullLoadEnable(false);
            }

            @Override
            public void onChanged(Object o) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$1$PatchRedirect).isSupport) return;
                onChanged((List) o);
            }
        });

        ((SelectorGroupListViewModel) getViewModel()).getTopNavigatingData().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$2(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$2$PatchRedirect);
            }

            // Pushes the breadcrumb entries to the navigating view shown above the list.
            public void onChanged(List<NavigatingData> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$2$PatchRedirect).isSupport) return;
                getBinding().navigatingView.setTopData(list);
            }

            @Override
            public void onChanged(Object o) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$2$PatchRedirect).isSupport) return;
                onChanged((List) o);
            }
        });

        getViewModel().getMessageData().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$3(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$3$PatchRedirect);
            }

            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$3$PatchRedirect).isSupport) return;
                // Messages can report the end of a load, so the spinner is hidden before the
                // handler acts on the message.
                hideLoading();
                messageHandler.handleMessage(activity, msg);
            }

            @Override
            public void onChanged(Object o) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$3$PatchRedirect).isSupport) return;
                onChanged((Message) o);
            }
        });

        messageHandler = new SelectorMessageHandlerManager();

        // Adds this screen's breadcrumb entry before the load, so the navigating bar reflects the
        // screen as its data arrives.
        getViewModel().addTopNavigatingData();
        getViewModel().loadData();
    }

    /**
     * Configures the main list without pull-to-refresh or load-more. The footer text is set anyway
     * for when paging is enabled.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        XListViewExt listView = getBinding().listView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        // itemClickListener comes from the constructor and is null only if the constructor's
        // redirect reported isSupport.
        listView.setOnItemClickListener(itemClickListener);
        listAdapter = new SelectorListAdapter(this);
        listView.setAdapter(listAdapter);
    }

    /**
     * Shows the navigation bar with the grouping title and a back arrow.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        MPNavigationBar mpNavBar = getBinding().titleBarLayout.getRoot();
        mpNavBar.setVisibility(View.VISIBLE);
        mpNavBar.setTitle(ResourceUtils.getString(R.string.contacts_contact_grouping_tab_title));
        // The button is created with the host context, while the tinted arrow drawable is resolved
        // through this activity.
        MPImageButton leftBtn = new MPImageButton(ContactsModule.getHostContext());
        leftBtn.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        mpNavBar.setLeftNaviButton(leftBtn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorGroupListActivity$4(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                        new Object[]{SelectorGroupListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$4$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$4$PatchRedirect).isSupport) return;
                // Routes the arrow through onBackPressed so the arrow and the system back key
                // share the same finishing logic.
                onBackPressed();
            }
        });
    }

    /**
     * Hides the bottom bar for single selection, otherwise builds and refreshes
     * SelectorBottomViewManager. With no selector option neither branch runs, the bar keeps its
     * layout visibility, and bottomView stays null.
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        SelectorConfig selectorOption = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorOption != null) {
            if (selectorOption.isSingleSelection) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                bottomView = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                bottomView.updateBottomView();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        setTag(TAG);
        initTitleBar();
        initBottomView();
        initSearchView();
        initListView();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        // The contacts module is injected before super.onCreate, so it is available to everything
        // the base class sets up there.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBarLayout.getRoot();
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 8) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_frequentl_home;
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        super.refreshList();
        // Emptying the field makes any search result that arrives later hit the empty-keyword
        // branch and hide the overlay.
        getBinding().searchLayout.searchEditText.setText("");
        getViewModel().notifyTopNavigatingData();
        if (bottomView != null) {
            bottomView.updateBottomView();
        }
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        super.onResume();
        refreshList();
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect).isSupport) return;
        super.checkedSearchItem();
        getBinding().searchLayout.searchEditText.setText("");
    }

    /**
     * Inflates the binding from the layout inflater. The redirect key used here is
     * getActivityViewBinding().
     */
    protected SelectorExternalHomeBinding createViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorExternalHomeBinding) result.result;
        }
        return SelectorExternalHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ViewBinding createBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return createViewBinding();
    }

    // Entry points that hotfix patches use to reach the superclass implementations.
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.createBinding();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    /**
     * Handles taps on the main group list and opens the matching user-list screen.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Private, so only the outer constructor creates it.
         */
        private ItemClickListener() {
            RedirectProxy.redirect("SelectorGroupListActivity$MyOnItemClickListener(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity)",
                    new Object[]{SelectorGroupListActivity.this}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$MyOnItemClickListener$PatchRedirect);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(position), new Long(l)}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListActivity$MyOnItemClickListener$PatchRedirect).isSupport)
                return;
            LogUtil.info("onItemClick position : " + position);

            try {
                // Header rows take positions in the list, so they are subtracted. With one header,
                // position 3 maps to index 2, and position 0 maps to -1 and is ignored.
                int index = position - getBinding().listView.getHeaderViewsCount();
                if (index < 0 || index >= listAdapter.getCount()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEditText);
                SelectorData item = (SelectorData) listAdapter.getItem(index);
                LogUtil.info(TAG + " onItemClick name : " + item.name);

                // The search text is cleared before leaving, so the screen shows no stale query
                // when it resumes.
                getBinding().searchLayout.searchEditText.setText("");
                Intent intent;
                // The id is matched ignoring case. Only "frequent_follow" goes to the follow-user
                // list, tagged with from=SELECT; every other id goes to the group-user list.
                if ("frequent_follow".equalsIgnoreCase(item.id)) {
                    intent = new Intent(activity, SelectorFollowUserListAcitivity.class);
                    intent.putExtra("from", "SELECT");
                } else {
                    intent = new Intent(activity, SelectorGroupUserListAcitivity.class);
                }

                // Both targets receive the tapped item under "intent_selectorData".
                intent.putExtra("intent_selectorData", item);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
    }
}
