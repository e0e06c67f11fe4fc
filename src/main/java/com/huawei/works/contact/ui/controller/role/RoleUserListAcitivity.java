/*
 * Shows the users under one selector item in a contact picker, with a search mode, a letter index
 * and an optional select-all header. The caller passes a SelectorData extra; initData reads it and
 * then builds the title bar, main list, search list and bottom bar, and finally subscribes to the
 * view model's LiveData. The view model does the loading and selection; this activity only renders
 * what its LiveData emits and forwards clicks, scrolls and search text back to it. A typed keyword
 * swaps the main list and top navigation for the search list, and every onResume clears the
 * keyword and reloads from the start.
 */
package com.huawei.works.contact.ui.controller.role;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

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
import com.huawei.works.contact.databinding.ContactsSelectorRoleUserListBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorDefaultUserListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.selector2.SelectorTopNavigationManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.LinkedList;
import java.util.List;

public class RoleUserListAcitivity extends BaseVMSelectorActivity<RoleUserListViewModel, ContactsSelectorRoleUserListBinding> {
    /**
     * Intent extra key holding the serialized SelectorData; initIntent reads it with
     * getSerializableExtra and finishes the activity when it is absent.
     */
    private static final String INTENT_KEY_SELECTOR_DATA = "intent_selectorData";
    private static final String simpleName = RoleUserListAcitivity.class.getSimpleName();
    /**
     * 选人入参数据
     */
    private SelectorData<SelectorDefaultItemData> selectorData;
    /**
     * 普通item list 列表适配器
     */
    private SelectorDefaultUserListAdapter listAdapter;
    /**
     * 搜索 list 列表适配器
     */
    private SelectorSearchAdapter searchAdapter;
    /**
     * 普通item list 列表
     */
    private XListView listView;
    /**
     * Created in initListView around selectAllCheckBox; the message observer registered in
     * initData hands every view-model Message to it, so initListView must run before initData.
     */
    private SelectorMessageHandlerManager selectAllHelper;
    /**
     * 全选checkBox的view
     */
    private View selectAllView;
    /**
     * Its checked look is set through DrawableUtils.setCheckBoxState with 0 for unchecked and 1
     * for checked, and its isSelected value is inverted when a select-all request is sent.
     */
    private CheckBox selectAllCheckBox;
    /**
     * True from a letter-bar touch until 200 ms later, so the scroll events fired by setSelection
     * cannot overwrite the letter the user touched.
     */
    private boolean letterScrolling;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ContactsSelectorRoleUserListBinding getActivityViewBinding() {
        return ContactsSelectorRoleUserListBinding.inflate(getLayoutInflater());
    }

    /**
     * A null intent leaves selectorData untouched; a present intent without the extra finishes the
     * activity; otherwise the activity is tagged with the selector id.
     */
    private void initIntent(Intent intent) {
        if (intent != null) {
            selectorData = (SelectorData<SelectorDefaultItemData>) intent.getSerializableExtra(INTENT_KEY_SELECTOR_DATA);
            if (selectorData == null) {
                finishActivity();
                return;
            }
            setTag(selectorData.id);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initIntent(getIntent());
        if (selectorData == null) {
            return;
        }

        initTitleBar();

        initListView();

        initSearchView();

        initBottomView();

        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_selector_role_user_list;
    }

    @Override
    public View getNavigationBar() {
        return getBinding().titleBar.getRoot();
    }

    /**
     * 状态栏搜索逻辑实现
     */
    private void initSearchView() {
        final SelectorSearchView searchView = getBinding().searchBar.getRoot();
        // The string concatenation always yields a String, even when bundleName is null.
        searchView.setBundleName("" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
        // Every keyword emitted by the search view starts a new search in the view model; results
        // come back through getSearchResultList below.
        searchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // 根据关键字搜索联系人
                getViewModel().search(msg);
            }
        });

