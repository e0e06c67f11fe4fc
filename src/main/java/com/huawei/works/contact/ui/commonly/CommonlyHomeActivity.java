/*
 * Builds a screen with two tappable rows: one opens a follow list and the other opens
 * CommonlyGroupListActivity. onCreate injects the contacts module before the base class runs, and
 * initData then sets up the navigation bar, the row icons and titles, the font-scaled sizes and
 * the click listeners, in that order. Most methods first call RedirectProxy.redirect with their
 * own signature string. When the result reports isSupport, the method returns that result, or
 * simply returns, and skips its own body. The hotfixCallSuper__ methods call the superclass
 * versions directly.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseMvvmActivity;
import com.huawei.works.contact.databinding.FunctionListBinding;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * <p>Home page of commonly used contacts: entries for followed contacts and contact groups.</p>
 */
public class CommonlyHomeActivity extends BaseMvvmActivity<CommonlyHomeViewModel, FunctionListBinding> {
    /**
     * Holds the simple class name, assigned during static initialization unless the redirect
     * reports support, in which case it stays null.
     */
    private static String TAG = null;

    static {
        // The static block runs staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N only when the
        // redirect does not report support, so TAG is set at most once, when the class loads.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Only consults the redirect; no fields are set here in either case.
     */
    public CommonlyHomeActivity() {
        boolean isSupport = RedirectProxy.redirect("CommonlyHomeActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection happens before super.onCreate, so "welink.contacts" is injected before
        // anything the base class does during creation.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // The order matters because setFontSize resizes views that initView has already filled and
        // that initTitleBar has placed. The listeners come last, after the rows are styled.
        initTitleBar();
        initView();
        setFontSize();
        initListener();
    }

    @Override
    protected ViewBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect);
        // A supported redirect supplies the binding itself, cast to ViewBinding, and no layout is
        // inflated here.
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        // Delegates to the protected inflateViewBinding, so a subclass can change the binding
        // without touching this method.
        return inflateViewBinding();
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Reads the navigation bar from the binding, so the binding must already exist when this
        // is called.
        return ((FunctionListBinding) getBinding()).navigationBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_widget_function_list_layout;
    }

