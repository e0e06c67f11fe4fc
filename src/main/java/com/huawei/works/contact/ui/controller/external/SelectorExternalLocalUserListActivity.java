/*
 * Shows a selectable, letter-indexed list of local users for one external-contacts node, with a
 * select-all header, a search overlay and a bottom selection bar. initData(Bundle) reads the
 * node's SelectorData from the intent. If the node is present, it builds the title bar, list,
 * search views and bottom bar, then subscribes to the view model's live data. onResume calls
 * refreshList, which asks the view model to load users and refresh the selection; the observers
 * then push sorted users into listAdapter and sync the select-all checkbox and the letter index.
 * Most methods and callbacks first call RedirectProxy.redirect and skip their own body when it
 * reports isSupport.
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
import com.huawei.works.contact.databinding.SelectorExternalLocalUserListBinding;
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
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogHelper;
import com.huawei.works.contact.util.ResourceHelper;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 外部联系人本地用户的选人列表
 */
public class SelectorExternalLocalUserListActivity extends BaseVMSelectorActivity<SelectorExternalLocalUserListViewModel, SelectorExternalLocalUserListBinding> {

    /**
     * 日志名
     */
    private static String TAG;

    /**
     * 用户列表
     */
    private XListView listView;

    /**
     * 列表适配器
     */
    private SelectorDefaultUserListAdapter listAdapter;

    /**
     * 选人数据
     */
    private SelectorData<SelectorDefaultItemData> selectorData;

    /**
     * 搜搜的adapter
     */
    private SelectorSearchAdapter searchAdapter;

    /**
     * 全选按钮勾选
     */
    private CheckBox selectAllCheckBox;

    /**
     * 全选管理
     */
    private SelectorMessageHandlerManager selectAllController;

    /**
     * Handles taps on the main user list. It is created in the constructor after the constructor's
     * redirect check and is registered on the list in initListView.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Check listener handed to searchAdapter in initSearchView. A tap on a search result is routed
     * through SelectorActionHelper.dispatchItemClick together with the view model, instead of the
     * main list's onCheckClick path.
     */
    private SelectorItemListener selectorItemListener;

