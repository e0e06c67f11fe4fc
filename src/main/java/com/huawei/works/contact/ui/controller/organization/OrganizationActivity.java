/*
 * Shows one department of an organization tree in a contact selector. The screen lists its
 * sub-departments and members, with a search box, a letter index bar and, in multi-select mode, a
 * bottom bar. The department arrives as a serialized SelectorData extra, and initData(Bundle)
 * builds the title, message handling, bottom bar, lists, search and letter bar before it observes
 * the OrganizationViewModel. The view model pushes page data, navigation entries, search results
 * and messages through observed live data, and each push redraws part of the screen. Opening a
 * sub-department starts a new instance of this activity, so the screens stack one per tree level.
 */
package com.huawei.works.contact.ui.controller.organization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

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
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.OrganizationBinding;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorOrgPageData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.selector2.SelectorTopNavigationManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 选择器的组织架构
 */
public class OrganizationActivity
        extends BaseVMSelectorActivity<OrganizationViewModel, OrganizationBinding> {
    /**
     * Set to the class's simple name by staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N in the static
     * block. initData passes it to setTag, and initIntent then replaces that tag with the
     * department id.
     */
    private static String TAG;

    // /////////////////////////////////////////////////////////////////////////
    // 成员变量
    // /////////////////////////////////////////////////////////////////////////
    private SelectorData<DeptInfo> selectorData;
    /**
     * Created in initAdapter, which initListView runs before it sets the adapter on orgListView.
     * The scroll and letter handlers read it for letter positions, so they depend on initListView
     * having run.
     */
    private OrganizationAdapter orgAdapter;
    /**
     * Stays null in single-selection mode or when there is no SelectorConfig, which is why
     * refreshList checks it before rebuilding.
     */
    private SelectorBottomViewManager bottomBar;// 底部View管理器
    /**
     * Built in initMessageHandler. The select-all handler stores the tapped CheckBox in it, and
     * the message observer passes each Message to it together with the activity.
     */
    private SelectorMessageHandlerManager checkBoxManager;
    /**
     * Adapter for the search result list. The search-result observer fills it, or resets it with
     * an empty LinkedList when a search finds nothing.
     */
    private SelectorSearchAdapter searchAdapter;
    /**
     * True while setLetterView is jumping to a letter. During that time scrollToCharacter leaves
     * the bar's letter alone, so scroll callbacks fired by the jump cannot overwrite the touched
     * letter, until updateLetterBar clears the flag 200 ms later.
     */
    private boolean scrollingToLetter;
    /**
     * True when the current department's userSortType is the string "2". It is passed to the
     * adapter as its default sort, and together with a userMoreType above 1 it lets the letter bar
     * receive letters.
     */
    private boolean isUserSortEnabled;

    static {
        // Runs the TAG initializer unless the redirect result reports isSupport, meaning it
        // handled the static setup itself.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * letterListener is built here rather than at its declaration. When the redirect handles
     * construction, the early return leaves the field at its default of null.
     */
    public OrganizationActivity() {
        if (RedirectProxy.redirect("OrganizationActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Touches on the letter bar arrive here with the chosen letter and are forwarded to
        // setLetterView, which scrolls the department list.
        letterListener = new LetterView.OnLetterListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$1(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$1$PatchRedirect);
            }

            @Override
            public void onTouchPosition(String letter) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[] { letter }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                setLetterView(letter);
            }
        };
    }

    /**
     * Only assigns TAG. It runs from the static block when the redirect does not take over.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = OrganizationActivity.class.getSimpleName();
    }

    /**
     * Inflates the OrganizationBinding from this activity's layout inflater. createBinding falls
     * through to this method when it is not redirected.
     */
    protected OrganizationBinding createActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (OrganizationBinding) result.result;
        }
        return OrganizationBinding.inflate(getLayoutInflater());
    }

    /**
     * Entry point for building the screen. Most methods here first ask RedirectProxy whether the
     * call is handled elsewhere, and they return early when the result reports isSupport.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)",
                new Object[] { savedInstanceState }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        setTag(TAG);
        initIntent(getIntent());
        // Without a department nothing else is built. If the extra was missing, initIntent has
        // already asked the activity to finish.
        if (selectorData == null) {
            return;
        }
        // initListView creates orgAdapter, which the later scroll and letter callbacks read.
        // initData comes last and attaches the page and navigation observers once the views they
        // update exist.
        initTitleBar();
        initMessageHandler();
        initBottomView();
        initListView();
        initSearchView();
        initLetterBar();
        initData();
    }

    /**
     * 初始化 bottom 底部添加view
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // A missing SelectorConfig leaves the bottom view as laid out and bottomBar null. Single
        // selection hides the view. Otherwise a SelectorBottomViewManager tied to this activity,
        // its view model and the bottom view is built and initialized.
        SelectorConfig selectorOption = SelectorControllerDataManager.getInstance()
                .getSelectorOption();
        if (selectorOption != null) {
            if (selectorOption.isSingleSelection) {
                getBinding().bottomView.setVisibility(View.GONE);
            }
            else {
                bottomBar = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomView);
                bottomBar.initBottomView();
            }
        }
    }

    /**
     * Base-class hook for the binding. It returns the OrganizationBinding from
     * createActivityViewBinding unless the redirect supplies one.
     */
    @Override
    protected ViewBinding createBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return createActivityViewBinding();
    }

    /**
     * Gives the base class the root of the bound title bar as its navigation bar view.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getRoot();
    }

    /**
     * Returns the selector organization layout id. A redirected result arrives as an Integer and
     * is unboxed.
     */
    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return com.huawei.works.contact.R.layout.contacts_activity_selector_organization;
    }

    /**
     * After the base class handles a checked search item, the search text is cleared. When the
     * next search result arrives, its observer then finds an empty key and switches back to the
     * department list.
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        getBinding().searchLayout.searchEdit.setText("");
    }

    /**
     * Runs the base refresh first, then has the view model refresh its own data.
     */
    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshData();
        OrganizationViewModel viewModel = getViewModel();
        viewModel.refreshData();
    }

    /**
     * Clears the search text, resets the view model, rebuilds the bottom bar when one exists, and
     * only then loads data, so the load starts from the reset state. onResume calls this on every
     * return to the foreground.
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        getBinding().searchLayout.searchEdit.setText("");
        OrganizationViewModel viewModel = getViewModel();
        viewModel.reset();
        // bottomBar is null in single-selection mode or without a SelectorConfig, so the rebuild
        // is skipped in those cases.
        if (bottomBar != null) {
            bottomBar.initBottomView();
        }
        viewModel.loadData();
    }

    // ///////////////////////////////////////////////////////////////////////
    // common method
    // ///////////////////////////////////////////////////////////////////////
    private void initAdapter() {
        if (RedirectProxy.redirect("initAdapter()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Creates the department list adapter and wires its row callbacks: checkbox taps, the
        // more-members row, select-all taps and department opens.
        orgAdapter = new OrganizationAdapter(this);
        orgAdapter.setOnCheckListener(new OrganizationAdapter.OnCheckListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$7(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$7$PatchRedirect);
            }

            @Override
            public void onCheckClick(View v, SelectorData data) {
                if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] { v, data }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info("点击类型 ： " + data.type + " ,name : " + data.name);
                // hideLoading runs in the message and page-data observers, so this loading view
                // stays visible until one of them fires.
                showLoading();
                SelectorActionHelper.clickItemCheckBox(data, getViewModel());
            }

            @Override
            public void onMoreClick() {
                if (RedirectProxy.redirect("onMemberMoreClick()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Asks the view model for the next batch of the current department's members.
                getViewModel().loadUserListMore();
            }

            @Override
            public void onSelectAllClick(View view, SelectorData data) {
                if (RedirectProxy.redirect("clickAllCheckBox(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] { view, data }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info(TAG + "  view 点击全选");
                // The tapped view is cast to CheckBox, so this callback expects a CheckBox as its
                // view argument.
                checkBoxManager.setCheckBox((CheckBox) view);
                showLoading();
                // The limit check runs only when the row's status is 0. For any other status the
                // method goes straight to checkOrgAllBox.
                if (data.status == 0) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                    SelectorOrgPageData value = getViewModel().getOrgDataLiveEvent()
                            .getValue();
                    List<String> hasPermissionUserAccountList = value.getSelectorUserData()
                            .getHasPermissionUserAccountList();
                    // Select-all is refused when isExceedMaxForList reports the permitted account
                    // list over the limit, or when the department's openUserCount is above
                    // getMaxSelectCount. For example, a limit of 100 with 120 open users is
                    // refused even if fewer accounts are listed.
                    if (SelectorControllerDataManager.getInstance()
                            .isExceedMaxForList(hasPermissionUserAccountList)
                            || value.curDeptInfo.openUserCount > SelectorControllerDataManager
                                    .getInstance()
                                    .getSelectorOption()
                                    .getMaxSelectCount()) {
                        // Message 1001 carries the max-selection text formatted with getMaxNumber.
                        // The return that follows skips checkOrgAllBox, so nothing is selected.
                        getViewModel().sendMessage(1001,
                                String.format(ResourceUtils.getString(com.huawei.works.contact.R.string.contacts_ID_MB_Max_Select1),
                                        SelectorControllerDataManager.getInstance()
                                                .getMaxNumber()));
                        return;
                    }
                }
                SelectorActionHelper.checkOrgAllBox(getViewModel().getOrgDataLiveEvent(), data);
            }

            @Override
            public void onItemClick(SelectorData<DeptInfo> data) {
                if (RedirectProxy.redirect("onDeptClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] { data }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // A row tap opens the department through onClickOpenDept, which ignores rows whose
                // status is 1 or 3.
                onClickOpenDept(data);
            }
        });
    }

    /**
     * Reads the department to show from the "intent_selectorData" extra. A missing extra finishes
     * the activity, and initData then stops because selectorData is still null.
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[] { intent }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        if (intent != null) {
            // The cast is unchecked: the extra is taken to be a SelectorData whose data is a
            // DeptInfo.
            selectorData = (SelectorData<DeptInfo>) intent
                    .getSerializableExtra("intent_selectorData");
            if (selectorData == null) {
                finishActivity();
                return;
            }

            // The department id becomes the tag, replacing the class-name tag that initData set
            // just before.
            setTag(selectorData.id);
        }
    }

    /**
     * Colors the letter bar, attaches letterListener and hides the bar. The page-data observer
     * later gives it letters only for sorted, grouped member lists.
     */
    private void initLetterBar() {
        if (RedirectProxy.redirect("initLetterBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        W3SLetterBar letterBar = getBinding().letterBar;
        letterBar.bindActivity(activity);
        letterBar.setTextColor(ResourceUtils.getColor(com.huawei.works.contact.R.color.contacts_mpletter_view_text));
        letterBar.setLetterViewBackgroundColor(
                ResourceUtils.getColor(com.huawei.works.contact.R.color.contacts_mpletter_view_bg));
        letterBar.setOnLetterListener(letterListener);
        // Starts hidden. showEmptyView and the search list also hide it.
        letterBar.setVisibility(View.GONE);
    }

    private void initMessageHandler() {
        if (RedirectProxy.redirect("initMessageHandle()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Each Message from the view model first hides the loading view. It is then handed to
        // checkBoxManager with the activity, so any message ends a loading state started by a tap.
        checkBoxManager = new SelectorMessageHandlerManager();
        getViewModel().getMessageData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("OrganizationActivity$4(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$4$PatchRedirect);
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[] { msg }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                checkBoxManager.handleMessage(activity, msg);
            }
        });
    }

    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig config = SelectorControllerDataManager.getInstance()
                .getSelectorOption();
        SelectorSearchView searchView = getBinding().searchLayout.getRoot();
        searchView.setBundleName(config.bundleName);
        // Every search key emitted by the search view goes straight to the view model. Results are
        // observed further down through getSearchResultList.
        searchView.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                RedirectProxy.redirect("OrganizationActivity$8(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$8$PatchRedirect);
            }

            @Override
            public void onChanged(final String searchKey) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[] { searchKey }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(searchKey);
            }
        });
        // Search rows get their own adapter. Selecting a row dispatches the click, and the right
        // button opens a department result.
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(new SelectorItemListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$9(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$9$PatchRedirect);
            }

            @Override
            public void onSelect(View checkBox, SelectorData selectorData) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] { checkBox, selectorData }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // The keyboard is hidden before the click is dispatched, so it is out of the way
                // of whatever the selection opens.
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
                LogUtil.info("onItemClick name : " + selectorData.name);
                SelectorActionHelper.dispatchItemClick(selectorData, getViewModel(), true);
            }

            @Override
            public void onRightButtomClick(SelectorData selectorData) {
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)",
                        new Object[] { selectorData }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // The right button acts only on results whose data is a DeptInfo. Null results,
                // null data and other data types are ignored.
                if (selectorData != null) {
                    if (selectorData.data == null || !(selectorData.data instanceof DeptInfo)) {
                        return;
                    }
                    onClickOpenDept(selectorData);
                }
            }
        });
        // The search list never pulls to refresh. Load-more starts off, and the results observer
        // turns it on while curPage is below pageSize.
        XListView listView = getBinding().searchResultLayout.listView;
        listView.setAdapter(searchAdapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$10(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$10$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$10$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more repeats the search with the text currently in the search box.
                getViewModel()
                        .search(getBinding().searchLayout.searchEdit.getText().toString());
            }
        });
        getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                RedirectProxy.redirect("OrganizationActivity$11(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$11$PatchRedirect);
            }

            @Override
            public void onChanged(SelectorSearchData searchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)",
                        new Object[] { searchData }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                // hideLoading runs before any check, so every result push, empty ones included,
                // ends the loading view.
                hideLoading();
                List<SelectorData> listData = searchData.getListData();
                String searchKey = getBinding().searchLayout.searchEdit.getText().toString();
                // Both the keyword stored in the result and the current edit text must be
                // non-empty. For example, a result for "li" that arrives after the box was erased
                // switches back to the department list instead of showing hits.
                if (TextUtils.isEmpty(searchData.keyword) || TextUtils.isEmpty(searchKey)) {
                    // 不显示搜索界面
                    showSearchList(false);
                    return;
                }
                showSearchList(true);
                getBinding().letterBar.setVisibility(View.GONE);

                // With no hits, the empty hint is shown, the adapter is cleared with an empty
                // list, and load-more is disabled.
                if (listData == null || listData.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
                    emptyView.setEmptyInfo(0,
                            ResourceUtils.getString(com.huawei.works.contact.R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<SelectorData>());
                    getBinding().searchResultLayout.listView.setPullLoadEnable(false);
                    return;
                }
                searchAdapter.setSearchText(searchData.keyword);
                searchAdapter.setData(listData);
                getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
                // Load-more stays on while curPage is below pageSize. For example, curPage 1 and
                // pageSize 3 enable it, while curPage 3 and pageSize 3 turn it off.
                getBinding().searchResultLayout.listView.setPullLoadEnable(searchData.curPage < searchData.pageSize);
            }
        });
    }

    /**
     * Keeps the letter bar's current letter in step with the first visible row of the department
     * list.
     */
    private void scrollToCharacter(int firstVisibleItem) {
        if (RedirectProxy.redirect("scrollToChacractor(int)",
                new Object[] { new Integer(firstVisibleItem) }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Row 0 maps to the up-arrow entry, the same one setLetterView uses to jump back to the
        // top.
        if (firstVisibleItem == 0) {
            getBinding().letterBar.setCurrentLetter("\u2191");
        }
        else if (firstVisibleItem < getBinding().orgListView.getHeaderViewsCount()) {
            getBinding().letterBar.setCurrentLetter("\u2605");
        }
        else if (!scrollingToLetter) {
            getBinding().letterBar
                    .setCurrentLetter(orgAdapter.getLetterByPosition(
                            firstVisibleItem - getBinding().orgListView.getHeaderViewsCount()));
            String currentLetter = orgAdapter.getLetterByPosition(
                    firstVisibleItem - getBinding().orgListView.getHeaderViewsCount());
            getBinding().letterBar.setCurrentLetter(currentLetter);
        }
    }

    /**
     * Jumps the department list to a touched letter. The up arrow goes to row 0 and leaves
     * scrollingToLetter unchanged.
     */
    private void setLetterView(String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[] { letter }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Null or empty letters are ignored.
            if (TextUtils.isEmpty(letter)) {
                return;
            }
            if (letter.equals("\u2191")) { // 向上箭头
                getBinding().orgListView.setSelection(0);
            }
            else {
                // Setting the flag first stops scrollToCharacter from replacing the bar's letter
                // while setSelection scrolls the list.
                scrollingToLetter = true;
                int index = orgAdapter.getPositionForSection(letter);
                // Adapter sections start after the list headers, so the header count is added. For
                // example, section index 4 with 2 headers selects row 6. The delayed post below
                // runs updateLetterBar 200 ms later on the calling thread's looper.
                getBinding().orgListView.setSelection(
                        index + getBinding().orgListView.getHeaderViewsCount());
                // 延迟200ms后更新字母栏当前字母
                new Handler(Looper.myLooper()).postDelayed(() -> updateLetterBar(letter), 200);
            }
        }
        catch (Exception e) {
            // Any exception from the section lookup or scrolling is logged and not rethrown.
            LogUtil.error(e);
        }
    }

    /**
     * Ends a letter jump: it clears scrollingToLetter and then shows the touched letter on the
     * bar.
     */
    private void updateLetterBar(String letter) {
        if (RedirectProxy.redirect("lambda$setLetterView$0(java.lang.String)", new Object[] { letter },
                this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        scrollingToLetter = false;
        getBinding().letterBar.setCurrentLetter(letter);
    }

    /**
     * Shows the empty view with the given text and hides the letter bar.
     */
    private void showEmptyView(String name) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[] { name }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyInfo(0, name, null);
        getBinding().letterBar.setVisibility(View.GONE);
    }

    /**
     * 显示搜索列表.
     *
     * @param visibility true 展示搜索列表.false 展示全部列表.
     */
    private void showSearchList(boolean visibility) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[] { new Boolean(visibility) }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Search mode hides the letter bar and the navigation view. Leaving search mode restores
        // the navigation view but does not touch the letter bar.
        if (visibility) {
            getBinding().letterBar.setVisibility(View.GONE);
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().navigationView.setVisibility(View.GONE);
        }
        else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().navigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化 data 数据展示
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Subscribes to page data and navigation entries first. Only after both observers are
        // attached is this department added as a navigation entry.
        getViewModel().getOrgDataLiveEvent().observe(this, new Observer<SelectorOrgPageData>() {
            {
                RedirectProxy.redirect("OrganizationActivity$2(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$2$PatchRedirect);
            }

            @Override
            public void onChanged(SelectorOrgPageData selectorOrgPageData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorOrgPageData)",
                        new Object[] { selectorOrgPageData }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // A null push is ignored. An empty push whose member data is on page 0 is also
                // ignored and keeps the loading view up, so only empty later pages show the empty
                // hint.
                if (selectorOrgPageData == null) {
                    return;
                }
                boolean hasData = !selectorOrgPageData.isEmpty();
                if (!hasData && selectorOrgPageData.getSelectorUserData().curPage == 0) {
                    return;
                }
                hideLoading();
                if (!hasData) {
                    showEmptyView(getString(com.huawei.works.contact.R.string.contacts_no_contact_hint));
                }
                else {
                    // A userSortType equal to the string "2" turns on the sort flag used by the
                    // adapter and the letter bar.
                    isUserSortEnabled = "2".equals(selectorOrgPageData.curDeptInfo.userSortType);
                    getBinding().emptyView.setVisibility(View.GONE);
                    // 列表
                    orgAdapter.setDefaultSort(isUserSortEnabled);
                    // The adapter receives the sort flag, the department, the more-members state
                    // and type, and the letter setting. update runs last, once all of these are in
                    // place.
                    orgAdapter.setDeptInfo(selectorOrgPageData.curDeptInfo);
                    orgAdapter.setShowUserMore(selectorOrgPageData.getSelectorUserData().isHasNext);
                    orgAdapter.setUserMoreType(selectorOrgPageData.getUserMoreType());
                    // Letters are shown only when the page has no sub-departments, that is, when
                    // getDeptCount is 0.
                    orgAdapter.setShowLetter(
                            selectorOrgPageData.getSelectorDeptData().getDeptCount() == 0);
                    orgAdapter.update(selectorOrgPageData.getSelectorOrgData());

                    // 用户分组
                    if (selectorOrgPageData.userMoreType > 1
                            && isUserSortEnabled) {
                        // The adapter's letters go to the letter bar only when userMoreType is
                        // above 1 and the sort flag is set. For example, a userMoreType of 1
                        // leaves the bar unchanged.
                        ActivityUtil.setLetters(getBinding().letterBar,
                                orgAdapter.getLetterList());
                    }
                }
                // Load-more on the department list follows the page's isHasNext, for empty and
                // non-empty pages alike.
                getBinding().orgListView.setPullLoadEnable(selectorOrgPageData.isHasNext());
            }
        });
        getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                RedirectProxy.redirect("OrganizationActivity$3(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$3$PatchRedirect);
            }

            @Override
            public void onChanged(List<NavigatingData> navigatingDataList) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[] { navigatingDataList }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // With more than three navigation entries, the title bar is rebuilt and given a
                // close button. Four entries show the button; three do not.
                getBinding().navigationView.setTopData(navigatingDataList);
                if (navigatingDataList != null && navigatingDataList.size() > 3) {
                    initTitleBar();
                    SelectorTopNavigationManager.showTopNavigationCloseButton(getContext(),
                            getBinding().titleBar.getRoot());
                }
            }
        });
        // Runs after both observers are registered, so the navigation update this produces reaches
        // the observer above.
        getViewModel().addTopNavigatingData(selectorData);
    }

    /**
     * Opens a sub-department as a new OrganizationActivity unless its status is 1 or 3. A stat
     * event is recorded before the screen starts.
     */
    private void onClickOpenDept(SelectorData<DeptInfo> selectorData) {
        if (RedirectProxy.redirect("onClickOpenDept(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[] { selectorData }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        int status = selectorData.status;
        if (status != 1 && status != 3) {
            Map<String, Object> params = new HashMap<>();
            params.put("package_name", ContactsModule.getInstance().getAlias());
            // deptCode records the department shown on this screen, while the intent carries the
            // tapped child department.
            params.put("deptCode", this.selectorData.id);
            StatUtil.onEventWithMap(StatEvent.CONTACTS_EVENT_SELECTCONTACT_ORAGANZATION, params);
            Intent intent = new Intent(activity, OrganizationActivity.class);
            intent.putExtra("intent_selectorData", selectorData);
            // Started with request code 32. onBackPressed compares the same number with the
            // option's jumpSubView.
            activity.startActivityForResult(intent, 32);
        }
    }

    /**
     * 选择的监控
     */
    private LetterView.OnLetterListener letterListener;

    /**
     * 初始化ListView中的数据
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Pull-to-refresh and load-more both start off. The page-data observer later turns
        // load-more on from isHasNext.
        XListView listView = getBinding().orgListView;
        // 去掉下拉刷新
        listView.setPullRefreshEnable(false);
        // 去掉上拉加载下一页
        listView.setPullLoadEnable(false);
        // The footer text is the contacts load-more string.
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(com.huawei.works.contact.R.string.contacts_load_more));
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$5(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$5$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$5$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Asks the view model for the next page of the current department.
                getViewModel().loadMoreData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$6(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$6$PatchRedirect);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                        new Object[] { view, new Integer(scrollState) }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // 拖动listview收起键盘
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // A touch-driven scroll hides the soft keyboard opened by the search box.
                    KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
                }
            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem,
                        int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)",
                        new Object[] { view, new Integer(firstVisibleItem), new Integer(visibleItemCount),
                                new Integer(totalItemCount) }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Every scroll callback updates the letter bar from the first visible row.
                scrollToCharacter(firstVisibleItem);
            }
        });
        // initAdapter must run first; otherwise orgAdapter would still be null when it is set on
        // the list.
        initAdapter();
        listView.setAdapter(orgAdapter);
    }

    /**
     * Shows the title bar with the department name, cut off at the end, and a tinted back arrow
     * that calls onBackPressed. The navigation observer calls this again before it adds its close
     * button.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar baseNavigationBar = getBinding().titleBar.getRoot();
        baseNavigationBar.setVisibility(View.VISIBLE);
        baseNavigationBar.getMiddleTextView().setEllipsize(TextUtils.TruncateAt.END);
        baseNavigationBar.setMiddleText("" + selectorData.name);
        // The button is built with the host context from ContactsModule, not with this activity.
        MPImageButton imageButton = new MPImageButton(ContactsModule.getHostContext());
        imageButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity,
                com.huawei.works.contact.R.drawable.common_arrow_left_line, com.huawei.works.contact.R.color.contacts_c333333));
        baseNavigationBar.setLeftNaviButton(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("OrganizationActivity$12(com.huawei.works.contact.ui.controller.organization.OrganizationActivity)",
                        new Object[] { OrganizationActivity.this }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$12$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] { view }, this,
                        RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$12$PatchRedirect).isSupport) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Closing is handed to SelectorActivityUtil.finishActivityAndLast, and super.onBackPressed is
     * not called. When the selector option's jumpSubView is 32, the selector home activity is
     * removed as well.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        if (SelectorControllerDataManager.getInstance()
                .getSelectorOption().jumpSubView == 32) {
            SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
        }
    }

    /**
     * Every resume, the first one included, reloads through refreshList, which also clears the
     * search and resets the view model.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        refreshList();
    }

    // ///////////////////////////////////////////////////////////////////////
    // 覆写系统方法
    // ///////////////////////////////////////////////////////////////////////
    @Override
    @MainThread
    public void showLoading() {
        // Shows the base loading state and this layout's loadingView. It is marked @MainThread
        // because it changes view visibility.
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    @MainThread
    public void hideLoading() {
        // Hides the base loading state and this layout's loadingView. Like showLoading, it must
        // run on the main thread.
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    /**
     * The "welink.contacts" injection runs before super.onCreate, so it is done before any
     * base-class setup inside onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[] { savedInstanceState }, this,
                RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    /**
     * Each hotfixCallSuper__ method calls only the superclass version of the matching method and
     * skips this class's override. This gives outside callers a way to reach the inherited
     * behavior. This one skips the clearing of the search text.
     */
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    /**
     * Named after getActivityViewBinding, but it returns the base createBinding result.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.createBinding();
    }

    /**
     * Returns the base layout id instead of the organization layout.
     */
    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Returns the base navigation bar view instead of the bound title bar.
     */
    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    /**
     * Runs only the base hideLoading and leaves loadingView visible.
     */
    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    /**
     * Reaches the base initData(Bundle) without this class's screen setup.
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
     * Also overrides a superclass declaration. It runs the base onCreate without the module
     * injection.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Runs the base onResume without the refreshList reload.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Runs the base refreshData without the view-model refresh.
     */
    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
    }

    /**
     * Runs only the base refreshList: no search clearing, view-model reset, bottom bar rebuild or
     * load.
     */
    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    /**
     * Runs only the base showLoading and does not show loadingView.
     */
    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
