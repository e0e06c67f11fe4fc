/*
 * Shows a selectable contact list, with a search box, a letter index, a select-all header and a
 * bottom bar, backed by SelectorFollowUserListViewModel. initData26 builds the views in a fixed
 * order and then registers LiveData observers, which redraw the list, the search results, the
 * select-all box and the navigation bar. User actions such as item taps, select-all, letter
 * touches and search text go to the view model. Every resume clears the search text and asks the
 * view model to load again. The field isLetterScrolling is shared between the letter-touch handler
 * and the scroll listener, so a jump started from the index is not overwritten by scroll
 * callbacks.
 */
package com.huawei.works.contact.ui.controller.follow;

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
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.core.utility.DensityUtils;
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
import com.huawei.works.contact.databinding.SelectorFollowUserBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorDefaultUserListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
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
 * The two type arguments fix what getViewModel and getBinding return throughout the class.
 */
public class SelectorFollowUserListAcitivity extends BaseVMSelectorActivity<SelectorFollowUserListViewModel, SelectorFollowUserBinding> {

    private static final String TAG = SelectorFollowUserListAcitivity.class.getSimpleName();

    private XListView listView;
    private View checkAllView;
    private CheckBox selectAllCheckBox;
    /**
     * Adapter of the main list; its row indexes are list positions minus the list's header count.
     */
    private SelectorDefaultUserListAdapter userAdapter;
    /**
     * Adapter of the separate search-result list, not of the main list; its checks go to
     * selectorItemListener.
     */
    private SelectorSearchAdapter followAdapter;
    /**
     * Read from the launching intent; its id becomes the activity tag, and the whole object is
     * handed to the view model in initData.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;
    /**
     * Wraps the select-all checkbox and applies the Message objects the view model posts to it.
     */
    private SelectorMessageHandlerManager selectAllController;
    /**
     * Stays null in single-selection mode, so every use must check for null first.
     */
    private SelectorBottomViewManager bottomView;

    /**
     * True from a letter-index jump until 200 ms later; while set, scrollToChacractor leaves the
     * current letter alone.
     */
    private boolean isLetterScrolling;

