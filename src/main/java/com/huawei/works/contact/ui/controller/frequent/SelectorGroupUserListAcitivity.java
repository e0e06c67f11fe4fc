/*
 * Shows the members of one selector entry as a selectable, letter-indexed user list. It also has a
 * select-all header, a search overlay and a bottom bar. initData(Bundle) reads the SelectorData
 * passed in the intent, builds the title, list, search and bottom views, then subscribes to the
 * view model's LiveData streams. onResume calls refreshList, which clears the search box,
 * refreshes navigation and the bottom bar, and asks the view model to loadData. The loaded users
 * come back through the user-list observer into sectionAdapter and the LetterView, while typed
 * keywords go to the view model's search and come back into checkAdapter. The list scroll handler
 * and the letter-touch handler share the letterSelecting flag. Every method first calls
 * RedirectProxy.redirect and, when the result reports isSupport, returns early (or returns
 * result.result) instead of running its own body.
 */
package com.huawei.works.contact.ui.controller.frequent;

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
import com.huawei.welink.hotfix.common.annotation.CallSuper;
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
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.LinkedList;
import java.util.List;

/**
 * The activity is parameterised with its view model and the SelectorFollowUserBinding. Every view
 * is reached through getBinding() cast to that binding type.
 */
public class SelectorGroupUserListAcitivity extends BaseVMSelectorActivity<SelectorGroupUserListViewModel, SelectorFollowUserBinding> {
    /**
     * Stays null until the static initializer runs staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N.
     * Its only use here is as the prefix of the select-all permission log line.
     */
    private static String TAG = null;

    /**
     * Set to true by setLetterView when a letter in the index is touched, and cleared 200 ms later
     * by the posted Runnable. While it is true, scrollToChacractor leaves the current letter
     * alone, so the scroll caused by the jump does not overwrite the letter the user picked.
     */
    private boolean letterSelecting;
    /**
     * Read from the "intent_selectorData" extra. Its name becomes the title, its id is passed to
     * setTag, and the whole object is handed to addTopNavigatingData.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;
    /**
     * Stays null when the selector option is null or in single-selection mode, which is why
     * refreshList checks it before calling updateBottomView.
     */
    private SelectorBottomViewManager bottomController;
    /**
     * Wraps selectAllCheckBox and receives every Message posted on the view model's message
     * LiveData.
     */
    private SelectorMessageHandlerManager selectAllController;

