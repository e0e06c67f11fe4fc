/*
 * Shows the home screen of a contact selector. initData wires LiveData observers; once the
 * selector option arrives, the title bar, search box, header, letter bar and list are built, and
 * user lists and search results from the view model are rendered into them. Configuration and
 * results live in the shared SelectorControllerDataManager singleton, which this screen reads on
 * resume and on back navigation and clears on destroy. The list adapter and the isLetterScrolling
 * flag are shared with LetterTouchListener, so a letter-bar touch can jump the list and briefly
 * keep scrolling from overwriting the highlighted letter. A finished selection leaves either as a
 * local broadcast or as an activity result, depending on isCloseByCaller.
 */
package com.huawei.works.contact.ui.controller.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.SelectorActivityBinding;
import com.huawei.works.contact.entity.CloseSelectContactsEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选人组件首页
 */
public class SelectorControllerHomeActivity extends BaseVMSelectorActivity<SelectorControllerHomeViewModel, SelectorActivityBinding> implements View.OnClickListener {

    /**
     * Prefixes log messages and is passed to setTag in initData.
     */
    private static String TAG = SelectorControllerHomeActivity.class.getSimpleName();

    private View headerView;
    private SelectorSearchAdapter searchAdapter;
    private SelectorBottomViewManager bottomView;
    private SelectorMessageHandlerManager selectAllController;

    /**
     * Null until initView builds it. LetterTouchListener also reads it to map letters to list
     * positions.
     */
    SelectorHomeAdapter listAdapter;
    /**
     * Set by LetterTouchListener on a letter jump and cleared by LetterScrollTask. While it is
     * true, onScroll leaves the highlighted letter alone for rows past the headers.
     */
    boolean isLetterScrolling;
    /**
     * Keeps the search observers from being registered again when initView runs more than once.
     */
    private boolean isSearchObserved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection is requested before super.onCreate, so it precedes all work done during the
        // base creation.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtil.info(TAG + " 选人组件 initData");
        LogUtil.start(TAG + " showData");
        LogUtil.start(TAG + " selectorOption");
        setTag(TAG);
        showLoading();

        // 注册@Subscribe事件
        EventBus.getDefault().register(this);

        setStatusBarBlack();

        // 刷新header view监听
        SelectorControllerDataManager.getInstance().getSelectorOptionLiveEvent().observe(this, new Observer<SelectorConfig>() {
            @Override
            public void onChanged(SelectorConfig option) {
                LogUtil.debug(TAG + " selectorOption : " + new Gson().toJson(option));

                // Skips updates once the screen is finishing.
                if (isFinishActivity()) {
                    return;
                }
                // A nonzero jumpSubView opens a sub-screen directly instead of building the home
                // view here.
                if (option.jumpSubView != 0) {
                    // 打开子view
                    SelectorHomeHeaderManager.startActivity(activity, option);
                } else {
                    // 在首页
                    initView(option);
                }
            }
        });

