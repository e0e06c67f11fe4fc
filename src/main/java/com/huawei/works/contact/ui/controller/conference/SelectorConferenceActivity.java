/*
 * Drives a screen for picking conference terminals: it shows a pageable list that
 * SelectorConferenceViewModel supplies, filters it through a search box, and hands each tapped row
 * to the view model's check handling. Setup runs in a fixed order from initData(Bundle). The list
 * and its adapter are built first, because the LiveData observers registered last in initData()
 * write into that adapter. Three streams drive the screen: the full terminal list, search results
 * and messages. Every resume clears the search box and asks the view model to reload. Each method
 * first calls RedirectProxy.redirect and runs its own body only when the returned isSupport is
 * false.
 */
package com.huawei.works.contact.ui.controller.conference;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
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
import com.huawei.works.contact.databinding.ContactsActivitySelectorConferenceBinding;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.ConferenceTerminalData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.selector.SelectorSearchView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

/**
 * Holds the adapter, the listeners and the helper managers, which are created at different setup
 * steps and then shared by the observers and callbacks below.
 */
public class SelectorConferenceActivity extends BaseVMSelectorActivity<SelectorConferenceViewModel, ContactsActivitySelectorConferenceBinding> {

    /**
     * Assigned only in initListView. The item-click listener and all three observers read it, so
     * it must exist before initData() registers them.
     */
    private SelectorConferenceAdapter adapter;
    /**
     * Built in the constructor so it exists when initListView attaches it to the list. It is
     * assigned only when the constructor's redirect result has isSupport false.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Created in initData() just before the message observer that uses it is registered.
     */
    private SelectorMessageHandlerManager messageHandler;
    /**
     * Stays null in single-selection mode or when no selector option exists, which is why
     * refreshList2 checks it before use.
     */
    private SelectorBottomViewManager bottomBarController;

    public SelectorConferenceActivity() {
        // The listener is created here rather than as a field initializer, so it is also subject
        // to the constructor's redirect check.
        if(!RedirectProxy.redirect("SelectorConferenceActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            this.itemClickListener = new AdapterView.OnItemClickListener() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$1(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$1$PatchRedirect);
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(!RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$1$PatchRedirect).isSupport) {
                        LogUtil.info("onItemClick position : " + position);
                        // ListView positions count header rows, so the header count is subtracted
                        // to get an adapter index. For example, with one header, a tap at position
                        // 3 maps to index 2, and a tap on the header gives -1.
                        int index = position - ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).listView.getHeaderViewsCount();
                        // Rejects taps on headers (negative index) and on the load-more footer
                        // (index at or past getCount()), so getItem below only ever receives a
                        // valid index.
                        if(index >= 0 && index < SelectorConferenceActivity.this.adapter.getCount()) {
                            // Loading is shown before the view model handles the check and hidden
                            // right after, in the same call.
                            SelectorConferenceActivity.this.showLoading();
                            // The keyboard is hidden only when the adapter's isSearchEmpty()
                            // returns true.
                            if(SelectorConferenceActivity.this.adapter.isSearchEmpty()) {
                                KeyboardUtils.hideSoftInput(SelectorConferenceActivity.this.activity, ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).searchLayout.searchEditText);
                            }

                            // The adapter's items are cast to SelectorData, the type onCheckClick2
                            // expects.
                            SelectorData data = (SelectorData)SelectorConferenceActivity.this.adapter.getItem(index);
                            LogUtil.info("onItemClick name : " + data.name);
                            ((SelectorConferenceViewModel)SelectorConferenceActivity.this.getViewModel2()).onCheckClick(view, data);
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).searchLayout.searchEditText.setText("");
                            // Runs after the search text has been cleared, so the loading view
                            // covers both the check and the reset of the search box.
                            SelectorConferenceActivity.this.hideLoading();
                        }
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(!RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // Runs before super.onCreate, so the contacts module is injected before any setup the
            // base class does in that call.
            ModuleInjector.getInstance().inject("welink.contacts");
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(!RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The title bar comes first. initListView must run before initData(), because
            // initData() registers observers that write into the adapter created there.
            this.initTitleBar();
            this.initListView();
            this.initSearchView();
            // The bottom bar is set up before the observers, so the selection controls exist
            // before any data arrives.
            this.initBottomView();
            this.initData();
        }
    }

