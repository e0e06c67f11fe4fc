/*
 * Shows the entries of one role group, received as a serialized SelectorData extra, as a pickable
 * list. The screen also has a title bar, a breadcrumb navigating view, a search box and, in
 * multi-select mode, a bottom selection bar. initData(Bundle) wires the pieces in a fixed order:
 * read the intent, build the title and bottom bar, hook up search, create the list adapter, then
 * observe the view model's role list, breadcrumb and message streams. Every resume calls
 * refreshList, which clears the search text and asks the view model to load the group again; the
 * results come back through LiveData observers that fill the adapters and hide the loading view.
 * Tapping an entry whose status is neither 1 nor 3 opens RoleUserListAcitivity for that entry,
 * while check boxes and search hits are passed to SelectorActionHelper together with the view
 * model. Each method first calls RedirectProxy.redirect and skips its own body when the result
 * reports isSupport.
 */
package com.huawei.works.contact.ui.controller.role;

import android.content.Context;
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
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.ContactsActivitySelectorRoleBinding;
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
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.LinkedList;
import java.util.List;

/**
 * The type arguments fix which view model and which view binding getViewModel() and getBinding()
 * are used with throughout this screen.
 */
public class RoleAcitivity extends BaseVMSelectorActivity<RoleViewModel, ContactsActivitySelectorRoleBinding> {

    /**
     * TAG
     */
    private static String TAG;

