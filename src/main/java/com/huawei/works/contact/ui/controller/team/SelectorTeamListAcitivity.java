/*
 * Shows the contact groups inside the contact selector as a selectable list, with a search box, a
 * title bar with a back button and, in multi-selection mode, a bottom bar. initData(Bundle) builds
 * the views in a fixed order (title bar, bottom bar, group list, search), then registers observers
 * on the view model's LiveData and asks it for the group list. Tapping a group row opens
 * SelectorTeamUserListAcitivity for that group, while a check tap goes through
 * SelectorActionHelper. Search results arrive on their own LiveData and replace the navigation
 * view while a keyword is present. Selection settings come from the shared
 * SelectorControllerDataManager singleton, and every onResume clears the search and reloads the
 * data. Each method first calls RedirectProxy.redirect; when the result reports isSupport, the
 * method returns at once, with the result's value where it returns one, and skips its own body.
 */
package com.huawei.works.contact.ui.controller.team;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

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
import com.huawei.works.contact.databinding.ContactsActivitySelectorTeamlistBinding;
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
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.LinkedList;
import java.util.List;

/**
 * The type arguments make getViewModel() return a SelectorTeamListViewModel and getBinding()
 * return the generated team-list binding everywhere in this class.
 */
public class SelectorTeamListAcitivity extends BaseVMSelectorActivity<SelectorTeamListViewModel, ContactsActivitySelectorTeamlistBinding> {
    /**
     * Log tag, set to the class's simple name by the static block below; it stays null when the
     * static block skips that call.
     */
    private static String TAG;

    /**
     * 扁平结构的树
     */
    private SelectorListAdapter listAdapter;

    /**
     * 搜索列表
     */
    private SelectorSearchAdapter searchAdapter;

    /**
     * 底部栏
     */
    private SelectorBottomViewManager bottomViewManager;

    /**
     * Created in initData() just before the message observer is registered, because that
     * observer's onChanged dereferences it for every Message the view model posts.
     */
    private SelectorMessageHandlerManager messageHandlerManager;

    /**
     * Row listener for the search result list. The constructor builds it, so it already exists
     * when initSearchView() hands it to searchAdapter.
     */
    private SelectorItemListener searchItemListener;