    static {
        // TAG is set through staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N only when the redirect
        // does not report isSupport. Otherwise the static block leaves TAG unassigned.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorExternalLocalUserListActivity() {
        // Both listeners are built only when this check does not return early. They touch the
        // binding and view model lazily, inside their callbacks, so nothing here needs the views
        // to exist yet.
        if (RedirectProxy.redirect("SelectorExternalLocalUserListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        itemClickListener = new AdapterView.OnItemClickListener() {
            {
                // The redirect result in this initializer is stored in a local and never read, so
                // it does not change how the listener is built. The other anonymous listeners in
                // this class follow the same pattern.
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$1(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, v, new Integer(position), new Long(arg3)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                LogHelper.debug("onItemClick position : " + position);
                // Header rows share the list's position numbering, so the header count is
                // subtracted to get the adapter index. For example, if getHeaderViewsCount()
                // returns 2, a tap at position 5 maps to adapter item 3.
                int true_item_index = position - getBinding().userListView.getHeaderViewsCount();
                // Taps on a header row or on a footer give an index outside the adapter and are
                // ignored here. The select-all header has its own click listener set in
                // initListView.
                if (true_item_index < 0 || true_item_index >= listAdapter.getCount()) {
                    return;
                }
                // Loading is shown for the duration of the onCheckClick call and hidden again at
                // the end of this callback.
                showLoading();

                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEditText);
                // The raw SelectorData cast relies on the adapter holding SelectorData items,
                // which the user data observer supplies through setData.
                SelectorData tenantData = (SelectorData) listAdapter.getItem(true_item_index);
                LogHelper.debug("onItemClick name : " + tenantData.name);
                // The view model decides how the tapped item's selection changes.
                // Selection-related results come back through the message live data observed in
                // initData.
                getViewModel().onCheckClick(v, tenantData);
                // Clearing the search box after a pick makes the search result observer hide the
                // overlay, because it ignores results when the edit text is empty.
                getBinding().searchLayout.searchEditText.setText("");
                hideLoading();
            }
        };
        selectorItemListener = new SelectorItemListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$14(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$14$PatchRedirect).isSupport;
            }

            @Override
            public void onSelect(View view, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$14$PatchRedirect).isSupport) {
                    return;
                }
                // The soft keyboard is hidden before the item is dispatched, so it does not stay
                // over the list once a search result is chosen.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEditText);
                LogHelper.debug("onItemClick name : " + data.name);
                SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData data) {
                // The right button callback performs only the redirect call and has no other
                // effect.
                RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$14$PatchRedirect);
            }
        };
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // TAG holds the simple class name and is used as a prefix in the select-all debug log.
        TAG = SelectorExternalLocalUserListActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The module injection runs before super.onCreate, so it is in place before any setup the
        // base activity performs during creation.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SelectorExternalLocalUserListBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect);
        if (result.isSupport) {
            // A value supplied by the redirect replaces the inflated binding.
            return (SelectorExternalLocalUserListBinding) result.result;
        }
        // Inflated with this activity's layout inflater. getBinding() elsewhere in this class
        // returns the binding used for every view lookup.
        return SelectorExternalLocalUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The navigation bar is the root view of the included titleBar binding, the same
        // MPNavigationBar that initTitleBar configures.
        return getBinding().titleBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // This layout id is reported alongside the view binding returned by
        // getActivityViewBinding.
        return R.layout.contacts_selector_external_local_user_list;
    }

    /**
     * 将intent的数据构造成工具数据结构
     *
     * @param intent
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // With a null intent, selectorData keeps its current value, which is null on a fresh
        // instance, so initData stops without building the page.
        if (null != intent) {
            // The extra under "intent_selectorData" is cast without a type check. If it is absent,
            // the activity finishes and returns before setTag, so no tag is set.
            selectorData = ((SelectorData<SelectorDefaultItemData>) intent.getSerializableExtra("intent_selectorData"));
            if (null == selectorData) {
                finishActivity();
                return;
            }
            // The node id is passed to the base class's setTag.
            setTag(selectorData.id);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = getBinding().titleBar.getRoot();
        navigationBar.setVisibility(View.VISIBLE);

        // The title is the node name carried in the intent's SelectorData. initIntent must
        // therefore have set selectorData before this runs.
        navigationBar.setTitle(selectorData.name);

        // The back button is built with the host context from ContactsModule, and its arrow
        // drawable is tinted through the activity.
        MPImageButton leftBtn = new MPImageButton(ContactsModule.getHostContext());
        leftBtn.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(leftBtn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$5(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Back navigation calls finishActivity, the same call initIntent uses when the
                // intent carries no data.
                SelectorExternalLocalUserListActivity.this.finishActivity();
            }
        });
    }

    /**
     * 初始化list
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The select-all header is always inflated and wired, so selectAllCheckBox and
        // selectAllController exist in both modes. It is only added to the list when
        // multi-selection is configured.
        View headerView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout, null);
        listView = getBinding().userListView;
        // Pull refresh stays off. Pull load starts off and is enabled by the user data observer
        // when more pages remain, after which onLoadMore asks the view model for the next load.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.getViewFooter().setFooterNormalStr(ResourceHelper.getString(R.string.contacts_load_more));
        // In single-selection mode there is no header. The header count used in the click and
        // letter calculations is then whatever XListView itself reports.
        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            listView.addHeaderView(headerView);
        }
        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$6(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$6$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                // Pull refresh is disabled above, so this callback only performs the redirect
                // call.
                RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$6$PatchRedirect);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // The view model's loadData is called to fetch more rows. New data arrives through
                // the user data observer, which re-sorts and replaces the adapter contents.
                getViewModel().loadData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$7(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$7$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Scroll state 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so the keyboard hides
                // as soon as the user starts dragging the list.
                if (scrollState == 1) {
                    KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEditText);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // On every scroll callback, the highlighted letter in the index is kept in step
                // with the first visible row.
                scrollToChacractor(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$8(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$8$PatchRedirect).isSupport;
            }

            @Override
            public void onTouchPosition(String position) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{position}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // The touched letter is highlighted first, then setLetterView scrolls the list to
                // that letter's section.
                getBinding().letterView.setCurrentLetter(position);
                setLetterView(position);
            }
        });

        // The checkbox and title are looked up in the header view, not the activity layout. The
        // title text size follows the global font configuration from ViewUtil.
        selectAllCheckBox = (CheckBox) headerView.findViewById(R.id.contact_selecte_all_cb);
        ViewUtil.applyTextSize((TextView) headerView.findViewById(R.id.contact_selecte_all_title), ViewUtil.getFontConfig().textSize);

        headerView.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$9(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$9$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View arg0) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{arg0}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // A tap anywhere on the header row is forwarded to the checkbox, but only while
                // the checkbox is enabled, so a disabled checkbox also blocks row taps.
                if (selectAllCheckBox.isEnabled()) {
                    selectAllCheckBox.performClick();
                }
            }
        });

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$10(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$10$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View arg0) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{arg0}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                // Clickable acts as a permission gate, separate from enabled. A non-clickable
                // checkbox logs and does nothing.
                if (!selectAllCheckBox.isClickable()) {
                    LogHelper.debug(TAG + " You do not have the permission to click Select All.");
                    return;
                }
                // The request passes the inverse of the checkbox's selected state, not its checked
                // state. For example, if the box is currently selected, clickAllCheck(false) is
                // sent.
                getViewModel().clickAllCheck(!selectAllCheckBox.isSelected());
            }
        });

        // The checkbox starts in state 0 before any data arrives. The user data observer later
        // sets it to 1 when listAdapter.isSelectAll() is true.
        DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, 0);
        // selectAllController wraps the checkbox and receives every view-model Message in
        // initData's message observer.
        selectAllController = new SelectorMessageHandlerManager(selectAllCheckBox);

        // The adapter is created last in this method. The item click listener, the scroll logic
        // and the user data observer all read listAdapter, so this method must run before
        // initData() registers observers.
        listAdapter = new SelectorDefaultUserListAdapter(this);
        listView.setAdapter(listAdapter);
    }

    /**
     * 初始化搜索框信息
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView selectorSearchView = getBinding().searchLayout.getRoot();
        // Concatenating an empty string turns bundleName into a String, giving the text "null"
        // when bundleName is null.
        selectorSearchView.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        selectorSearchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$11(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$11$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(String key) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{key}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                // Each query string emitted by the search view is sent straight to the view model.
                // Results come back through getSearchResultList.
                getViewModel().search(key);
            }
        });
        // Search results use selectorItemListener for checks instead of the main list's
        // itemClickListener.
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(selectorItemListener);
        XListView mAdapterView = getBinding().searchResultLayout.listView;
        mAdapterView.setAdapter(searchAdapter);
        // Result paging starts disabled. It is enabled by the result observer only for a non-empty
        // page with curPage below pageSize.
        mAdapterView.setPullLoadEnable(false);
        mAdapterView.setPullRefreshEnable(false);
        mAdapterView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$12(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$12$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$12$PatchRedirect);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$12$PatchRedirect).isSupport) {
                    return;
                }
                // Loading more results re-issues search with the current edit text, leaving any
                // paging state to the view model.
                getViewModel().search(getBinding().searchLayout.searchEditText.getText().toString());
            }
        });
        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$13(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$13$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorSearchData searchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{searchData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$13$PatchRedirect).isSupport) {
                    return;
                }
                // Loading is hidden first, so it is cleared even when the result is discarded
                // below.
                hideLoading();
                List<SelectorData> itemList = searchData.getListData();
                String searchKey = getBinding().searchLayout.searchEditText.getText().toString();
                // A result is discarded when either its keyword or the current edit text is empty.
                // For example, if the user cleared the box while a search was running, the overlay
                // is hidden and the navigation view returns.
                if (TextUtils.isEmpty(searchData.keyword) || TextUtils.isEmpty(searchKey)) {
                    showSearchList(false);
                    return;
                }

                showSearchList(true);
                // The letter index is hidden while results show. showSearchList(false) does not
                // restore it, so its visibility afterwards follows the user data observer.
                getBinding().letterView.setVisibility(View.GONE);
                if (null != itemList && !itemList.isEmpty()) {
                    searchAdapter.setSearchText(searchData.keyword);
                    searchAdapter.setData(itemList);
                    getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
                    // Paging stays available while curPage is below pageSize. For example, curPage
                    // 1 and pageSize 3 enable load-more, while curPage 3 and pageSize 3 disable
                    // it.
                    getBinding().searchResultLayout.listView.setPullLoadEnable(searchData.curPage < searchData.pageSize);
                } else {
                    WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
                    // The empty hint uses icon argument 0 and the no-contact string.
                    emptyView.setEmptyContent(0, ResourceHelper.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);

                    // The adapter is reset to an empty list, so rows from an earlier query do not
                    // remain under the empty view.
                    searchAdapter.setData(new LinkedList<SelectorData>());
                    getBinding().searchResultLayout.listView.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * 初始化底部信息
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // When the selector option is null, neither branch runs and the bottom layout keeps its
        // inflated visibility.
        SelectorConfig selectConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (null != selectConfig) {
            if (selectConfig.isSingleSelection) {
                // Single selection has no multi-pick summary, so the bottom bar is hidden.
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                // The bottom manager is built with the view model and bottom layout and updated
                // once here. No reference to it is kept in a field.
                SelectorBottomViewManager bottomViewManager = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                bottomViewManager.updateBottomView();
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Order matters. initIntent must fill selectorData, which initTitleBar and initData()
        // read. initListView must run before initData() because the observers use listAdapter,
        // selectAllCheckBox and selectAllController.
        initIntent(getIntent());
        if (null == selectorData) {
            // 没有选人数据时不再初始化页面
            return;
        }
        initTitleBar();
        initListView();
        initSearchView();
        initBottomView();
        // This calls the private no-argument overload, which registers observers. It does not call
        // the base initData(Bundle).
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The empty view is hidden before the first result. The user data observer shows it again
        // only for an empty result.
        getBinding().emptyView.setVisibility(View.GONE);
        getViewModel().getUserDataLiveEvent().observe(this, new Observer<SelectorUserData>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$2(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorUserData orgData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorUserData)", new Object[]{orgData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                // For an empty result, the empty view and hint are shown and the letter index is
                // hidden. listAdapter is not cleared, so it keeps any rows it already holds.
                if (orgData.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_no_external_tenant_contacts));
                    getBinding().letterView.setVisibility(View.GONE);
                    return;
                }
                getBinding().emptyView.setVisibility(View.GONE);
                List<SelectorData> datas = orgData.getAllUserData();
                // Users are sorted by name with USER_COMPARATOR before reaching the adapter, so
                // the letters from getLetters and getLetterByPosition follow the displayed order.
                Collections.sort(datas, ContactNameComparator.USER_COMPARATOR);
                listAdapter.setData(datas);
                // Load-more is enabled while pages exceeds curPage. For example, pages 3 with
                // curPage 1 enables it, and curPage 3 disables it.
                getBinding().userListView.setPullLoadEnable(orgData.pages > orgData.curPage);

                // The checkbox is set to state 1 when the adapter reports every row selected,
                // otherwise 0. This is rerun on each data delivery.
                DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, listAdapter.isSelectAll() ? 1 : 0);
                // The letter index is rebuilt from the adapter's letters after each delivery.
                ActivityUtil.updateLetterView(getBinding().letterView, listAdapter.getLetters());
            }
        });

        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$3(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Every view-model message goes to selectAllController with this activity, and
                // loading is hidden afterwards, including when a message ends a select-all action.
                selectAllController.handleMessage(activity, msg);
                hideLoading();
            }
        });

        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalLocalUserListActivity$4(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListActivity)", new Object[]{SelectorExternalLocalUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<NavigatingData> datas) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{datas}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The breadcrumb-style navigation view is replaced with the full list on each
                // change.
                getBinding().navigationView.setTopData(datas);
            }
        });

        // The current node is added only after the top navigation observer is attached, so the
        // resulting list reaches setTopData.
        getViewModel().addTopNavigatingData(selectorData);
    }

    /**
     * 当选中item
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // After the base class handles the checked search item, the search box is cleared, which
        // makes the result observer hide the overlay.
        super.checkedSearchItem();
        getBinding().searchLayout.searchEditText.setText("");
    }

    /**
     * 滚动时更新字母导航的当前字母
     *
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    private void scrollToChacractor(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (RedirectProxy.redirect("scrollToChacractor(int,int,int)", new Object[]{new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Position 0 shows "↑". Positions still inside the header rows show "★". At the bottom,
        // the last item's letter is shown. Otherwise, the first visible row's letter is used.
        if (firstVisibleItem == 0) {
            getBinding().letterView.setCurrentLetter("↑");
        } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
            getBinding().letterView.setCurrentLetter("★");
        } else if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            getBinding().letterView.setCurrentLetter(
                    listAdapter.getLetterByPosition(listAdapter.getCount() - 1));
        } else {
            // The header count is subtracted to reach the adapter index. For example, with 2
            // headers and firstVisibleItem 5, adapter item 3's letter is shown.
            getBinding().letterView.setCurrentLetter(listAdapter
                    .getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount()));
        }
    }

    /**
     * 将字母导航到对应的位置
     *
     * @param word
     */
    private void setLetterView(String word) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{word}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            // The adapter maps the letter to a section position. A positive result is shifted past
            // the headers; for example, with 1 header, position 7 selects list row 8.
            int position = listAdapter.getPositionForSection(word);
            LogHelper.info(" 点击 ： " + word + " position : " + position);
            if (position > 0) {
                getBinding().userListView.setSelection(getBinding().userListView.getHeaderViewsCount() + position);
            }
            if (position == -2) {
                // 代表置顶
                getBinding().userListView.setSelection(0);
            }
            // For position 0, the list scrolls to the last header row, offset from the top by the
            // search header height dimension.
            if (position == 0) {
                // 代表搜搜
                getBinding().userListView.setSelectionFromTop(getBinding().userListView.getHeaderViewsCount() - 1, ResourceHelper.getDimensionPixelSize(R.dimen.contacts_search_header_height));
            }
        } catch (Exception e2) {
            // Any exception from the lookup or scrolling is logged and swallowed, so a bad letter
            // leaves the list where it was.
            LogHelper.error(e2);
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Reloading on every resume covers returning from a deeper page, so users and selection
        // state are re-fetched each time the page comes back.
        refreshList();
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // The query is cleared before reloading, which also makes any pending search result get
        // discarded by the result observer.
        getBinding().searchLayout.searchEditText.setText("");
        // The load request is issued before the selection refresh. Both results return
        // asynchronously through the observers registered in initData().
        getViewModel().loadData();
        getViewModel().refreshSelection();
    }

    /**
     * 显示loading
     */
    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // In addition to the base class's loading, this page's own loadingView overlay is shown.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        // Hides the page's loadingView together with the base class's loading. Observers call this
        // on every delivery.
        getBinding().loadingView.setVisibility(View.GONE);
    }

    /**
     * 显示空布局
     *
     * @param tip
     */
    private void showEmptyView(String tip) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{tip}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        // Icon argument 0 and a null third argument are passed, matching the empty call used for
        // search results.
        getBinding().emptyView.setEmptyContent(0, tip, null);
    }

    /**
     * 显示搜索列表
     *
     * @param isShow
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Showing results hides the letter index and navigation view. Hiding results restores only
        // the navigation view, leaving the letter index as the user data observer last set it.
        if (isShow) {
            getBinding().letterView.setVisibility(View.GONE);
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigationView.setVisibility(View.GONE);
        } else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigationView.setVisibility(View.VISIBLE);
        }
    }

    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        // Each hotfixCallSuper__ method calls the superclass implementation directly, bypassing
        // this class's override and its redirect check.
        super.checkedSearchItem();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        // This returns the superclass binding, not the SelectorExternalLocalUserListBinding
        // inflated in getActivityViewBinding.
        return super.getActivityViewBinding();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        // This returns the superclass layout id, skipping this page's layout resource.
        return super.getLayoutId();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        // This returns the superclass navigation bar, not this page's titleBar root.
        return super.getNavigationBar();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        // The superclass hideLoading runs alone here, so this page's loadingView is left visible.
        super.hideLoading();
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        // Only the base initData(Bundle) runs, so initIntent and the page setup steps are skipped.
        super.initData(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        // Only the superclass onResume runs, so refreshList is not triggered.
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        // Only the superclass refreshList runs, without clearing the search box or asking the view
        // model to reload.
        super.refreshList();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        // Only the superclass showLoading runs, so this page's loadingView is not shown.
        super.showLoading();
    }
}
