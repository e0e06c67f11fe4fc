/*
 * Shows the members of one department in the contact picker and passes user actions to an
 * OrganizationMemberPresenter, which calls back through the OrganizationMemberView methods to fill
 * the list and to drive the select-all checkbox, loading, toast and error views. setInitData,
 * called directly or through updateList, must run before the view is built: onCreateView reads
 * showLetters to show or hide the letter bar, and onActivityCreated reads deptList.curDept when it
 * builds the adapter and presenter. When letters are shown, lists passed to updateData are
 * reordered, and the side letter bar both jumps the list on touch and follows the scroll position.
 * Most methods first call RedirectProxy.redirect and return without their own work when the result
 * reports isSupport.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseFragment;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.ui.selector.organization.OrganizationContainer;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.xlistview.SXListView;

import java.util.Collections;
import java.util.List;

/**
 * 联系人选择-单个部门里的联系人.
 */
public class OrganizationMemberFragment extends BaseFragment implements OrganizationMemberView {

    /**
     * Package-private so code in the same package can reach the list; its header rows are counted
     * by getHeaderViewsCount, so adapter positions and list positions differ by that count
     * throughout this class.
     */
    SXListView listView;

    /**
     * Side index bar; it is shown, touched and updated only when showLetters is true, and is
     * hidden otherwise.
     */
    W3SLetterBar letterBar;
    /**
     * Shown only by showExceptionView; nothing here hides it again.
     */
    private WeEmptyView emptyView;

    /**
     * Row holding the select-all checkbox; the presenter decides whether it is visible through
     * showCheckboxLayout and hideCheckboxLayout, and clicks on it toggle checkBox.
     */
    private View checkboxLayout;

    private CheckBox checkBox;

    /**
     * Created in onActivityCreated, so every listener and callback that reads it assumes the
     * activity-created step has already run.
     */
    OrganizationMemberAdapter adapter;

    /**
     * Set by updateList when still null and replaced unconditionally in onActivityCreated, so a
     * presenter created earlier by updateList is dropped at that point.
     */
    OrganizationMemberPresenter presenter;

    // 人员信息
    private DeptMemberListByPageEntity memberList;

    // 部门信息
    private DeptList deptList;

    /**
     * False by default; setInitData sets it to true unless the member list's sortType is "1". It
     * chooses between the letter-indexed, name-sorted layout and the server order.
     */
    private boolean showLetters;

