/*
 * Displays one department's sub-departments and members as a selectable list, and passes the
 * user's choices to the shared OrganizationSelector and OrganizationSelectionCache singletons. The
 * host calls setInitData before the views exist. onCreateView binds the views, and
 * onActivityCreated then builds the OrganizationAdapter from that data, wires the letter bar and
 * list listeners, and starts an OrganizationPresenterImpl, which reports back through the
 * OrganizationView callbacks implemented here. An alphabetical letter bar, enabled only when the
 * member page's noMoreFlag is "1", jumps the list to a letter and tracks the letter at the scroll
 * position. The nested OrganizationAdapterCheckListener handles taps on members, departments and
 * the more row, checks permission, email and selection-limit rules, and refreshes the adapter and
 * bottom bar after a selection change. Most methods first ask RedirectProxy whether a hotfix
 * handles the call, and skip their own body when it does.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseFragment;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.organization.OrganizationContainer;
import com.huawei.works.contact.ui.selector.organization.OrganizationContainerActivity;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelectionCache;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.xlistview.SXListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View side of the organization picker: the presenter pushes data and state changes in through the
 * OrganizationView methods, and the fragment pushes user actions back out to the presenter.
 */
public class OrganizationSelectorFragment extends BaseFragment implements OrganizationView {
    /**
     * Package-visible so the nested check listener can read and change showAllMembers and expanded
     * directly through its fragment reference.
     */
    OrganizationAdapter adapter;
    /**
     * Set to true by the constructor and overwritten by setInitData, which leaves it true only
     * when the member page's noMoreFlag is "1"; it gates the letter bar, the scroll listener and
     * member sorting.
     */
    boolean letterBarEnabled;
    W3SLetterBar letterBar;
    SXListView listView;
    /**
     * Created in onActivityCreated, or lazily in updataList if data arrives first; the nested
     * listener dereferences it without a null check.
     */
    OrganizationPresenter presenter;
    private WeEmptyView emptyView;
    /**
     * Holds the department whose contents are shown; onActivityCreated reads its curDept, so
     * setInitData must have run before then.
     */
    private DeptList deptList;
    private boolean supportLandscape;
    /**
     * First page of members; handDefaultSort reads its topUsers to keep pinned users at the head
     * of the sorted list.
     */
    private DeptMemberListByPageEntity memberListPage;

