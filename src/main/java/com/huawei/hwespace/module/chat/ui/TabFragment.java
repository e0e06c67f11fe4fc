/*
 * Hosts one content fragment for a tab inside a child container and shows a failure view when that
 * content cannot be loaded. inflate builds the layout and captures emptyView.
 * onTabFragmentRequestSuccess adds the child through addContentFragment, waiting 200 ms first if
 * emptyView is still unset. onTabFragmentRequestError shows the failure view, and reset removes
 * the child by the last stored fragmentTag. Every method first calls RedirectProxy.redirect with
 * its own signature and, when the result reports isSupport, returns that result and skips its own
 * body.
 */
package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.framework.fragmentframework.OnFocusListener;
import com.huawei.hwespace.framework.fragmentframework.BaseFragment;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * Tab 的内容 Fragment 容器
 */
public class TabFragment extends BaseFragment implements OnFocusListener {
    /**
     * 请求失败时的提示视图
     */
    private WeEmptyView emptyView;
    /**
     * fragment标签
     */
    private String fragmentTag;
    /**
     * Content fragment received before the view was built or while detached, added once inflate runs
     */
    private Fragment pendingFragment;
    private String pendingTag;

    public TabFragment() {
        // The redirect check runs, but the body is empty either way, so construction does nothing
        // more.
        if (RedirectProxy.redirect("TabFragment()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("inflate(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",new Object[]{inflater,container,savedInstanceState},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect);
        // When redirected, the returned view is used and the lines below never run, so emptyView
        // is not assigned here.
        if (proxyResult.isSupport) {
            return (View) proxyResult.result;
        }
        // 标签fragment布局（包含用于放置内容Fragment的容器）
        View rootView = inflater.inflate(R.layout.im_tab_fragment, container, false);
        // emptyView is assigned only here. Its null state is what onTabFragmentRequestSuccess uses
        // to tell that the view has not been built yet.
        emptyView = (WeEmptyView) rootView.findViewById(R.id.iv_empty);
        if (pendingFragment != null) {
            Fragment fragment = pendingFragment;
            pendingFragment = null;
            addContentFragment(fragment, pendingTag);
        }
        return rootView;
    }

    /**
     * 添加子Fragment到布局中
     */
    private void addContentFragment(Fragment fragment, String tag) {
        if (RedirectProxy.redirect("addContentFragment(androidx.fragment.app.Fragment,java.lang.String)",new Object[]{fragment,tag},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
        if (emptyView == null || getHost() == null) {
            pendingFragment = fragment;
            pendingTag = tag;
            return;
        }
        try {
            // The failure view is hidden before the child is added. Only the latest tag is kept,
            // so reset can later remove just the most recently added child.
            emptyView.setVisibility(View.GONE);
            fragmentTag = tag;
            // commitAllowingStateLoss lets the add go ahead even after the host state is saved.
            // Content that comes before the view or while detached waits above for inflate.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.tab_fragment, fragment, tag)
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            Logger.warn("HW_ZONE", ex);
        }
    }

    @Override
    protected void initBaseDataBeforeAnim() {
        if (RedirectProxy.redirect("initBaseDataBeforeAnim()",new Object[0],this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void initDataAfterOrWithoutAnim() {
        if (RedirectProxy.redirect("initDataAfterOrWithoutAnim()",new Object[0],this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void reset() {
        if (RedirectProxy.redirect("reset()",new Object[0],this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
        // 重置时，需要移除内容fragment
        if (!isAdded() || getView() == null) {
            return;
        }
        try {
            FragmentManager fm = getChildFragmentManager();
            // The lookup uses the stored fragmentTag, which is not cleared after removal. If no
            // child matches, nothing is removed.
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception exception) {
            Logger.error("eSpaceApp", exception);
        }
        // The failure view is hidden whether or not the removal above succeeded or threw.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is boxed because the redirect arguments are passed as an Object array.
        if (RedirectProxy.redirect("onWindowFocusChanged(boolean)",new Object[]{new Boolean(hasFocus)},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * 判断是否加载过对应tab的Fragment
     * @return 已加载返回true，否则返回false
     */
    public boolean isLoadTabFragment(String fragmentTag) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("isLoadTabFragment(java.lang.String)",new Object[]{fragmentTag},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect);
        if (proxyResult.isSupport) {
            return (boolean) proxyResult.result;
        }
        // The parameter shadows the field, so this checks any child with the given tag, not only
        // the last one added. An exception, such as getChildFragmentManager failing while
        // detached, is reported as false.
        try {
            Fragment subtabFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
            return subtabFragment != null;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 请求子Fragment 失败的提示
     */
    public void onTabFragmentRequestError(View.OnClickListener listener) {
        if (RedirectProxy.redirect("onTabFragmentRequestError(android.view.View$OnClickListener)",new Object[]{listener},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
        // There is no null check, so inflate must have run before this is called. The caller's
        // listener fires on a tap anywhere on the failure view.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyState(1, null, null);
        emptyView.setOnClickListener(listener);
    }

    /**
     * 成功请求内容fragment
     */
    public void onTabFragmentRequestSuccess(Fragment fragment, String tag) {
        if (RedirectProxy.redirect("onTabFragmentRequestSuccess(androidx.fragment.app.Fragment,java.lang.String)",new Object[]{fragment,tag},this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$PatchRedirect).isSupport) {
            return;
        }
        // For example, if the content arrives before inflate, the add waits once for 200 ms. run()
        // then calls addContentFragment, which keeps the content for inflate if emptyView is still
        // unset.
        if (emptyView == null) {
            // 视图未创建就请求到内容fragment, 需要延迟一会
            HandlerHelper.getInstance().postDelayed(new Runnable() {
                {
                    // The instance initializer runs the redirect check for the anonymous Runnable
                    // when it is created. Its isSupport result is read but not acted on.
                    boolean isSupport = RedirectProxy.redirect("TabFragment$1(com.huawei.hwespace.module.chat.ui.TabFragment,androidx.fragment.app.Fragment,java.lang.String)",
                            new Object[]{TabFragment.this, fragment, tag}, this,
                            RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$1$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    // When redirected, the delayed add is skipped entirely.
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_hwespace_module_chat_ui_TabFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    addContentFragment(fragment, tag);
                }
            }, 200);
        } else {
            addContentFragment(fragment, tag);
        }
    }

    /**
     * The hotfixCallSuper__ methods call the parent implementations directly and bypass this
     * class's overrides, including their redirect checks.
     */
    @CallSuper
    public View hotfixCallSuper__inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflate(inflater,container,savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__initBaseDataBeforeAnim() {
        super.initBaseDataBeforeAnim();
    }

    @CallSuper
    public void hotfixCallSuper__initDataAfterOrWithoutAnim() {
        super.initDataAfterOrWithoutAnim();
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean hasFocus) {
        // OnFocusListener.super names the interface's default onWindowFocusChanged rather than a
        // superclass method.
        OnFocusListener.super.onWindowFocusChanged(hasFocus);
    }

    @CallSuper
    public void hotfixCallSuper__reset() {
        super.reset();
    }


}
