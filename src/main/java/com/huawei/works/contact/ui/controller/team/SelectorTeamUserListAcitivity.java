/*
 * Shows the members of one team as a selectable list, reading the team entry from the
 * "intent_selectorData" extra and finishing the activity when that extra is missing.
 * initData(Bundle) sets up the title bar, an indexed member list with an optional select-all
 * header row, a search panel that can cover the list, and the bottom bar. It then registers
 * observers on the ViewModel's LiveData, so loaded members, search results, messages and
 * navigation entries flow back into the views. onResume calls refreshList, which clears the search
 * box, resets the ViewModel and asks it to load again. Most methods and listener callbacks first
 * pass their signature to RedirectProxy.redirect and skip their own body when the result reports
 * isSupport.
 */
package com.huawei.works.contact.ui.controller.team;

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

import com.huawei.it.w3m.core.utility.DensityUtil;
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
import com.huawei.works.contact.databinding.ContactsSelectorTeamUserListBinding;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.UserInfo;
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

public class SelectorTeamUserListAcitivity extends BaseVMSelectorActivity<SelectorTeamUserListViewModel, ContactsSelectorTeamUserListBinding> {
    /**
     * Log prefix. It is set in the static block below through
     * staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, and only when that redirect does not report
     * isSupport.
     */
    private static String TAG;

    /**
     * The team entry taken from the intent. Its id becomes the activity tag, its name the title,
     * and it is pushed as the first navigation entry. While it is null, initData(Bundle) stops
     * before building any view.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;
    /**
     * Same object as getBinding2().listView. initListView caches it so scrollToChacractor can read
     * the header count.
     */
    private XListView listView;
    /**
     * Member adapter, created at the end of initListView. List positions must have the list's
     * header count subtracted before they are used as adapter rows.
     */
    private SelectorDefaultUserListAdapter indexAdapter;
    private SelectorSearchAdapter searchAdapter;
    private CheckBox selectAllCheckBox;
    /**
     * True from a letter-bar jump until showLetterAfterScroll runs 200 ms later. While it is set,
     * scrollToChacractor leaves row letters alone, so the intermediate scroll positions of the
     * jump cannot overwrite the touched letter.
     */
    private boolean isScrollingByLetter;
    /**
     * Built on the select-all checkbox. It receives each Message from the ViewModel's message
     * LiveData and applies it to that checkbox.
     */
    private SelectorMessageHandlerManager selectAllController;
    /**
     * Stays null in single-selection mode or when there is no selector option, which is why
     * refreshList checks it before use.
     */
    private SelectorBottomViewManager bottomController;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorTeamUserListAcitivity() {
        boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorTeamUserListAcitivity.class.getSimpleName();
    }

