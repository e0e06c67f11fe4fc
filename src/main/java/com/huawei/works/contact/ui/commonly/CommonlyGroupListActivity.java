/*
 * Shows the user's contact groups with a search box, an empty state and a title bar whose add
 * button opens a create-group dialog. initData(Bundle) builds the title bar, main list, search
 * view and empty view in that order, then subscribes to the view model's group-list and message
 * live data; the search observers are registered inside initSearchView. onResume clears the search
 * input and asks the view model to reload, and the result comes back through the group-list
 * observer. Tapping an item opens CommonlyGroupUserListActivity for that group, and its more
 * button shows a popup menu whose choices go to MenuItemClickListener. Most methods first call
 * RedirectProxy.redirect and run their own body only when the result's isSupport is false,
 * otherwise returning result.result where a value is expected.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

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
import com.huawei.works.contact.base.BaseMvvmActivity;
import com.huawei.works.contact.base.listener.GroupItemClickListener;
import com.huawei.works.contact.callback.MenuItemListener;
import com.huawei.works.contact.databinding.CommonlyGroupListBinding;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.handler.ContactMessageHandler;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ListUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.popupMenu.ContactPopupMenuManager;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.LinkedList;
import java.util.List;

public class CommonlyGroupListActivity extends BaseMvvmActivity<CommonlyGroupListActivityViewModel, CommonlyGroupListBinding> {

    private static String TAG;
    /**
     * Backs groupListView; created in initListView and filled by the group-list observer in
     * initData.
     */
    private CommonlyGroupListAdapter groupAdapter;
    /**
     * Backs the search result list; created in initSearchView and filled only by the search-result
     * observer.
     */
    private CommonlyGroupListAdapter searchAdapter;
    /**
     * Receives every Message posted through the view model's message live data.
     */
    private ContactMessageHandler messageHandler;
    /**
     * Assigned in the constructor, so it already exists when initListView hands it to
     * groupAdapter; more clicks from the main list reach onClickMore with isSearch false.
     */
    private GroupItemClickListener groupItemListener;

    /**
     * Routes clicks the same way as groupItemListener, but passes isSearch true to onClickMore for
     * rows in the search results.
     */
    private GroupItemClickListener searchItemListener;

    /**
     * A MenuItemClickListener bound to this activity, passed to every popup menu that onClickMore
     * shows.
     */
    private MenuItemListener menuItemListener;

    static {
        // TAG is assigned only when the redirect does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = CommonlyGroupListActivity.class.getSimpleName();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are built before initData() subscribes, so groupAdapter and searchAdapter exist
        // before any observer callback uses them. showLoading runs first, so the loading view
        // stays up until an observer calls hideLoading.
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          showLoading();
          initTitleBar();
          initListView();
          initSearchView();
          initEmptyView();
          initData();
        }

    }

    @Override
    protected ViewBinding getActivityViewBinding() {
        // Returns the redirect's binding when it supports the call, otherwise a new binding from
        // createViewBinding.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return createViewBinding();
    }

    protected CommonlyGroupListBinding createViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("createViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (CommonlyGroupListBinding) result.result;
        }
        return CommonlyGroupListBinding.inflate(getLayoutInflater());
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Each new group list hides loading and any search results, then shows either the empty
          // view or the filled list. Pull-to-load is switched off in both branches.
          getViewModel().getGroupingListSingleLiveEvent().observe(this, new Observer<ContactsDefaultData<GroupInfo>>() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$1$PatchRedirect);
              }

              @Override
              public void onChanged(ContactsDefaultData<GroupInfo> groupInfoList) {
                  if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.ContactsDefaultData)", new Object[]{groupInfoList}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$1$PatchRedirect).isSupport) {
                  }else{
                    hideLoading();
                    // showSearchList(false) also clears the search text, so any reload of the
                    // group list drops an active query.
                    showSearchList(false);
                    // A null value and an empty container both take the empty-view branch and hide
                    // the main list.
                    if (groupInfoList == null || groupInfoList.isEmpty()) {
                        setShowEmptyView(true);
                        getBinding().groupListView.setVisibility(View.GONE);
                    } else {
                        setShowEmptyView(false);
                        getBinding().groupListView.setVisibility(View.VISIBLE);
                        groupAdapter.setData(groupInfoList.getDefaultData());
                    }
                    getBinding().groupListView.setPullLoadEnable(false);
                  }
              }
          });

          // Each message is handed to ContactMessageHandler together with the host from
          // accountManager, after the loading view is hidden.
          getViewModel().getMessageLiveEvent().observe(this, new Observer<Message>() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$2(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$2$PatchRedirect);
              }

              @Override
              public void onChanged(Message message) {
                  if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$2$PatchRedirect).isSupport) {
                  }else{
                    hideLoading();
                    messageHandler.handleMessage(accountManager, message);
                  }
              }
          });
        }
    }

    private void initEmptyView() {
        if (RedirectProxy.redirect("initEmptyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // The empty-state texts come from resources, and its create button opens the same dialog
          // as the title bar's add button.
          getBinding().emptyLayout.emptyTitle.setText(ResourceUtils.getString(R.string.contacts_commonly_grouping_empty_title));
          getBinding().emptyLayout.createButton.setText(ResourceUtils.getString(R.string.contacts_commonly_grouping_creating_group_title));
          getBinding().emptyLayout.createButton.setOnClickListener(new View.OnClickListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$8(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$8$PatchRedirect);
              }

              @Override
              public void onClick(View v) {
                  if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$8$PatchRedirect).isSupport) {
                  }else{
                    // Reports the same create event as the title-bar button but with a different
                    // label, so the two entry points can be counted apart.
                    StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_CREATE, "无分组数据页面添加");
                    showDialog();
                  }
              }
          });
        }
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Both navigation buttons are built with the host context returned by ContactsModule
          // rather than with this activity.
          MPNavigationBar titleBar = getBinding().titleBarLayout.getRoot();
          titleBar.setVisibility(View.VISIBLE);
          titleBar.setTitleText(ResourceUtils.getString(R.string.contacts_contact_grouping_tab_title));
          MPImageButton leftButton = new MPImageButton(ContactsModule.getHostContext());
          leftButton.setImageDrawable(DrawableUtils.getTintDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
          titleBar.setLeftNaviButton(leftButton);
          leftButton.setOnClickListener(new View.OnClickListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$6(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$6$PatchRedirect);
              }

              @Override
              public void onClick(View v) {
                  if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$6$PatchRedirect).isSupport) {
                  }else{
                    // Goes through onBackPressed, so this button gets the same redirect check as
                    // the system back key.
                    onBackPressed();
                  }
              }
          });

          MPImageButton rightButton = new MPImageButton(ContactsModule.getHostContext());
          // The add icon uses a state tint drawable with two colours, unlike the single-colour
          // back arrow.
          rightButton.setImageDrawable(DrawableUtils.getStateTintDrawable(accountManager, R.drawable.common_add_line, R.color.contacts_c333333, R.color.contacts_c666666));
          titleBar.setRightNaviButton(rightButton);
          rightButton.getLayoutParams();
          rightButton.setOnClickListener(new View.OnClickListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$7(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$7$PatchRedirect);
              }

              @Override
              public void onClick(View v) {
                  if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$7$PatchRedirect).isSupport) {
                  }else{
                    StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_CREATE, "右上角添加");
                    showDialog();
                  }
              }
          });
        }
    }

    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Each query emitted by the search view is forwarded to the view model's search, and the
          // results return through getSearchGroupingResult below.
          SelectorSearchView view = getBinding().searchLayout.getRoot();
          view.setBundleName( "" + SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
          view.getSearchLiveEvent().observe(this, new Observer<String>() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$3(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$3$PatchRedirect);
              }

              @Override
              public void onChanged(String query) {
                  if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{query}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$3$PatchRedirect).isSupport) {
                  }else{
                    getViewModel().search(query);
                  }
              }
          });

          // A separate adapter keeps search results apart from groupAdapter, so clearing the
          // search list leaves the main list's data untouched.
          searchAdapter = new CommonlyGroupListAdapter(this);
          searchAdapter.setOnCheckListener(searchItemListener);
          XListView listView = getBinding().searchListLayout.searchListView;
          listView.setAdapter(searchAdapter);
          // Both pull gestures are disabled on the search list. If onLoadMore fires anyway, it
          // reruns the search with the current input text.
          listView.setPullLoadEnable(false);
          listView.setPullRefreshEnable(false);
          listView.setXListViewListener(new XListView.OnXListListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$4(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$4$PatchRedirect);
              }

              @Override
              public void onRefresh() {
                  // onRefresh does nothing beyond the redirect call.
                  RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$4$PatchRedirect);
              }

              @Override
              public void onLoadMore() {
                  if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$4$PatchRedirect).isSupport) {
                  }else{
                    getViewModel().search(getBinding().searchLayout.searchInput.getText().toString());
                  }
              }
          });

          // The result list and the current input text choose one of three cases. An empty result
          // with empty text, as after the box is cleared, restores the main list and hides search.
          // An empty result with text, such as a query that matches nothing, hides the main list
          // and shows the no-match view. Any non-empty result fills and shows the search list.
          getViewModel().getSearchGroupingResult().observe(this, new Observer<ContactsDefaultData<GroupInfo>>() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$5(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$5$PatchRedirect);
              }

              @Override
              public void onChanged(ContactsDefaultData<GroupInfo> groupList) {
                  if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.ContactsDefaultData)", new Object[]{groupList}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$5$PatchRedirect).isSupport) {
                  }else{
                    hideLoading();
                    List<GroupInfo> list = groupList.getDefaultData();
                    String text = getBinding().searchLayout.searchInput.getText().toString();
                    // The search empty view is hidden and the main list shown first, so every
                    // branch starts from the same state.
                    setSearchEmptyView(false);
                    getBinding().groupListView.setVisibility(View.VISIBLE);
                    if (ListUtils.isEmpty(list) && TextUtils.isEmpty(text)) {
                        getBinding().groupListView.setVisibility(View.VISIBLE);
                        searchAdapter.setData(new LinkedList<>());
                        showSearchList(false);
                        setSearchEmptyView(false);
                    } else if (ListUtils.isEmpty(list)) {
                        searchAdapter.setData(new LinkedList<>());
                        // showSearchListLayout is used here instead of showSearchList, so the
                        // query that matched nothing stays in the box.
                        getBinding().groupListView.setVisibility(View.GONE);
                        setSearchEmptyView(true);
                        showSearchListLayout(false);
                        getBinding().searchListLayout.searchHeader.setVisibility(View.GONE);
                    } else {
                        searchAdapter.setData(list);
                        showSearchList(true);
                        getBinding().searchListLayout.searchHeader.setVisibility(View.GONE);
                    }
                  }
              }
          });
        }
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        // Clearing the search input before loadData means that returning to this screen, for
        // example from a group's member list, starts from an empty query and waits for fresh data
        // from the group-list observer.
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          super.onResume();
          checkedSearchItem();
          getViewModel().loadData();
        }

    }

    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Pull refresh and pull load are both disabled, but the footer text is still set to the
          // load-more string.
          XListView listView = getBinding().groupListView;
          listView.setPullRefreshEnable(false);
          listView.setPullLoadEnable(false);
          listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
          groupAdapter = new CommonlyGroupListAdapter(this);
          // groupItemListener was already set by the constructor, so the adapter never gets a null
          // listener here.
          groupAdapter.setOnCheckListener(groupItemListener);
          listView.setAdapter(groupAdapter);
        }
    }

    private void onOpenNextItem(GroupInfo group) {
        if (RedirectProxy.redirect("onOpenNextItem(com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{group}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // The keyboard is hidden and the search input cleared before the member list opens, so
          // no query remains when the user comes back.
          KeyboardUtils.hideSoftInput(accountManager, getBinding().searchLayout.searchInput);
          checkedSearchItem();
          StatUtil.reportEventWithParam(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_ENTER, "name", group.getGroupName());
          Intent intent = new Intent(accountManager, CommonlyGroupUserListActivity.class);
          // The whole GroupInfo travels under the key intent_selectorData, so it has to be a type
          // that Intent extras can carry.
          intent.putExtra("intent_selectorData", group);
          accountManager.startActivity(intent);
        }

    }

    private void onClickMore(View mp, GroupInfo groupInfo, boolean isSearch) {
        if (RedirectProxy.redirect("onClickMore(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo,boolean)", new Object[]{mp, groupInfo, new Boolean(isSearch)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // The menu's action code comes from the group's index in the view model's current full
          // group list, even for search rows: 3 when it is the only group, 1 when it is first, 2
          // when it is last, 0 otherwise. With three groups, index 0 gives 1, index 1 gives 0 and
          // index 2 gives 2. A group not found in that list (index -1) keeps 0.
          int action = 0;
          List<GroupInfo> groupInfos = getViewModel().getGroupingListSingleLiveEvent().getValue().getDefaultData();
          int position = groupInfos.indexOf(groupInfo);
          // The single-group case must be tested first, because it would also satisfy both the
          // first-position and last-position tests.
          if (position == 0 && position == groupInfos.size() - 1) {
              action = 3;
          } else if (position == 0) {
              action = 1;
          } else if (position == groupInfos.size() - 1) {
              action = 2;
          }
          ContactPopupMenuManager.showMenu(accountManager, mp, groupInfo, action, isSearch, menuItemListener);
        }

    }

    final void modifyGrouping(GroupInfo group) {
        // Package-private so MenuItemClickListener can call it. The rename dialog is prefilled
        // with the group's current name, and the entered text goes with the group to
        // modifyGroupingName.
        if (RedirectProxy.redirect("modifyGrouping(com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{group}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          ConfirmDialogUtil.showModifyGroupNameDialog(accountManager, new ConfirmDialogUtil.InputCallback() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$15(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{CommonlyGroupListActivity.this, group}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$15$PatchRedirect);
              }

              @Override
              public void onCreatedForResult(String data) {
                  if (RedirectProxy.redirect("onCreatedForResult(java.lang.String)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$15$PatchRedirect).isSupport) {
                  }else{
                    getViewModel().modifyGroupingName(group, data);
                  }
              }
          }, group.getGroupName());
        }

    }

    private void showDialog() {
        if (RedirectProxy.redirect("showDialog()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // The name entered in the create dialog is passed unchanged to the view model's
          // creatGrouping.
          ConfirmDialogUtil.showCreateGroupDialog(accountManager, new ConfirmDialogUtil.InputCallback() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$11(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$11$PatchRedirect);
              }

              @Override
              public void onCreatedForResult(String s) {
                  if (RedirectProxy.redirect("onCreatedForResult(java.lang.String)", new Object[]{s}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$11$PatchRedirect).isSupport) {
                  }else{
                    getViewModel().creatGrouping(s);
                  }
              }
          });
        }

    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Adds the layout's own loadingView on top of whatever the base class shows.
          super.showLoading();
          getBinding().loadingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Hides the layout's own loadingView after the base class's hiding.
          super.hideLoading();
          getBinding().loadingView.setVisibility(View.GONE);
        }

    }

    private void setShowEmptyView(boolean isShow) {

        if (RedirectProxy.redirect("setShowEmptyView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // runOnUiThread runs the change at once when already on the main thread and posts it
          // otherwise, so the view is always updated on the main thread.
          runOnUiThread(new Runnable() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$9(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity,boolean)", new Object[]{CommonlyGroupListActivity.this, new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$9$PatchRedirect);
              }

              @Override
              public void run() {
                  if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$9$PatchRedirect).isSupport) {
                  }else{
                    getBinding().emptyView.setVisibility(isShow? View.VISIBLE: View.GONE);
                  }
              }
          });
        }

    }

    private void setSearchEmptyView(boolean isShow) {
        if (RedirectProxy.redirect("setSearchEmptyView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          runOnUiThread(new Runnable() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$10(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity,boolean)", new Object[]{CommonlyGroupListActivity.this, new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$10$PatchRedirect);
              }

              @Override
              public void run() {
                  if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$10$PatchRedirect).isSupport) {
                  }else{
                    // The no-match message is written only when the view is about to be shown;
                    // hiding just changes visibility.
                    if (isShow) {
                        getBinding().searchEmptyView.setEmptyInfo(0, ResourceUtils.getString(R.string.contacts_no_matching_results), "");
                    }
                    getBinding().searchEmptyView.setVisibility(isShow? View.VISIBLE: View.GONE);
                  }
              }
          });
        }

    }

    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Hiding the results also clears the search box through the search view, while showing
          // them leaves the typed text as it is.
          showSearchListLayout(isShow);
          if (!isShow) {
              getBinding().searchLayout.getRoot().setSearchText("", true);
          }
        }

    }

    private void showSearchListLayout(boolean isShow) {
        if (RedirectProxy.redirect("showSearchListLayout(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // The container and the inner list view are toggled together, so neither can be left
          // visible alone.
          getBinding().searchListLayout.getRoot().setVisibility(isShow? View.VISIBLE: View.GONE);
          getBinding().searchListLayout.searchListView.setVisibility(isShow? View.VISIBLE: View.GONE);
        }

    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Runs the base class's handling first and then empties the search input.
          super.checkedSearchItem();
          getBinding().searchLayout.searchInput.setText("");
        }

    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_commonly_grouping_activity;
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The binding's title bar serves as this screen's navigation bar.
        return getBinding().titleBarLayout.getRoot();
    }

    public CommonlyGroupListActivity() {
        // The handler and all three listeners are created here, before any lifecycle callback,
        // because initListView and initSearchView read these fields.
        if (RedirectProxy.redirect("CommonlyGroupListActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          messageHandler = new ContactMessageHandler();
          groupItemListener = new GroupItemClickListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$12(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$12$PatchRedirect);
              }

              @Override
              public void onRightButtomClick(View mp, GroupInfo groupInfo) {
                  if (RedirectProxy.redirect("onRightButtomClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{mp, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$12$PatchRedirect).isSupport) {
                  }else{
                    onClickMore(mp, groupInfo, false);
                  }
              }

              @Override
              public void onItemClick(View mp, GroupInfo groupInfo) {
                  if (RedirectProxy.redirect("onItemClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{mp, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$12$PatchRedirect).isSupport) {
                  }else{
                    onOpenNextItem(groupInfo);
                  }
              }
          };

          searchItemListener = new GroupItemClickListener() {
              {
                  RedirectProxy.redirect("CommonlyGroupListActivity$13(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{CommonlyGroupListActivity.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$13$PatchRedirect);
              }

              @Override
              public void onRightButtomClick(View mp, GroupInfo groupInfo) {
                  if (RedirectProxy.redirect("onRightButtomClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{mp, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$13$PatchRedirect).isSupport) {
                  }else{
                    onClickMore(mp, groupInfo, true);
                  }
              }

              @Override
              public void onItemClick(View mp, GroupInfo groupInfo) {
                  if (RedirectProxy.redirect("onItemClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{mp, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$13$PatchRedirect).isSupport) {
                  }else{
                    onOpenNextItem(groupInfo);
                  }
              }
          };

          // The menu listener keeps this activity so it can call modifyGrouping and reach the view
          // model.
          menuItemListener = new MenuItemClickListener(this);
        }
    }

    // Gives the menu listener access to the inherited host activity field.
    static BaseMvvmActivity getAccountManager(CommonlyGroupListActivity activity) {
        // Returns result.result when the redirect supports the call, otherwise the given
        // instance's accountManager.
        RedirectProxy.Result result = RedirectProxy.redirect("access$1200(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{activity}, null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect);
        if (result.isSupport) {
            return (BaseMvvmActivity) result.result;
        }
        return activity.accountManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$PatchRedirect).isSupport) {
        }else{
          // Injection runs before super.onCreate, so it is finished before the base class's
          // creation steps start.
          ModuleInjector.getInstance().inject("welink.contacts");
          super.onCreate(savedInstanceState);
        }

    }

    /**
     * Calls the superclass checkedSearchItem directly, skipping this class's override, its
     * redirect check and its clearing of the input.
     */
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.getActivityViewBinding();
    }

    /**
     * Returns the base class's layout id rather than this class's
     * contacts_commonly_grouping_activity.
     */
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

    /**
     * Reaches BaseMvvmActivity.initData(Bundle), not this class's version that builds the views
     * and observers.
     */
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
     * Bypasses this class's onCreate, so the module injection does not run on this path.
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

    /**
     * Runs only the base showLoading and leaves loadingView's visibility unchanged.
     */
    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