    @Override
    protected ViewBinding createBinding() {
        // Uses the redirect key "getActivityViewBinding()", the same key inflateBinding uses. With
        // no redirect result, the binding is inflated from this activity's layout inflater.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect);
        return result.isSupport?(ViewBinding)result.result:this.inflateBinding();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect);
        // Falls back to the conference selector layout when the redirect gives no value.
        return result.isSupport?((Integer)result.result).intValue():R.layout.contacts_activity_selector_conference;
    }

    private void initSearchView() {
        if(!RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The search view is the root of the included search layout. Its key changes reach
            // this activity through getSearchLiveEvent().
            SelectorSearchView selectorSearchView = ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).searchLayout.getRoot();
            // The bundle name comes from the shared selector option, so the search view works in
            // the same context as the selector that opened this screen.
            selectorSearchView.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
            // Observing with this activity as lifecycle owner means key changes are delivered only
            // while the activity is active.
            selectorSearchView.getSearchLiveEvent().observe(this, new Observer() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$9(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$9$PatchRedirect);
                }

                public void onSearchKeyChanged(String s) {
                    if(!RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{s}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$9$PatchRedirect).isSupport) {
                        // An empty key re-sets the terminal LiveData to its own current value.
                        // That re-runs the full-list observer, which replaces any search results
                        // and resets the adapter's search text to "". A non-empty key goes to
                        // search6, and its results come back through getSearchConferenceResult2().
                        if(TextUtils.isEmpty(s)) {
                            // Re-post the current terminal list so the full list is shown again
                            ((SelectorConferenceViewModel)SelectorConferenceActivity.this.getViewModel2()).getConferenceTerminalLiveEvent().setValue((ConferenceTerminalData)((SelectorConferenceViewModel)SelectorConferenceActivity.this.getViewModel2()).getConferenceTerminalLiveEvent().getValue());
                        } else {
                            ((SelectorConferenceViewModel)SelectorConferenceActivity.this.getViewModel2()).search(s);
                        }

                    }
                }

                @Override
                public void onChanged(Object o) {
                    if(!RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$9$PatchRedirect).isSupport) {
                        // The Observer is raw, so the value is cast to String here before the
                        // typed handler runs.
                        this.onSearchKeyChanged((String)o);
                    }
                }
            });
        }
    }

    private void initData() {
        if(!RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).emptyView.setVisibility(8);
            // Created before the observers are registered, so the message observer never finds it
            // unset.
            this.messageHandler = new SelectorMessageHandlerManager();
            ((SelectorConferenceViewModel)this.getViewModel2()).getConferenceTerminalLiveEvent().observe(this, new Observer() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$2(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$2$PatchRedirect);
                }

                // Handles each full-list update from the view model: first load, load-more pages,
                // refreshes and the re-post made when the search box is cleared.
                public void onConferenceTerminalLoaded(ConferenceTerminalData data) {
                    if(!RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.ConferenceTerminalData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$2$PatchRedirect).isSupport) {
                        SelectorConferenceActivity.this.hideLoading();
                        // Data counts as present only when count is non-zero and the list is
                        // non-empty. For example, count 5 with an empty data list still takes the
                        // empty branch.
                        if(data.count != 0 && !data.data.isEmpty()) {
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).emptyView.setVisibility(8);
                            // Clearing the adapter's search text before setting the list means
                            // rows from the full list are not shown with a search key applied.
                            SelectorConferenceActivity.this.adapter.setSearchText("");
                            // The list's load-more footer is then enabled only when data.hasMore()
                            // reports further pages, so onLoadMore fires only while paging can
                            // continue.
                            SelectorConferenceActivity.this.adapter.setDataList(data.toSelectorDataList());
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).listView.setPullLoadEnable(data.hasMore());
                        } else {
                            // With no terminals, the empty tip is shown and load-more is turned
                            // off, so the footer cannot request further pages of an empty list.
                            SelectorConferenceActivity.this.showEmptyView(SelectorConferenceActivity.this.getString(R.string.contacts_no_conference_terminal));
                            SelectorConferenceActivity.this.adapter.setSearchText("");
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).listView.setPullLoadEnable(false);
                        }

                    }
                }

                @Override
                public void onChanged(Object o) {
                    if(!RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$2$PatchRedirect).isSupport) {
                        this.onConferenceTerminalLoaded((ConferenceTerminalData)o);
                    }
                }
            });
            ((SelectorConferenceViewModel)this.getViewModel2()).getSearchConferenceResult().observe(this, new Observer() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$3(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$3$PatchRedirect);
                }

                // Handles search results, which replace the adapter's list just as a full-list
                // update does.
                public void onSearchResultLoaded(ConferenceTerminalData data) {
                    if(!RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.ConferenceTerminalData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$3$PatchRedirect).isSupport) {
                        SelectorConferenceActivity.this.hideLoading();
                        // Uses the same presence rule as the full list: a non-zero count and a
                        // non-empty data list.
                        if(data.count != 0 && !data.data.isEmpty()) {
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).emptyView.setVisibility(8);
                            // The search key carried in the result is passed to the adapter with
                            // the matching rows. Load-more is then turned off, because paging
                            // applies only to the full list.
                            SelectorConferenceActivity.this.adapter.setSearchText(data.searchKey);
                            SelectorConferenceActivity.this.adapter.setDataList(data.toSelectorDataList());
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).listView.setPullLoadEnable(false);
                        } else {
                            // On no matches, the search text is cleared before the
                            // no-matching-results tip is shown, and load-more stays off.
                            SelectorConferenceActivity.this.adapter.setSearchText("");
                            SelectorConferenceActivity.this.showEmptyView(SelectorConferenceActivity.this.getString(R.string.contacts_no_matching_results));
                            ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).listView.setPullLoadEnable(false);
                        }

                    }
                }

                @Override
                public void onChanged(Object o) {
                    if(!RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$3$PatchRedirect).isSupport) {
                        // The raw Observer value is cast to ConferenceTerminalData before the
                        // typed handler runs.
                        this.onSearchResultLoaded((ConferenceTerminalData)o);
                    }
                }
            });
            ((SelectorConferenceViewModel)this.getViewModel2()).getMessageLiveEvent().observe(this, new Observer() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$4(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$4$PatchRedirect);
                }

                // Messages from the view model end any pending loading state before
                // SelectorMessageHandlerManager acts on them with this activity.
                public void onMessageReceived(Message msg) {
                    if(!RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$4$PatchRedirect).isSupport) {
                        // Hiding loading first means a message that ends a request, for example
                        // one that reports a failure, does not leave the loading view up.
                        SelectorConferenceActivity.this.hideLoading();
                        SelectorConferenceActivity.this.messageHandler.handleMessage(SelectorConferenceActivity.this.activity, msg);
                    }
                }

                @Override
                public void onChanged(Object o) {
                    if(!RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$4$PatchRedirect).isSupport) {
                        this.onMessageReceived((Message)o);
                    }
                }
            });
        }
    }

    private void showEmptyView(String failureTip) {
        // 0 is View.VISIBLE. The tip text is passed to showEmptyTip along with 0 and null.
        if(!RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{failureTip}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).emptyView.setVisibility(0);
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).emptyView.showEmptyTip(0, failureTip, null);
        }
    }

    private void initListView() {
        if(!RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The list is the extended XListView from the binding. It is set up before the adapter
            // is attached.
            XListViewExt listView = ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).listView;
            // Pull-to-refresh stays off for good. Load-more starts off and is switched on only by
            // the full-list observer when hasMore() is true.
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
            // The footer's idle text is the load-more string resource.
            listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
            // Attaches the listener built in the constructor, which maps taps to adapter items.
            listView.setOnItemClickListener(this.itemClickListener);
            listView.setXListViewListener(new XListView.XListViewListener() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$6(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$6$PatchRedirect);
                }

                @Override
                public void onRefresh() {
                    // Pull-to-refresh was turned off above, so this callback makes only the
                    // redirect call.
                    RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$6$PatchRedirect);
                }

                @Override
                public void onLoadMore() {
                    // Asks the view model for the next page. The new data arrives through the
                    // terminal LiveData, whose observer re-sets the list and recomputes whether
                    // load-more stays on.
                    if(!RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$6$PatchRedirect).isSupport) {
                        ((SelectorConferenceViewModel)SelectorConferenceActivity.this.getViewModel2()).loadData();
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$7(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$7$PatchRedirect);
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so the keyboard is hidden as
                    // soon as the user starts dragging the list.
                    if(!RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$7$PatchRedirect).isSupport && scrollState == 1) {
                        SelectorConferenceActivity.this.hideKeyBoard();
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Scroll positions are not used; this makes only the redirect call.
                    RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$7$PatchRedirect);
                }
            });
            // The adapter is created here and attached at once. Every later write to the list goes
            // through this instance.
            this.adapter = new SelectorConferenceAdapter(this);
            listView.setAdapter(this.adapter);
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).emptyView.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$8(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$8$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    // Tapping the empty tip hides the soft keyboard over the search box.
                    if(!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$8$PatchRedirect).isSupport) {
                        KeyboardUtils.hideSoftInput(SelectorConferenceActivity.this.activity, ((ContactsActivitySelectorConferenceBinding)SelectorConferenceActivity.this.getBinding2()).searchLayout.searchEditText);
                    }
                }
            });
        }
    }

    private void initTitleBar() {
        if(!RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The navigation bar is the root of the included navigation layout and is made
            // visible, because 0 is View.VISIBLE.
            MPNavigationBar bar = ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).navigationBarLayout.getRoot();
            bar.setVisibility(0);
            bar.setTitle(ResourceUtils.getString(R.string.contacts_conference_terminal));
            // The button is built with the module's host context, while its tinted arrow drawable
            // is resolved with this.activity.
            MPImageButton leftButton = new MPImageButton(ContactsModule.getHostContext());
            leftButton.setImageDrawable(DrawableUtils.getTintedDrawable(this.activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
            // The button is attached to the bar before its click listener is set.
            bar.setLeftNaviButton(leftButton);
            leftButton.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorConferenceActivity$5(com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity)", new Object[]{SelectorConferenceActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$5$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if(!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$5$PatchRedirect).isSupport) {
                        // The back arrow goes through onBackPressed, so it does the same activity
                        // cleanup as the system back key.
                        SelectorConferenceActivity.this.onBackPressed();
                    }
                }
            });
        }
    }

    protected ContactsActivitySelectorConferenceBinding inflateBinding() {
        // Also uses the redirect key "getActivityViewBinding()". Otherwise it inflates a fresh
        // ContactsActivitySelectorConferenceBinding with this activity's layout inflater.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect);
        return result.isSupport?(ContactsActivitySelectorConferenceBinding)result.result:ContactsActivitySelectorConferenceBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect);
        // Falls back to the root of the included navigation layout, the same bar that initTitleBar
        // sets up.
        return result.isSupport?(View)result.result:((ContactsActivitySelectorConferenceBinding)this.getBinding2()).navigationBarLayout.getRoot();
    }

    public void initBottomView() {
        if(!RedirectProxy.redirect("initBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The selector option is shared state from SelectorControllerDataManager. When it is
            // null, nothing is done and the bottom layout keeps its laid-out visibility.
            SelectorConfig selectorOption = SelectorControllerDataManager.getInstance().getSelectorOption();
            if(selectorOption != null) {
                // Single selection hides the bottom layout (8 is View.GONE) and leaves
                // bottomBarController null.
                if(selectorOption.isSingleSelection) {
                    ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).bottomLayout.setVisibility(8);
                } else {
                    // Multi-selection builds a manager over the bottom layout and the view model
                    // and draws it once now. refreshList2 updates it again on each resume.
                    this.bottomBarController = new SelectorBottomViewManager(this, this.getViewModel2(), ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).bottomLayout);
                    this.bottomBarController.updateBottomView();
                }
            }

        }
    }

    @Override
    @MainThread
    public void hideLoading() {
        if(!RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The base class's loading state is cleared first, then this layout's own loading view
            // is hidden.
            super.hideLoading();
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).loadingView.setVisibility(8);
        }
    }

    @Override
    @MainThread
    public void showLoading() {
        if(!RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // The mirror of hideLoading: base loading state first, then this layout's loading view
            // (0 is View.VISIBLE).
            super.showLoading();
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).loadingView.setVisibility(0);
        }
    }

    @Override
    public void refreshList() {
        // Runs on every resume. It clears the search box, asks the view model to reload the
        // terminals, then redraws the bottom bar when one exists, which is only in multi-selection
        // mode.
        if(!RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            super.refreshList();
            ((ContactsActivitySelectorConferenceBinding)this.getBinding2()).searchLayout.searchEditText.setText("");
            ((SelectorConferenceViewModel)this.getViewModel2()).loadData();
            // bottomBarController is null in single-selection mode or when no selector option was
            // set, so the update is skipped then.
            if(this.bottomBarController != null) {
                this.bottomBarController.updateBottomView();
            }

        }
    }

    @Override
    protected void onResume() {
        if(!RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // Reloading after super.onResume means the list and bottom bar are refreshed each time
            // the screen returns to the front, including the first start.
            super.onResume();
            this.refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        if(!RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceActivity$PatchRedirect).isSupport) {
            // After the base back handling, SelectorActivityUtil's finishActivityAndLast2 is
            // called with this activity.
            super.onBackPressed();
            SelectorActivityUtil.getInstance().finishActivityAndLast(this.activity);
            // When the shared option's jumpSubView equals 64, the selector home activity is also
            // removed.
            if(SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 64) {
                SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
            }

        }
    }

    /**
     * These hotfixCallSuper__ methods each call only the parent implementation and return its
     * result. This one pairs with the "getActivityViewBinding()" key and calls
     * super.createBinding.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.createBinding();
    }

    /**
     * Returns the parent's layout id, not the conference layout chosen in getLayoutId.
     */
    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Returns the parent's navigation bar view, not this layout's bar.
     */
    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    /**
     * Runs only the parent's hideLoading, leaving this layout's loading view unchanged.
     */
    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    /**
     * Runs the parent's initData(Bundle) without the setup steps this class adds.
     */
    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    /**
     * Calls the parent's back handling only, without the selector activity cleanup done in
     * onBackPressed.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Calls the parent's onCreate without the module injection that this class's onCreate performs
     * first.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Calls the parent's onResume without the refresh this class performs.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Calls the parent's refreshList2 only. It does not clear the search box, reload data or
     * update the bottom bar.
     */
    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    /**
     * Runs only the parent's showLoading, leaving this layout's loading view unchanged.
     */
    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