    protected FunctionListBinding inflateViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("inflateViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect);
        if (result.isSupport) {
            return (FunctionListBinding) result.result;
        }
        // Inflates FunctionListBinding with the activity's own layout inflater and no parent view.
        return FunctionListBinding.inflate(getLayoutInflater());
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // Apart from the redirect check, this and showLoading only forward to the base class.
        super.hideLoading();
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // The bar is shown explicitly and given the "commonly used" title text from resources.
        MPNavigationBar mNavigationBar = ((FunctionListBinding) getBinding()).navigationBar.getRoot();
        mNavigationBar.setVisibility(View.VISIBLE);
        mNavigationBar.setTitle(ResourceUtils.getString(R.string.contacts_user_commonly_used_title));
        // The back button is built with the host context from ContactsModule rather than this
        // activity. It gets a left-arrow drawable tinted with contacts_c333333 through
        // accountManager.
        MPImageButton mpImageButton = new MPImageButton(ContactsModule.getHostContext());
        mpImageButton.setImageDrawable(DrawableUtils.getTintedDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        mNavigationBar.setLeftNaviButton(mpImageButton);
        // Tapping the arrow runs onBackPressed, so it behaves the same as the system back action.
        mpImageButton.setOnClickListener(new View.OnClickListener() {
            {
                // The anonymous listener's initializer consults its own redirect entry, keyed with
                // the $1 suffix; the result is not acted on.
                boolean isSupport = RedirectProxy.redirect("CommonlyHomeActivity$1(com.huawei.works.contact.ui.commonly.CommonlyHomeActivity)",
                        new Object[]{CommonlyHomeActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                onBackPressed();
            }
        });

    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // This is 8 dp converted to pixels, about 16 px at a density of 2.0. Both rows receive the
        // same value as the last argument of setIconWithRoundBackground.
        int r12 = KeyboardUtils.dp2px(8.0f);
        // Each row icon gets its own tinted drawable and its own background colour. The follow row
        // uses contacts_follow_bg on contacts_commonly_followg_bg, and the grouping row uses
        // contacts_commonly_grouping_in_bg on contacts_commonly_grouping_bg.
        DrawableUtils.setIconWithRoundBackground(((FunctionListBinding) getBinding()).followItem.icon, DrawableUtils.getTintedDrawable(accountManager, R.drawable.contacts_follow_item, R.color.contacts_follow_bg), R.color.contacts_commonly_followg_bg, r12);
        DrawableUtils.setIconWithRoundBackground(((FunctionListBinding) getBinding()).groupingItem.icon, DrawableUtils.getTintedDrawable(accountManager, R.drawable.contacts_grouping_line, R.color.contacts_commonly_grouping_in_bg), R.color.contacts_commonly_grouping_bg, r12);
        ((FunctionListBinding) getBinding()).followItem.title.setText(ResourceUtils.getString(R.string.contacts_follow_tab_title));
        ((FunctionListBinding) getBinding()).groupingItem.title.setText(ResourceUtils.getString(R.string.contacts_contact_grouping_tab_title));
    }

    private void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        ((FunctionListBinding) getBinding()).followItem.getRoot().setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("CommonlyHomeActivity$2(com.huawei.works.contact.ui.commonly.CommonlyHomeActivity)",
                        new Object[]{CommonlyHomeActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // The follow row hands off to ExternalHanlder.openFollowList and does not build an
                // Intent itself.
                ExternalHanlder.openFollowList();
            }
        });
        ((FunctionListBinding) getBinding()).groupingItem.getRoot().setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("CommonlyHomeActivity$3(com.huawei.works.contact.ui.commonly.CommonlyHomeActivity)",
                        new Object[]{CommonlyHomeActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // The statistics event is recorded before the group list is started, so it is
                // logged on every tap of the grouping row.
                StatUtil.onEvent(StatEvent.CONTACTS_GROUP_CONTACT_ENTER);
                // An explicit Intent with accountManager as the context opens
                // CommonlyGroupListActivity, and accountManager also starts it.
                accountManager.startActivity(new Intent(accountManager, CommonlyGroupListActivity.class));
            }
        });
    }

    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        // The decor view is the root that both rows are looked up from by id when their heights
        // are set.
        View rootView = getWindow().getDecorView();
        FontScaleConfig fontScaleConfig = ViewUtil.getFontScaleConfig();

        int height = R.dimen.contacts_item_height;
        // Both rows, function_follow_item and function_mommonly_item, get the same height from the
        // contacts_item_height dimension.
        ViewUtil.setViewHeight(rootView, ResourceUtils.getDimension(height), R.id.function_follow_item);
        ViewUtil.setViewHeight(rootView, ResourceUtils.getDimension(height), R.id.function_mommonly_item);

        // Icon sizes come from the autoDownloadTitle entry of the font scale config and are
        // applied to the function_item_icon view inside each row.
        ViewUtil.setViewSize(((FunctionListBinding) getBinding()).followItem.getRoot(), fontScaleConfig.autoDownloadTitle, R.id.function_item_icon);
        ViewUtil.setViewSize(((FunctionListBinding) getBinding()).groupingItem.getRoot(), fontScaleConfig.autoDownloadTitle, R.id.function_item_icon);

        // Title text sizes come from the foldSameTopicTitle entry, so both titles scale together.
        ViewUtil.setTextSize(((FunctionListBinding) getBinding()).followItem.title, fontScaleConfig.foldSameTopicTitle);
        ViewUtil.setTextSize(((FunctionListBinding) getBinding()).groupingItem.title, fontScaleConfig.foldSameTopicTitle);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Runs only from the static block.
        TAG = CommonlyHomeActivity.class.getSimpleName();
    }

    /**
     * Like the other hotfixCallSuper__ methods, this calls the superclass version directly,
     * skipping this class's override and its redirect check.
     */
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
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