    static {
        // TAG is assigned by the helper method only when the redirect result does not report
        // support, so the same check-then-run pattern covers static initialisation too.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Role group this screen shows, read from the intent in initIntent. It supplies the title, the
     * first breadcrumb entry and the argument to loadData, so it must be set before initTitleBar,
     * initData() and refreshList run.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;

    // list
    private SelectorListAdapter listAdapter;

    //搜索
    private SelectorSearchAdapter searchAdapter;

    // 操作底部栏
    private SelectorBottomViewManager bottomView;

    /**
     * Created in initData() just before the message observer is registered, so it is never null
     * when that observer forwards a Message to it.
     */
    private SelectorMessageHandlerManager dataLoader;

    /**
     * Built in the constructor, before initListView attaches it to the main list, so the list
     * never gets a null listener.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * The constructor is private, so only this activity creates instances, which it does once in
     * its own constructor.
     */
    public class MyOnItemClickListener implements AdapterView.OnItemClickListener{

        private MyOnItemClickListener() {
            RedirectProxy.redirect("RoleAcitivity$MyOnItemClickListener(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$MyOnItemClickListener$PatchRedirect);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // When the redirect reports support, the whole click handling below is skipped.
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$MyOnItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.info("onItemClick position : " + position);

            // The list's position counts header views, so they are subtracted to get the adapter
            // index; with one header, position 3 becomes index 2, and a tap on the header gives
            // -1, which fails the range check and does nothing.
            int headerViewsCount = getBinding().listView.getHeaderViewsCount();
            int index = position - headerViewsCount;
            if (index >= 0 && index < listAdapter.getCount()) {
                // The keyboard is closed before anything else so it does not stay open over the
                // next screen.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
                SelectorData data = (SelectorData) listAdapter.getItem(index);

                LogUtil.info(TAG + " onItemClick name : " + data.name);
                // Status decides whether the entry can be opened; the same rule is repeated in the
                // adapter's onClickItem below, so both must be changed together.
                int itemStatus = data.status;

                // items with status 1 or 3 are not opened
                if (itemStatus != 1 && itemStatus != 3) {
                    // Clearing the search text before leaving means the screen does not come back
                    // still showing old search results.
                    getBinding().searchLayout.searchInput.setText("");
                    Intent intent = new Intent(activity, RoleUserListAcitivity.class);
                    // The tapped entry travels under the same extra key that initIntent reads, so
                    // the opened screen can be given a role group in the same form.
                    intent.putExtra("intent_selectorData", data);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Used only by the search result adapter; taps on search hits go through it, not through the
     * main list's listeners.
     */
    private SelectorItemListener checkListener;

    public RoleAcitivity() {
        if (RedirectProxy.redirect("RoleAcitivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Both listeners are created here rather than in the init methods, because the init
        // methods attach them and expect them to exist already.
        itemClickListener = new MyOnItemClickListener();
        checkListener = new SelectorItemListener() {
            {
                RedirectProxy.redirect("RoleAcitivity$9(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$9$PatchRedirect);
            }

            @Override
            public void onSelect(View itemView, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{itemView, data}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // Closes the keyboard first, then hands the tapped search hit to
                // SelectorActionHelper with the view model; the boolean argument is passed as
                // given.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
                LogUtil.info("onItemClick name : " + data.name);
                SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
            }

            /**
             * 右边按钮点击
             */
            @Override
            public void onRightButtomClick(SelectorData data) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = RoleAcitivity.class.getSimpleName();
    }

    /**
     * Reads the role group from the intent. If the extra is missing, the activity is finished and
     * the tag is not set; a null intent leaves selectorData untouched.
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (intent != null) {
            // 选人数据
            selectorData = (SelectorData<SelectorDefaultItemData>) intent.getSerializableExtra("intent_selectorData");
            if (selectorData == null) {
                finishActivity();
                return;
            }
            // The role group id becomes this activity's tag.
            setTag(selectorData.id);
        }
    }

    /**
     * Connects the search box to the view model and sets up the separate result list that replaces
     * the navigating view while a search is active.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView selectorSearchView = this.getBinding().searchLayout.getRoot();
        // The string concatenation turns the option's bundleName into a String before it is handed
        // to the search view.
        selectorSearchView.setBundleName("" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
        // Each text the search view emits is passed straight to the view model's search; the
        // results arrive later through getSearchResultList.
        selectorSearchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                RedirectProxy.redirect("RoleAcitivity$6(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$6$PatchRedirect);
            }

            public void onSearchKey(String s) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{s}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(s);
            }

            @Override
            public void onChanged(String str) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                onSearchKey(str);
            }
        });

        // 初始化搜索列表
        searchAdapter = new SelectorSearchAdapter(this);
        // Search hits use checkListener, so tapping one selects it through SelectorActionHelper
        // instead of opening the role user list.
        searchAdapter.setOnCheckListener(checkListener);
        XListView content = getBinding().searchResultLayout.listView;
        // 第一步，设置适配器
        content.setAdapter(searchAdapter);
        // 第二步，监听事件
        content.setPullLoadEnable(false);
        // Pull-to-refresh and pull-to-load both start off; load more is switched on only by
        // onSearchResult, when a result page says more may follow.
        content.setPullRefreshEnable(false);
        content.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("RoleAcitivity$7(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$7$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }

                // Load more repeats the search with the text currently in the input box; paging is
                // left to the view model.
                getViewModel().search(getBinding().searchLayout.searchInput.getText().toString());
            }
        });
        // Search results decide whether the result list or the navigating view is visible and what
        // the result list shows.
        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                RedirectProxy.redirect("RoleAcitivity$8(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$8$PatchRedirect);
            }

            public void onSearchResult(SelectorSearchData searchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{searchData}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Loading is hidden as soon as any result arrives, even one that is then discarded
                // below.
                hideLoading();
                // 数据预处理
                List<SelectorData> data = searchData.getListData();
                String currSearchKey = getBinding().searchLayout.searchInput.getText().toString();
                // 判断是否有搜索关键字
                if (TextUtils.isEmpty(searchData.keyword) || TextUtils.isEmpty(currSearchKey)) {
                    showSearchList(false);
                    return;
                }

                showSearchList(true);
                if (data != null && !data.isEmpty()) {

                    // The keyword is handed to the adapter together with the rows, so the adapter
                    // receives the matched text as well as the data.
                    searchAdapter.setSearchText(searchData.keyword);
                    searchAdapter.setData(data);
                    getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);

                    // Load more stays on only while a full page came back; for example, 20 hits
                    // with pageSize 20 keep it on, and 7 hits with pageSize 20 turn it off.
                    getBinding().searchResultLayout.listView.setPullLoadEnable(data.size() >= searchData.pageSize);
                } else {
                    // An empty result still shows the result list, but with the no-contact hint,
                    // an empty adapter and load more off, so no rows from an earlier search stay
                    // visible.
                    getBinding().searchResultLayout.emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    getBinding().searchResultLayout.emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<SelectorData>());
                    getBinding().searchResultLayout.listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onChanged(SelectorSearchData selectorSearchData) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{selectorSearchData}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                onSearchResult(selectorSearchData);
            }
        });
    }

    // causion msg
    private void showEmptyView(String msg) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyContent(0, msg, null);
    }

    /**
     * The search result layout and the navigating view are always switched together, so exactly
     * one of them is visible after each call.
     */
    private void showSearchList(boolean showSearchList) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(showSearchList)}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (showSearchList) {
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigatingView.setVisibility(View.GONE);
        } else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigatingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the three view model observers and then pushes this role group onto the
     * breadcrumb. It relies on listAdapter already existing, which is why initListView runs before
     * it.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getViewModel().getRoleListLiveEvent().observe(this, new Observer<List<SelectorData<SelectorDefaultItemData>>>() {
            {
                RedirectProxy.redirect("RoleAcitivity$1(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$1$PatchRedirect);
            }

            public void onRoleList(List<SelectorData<SelectorDefaultItemData>> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Every role list update ends the loading state started by showLoading, whether or
                // not the list is empty.
                hideLoading();
                // A null or empty list shows the empty message and does not call setData, so the
                // adapter keeps whatever it held before.
                if (list == null || list.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_get_role_list_empty));
                } else {
                    getBinding().emptyView.setVisibility(View.GONE);
                    listAdapter.setData(list);
                }
                // The role list is not paged here, so load more is turned off after every update.
                getBinding().listView.setPullLoadEnable(false);
            }

            @Override
            public void onChanged(List<SelectorData<SelectorDefaultItemData>> roleList) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{roleList}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$1$PatchRedirect).isSupport) {
                    return;
                }
                onRoleList(roleList);
            }
        });

        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                RedirectProxy.redirect("RoleAcitivity$2(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$2$PatchRedirect);
            }

            public void onTopNavigatingData(List<NavigatingData> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // The breadcrumb view is replaced with the full list the view model sends each
                // time.
                getBinding().navigatingView.setTopData(list);
            }

            @Override
            public void onChanged(List<NavigatingData> list) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                onTopNavigatingData(list);
            }
        });

        dataLoader = new SelectorMessageHandlerManager();
        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("RoleAcitivity$3(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$3$PatchRedirect);
            }

            public void onMessage(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Messages from the view model also end the loading state before the message is
                // handed to dataLoader together with this activity.
                hideLoading();
                dataLoader.handleMessage(activity, msg);
            }

            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                onMessage(message);
            }
        });

        // Runs after the observers are registered, so the breadcrumb update it causes is seen by
        // the navigating data observer above.
        getViewModel().addTopNavigatingData(selectorData);
    }

    /**
     * Sets up the main role list and its adapter. Both paging gestures are off because the whole
     * group arrives in one list.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // init listview
        XListViewExt list = this.getBinding().listView;
        // 初始化分页
        list.setPullRefreshEnable(false);
        // 初始化分页
        list.setPullLoadEnable(false);


        // The footer text is set even though load more is off; it matters only if pull-to-load is
        // turned on later.
        list.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));


        // Row taps go to MyOnItemClickListener, while taps handled inside the adapter use the
        // OnCheckListener below, and both apply the same status rule.
        list.setOnItemClickListener(itemClickListener);
        // init contact data listview adapter
        listAdapter = new SelectorListAdapter(this);

        // Check boxes are shown only when the selector option is not single selection, the same
        // switch that initBottomView uses to show or hide the bottom bar.
        listAdapter.setShowCheck(!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection);
        listAdapter.setOnCheckListener(new SelectorListAdapter.OnCheckListener() {
            {
                RedirectProxy.redirect("RoleAcitivity$4(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$4$PatchRedirect);
            }

            @Override
            public void onClickItem(View view, SelectorData data) {
                if (RedirectProxy.redirect("onClickItem(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
                LogUtil.info(TAG + " onItemClick name : " + data.name);
                int itemStatus = data.status;

                // items with status 1 or 3 are not opened
                if (itemStatus != 1 && itemStatus != 3) {

                    // XXX 如果头部有搜索，此处要先清空查询字符串数据
                    getBinding().searchLayout.searchInput.setText("");
                    Intent intent = new Intent(activity, RoleUserListAcitivity.class);
                    intent.putExtra("intent_selectorData", data);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onClickCheck(View view, SelectorData data) {
                if (RedirectProxy.redirect("onClickCheck(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // Loading is shown before the check is handed over; it is hidden again when the
                // view model answers through one of the observers in initData().
                showLoading();
                SelectorActionHelper.clickItemCheckBox(data, getViewModel());
            }
        });
        list.setAdapter(listAdapter);
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Needs selectorData to be set already, because its name becomes the title.
        MPNavigationBar naviBar = getBinding().titleBar.getRoot();
        naviBar.setVisibility(View.VISIBLE);
        naviBar.setTitle(selectorData.name);
        // left navi button
        Context context = ContactsModule.getHostContext();
        // The button is built with the host context from ContactsModule, while its tinted arrow
        // drawable is built from this activity.
        MPImageButton navi_left_btn = new MPImageButton(context);
        navi_left_btn.setImageDrawable(DrawableUtils.getTintDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        naviBar.setLeftNaviButton(navi_left_btn);
        navi_left_btn.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("RoleAcitivity$5(com.huawei.works.contact.ui.controller.role.RoleAcitivity)", new Object[]{RoleAcitivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$5$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Back hands this activity to SelectorActivityUtil instead of calling finish()
                // directly.
                SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
            }
        });

    }

    @Override
    protected ContactsActivitySelectorRoleBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ContactsActivitySelectorRoleBinding) result.result;
        }
        // Inflates the role selector layout's binding with this activity's layout inflater.
        return ContactsActivitySelectorRoleBinding.inflate(getLayoutInflater());
    }

    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // With no selector option the method returns early and bottomView stays null; refreshList
        // checks for that before using it.
        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (option == null) {
            return;
        }
        // 是否单选
        if (option.isSingleSelection) {
            // In single selection there is nothing to confirm in bulk, so the bottom bar is hidden
            // and no manager is created.
            getBinding().bottomLayout.setVisibility(View.GONE);
        } else {
            bottomView = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
            bottomView.initBottomView();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: the intent must be read before the title and breadcrumb use selectorData,
        // and initListView must run before initData() so the adapter exists when the role list
        // arrives.
        initIntent(getIntent());
        if (selectorData == null) {
            return;
        }
        initTitleBar();
        initBottomView();
        initSearchView();
        initListView();
        initData();
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        // After the base handling, the search box is cleared; an empty box makes onSearchResult
        // take its empty-key branch and bring the navigating view back.
        getBinding().searchLayout.searchInput.setText("");
    }

    //--------------------------------------------
    //-------------覆盖重写BaseActivity---------------
    //--------------------------------------------

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Layout resource of the role selector screen; it is the same layout the binding in
        // getActivityViewBinding is generated from.
        return R.layout.contacts_activity_selector_role;
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The navigation bar reported to the base class is the title bar root that initTitleBar
        // sets up.
        return getBinding().titleBar.getRoot();
    }

    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshData();
        // Base refresh runs first, then the view model refreshes its own data.
        getViewModel().refreshData();
    }

    /**
     * 刷新
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // 清空搜索内容

        getBinding().searchLayout.searchInput.setText("");
        // Re-sends the breadcrumb so the navigating view is redrawn after returning from a deeper
        // screen.
        getViewModel().notifyTopNavigatingData();
        // bottomView exists only in multi-select mode with a non-null option, so otherwise the
        // bottom bar is not rebuilt.
        if (this.bottomView != null) {
            this.bottomView.initBottomView();
        }
        // Starts loading the role group; the list reaches the screen through the role list
        // observer in initData().
        getViewModel().loadData(selectorData);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        // Hides this screen's own loading view in addition to whatever the base class hides.
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Calling refreshList on every resume reloads the group and clears the search each time
        // the user comes back, for example from RoleUserListAcitivity.
        refreshList();
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // Shows this screen's own loading view in addition to whatever the base class shows.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        // Calls the base version directly, without this class's override, so the search box is not
        // cleared.
        super.checkedSearchItem();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        // Returns the base class's binding, not the inflated role layout binding that this class's
        // override returns.
        return super.getActivityViewBinding();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        // Runs only the base initData(Bundle), without the intent, title, search and list setup
        // that this class adds.
        super.initData(bundle);
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        // Runs only the base onResume, so refreshList is not triggered.
        super.onResume();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__refreshList() {
        // Runs only the base refreshList, without clearing the search or reloading the role group.
        super.refreshList();
    }

    /**
     * 此方法是为了解决HOOK，需要调用父类实现方法时，进行间接调用的方式
     */
    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_role_RoleAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection for the named module runs before super.onCreate, so it is already done when
        // the base class's creation work runs.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }
}