    private CheckBox selectAllCheckBox;
    private XListView listView;
    private View selectAllView;
    /**
     * Backs the main list. Its item positions exclude the list's header views, so callers subtract
     * getHeaderViewsCount() before indexing into it.
     */
    private SelectorDefaultUserListAdapter sectionAdapter;
    /**
     * Backs the search result list, and its row checks go to checkListener.
     */
    private SelectorSearchAdapter checkAdapter;
    /**
     * Both listeners are created in the constructor, so they already exist when initListView and
     * initSearchView attach them to their lists.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private SelectorItemListener checkListener;

    static {
        // When the redirect result does not report isSupport, the static initializer runs the
        // method that fills TAG; otherwise TAG stays null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * When the redirect result reports isSupport, the constructor returns before either listener
     * is created, so itemClickListener and checkListener stay null.
     */
    public SelectorGroupUserListAcitivity() {
        if (RedirectProxy.redirect("SelectorGroupUserListAcitivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Handles taps on the main list. It converts the ListView position to an adapter index,
        // applies the check through the view model, then clears the search text.
        itemClickListener = new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$10(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$10$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[] {parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$10$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.debug("onItemClick position : " + position);
                // ListView positions count header views, which include the select-all row in
                // multi-selection mode. With a header count of 1, position 3 maps to adapter item
                // 2, and position 0 maps to -1, which the next check rejects.
                int position2 = position - ((SelectorFollowUserBinding) getBinding()).listView.getHeaderViewsCount();
                // Taps on header rows, or past the last adapter row, fall outside 0..getCount()-1
                // and are ignored before any loading indicator is shown.
                if (position2 < 0 || position2 >= sectionAdapter.getCount()) {
                    return;
                }
                // The loading view is shown before onCheckClick runs and hidden right after it
                // returns, all inside this one callback.
                showLoading();
                KeyboardUtils.hideSoftInput(activity, ((SelectorFollowUserBinding) getBinding()).searchLayout.searchEdit);
                SelectorData data = (SelectorData) sectionAdapter.getItem(position2);
                LogUtil.debug("onItemClick name : " + data.name);
                SelectorGroupUserListViewModel viewModel = getViewModel();
                viewModel.onCheckClick(view, data);
                ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchLayout.searchEdit.setText("");
                hideLoading();
            }
        };
        // Attached to the search result adapter. A row selection hides the keyboard and forwards
        // the row to SelectorActionHelper.dispatchItemClick with this activity's view model.
        checkListener = new SelectorItemListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$11(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$11$PatchRedirect);
            }

            @Override
            public void onSelect(View v, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] {v, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$11$PatchRedirect).isSupport) {
                    return;
                }
                KeyboardUtils.hideSoftInput(SelectorGroupUserListAcitivity.this.activity,
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchLayout.searchEdit);
                LogUtil.debug("onItemClick name : " + data.name);
                SelectorActionHelper.dispatchItemClick(data, SelectorGroupUserListAcitivity.this.getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData data) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] {data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$11$PatchRedirect).isSupport) {
                }
            }
        };
    }

    /**
     * Fills TAG with the simple class name. It is called only from the static initializer.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorGroupUserListAcitivity.class.getSimpleName();
    }

    /**
     * Builds the binding from the activity's LayoutInflater unless the redirect result supplies
     * one.
     */
    protected SelectorFollowUserBinding inflateViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorFollowUserBinding) result.result;
        }
        return SelectorFollowUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_group_user_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[] {savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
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

    /**
     * With a null intent nothing is read and selectorData keeps its previous value. A missing
     * extra finishes the activity instead.
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[] {intent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (intent != null) {
            SelectorData<SelectorDefaultItemData> selectorData = (SelectorData<SelectorDefaultItemData>) intent
                    .getSerializableExtra("intent_selectorData");
            this.selectorData = selectorData;
            if (selectorData == null) {
                // finishActivity is called and initIntent returns, and initData(Bundle) then skips
                // the remaining init calls.
                finishActivity();
                return;
            }
            // The entry's id is passed to setTag, which is inherited from the base activity.
            setTag(selectorData.id);
        }
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // The title bar is made visible (0 is View.VISIBLE) and shows the entry name. The "+ ''"
        // concatenation always yields a String.
        MPNavigationBar titleBar = (MPNavigationBar) ((SelectorFollowUserBinding) getBinding()).titleBar.getRoot();
        titleBar.setVisibility(0);
        titleBar.setMiddleTitle(selectorData.name + "");
        TextView textView = titleBar.getMiddleTextView();
        // The middle title is kept to one line with an end ellipsis. Its width is capped at 210
        // dp, converted to pixels for the current density.
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(DensityUtils.dip2px(activity, 210.0f));
        // A custom back arrow replaces the default left button, and its click goes through this
        // activity's onBackPressed rather than the platform default.
        MPImageButton leftButton = new MPImageButton(ContactsModule.getHostContext());
        leftButton.setImageDrawable(
                DrawableUtils.getTintDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        titleBar.setLeftNaviButton(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$4(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$4$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] {v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                SelectorGroupUserListAcitivity.this.onBackPressed();
            }
        });
    }

    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // The search view is given the bundleName of the shared SelectorOption before its keyword
        // events are observed.
        SelectorSearchView searchView = ((SelectorFollowUserBinding) getBinding()).searchLayout.getRoot();
        searchView.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        // Observes keywords from the search view. The raw Observer calls onChanged(Object), which
        // casts to String and forwards to the typed overload, which passes the keyword to the view
        // model's search.
        searchView.getSearchLiveEvent().observe(this, new Observer() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$12(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$12$PatchRedirect);
            }

            public void onChanged(String keyword) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[] {keyword}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
                ((SelectorGroupUserListViewModel) SelectorGroupUserListAcitivity.this.getViewModel())
                        .search(keyword);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[] {obj}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((String) obj);
            }
        });
        // The search adapter is built here, and checkListener handles row selections inside search
        // results.
        this.checkAdapter = new SelectorSearchAdapter(this);
        this.checkAdapter.setOnCheckListener(this.checkListener);
        XListView searListView = ((SelectorFollowUserBinding) getBinding()).searchResultLayout.searchListView;
        searListView.setAdapter(this.checkAdapter);
        // Pull-to-load starts off. The search results observer switches it on only while a full
        // page came back. Pull-to-refresh stays off because onRefresh does nothing after the redirect
        // check.
        searListView.setPullLoadEnable(false);
        searListView.setPullRefreshEnable(false);
        searListView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$13(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$13$PatchRedirect);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$13$PatchRedirect).isSupport) {
                    return;
                }
                SelectorGroupUserListViewModel searchViewModel = (SelectorGroupUserListViewModel) SelectorGroupUserListAcitivity.this
                        .getViewModel();
                searchViewModel.search(
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchLayout.searchEdit.getText()
                                .toString());
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$13$PatchRedirect).isSupport) {
                }
            }
        });
        ((SelectorGroupUserListViewModel) getViewModel()).getSearchResultList()
                .observe(this, new Observer() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$14(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                                new Object[]{SelectorGroupUserListAcitivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$14$PatchRedirect);
                    }

                    public void onChanged(SelectorSearchData searchData) {
                        if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                                new Object[] {searchData}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$14$PatchRedirect).isSupport) {
                            return;
                        }
                        // The loading view is hidden on every result, including results that only
                        // close the overlay.
                        SelectorGroupUserListAcitivity.this.hideLoading();
                        List<SelectorData> list = searchData.getListData();
                        String keyword = ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding())
                                .searchLayout.searchEdit.getText().toString();
                        // If either the result's keyword or the current box text is empty, the
                        // overlay is hidden and nothing else happens. A result that arrives after
                        // the user cleared the box therefore does not reopen the overlay.
                        if (TextUtils.isEmpty(searchData.keyword) || TextUtils.isEmpty(keyword)) {
                            SelectorGroupUserListAcitivity.this.showSearchList(false);
                            return;
                        }
                        // Showing the overlay also hides the letter index and the navigating view.
                        SelectorGroupUserListAcitivity.this.showSearchList(true);
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).letterView
                                .setVisibility(8);
                        // A null or empty result list shows the "no contact" hint, clears the
                        // adapter with an empty list and turns load-more off.
                        if (list == null || list.isEmpty()) {
                            WeEmptyView vailDataView = ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this
                                    .getBinding()).searchResultLayout.emptyView;
                            vailDataView.setEmptyInfo(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                            vailDataView.setVisibility(0);
                            SelectorGroupUserListAcitivity.this.checkAdapter.updateData(
                                    new LinkedList<>());
                            ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchResultLayout.searchListView
                                    .setPullLoadEnable(false);
                            return;
                        }
                        // The search text is set before the data, so the adapter has the current
                        // keyword when it rebinds rows.
                        SelectorGroupUserListAcitivity.this.checkAdapter.setSearchText(searchData.keyword);
                        SelectorGroupUserListAcitivity.this.checkAdapter.updateData(list);
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchResultLayout.emptyView
                                .setVisibility(8);
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchResultLayout.searchListView
                                .setPullLoadEnable(list.size() >= searchData.pageSize);
                    }

                    @Override
                    public void onChanged(Object obj) {
                        if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[] {obj}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$14$PatchRedirect).isSupport) {
                            return;
                        }
                        onChanged((SelectorSearchData) obj);
                    }
                });
    }

    /**
     * Sets up the main list, the select-all header, the scroll-driven letter highlight and the
     * letter-index touch handling. It ends by attaching sectionAdapter.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // The select-all row is inflated from the host context. It is added as a list header only
        // when multi-selection is configured, which changes getHeaderViewsCount() for every
        // position calculation in this class.
        this.selectAllView = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout,
                null);
        this.listView = ((SelectorFollowUserBinding) getBinding()).listView;
        this.listView.setPullRefreshEnable(false);
        this.listView.setPullLoadEnable(false);
        // The footer is given the load-more text even though pull-to-load is disabled here and
        // again after each user-list update.
        this.listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            this.listView.addHeaderView(this.selectAllView);
        }
        // itemClickListener is the instance built in the constructor.
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$5(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$5$PatchRedirect);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                        new Object[] {view, Integer.valueOf(scrollState)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Scroll state 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so the keyboard is
                // hidden as soon as the user starts dragging the list.
                if (scrollState == 1) {
                    KeyboardUtils.hideSoftInput(SelectorGroupUserListAcitivity.this.activity,
                            ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).searchLayout.searchEdit);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect(
                        "onScroll(android.widget.AbsListView,int,int,int)", new Object[] {view,
                                Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer
                                        .valueOf(totalItemCount)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$5$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // Every scroll callback recomputes the highlighted index letter from the first
                // visible row.
                SelectorGroupUserListAcitivity.this.scrollToChacractor(firstVisibleItem);
            }
        });
        // The checkbox text size is taken from the shared font configuration so the header matches
        // the configured font size.
        this.selectAllCheckBox = (CheckBox) this.selectAllView.findViewById(R.id.contact_selecte_all_cb);
        ViewUtil.setTextSize((TextView) this.selectAllView.findViewById(R.id.contact_selecte_all_title),
                ViewUtil.getFontConfig().textSize);
        // A tap anywhere on the select-all row is forwarded to the checkbox through performClick,
        // but only while the checkbox is enabled.
        this.selectAllView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$6(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$6$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] {v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                if (SelectorGroupUserListAcitivity.this.selectAllCheckBox.isEnabled()) {
                    SelectorGroupUserListAcitivity.this.selectAllCheckBox.performClick();
                }
            }
        });
        this.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorGroupUserListAcitivity$7(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                        new Object[]{SelectorGroupUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$7$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] {v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // A non-clickable checkbox only logs and returns. Otherwise the view model
                // receives the inverse of the checkbox's selected state, so a selected box asks to
                // clear all and an unselected box asks to select all.
                if (!SelectorGroupUserListAcitivity.this.selectAllCheckBox.isClickable()) {
                    LogUtil.debug(SelectorGroupUserListAcitivity.TAG + " You do not have the permission to click Select All.");
                    return;
                }
                ((SelectorGroupUserListViewModel) SelectorGroupUserListAcitivity.this.getViewModel())
                        .clickAllCheck(!SelectorGroupUserListAcitivity.this.selectAllCheckBox.isSelected());
            }
        });
        ((SelectorFollowUserBinding) getBinding()).letterView
                .setOnLetterListener(new LetterView.OnLetterListener() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$8(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                                new Object[]{SelectorGroupUserListAcitivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$8$PatchRedirect);
                    }

                    @Override
                    public void onTouchPosition(String letter) {
                        if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[] {letter}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$8$PatchRedirect).isSupport) {
                            return;
                        }
                        SelectorGroupUserListAcitivity.this.setLetterView(letter);
                    }
                });
        // The checkbox starts with drawable state 0. The user-list observer later switches it to 1
        // when sectionAdapter reports that all rows are selected.
        DrawableUtils.setCheckBoxDrawable(this.activity, this.selectAllCheckBox, 0);
        this.selectAllController = new SelectorMessageHandlerManager(this.selectAllCheckBox);
        this.sectionAdapter = new SelectorDefaultUserListAdapter(this);
        // sectionAdapter is created with labeling shown before it is attached to the list.
        this.sectionAdapter.setShowLabeling(true);
        this.listView.setAdapter(this.sectionAdapter);
    }

    /**
     * With a null option nothing happens. Single selection hides the bottom view (8 is View.GONE)
     * and leaves bottomController null. Otherwise the manager is built around the bottom view and
     * drawn once right away.
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig config = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (config != null) {
            if (config.isSingleSelection) {
                ((SelectorFollowUserBinding) getBinding()).bottomView.setVisibility(8);
                return;
            }
            this.bottomController = new SelectorBottomViewManager(this, getViewModel(),
                    ((SelectorFollowUserBinding) getBinding()).bottomView);
            this.bottomController.updateBottomView();
        }
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        ((SelectorFollowUserBinding) getBinding()).searchLayout.searchEdit.setText("");
    }

    /**
     * Registers the three view-model observers, then pushes selectorData as the top navigating
     * entry. The main empty view starts hidden.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        ((SelectorFollowUserBinding) getBinding()).emptyView.setVisibility(8);
        ((SelectorGroupUserListViewModel) getViewModel()).getUserListLiveEvent()
                .observe(this, new Observer() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$1(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                                new Object[]{SelectorGroupUserListAcitivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$1$PatchRedirect);
                    }

                    // Handles a loaded user list. It hides loading, then shows either the empty
                    // state or the rows, the select-all state and the letter index.
                    public void onChanged(SelectorUserData userData) {
                        if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorUserData)",
                                new Object[] {userData}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$1$PatchRedirect).isSupport) {
                            return;
                        }
                        SelectorGroupUserListAcitivity.this.hideLoading();
                        // An empty data list switches to the empty view, which also hides the
                        // letter index and select-all row, and returns before the adapter is
                        // touched.
                        if (userData.data.isEmpty()) {
                            SelectorGroupUserListAcitivity selectorGroupUserListAcitivity = SelectorGroupUserListAcitivity.this;
                            selectorGroupUserListAcitivity.showEmptyView(selectorGroupUserListAcitivity.getString(R.string.contacts_no_contact_hint));
                            return;
                        }
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).emptyView
                                .setVisibility(8);
                        SelectorGroupUserListAcitivity.this.selectAllView.setVisibility(0);
                        List<SelectorData<UserInfo>> list = userData.getSelectorUserList();
                        // The rows go into sectionAdapter first, because the select-all state and
                        // the section letters below are both read back from the adapter.
                        SelectorGroupUserListAcitivity.this.sectionAdapter.updateData(list);
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).listView
                                .setPullLoadEnable(false);
                        // The checkbox drawable state is 1 when the adapter reports every row
                        // selected, and 0 otherwise.
                        DrawableUtils.setCheckBoxDrawable(SelectorGroupUserListAcitivity.this.activity,
                                SelectorGroupUserListAcitivity.this.selectAllCheckBox,
                                SelectorGroupUserListAcitivity.this.sectionAdapter.isSelectAll() ? 1 : 0);
                        // The letter index is rebuilt from the section letters of the rows just
                        // loaded.
                        ActivityUtil.updateLetterView(((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).letterView,
                                SelectorGroupUserListAcitivity.this.sectionAdapter.getSectionLetters());
                    }

                    @Override
                    public void onChanged(Object obj) {
                        if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[] {obj}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$1$PatchRedirect).isSupport) {
                            return;
                        }
                        onChanged((SelectorUserData) obj);
                    }
                });
        ((SelectorGroupUserListViewModel) getViewModel()).getMessageLiveData()
                .observe(this, new Observer() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$2(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                                new Object[]{SelectorGroupUserListAcitivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$2$PatchRedirect);
                    }

                    // Every message goes to selectAllController with this activity, then the
                    // loading view is hidden.
                    public void onChanged(Message msg) {
                        if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[] {msg}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$2$PatchRedirect).isSupport) {
                            return;
                        }
                        SelectorGroupUserListAcitivity.this.selectAllController.handleMessage(SelectorGroupUserListAcitivity.this.activity, msg);
                        SelectorGroupUserListAcitivity.this.hideLoading();
                    }

                    @Override
                    public void onChanged(Object obj) {
                        if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[] {obj}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$2$PatchRedirect).isSupport) {
                            return;
                        }
                        onChanged((Message) obj);
                    }
                });
        ((SelectorGroupUserListViewModel) getViewModel()).getTopNavigatingData()
                .observe(this, new Observer() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$3(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity)",
                                new Object[]{SelectorGroupUserListAcitivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$3$PatchRedirect);
                    }

                    // The navigating view is redrawn with each emitted list of NavigatingData.
                    public void onChanged(List<NavigatingData> list) {
                        if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[] {list}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$3$PatchRedirect).isSupport) {
                            return;
                        }
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).navigatingView.setTopData(list);
                    }

                    @Override
                    public void onChanged(Object obj) {
                        if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[] {obj}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$3$PatchRedirect).isSupport) {
                            return;
                        }
                        onChanged((List) obj);
                    }
                });
        ((SelectorGroupUserListViewModel) getViewModel()).addTopNavigatingData(this.selectorData);
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        ((SelectorFollowUserBinding) getBinding()).searchLayout.searchEdit.setText("");
        ((SelectorGroupUserListViewModel) getViewModel()).notifyTopNavigatingData();
        SelectorBottomViewManager bottomViewManager = this.bottomController;
        if (bottomViewManager != null) {
            bottomViewManager.updateBottomView();
        }
        ((SelectorGroupUserListViewModel) getViewModel()).loadData();
    }

    /**
     * Returns the redirect result when it reports isSupport. Otherwise it delegates to
     * inflateViewBinding.
     */
    @Override
    protected ViewBinding createBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return inflateViewBinding();
    }

    /**
     * Chooses the index letter for the first visible row. Row 0 gives "↑", and other header rows
     * give "★". Content rows use the adapter letter only while no letter jump is pending. For
     * example, with 2 headers, row 5 uses the letter of adapter item 3.
     */
    private void scrollToChacractor(int position) {
        if (RedirectProxy.redirect("scrollToChacractor(int)", new Object[] {Integer.valueOf(position)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (position == 0) {
            ((SelectorFollowUserBinding) getBinding()).letterView.setCurrentLetter("↑");
        } else if (position < this.listView.getHeaderViewsCount()) {
            ((SelectorFollowUserBinding) getBinding()).letterView.setCurrentLetter("★");
        } else if (!this.letterSelecting) {
            ((SelectorFollowUserBinding) getBinding()).letterView
                    .setCurrentLetter(this.sectionAdapter.getLetterByPosition(position - this.listView.getHeaderViewsCount()));
            String letter = this.sectionAdapter.getLetterByPosition(position - this.listView.getHeaderViewsCount());
            ((SelectorFollowUserBinding) getBinding()).letterView.setCurrentLetter(letter);
        }
    }

    /**
     * Handles a letter touched in the index. An empty letter is ignored, and "↑" scrolls to the
     * very top. Any other letter scrolls to its section start, shifted by the header count. Any
     * exception is logged rather than thrown.
     */
    private void setLetterView(String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[] {letter}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (TextUtils.isEmpty(letter)) {
                return;
            }
            if (letter.equals("↑")) {
                ((SelectorFollowUserBinding) getBinding()).listView.setSelection(0);
            } else {
                // Suppress letter updates from scrolling until the jump has settled
                this.letterSelecting = true;
                // The section position is relative to the adapter, so the header count is added
                // back for setSelection. With 1 header and a section starting at 4, the list
                // selects row 5.
                int position = this.sectionAdapter.getPositionForSection(letter);
                ((SelectorFollowUserBinding) getBinding()).listView
                        .setSelection(position + ((SelectorFollowUserBinding) getBinding()).listView.getHeaderViewsCount());
                // The Handler uses the current thread's Looper. After 200 ms it clears
                // letterSelecting and sets the touched letter again, after the scroll callbacks
                // caused by the jump have run.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    {
                        RedirectProxy.redirect("SelectorGroupUserListAcitivity$9(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity,java.lang.String)",
                                new Object[]{SelectorGroupUserListAcitivity.this, letter}, this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$9$PatchRedirect);
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$9$PatchRedirect).isSupport) {
                            return;
                        }
                        SelectorGroupUserListAcitivity.this.letterSelecting = false;
                        ((SelectorFollowUserBinding) SelectorGroupUserListAcitivity.this.getBinding()).letterView.setCurrentLetter(letter);
                    }
                }, 200L);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * Shows the hint in the main empty view and hides the letter index. It also hides the
     * select-all row when one was inflated.
     */
    private void showEmptyView(String hint) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{hint}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        ((SelectorFollowUserBinding) getBinding()).emptyView.setVisibility(0);
        ((SelectorFollowUserBinding) getBinding()).emptyView.setEmptyInfo(0, hint, null);
        ((SelectorFollowUserBinding) getBinding()).letterView.setVisibility(8);
        View view = this.selectAllView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Showing hides the letter index and the navigating view and shows the result overlay. Hiding
     * restores the navigating view and hides the overlay, but leaves the letter index as it was.
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            ((SelectorFollowUserBinding) getBinding()).letterView.setVisibility(8);
            ((SelectorFollowUserBinding) getBinding()).searchResultLayout.getRoot().setVisibility(0);
            ((SelectorFollowUserBinding) getBinding()).navigatingView.setVisibility(8);
            return;
        }
        ((SelectorFollowUserBinding) getBinding()).searchResultLayout.getRoot().setVisibility(8);
        ((SelectorFollowUserBinding) getBinding()).navigatingView.setVisibility(0);
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return ((SelectorFollowUserBinding) getBinding()).titleBar.getRoot();
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        ((SelectorFollowUserBinding) getBinding()).loadingView.setVisibility(0);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        ((SelectorFollowUserBinding) getBinding()).loadingView.setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 512) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[] {savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    /**
     * This and the following hotfixCallSuper__ methods each call the superclass version of the
     * matching method directly, bypassing this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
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

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Despite its name, this one calls super.createBinding.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.createBinding();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