    /**
     * Does nothing beyond the redirect check; all data arrives later through setInitData or
     * updateList.
     */
    public OrganizationMemberFragment() {
        if (RedirectProxy.redirect("OrganizationMemberFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
        }
    }

    /**
     * 滚动监听
     */
    private void setScrollListener() {
        // Called from initEvent only when showLetters is true, so without letters no scroll
        // tracking is installed.
        if (RedirectProxy.redirect("setScorllListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationMemberFragment$5(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment)", new Object[]{OrganizationMemberFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$5$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // The bar comes from the layout in initView; this guard keeps scroll events that
                // arrive without it from failing.
                if (null == letterBar) {
                    return;
                }
                // Row 0 is the very top of the list, so the bar shows the up arrow there; any
                // other row still inside the header area shows the star.
                if (firstVisibleItem == 0) {
                    letterBar.setCurrentLetter("↑");
                } else if (firstVisibleItem < listView.getHeaderViewsCount()) {

                    letterBar.setCurrentLetter("★");
                } else {
                    // When the last row is visible the bar shows the letter of the adapter's last
                    // item. Example: first 40, visible 10, total 50 gives 50 == 50, so the last
                    // letter is shown even if earlier rows are on screen.
                    if (visibleItemCount + firstVisibleItem == totalItemCount) {

                        letterBar.setCurrentLetter(adapter.getLetterByPosition(adapter.getCount() - 1));
                    } else {
                        // Finds the row under the point at x 0 and y = scrollY plus the search
                        // header height, so the letter follows the row just below that header
                        // rather than the partly hidden top row.
                        int selectedIndex = view.pointToPosition(0,
                                view.getScrollY() + ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height));
                        // pointToPosition returns -1 when no row lies at that point, so the first
                        // visible row is used instead, shifted into adapter positions. Example:
                        // first visible 12 with 2 headers gives adapter position 10.
                        if (selectedIndex == -1) {
                            letterBar.setCurrentLetter(
                                    adapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount()));
                        } else {
                            // A hit inside the header area maps to a negative adapter index, so
                            // the star is shown instead of asking the adapter for a letter.
                            if (selectedIndex - listView.getHeaderViewsCount() < 0) {
                                letterBar.setCurrentLetter("★");
                            } else {
                                letterBar.setCurrentLetter(
                                        adapter.getLetterByPosition(selectedIndex - listView.getHeaderViewsCount()));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化View
     *
     * @param view view
     */
    private void initView(View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Looks up the list, empty view, select-all row, checkbox and letter bar from the inflated
        // layout; the checkbox starts in state 0.
        listView = view.findViewById(R.id.contactListView);
        emptyView = view.findViewById(R.id.emptyView);
        checkboxLayout = view.findViewById(R.id.layout_checkbox);
        checkBox = view.findViewById(R.id.contact_pick_cb);
        DrawableUtils.setCheckBoxState(getContext(), checkBox, 0);

        // Loading more and pull-to-refresh both start off; showMore turns loading on once the
        // presenter knows more pages exist, and refresh is never turned on here.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setHeaderDividersEnabled(false);
        listView.setDivider(null);
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));

        letterBar = view.findViewById(R.id.contact_letterView);
        // Depends on showLetters, so setInitData must already have run or the bar stays hidden.
        setLetterBar();
    }

    /**
     * 组织架构默认排序
     */
    private void handleDefaultSort(List<UserInfo> datas) {
        // Changes the given list in place; updateData then hands that same list to the adapter.
        if (RedirectProxy.redirect("handDefaultSort(java.util.List)", new Object[]{datas}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without letters the list keeps the order it arrived in and the letter bar is not
        // touched.
        if (showLetters) {
            // topList 中的人员排序后放在列表最前面
            if (memberList.topList != null) {
                for (int i = 0; i < memberList.topList.size(); i++) {
                    // List.remove(Object) takes out the first element equal to each pinned member,
                    // so a pinned person absent from the page is simply skipped.
                    datas.remove(memberList.topList.get(i));
                }
            }
            // Example, assuming the comparator orders by name: data [C, A, T, B] with topList [T]
            // becomes [C, A, B] after removal, [A, B, C] after sorting, and [T, A, B, C] after the
            // insert below, with topList kept in its own order.
            Collections.sort(datas, ContactNameComparator.INSTANCE);
            if (memberList.topList != null) {
                datas.addAll(0, memberList.topList);
            }
            // Built from the final order, so the bar's letters match what the list shows, pinned
            // members included.
            ActivityUtil.updateLetterBar(letterBar, datas);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {
        // Must run after the adapter exists, since the click and scroll listeners read it.
        if (RedirectProxy.redirect("initEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationMemberFragment$2(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment)", new Object[]{OrganizationMemberFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The listener gets list positions that include header rows, so the header count
                // is subtracted to reach the adapter index. Position 0 is passed through
                // unchanged.
                int realPosition = position;
                if (parent instanceof ListView && position > 0) {
                    realPosition = position - ((ListView) parent).getHeaderViewsCount();
                }

                UserInfo userInfo = (UserInfo) adapter.getItem(realPosition);
                // Requires deptList and deptList.curDept to be non-null. Both come from setInitData.
                presenter.onItemClick(deptList.curDept.deptCode, view.findViewById(R.id.contact_pick_cb), userInfo, adapter.getDataList());
            }
        });
        // onRefresh does nothing because pull-to-refresh is disabled in initView; only onLoadMore
        // asks the presenter for the next page.
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationMemberFragment$3(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment)", new Object[]{OrganizationMemberFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$3$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                presenter.loadMore();
            }
        });
        checkboxLayout.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationMemberFragment$4(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment)", new Object[]{OrganizationMemberFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                // A disabled checkbox ignores taps on the whole row, not only on the box itself.
                if (!checkBox.isEnabled()) {
                    return;
                }
                // Flips the drawable: state 1 when the box is currently unchecked, 0 when checked.
                // isChecked is read again afterwards, so the presenter gets whatever checked state
                // setCheckBoxState left behind.
                DrawableUtils.setCheckBoxState(getContext(), checkBox, checkBox.isChecked() ? 0 : 1);
                presenter.onSelectAllClick(checkBox, checkBox.isChecked());
            }
        });
        // The scroll listener only updates the letter bar, so it is installed only when letters
        // are shown.
        if (showLetters) {
            setScrollListener();
        }
    }

    /**
     * Either styles the bar and routes touched letters to setLetterView, or hides it with GONE so
     * it takes no space.
     */
    private void setLetterBar() {
        if (RedirectProxy.redirect("setLetterBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        if (showLetters) {
            letterBar.setVisibility(View.VISIBLE);
            letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
            letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
            letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("OrganizationMemberFragment$1(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment)", new Object[]{OrganizationMemberFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$1$PatchRedirect).isSupport;
                }

                @Override
                public void onTouchPosition(String letter) {
                    if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    setLetterView(letter);
                }
            });
        } else {
            letterBar.setVisibility(View.GONE);
        }
    }

    /**
     * 更新列表.
     *
     * @param c 部门列表
     * @param l 部门成员列表
     */
    public void updateList(DeptList c, DeptMemberListByPageEntity l) {
        // Can run before the view exists: it makes a presenter if none is set, stores the new data
        // and re-runs initData. It does not call setLetterBar again, so the bar keeps the
        // visibility chosen when the view was built.
        if (RedirectProxy.redirect("updataList(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{c, l}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        if (presenter == null) {
            presenter = new OrganizationMemberPresenterImpl(getContext(), this);
        }
        setInitData(c, l);
        if (presenter != null) {
            presenter.initData(deptList, memberList);
        }
    }

    /**
     * 设置字母列表.
     *
     * @param letter 字母
     */
    private void setLetterView(String letter) {
        // Scrolls the list to the section of the touched letter; it does nothing until the adapter
        // exists.
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        if (null != adapter) {
            // The index is an adapter position, so the header count is added before selecting. -2
            // sends the list to the very top. For index 0 the first and last branches both run,
            // and the later setSelection(headerCount - 1) is the one that stays; with one header
            // that is row 0.
            int letterIndex = adapter.getPositionForSection(letter);
            if (letterIndex > -1) {
                listView.setSelection(letterIndex + listView.getHeaderViewsCount());
            }
            if (letterIndex == -2) {
                listView.setSelection(0);
            }
            if (letterIndex == 0) {
                listView.setSelection(listView.getHeaderViewsCount() - 1);
            }
        }
    }

    @Override
    public void showCheckboxLayout() {
        if (RedirectProxy.redirect("showCheckboxLayout()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        checkboxLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrganizationMemberFragmentLoading() {
        if (RedirectProxy.redirect("showOrganizationMemberFragmentLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Loading, the bottom view and toasts are delegated to the host activity and are silently
        // skipped when the fragment is not attached to an OrganizationContainer.
        FragmentActivity activity = getActivity();
        if (activity instanceof OrganizationContainer) {
            ((OrganizationContainer) activity).showLoading();
        }
    }

    @Override
    public void hideCheckboxLayout() {
        if (RedirectProxy.redirect("hideCheckboxLayout()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        checkboxLayout.setVisibility(View.GONE);
    }

    @Override
    public void showExceptionView(int exceptionType, String errorMessage, String
            errorId) {
        if (RedirectProxy.redirect("showExceptionView(int,java.lang.String,java.lang.String)", new Object[]{new Integer(exceptionType), errorMessage, errorId}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Shows the error state but does not hide the list; the presenter calls hideListView for
        // that.
        if (emptyView != null) {
            emptyView.showState(exceptionType, errorMessage, errorId);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelectedAll(int drawableId) {
        if (RedirectProxy.redirect("setSelectedAll(int)", new Object[]{new Integer(drawableId)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // The drawable id is passed straight through to DrawableUtils, the same call the checkbox
        // row uses with 0 and 1.
        DrawableUtils.setCheckBoxState(getContext(), checkBox, drawableId);
    }

    @Override
    public void hideListView() {
        if (RedirectProxy.redirect("hideListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataChange() {
        if (RedirectProxy.redirect("notifyDataChange()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Requires the adapter, so it must not be called before onActivityCreated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateData(List<UserInfo> userList) {
        if (RedirectProxy.redirect("updateData(java.util.List)", new Object[]{userList}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Sorting must come before setData so the adapter and the letter bar, updated inside
        // handleDefaultSort, see the same order.
        handleDefaultSort(userList);
        adapter.setData(userList);
        LogUtil.log("OrganizationContainer updateData");
    }

    @Override
    public void updateBottomView() {
        if (RedirectProxy.redirect("updateOrganizationMemberFragmentBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof OrganizationContainer) {
            ((OrganizationContainer) activity).updateBottomView6();
        }
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Reloads through the presenter the same way onResume does.
        super.refreshList();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void hideOrganizationMemberFragmentLoading() {
        if (RedirectProxy.redirect("hideOrganizationMemberFragmentLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof OrganizationContainer) {
            ((OrganizationContainer) activity).hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The adapter is told the sort mode and the current department before it is attached, and
        // initEvent runs only after setAdapter. If setInitData was never called, deptList is null
        // and this method throws.
        adapter = new OrganizationMemberAdapter(getActivity());
        adapter.setDefaultSort(showLetters);
        adapter.setDeptInfo(deptList.curDept);
        listView.setAdapter(adapter);
        initEvent();
        // Replaces any presenter that updateList created earlier, then loads the stored department
        // and member page.
        presenter = new OrganizationMemberPresenterImpl(getContext(), this);
        presenter.initData(deptList, memberList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // The layout is inflated unattached to the container (false), as a fragment's view must
        // be, and initView runs before it is returned.
        View view = inflater.inflate(R.layout.contacts_activity_organization_member, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // presenter may still be null if the fragment is destroyed before onActivityCreated, hence
        // the check.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Each return to the foreground lets the presenter refresh its state; it is skipped when
        // no presenter exists yet.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void showMore(boolean canLoadMore) {
        if (RedirectProxy.redirect("showMore(boolean)", new Object[]{new Boolean(canLoadMore)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Also makes the list visible again, undoing hideListView once data has arrived.
        listView.setPullLoadEnable(canLoadMore);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts a presenter but stores nothing; the field is set only by updateList and
     * onActivityCreated.
     */
    public void setPresenter(OrganizationMemberPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberContract$Presenter)", new Object[]{presenter}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void showToast(String message) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof OrganizationContainer) {
            ((OrganizationContainer) activity).showToast(message);
        }
    }

    @Override
    public void stopLoadMore() {
        if (RedirectProxy.redirect("stopLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Ends the footer's loading state after a page request started from onLoadMore.
        listView.stopLoadMore();
    }

    public void setInitData(DeptList c, DeptMemberListByPageEntity memberList) {
        if (RedirectProxy.redirect("setInitData(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{c, memberList}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both values are stored as given. memberList must be non-null because its sortType is
        // read next; deptList and its curDept are only read later, in onActivityCreated and item
        // clicks.
        deptList = c;
        this.memberList = memberList;
        // Calling equals on the literal means a null sortType gives showLetters true; only the
        // exact value "1" turns letters off.
        showLetters = !"1".equals(memberList.sortType);
    }

    /**
     * Runs BaseFragment's onActivityCreated directly, without this class's adapter and presenter
     * setup.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns BaseFragment's view instead of inflating this class's layout, so initView is not
     * run.
     */
    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Calls BaseFragment's onDestroy only; the presenter's onDestroy is not called.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls BaseFragment's onResume without asking the presenter to refresh.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Runs BaseFragment's refreshList alone, skipping presenter.onResume.
     */
    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }
}