    public OrganizationSelectorFragment() {
        // When the hotfix handles construction, letterBarEnabled is not set here and keeps Java's
        // default of false.
        if (RedirectProxy.redirect("OrganizationSelectorFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        letterBarEnabled = true;
    }

    /**
     * Shows and wires the letter bar only when the bar is enabled for this department and the
     * member list is expanded to show everyone; in any other case the bar is removed from layout
     * with GONE.
     */
    void initLetterBar(boolean expanded) {
        if (RedirectProxy.redirect("initLetterBar(boolean)", new Object[]{new Boolean(expanded)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        if (letterBarEnabled && expanded) {
            letterBar.setVisibility(View.VISIBLE);
            letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
            letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
            // A touched letter is passed to scrollToLetter, which maps it to an adapter position.
            letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
                {
                    // Instance initializer of the anonymous listener; it consults the redirect
                    // table, but its result is not used.
                    boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment)", new Object[]{OrganizationSelectorFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$1$PatchRedirect).isSupport;
                }

                @Override
                public void onTouchPosition(String letter) {
                    if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    scrollToLetter(letter);
                }
            });
        } else {
            letterBar.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before onActivityCreated, which sets the adapter on listView and may show or hide
     * letterBar.
     */
    private void initView(View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        letterBar = view.findViewById(R.id.contact_letterView);
        listView = view.findViewById(R.id.contactListView);
        // Sets the text shown in the footer row while more items can be loaded.
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        emptyView = view.findViewById(R.id.emptyView);
        // Pull-to-load and pull-to-refresh both start disabled; onLoadMoreSuccess and onNoMoreData
        // turn loading off again once paging is done.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
    }

    /**
     * Needs the adapter, so it is called from onActivityCreated only after the adapter has been
     * created.
     */
    private void initEvent() {
        if (RedirectProxy.redirect("initEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        // The check listener is given the adapter's member list so that a toggle can copy the new
        // isSelected value onto matching entries in that list.
        OrganizationAdapterCheckListener checkListener = new OrganizationAdapterCheckListener(this);
        checkListener.setList(adapter.getMemberList());
        adapter.setOnCheckListener(checkListener);
        // Refresh does nothing beyond the redirect check; load-more asks the presenter for the
        // next page, which arrives through onLoadMoreSuccess or onNoMoreData.
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$3(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment)", new Object[]{OrganizationSelectorFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$3$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                presenter.loadMore();
            }
        });
        // The scroll listener is attached only if the letter bar was enabled when the fragment was
        // created; a later change of letterBarEnabled through updataList does not attach or remove
        // it.
        if (letterBarEnabled) {
            setScrollListener();
        }
    }

    /**
     * Keeps the letter bar's highlighted letter in step with the list as it scrolls.
     */
    private void setScrollListener() {
        if (RedirectProxy.redirect("setScorllListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$2(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment)", new Object[]{OrganizationSelectorFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state changes need no handling; only the redirect check runs.
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs only when the hotfix did not take the call and the letter bar exists.
                if (!RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$2$PatchRedirect).isSupport && OrganizationSelectorFragment.this.letterBar != null) {
                    // Position 0 means the list is at its very top, marked with the up arrow; any
                    // other header row is marked with the star.
                    if (firstVisibleItem == 0) {
                        OrganizationSelectorFragment.this.letterBar.setCurrentLetter("↑");
                    } else if (firstVisibleItem < OrganizationSelectorFragment.this.listView.getHeaderViewsCount()) {
                        OrganizationSelectorFragment.this.letterBar.setCurrentLetter("★");
                    } else if (visibleItemCount + firstVisibleItem == totalItemCount) {
                        OrganizationSelectorFragment.this.letterBar.setCurrentLetter(OrganizationSelectorFragment.this.adapter.getLetterByPosition(OrganizationSelectorFragment.this.adapter.getCount() - 1));
                    } else {
                        // Probes the row at x 0, one search-header height below the current scroll
                        // offset, so that the letter follows the row under the header area.
                        int height = ResourceUtils.getDimen(R.dimen.contacts_search_header_height);
                        int contentY = view.getScrollY() + height;
                        int position = view.pointToPosition(0, contentY);
                        // pointToPosition returns -1 when no row lies at that point; the first
                        // visible row, shifted past the headers, is used instead.
                        if (position == -1) {
                            OrganizationSelectorFragment.this.letterBar.setCurrentLetter(OrganizationSelectorFragment.this.adapter.getLetterByPosition(firstVisibleItem - OrganizationSelectorFragment.this.listView.getHeaderViewsCount()));
                        } else {
                            // Converts the list position to an adapter index. Example: with two
                            // headers, position 6 gives index 4, and a negative result means the
                            // probe still lies on a header.
                            int lastPosition = position - OrganizationSelectorFragment.this.listView.getHeaderViewsCount();
                            if (lastPosition < 0) {
                                OrganizationSelectorFragment.this.letterBar.setCurrentLetter("★");
                            } else {
                                OrganizationSelectorFragment.this.letterBar.setCurrentLetter(OrganizationSelectorFragment.this.adapter.getLetterByPosition(lastPosition));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a letter to a list row. getPositionForSection's index is offset by the header count, -2
     * jumps to the very top, and other negative values leave the list where it is.
     */
    private void scrollToLetter(String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        OrganizationAdapter organizationAdapter = adapter;
        if (organizationAdapter != null) {
            int listIndex = organizationAdapter.getPositionForSection(letter);
            if (listIndex > -1) {
                // Example with two headers: index 5 selects list row 7.
                listView.setSelection(listView.getHeaderViewsCount() + listIndex);
            }
            if (listIndex == -2) {
                listView.setSelection(0);
            }
            // Index 0 also passed the first test and selected the first adapter row; this then
            // overrides it with the last header row. With two headers, setSelection(2) is followed
            // by setSelection(1).
            if (listIndex == 0) {
                listView.setSelection(listView.getHeaderViewsCount() - 1);
            }
        }
    }

    /**
     * Replaces the shown department and first member page and reloads them, creating a presenter
     * first if onActivityCreated has not yet made one.
     */
    public void updataList(DeptList deptList, DeptMemberListByPageEntity entity) {
        if (RedirectProxy.redirect("updataList(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{deptList, entity}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.presenter == null) {
            this.presenter = new OrganizationPresenterImpl(this);
        }
        // Keeps the current supportLandscape value and recomputes letterBarEnabled from the new
        // page's noMoreFlag.
        setInitData(deptList, entity, this.supportLandscape);
        OrganizationPresenter organizationPresenter = this.presenter;
        if (organizationPresenter != null) {
            organizationPresenter.loadData(this.deptList, this.memberListPage);
        }
    }

    /**
     * Sorts the given list in place by contact name while keeping the first page's top users
     * pinned at the front, then rebuilds the letter bar from it. This happens only for a non-empty
     * list when the letter bar is enabled and the adapter shows all members; otherwise the list is
     * left untouched.
     */
    public void handDefaultSort(List<UserInfo> list) {
        if (RedirectProxy.redirect("handDefaultSort(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        if (list != null && !list.isEmpty() && letterBarEnabled) {
            if (adapter.showAllMembers) {
                // Top users are removed first so that the sort cannot move them; List.remove
                // matches by equals and removes one occurrence per top user.
                if (memberListPage.topUsers != null) {
                    for (int j = 0; j < memberListPage.topUsers.size(); j++) {
                        list.remove(memberListPage.topUsers.get(j));
                    }
                }
                Collections.sort(list, ContactNameComparator.INSTANCE);
                if (memberListPage.topUsers != null) {
                    // Example: topUsers [Zed] and list [Bob, Zed, Ann] become [Bob, Ann], then are
                    // sorted to [Ann, Bob], then become [Zed, Ann, Bob]; top users are re-added in
                    // their original order.
                    list.addAll(0, memberListPage.topUsers);
                }
            }
            if (adapter.showAllMembers) {
                // The letter bar is rebuilt from the sorted list, so its letters follow the same
                // order the adapter shows.
                ActivityUtil.updateLetterBar(letterBar, list);
            }
        }
    }

    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showOrganizationSelectorFragmentLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 instanceof OrganizationContainer) {
            ((OrganizationContainer) activity2).showLoading();
        }
    }

    @Override
    public void updateBottomView() {
        if (RedirectProxy.redirect("updateOrganizationSelectorFragmentBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 instanceof OrganizationContainer) {
            ((OrganizationContainer) activity2).updateBottomView6();
        }
    }

    @Override
    public void showLevelTitle() {
        if (RedirectProxy.redirect("showLevelTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        // Shows the department title row in the adapter; hideLevelTitle is its counterpart.
        adapter.setDeptTitleVisibility(true);
    }

    @Override
    public void onLoadMoreSuccess(DeptList list) {
        if (RedirectProxy.redirect("onLoadMoreSuccess(com.huawei.works.contact.task.organization.entity.DeptList)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        adapter.addAll(list.depts);
        listView.stopLoadMore();
        // Compares the reported total with this page's size, not with the running count. Example:
        // total 30 with a page of 20 keeps loading enabled, while a page of 30 disables it.
        if (list.total <= list.depts.size()) {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onLoadMoreMemberSuccess(DeptMemberListByPageEntity entity) {
        if (RedirectProxy.redirect("onLoadMoreMemberSuccess(com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{entity}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        if (entity.total <= entity.getUserList().size()) {
            adapter.expanded = true;
        }
        // The newly loaded page is appended first, then the whole member list is sorted again.
        adapter.getMemberList().addAll(entity.getUserList());
        // This re-sort takes effect only when the letter bar is enabled and all members are shown;
        // otherwise new members stay in arrival order at the end.
        handDefaultSort(adapter.getMemberList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataData(List<UserInfo> userList, List<DeptInfo> deptList) {
        if (RedirectProxy.redirect("updateData(java.util.List,java.util.List)", new Object[]{userList, deptList}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.log("OrganizationContainer updateData");
        if (userList == null || userList.isEmpty()) {
            adapter.updateWithDepts(null, deptList);
            return;
        }
        handDefaultSort(userList);
        adapter.updateWithDepts(userList, deptList);
    }

    @Override
    public void hideLevelTitle() {
        if (RedirectProxy.redirect("hideLevelTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        adapter.setDeptTitleVisibility(false);
    }

    @Override
    public void showListView() {
        if (RedirectProxy.redirect("showListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        // 0 is View.VISIBLE; hideListView uses 8, View.GONE, which also removes the list from
        // layout.
        listView.setVisibility(0);
    }

    @Override
    public void hideListView() {
        if (RedirectProxy.redirect("hideListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setVisibility(8);
    }

    @Override
    public void showEmptyView(int errorType, String title, String subtitle) {
        if (RedirectProxy.redirect("showEmptyView(int,java.lang.String,java.lang.String)", new Object[]{new Integer(errorType), title, subtitle}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        // The empty view's content is set before it is made visible, so the old message is never
        // shown.
        emptyView.setEmptyInfo(errorType, title, subtitle);
        emptyView.setVisibility(0);
    }

    @Override
    public void hideEmptyView() {
        if (RedirectProxy.redirect("hideEmptyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        emptyView.setVisibility(8);
    }

    @Override
    public void onNoMoreData() {
        if (RedirectProxy.redirect("onNoMoreData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.stopLoadMore();
        listView.setPullLoadEnable(false);
    }

    @Override
    public void onNoMoreMemberData() {
        if (RedirectProxy.redirect("onNoMoreMemberData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        adapter.expanded = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public XListView getListView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect);
        if (result.isSupport) {
            return (XListView) result.result;
        }
        return listView;
    }

    @Override
    public void updataUIAdapterNotifyData() {
        if (RedirectProxy.redirect("notifyDataChange()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideOrganizationSelectorFragmentLoading() {
        if (RedirectProxy.redirect("hideOrganizationSelectorFragmentLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 instanceof OrganizationContainer) {
            ((OrganizationContainer) activity2).hideLoading();
        }
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        OrganizationPresenter organizationPresenter = this.presenter;
        if (organizationPresenter != null) {
            organizationPresenter.onResume();
        }
        OrganizationAdapter organizationAdapter = this.adapter;
        if (organizationAdapter != null) {
            organizationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        if (RedirectProxy.redirect("setPresenter(java.lang.Object)", new Object[]{presenter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        bindPresenter((OrganizationPresenter) presenter);
    }

    public void bindPresenter(OrganizationPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.works.contact.ui.selector.organization.department.OrganizationContract$Presenter)", new Object[]{presenter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        adapter = new OrganizationAdapter(getActivity());
        // The adapter sorts by default only when the letter bar is enabled, in step with
        // handDefaultSort.
        adapter.setDefaultSort(letterBarEnabled);
        adapter.setDeptInfo(deptList.curDept);
        listView.setAdapter(adapter);
        // The letter bar shows at creation only if the adapter starts out showing all members;
        // otherwise it appears later, when onMoreClick expands the list.
        initLetterBar(adapter.showAllMembers);
        initEvent();
        // A new presenter is created here even if updataList made one earlier, so it replaces that
        // earlier instance.
        presenter = new OrganizationPresenterImpl(this);
        presenter.loadData(deptList, memberListPage);
    }

    @Override
    public void showToast(String toast) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{toast}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 instanceof OrganizationContainer) {
            ((OrganizationContainer) activity2).showToast(toast);
        }
    }

    @Override
    public void stopLoadMore() {
        if (RedirectProxy.redirect("stopLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.stopLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View contentView = inflater.inflate(R.layout.contacts_activity_organization_selector, container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // The presenter is told after the fragment's own teardown, so it can stop its pending
        // work.
        OrganizationPresenter organizationPresenter = this.presenter;
        if (organizationPresenter != null) {
            organizationPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Reloads presenter state and redraws rows on each return to the screen, so selections
        // made in another screen appear here.
        refreshList();
    }

    /**
     * Stores the data to show before the fragment is created or reloaded. The page entity must not
     * be null, because its noMoreFlag is read here.
     */
    public void setInitData(DeptList deptList, DeptMemberListByPageEntity deptMemberListByPageEntity, boolean supportLandscape) {
        if (RedirectProxy.redirect("setInitData(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity,boolean)", new Object[]{deptList, deptMemberListByPageEntity, new Boolean(supportLandscape)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$PatchRedirect).isSupport) {
            return;
        }
        this.deptList = deptList;
        this.memberListPage = deptMemberListByPageEntity;
        this.supportLandscape = supportLandscape;
        boolean hideLetterBar = true;
        // "1".equals also handles a null flag, which leaves the letter bar disabled.
        if ("1".equals(deptMemberListByPageEntity.noMoreFlag)) {
            hideLetterBar = false;
        }
        this.letterBarEnabled = !hideLetterBar;
    }

    /**
     * These hotfixCallSuper__ methods call the BaseFragment version directly, skipping this
     * class's own override and its redirect check.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

    /**
     * Handles adapter events for one fragment. The fragment is held through a WeakReference, so
     * each use first checks that get() did not return null.
     */
    public static class OrganizationAdapterCheckListener implements OrganizationAdapter.OnCheckListener {
        WeakReference<OrganizationSelectorFragment> fragmentRef;
        /**
         * List whose entries get the same isSelected value as a toggled user with the same
         * contactsId; it starts empty and setList replaces it.
         */
        List<UserInfo> userList;

        OrganizationAdapterCheckListener(OrganizationSelectorFragment fragment) {
            // When the hotfix handles construction, both fields stay null.
            if (RedirectProxy.redirect("OrganizationSelectorFragment$OrganizationAdapterCheckListener(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment)", new Object[]{fragment}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            this.userList = new ArrayList<>();
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Returns true to block a selection, after showing a toast when the fragment is still
         * alive. A missing permission is checked first; then, only when the selector requires
         * email, an empty email blocks as well.
         */
        private boolean checkRemind(UserInfo info) {
            RedirectProxy.Result result = RedirectProxy.redirect("checkRemind(com.huawei.works.contact.entity.UserInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect);
            if (result.isSupport) {
                return ((Boolean) result.result).booleanValue();
            }
            if (!info.hasPermission()) {
                OrganizationSelectorFragment selectorFragment = this.fragmentRef.get();
                if (selectorFragment != null) {
                    selectorFragment.showToast(ResourceUtils.getString(R.string.contacts_no_select_permission));
                }
                return true;
            } else if (!OrganizationSelector.getInstance().isEmailRequired() || !TextUtils.isEmpty(info.email)) {
                return false;
            } else {
                OrganizationSelectorFragment selectorFragment2 = this.fragmentRef.get();
                if (selectorFragment2 != null) {
                    selectorFragment2.showToast(ResourceUtils.getString(R.string.contacts_email_empty));
                }
                return true;
            }
        }

        @Override
        public void onMemberCheck(View view, UserInfo info) {
            // Stops when the hotfix handled the call or checkRemind blocked the user.
            if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.UserInfo)", new Object[]{view, info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport || checkRemind(info)) {
                return;
            }
            // In single-select mode, the tapped user is resolved from the local contact database
            // and sent at once to the selection cache as a one-item list. A user not found there
            // is ignored, and neither the selector's state nor info.isSelected is changed.
            if (OrganizationSelector.getInstance().isSingleSelectMode()) {
                ArrayList<SelectPresenter.SelectContact> staff = new ArrayList<>(1);
                UserInfo model = ContactDbManager.getInstance().queryUser(info.contactsId);
                if (model != null) {
                    // The personType of the fresh database copy is set to "EMP" before it is
                    // wrapped in a SelectContact.
                    model.personType = "EMP";
                    staff.add(new SelectPresenter.SelectContact(model));
                    OrganizationSelectionCache.instance().add(staff);
                    OrganizationSelectionCache.instance().notifyChanged();
                    return;
                }
                return;
            }
            toggleUserSelection(view, info);
        }

        /**
         * Multi-select toggle. It enforces the selection limit, skips ids already in the selected
         * map, flips the user's state, updates the selector and then refreshes the UI.
         */
        private void toggleUserSelection(View view, UserInfo info) {
            if (RedirectProxy.redirect("mubChoise(android.view.View,com.huawei.works.contact.entity.UserInfo)", new Object[]{view, info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            // Selection limit reached: reset the check box and tell the user
            if (OrganizationSelector.getInstance().getSelectedCount() + 1 > OrganizationSelector.getInstance().getMaxSelectCount() && !info.isSelected) {
                OrganizationSelectorFragment selectorFragment = this.fragmentRef.get();
                if (selectorFragment != null) {
                    DrawableUtils.setCheckBoxState(this.fragmentRef.get().getContext(), (CheckBox) view.findViewById(R.id.contact_pick_cb), 0);
                    selectorFragment.showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount()));
                }
                return;
            }
            // A user whose id is already in the selector's map is left unchanged, and its check
            // box is reset to state 0.
            if (OrganizationSelector.getInstance().getSelectedMap().containsKey(info.contactsId)) {
                if (this.fragmentRef.get() != null) {
                    DrawableUtils.setCheckBoxState(this.fragmentRef.get().getContext(), (CheckBox) view.findViewById(R.id.contact_pick_cb), 0);
                }
                return;
            }
            info.isSelected = !info.isSelected;
            // Other UserInfo objects with the same contactsId in userList receive the same flag,
            // so every row showing that person matches.
            for (int i = 0; i < this.userList.size(); i++) {
                UserInfo user = this.userList.get(i);
                if (user.contactsId.equals(info.contactsId)) {
                    user.isSelected = info.isSelected;
                }
            }
            if (info.isSelected) {
                OrganizationSelector.getInstance().addSelectedKey(info.contactsId);
                OrganizationSelector.getInstance().addSelectedUser(info);
                // When email is required, a newly selected user is also passed to SelectorHelper
                // with two flags: whether the select type is 1 and whether the mode is 1.
                if (OrganizationSelector.getInstance().isEmailRequired()) {
                    boolean selectTypeIsOne = true;
                    if (OrganizationSelector.getInstance().getSelectType() != 1) {
                        selectTypeIsOne = false;
                    }
                    SelectPresenter.SelectorHelper.onContactSelected(info, null, selectTypeIsOne, OrganizationSelector.getInstance().getMode() == 1);
                }
            } else {
                OrganizationSelector.getInstance().removeSelectedKey(info.contactsId);
                OrganizationSelector.getInstance().removeSelectedUser(info);
            }
            OrganizationSelectorFragment selectorFragment = this.fragmentRef.get();
            if (selectorFragment != null) {
                // The loading indicator shown here is hidden again by the final step in updateUI.
                selectorFragment.showLoading();
            }
            updateUI(info);
        }

        /**
         * Applies the selection state through the platform API's execute call, then posts the
         * adapter refresh, bottom-bar update and loading hide to the HandlerHolder handler.
         */
        private void updateUI(UserInfo info) {
            if (RedirectProxy.redirect("updateUI(com.huawei.works.contact.entity.UserInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            CoreAdapter.wePlatformAPI().execute(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$OrganizationAdapterCheckListener$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment$OrganizationAdapterCheckListener,com.huawei.works.contact.entity.UserInfo)", new Object[]{OrganizationAdapterCheckListener.this, info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // Reads info.isSelected at run time, so the value applied is the one set by
                    // toggleUserSelection.
                    OrganizationSelector.getInstance().updateSelectedState(info, info.isSelected);
                    HandlerHolder.instance().getHandler().post(new Runnable() {
                        {
                            boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment$OrganizationAdapterCheckListener$1)", new Object[]{this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1$PatchRedirect).isSupport;
                        }

                        @Override
                        public void run() {
                            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1$PatchRedirect).isSupport) {
                                return;
                            }
                            OrganizationSelectorFragment fragment = fragmentRef.get();
                            // The fragment may have been released or detached while the work ran;
                            // in either case the UI step is skipped and the loading indicator is
                            // left to the fragment's lifecycle.
                            if (fragment != null && fragment.isAdded()) {
                                fragment.updataUIAdapterNotifyData();
                                fragment.updateBottomView();
                                fragment.hideOrganizationSelectorFragmentLoading();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onMoreClick() {
            if (RedirectProxy.redirect("onMemberMoreClick()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            OrganizationSelectorFragment selectorFragment = this.fragmentRef.get();
            if (selectorFragment == null) {
                return;
            }
            // From collapsed: all members are shown, the letter bar is set up (still subject to
            // letterBarEnabled), expanded is true only if the presenter has no more pages, and the
            // list is sorted before redrawing.
            if (!selectorFragment.adapter.showAllMembers) {
                selectorFragment.adapter.showAllMembers = true;
                selectorFragment.initLetterBar(true);
                selectorFragment.adapter.expanded = !selectorFragment.presenter.hasMore();
                selectorFragment.handDefaultSort(selectorFragment.adapter.getMemberList());
                selectorFragment.adapter.notifyDataSetChanged();
            } else if (selectorFragment.adapter.expanded) {
                selectorFragment.adapter.expanded = false;
                selectorFragment.initLetterBar(false);
                selectorFragment.adapter.showAllMembers = false;
                selectorFragment.adapter.notifyDataSetChanged();
            } else if (!selectorFragment.presenter.isLoading()) {
                selectorFragment.adapter.expanded = true;
                selectorFragment.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDeptCheck(View view, DeptInfo info) {
            if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.DeptInfo)", new Object[]{view, info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            OrganizationSelectorFragment selectorFragment = this.fragmentRef.get();
            if (selectorFragment != null) {
                selectorFragment.presenter.onDeptCheck(view, info);
            }
        }

        @Override
        public void onDeptClick(DeptInfo deptInfo) {
            if (RedirectProxy.redirect("onDeptClick(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            OrganizationSelectorFragment contactsOrganizationSelectFragment = this.fragmentRef.get();
            if (contactsOrganizationSelectFragment != null) {
                Intent intent = new Intent(contactsOrganizationSelectFragment.getActivity(), OrganizationContainerActivity.class);
                intent.putExtra("deptCode", deptInfo.deptCode);
                intent.putExtra("deptLevel", deptInfo.level);
                // Concatenating with an empty string turns the checked value into its String form
                // for the "selectall" extra.
                intent.putExtra("selectall", deptInfo.checked + "");
                intent.putExtra("supportLandscape", contactsOrganizationSelectFragment.supportLandscape);
                contactsOrganizationSelectFragment.startActivity(intent);
            }
        }

        /**
         * Stores the reference it is given rather than a copy, so the listener sees changes to
         * that list object.
         */
        public void setList(List<UserInfo> list) {
            if (RedirectProxy.redirect("setList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$PatchRedirect).isSupport) {
                return;
            }
            this.userList = list;
        }
    }
}