        //初始化搜索list 列表
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(checkListener);
        XListView listView = getBinding().searchList.listView;
        listView.setAdapter(searchAdapter);
        // Pull-to-refresh stays off for good, and load-more starts off; the result observer turns
        // load-more on only when more pages remain.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more repeats the search with the text currently in the edit box, so the
                // view model decides which page to fetch.
                getViewModel().search(getBinding().searchBar.searchEdit.getText().toString());
            }
        });
        //观察关键字搜索结果
        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            @Override
            public void onChanged(SelectorSearchData data) {
                hideLoading();
                List<SelectorData> list = data.getListData();

                String curKey = getBinding().searchBar.searchEdit.getText().toString();
                // A result for an empty keyword, or one that arrives after the user cleared the
                // box, switches back to the main list instead of showing stale hits.
                if (TextUtils.isEmpty(data.keyword) || TextUtils.isEmpty(curKey)) {
                    showSearchList(false);
                    return;
                }
                showSearchList(true);
                getBinding().letterView.setVisibility(View.GONE);
                // No hits shows the "no contact" empty view, replaces the adapter data with an
                // empty list and stops paging.
                if (list == null || list.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchList.emptyView;
                    emptyView.setEmptyStatus(0, ResourceUtil.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<>());
                    getBinding().searchList.listView.setPullLoadEnable(false);
                } else {
                    searchAdapter.setSearchText(data.keyword);
                    searchAdapter.setData(list);
                    getBinding().searchList.emptyView.setVisibility(View.GONE);
                    // Paging stays on while a full page came back: with 3 rows and pageSize 3
                    // load-more is on, and with 1 row it is off.
                    getBinding().searchList.listView.setPullLoadEnable(list.size() >= data.pageSize);
                }
            }
        });
    }

    /**
     * 显示搜索的List
     */
    private void showSearchList(boolean isSearch) {
        // Entering search hides the letter bar, but leaving search only restores the list and top
        // navigation, so the letter bar stays hidden.
        if (isSearch) {
            getBinding().letterView.setVisibility(View.GONE);
            getBinding().searchList.getRoot().setVisibility(View.VISIBLE);
            getBinding().topNavigation.setVisibility(View.GONE);
        } else {
            getBinding().searchList.getRoot().setVisibility(View.GONE);
            getBinding().topNavigation.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
        //初始化空界面
        getBinding().emptyView.setVisibility(View.GONE);
        //刷新角色下的人员列表 与 显示角色下的人员列表
        getViewModel().getRoleUserListLiveEvent().observe(this, new Observer<SelectorUserData>() {
            @Override
            public void onChanged(SelectorUserData data) {
                hideLoading();
                // A zero total or an empty page shows the role-empty text, and showEmptyView also
                // hides the select-all header.
                if (data.total == 0 || data.data.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_get_role_list_empty));
                } else {
                    //角色下有人员，我们隐藏空界面
                    getBinding().emptyView.setVisibility(View.GONE);
                    selectAllView.setVisibility(View.VISIBLE);
                    // 刷新角色下的人员列表
                    List<SelectorData<UserInfo>> userList = data.getSelectorUserList();
                    listAdapter.setData(userList);
                    //设置是否可以加载下一页
                    getBinding().listView.setPullLoadEnable(!data.isLoadFinish());
                    //刷新右侧字母列表
                    ActivityUtil.refreshLetterView(getBinding().letterView, listAdapter.getLetterIndex());
                    //左上角“全选”选择框刷新是否选中状态
                    if (selectAllCheckBox.getVisibility() == View.VISIBLE) {  //显示左上角“全选”框
                        // The header checkbox reflects the adapter only once every user is loaded.
                        // For example, with a total of 50 and 20 loaded, it is forced to unchecked
                        // even if all 20 are selected.
                        if (data.total == data.getUserCount()) {//仅有的用户全部显示，更新选择框
                            DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, listAdapter.isSelectAll() ? 1 : 0);
                        } else {//未显示所有用户，忽略选择框
                            DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, 0);
                        }
                    }
                }
            }
        });

        //观察消息回调
        getViewModel().getMessageLiveEvent().observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message msg) {
                // Each Message is logged in full as JSON before it reaches the select-all helper.
                LogUtil.info(simpleName + " 角色联系人列表 handlerMessage ： " + new Gson().toJson(msg));
                hideLoading();
                // 处理全选回调相关事件
                selectAllHelper.handleMessage(activity, msg);
            }
        });

        //刷新角色下的人员列表导航条
        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            @Override
            public void onChanged(List<NavigatingData> data) {
                getBinding().topNavigation.setTopData(data);
            }
        });
        // Pushes the current item onto the navigation path; the observer above renders the
        // resulting list in topNavigation.
        getViewModel().addTopNavigatingData(selectorData);
    }

    /**
     * 初始化返回按钮栏
     */
    private void initTitleBar() {
        MPNavigationBar navigationBar = getBinding().titleBar.getRoot();
        navigationBar.setVisibility(View.VISIBLE);

        navigationBar.setTitle("" + selectorData.name);
        // The back button is built with the host context, and the drawable is tinted with the
        // activity.
        MPImageButton leftNavi = new MPImageButton(ContactsModule.getHostContext());
        leftNavi.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(leftNavi);
        leftNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Adds the close button to the same bar, next to the back button that finishes only this
        // screen.
        SelectorTopNavigationManager.showTopNavigationCloseButton(getContext(), navigationBar);
    }

    /**
     * 联系人列表
     */
    private void initListView() {
        // The select-all row is always inflated, but it is attached as a list header only in
        // multi-selection mode; in single-selection mode it stays detached.
        selectAllView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout, null);

        listView = getBinding().listView;
        listView.getViewFooter().setFooterNormalStr(ResourceUtil.getString(R.string.contacts_load_more));
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            listView.addHeaderView(selectAllView);
        }
        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getViewModel().loadData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden as soon as the user starts dragging the list, not on
                // flings or programmatic scrolls.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideKeyboard(activity, getBinding().searchBar.searchEdit);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll callback updates the highlighted letter from the first visible row.
                scrollToCharacter(firstVisibleItem);
            }
        });
        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            @Override
            public void onTouchPosition(String letter) {
                setLetterView(letter);
            }
        });
        selectAllCheckBox = (CheckBox) selectAllView.findViewById(R.id.contact_selecte_all_cb);
        TextView tvTitle = selectAllView.findViewById(R.id.contact_selecte_all_title);
        ViewUtil.setTextSize((TextView) tvTitle, ViewUtil.getFontSizes().titleSize);
        // Tapping anywhere on the header row acts like tapping the checkbox, but only while the
        // checkbox is enabled.
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllCheckBox.isEnabled()) {
                    selectAllCheckBox.performClick();
                }
            }
        });
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickable acts as the permission gate. The request asks for the opposite of
                // the current isSelected state, and the box's appearance is updated later by
                // selectAllHelper when the view model replies with a Message.
                if (selectAllCheckBox.isClickable()) {
                    getViewModel().clickAllCheck(!selectAllCheckBox.isSelected());
                } else {
                    LogUtil.info(simpleName + " You do not have the permission to click Select All.");
                }
            }
        });
        // Starts unchecked; the role-list observer updates it once the data is loaded.
        DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, 0);
        selectAllHelper = new SelectorMessageHandlerManager(selectAllCheckBox);
        listAdapter = new SelectorDefaultUserListAdapter(this);
        listView.setAdapter(listAdapter);
    }


    /**
     * 人员列表用户点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.info("onItemClick position : " + position);
            // ListView positions count header rows. With the select-all header, position 1 maps to
            // adapter row 0, while the header itself (-1) and the footer (at or beyond the count)
            // are ignored.
            int realPosition = position - getBinding().listView.getHeaderViewsCount();
            if (realPosition < 0 || realPosition >= listAdapter.getCount()) {
                return;
            }
            // onItemClick runs synchronously, so the loading view appears only for the duration of
            // this call.
            showLoading();
            KeyboardUtils.hideKeyboard(activity, getBinding().searchBar.searchEdit);
            SelectorData<UserInfo> selectorData = (SelectorData<UserInfo>) listAdapter.getItem(realPosition);
            LogUtil.info("onItemClick name : " + selectorData.name);

            getViewModel().onCheckClick(view, selectorData);
            // The search text is cleared after every pick from the main list.
            getBinding().searchBar.searchEdit.setText("");
            hideLoading();
        }
    };

    /**
     * 滚动到对应的A-Z和# ^ 位置
     *
     * @param firstVisibleItem 联系人列表中显示的第一个item
     */
    private void scrollToCharacter(int firstVisibleItem) {//滚动到指定位置显示对应位置处的头文字
        // Row 0 shows the same top marker that setLetterView treats as "scroll to top". Any other
        // header rows show a second marker, and data rows show their own letter.
        if (firstVisibleItem == 0) {
            getBinding().letterView.setCurrentLetter("\u2191");
        } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
            getBinding().letterView.setCurrentLetter("\u2605");
        } else {
            // Skipped while a letter-bar jump is in progress; onLetterScrollDone sets the final
            // letter instead.
            if (letterScrolling) {
                return;
            }

            // The adapter index is the first visible row minus the header count. For example, with
            // one header, row 5 maps to adapter item 4.
            getBinding().letterView.setCurrentLetter(listAdapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount()));
            String letter = listAdapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount());
            getBinding().letterView.setCurrentLetter(letter);
        }
    }

    /**
     * 设置中间A-Z提示图的头文字，并滚动联系人列表到对应的位置
     *
     * @param letter A-Z和# ^
     */
    private void setLetterView(String letter) {
        try {
            if (TextUtils.isEmpty(letter)) {
                return;
            } else if (letter.equals("\u2191")) {
                // The top marker jumps to list position 0, the very first row including any
                // header, and needs no scroll guard.
                getBinding().listView.setSelection(0);
            } else {
                letterScrolling = true;
                // The adapter's section position does not include headers, so the header count is
                // added back before calling setSelection.
                int position = listAdapter.getPositionForSection(letter);
                getBinding().listView.setSelection(position + getBinding().listView.getHeaderViewsCount());
                // Touch callbacks run on the UI thread, so myLooper is that thread's looper, and
                // the reset runs there 200 ms later.
                new Handler(Looper.myLooper()).postDelayed(() -> onLetterScrollDone(letter), 200);
            }
        } catch (Exception e) {
            // Any failure while looking up the section or scrolling is only logged, so a bad
            // letter never crashes the screen.
            LogUtil.error(e);
        }
    }

    private void onLetterScrollDone(String letter) {
        letterScrolling = false;
        getBinding().letterView.setCurrentLetter(letter);
    }

    /**
     * Besides showing the text, this hides the select-all header so an empty list offers no
     * select-all action.
     */
    private void showEmptyView(String text) {
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyStatus(0, text, null);
        if (selectAllView != null) {
            selectAllView.setVisibility(View.GONE);
        }
    }

    /**
     * Single selection hides the bottom bar. Otherwise a manager built with the view model fills
     * it once. A null option leaves the bottom bar as laid out.
     */
    public void initBottomView() {
        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (option != null) {
            if (option.isSingleSelection) {
                getBinding().bottomView.setVisibility(View.GONE);
            } else {
                new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomView).updateBottomView();
            }
        }

    }

    /**
     * Used by the search adapter. A checked search hit is handed to
     * SelectorActionHelper.selectItem with the view model, after the keyboard is hidden.
     */
    private SelectorItemListener checkListener = new SelectorItemListener() {
        @Override
        public void onSelect(View v, SelectorData userInfo) {
            KeyboardUtils.hideKeyboard(activity, getBinding().searchBar.searchEdit);
            LogUtil.info("onItemClick name : " + userInfo.name);
            SelectorActionHelper.dispatchItemClick(userInfo, getViewModel(), true);
        }

        @Override
        public void onRightButtomClick(SelectorData userInfo) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after creation, clears the keyword, re-emits the
        // navigation path and restarts loading, so returning from another screen shows current
        // selection state.
        refreshList();
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshList() {
        super.refreshList();
        getBinding().searchBar.searchEdit.setText("");
        getViewModel().notifyTopNavigatingData();
        getViewModel().startLoadData();
    }

    @Override
    public void checkedSearchItem() {
        super.checkedSearchItem();
        // After a search hit is checked, the keyword is cleared as well.
        getBinding().searchBar.searchEdit.setText("");
    }

    /**
     * 显示加载，更新界面
     */
    @MainThread
    @Override
    public void showLoading() {
        super.showLoading();
        // Alongside the base class's handling, this shows the layout's own loading view;
        // hideLoading hides it again.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载，更新界面
     */
    @MainThread
    @Override
    public void hideLoading() {
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }
}
