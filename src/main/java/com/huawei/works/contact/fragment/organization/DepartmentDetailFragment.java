/*
 * Shows one department's contents inside a SinglePaneActivity, taking its arguments as a JSON
 * string stored under "argument" by buildIntent. onCreate obtains a PresenterImpl and, when it has
 * a current item, wraps that item's content in a ListLoader registered as a component.
 * onViewCreated then asks the presenter to load. Results arrive through showDeptListFragment or
 * showMemberListFragment, which create the matching child list fragment once and afterwards only
 * update it, while showProgress and the empty view's retry switch loading state. goToDept drills
 * into a sub-department by pushing a new instance of this same fragment, and most methods first
 * pass their name and arguments to RedirectProxy.redirect, returning early when it reports
 * isSupport.
 */
package com.huawei.works.contact.fragment.organization;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseFragment;
import com.huawei.works.contact.base.extra.SinglePaneActivity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JsonUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.TextViewUtils;
import com.huawei.works.contact.util.DeviceUtils;

/**
 * 组织结构容器 fragment
 */
public class DepartmentDetailFragment extends BaseFragment implements ListLoader.ListCallback {

    /**
     * Obtained in onCreate; while it is null or has no current item, title setup and loading are
     * skipped.
     */
    private PresenterImpl presenter;

    /**
     * 加载框
     */
    private WeLoadingView loadingView;

    /**
     * 空页面框
     */
    private WeEmptyView emptyView;

    /**
     * Created in onCreate only when presenter.current exists, so it can stay null for the
     * fragment's whole life.
     */
    private ListLoader listLoader;

    /**
     * 部门列表
     */
    private DepartmentListFragment departmentListFragment;

    /**
     * 成员列表
     */
    private MemberListFragment memberListFragment;