        // Lifecycle-bound LiveData delivers only once the owner is started. Because these
        // observers use headerView, it must be inflated before that point.
        headerView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_header_list, null);
        // 刷新数据请求刷新后数据
        (getViewModel()).getSelectorHomeUserListLiveEvent().observe(this, new Observer<List<SelectorData<UserInfo>>>() {
            @Override
            public void onChanged(List<SelectorData<UserInfo>> list) {
                LogUtil.debug(TAG + " getSelectorHomeUserListLiveEvent list size :" + list.size());
                hideLoading();
                // Builds the home view first if it does not exist yet; see refreshListData.
                refreshListData(list);
            }
        });

        // 完成选择
        SelectorControllerDataManager.getInstance().getCompleteSingleLiveEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (isFinishActivity()) {
                    return;
                }
                // Empty results are ignored, so only a real selection closes the screen.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // 直接关闭 finish 并传递数据
                finishActivityForResult(result);
            }
        });

        // 全选
        getViewModel().getMessageLiveEvent().observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                LogUtil.debug(TAG + " message : " + message.what);
                hideLoading();
                // Relies on selectAllController, which initView creates. These messages drive the
                // select-all checkbox in the header.
                selectAllController.handleMessage(activity, message);
            }
        });

        // Called last, so every observer above is registered before the view model starts
        // producing data.
        getViewModel().initHead(getIntent());
    }

    /**
     * When the caller closes the selector, the result is broadcast locally under the extra data
     * and the activity stays open. Otherwise, or if the activity is gone or finishing, the same
     * string is returned as RESULT_OK under both result and data, and the activity finishes.
     */
    private void finishActivityForResult(String result) {
        LogUtil.debug(TAG + " finishActivityForResult result :" + result);
        LogUtil.start(TAG + "finishActivityForResult");
        hideLoading();
        // 由调用方关闭时，通过广播回传结果
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isCloseByCaller) {
            if (activity != null && !activity.isFinishing()) {
                Intent intentDatas = new Intent("com.huawei.contacts.selecteddata");
                intentDatas.putExtra("data", result);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intentDatas);
                LogUtil.warn("finishActivityForResult send broadcast result : " + result);
                LogUtil.end(TAG + "finishActivityForResult");
                return;
            }
        }

        Intent intent = new Intent().putExtra("result", result)
                .putExtra("data", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // activity过渡动画
        overridePendingTransition(0, 0);
        LogUtil.end(TAG + "finishActivityForResult");
    }

    @Override
    protected SelectorActivityBinding getActivityViewBinding() {
        return SelectorActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Single selection hides the bottom bar and leaves bottomView null, which initData checks
     * before use. A null option changes nothing.
     */
    public void initBottomView(SelectorConfig option) {
        // 单选
        if (option != null) {
            if (option.isSingleSelection) {
                (getBinding()).bottomLayout.setVisibility(View.GONE);
            } else {
                bottomView = new SelectorBottomViewManager(this, getViewModel(), (getBinding()).bottomLayout);
            }
        }
    }

    @Override
    public void checkedSearchItem() {
        super.checkedSearchItem();
        // 清除关键字
        (getBinding()).searchBar.searchEdit.setText("");
    }

    @Override
    public void clickAllCheck(boolean check) {
        super.clickAllCheck(check);
        // 全选按钮
        getViewModel().clickAllCheck(check);
    }

    @Override
    public View getNavigationBar() {
        return (getBinding()).titleBar.getRoot();
    }

    /**
     * Shows the navigation bar with a back arrow that routes to onBackPressed, so the
     * portal-switch logic there also applies to the arrow.
     */
    private void initTitleBar(SelectorConfig option) {
        if (option == null) {
            return;
        }

        MPNavigationBar topHeaderBar = (getBinding()).titleBar.getRoot();
        topHeaderBar.setVisibility(View.VISIBLE);

        MPImageButton leftBtn = new MPImageButton(ContactsModule.getHostContext());
        leftBtn.setImageDrawable(DrawableUtils.getTintDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        topHeaderBar.setLeftNaviButton(leftBtn);
        setLeftLeftNavigationListener(leftBtn);
        setTitle(topHeaderBar, option);
    }

    private void setLeftLeftNavigationListener(MPImageButton leftBtn) {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setTitle(MPNavigationBar topHeaderBar, SelectorConfig option) {
        if (topHeaderBar == null || option == null) {
            return;
        }

        String title = null;
        // Bit 0 of supportPortals picks the data-source title. For example, 3 & 1 = 1 uses
        // dataSourceTitle, while 2 & 1 = 0 uses title. Each branch falls back to a default string
        // when the title is empty.
        if ((option.supportPortals & 1) != 0) {
            title = TextUtils.isEmpty(option.dataSourceTitle) ?
                    ResourceUtils.getString(R.string.contacts_select_contacts) : option.dataSourceTitle;
        } else {
            title = TextUtils.isEmpty(option.title) ? ResourceUtils.getString(R.string.contacts_my_contacts) : option.title;
        }
        topHeaderBar.getMiddleTextView().setEllipsize(TextUtils.TruncateAt.END);
        topHeaderBar.setMiddleTitle(title);
    }

    /**
     * Builds the whole home view and can run again, from the option observer or from
     * refreshListData. initListView and initSearchView guard against adding the header or the
     * search observers twice.
     */
    private void initView(SelectorConfig option) {
        // 初始化topHeaderBar
        initTitleBar(option);

        // 初始化搜索框
        initSearchView(option);

        // 初始化列表
        initListView();

        // 初始化全选监听
        initMessageHandlerManager();

        // 刷新header view
        refreshHeadView(option);
    }

    private void initMessageHandlerManager() {
        // Needs headerView, so the header must already be inflated when initView runs.
        selectAllController = new SelectorMessageHandlerManager((CheckBox) headerView.findViewById(R.id.contact_selecte_all_cb));
    }

    /**
     * Also called from onBackPressed when switching to my contacts, to rebuild the header, letter
     * bar and bottom bar for the changed option.
     */
    private void refreshHeadView(SelectorConfig option) {
        // 初始化header view
        SelectorHomeHeaderManager.initListHeader(activity, headerView, option);

        // 初始化字母导航条
        initLetterBar();

        // 初始化底部数据
        initBottomView(option);

        DrawableUtils.applyTheme(getContext(), headerView);
    }

    /**
     * 初始化全局字母导航条
     */
    private void initLetterBar() {
        W3SLetterBar letterBar = (getBinding()).letterBar;
        letterBar.init(activity);
        letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
        letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
        letterBar.setOnLetterListener(letterTouchListener);
        // Starts hidden. refreshListData shows it once non-empty data arrives and my contacts is
        // not shown.
        letterBar.setVisibility(View.GONE);
    }

    private void refreshListData(List<SelectorData<UserInfo>> list) {
        // Data can arrive before the option observer has built the view, so the view is built here
        // from the stored option.
        if (listAdapter == null) {
            // 初始化首页view
            initView(SelectorControllerDataManager.getInstance().getSelectorOption());
        }

        boolean isShowMyContacts = SelectorControllerDataManager.getInstance().getSelectorOption().isShowMyContacts;

        // No data hides the letter bar and the select-all row and clears the adapter.
        if (list == null || list.isEmpty()) {
            (getBinding()).letterBar.setVisibility(View.GONE);
            headerView.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.GONE);
            listAdapter.update(new ArrayList<>());

        } else {
            LogUtil.end(TAG + " showData");
            headerView.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.VISIBLE);
            showSearchList(false);
            // Letter section headings and the letter bar are used only outside the my-contacts
            // view.
            listAdapter.setShowLetterCategory(!isShowMyContacts);
            listAdapter.update(list);
            // Syncs the header's select-all checkbox with the view model's current select-all
            // state.
            SelectorHomeHeaderManager.setAllCheckBoxNotSelected(headerView, getViewModel().isSelectAll());
            if (!isShowMyContacts) {
                ActivityUtil.showLetterBar((getBinding()).letterBar, listAdapter.getLetters());
            }
        }
    }

    /**
     * 初始化 列表view
     */
    private void initListView() {
        // 初始化列表
        listAdapter = new SelectorHomeAdapter(this);
        listAdapter.setShowLetterCategory(!SelectorControllerDataManager.getInstance().getSelectorOption().isShowMyContacts);
        W3SLetterBar letterBar = (getBinding()).letterBar;
        XListView listView = (getBinding()).listView;

        // Removing the header first keeps it from being added twice when initView runs again.
        listView.removeHeaderView(headerView);
        listView.addHeaderView(headerView);
        listView.setAdapter(listAdapter);
        // Pull-to-load and pull-to-refresh are both off for the home list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        listView.setOnItemClickListener(itemClickListener);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Row 0 maps to one marker letter and the remaining header rows to the other, so
                // the letter bar also tracks the header area.
                if (firstVisibleItem == 0) {
                    letterBar.setCurrentLetter("\u2191");
                } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
                    letterBar.setCurrentLetter("\u2605");
                } else {
                    // While a letter-bar jump is pending, the scroll caused by setSelection must
                    // not replace the touched letter.
                    if (isLetterScrolling) {
                        return;
                    }
                    // Adapter positions exclude headers. With 2 headers and first visible row 5,
                    // the letter comes from adapter item 3.
                    letterBar.setCurrentLetter(listAdapter.getLetterByPosition(
                            firstVisibleItem - listView.getHeaderViewsCount()));
                    String letter = listAdapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount());
                    (getBinding()).letterBar.setCurrentLetter(letter);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the soft keyboard as soon as the user drags the list.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Check listener for the search adapter. A selection is handed to the view model through
     * SelectorActionHelper with the flag set to true.
     */
    private SelectorItemListener itemListener = new SelectorItemListener() {
        @Override
        public void onSelect(View view, SelectorData entity) {
            LogUtil.debug("onItemClick name : " + entity.name);
            SelectorActionHelper.dispatchItemClick(entity, getViewModel(), true);
        }

        @Override
        public void onRightButtomClick(SelectorData entity) {

        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.debug("onItemClick position : " + position);
            // Header rows give negative values and rows past the adapter give values that are too
            // large; both are ignored. For example, with 2 headers, position 1 gives -1 and is
            // skipped, while position 4 gives item 2.
            int realPosition = position - (getBinding()).listView.getHeaderViewsCount();
            if ((realPosition >= 0) && realPosition < listAdapter.getCount()) {
                hideKeyboard();
                SelectorData selectorData = (SelectorData) listAdapter.getItem(realPosition);
                ((SelectorControllerHomeViewModel) getViewModel()).itemClick(selectorData);
            }
        }
    };

    /**
     * Created with the activity and attached to the letter bar in initLetterBar.
     */
    private LetterView.OnLetterListener letterTouchListener = new LetterTouchListener(this);

    /**
     * 初始化搜索view
     */
    private void initSearchView(SelectorConfig option) {
        SelectorSearchView selectorSearchView = (getBinding()).searchBar.getRoot();
        selectorSearchView.setBundleName(option.bundleName);
        // This observer and the result observer below are registered only on the first call. Later
        // calls rebuild only the adapter and listeners.
        if (!isSearchObserved) {
            selectorSearchView.getSearchLiveEvent().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String searchContent) {
                    ((SelectorControllerHomeViewModel) getViewModel()).search(searchContent);
                }
            });
        }

        // A new adapter on each call replaces the previous one on the search list.
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(itemListener);
        XListView listViewSearch = (getBinding()).searchResult.searchListView;
        listViewSearch.setAdapter(searchAdapter);
        // 关闭加载更多
        listViewSearch.setPullLoadEnable(false);
        // 关闭下拉刷新
        listViewSearch.setPullRefreshEnable(false);
        listViewSearch.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {
            }

            // Loading more repeats the search with the text currently in the box.
            @Override
            public void onLoadMore() {
                ((SelectorControllerHomeViewModel) getViewModel()).search((getBinding()).searchBar.searchEdit.getText().toString());
            }
        });
        listViewSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyboard();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        if (isSearchObserved) {
            return;
        }
        isSearchObserved = true;
        // 搜索结果
        (getViewModel()).getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            @Override
            public void onChanged(SelectorSearchData data) {
                boolean shouldLoadData;

                hideLoading();
                List<SelectorData> userList = data.getListData();
                String str = (getBinding()).searchBar.searchEdit.getText().toString();
                // 搜索关键字为空时加载首页数据
                if (TextUtils.isEmpty(data.keyword) || TextUtils.isEmpty(str)) {
                    showSearchList(false);
                    ((SelectorControllerHomeViewModel) getViewModel()).loadData();
                    return;
                }

                showSearchList(true);
                (getBinding()).letterBar.setVisibility(View.GONE);
                // With no hits, the empty hint is shown, the results are cleared and loading more
                // is turned off.
                if (userList == null || userList.isEmpty()) {
                    WeEmptyView emptyView = (getBinding()).searchResult.emptyView;
                    emptyView.setEmptyState(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.update(new LinkedList<>());
                    ((getBinding()).searchResult.searchListView).setPullLoadEnable(false);
                } else {
                    searchAdapter.setSearchText(data.keyword);
                    searchAdapter.update(userList);
                    (getBinding()).searchResult.emptyView.setVisibility(View.GONE);
                    // Loading more stays enabled while curPage is below pageSize. For example, 1
                    // and 20 enable it, while 20 and 20 disable it.
                    shouldLoadData = data.curPage < data.pageSize;
                    (getBinding()).searchResult.searchListView.setPullLoadEnable(shouldLoadData);

                }

            }
        });
    }

    private void showSearchList(boolean isShow) {
        // Showing results hides the letter bar. Hiding them leaves the bar hidden until
        // refreshListData shows it again.
        if (isShow) {
            (getBinding()).letterBar.setVisibility(View.GONE);
            (getBinding()).searchResult.getRoot().setVisibility(View.VISIBLE);
        } else {
            (getBinding()).searchResult.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    @UiThread
    public void showLoading() {
        // Besides the base behaviour, this toggles the layout's own loading view; hideLoading
        // mirrors it.
        super.showLoading();
        (getBinding()).loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    @UiThread
    public void hideLoading() {
        super.hideLoading();
        (getBinding()).loadingView.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(activity, (getBinding()).searchBar.searchEdit);
    }

    /**
     * 点击我的tab
     */
    public void clickMyContacts() {
        // Loading stays visible until the view model's list or message event calls hideLoading.
        showLoading();
        (getViewModel()).clickMyContacts();
    }

    @Override
    public void refreshList() {
        super.refreshList();
        // Calls the no-argument initData below, not initData(Bundle).
        initData();
    }

    /**
     * Reloads the home list from a clean state. It updates the bottom bar if one exists, clears
     * the search text and top navigation data, and resets the selection. It then asks the view
     * model to load, and the data comes back through the list observer.
     */
    private void initData() {
        if (bottomView != null) {
            bottomView.updateBottomView();
        }

        // 清除搜索关键字
        (getBinding()).searchBar.searchEdit.setText("");

        SelectorControllerDataManager.getInstance().clearTopNavigatingData();

        // 控制器清空
        getViewModel().resetSelection();
        getViewModel().loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_selector_controller_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 完成后再到main会回调onResume
        // 所以当是子view完成不往下走
        if (!TextUtils.isEmpty(SelectorControllerDataManager.getInstance().getResult())) {
            // A non-empty stored result is handed on through returnSelectorData instead of
            // reloading the list.
            returnSelectorData();

        } else if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView != 0
                && SelectorControllerDataManager.getInstance().isClickComplete()) {
            // 子view已经完成 执行finish
            finishActivity();
            return;

        } else {
            // 在首页收到onReusme需要重新加载一下数据
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. clearCache then clears the shared selector
        // state held by the singleton manager.
        EventBus.getDefault().unregister(this);
        (SelectorControllerDataManager.getInstance()).clearCache();
    }

    @Override
    public void onBackPressed() {
        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        // With bit 0 of supportPortals set and another tab showing, back switches to my contacts
        // and reloads rather than leaving.
        if ((option.supportPortals & 1) != 0 && !option.isShowMyContacts) {
            // 从其他标签切换成我的tab
            option.isShowMyContacts = true;
            showLoading();
            refreshHeadView(option);
            initData();

        } else if ("welink.contacts.follow".equalsIgnoreCase(option.bundleName)) {
            // The follow bundle reports result code 257 and removes itself through
            // SelectorActivityUtil instead of taking the default back action.
            activity.setResult(257, new Intent());
            SelectorActivityUtil.getInstance().removeActivity(activity);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered through the EventBus registration made in initData; closes this selector through
     * finishActivityAndLast.
     */
    @Subscribe
    public void onCloseAllSelectorActivity(CloseSelectContactsEntity event) {
        LogUtil.info(TAG + " onCloseAllSelectorActivity");
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter does not exist yet if the view has not been built.
        if (listAdapter != null) {
            listAdapter.setOrientation(getResources().getConfiguration().orientation);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Request 4 (phone pick) and 999 (the e-mail
        // pick of mail hosts) merge the returned selection, and single selection then completes
        // immediately.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 4:
            case 999:
                ((SelectorControllerHomeViewModel) getViewModel()).setSelectedLocalSystemContact(data);
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    complete();
                }
                break;
            default:
                break;
        }
    }

}