    /**
     * Reads the selected team from the intent. A non-null intent without the extra finishes the
     * activity and leaves selectorData null. A null intent does nothing, and selectorData also
     * stays null. Either way initData(Bundle) sees the null and skips all setup.
     */
    private void initIntent(Intent intent) {
        if (RedirectProxy.redirect("initIntent(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (intent != null) {
            // A missing or absent extra yields null here, and the cast does not fail on null.
            this.selectorData = (SelectorData) intent.getSerializableExtra("intent_selectorData");

            if (this.selectorData == null) {
                finishActivity();
                return;
            }

            setTag(this.selectorData.id);
        }
    }

    /**
     * Links the search box to the ViewModel and the ViewModel's results to the search panel. Typed
     * text arrives through the search view's LiveData event and goes into search(s). Results come
     * back through getSearchResultList, so one observer handles both first pages and load-more
     * pages.
     */
    private void initSearchView() {
        if (RedirectProxy.redirect("initSearchView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchView v = getBinding2().searchLayout.getRoot();
        v.setBundleName(SelectorControllerDataManager.getInstance().getSelectorOption().bundleName + "");

        v.getSearchLiveEvent().observe(this, new Observer<String>() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$11(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$11$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(String s) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{s}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$11$PatchRedirect).isSupport) {
                    return;
                }
                // Every text change in the search view, including an empty one, is sent to the
                // ViewModel unchanged.
                getViewModel2().search(s);
            }
        });

        /* 2 Init ListView. */
        searchAdapter = new SelectorSearchAdapter(SelectorTeamUserListAcitivity.this);
        // Checks made in the search result list go through checkListener, not through
        // itemClickListener, which serves only the member list.
        searchAdapter.setOnCheckListener(checkListener);
        XListView listView = getBinding2().searchResultLayout.listView;
        listView.setAdapter(searchAdapter);
        // Pull-to-refresh is never used here. Load-more starts off and the result observer turns
        // it on page by page.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$12(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$12$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$12$PatchRedirect).isSupport) {
                    return;
                }
                // Load-more sends the box's current text to the same search call that typing uses.
                getViewModel2().search(getBinding2().searchLayout.searchEditText.getText().toString());
            }
        });

        getViewModel2().getSearchResultList().observe(this, new Observer<SelectorSearchData>() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$13(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$13$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorSearchData list) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{list}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$13$PatchRedirect).isSupport) {
                    return;
                }
                // Every result ends the loading state first, whether or not the panel ends up
                // shown.
                hideLoading();
                List<SelectorData> arrayList = list.getListData();
                String txt = getBinding2().searchLayout.searchEditText.getText().toString();

                // The panel shows only when both the result's keyword and the box's current text
                // are non-empty. A result that arrives after the box was cleared, or one for an
                // empty keyword, hides the panel and brings the navigation view back.
                if (!TextUtils.isEmpty(list.keyword) && !TextUtils.isEmpty(txt)) {
                    showSearchList(true);
                    getBinding2().letterView.setVisibility(View.GONE);

                    if (arrayList == null || arrayList.isEmpty()) {
                        WeEmptyView emptyView = getBinding2().searchResultLayout.emptyView;
                        emptyView.showEmpty(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                        emptyView.setVisibility(View.VISIBLE);

                        // An empty list replaces the previous page so stale rows do not stay under
                        // the empty hint, and load-more is switched off because there is nothing
                        // further to fetch.
                        searchAdapter.setData(new LinkedList<SelectorData>());

                        getBinding2().searchResultLayout.listView.setPullLoadEnable(false);
                    } else {
                        // The keyword is passed to the adapter before the rows so that the new
                        // rows render with the matching text.
                        searchAdapter.setSearchText(list.keyword);
                        searchAdapter.setData(arrayList);

                        getBinding2().searchResultLayout.emptyView.setVisibility(View.GONE);
                        // Load-more stays on only while a full page came back. For example, 5
                        // rows with pageSize 5 keep it on, and 2 rows turn it off.
                        getBinding2().searchResultLayout.listView.setPullLoadEnable(arrayList.size() >= list.pageSize);
                    }
                } else {
                    showSearchList(false);
                }
            }
        });
    }

    /**
     * Handles taps in the search result list. It hides the keyboard, logs the name, and hands the
     * item with the ViewModel to SelectorActionHelper.dispatchItemClick, passing true as the last
     * argument. The right-button callback does nothing after its redirect check.
     */
    private SelectorItemListener checkListener = new SelectorItemListener() {
        {
            boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$10(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$10$PatchRedirect).isSupport;
        }

        @Override
        public void onSelect(View view, SelectorData item) {
            if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, item}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$10$PatchRedirect).isSupport) {
                return;
            }
            KeyboardUtils.hideSoftInput(activity, getBinding2().searchLayout.searchEditText);
            LogUtil.info("onItemClick name : " + item.name);
            SelectorActionHelper.dispatchItemClick(item, getViewModel2(), true);
        }

        @Override
        public void onRightButtomClick(SelectorData item) {
            if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{item}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$10$PatchRedirect).isSupport) {
                return;
            }

        }
    };

    /**
     * Runs 200 ms after a letter-bar jump. It clears isScrollingByLetter so that normal scrolling
     * drives the highlight again, then shows the letter that was touched.
     */
    private void showLetterAfterScroll(String letter) {
        if (RedirectProxy.redirect("lambda$setLetterView$0(java.lang.String)", new Object[]{letter}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        isScrollingByLetter = false;
        getBinding2().letterView.setCurrentLetter(letter);
    }


    /**
     * Chooses the letter-bar highlight from the first visible list position. With 1 header,
     * firstPos 0 shows "↑". With 2 headers, firstPos 1 shows "★", and firstPos 5 shows the letter
     * of adapter row 3 unless a letter jump is still running.
     */
    private void scrollToChacractor(int firstPos) {
        if (RedirectProxy.redirect("scrollToChacractor(int)", new Object[]{new Integer(firstPos)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (firstPos == 0) {
            getBinding2().letterView.setCurrentLetter("↑");
        } else if (firstPos < listView.getHeaderViewsCount()) {
            getBinding2().letterView.setCurrentLetter("★");
        } else {
            if (isScrollingByLetter) {
                return;
            }
            // Adapter row = list position minus header count. For example, firstPos 5 with 2
            // headers reads row 3.
            getBinding2().letterView.setCurrentLetter(indexAdapter.getLetterByPosition(firstPos - listView.getHeaderViewsCount()));

            String sLetter = indexAdapter.getLetterByPosition(firstPos - listView.getHeaderViewsCount());
            getBinding2().letterView.setCurrentLetter(sLetter);
        }
    }

    /**
     * Jumps the list to the touched letter. An empty letter does nothing. "↑" selects list
     * position 0. Any other letter asks the adapter for the start of its section and adds the
     * header count, so a section starting at adapter row 7 with 1 header selects list position 8.
     * Exceptions from the lookup or selection are logged, not thrown.
     */
    private void setLetterView(final String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (TextUtils.isEmpty(letter)) {
                return;
            }

            if (letter.equals("↑")) {
                // The "↑" jump does not set isScrollingByLetter, so the scroll callback updates
                // the highlight itself.
                getBinding2().listView.setSelection(0);
            } else {
                isScrollingByLetter = true;

                int pos = indexAdapter.getPositionForSection(letter);
                getBinding2().listView.setSelection(pos + getBinding2().listView.getHeaderViewsCount());
                // Posted on the current thread's looper. Until it runs, scroll callbacks during
                // the jump leave the highlight on the touched letter.
                new Handler(Looper.myLooper()).postDelayed(() -> showLetterAfterScroll(letter), 200);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * Shows str as the empty hint and hides the letter bar, because there are no rows to index.
     */
    private void showEmptyView(String str) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{str}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding2().emptyView.setVisibility(View.VISIBLE);
        getBinding2().emptyView.showEmpty(0, str, null);
        getBinding2().letterView.setVisibility(View.GONE);
    }

    /**
     * Switches between the search result panel and the navigation view. Showing the panel also
     * hides the letter bar. Hiding it leaves the letter bar's visibility unchanged.
     */
    private void showSearchList(boolean isShow) {
        if (RedirectProxy.redirect("showSearchList(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            getBinding2().letterView.setVisibility(View.GONE);
            getBinding2().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
            getBinding2().navigationView.setVisibility(View.GONE);
        } else {
            getBinding2().searchResultLayout.getRoot().setVisibility(View.GONE);
            getBinding2().navigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers three ViewModel observers, then pushes the team as a navigation entry. The
     * observers use indexAdapter, selectAllCheckBox and selectAllController, which initListView
     * creates, so this must run after initListView.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding2().emptyView.setVisibility(View.GONE);

        getViewModel2().getUserListLiveEvent().observe(this, new Observer<SelectorUserData>() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$2(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(SelectorUserData selectorUserData) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorUserData)", new Object[]{selectorUserData}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$2$PatchRedirect).isSupport) {
                    return;
                }
                hideLoading();
                // A total of 0 or an empty data list both count as no members. The isEmpty check
                // expects data to be non-null.
                if (selectorUserData.total == 0 || selectorUserData.data.isEmpty()) {
                    showEmptyView(getString(R.string.contacts_no_team_userlist));
                } else {
                    getBinding2().emptyView.setVisibility(View.GONE);
                    List<SelectorData<UserInfo>> datas = selectorUserData.getSelectorUserList();
                    // New member rows replace whatever the adapter held before.
                    indexAdapter.setData(datas);
                    // Members arrive as one list, so load-more stays off for the member list.
                    getBinding2().listView.setPullLoadEnable(false);
                    // Draws the select-all box as state 1 when the adapter reports every row
                    // selected and as state 0 otherwise. The letter bar is then rebuilt from the
                    // adapter's letters so it matches the loaded rows.
                    DrawableUtils.setCheckBoxState(activity, selectAllCheckBox,
                            indexAdapter.isSelectAll() ? 1 : 0);
                    ActivityUtil.initLetterView(getBinding2().letterView, indexAdapter.getLetters());
                }
            }

        });

        getViewModel2().getMessageData().observe(this, new Observer<Message>() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$3(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // The message is applied to the select-all checkbox before loading is hidden.
                selectAllController.handleMessage(activity, msg);

                hideLoading();
            }
        });

        getViewModel2().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$4(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onChanged(List<NavigatingData> navigatingDatas) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{navigatingDatas}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$4$PatchRedirect).isSupport) {
                    return;
                }
                getBinding2().navigationView.setTopData(navigatingDatas);
            }
        });

        // Adds this team to the navigation trail. The observer above forwards the resulting list
        // to navigationView.
        getViewModel2().addTopNavigatingData(selectorData);
    }

    /**
     * Builds the member list. The select-all row is inflated every time but added as a header only
     * in multi-selection mode, so the header count that every position calculation subtracts
     * depends on that mode. Its checkbox is still looked up and wired, and selectAllController is
     * built on it, in both modes.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Inflated with the host context from ContactsModule, not with the activity.
        View view = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_selector_checkall_layout, null);
        listView = getBinding2().listView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // Sets the footer's label text to the load-more string.
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));

        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            listView.addHeaderView(view);
        }

        listView.setOnItemClickListener(itemClickListener);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$6(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$6$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // The value 1 is AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, so the
                // keyboard hides when the finger starts dragging the list.
                if (scrollState == 1) {
                    KeyboardUtils.hideSoftInput(activity, getBinding2().searchLayout.searchEditText);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstPos, int num, int total) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstPos), new Integer(num), new Integer(total)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // Every scroll event recomputes the letter-bar highlight from the first visible
                // position.
                scrollToChacractor(firstPos);
            }
        });

        //2 Initialize the Select All list item view.
        selectAllCheckBox = view.findViewById(R.id.contact_selecte_all_cb);
        TextView allTextview = view.findViewById(R.id.contact_selecte_all_title);

        // Sizes the select-all title with the shared normal text size from ViewUtil.
        ViewUtil.setTextSize(allTextview, ViewUtil.getTextSizes().normalSize);

        // Tapping anywhere on the select-all row counts as a tap on its checkbox, but only while
        // the checkbox is enabled. performClick then runs the checkbox listener below.
        view.setOnClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$7(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$7$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$7$PatchRedirect).isSupport) {
                    return;
                }
                if (selectAllCheckBox.isEnabled()) {
                    selectAllCheckBox.performClick();
                }
            }
        });

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$8(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$8$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Sends the opposite of the current selected state, so a selected box asks to
                // clear all and an unselected box asks to select all. A box that is not clickable
                // only logs.
                if (selectAllCheckBox.isClickable()) {
                    getViewModel2().clickAllCheck(!selectAllCheckBox.isSelected());
                } else {
                    LogUtil.info(TAG + " You do not have the permission to click Select All.");
                }
            }
        });

        //3. 初始化字母列表.
        getBinding2().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$9(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$9$PatchRedirect).isSupport;
            }

            @Override
            public void onTouchPosition(String str) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{str}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // Every touched letter from the letter bar goes through setLetterView.
                setLetterView(str);
            }
        });

        // The box is drawn as state 0 until members load and the observer recalculates it.
        DrawableUtils.setCheckBoxState(activity, selectAllCheckBox, 0);
        selectAllController = new SelectorMessageHandlerManager(selectAllCheckBox);
        indexAdapter = new SelectorDefaultUserListAdapter(SelectorTeamUserListAcitivity.this);
        // The adapter starts empty. Rows arrive later through setData in the member observer.
        listView.setAdapter(indexAdapter);
    }

    /**
     * Shows the team name as a single-line title, cut with an ellipsis past 210 dp, which
     * DensityUtil converts to pixels. The left button is a tinted arrow that finishes the
     * activity.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar naviBar = getBinding2().titleBar.getRoot();
        naviBar.setVisibility(View.VISIBLE);
        naviBar.setMiddleTitle(selectorData.name + "");

        TextView title = naviBar.getMiddleTextView();
        title.setLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxWidth(DensityUtil.dip2px(activity, 210.0F));

        // The back button is built with the host context from ContactsModule, while its drawable
        // is tinted using the activity.
        MPImageButton backBtn = new MPImageButton(ContactsModule.getHostContext());
        backBtn.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        naviBar.setLeftNaviButton(backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$5(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$5$PatchRedirect).isSupport) {
                    return;
                }
                finishActivity();
            }
        });
    }

    @Override
    protected ContactsSelectorTeamUserListBinding getActivityViewBinding() {
        // Returns the redirect's result when it reports isSupport. Otherwise it inflates this
        // screen's binding from the layout inflater.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (ContactsSelectorTeamUserListBinding) result.result;
        }
        return ContactsSelectorTeamUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        // Same pattern: the redirect's result wins when it reports isSupport, and otherwise the
        // team user list layout id is returned.
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return R.layout.contacts_selector_team_user_list;
    }

    /**
     * initialize底部确定的控件.
     */
    public void initBottomView() {
        // Builds the bottom bar only for multi-selection. In single-selection the bottom layout is
        // hidden and bottomController stays null. With no selector option, nothing changes at all.
        if (RedirectProxy.redirect("initBottomView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorConfig selectorConfig  = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (selectorConfig != null) {
            if (selectorConfig.isSingleSelection) {
                getBinding2().bottomLayout.setVisibility(View.GONE);
                return;
            }

            // Bottom Button
            bottomController = new SelectorBottomViewManager(this, getViewModel2(), getBinding2().bottomLayout);
            // Draws the bar for the current selection right away, and refreshList redraws it on
            // each resume.
            bottomController.updateBottomView();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Order matters. initIntent fills selectorData, which the title bar and initData read.
        // initListView creates indexAdapter and selectAllController, which the observers
        // registered in initData use. initData comes last.
        initIntent(getIntent());
        // Stops when the extra was missing, because initTitleBar reads selectorData.name and
        // initData pushes selectorData.
        if (this.selectorData == null) {
            return;
        }

        initTitleBar();

        initListView();

        initSearchView();

        initBottomView();

        initData();
    }

    @Override
    public View getNavigationBar() {
        // Returns the redirect's result when it reports isSupport, and otherwise the title bar's
        // root view.
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding2().titleBar.getRoot();
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Switches the base loading state and this layout's own loadingView together. hideLoading
        // reverses both.
        super.showLoading();
        getBinding2().loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding2().loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Reloads every time the activity comes to the foreground, including the first time.
        super.onResume();
        refreshList();
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        LogUtil.info(TAG + " 团队联系人列表 refreshList");
        // Clearing the box means later search results hide the panel, because the result observer
        // needs non-empty box text.
        getBinding2().searchLayout.searchEditText.setText("");
        // resetData runs before loadData. The bottom bar is redrawn between the two calls when it
        // exists.
        getViewModel2().resetData();

        if (bottomController != null) {
            bottomController.updateBottomView();
        }

        getViewModel2().loadData();
    }

    @Override
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        super.checkedSearchItem();
        // After the base handling of a checked search hit, the box is cleared.
        getBinding2().searchLayout.searchEditText.setText("");
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$PatchRedirect).isSupport) {
            return;
        }
        // Injects the "welink.contacts" module before super.onCreate, so the base setup runs after
        // the injection.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }

    /**
     * Handles taps on member rows. List positions include header rows, so the header count is
     * subtracted. With 1 header, tapping position 3 selects adapter row 2. The header itself (0
     * becomes -1) and anything past the last row are ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        {
            boolean z = RedirectProxy.redirect("SelectorTeamUserListAcitivity$1(com.huawei.works.contact.ui.controller.team.SelectorTeamUserListAcitivity)", new Object[]{SelectorTeamUserListAcitivity.this}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$1$PatchRedirect).isSupport;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListAcitivity$1$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.info("onItemClick position : " + position);

            position = position - getBinding2().listView.getHeaderViewsCount();

            if (position >= 0 && position < indexAdapter.getCount()) {
                // Loading is shown before the check call and hidden after it. The keyboard is
                // hidden and the search box is cleared in between.
                showLoading();

                KeyboardUtils.hideSoftInput(activity, getBinding2().searchLayout.searchEditText);

                SelectorData item = (SelectorData) indexAdapter.getItem(position);
                LogUtil.info("onItemClick name : " + item.name);
                getViewModel2().onCheckClick(view, item);
                getBinding2().searchLayout.searchEditText.setText("");
                hideLoading();
            }
        }
    };

    /**
     * Each hotfixCallSuper__ method calls the superclass version of the same method directly,
     * skipping this class's override and its redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__checkedSearchItem() {
        super.checkedSearchItem();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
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
