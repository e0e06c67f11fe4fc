/*
 * Shows a department's sub-departments and members in a list with an optional alphabetical letter
 * bar, inside a single-pane host activity. Data arrives through setInitData or updateList, is
 * cached in deptList and memberList, and is passed to the DepartmentListPresenter, whose adapter
 * draws the rows and maps letters to positions in both directions. The member entity's
 * hideLetterFlag sets letterBarEnabled, which controls both whether the letter bar shows and
 * whether a scroll listener keeps its highlighted letter in step with the list. Tapping a
 * department reports a statistics event and swaps in a DepartmentDetailFragment; tapping a person
 * opens their contact detail. Each method other than the hotfixCallSuper__ ones first calls
 * RedirectProxy.redirect and, when the result reports isSupport, returns at once (with the
 * result's value where one is expected) instead of running its own body.
 */
package com.huawei.works.contact.fragment.organization;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactListBaseFragment;
import com.huawei.works.contact.base.extra.SinglePaneActivity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.ListViewUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.DeviceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentListFragment extends ContactListBaseFragment {
    /**
     * Obtained in onCreate, or lazily in updateList; its adapter is read directly in many places,
     * so code here assumes the adapter is non-null once the presenter exists.
     */
    DepartmentListPresenter presenter;
    LayoutInflater layoutInflater;
    /**
     * Set in setupXListView; setLetterView and the scroll listener both need it, so they only work
     * after the list view has been set up.
     */
    XListView listView;
    WeEmptyView emptyView;
    /**
     * Looked up lazily from the fragment's view in initLetterBar, so it stays null until the view
     * exists and initLetterBar has run.
     */
    W3SLetterBar letterBar;
    /**
     * Cached copies of the last data given to setInitData; onViewCreated hands them to the
     * presenter again, so data set before the view exists is not lost.
     */
    private DeptList deptList;
    private DeptMemberListByPageEntity memberList;
    /**
     * Letter last chosen by touching the bar, while the list had data; the scroll listener keeps
     * showing it near the end of the list and clears it on any other scroll.
     */
    private String currentLetter;
    boolean letterBarEnabled;  //为true 加载字母区，反之不显示

    /**
     * Defaults to showing the letter bar until setInitData reads the member data's flag.
     */
    public DepartmentListFragment() {
        if (RedirectProxy.redirect("DepartmentListFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        this.letterBarEnabled = true;
    }

    /**
     * Requires the host activity to be a SinglePaneActivity, or the cast below throws
     * ClassCastException; the detail fragment's arguments are the extras of the intent built from
     * the department's code and name.
     */
    private void changeFragment(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("changeFragment(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        DepartmentDetailFragment departmentDetailFragment = new DepartmentDetailFragment();
        departmentDetailFragment.setArguments(DepartmentDetailFragment.buildIntent(this.getHostContext(), new DepartmentListPresenter.DepartmentArgs(deptInfo.deptCode, deptInfo.deptName)).getExtras());
        ((SinglePaneActivity) this.getHostActivity()).switchFragment(departmentDetailFragment);
    }

    /**
     * Needs getView() to be non-null the first time, because that is when the bar is looked up.
     * The bar shows only when both the data flag and the caller's show argument are true;
     * otherwise it is set to GONE, so a call with show false always hides it.
     */
    private void initLetterBar(boolean show) {
        if (RedirectProxy.redirect("initLetterBar(boolean)", new Object[]{show}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        if (this.letterBar == null) {
            this.letterBar = (W3SLetterBar) this.getView().findViewById(R.id.contact_letterView);
        }

        if (this.letterBarEnabled && show) {
            this.letterBar.setVisibility(View.VISIBLE);
            this.letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
            this.letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
            // Each touch on the bar goes through setLetterView, which scrolls the list to that
            // letter's section.
            this.letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("DepartmentListFragment$2(com.huawei.works.contact.fragment.organization.DepartmentListFragment)", new Object[]{DepartmentListFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$2$PatchRedirect).isSupport;
                }

                @Override
                public void onTouchPosition(String letter) {
                    if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$2$PatchRedirect).isSupport) {
                        return;
                    }

                    DepartmentListFragment.this.setLetterView(letter);
                }
            });
        } else {
            this.letterBar.setVisibility(View.GONE);
        }

    }

    /**
     * Converts a touched letter into a list selection, offset by the header rows. With 2 headers,
     * adapter index 5 selects row 7, while index 0 selects row 1 (header count minus one) rather
     * than row 2. Index -2 jumps to row 0; -1 and other negatives leave the list where it is.
     */
    private void setLetterView(String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.presenter.adapter != null) {
            // With an empty list there is nothing to scroll to, so the bar only highlights the
            // letter, and currentLetter is not stored.
            if (!ListViewUtils.hasData(this.listView)) {
                this.letterBar.setCurrentLetter(letter);
                return;
            }

            this.currentLetter = letter;
            int index = this.presenter.adapter.getPositionForLetter(letter);

            if (index > -1) {
                if (index == 0) {
                    this.listView.setSelection(this.listView.getHeaderViewsCount() - 1);
                } else {
                    this.listView.setSelection(index + this.listView.getHeaderViewsCount());
                }
            }

            if (index == -2) {
                this.listView.setSelection(0);
            }
        }
    }

    /**
     * Opens the person's detail screen through ContactNavigator using the host context.
     */
    public void onContactClick(UserInfo userInfo) {
        if (RedirectProxy.redirect("onContactClick(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        ContactNavigator.showContactDetail(this.getHostContext(), userInfo);
    }

    public void onDeptClick(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("onDeptClick(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }
        // The statistics event is reported with isVIPGroup "0" before navigating, so it is
        // recorded even if the fragment switch then fails.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isVIPGroup", "0");
        StatUtil.reportEvent(StatEvent.CONTACTS_EVENT_ORGAN_MYDEPT, params);
        this.changeFragment(deptInfo);
    }

    /**
     * membersInfos must not be null because its flag is read directly. A hideLetterFlag of exactly
     * "1" turns the letter bar off; any other value, including null, turns it on, since XOR with
     * true negates the equals result. Only stores state; the presenter is not told here.
     */
    public void setInitData(DeptList tmpDeptList, DeptMemberListByPageEntity membersInfos) {
        if (RedirectProxy.redirect("setInitData(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{tmpDeptList, membersInfos}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }
        this.deptList = tmpDeptList;
        this.memberList = membersInfos;
        this.letterBarEnabled = "1".equals(membersInfos.hideLetterFlag) ^ true;
    }

    /**
     * Fetches the presenter first if onCreate has not supplied one, stores the data through
     * setInitData, and sets the adapter's letter mode before setData so the rows are built with
     * the new flag.
     */
    public void updateList(DeptList tmpDeptList, DeptMemberListByPageEntity membersInfos) {
        if (RedirectProxy.redirect("updataList(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{tmpDeptList, membersInfos}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.presenter == null) {
            this.presenter = this.getPresenter(DepartmentListPresenter.class);
        }

        this.setInitData(tmpDeptList, membersInfos);
        if (this.presenter != null) {
            this.presenter.adapter.setShowLetter(this.letterBarEnabled);
            this.presenter.setData(this.deptList, this.memberList);
        }
    }

    @Override
    public WeEmptyView getEmptyView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEmptyView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect);
        // The base class's empty view is not used; the one inflated in onCreateView is returned,
        // so this is null before the view is created.
        return result.isSupport ? (WeEmptyView) result.result : this.emptyView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        // The presenter is fetched after super.onCreate, and the fragment is registered on the
        // default EventBus here; onDestroy unregisters it, so these two must stay paired.
        super.onCreate(savedInstanceState);
        this.presenter = this.getPresenter(DepartmentListPresenter.class);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        } else {
            this.layoutInflater = inflater;
            // The base root is expected to be a ViewGroup; the organization list layout is added
            // as its content and the empty view is appended last, with no parent at inflation, so
            // it is stacked on top.
            ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
            ContactListBaseFragment.addContentLayout(rootView, R.layout.contacts_organization_list_fragment);
            this.emptyView = (WeEmptyView) inflater.inflate(R.layout.contacts_empty_view, (ViewGroup) null);
            rootView.addView(this.emptyView);
            return rootView;
        }
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        super.onDestroy();
        // Unregisters from EventBus so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter refresh can touch views directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventReceive(EventEntity event) {
        if (RedirectProxy.redirect("onEventReceive(com.huawei.works.contact.entity.EventEntity)", new Object[]{event}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        // Only events whose type is 7 refresh the adapter; all others are ignored.
        if (event.type == 7) {
            this.presenter.adapter.refresh();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The letter bar starts hidden; it is shown only when the presenter later calls
        // showLetterBar with true.
        this.initLetterBar(false);
        if (this.presenter != null) {
            // Pushes any data cached by setInitData before the view existed, with the letter mode
            // set first, as in updateList.
            this.presenter.adapter.setShowLetter(this.letterBarEnabled);
            this.presenter.setData(this.deptList, this.memberList);
            this.presenter.setOnShowLetterBarListener(new DepartmentListPresenter.OnShowLetterBarListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("DepartmentListFragment$1(com.huawei.works.contact.fragment.organization.DepartmentListFragment)", new Object[]{DepartmentListFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$1$PatchRedirect).isSupport;
                }

                @Override
                public void showLetterBar(boolean show) {
                    if (RedirectProxy.redirect("showLetterBar(boolean)", new Object[]{show}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$1$PatchRedirect).isSupport) {
                        return;
                    }

                    DepartmentListFragment.this.initLetterBar(show);
                }
            });
        }

    }

    @Override
    protected void setupListView(ListView listView) {
        if (RedirectProxy.redirect("setupListView(android.widget.ListView)", new Object[]{listView}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        // Assumes the list in the layout is an XListView; any other ListView fails at this cast.
        listView.setDivider(null);
        this.setupXListView((XListView) listView);
    }

    private void setupXListView(XListView listView) {
        if (RedirectProxy.redirect("setupListView(com.huawei.it.w3m.widget.xlistview.XListView)", new Object[]{listView}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        this.listView = listView;
        // In dark mode no background is set, so the list keeps its default background instead of
        // forced white.
        if (!DeviceUtils.isDarkMode()) {
            this.listView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_white));
        }

        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        // Pull-to-load and pull-to-refresh are both disabled, so the listener below is only a
        // delegate in case the list still calls it.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("DepartmentListFragment$4(com.huawei.works.contact.fragment.organization.DepartmentListFragment)", new Object[]{DepartmentListFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$4$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$4$PatchRedirect).isSupport) {
                    return;
                }

                // Paging is left entirely to the presenter; nothing happens if no presenter has
                // been obtained yet.
                if (DepartmentListFragment.this.presenter != null) {
                    DepartmentListFragment.this.presenter.loadMore();
                }

            }
        });
        // The scroll listener is attached only if letterBarEnabled is already true at this point,
        // so a flag that changes later does not add or remove it.
        if (this.letterBarEnabled) {
            this.setScrollListener();
        }

    }

    private void setScrollListener() {
        if (RedirectProxy.redirect("setScorllListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$PatchRedirect).isSupport) {
            return;
        }

        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect("DepartmentListFragment$3(com.huawei.works.contact.fragment.organization.DepartmentListFragment)", new Object[]{DepartmentListFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, scrollState}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$3$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListFragment$3$PatchRedirect).isSupport) {
                    return;
                }

                if (DepartmentListFragment.this.letterBar != null) {
                    // Near the end of the list (for example total 20, first 15, visible 5 gives 20
                    // >= 19) a touched letter's section cannot scroll to the top, so the touched
                    // letter stays highlighted rather than the first visible row's letter.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && !TextUtils.isEmpty(DepartmentListFragment.this.currentLetter)) {
                        DepartmentListFragment.this.letterBar.setCurrentLetter(DepartmentListFragment.this.currentLetter);
                    } else {
                        // Any other scroll drops the touched letter and highlights the letter of
                        // the first visible data row, with header rows subtracted from its
                        // position.
                        DepartmentListFragment.this.currentLetter = null;
                        String letter = DepartmentListFragment.this.presenter.adapter.getLetterForPosition(firstVisibleItem - DepartmentListFragment.this.listView.getHeaderViewsCount());
                        if (!TextUtils.isEmpty(letter)) {
                            DepartmentListFragment.this.letterBar.setCurrentLetter(letter);
                        } else {
                            // When that row has no letter, for example a header row giving a
                            // negative position, the bar falls back to the first data row's
                            // letter.
                            DepartmentListFragment.this.letterBar.setCurrentLetter(DepartmentListFragment.this.presenter.adapter.getLetterForPosition(0));
                        }
                    }

                }
            }
        });
    }

    /**
     * Plain calls to the base class's versions of the overridden methods, so the base behaviour
     * can still be reached by name when the overrides do not run their own bodies.
     */
    @CallSuper
    public WeEmptyView hotfixCallSuper__getEmptyView() {
        return super.getEmptyView();
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__setupListView(ListView listView) {
        super.setupListView(listView);
    }
}