    static {
        // 补丁未接管时才执行静态初始化
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Builds searchItemListener unless the redirect reports isSupport; in that case the field is
     * left null.
     */
    public SelectorTeamListAcitivity() {
        if (RedirectProxy.redirect("SelectorTeamListAcitivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        searchItemListener = new SelectorItemListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$9(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$9$PatchRedirect).isSupport;
            }

            @Override
            public void onSelect(View view, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{view, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // Closes the soft keyboard opened by the search input before the selection is
                // handled.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
                LogUtil.info("onItemClick name : " + data.name);
                // Passes the chosen result and the view model to dispatchItemClick with true as
                // the flag. Rows in the group list take a different path: openNextItem for a row
                // tap or clickItemCheckBox for a check tap.
                SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData data) {
                // Nothing runs after the redirect check, so the right-hand button on search rows
                // does nothing on this screen.
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
    }

    /**
     * Assigns TAG. The static block calls it only when the redirect does not report isSupport.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorTeamListAcitivity.class.getSimpleName();
    }

    /**
     * Makes the group list's empty view visible with the given text. Nothing in this class hides
     * that view again.
     */
    private void showEmptyView(String message) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{message}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.show(0, message, null);
    }

    /**
     * Keeps exactly one of the two views visible. True shows the search-result layout and hides
     * the navigation view, and false does the reverse.
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigationView.setVisibility(View.GONE);
        } else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers three lifecycle-bound observers for the group list, the top navigation data and
     * view-model messages, and only then calls requestTeamList, so the first reply already has
     * observers. The group-list observer writes into listAdapter, so initListView() must run
     * first.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getViewModel().getTeamListLiveEvent().observe(this, new Observer<List<SelectorData<SelectorDefaultItemData>>>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$1(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<SelectorData<SelectorDefaultItemData>> selectorDatas) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{selectorDatas}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Every group-list update ends the loading state, whether the list is empty or
                // not.
                hideLoading();
                // A null or empty list shows the no-groups text and does not call setData, so the
                // adapter keeps whatever it held before.
                if (selectorDatas == null || selectorDatas.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_no_team_list));
                } else {
                    getBinding().emptyView.setVisibility(View.GONE);
                    listAdapter.setData(selectorDatas);
                }
                // Pull-to-load is switched off again after each update, as it is in initListView,
                // so the group list never offers a load-more action.
                getBinding().listView.setPullLoadEnable(false);
            }
        });
        // 顶部导航栏
        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$2(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<NavigatingData> navigatingData) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{navigatingData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().navigationView.setTopData(navigatingData);
            }
        });

        // This assignment must come before the observer below can fire, since onChanged calls
        // handleMessage on this field.
        messageHandlerManager = new SelectorMessageHandlerManager();
        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$3(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Any message also hides the loading view, which clears the spinner that
                // onClickCheck shows before a check action.
                hideLoading();
                messageHandlerManager.handleMessage(activity, message);
            }
        });

        getViewModel().loadData();
    }

    /**
     * Prepares the main group list: pull refresh and pull load are off, the footer gets a
     * load-more label, and a SelectorListAdapter routes row taps and check taps back into this
     * activity.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        XListView listView = getBinding().listView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);

        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));

        listAdapter = new SelectorListAdapter(this);
        // Check boxes appear only in multi-selection mode. For example, isSingleSelection true
        // gives setShowCheck(false).
        listAdapter.setShowCheck(!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection);

        listAdapter.setOnCheckListener(new SelectorListAdapter.OnCheckListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$4(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClickItem(View view, SelectorData data) {
                if (RedirectProxy.redirect("onClickItem(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{view, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // A row tap goes to openNextItem, which opens the group's member screen unless the
                // row's status blocks it.
                openNextItem(data);
            }

            @Override
            public void onClickCheck(View view, SelectorData data) {
                if (RedirectProxy.redirect("onClickCheck(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[]{view, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The loading view shown here is hidden again when the view model posts a message,
                // new group data or a search result.
                showLoading();
                SelectorActionHelper.clickItemCheckBox(data, getViewModel());
            }
        });
        listView.setAdapter(listAdapter);
    }

    /**
     * Shows the title bar with the contact-groups title and a tinted left-arrow back button. The
     * button's click calls onBackPressed, so the title-bar back and the system back leave the
     * screen the same way.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navi = getBinding().titleBar.getRoot();

        navi.setVisibility(View.VISIBLE);
        navi.setTitle(ResourceUtils.getString(R.string.contacts_common_contact_groups));

        // The button is built with ContactsModule.getHostContext(), while its drawable is tinted
        // through this activity.
        MPImageButton backBtn = new MPImageButton(ContactsModule.getHostContext());
        Drawable drawable = DrawableUtils.getTintDrawable(activity, R.drawable.common_arrow_left_line,
            R.color.contacts_c333333);
        backBtn.setImageDrawable(drawable);
        navi.setLeftNaviButton(backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$5(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Connects the search box to the view model and routes results to a separate list. Typed text
     * goes to search(), and results arrive on getSearchLiveData(), where they toggle between the
     * result layout and the navigation view.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView requestLeak = getBinding().searchLayout.getRoot();
        // Concatenating with an empty string turns a null bundleName into the text "null" instead
        // of passing a null reference.
        requestLeak.setBundleName("" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);

        requestLeak.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$6(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$6$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(String search) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{search}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Each emitted string is forwarded unchanged. Its results come back through the
                // getSearchLiveData observer registered below.
                getViewModel().search(search);
            }
        });

        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(searchItemListener);

        // The list inside the search-result layout, separate from the group list set up in
        // initListView.
        XListView listView = getBinding().searchResultLayout.listView;
        listView.setAdapter(searchAdapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$7(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$7$PatchRedirect).isSupport;
            }

            // Left empty; pull refresh is switched off on this list two lines above.
            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more calls search() again with the current text of the search box. Only the
                // text is passed, so any paging must come from the view model.
                getViewModel().search(getBinding().searchLayout.searchInput.getText().toString());
            }
        });

        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorTeamListAcitivity$8(com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity)",
                        new Object[]{SelectorTeamListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$8$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorSearchData selectorSearchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                        new Object[]{selectorSearchData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Search results also end the loading state.
                hideLoading();

                List<SelectorData> datas = selectorSearchData.getListData();
                String text = getBinding().searchLayout.searchInput.getText().toString();
                // An empty keyword in the result or an empty search box hides the results. A late
                // result for text that checkedSearchItem, openNextItem or refreshList has already
                // cleared to "" therefore does not bring the result list back.
                if (TextUtils.isEmpty(selectorSearchData.keyword) || TextUtils.isEmpty(text)) {
                    showSearchList(false);
                } else {
                    showSearchList(true);

                    // A null or empty result shows the no-contact hint and gives the adapter a new
                    // empty list, so earlier results do not stay on screen. Load-more is also
                    // switched off.
                    if (datas == null || datas.isEmpty()) {
                        WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
                        emptyView.show(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                        emptyView.setVisibility(View.VISIBLE);
                        searchAdapter.setData(new LinkedList<>());

                        getBinding().searchResultLayout.listView.setPullLoadEnable(false);
                    } else {
                        // The keyword is set before the data, so the adapter has the current
                        // search text when it receives the rows.
                        searchAdapter.setSearchText(selectorSearchData.keyword);
                        searchAdapter.setData(datas);

                        getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
                        // Load-more stays on only while a full page came back. For example, 20
                        // rows with pageSize 20 enable it, and 5 rows disable it.
                        getBinding().searchResultLayout.listView.setPullLoadEnable(datas.size() >= selectorSearchData.pageSize);
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard and logs the row. Unless the row's status is 1 or 3, it then clears the
     * search box and starts SelectorTeamUserListAcitivity with the row under the extra
     * "intent_selectorData". That key must match the one the next screen reads.
     */
    private void openNextItem(SelectorData data) {
        if (RedirectProxy.redirect("onOpenNextItem(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{data}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
        LogUtil.info(TAG + " onItemClick name : " + data.name);

        // 状态为 1 或 3 的条目不进入下一级
        if (data.status == 1 || data.status == 3) {
            return;
        }
        // The search text is cleared only for rows that will be opened. Rows with status 1 or 3
        // keep the typed text.
        getBinding().searchLayout.searchInput.setText("");

        Intent intent = new Intent(activity, SelectorTeamUserListAcitivity.class);
        intent.putExtra("intent_selectorData", data);
        activity.startActivity(intent);
    }

    /**
     * Screen setup hook; the order matters. initListView() must create listAdapter before
     * initData() requests the group list, because the group-list observer writes into it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        setTag(TAG);

        initTitleBar();
        initBottomView();
        initListView();
        initSearchView();
        initData();
    }

    /**
     * After the base handling, clears the search box, so any later search result is hidden by the
     * empty-text check in the search observer.
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        getBinding().searchLayout.searchInput.setText("");
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_activity_selector_teamlist;
    }

    /**
     * Does not call super. It closes this screen through finishActivityAndLast and, only when the
     * option's jumpSubView equals 128, also removes the selector home activity.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);

        if (SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 128) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    /**
     * Returns the screen to its start state. It clears the search text, resets the view model and
     * loads again, then redraws the bottom bar if one exists.
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        LogUtil.info(TAG + " refreshList");

        getBinding().searchLayout.searchInput.setText("");
        getViewModel().reset();
        getViewModel().loadData();

        // The field is read into a local before the null check. bottomViewManager stays null in
        // single-selection mode or when initBottomView found no option, so the check is required.
        SelectorBottomViewManager bottomViewManager = this.bottomViewManager;
        if (bottomViewManager != null) {
            bottomViewManager.updateBottomView();
        }
    }

    /**
     * Asks the view model to refresh without clearing the search text or calling reset, unlike
     * refreshList.
     */
    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshData();
        getViewModel().refreshData();
    }

    /**
     * Every return to this screen, such as coming back from SelectorTeamUserListAcitivity, runs
     * refreshList, so the search box is emptied and the data reloaded.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        refreshList();
    }

    /**
     * Keeps the base loading state and this layout's loadingView in step; hideLoading below undoes
     * both the same way.
     */
    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @Override @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    /**
     * 初始化底部栏
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }

        // Nothing happens when there is no option, which leaves bottomViewManager null. In
        // single-selection mode the bottom bar is hidden. Otherwise a manager is built on the view
        // model and bottomLayout and drawn once right away.
        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (option != null) {
            if (option.isSingleSelection) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                bottomViewManager = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                bottomViewManager.updateBottomView();
            }
        }
    }

    /**
     * Hands out the root of the title bar, the same MPNavigationBar that initTitleBar fills in.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getRoot();
    }

    /**
     * Inflates the generated binding with this activity's layout inflater. createBinding uses it
     * unless its own redirect returns a binding.
     */
    protected ContactsActivitySelectorTeamlistBinding inflateViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ContactsActivitySelectorTeamlistBinding) result.result;
        }
        return ContactsActivitySelectorTeamlistBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ViewBinding createBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return inflateViewBinding();
    }

    /**
     * Runs the module injection before super.onCreate, so it is done before the base class starts
     * its creation steps.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }
}
