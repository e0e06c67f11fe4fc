/*
 * Shows the role groups that RoleGroupViewModel loads for the contact selector, with a search bar
 * whose results replace the group list and a bottom bar that appears only for multi-selection.
 * initData(Bundle) sets up the title bar, bottom view, search view and list in that order, then
 * attaches LiveData observers and asks the view model for data; the observers hide the loading
 * view and push each result into the binding. Tapping a group opens RoleAcitivity with that
 * SelectorData, while tapping a search result is passed to SelectorActionHelper. onResume calls
 * refreshList, which clears the search box and reloads each time the screen comes to the front.
 * Most methods and listener callbacks first call RedirectProxy.redirect with their own signature
 * and, when the result reports isSupport, return early (returning result.result where a value is
 * needed) instead of running their body.
 */
package com.huawei.works.contact.ui.controller.role;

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
import com.huawei.works.contact.databinding.RoleGroupBinding;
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
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.selector.SelectorSearchView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.LinkedList;
import java.util.List;

/**
 * The type arguments fix what getViewModel() and getBinding() return throughout this class: a
 * RoleGroupViewModel and a RoleGroupBinding.
 */
public class RoleGroupAcitivity extends BaseVMSelectorActivity<RoleGroupViewModel, RoleGroupBinding> {
    /**
     * Assigned only by staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, which the static block skips
     * when redirect reports isSupport; in that case this class never sets it, and the log lines
     * that concatenate it print "null".
     */
    private static String TAG;
    /**
     * Built in the constructor and handed to searchAdapter in initSearchView, so it must exist
     * before initSearchView runs.
     */
    private SelectorItemListener selectorCallback;//搜索列表点击选中回调

    private SelectorSearchAdapter searchAdapter;
    /**
     * Created in initData() just before the message observer that uses it is registered.
     */
    private SelectorMessageHandlerManager messageHandler;
    /**
     * Created in initListView(); both MyOnItemClickListener and the role-group observer read it,
     * so initListView must run before initData() and before any row can be tapped.
     */
    private ListAdapter listAdapter;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Stays null when there is no selector option or when single selection is on; refreshList
     * checks for null before using it.
     */
    private SelectorBottomViewManager bottomView;