    public DepartmentDetailFragment() {
        super();
        // The redirect result is ignored here, so construction proceeds whatever the proxy
        // reports.
        RedirectProxy.redirect("OrgContainerFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect);
    }

    /**
     * Serializes the arguments to JSON under the key "argument" in a one-entry Bundle and wraps
     * that Bundle in a SinglePaneActivity intent targeting this class; goToDept reuses only this
     * intent's extras as a child instance's arguments.
     */
    public static Intent buildIntent(Context context, DepartmentListPresenter.DepartmentArgs departmentArgs) {
        RedirectProxy.Result result = RedirectProxy.redirect("buildIntent(android.content.Context,com.huawei.works.contact.fragment.organization.DepartmentListPresenter$Argument)", new Object[]{context, departmentArgs}, null, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect);
        if (result.isSupport) {
            return (Intent) result.result;
        }

        final Bundle args = new Bundle(1);
        args.putString("argument", JsonUtils.toJson(departmentArgs));
        return SinglePaneActivity.createIntent(context, DepartmentDetailFragment.class, args);
    }

    /**
     * Adds a close icon after the back arrow and stretches the title to fill the rest of the bar,
     * or, in the case checked first, removes that icon instead.
     */
    private void setupClose(MPNavigationBar mpNavBar) {
        if (RedirectProxy.redirect("setupClose(com.huawei.it.w3m.widget.MPNavigationBar)", new Object[]{mpNavBar}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout leftLayout = mpNavBar.getLeftNaviLayout();
        // When foldSameTopicTitle reports open mode 1 and the fragment manager's back stack has no
        // entries, any close icon added earlier is removed and nothing new is added.
        if (foldSameTopicTitle.getInstance().getOpenMode() == 1 && getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() == 0) {
            View layout = leftLayout.findViewById(R.id.contacts_organ_close);
            if (layout != null) { // 已经存在，去除
                leftLayout.removeView(layout);
            }
            return;
        }
        // The fixed id lets the middle layout below be anchored RIGHT_OF this layout.
        leftLayout.setId(R.id.contact_vcard_back);
        // A child count of exactly 1 is taken as the bare arrow; after the close icon is added the
        // count is 2, so the repeated calls from updateTitle do not add a second icon.
        if (leftLayout.getChildCount() != 1) { // 不是只有一个朝左的箭头时，不加关闭图标
            return;
        }
        TextView buttonView = new TextView(getSafeContext());
        buttonView.setId(R.id.contacts_organ_close);
        buttonView.setTextSize(16);
        buttonView.setBackground(ResourceUtils.getDrawable(R.drawable.common_close_line));
        // The listener sits on the whole left layout rather than on the new icon, so a click on
        // the layout calls foldSameTopicTitle's close.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("OrgContainerFragment$2(com.huawei.works.contact.fragment.organization.OrgContainerFragment)", new Object[]{DepartmentDetailFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$2$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                foldSameTopicTitle.getInstance().close();
            }
        });
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_VERTICAL;
        // 20dp left margin separates the close icon from the arrow.
        param.leftMargin = KeyboardUtils.dp2px(20);
        leftLayout.addView(buttonView, param);
        // The cast requires the middle layout to sit in a RelativeLayout; it is made to match the
        // parent's width and placed right of the left layout with an 8dp gap, and its title text
        // view is widened the same way.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mpNavBar.getMiddleNaviLayout().getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.RIGHT_OF, mpNavBar.getLeftNaviLayout().getId());
        layoutParams.leftMargin = KeyboardUtils.dp2px(8);
        LinearLayout.LayoutParams middleLayout = (LinearLayout.LayoutParams) mpNavBar.getMiddleTextView().getLayoutParams();
        middleLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        middleLayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Reapplies the close icon and the formatted title of presenter.current; setMenuVisibility
     * calls it each time the fragment becomes visible.
     */
    void updateTitle() {
        if (RedirectProxy.redirect("updateTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        if (presenter == null || presenter.current == null) {
            return;
        }
        MPNavigationBar navigationBar = getNavigationBar();
        if (navigationBar != null) {
            setupClose(navigationBar);
            navigationBar.setTitleText(KeyboardUtils.formatTitle(presenter.current.title));
        }
    }

    /**
     * ListLoader callback: removes whatever right button the bar currently holds from its right
     * layout.
     */
    @Override
    public void onHidePopupIcon() {
        if (RedirectProxy.redirect("onHidePopupIcon()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar bar = getNavigationBar();
        if (bar != null) {
            final MPImageButton button = bar.getRightNaviButton();
            if (button != null) {
                bar.getRightNaviLayout().removeView(button);
            }
        }
    }

    @Override
    protected void setupTitleBar(MPNavigationBar mpNavBar) {
        if (RedirectProxy.redirect("setupTitleBar(com.huawei.it.w3m.widget.MPNavigationBar)", new Object[]{mpNavBar}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        setupClose(mpNavBar);
        if (presenter == null || presenter.current == null) {
            return;
        }
        TextView textView = mpNavBar.getMiddleTextView();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(Typeface.DEFAULT);
        TextViewUtils.setText(KeyboardUtils.formatTitle(presenter.current.title), textView);
        mpNavBar.getLeftNaviButton().setImageDrawable(
                DrawableUtils.getTintedDrawable(ContactsModule.getHostContext(), R.drawable.common_arrow_left_line,
                        R.color.contacts_c333333));
    }

    @Override
    public void onShowPopupIcon() {
        if (RedirectProxy.redirect("onShowPopupIcon()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar bar = getNavigationBar();
        if (bar != null) {
            final MPImageButton button = listLoader.getPopupButton();
            if (button != null) {
                try {
                    bar.setRightNaviButton(button);
                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }
        }
    }

    @Override
    public void goToDept(final DeptInfo deptInfo) {
        if (RedirectProxy.redirect("goToDept(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        Fragment fragment = new DepartmentDetailFragment();
        fragment.setArguments(
                buildIntent(getSafeContext(), new DepartmentListPresenter.DepartmentArgs(deptInfo.deptCode, deptInfo.deptName))
                        .getExtras()
        );
        ((SinglePaneActivity) getHostActivity()).addFragment(fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // emptyView was assigned in onCreateView, which the fragment lifecycle runs before this
        // callback, so adjustView receives the inflated view.
        KeyboardUtils.adjustView(getSafeActivity(), emptyView);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        WeEmptyView emptyView = getEmptyView();
        if (emptyView == null) {
            return;
        }
        // The cast requires the empty view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        emptyView.setLayoutParams(params);
        emptyView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_00CD5D));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        getSafeActivity().getWindow().setBackgroundDrawable(null);
        // When no current item exists, listLoader stays null, so every later use of it must allow
        // for that.
        presenter = obtainPresenter(PresenterImpl.class);
        if (presenter != null && presenter.current != null) {
            listLoader = new ListLoader<>(presenter.current.content);
            addComponent(listLoader);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Inflated without attaching, since the fragment manager adds the returned view to its
        // container.
        View view = inflater.inflate(R.layout.contacts_fragment_org_container, container, false);
        loadingView = view.findViewById(R.id.org_container_loading);
        emptyView = view.findViewById(R.id.emptyView);
        // Retry shows the loading view, hides the empty view, restarts the loader if one exists
        // and asks the presenter to reload with the current time in milliseconds.
        emptyView.setOnRetryListener(new WeEmptyView.OnRetryListener() {
            {
                RedirectProxy.redirect("OrgContainerFragment$1(com.huawei.works.contact.fragment.organization.OrgContainerFragment)", new Object[]{DepartmentDetailFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$1$PatchRedirect);
            }

            @Override
            public void onRetry() {
                if (RedirectProxy.redirect("onRetry()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$1$PatchRedirect).isSupport) {
                    return;
                }

                showProgress(true);
                emptyView.setVisibility(View.GONE);
                if (listLoader != null) {
                    listLoader.retry();
                }

                if (presenter != null) {
                    presenter.reload(System.currentTimeMillis());
                }
            }
        });
        // The watermark image is drawn only when DeviceUtils reports watermarking as enabled.
        if (DeviceUtils.isWatermarkEnabled()) {
            DeviceUtils.showWatermark((ImageView) view.findViewById(R.id.iv_watermark));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.load(System.currentTimeMillis());
        }
    }

    /**
     * Returns the view assigned in onCreateView, or null before then, which onConfigurationChanged
     * checks for.
     */
    public WeEmptyView getEmptyView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEmptyView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect);
        if (result.isSupport) {
            return (WeEmptyView) result.result;
        }
        return emptyView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        if (RedirectProxy.redirect("setMenuVisibility(boolean)", new Object[]{menuVisible}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            this.updateTitle();
            if (listLoader != null) {
                listLoader.onMenuVisible();
            }
        }
    }

    /**
     * 显示部门列表
     */
    public void showDeptListFragment(DeptList datas, DeptMemberListByPageEntity deptMemberListByPageEntity) {
        if (RedirectProxy.redirect("showDeptListFragment(com.huawei.works.contact.task.organization.entity.DeptList,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{datas, deptMemberListByPageEntity}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        // The first result creates the child with setInitData and puts it into org_container;
        // later results call updateList on the same instance. commitAllowingStateLoss lets the
        // transaction run even after state has been saved, and such a change is not kept if that
        // state is later restored.
        if (departmentListFragment != null) {
            departmentListFragment.updateList(datas, deptMemberListByPageEntity);
        } else {
            departmentListFragment = new DepartmentListFragment();
            departmentListFragment.setInitData(datas, deptMemberListByPageEntity);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Both show methods replace the same container, so showing members after departments
            // swaps the visible child while departmentListFragment keeps its instance, and a later
            // showDeptListFragment only calls updateList on it.
            ft.replace(R.id.org_container, departmentListFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示成员列表
     */
    public void showMemberListFragment(DeptInfo deptInfo, DeptMemberListByPageEntity deptMemberListByPageEntity) {
        if (RedirectProxy.redirect("showMemberListFragment(com.huawei.works.contact.entity.DeptInfo,com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity)", new Object[]{deptInfo, deptMemberListByPageEntity}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        // Same create-once-then-update rule as showDeptListFragment, for the member list.
        if (memberListFragment != null) {
            memberListFragment.updateList(deptInfo, deptMemberListByPageEntity);
        } else {
            memberListFragment = new MemberListFragment();
            memberListFragment.setInitData(deptInfo, deptMemberListByPageEntity);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.org_container, memberListFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示 loading
     */
    public void showProgress(boolean enable) {
        if (RedirectProxy.redirect("showProgress(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_works_contact_fragment_organization_OrgContainerFragment$PatchRedirect).isSupport) {
            return;
        }
        // loadingView is assigned in onCreateView, so this must not be called before the view
        // exists.
        loadingView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * These methods call the superclass implementations directly, skipping this class's overrides
     * and their redirect checks.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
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

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Calls BaseFragment's setupTitleBar, so neither the close icon nor the title styling above is
     * applied.
     */
    @CallSuper
    public void hotfixCallSuper__setupTitleBar(MPNavigationBar mpNavBar) {
        super.setupTitleBar(mpNavBar);
    }
}
