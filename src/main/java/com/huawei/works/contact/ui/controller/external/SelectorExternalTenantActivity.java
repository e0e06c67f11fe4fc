/*
 * Shows the list of external tenants in a contact selector and lets the user search, pick results
 * or open a tenant to browse its users. On creation initData(Bundle) reads the incoming
 * SelectorData, builds the title bar, bottom bar, search view and tenant list, and then subscribes
 * to the view model's LiveData before starting the first load. Data flows one way: the view model
 * publishes tenant pages, search results, top navigation entries and messages, and the observers
 * here copy them into adapters and views. Every method first asks RedirectProxy.redirect whether
 * the call is taken over; when isSupport is true the method's own body is skipped. Methods that
 * return a value return result.result instead.
 */
package com.huawei.works.contact.ui.controller.external;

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
import com.huawei.works.contact.base.proxy.BaseActivityProxy;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.SelectorExternalHomeBinding;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.ExternalTenantData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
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
 * Tenant list screen built on BaseVMSelectorActivity, with SelectorExternalTenantViewModel as its
 * view model and SelectorExternalHomeBinding as its views. It also implements BaseActivityProxy,
 * which supplies the default getNavigationBar, getLayoutId and initData reached through the
 * hotfixCallSuper__ methods.
 */
public class SelectorExternalTenantActivity extends BaseVMSelectorActivity<SelectorExternalTenantViewModel,
        SelectorExternalHomeBinding> implements BaseActivityProxy {
    /**
     * Holds the simple class name for the item-click log line. It is assigned only by
     * staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, so it stays null when the static block's
     * redirect is taken.
     */
    private static String className3;

    static {
        // The static initializer fills className3 only when RedirectProxy reports that it does not
        // take the call over.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Set only in multi-selection mode by initBottomView; it stays null otherwise, which is why
     * refreshList checks it before use.
     */
    private SelectorBottomViewManager bottomPresenter;
    /**
     * Created in initData() and used by the message observer to handle view-model messages for
     * this activity.
     */
    private SelectorMessageHandlerManager messageHandler;
    /**
     * Adapter for the search result list; its check listener is checkListener.
     */
    private SelectorSearchAdapter searchAdapter;
    /**
     * Adapter for the tenant list, created in initListView and filled by the home-data observer.
     */
    private SelectorExternalTenantListAdapter tenantAdapter;
    /**
     * The item that opened this screen, read from the "intent_selectorData" extra; its id becomes
     * the tag and it seeds the top navigation path.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;

    /**
     * The listeners are assigned here rather than where the fields are declared. If the
     * constructor's redirect is taken, both fields stay null.
     */
    public SelectorExternalTenantActivity() {
        if (RedirectProxy.redirect("SelectorExternalTenantActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        itemClickListener = new MyOnItemClickListener();
        // Handles taps in the search result list, which is wired through
        // searchAdapter.setOnCheckListener.
        checkListener = new SelectorItemListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$9(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$9$PatchRedirect).isSupport;
            }

            // Hides the keyboard and then hands the tapped result to SelectorActionHelper together
            // with the view model, so selection state is changed in the shared view model and not
            // in this activity.
            @Override
            public void onSelect(View view, SelectorData data) {
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
                LogUtil.info("onItemClick name : " + data.name);
                SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
            }

            // Only the redirect call runs here; the screen adds no behaviour of its own for the
            // right button.
            @Override
            public void onRightButtomClick(SelectorData data) {
                RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$9$PatchRedirect);
            }
        };
    }

    /**
     * Makes the tenant list's empty view visible with the given text. Nothing here hides it again
     * once data arrives later.
     */
    private void showEmptyView(String emptyViewText) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{emptyViewText}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().emptyView.setVisibility(View.VISIBLE);
        getBinding().emptyView.setEmptyContent(0, emptyViewText, null);
    }

    /**
     * After the base class handles a checked search result, clearing the search input drops the
     * typed keyword. Later search results then fail the non-empty text check in the result
     * observer, so the normal list shows again.
     */
    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        getBinding().searchLayout.searchInput.setText("");
    }

    /**
     * Sets up the tenant list. Pull-to-refresh stays off, and load-more is switched on only by the
     * home-data observer when more pages exist.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        XListViewExt listView = getBinding().listView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // The footer's normal text is the "load more" string, shown while further pages can be
        // loaded.
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        listView.setOnItemClickListener(itemClickListener);
        tenantAdapter = new SelectorExternalTenantListAdapter(this);
        listView.setAdapter(tenantAdapter);
        // Load-more asks the view model for the next tenant page; the observer in initData() then
        // receives the result.
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$4(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$4$PatchRedirect).isSupport;
            }

            // The refresh callback does nothing beyond the redirect check, which matches
            // pull-refresh being disabled above.
            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$4$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().loadData();
            }
        });
    }

    /**
     * Wires the search box to the view model and sets up the separate search result list and its
     * observer. Typed text reaches getViewModel().search through the search view's live event, and
     * results come back through getSearchResultList.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView view = getBinding().searchLayout.getRoot();
        // The search view gets the bundle name from the shared selector option held by
        // SelectorControllerDataManager.
        view.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");
        // A raw Observer is registered, so the framework calls onChanged(Object), which casts the
        // value and forwards it to the typed onChanged(String) below. The same pattern is used by
        // every observer in this class.
        view.getSearchLiveEvent().observe(this, new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$6(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$6$PatchRedirect).isSupport;
            }

            public void onChanged(String value) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{value}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(value);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((String) obj);
            }
        });

        // The search adapter reports checks through checkListener, so a tapped result goes to
        // SelectorActionHelper rather than opening a new screen.
        searchAdapter = new SelectorSearchAdapter(this);
        searchAdapter.setOnCheckListener(checkListener);
        XListView listView = getBinding().searchResultLayout.listView;
        listView.setAdapter(searchAdapter);
        // Load-more starts off and is switched on only by the result observer when the result page
        // allows it.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$7(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$7$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$7$PatchRedirect).isSupport) {
                    return;
                }
            }

            // Loading more search results repeats the search with the current input text; paging
            // state is kept by the view model.
            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                getViewModel().search(getBinding().searchLayout.searchInput.getText().toString());
            }
        });

        // Receives search results and decides whether the overlay result list is shown in place of
        // the top navigation view.
        getViewModel().getSearchResultList().observe(this, new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$8(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$8$PatchRedirect).isSupport;
            }

            public void onChanged(SelectorSearchData searchData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{searchData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Any pending loading indicator is hidden first, so it clears even when the result
                // is empty or discarded.
                hideLoading();
                List<SelectorData> searchResultList = searchData.getListData();
                String text = getBinding().searchLayout.searchInput.getText().toString();
                // Both the result's keyword and the current input must be non-empty. If the user
                // cleared the box while a search was still running, the late result arrives with a
                // keyword but the input is empty, so the overlay is hidden instead of showing
                // stale results.
                if (TextUtils.isEmpty(searchData.keyword) || TextUtils.isEmpty(text)) {
                    showSearchList(false);
                    return;
                }
                showSearchList(true);

                // A null or empty result list shows the "no contact" hint. The adapter is also
                // given an empty list so that rows from an earlier search disappear, and load-more
                // is turned off.
                if (searchResultList == null || searchResultList.isEmpty()) {
                    WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
                    emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    searchAdapter.setData(new LinkedList<>());
                    getBinding().searchResultLayout.listView.setPullLoadEnable(false);
                    return;
                }
                // The keyword is passed before the data, so the adapter has it ready when the new
                // rows are bound.
                searchAdapter.setSearchText(searchData.keyword);
                searchAdapter.setData(searchResultList);
                getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
                getBinding().searchResultLayout.listView.setPullLoadEnable(searchData.curPage < searchData.pageSize);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((SelectorSearchData) obj);
            }
        });
    }

    /**
     * Switches between the search overlay and the top navigation view. Exactly one of the two is
     * visible after each call.
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{Boolean.valueOf(isShow)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding().topNavigationView.setVisibility(View.GONE);
        } else {
            getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding().topNavigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the SelectorData this screen was opened with. A missing extra finishes the activity; a
     * null intent leaves selectorData null.
     */
    private void initIntent(Intent nemInten) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{nemInten}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        if (nemInten != null) {
            // Same extra key that MyOnItemClickListener writes when it opens the tenant user list,
            // so screens in this flow pass their item under "intent_selectorData".
            selectorData = (SelectorData<SelectorDefaultItemData>) nemInten.getSerializableExtra("intent_selectorData");
            if (selectorData == null) {
                finishActivity();
                return;
            }
            // The item's id is used as this activity's tag.
            setTag(selectorData.id);
        }
    }

    /**
     * Shows the title bar with the external-enterprise title and a left back button.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = getBinding().titleBarLayout.getRoot();
        navigationBar.setVisibility(View.VISIBLE);

        navigationBar.setTitle(ResourceUtils.getString(R.string.contacts_selector_external_item_title_enterprise));
        // The button is built with the host context from ContactsModule, while its tinted arrow
        // drawable uses the activity.
        MPImageButton backButton = new MPImageButton(ContactsModule.getHostContext());
        backButton.setImageDrawable(DrawableUtils.getTintDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$5(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Back is handled by SelectorActivityUtil instead of a plain finish(), so closing
                // goes through the shared selector activity bookkeeping.
                SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
            }
        });
    }

    /**
     * Subscribes to the view model's tenant data, top navigation data and messages, then seeds the
     * navigation path and starts the first load. The subscriptions are registered before
     * loadData() so the first results have an observer.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }

        getViewModel().getHomeExternalData().observe(this, new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$1(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$1$PatchRedirect).isSupport;
            }

            public void onChanged(ExternalTenantData externalTenantData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.ExternalTenantData)", new Object[]{externalTenantData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // A new tenant page ends the loading state whether or not it holds any tenants.
                hideLoading();
                List<SelectorData<CompanyEntity>> selectorTenantList = externalTenantData.getSelectorTenantList();
                // A null or empty tenant list shows the "no external tenant" empty view instead of
                // updating the adapter.
                if (selectorTenantList == null || selectorTenantList.isEmpty()) {
                    showEmptyView(ResourceUtils.getString(R.string.contacts_no_external_tenant_contact));
                } else {
                    tenantAdapter.setData(externalTenantData.getSelectorTenantList());
                }
                // Load-more stays enabled while pages is greater than curPage. For example, pages
                // 5 and curPage 2 enable it, while pages 2 and curPage 2 disable it so the footer
                // stops asking for more.
                getBinding().listView.setPullLoadEnable(externalTenantData.pages > externalTenantData.curPage);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((ExternalTenantData) obj);
            }
        });

        // Each update of the navigation path replaces the entries shown in topNavigationView.
        getViewModel().getTopNavigatingData().observe(this, new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$2(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$2$PatchRedirect).isSupport;
            }

            public void onChanged(List<NavigatingData> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().topNavigationView.setTopData(list);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((List<NavigatingData>) obj);
            }
        });

        // View-model messages end the loading state and are passed to messageHandler along with
        // the activity.
        getViewModel().getMessageLiveData().observe(this, new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$3(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$3$PatchRedirect).isSupport;
            }

            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                messageHandler.handleMessage(activity, msg);
            }

            @Override
            public void onChanged(Object obj) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                onChanged((Message) obj);
            }
        });

        // messageHandler is assigned before loadData() is called, which keeps it set ahead of any
        // message produced by that load.
        messageHandler = new SelectorMessageHandlerManager();
        // Adds the item this screen was opened with to the top navigation path before data is
        // loaded. It relies on initIntent having already set selectorData.
        getViewModel().addTopNavigatingData(selectorData);
        getViewModel().loadData();
    }

    /**
     * 根据业务来创建基类xxxBinding对象
     *
     * @return xxxBinding对象
     */
    @Override
    protected SelectorExternalHomeBinding createActivityViewBinding() {
        // The redirect key is "getActivityViewBinding()"; when it is taken, the binding is
        // whatever the redirect returns instead of an inflated layout.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorExternalHomeBinding) result.result;
        }
        return SelectorExternalHomeBinding.inflate(this.getLayoutInflater());
    }

    /**
     * Sets up the bottom bar from the shared selector option. In single selection the bar is
     * hidden and bottomPresenter stays null; with no option at all the layout is left untouched.
     */
    public void initBottomView() {
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig selectorConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorConfig != null) {
            if (selectorConfig.isSingleSelection) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else {
                // In multi-selection mode the bottom bar is managed by SelectorBottomViewManager,
                // which works with the same view model and is refreshed right away.
                bottomPresenter = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
                bottomPresenter.updateBottomView();
            }
        }
    }

    /**
     * Entry point of setup. initIntent must come first because initData() reads selectorData.
     * initListView must run before initData() because the tenant observer writes to tenantAdapter.
     * Keeping this order avoids null fields when the first data arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        initIntent(getIntent());
        initTitleBar();
        initBottomView();
        initSearchView();
        initListView();
        initData();
    }

    /**
     * Brings the screen up to date with the shared selection after the base refresh. It clears the
     * search text, republishes the top navigation data and updates the bottom bar when one exists.
     */
    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // Clearing the input makes any later search result fail the non-empty text check, so the
        // normal tenant list is shown again.
        getBinding().searchLayout.searchInput.setText("");
        getViewModel().notifyTopNavigatingData();
        if (bottomPresenter != null) {
            bottomPresenter.updateBottomView();
        }
    }

    /**
     * Every return to this screen, including coming back from a tenant's user list, runs
     * refreshList so selections made elsewhere are reflected here.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        refreshList();
    }

    /**
     * ListView的Item点击监听
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * 搜索结果列表的选中监听
     */
    private SelectorItemListener checkListener;

    /**
     * Opens a tenant's user list when a row of the tenant list is tapped.
     */
    public class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The constructor is private, so only the enclosing activity creates this listener.
         */
        private MyOnItemClickListener() {
            boolean isSupport = RedirectProxy.redirect("SelectorExternalTenantActivity$MyOnItemClickListener(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantActivity)", new Object[]{SelectorExternalTenantActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$MyOnItemClickListener$PatchRedirect).isSupport;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$MyOnItemClickListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.info("onItemClick position : " + position);

            // The click position counts header views, so the adapter index is the position minus
            // the header count. With one header, position 3 maps to index 2, and position 0 maps
            // to -1, which is ignored below.
            int header = position - getBinding().listView.getHeaderViewsCount();
            // Taps on headers or on footer rows past the adapter's data fall outside 0 to
            // getCount() minus 1 and are ignored.
            if (header < 0 || header >= tenantAdapter.getCount()) {
                return;
            }
            KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchInput);
            SelectorData department = (SelectorData) tenantAdapter.getItem(header);
            LogUtil.info(className3 + " onItemClick name : " + department.name);
            // The search text is cleared before leaving, so coming back does not show stale search
            // input.
            getBinding().searchLayout.searchInput.setText("");

            // The tapped item goes to SelectorExternalTenantUserListActivity under the same
            // "intent_selectorData" key that initIntent reads.
            Intent intent = new Intent(activity, SelectorExternalTenantUserListActivity.class);
            intent.putExtra("intent_selectorData", department);
            activity.startActivity(intent);
        }
    }

    /**
     * The title bar root is reported as the navigation bar.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBarLayout.getRoot();
    }

    /**
     * Returns the layout id of the external selector home screen.
     */
    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_selector_external_home;
    }

    /**
     * Calls the base loading behaviour and also shows the loadingView in this layout.
     */
    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of showLoading; every data, search and message observer calls it when a result
     * arrives.
     */
    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    /**
     * Calls the base class createActivityViewBinding directly, skipping this class's override.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.createActivityViewBinding();
    }

    /**
     * Runs from the static initializer to fill className3.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        className3 = SelectorExternalTenantActivity.class.getSimpleName();
    }

    /**
     * The hotfixCallSuper__ methods below call the parent or interface version of the matching
     * method directly, skipping this class's override and its redirect check.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        // Calls the BaseActivityProxy default directly rather than the inherited activity method.
        return BaseActivityProxy.super.getNavigationBar();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return BaseActivityProxy.super.getLayoutId();
    }

    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        // Calls the BaseActivityProxy default initData, not this class's setup sequence.
        BaseActivityProxy.super.initData(bundle);
    }

    /**
     * Injects the module before super.onCreate, so the base class's creation already runs with it
     * available.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantActivity$PatchRedirect).isSupport) {
            return;
        }
        // The "welink.contacts" module injection must happen before the base onCreate, which is
        // where the base class's setup, including initData(Bundle), is expected to run.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);

    }
}