    public SelectorFollowUserListAcitivity() {
        // Every method first calls RedirectProxy.redirect with its signature string; when the
        // result's isSupport is true, the method returns at once, and value-returning methods
        // return result.result cast to their type instead of running their own body.
        if (RedirectProxy.redirect("SelectorFollowUserListAcitivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection runs before super.onCreate, so the module is in place for everything the base
        // class does during creation.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_follow_user_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: the intent must set selectorData before initData hands it to the view
        // model, and initListView must create userAdapter and selectAllController before the
        // observers registered in initData can use them.
        initIntent(getIntent());
        initTitleBar();
        initListView();
        initSearchView();
        initBottomView();
        initData();
    }

    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // A null intent leaves selectorData and the tag unset, and no finish happens here.
        if (intent != null) {
            selectorData = (SelectorData<SelectorDefaultItemData>) intent.getSerializableExtra("intent_selectorData");
            // A missing extra closes the screen, since the view model would otherwise get no
            // selector data to start from.
            if (selectorData == null) {
                finishActivity();
                return;
            }
            setTag(selectorData.id);
        }
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar mpNavigationBar = getBinding().titleBar.getRoot();
        mpNavigationBar.setVisibility(View.VISIBLE);

        // The title is limited to one line of at most 210 dp (converted to pixels for this device)
        // and ends in an ellipsis, so a long translation cannot push into the side buttons.
        mpNavigationBar.setMiddleTitle(ResourceUtils.getString(R.string.contacts_follow_tab_title));
        TextView middleTextView = mpNavigationBar.getMiddleTextView();
        middleTextView.setLines(1);
        middleTextView.setEllipsize(TextUtils.TruncateAt.END);
        middleTextView.setMaxWidth(DensityUtils.dip2px(activity, 210f));
        // The back button is built from the host context and routed to onBackPressed, so a tap on
        // it and the system back key close the screen the same way.
        MPImageButton imgBack = new MPImageButton(ContactsModule.getHostContext());
        imgBack.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        mpNavigationBar.setLeftNaviButton(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // The select-all row is inflated from the host context and added as a list header only in
        // multi-selection mode, which shifts every row position by the header count.
        checkAllView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout, null);

        listView = getBinding().listView;
        // Pull-to-refresh and load-more are off because the whole list arrives in one update from
        // the view model.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));

        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            listView.addHeaderView(checkAllView);
        }

        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{paramAbsListView, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // The keyboard is hidden only when the user starts dragging the list, not on
                // flings or programmatic scrolls.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // firstVisibleItem counts header views, and scrollToChacractor subtracts them
                // itself.
                scrollToChacractor(firstVisibleItem);
            }
        });

        selectAllCheckBox = checkAllView.findViewById(R.id.contact_selecte_all_cb);
        ViewUtil.setTextSize((TextView) checkAllView.findViewById(R.id.contact_selecte_all_title), ViewUtil.getTextSizeConfig().normalSize);

        checkAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Tapping anywhere on the row acts like tapping the box, but only while the box is
                // enabled.
                if (selectAllCheckBox.isEnabled()) {
                    selectAllCheckBox.performClick();
                }
            }
        });

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // A box that is not clickable only logs here, so the view model never gets a
                // select-all request from it.
                if (!selectAllCheckBox.isClickable()) {
                    LogUtil.info(TAG + " You do not have the permission to click Select All.");
                    return;
                }
                // Asks for the opposite of the box's current selected flag: a selected box
                // requests deselect-all, an unselected one requests select-all.
                getViewModel()
                        .clickAllCheck(!selectAllCheckBox.isSelected());
            }
        });

        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            @Override
            public void onTouchPosition(String letter) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
                setLetterView(letter);
            }
        });

        // Status 0 is the starting state; the user-list observer later sets 1 only when every
        // loaded user is selected.
        DrawableUtils.setCheckBoxStatus(activity, selectAllCheckBox, 0);
        selectAllController = new SelectorMessageHandlerManager(selectAllCheckBox);

        userAdapter = new SelectorDefaultUserListAdapter(this);
        userAdapter.setShowLabeling(true);
        listView.setAdapter(userAdapter);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$1$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.info("onItemClick position : " + position);
            // Turns a list position into an adapter index. With one header, position 0 is the
            // header and gives -1, which the range check rejects, so header taps never reach the
            // view model.
            int item = position - getBinding().listView.getHeaderViewsCount();
            if (item < 0 || item >= userAdapter.getCount()) {
                return;
            }

            // Loading is shown and hidden around a synchronous view model call, so the overlay
            // lasts only for that call; clearing the search text afterwards resets any search that
            // was open.
            showLoading();
            KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
            SelectorData selectorData = (SelectorData) userAdapter.getItem(item);
            LogUtil.info("onItemClick name : " + selectorData.name);
            getViewModel().onCheckClick(view, selectorData);
            getBinding().searchLayout.searchEdit.setText("");
            hideLoading();
        }
    };

    private SelectorItemListener selectorItemListener = new SelectorItemListener() {
        @Override
        public void onSelect(View convertView, SelectorData selectorData) {
            if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{convertView, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$10$PatchRedirect).isSupport) {
                return;
            }
            // Taps in the search result list take this path instead of itemClickListener; the item
            // goes to SelectorActionHelper together with the view model and the flag true.
            KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
            LogUtil.info("onItemClick name : " + selectorData.name);
            SelectorActionHelper.dispatchItemClick(selectorData, getViewModel(), true);
        }

        @Override
        public void onRightButtomClick(SelectorData recentData) {
            if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{recentData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$10$PatchRedirect).isSupport) {
                return;
            }
        }
    };

    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig selectorConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorConfig != null) {
            // A null config leaves the bottom layout as inflated and bottomView null; single
            // selection hides the bar, since there is no set of choices to confirm.
            if (selectorConfig.isSingleSelection) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                bottomView = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                // The bar is drawn once here and redrawn on every refreshList2.
                bottomView.updateBottomView();
            }
        }
    }

    private void scrollToChacractor(int position) {
        if (RedirectProxy.redirect("scrollToChacractor(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Picks the index marker from the first visible list position: position 0 gets the top
        // marker, any other header position gets the second marker, and a row position gets its
        // adapter letter.
        if (position == 0) {
            getBinding().letterView.setCurrentLetter("\u2191");
        } else if (position < listView.getHeaderViewsCount()) {
            getBinding().letterView.setCurrentLetter("\u2605");
        } else {
            // Letter lookups are skipped while a letter-index jump is pending, so the scroll
            // events that setSelection triggers do not replace the letter the user touched.
            if (isLetterScrolling) {
                return;
            }
            // Example: with one header and firstVisibleItem 5, adapter row 4 supplies the letter.
            getBinding().letterView.setCurrentLetter(userAdapter.getLetterByPosition(position - listView.getHeaderViewsCount()));
            String currentLetter = userAdapter.getLetterByPosition(position - listView.getHeaderViewsCount());
            getBinding().letterView.setCurrentLetter(currentLetter);
        }
    }

    private void setLetterView(final String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            // An empty letter from the index is ignored.
            if (TextUtils.isEmpty(letter)) {
                return;
            }
            // The top marker simply scrolls to position 0 and does not set isLetterScrolling, so
            // the scroll listener keeps updating the marker.
            if (letter.equals("\u2191")) {
                getBinding().listView.setSelection(0);
            } else {
                // The flag is raised before setSelection, because the scroll callbacks it triggers
                // read the flag straight away.
                isLetterScrolling = true;
                int position = userAdapter
                        .getPositionForSection(letter);
                // getPositionForSection3 returns an adapter index, so the header count is added
                // back to get a list position.
                getBinding().listView.setSelection(position + getBinding().listView.getHeaderViewsCount());
                // After 200 ms on the calling thread's looper, onLetterScrollDone lowers the flag
                // and shows the touched letter; any exception in the lookup or jump is only
                // logged.
                new Handler(Looper.myLooper()).postDelayed(() -> onLetterScrollDone(letter), 200L);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    private void onLetterScrollDone(String letter) {
        if (RedirectProxy.redirect("lambda$setLetterView$0(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Lowers the flag set by setLetterView and then shows the touched letter, so the index
        // ends on the letter the user chose even if scroll events fired in between.
        isLetterScrolling = false;
        getBinding().letterView.setCurrentLetter(letter);
    }

    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView searchView = getBinding().searchLayout.getRoot();
        // Concatenating with an empty string turns a null bundleName into the text "null" rather
        // than passing null.
        searchView.setBundleName("" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
        // Each search key from the search view goes straight to the view model; results come back
        // through getSearchLiveData below.
        searchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String key) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{key}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$11$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(key);
            }
        });

        followAdapter = new SelectorSearchAdapter(this);
        followAdapter.setOnCheckListener(selectorItemListener);

        XListView searchListView = getBinding().searchListLayout.listView;
        searchListView.setAdapter(followAdapter);
        searchListView.setPullLoadEnable(false);
        searchListView.setPullRefreshEnable(false);
        // Load-more runs the same search again with the current box text; the view model decides
        // which page that returns.
        searchListView.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(getBinding().searchLayout.searchEdit.getText().toString());
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
            }
        });

        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            @Override
            public void onChanged(SelectorSearchData searchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{searchData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$13$PatchRedirect).isSupport) {
                    return;
                }
                // Results are dropped into the main list view whenever either the result keyword
                // or the live box text is empty, so a result that arrives after the box was
                // cleared does not reopen the search list.
                hideLoading();
                List<SelectorData> listData = searchData.getListData();
                String searchText = getBinding().searchLayout.searchEdit.getText().toString();
                if (TextUtils.isEmpty(searchData.keyword)
                        || TextUtils.isEmpty(searchText)) {
                    showSearchList(false);
                    return;
                }

                showSearchList(true);
                getBinding().letterView.setVisibility(View.GONE);
                // A null or empty result shows the no-contact hint, clears the adapter and turns
                // load-more off.
                if (listData == null || listData.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchListLayout.emptyView;
                    emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    followAdapter.setData(new LinkedList<>());
                    getBinding().searchListLayout.listView.setPullLoadEnable(false);
                } else {
                    followAdapter.setSearchText(searchData.keyword);
                    followAdapter.setData(listData);
                    getBinding().searchListLayout.emptyView.setVisibility(View.GONE);
                    // Load-more stays on only while a full page came back; for example 3 rows
                    // and pageSize 3 keep it on, and 1 row turns it off.
                    getBinding().searchListLayout.listView.setPullLoadEnable(listData.size() >= searchData.pageSize);
                }
            }
        });
    }

    /**
     * 是否显示搜索列表
     *
     * @param isShow 是否显示
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Showing search hides the letter index and the navigation bar; hiding search brings the
        // navigation bar back but leaves the letter index as it is.
        if (isShow) {
            getBinding().letterView.setVisibility(View.GONE);
            getBinding().searchListLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigatingView.setVisibility(View.GONE);
        } else {
            getBinding().searchListLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigatingView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // The main empty view starts hidden and is shown only by the user-list observer.
        getBinding().emptyView.setVisibility(View.GONE);

        getViewModel().getUserListLiveEvent().observe(this, new Observer<SelectorUserData>() {
            @Override
            public void onChanged(SelectorUserData selectorUserData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorUserData)", new Object[]{selectorUserData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                // Either a total of zero or an empty data list leads to the empty view, which also
                // hides the letter index and the select-all header.
                if (selectorUserData.total == 0 || selectorUserData.data.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_no_contact_hint));
                    return;
                }
                getBinding().emptyView.setVisibility(View.GONE);
                checkAllView.setVisibility(View.VISIBLE);

                List<SelectorData<UserInfo>> recentData = selectorUserData.getSelectorUserList();
                userAdapter.setData(recentData);
                getBinding().listView.setPullLoadEnable(false);

                // The select-all box is recomputed from the adapter after every load, so it shows
                // 1 only when every loaded user is selected.
                DrawableUtils.setCheckBoxStatus(activity, selectAllCheckBox, userAdapter.isSelectAll() ? 1 : 0);
                ActivityUtil.updateLetterView(getBinding().letterView, userAdapter.getLetterList());
            }
        });

        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // selectAllController applies each message to the select-all box, and the loading
                // overlay is cleared after each one.
                selectAllController.handleMessage(activity, msg);
                hideLoading();
            }
        });

        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            @Override
            public void onChanged(List<NavigatingData> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // Navigation-bar entries from the view model replace the bar's top data each time.
                getBinding().navigatingView.setTopData(list);
            }
        });

        // Runs after all observers are registered, so the view model starts from the intent's
        // selector data with every receiver in place.
        getViewModel().addTopNavigatingData(selectorData);
    }

    private void showEmptyView(String emptyText) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{emptyText}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Besides showing the hint, this hides the letter index and the select-all header, since
        // neither has anything to act on.
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyContent(0, emptyText, null);
        getBinding().letterView.setVisibility(View.GONE);
        // checkAllView can still be null if the list view was never built.
        if (checkAllView != null) {
            checkAllView.setVisibility(View.GONE);
        }
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        // The base overlay and the layout's own loadingView are toggled together, so the two
        // always match.
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // Mirrors hideLoading; callers must pair the two calls, as itemClickListener does.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // super.onBackPressed is not called; closing goes through SelectorActivityUtil.
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        // When jumpSubView equals 512, the selector home activity is also removed.
        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 512) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getRoot();
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Every return to this screen, including the first one after onCreate, runs a full
        // refresh.
        refreshList();
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // Clearing the text first makes any search result that arrives later be dropped by the
        // search observer, and the main list is shown.
        getBinding().searchLayout.searchEdit.setText("");
        getViewModel().notifyTopNavigatingData();
        // bottomView is null in single-selection mode, so the bar is only redrawn when it exists.
        if (bottomView != null) {
            bottomView.updateBottomView();
        }
        // Reloading makes the user-list observer redraw the rows, the select-all state and the
        // letter index.
        getViewModel().loadData();
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        // After a search item is checked, the box is cleared so the main list comes back.
        getBinding().searchLayout.searchEdit.setText("");
    }


    protected SelectorFollowUserBinding inflateViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorFollowUserBinding) result.result;
        }
        // Inflated from this activity's own layout inflater.
        return SelectorFollowUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ViewBinding createBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        // Returns the binding built by inflateViewBinding.
        return inflateViewBinding();
    }
}