    // Static initialization may be replaced by a hotfix patch
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * The early return on isSupport leaves both itemClickListener and selectorCallback unassigned,
     * so anything later that hands them out receives null.
     */
    public RoleGroupAcitivity() {
        if (RedirectProxy.redirect("RoleGroupAcitivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        itemClickListener = new MyOnItemClickListener();
        selectorCallback = new SelectorItemListener() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$8(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$8$PatchRedirect).isSupport;
            }

            @Override
            public void onSelect(View viewHolder, SelectorData itemData) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{viewHolder, itemData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // The keyboard is hidden before the tap is handed on, so the soft input does not
                // stay open over whatever the dispatch shows next.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchBar.searchEdit);
                LogUtil.debug("onItemClick name : " + itemData.name);
                // This listener changes no list state itself; the tapped search row and this
                // screen's view model go to SelectorActionHelper.dispatchItemClick with the flag
                // set to true.
                SelectorActionHelper.dispatchItemClick(itemData, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData itemData) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{itemData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
    }

    /**
     * An inner class, so it reads the outer activity's binding and listAdapter when a row is
     * tapped, not when it is built; its private constructor is still callable from the enclosing
     * class.
     */
    public class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        private MyOnItemClickListener() {
            boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$MyOnItemClickListener(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                    new Object[]{RoleGroupAcitivity.this}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$MyOnItemClickListener$PatchRedirect).isSupport;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                    new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$MyOnItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.debug("onItemClick position : " + position);
            // The adapter index excludes header rows. With one header, position 3 maps to adapter
            // row 2, and a tap on the header (position 0) gives -1 and is ignored by the range
            // check below. The check also drops positions past the adapter's end, such as footer
            // rows.
            int pos = position - getBinding().listView.getHeaderViewsCount();
            if (pos < 0 || pos >= listAdapter.getCount()) {
                return;
            }
            KeyboardUtils.hideSoftInput(activity, getBinding().searchBar.searchEdit);
            SelectorData data = (SelectorData) listAdapter.getItem(pos);
            LogUtil.debug(TAG + " onItemClick name : " + data.name);

            // The search box is emptied before leaving, so the group list rather than stale search
            // results is what the user sees on return.
            getBinding().searchBar.searchEdit.setText("");
            Intent intent = new Intent(activity, RoleAcitivity.class);
            // RoleAcitivity must read the group back under this same "intent_selectorData" key;
            // the compiler only accepts this putExtra call because SelectorData is Serializable or
            // Parcelable.
            intent.putExtra("intent_selectorData", data);
            activity.startActivity(intent);
        }
    }

    /**
     * Connects the search bar to the view model in both directions. Text from the search view goes
     * to getViewModel().search, and each SelectorSearchData the view model posts fills
     * searchAdapter and switches between the search list and the navigating view.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView searchView = getBinding().searchBar.getRoot();
        // Appending "" makes a String from whatever bundleName is. A null bundleName becomes the
        // four-character text "null", not an empty string.
        searchView.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        searchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$5(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(String s) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{s}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Each value from the search view's live event starts a new search with that text.
                getViewModel().search(s);
            }
        });

        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(selectorCallback);
        XListView list = getBinding().searchResult.listView;
        list.setAdapter(searchAdapter);
        // Both pull gestures start off. The results observer below turns pull-to-load on again
        // only after a full page arrives.
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);
        list.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$6(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$6$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more sends the current box text again, not a page number, so whether this
                // fetches further rows is decided inside RoleGroupViewModel.
                getViewModel().search(getBinding().searchBar.searchEdit.getText().toString());
            }
        });

        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$7(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$7$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorSearchData selectorSearchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                        new Object[]{selectorSearchData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // The loading view is hidden before any early return, so it goes away for every
                // delivered result, including empty and discarded ones.
                hideLoading();
                final List<SelectorData> list = selectorSearchData.getListData();
                String text = getBinding().searchBar.searchEdit.getText().toString();
                // A result is dropped when either its own keyword or the live box text is empty.
                // Example: a search for "ab" is running when the user clears the box; the result
                // comes back with keyword "ab" and text "", so the search list is hidden and the
                // navigating view returns.
                if (TextUtils.isEmpty(selectorSearchData.keyword) || TextUtils.isEmpty(text)) {
                    showSearchList(false);
                    return;
                }
                showSearchList(true);
                // A null or empty list still shows the search panel, but with the no-contact hint.
                // The adapter is reset to an empty list and pull-to-load is turned off, so an
                // empty page cannot trigger more loads.
                if (list == null || list.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchResult.emptyView;
                    emptyView.showEmpty(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<>());
                    getBinding().searchResult.listView.setPullLoadEnable(false);
                    return;
                }
                // The keyword is handed to the adapter together with the rows, so both come from
                // the same result and the live box text is not used here.
                searchAdapter.setSearchText(selectorSearchData.keyword);
                searchAdapter.setData(list);
                getBinding().searchResult.emptyView.setVisibility(View.GONE);
                // Pull-to-load stays on only while a full page came back. For example, 5 rows
                // with pageSize 5 keep it on, and 2 rows with pageSize 5 turn it off.
                getBinding().searchResult.listView.setPullLoadEnable(list.size() >= selectorSearchData.pageSize);
            }
        });
    }


    /** 无数据 */
    private void showEmptyView(String text) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.showEmpty(0, text, null);
    }


    /** 搜索列表 */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            getBinding().searchResult.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigatingView.setVisibility(View.GONE);
        } else {
            getBinding().searchResult.getRoot().setVisibility(View.GONE);
            getBinding().navigatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers observers for the role groups, the top navigation path and view-model messages,
     * and only then calls addTopNavigatingData and loadData, so the data those calls post reaches
     * an attached observer.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }

        getViewModel().getRoleGroupData().observe(this, new Observer<List<SelectorData<SelectorDefaultItemData>>>() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$1(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<SelectorData<SelectorDefaultItemData>> strings) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{strings}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Every delivery, empty or not, ends the loading state started elsewhere.
                hideLoading();
                // On null or an empty list only the empty view is shown; listAdapter.setData is
                // not called in that branch, so rows from an earlier delivery are left in the
                // adapter.
                if (strings == null || strings.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_get_role_list_empty));
                } else { // 有数据
                    getBinding().emptyView.setVisibility(View.GONE);
                    listAdapter.setData(strings);
                }
                // The role-group list never offers pull-to-load: it is switched off after every
                // delivery, whatever its size.
                getBinding().listView.setPullLoadEnable(false);
            }
        });

        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$2(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<NavigatingData> navigatingData) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{navigatingData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // The navigating view is replaced with the full list each time, not appended to.
                getBinding().navigatingView.setTopData(navigatingData);
            }
        });

        messageHandler = new SelectorMessageHandlerManager();
        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$3(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                // Messages are shown through SelectorMessageHandlerManager against this activity,
                // after the loading view is hidden.
                messageHandler.handleMessage(activity, msg);
            }
        });
        getViewModel().addTopNavigatingData();
        getViewModel().loadData();
    }

    /**
     * Three outcomes: with no selector option nothing changes and bottomView stays null; with
     * single selection the bottom layout is hidden; otherwise a SelectorBottomViewManager is built
     * on the bottom layout and drawn once right away.
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }

        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (option == null) {
            return;
        }
        if (option.isSingleSelection) {
            getBinding().bottomLayout.setVisibility(View.GONE);
        } else {
            bottomView = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
            bottomView.updateBottomView();
        }
    }

    /**
     * Sets up the role-group list with both pull gestures off and the load-more footer text. The
     * row click listener comes from the constructor, and listAdapter is created here for the
     * role-group observer to fill.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }

        final XListViewExt list = getBinding().listView;
        list.setPullRefreshEnable(false);
        list.setPullLoadEnable(false);
        list.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        list.setOnItemClickListener(itemClickListener);
        listAdapter = new ListAdapter(this);
        list.setAdapter(listAdapter);
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }

        MPNavigationBar naviBar = getBinding().titleBar.getRoot();
        naviBar.setVisibility(View.VISIBLE);
        naviBar.setTitle(ResourceUtils.getString(R.string.contacts_select_role));
        // The button is built with the host context from ContactsModule, while its tinted arrow
        // drawable is built with this activity.
        final MPImageButton button = new MPImageButton(ContactsModule.getHostContext());
        button.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line,
                R.color.contacts_c333333));
        naviBar.setLeftNaviButton(button);

        button.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupAcitivity$4(com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity)",
                        new Object[]{RoleGroupAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The back arrow goes through this class's onBackPressed, so it closes screens the
                // same way the system back key does.
                onBackPressed();
            }
        });
    }


    /**
     * After the superclass handles the checked search item, the box is cleared, which takes the
     * screen out of search mode.
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        getBinding().searchBar.searchEdit.setText("");
    }

    /**
     * Called from onResume as well as by the superclass. The superclass runs first, then the
     * search text is cleared, the role groups are reloaded, and the bottom bar is redrawn when one
     * exists.
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        LogUtil.debug(TAG + " 角色refreshList");
        getBinding().searchBar.searchEdit.setText("");

        getViewModel().loadData();

        if (bottomView != null) {
            bottomView.updateBottomView();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();

        // Because refreshList is called on each resume, returning from RoleAcitivity reloads the
        // groups and updates the selection count in the bottom bar.
        refreshList();
    }

    @MainThread
    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // The superclass's loading handling runs first, and then this layout's own loadingView is
        // shown as well.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @MainThread
    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        // Mirrors showLoading; the observers in initData() and initSearchView() call this on each
        // delivery.
        getBinding().loadingView.setVisibility(View.GONE);
    }

    /**
     * Does not call super.onBackPressed. It closes screens through
     * SelectorActivityUtil.finishActivityAndLast, and when the selector option's jumpSubView
     * equals 256 it also removes the selector home activity.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);

        // The selector option is read without a null check here, unlike in initBottomView.
        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 256) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    /**
     * The order matters. initSearchView needs selectorCallback from the constructor, and
     * initListView must create listAdapter before initData() registers the observer that fills it
     * and triggers the first load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        setTag(TAG);

        initTitleBar();
        initBottomView();
        initSearchView();
        initListView();
        initData();
    }

    /**
     * Returns the layout resource for this screen; getActivityViewBinding below inflates
     * RoleGroupBinding for the same view tree.
     */
    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_activity_selector_rolegroup;
    }

    /**
     * Returns the same title bar root that initTitleBar makes visible and fills.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getRoot();
    }

    @Override
    protected RoleGroupBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (RoleGroupBinding) result.result;
        }
        return RoleGroupBinding.inflate(getLayoutInflater());
    }

    /**
     * The named module is injected before super.onCreate, so the injection is done before the
     * superclass begins its own creation steps.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupAcitivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // getSimpleName gives the bare class name "RoleGroupAcitivity", without the package.
        TAG = RoleGroupAcitivity.class.getSimpleName();
    }

    // Entry points that let hotfix patches call the superclass implementations
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        // Each of these forwards straight to the superclass with no redirect check, so a caller
        // reaches the inherited behaviour without going through this class's overrides.
        super.checkedSearchItem();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        // The result is typed as the general ViewBinding, not RoleGroupBinding.
        return super.getActivityViewBinding();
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

    /**
     * Also an override of a superclass method with the same name. It calls the superclass's
     * onCreate directly, so module injection does not run on this path.
     */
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
}
