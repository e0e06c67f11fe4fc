/*
 * Shows the first page of the external-recipient selector: a list of default entries, a navigation
 * strip, a search box with a paged result list, and a bottom bar when multiple selection is
 * allowed. initData(Bundle) builds the views in a fixed order, then subscribes to the view model's
 * LiveData streams (default items, navigation data, handler messages, search results) and asks it
 * to load. Each observer hides the loading layout and pushes its data into an adapter or view.
 * Tapping a default entry opens a tenant screen or a local user list, while tapping a search
 * result is passed to SelectorActionHelper. Every onResume clears the search text, reloads the
 * data and redraws the bottom bar.
 */
package com.huawei.works.contact.ui.controller.external;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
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
import com.huawei.works.contact.ui.selector2.ListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.selector.SelectorSearchView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.LinkedList;
import java.util.List;

/**
 * 外部收件人选择器首页
 */
public class SelectorExternalHomeActivity extends BaseVMSelectorActivity<SelectorExternalHomeViewModel, SelectorExternalHomeBinding> {
    /**
     * Simple class name, used both as the activity tag in initData(Bundle) and as a prefix in
     * item-click logs.
     */
    private static final String className = SelectorExternalHomeActivity.class.getSimpleName();
    private ListAdapter selectorAdapter;
    private SelectorSearchAdapter searchAdapter;
    private SelectorMessageHandlerManager messageController;
    /**
     * Handles taps on the default-entry list; it is attached in initListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MyOnItemClickListener();
    /**
     * Given to the search adapter in initSearchView, so its callbacks fire for search-result rows,
     * not for the default list.
     */
    private SelectorItemListener selectorCallback = new SelectorItemListener() {

        @Override
        public void onSelect(View view, SelectorData data) {
            if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                    new Object[]{view, data}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$8$PatchRedirect).isSupport) {
                return;
            }
            // The keyboard is hidden before dispatching, so a chosen search result is not covered
            // by the soft keyboard.
            KeyboardUtils.hideKeyboard(activity, getBinding2().searchLayout.searchEditText);
            LogUtil.log("onItemClick name : " + data.name);
            // The view model is passed along so the selection can be recorded there; the last
            // argument is always true from this screen.
            SelectorActionHelper.dispatchItemClick(data, getViewModel2(), true);
        }

        @Override
        public void onRightButtomClick(SelectorData data) {
            if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                    new Object[]{data}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$8$PatchRedirect).isSupport) {
                return;
            }
        }
    };
    /**
     * Stays null when the selector options are missing or single selection is on; refreshList
     * checks for null before using it.
     */
    private SelectorBottomViewManager bottomView;

    @Override
    public void onCreate(Bundle bundle) {
        // Every method here first calls RedirectProxy.redirect; when the result reports isSupport,
        // the method returns at once (with the proxy's result where one is needed) and its own
        // body is skipped.
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // The module is injected before super.onCreate, so it is in place before any base-class
        // setup that follows.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }

    @Override
    protected SelectorExternalHomeBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorExternalHomeBinding) result.result;
        }
        return SelectorExternalHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding2().titleBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_external_home;
    }

    @Override
    public void initData(Bundle bundle) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // The steps below run in this order: initListView creates selectorAdapter, which the
        // default-data observer in initData() writes into, and initSearchView must attach the
        // search observers before initData() starts loading.
        setTag(className);
        initTitleBar();
        initBottomView();
        initSearchView();
        initListView();
        initData();
    }

    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // With no options, nothing is set up and the bottom layout keeps its layout-file
        // visibility.
        SelectorConfig options = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (options != null) {
            // 判断是否单选
            if (options.isSingleSelection) {
                getBinding2().bottomLayout.setVisibility(View.GONE);
            } else {
                // Multiple selection gets a bottom bar tied to the view model; it is drawn once
                // now and again on each refreshList.
                bottomView = new SelectorBottomViewManager(this, getViewModel2(),
                        getBinding2().bottomLayout);
                bottomView.updateBottomView();
            }
        }
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // After the base class handles the checked search item, the search text is cleared so the
        // screen returns to the default list.
        super.checkedSearchItem();
        getBinding2().searchLayout.searchEditText.setText("");
    }

    /**
     * 搜索
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView searchView = getBinding2().searchLayout.getRoot();
        // Concatenating with the empty string turns a null bundleName into the text "null" instead
        // of passing null.
        searchView.setBundleName(
                SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        // Each text change from the search view starts a search in the view model; results come
        // back through getSearchResultList below.
        searchView.getSearchLiveEvent().observe(this, new Observer<String>() {

            @Override
            public void onChanged(String searchText) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{searchText}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel2().search(searchText);
            }
        });

        //搜索
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(selectorCallback);
        XListView xListView = getBinding2().searchResultLayout.listView;
        xListView.setAdapter(searchAdapter);
        // Pulling is turned off at first; load-more is switched on only by the result observer
        // when more pages remain.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(new XListView.OnXListListener() {

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$6$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more repeats the search with the text that is currently in the box.
                getViewModel2()
                        .search(getBinding2().searchLayout.searchEditText.getText().toString());
            }
        });

        //获取搜索结果
        getViewModel2().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {

            @Override
            public void onChanged(SelectorSearchData data) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                        new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // 停止动画
                hideLoading();
                List<SelectorData> searchData = data.getListData();
                String searchText = getBinding2().searchLayout.searchEditText.getText().toString();
                // Results are hidden when either the answered keyword or the current box text is
                // empty, so a reply that arrives after the box was cleared shows the default view,
                // not stale results.
                if (TextUtils.isEmpty(data.keyword) || TextUtils.isEmpty(searchText)) {
                    showSearchList(false);
                } else {
                    showSearchList(true);
                    // An empty or null list shows the "no contact" view, clears the adapter and
                    // disables load-more, then returns so the branch below is skipped.
                    if (searchData == null || searchData.isEmpty()) {
                        WeEmptyView emptyView = getBinding2().searchResultLayout.emptyView;
                        emptyView.setEmptyData(0,
                                ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                        emptyView.setVisibility(View.VISIBLE);
                        searchAdapter.setData(new LinkedList<>());
                        getBinding2().searchResultLayout.listView.setPullLoadEnable(false);
                        return;
                    }
                    searchAdapter.setSearchText(data.keyword);
                    searchAdapter.setData(searchData);
                    getBinding2().searchResultLayout.emptyView.setVisibility(View.GONE);
                    // Load-more stays on while curPage is below pageSize: curPage 1 and pageSize 3
                    // enable it, curPage 3 and pageSize 3 disable it.
                    getBinding2().searchResultLayout.listView
                            .setPullLoadEnable(data.curPage < data.pageSize);
                }
            }
        });
    }

    /**
     * Swaps the search result layout and the top navigation strip, so exactly one of the two is
     * visible.
     */
    private void showSearchList(boolean show) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(show)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        if (show) {
            getBinding2().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding2().topNavigationView.setVisibility(View.GONE);
        } else {
            getBinding2().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding2().topNavigationView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // 获取默认数据
        getViewModel2().getHomeExternalData()
                .observe(this, new Observer<List<SelectorData<SelectorDefaultItemData>>>() {

                    @Override
                    public void onChanged(
                            List<SelectorData<SelectorDefaultItemData>> defaultItems) {
                        if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{defaultItems}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The default entries replace the adapter's content each time; paging is
                        // off for this list.
                        hideLoading();
                        selectorAdapter.setData(defaultItems);
                        getBinding2().contactListView.setPullLoadEnable(false);
                    }
                });

        // 获取穿线导航数据
        getViewModel2().getTopNavigatingData()
                .observe(this, new Observer<List<NavigatingData>>() {

                    @Override
                    public void onChanged(List<NavigatingData> navigatingData) {
                        if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{navigatingData}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$2$PatchRedirect).isSupport) {
                            return;
                        }
                        // Navigation data is handed straight to the top navigation view each time
                        // it changes.
                        getBinding2().topNavigationView.setTopData(navigatingData);
                    }
                });
        // 接收MessageHandler消息
        getViewModel2().getMessageLiveData().observe(this, new Observer<Message>() {

            @Override
            public void onChanged(Message msg) {
                // 停止动画
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Messages are passed to messageController with the activity, so that controller
                // decides how each one is shown.
                hideLoading();
                messageController.handleMessage(activity, msg);
            }
        });
        // The handler manager is created before loading starts, so the message observer has a
        // controller to call once loaded data produces messages.
        messageController = new SelectorMessageHandlerManager();
        getViewModel2().loadData();
        getViewModel2().loadData();
    }

    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // Pull refresh and pull load are both off; the footer text is set in case the footer is
        // shown.
        XListViewExt dataListView = getBinding2().contactListView;
        dataListView.setPullRefreshEnable(false);
        dataListView.setPullLoadEnable(false);
        dataListView.getViewFooter()
                .setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        dataListView.setOnItemClickListener(itemClickListener);
        selectorAdapter = new ListAdapter(this);
        dataListView.setAdapter(selectorAdapter);
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar mpNavigationBar = getBinding2().titleBar.getRoot();
        mpNavigationBar.setVisibility(View.VISIBLE);
        mpNavigationBar.setTitle(ResourceUtils.getString(R.string.contacts_selector_external_home_top_title));
        // The back button is built with the host context and a tinted left-arrow drawable.
        MPImageButton mpImageButton = new MPImageButton(ContactsModule.getHostContext());
        mpImageButton.setImageDrawable(
                DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line,
                        R.color.contacts_c333333));
        mpNavigationBar.setLeftNaviButton(mpImageButton);
        mpImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The back button takes the same route as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Maps a tapped row of the default list to its SelectorData and opens the matching detail
     * screen.
     */
    public class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        private MyOnItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                    new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$MyOnItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.log("onItemClick position : " + position);
            try {
                // Header rows are counted in the raw position: with one header, a tap at position
                // 0 becomes -1 and is ignored, and position 3 maps to adapter item 2.
                position -= getBinding2().contactListView.getHeaderViewsCount();
                if (position < 0 || position >= selectorAdapter.getCount()) {
                    return;
                }

                KeyboardUtils.hideKeyboard(activity, getBinding2().searchLayout.searchEditText);
                SelectorData data = (SelectorData) selectorAdapter.getItem(position);
                LogUtil.log(
                        className + " onItemClick name : " + data.name);

                // The search text is cleared before leaving, so this screen shows its default list
                // when the user returns.
                getBinding2().searchLayout.searchEditText.setText("");

                Intent intent;
                // An id equal to "external_enterprise", ignoring case, opens the tenant screen;
                // any other id opens the local user list.
                if ("external_enterprise".equalsIgnoreCase(data.id)) {//外部联系人
                    intent = new Intent(activity, SelectorExternalTenantActivity.class);
                } else {//外部特定人员
                    intent = new Intent(activity, SelectorExternalLocalUserListActivity.class);
                }
                // The chosen entry travels to the next screen under the "intent_selectorData" key.
                intent.putExtra("intent_selectorData", data);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Any exception, such as an item that is not a SelectorData, is logged and the tap
                // is dropped.
                LogUtil.logException(e);
            }
        }
    }

    @MainThread
    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // Besides the base-class loading state, the screen's own loading layout is shown;
        // hideLoading reverses both.
        getBinding2().loadingLayout.setVisibility(View.VISIBLE);
    }

    @MainThread
    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding2().loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // Closing goes through SelectorActivityUtil instead of the default back handling.
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        // When the option's jumpSubView equals 8, the selector home activity is also removed from
        // SelectorActivityUtil.
        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 8) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // Clearing the text hides any search results, and then the default data is loaded again.
        getBinding2().searchLayout.searchEditText.setText("");
        getViewModel2().loadData();
        // The bottom bar is only redrawn when initBottomView created one.
        if (bottomView != null) {
            bottomView.updateBottomView();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Each return to this screen reloads through refreshList, so selections made in opened
        // sub-screens show up in the list and bottom bar.
        refreshList();
    }
}
