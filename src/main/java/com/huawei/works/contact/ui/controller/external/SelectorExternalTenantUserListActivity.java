/*
 * Shows the users of one external company entry in a selectable, alphabetically indexed list, with
 * a select-all header, paged loading, a search mode and a bottom action bar. onCreate injects the
 * contacts module, then initData(Bundle) reads the entry from the intent and builds the title bar,
 * the list, the search view and the bottom bar before it subscribes to the view model's LiveData
 * and asks for the first load. Observers feed user pages, search pages, navigation data and
 * messages back into the adapters and views. Each onResume clears any search and reloads the
 * users. Every method first asks RedirectProxy whether the call is taken over; if isSupport is
 * true it returns at once, and value-returning methods hand back the proxy's result.
 */
package com.huawei.works.contact.ui.controller.external;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.databinding.ContactsSelectorExternalTenantUserBinding;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorDefaultUserListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.selector2.SelectorTopNavigationManager;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity tied to its own view model and view binding types. The view model owns loading, paging,
 * search and selection state, and this class only turns its LiveData into view updates and
 * forwards user actions back to it.
 */
public class SelectorExternalTenantUserListActivity
        extends
            BaseVMSelectorActivity<SelectorExternalTenantUserListViewModel, ContactsSelectorExternalTenantUserBinding> {
    /**
     * Assigned once, when the class loads, by the static block below; it is only used as a prefix
     * in debug logs.
     */
    private static String TAG;

    /**
     * Backs the search result list; built in initSearchView and refilled by the search-result
     * observer.
     */
    private SelectorSearchAdapter searchAdapter;
    private SelectorDefaultUserListAdapter defaultUserAdapter;
    /**
     * Same view as the binding's xListView, kept in a field so the scroll handler can read its
     * header count without going through the binding.
     */
    private XListView listView;
    /**
     * Select-all row, inflated in initListView. It is attached as a list header only in
     * multi-selection mode, but it is still inflated and wired in single-selection mode.
     */
    private View selectAllView;
    /**
     * Checkbox inside the select-all row. Its selected flag, not its checked flag, is treated as
     * the current select-all state.
     */
    private CheckBox selectAllCheckBox;
    /**
     * Stays null until initIntent runs; a missing extra finishes the activity, and
     * initData(Bundle) stops early while it is null.
     */
    private SelectorData<CompanyEntity> selectorData;// 上个页面传下来的selectorData
    /**
     * Handles view-model messages and is built around the select-all checkbox, so it can only
     * exist after initListView has found that checkbox.
     */
    private SelectorMessageHandlerManager messageHandlerManager;

    static {
        // Runs once at class load; when the redirect reports support, the TAG assignment below is
        // skipped.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorExternalTenantUserListActivity.class.getSimpleName();
    }

    /**
     * Reads the entry passed under the "intent_selectorData" key. A null intent returns without
     * finishing, leaving selectorData null so the caller skips all setup.
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null == intent) {
            return;
        }
        // Unchecked cast: the extra is trusted to hold a SelectorData whose payload is a
        // CompanyEntity.
        selectorData = (SelectorData<CompanyEntity>) intent.getSerializableExtra("intent_selectorData");
        if (null == selectorData) {// 非空检查
            // Without an entry there is nothing to list, so the page closes before any view is
            // built.
            finishActivity();
            return;
        }
        // Tags the page with the entry's id before any view setup runs.
        setTag(selectorData.id);
    }

    /**
     * Links the search bar to the view model and the search result list to the view model's search
     * LiveData. It uses selectorItemListener, which the constructor has already built.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView searchWidget = getBinding().searchBar.getSearchView();
        // String concatenation turns a null bundleName into the text "null" rather than passing
        // null on.
        searchWidget.setBundleName("" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
        // Every keyword emitted by the search widget goes through onChanged to onSearchTextChanged
        // and then to the view model's search, so the activity does no filtering itself.
        searchWidget.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$11(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$11$PatchRedirect);
            }

            public void onSearchTextChanged(String keyword) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{keyword}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(keyword);
            }

            @Override
            public void onChanged(String s) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{s}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                onSearchTextChanged(s);
            }
        });

        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(selectorItemListener);
        XListView searchListView = getBinding().searchContent.searchListView;
        searchListView.setAdapter(searchAdapter);
        // Both pull modes start off; the result observer later turns load-more on only when more
        // pages exist, and refresh is never enabled.
        searchListView.setPullLoadEnable(false);
        searchListView.setPullRefreshEnable(false);
        searchListView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$12(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$12$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$12$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$12$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more repeats the search with the box's current text; which page comes back
                // is decided by the view model.
                getViewModel().search(getBinding().searchBar.searchEdit.getText().toString());
            }
        });

        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$13(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$13$PatchRedirect);
            }

            // Result handler that switches between the normal list and the search list and fills
            // the search adapter.
            public void onSearchResult(SelectorSearchData selectorSearchData) {// 搜索结果
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                        new Object[]{selectorSearchData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$13$PatchRedirect).isSupport) {
                    return;
                }
                // The loading view is hidden first, so it also goes away on the early-return path
                // below.
                hideLoading();
                List<SelectorData> dataList = selectorSearchData.getListData();
                String s = getBinding().searchBar.searchEdit.getText().toString();
                // Both the keyword the result was made for and the live box text must be
                // non-empty. A result for "li" that arrives after the user cleared the box
                // therefore hides the search list rather than showing stale rows.
                if (TextUtils.isEmpty(selectorSearchData.keyword) || TextUtils.isEmpty(s)) {
                    showSearchList(false);
                    return;
                } else {
                    showSearchList(true);
                }
                // The letter index makes no sense over search rows, so it is hidden for every
                // shown result, empty or not.
                getBinding().letterView.setVisibility(View.GONE);
                if (null != dataList && !dataList.isEmpty()) {
                    searchAdapter.setSearchText(selectorSearchData.keyword);
                    searchAdapter.setData(dataList);
                    getBinding().searchContent.searchEmptyView.setVisibility(View.GONE);
                    // Load-more stays enabled while curPage is below pageSize: with curPage 1 and
                    // pageSize 3 it is enabled, and with curPage 3 it turns off.
                    getBinding().searchContent.searchListView.setPullLoadEnable(selectorSearchData.curPage < selectorSearchData.pageSize);
                } else {
                    WeEmptyView emptyView = getBinding().searchContent.searchEmptyView;
                    // No matches: the hint is shown and the adapter is given an empty list, so
                    // rows from an earlier keyword do not stay visible under the empty view.
                    emptyView.showEmptyState(0, ResourceUtils
                            .getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<>());
                    getBinding().searchContent.searchListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onChanged(SelectorSearchData selectorSearchData) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{selectorSearchData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$13$PatchRedirect).isSupport) {
                    return;
                }
                onSearchResult(selectorSearchData);
            }
        });
    }

    /**
     * Picks the letter to highlight from the first visible row. Row 0 gives "↑", other header rows
     * give "★", a list scrolled to its end gives the last item's letter, and any other row gives
     * the letter of its adapter item.
     */
    private void scrollToChacractor(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (RedirectProxy.redirect("scrollToChacractor(int,int,int)",
                new Object[]{new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        } else {
            if (firstVisibleItem == 0) {
                getBinding().letterView.setCurrentLetter("↑");
            } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
                getBinding().letterView.setCurrentLetter("★");
            } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                getBinding().letterView.setCurrentLetter(defaultUserAdapter.getLetterByPosition(defaultUserAdapter.getCount() - 1));
            } else {
                // Header rows come before adapter rows: with 2 headers and firstVisibleItem 5, the
                // letter comes from adapter item 3.
                getBinding().letterView.setCurrentLetter(defaultUserAdapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount()));
            }

        }
    }

    /**
     * Jumps the list to the section for a touched letter. The adapter's position for that section
     * decides the branch, and any exception is logged and swallowed so a bad letter never breaks
     * the touch handling.
     */
    private void setLetterView(String s) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{s}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            int position = defaultUserAdapter.getPositionForSection(s);
            LogUtil.info(" 点击 ： " + s + " position : " + position);
            // A positive position is shifted past the headers: with 2 headers and position 10 the
            // list selects row 12.
            if (position > 0)
                getBinding().xListView.setSelection(getBinding().xListView.getHeaderViewsCount() + position);
            // A result of -2 scrolls to the very top. Any other negative value matches no branch,
            // so the list does not move.
            if (position == -2)
                getBinding().xListView.setSelection(0);
            // Position 0 shows the last header row, offset from the top by the search header
            // height, so the first section appears with the row above it.
            if (position == 0)
                getBinding().xListView.setSelectionFromTop(getBinding().xListView.getHeaderViewsCount() - 1,
                        (int) ResourceUtils.getDimension(R.dimen.contacts_search_header_height));
        } catch (Exception e) {
            LogUtil.printError(e);
        }
    }

    /**
     * Shows the empty state with the given text. The select-all row is hidden as well, because
     * selecting all of nothing has no meaning; it is null before initListView.
     */
    private void showEmptyView(String msg) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{msg}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.showEmptyState(0, msg, null);
        if (null != selectAllView) {
            selectAllView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the search list and the normal page. Only the true branch touches the
     * letter index; the false branch leaves it hidden until the next user-data update sets its
     * visibility again.
     */
    private void showSearchList(boolean isSearch) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isSearch)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        if (isSearch) {
            // 显示搜索结果
            getBinding().letterView.setVisibility(View.GONE);
            getBinding().searchContent.getRoot().setVisibility(View.VISIBLE);
            getBinding().topNavigation.setVisibility(View.GONE);
        } else {
            getBinding().searchContent.getRoot().setVisibility(View.GONE);
            getBinding().topNavigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the observers for user pages, messages and navigation data, then asks the view
     * model for the first load with the entry from the intent. It relies on defaultUserAdapter,
     * selectAllCheckBox and messageHandlerManager already existing.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.GONE);
        getViewModel().getExternalTenantUserData().observe(this, new Observer<SelectorUserData>() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$2(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$2$PatchRedirect);
            }

            // User-page handler: it fills the list, sets paging and select-all state, and sets the
            // visibility of the letter index.
            public void onUserDataChanged(SelectorUserData selectorUserData) {// 用户列表数据
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorUserData)",
                        new Object[]{selectorUserData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                // A zero total or an empty page counts as no data, so the empty view replaces the
                // list and the select-all row is hidden.
                if (0 == selectorUserData.total || selectorUserData.data.isEmpty()) { // 数据为空 显示无数据
                    showEmptyView(getString(R.string.contacts_no_contact_hint));
                    return;
                }
                getBinding().emptyView.setVisibility(View.GONE);
                List<SelectorData<UserInfo>> dataList = selectorUserData.getSelectorUserList();
                // The adapter gets the whole list from getSelectorUserList on each update, not
                // only the newest page.
                defaultUserAdapter.setData(dataList);
                // Load-more follows the view model's isHasNext flag, so the footer disappears
                // after the last page.
                getBinding().xListView.setPullLoadEnable(selectorUserData.isHasNext);
                // Select-all can only look checked once every user is loaded. With a total of 120
                // and 50 loaded, it shows unchecked even if all 50 are selected, and it shows
                // checked only when the two counts match and the adapter reports all selected.
                if (selectorUserData.total == selectorUserData.getUserCount()) {
                    DrawableUtils.setCheckBoxStatus(activity, selectAllCheckBox, defaultUserAdapter.isSelectAll() ? 1 : 0);
                } else {
                    DrawableUtils.setCheckBoxStatus(activity, selectAllCheckBox, 0);
                }
                // The letter index is shown or hidden depending on whether the adapter has labels
                // to show.
                ActivityUtil.setLetterVisibility(getBinding().letterView, defaultUserAdapter.showLabeling());
            }

            @Override
            public void onChanged(SelectorUserData selectorUserData) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{selectorUserData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                onUserDataChanged(selectorUserData);
            }
        });
        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$3(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$3$PatchRedirect);
            }

            public void onMessageChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Any message from the view model ends the loading state first, then goes to the
                // handler, which can also update the select-all checkbox it holds.
                hideLoading();
                messageHandlerManager.handleMessage(activity, message);
            }

            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{message}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                onMessageChanged(message);
            }
        });
        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$4(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$4$PatchRedirect);
            }

            public void onNavigatingDataChanged(List<NavigatingData> navigatingDataList) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{navigatingDataList}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The breadcrumb always gets the full list, even a null one; only the title-bar
                // change below depends on its size.
                getBinding().topNavigation.setTopData(navigatingDataList);
                // Past three breadcrumb entries the title bar is rebuilt and a close button is
                // added: 4 entries trigger it, 3 do not.
                if (navigatingDataList != null && navigatingDataList.size() > 3) {
                    initTitleBar();
                    SelectorTopNavigationManager.showTopNavigationCloseButton(getContext(), getBinding().titleBar.getNavigationBar());
                }
            }

            @Override
            public void onChanged(List<NavigatingData> navigatingDataList) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{navigatingDataList}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                onNavigatingDataChanged(navigatingDataList);
            }
        });
        // The request is made after all three observers are registered, with the entry read from
        // the intent.
        getViewModel().loadInitialData(selectorData);
    }

    /**
     * Builds the main list: the select-all header, pull settings, click, scroll and letter-touch
     * handlers, the select-all checkbox and the user adapter. It must run before initSearchView
     * and the private initData, which use the objects it creates.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Inflated with the host context, not the activity.
        selectAllView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout, null);
        listView = getBinding().xListView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // Text shown in the footer while it waits for a load-more pull.
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        // Single-selection mode gets no select-all header, so the header count, and with it every
        // position shift in this class, is one lower.
        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            listView.addHeaderView(selectAllView);
        }

        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$6(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$6$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$6$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more asks the view model for the next page; the result comes back through
                // the user-data observer.
                getViewModel().loadData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$7(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$7$PatchRedirect);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)",
                        new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Keeps the letter index in step with scrolling, so scrolling and tapping the
                // index give the same highlighted letter.
                scrollToChacractor(firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                        new Object[]{view, new Integer(scrollState)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // The keyboard is closed as soon as the user starts dragging the list.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideSoftInput(activity, getBinding().searchBar.searchEdit);
                }
            }
        });
        // 字母table点击事件
        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$8(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$8$PatchRedirect);
            }

            @Override
            public void onTouchPosition(String letter) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // The touched letter is highlighted at once, before the list jumps to its section.
                getBinding().letterView.setCurrentLetter(letter);
                setLetterView(letter);
            }
        });

        selectAllCheckBox = (CheckBox) selectAllView.findViewById(R.id.contact_selecte_all_cb);
        ViewUtil.setTextColor((TextView) selectAllView.findViewById(R.id.contact_selecte_all_title), ViewUtil.getTheme().color);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$9(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$9$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // Tapping anywhere on the row is turned into a checkbox click, so the checkbox
                // listener below is the only place that changes select-all, and a disabled
                // checkbox ignores row taps.
                if (selectAllCheckBox.isEnabled()) {
                    selectAllCheckBox.performClick(); // 模拟Checkbox点击
                }
            }
        });
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {//全选的点击事件
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$10(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$10$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                // A checkbox marked not clickable blocks select-all; the tap is only logged.
                if (!selectAllCheckBox.isClickable()) {
                    LogUtil.debug(TAG + " You do not have the permission to click Select All.");
                    return;
                }
                // Asks the view model for the opposite of the current selected flag; the checkbox
                // image is updated later from the view model's data or messages, not here.
                getViewModel().clickAllCheck(!selectAllCheckBox.isSelected()); // 选择全选
            }
        });
        // Starts in the unchecked state until the first user page says otherwise.
        DrawableUtils.setCheckBoxStatus(activity, selectAllCheckBox, 0);

        messageHandlerManager = new SelectorMessageHandlerManager(selectAllCheckBox);

        // The adapter is created last, so nothing it receives from observers can arrive before it
        // exists.
        defaultUserAdapter = new SelectorDefaultUserListAdapter(this);
        listView.setAdapter(defaultUserAdapter);
    }

    /**
     * Shows the navigation bar with the entry's name as its title and a back button that closes
     * the page. It runs at setup and again whenever the breadcrumb grows past three entries,
     * building a new back button each time.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = getBinding().titleBar.getNavigationBar();
        navigationBar.setVisibility(View.VISIBLE);
        // Concatenation shows a null name as the text "null" rather than failing.
        navigationBar.setTitle("" + selectorData.name);
        // 左侧返回按钮设置
        MPImageButton leftNaviButton = new MPImageButton(ContactsModule.getHostContext());
        leftNaviButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(leftNaviButton);
        // 点击事件
        leftNaviButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$5(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$5$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                finishActivity();
            }
        });
    }

    /**
     * Built in the constructor; handles taps on rows of the main list.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Built in the constructor; handles taps in the search list. It must exist before
     * initSearchView hands it to the search adapter.
     */
    private SelectorItemListener selectorItemListener;

    /**
     * Creates both click listeners. When the redirect reports support, the constructor returns
     * first and both fields stay null.
     */
    public SelectorExternalTenantUserListActivity() {
        if (RedirectProxy.redirect("SelectorExternalTenantUserListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        itemClickListener = new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$1(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$1$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.debug("onItemClick position : " + position);
                // Row positions include the headers: with 2 headers, position 1 gives index -1 and
                // is ignored, as are footer rows at or past the adapter count.
                int index = position - getBinding().xListView.getHeaderViewsCount();
                if (index < 0 || index >= defaultUserAdapter.getCount())
                    return;
                // Loading is shown before the toggle and hidden when the view model answers with
                // user data or a message.
                showLoading();
                SelectorActionHelper.clickItemCheckBox((SelectorData) defaultUserAdapter.getItem(index), getViewModel());
            }
        };

        selectorItemListener = new SelectorItemListener() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$16(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$16$PatchRedirect);
            }

            @Override
            public void onSelect(View view, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{view, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$16$PatchRedirect).isSupport) {
                    return;
                }
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(activity, getBinding().searchBar.searchEdit);
                LogUtil.debug("onItemClick name : " + data.name);
                SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData data) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$16$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
    }

    /**
     * The binding is inflated from this activity's inflater with no parent view.
     */
    @Override
    protected ContactsSelectorExternalTenantUserBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (ContactsSelectorExternalTenantUserBinding) result.result;
        }
        return ContactsSelectorExternalTenantUserBinding.inflate(getLayoutInflater());
    }

    /**
     * Setup entry point. The order matters: the entry must be read first, the list must be built
     * before the search view and the observers that use its objects, and loading is shown before
     * any request is made.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        initIntent(getIntent());
        // Covers both a null intent and a missing extra; in either case no views or observers are
        // set up.
        if (null == selectorData) {
            return;
        }
        showLoading();
        initTitleBar();
        initListView();
        initSearchView();
        initBottomView(); // 初始化底部按钮
        initData();
    }

    /**
     * Hides the bottom bar in single-selection mode and otherwise builds a manager that draws it
     * from the view model's state. With no selector option nothing is changed.
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig selectorOption = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorOption != null) {
            if (selectorOption.isSingleSelection) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                SelectorBottomViewManager bottomViewManager = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                bottomViewManager.updateBottomView();

            }
        }
    }

    /**
     * After the base handling, the search box is cleared so the page returns from search to the
     * list.
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        getBinding().searchBar.searchEdit.setText("");
    }

    /**
     * Called on every resume. It clears the search text and the view model's search data, then
     * reloads the users from the start.
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        getBinding().searchBar.searchEdit.setText("");
        getViewModel().clearSearchData();
        getViewModel().refreshUserData();
    }

    /**
     * Uses the same call as load-more, so it fetches through the view model's paging without
     * resetting the list.
     */
    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshData();
        getViewModel().loadData();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_external_tenant_user_list;
    }

    /**
     * Returns the bar held in the title-bar binding, the same bar that initTitleBar fills.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getNavigationBar();
    }

    /**
     * These methods call the base class version directly, skipping this class's overrides and
     * their redirect checks.
     */
    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.getActivityViewBinding();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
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
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Runs the base hiding, then hides this page's own loading view through runOnUiThread, which
     * runs at once on the UI thread and posts to it from any other thread.
     */
    @MainThread
    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$14(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$14$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$14$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads on every resume, so returning from another screen shows fresh users and drops any
     * search in progress.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        refreshList();
    }

    /**
     * Mirror of hideLoading: base showing first, then the page's own loading view is made visible
     * on the UI thread.
     */
    @MainThread
    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListActivity$15(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListActivity)",
                        new Object[]{SelectorExternalTenantUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$15$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$15$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The contacts module is injected before super.onCreate, so whatever the base creation
     * triggers runs with the module already in place.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }
}
