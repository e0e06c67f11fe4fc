/*
 * Adds a text close button to the left area of an MPNavigationBar. Clicking it asks
 * SelectorActivityUtil to remove the last SelectorControllerHomeActivity. When the left area then
 * holds more than one view, the middle title is capped at 200dp, ellipsized at the end and
 * centred.
 */
package com.huawei.works.contact.ui.selector2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.utility.DensityUtil;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.util.ResourceUtils;

public class SelectorTopNavigationManager {

    /**
     * 添加关闭按钮
     */
    public static void showTopNavigationCloseButton(Context context, MPNavigationBar mPNavigationBar) {
        if (RedirectProxy.redirect("showTopNavigationCloseButton(android.content.Context,com.huawei.it.w3m.widget.MPNavigationBar)", new Object[]{context, mPNavigationBar}, null, RedirectController.com_huawei_works_contact_ui_controller_SelectorTopNavigationManager$PatchRedirect).isSupport) {
            return;
        }
        // 关闭按钮
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp left margin is converted to pixels using the passed context.
        lp2.leftMargin = DensityUtil.dip2px(context, 10.0F);

        // The button is built with ContactsModule.getHostContext(), while the passed context
        // serves only for the dp conversions.
        MPImageButton close = new MPImageButton(ContactsModule.getHostContext());
        close.setText(ResourceUtils.getString(R.string.contacts_selector_top_navigation_close_title));
        close.setOnClickListener(new View.OnClickListener() {
            {
                // The instance initializer only makes the redirect call; its isSupport result is
                // never used.
                boolean isSupport = RedirectProxy.redirect("SelectorTopNavigationManager$1()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorTopNavigationManager$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorTopNavigationManager$1$PatchRedirect).isSupport) {
                    return;
                }
                // The activity is identified by the simple class name, and false is passed as the
                // second argument.
                SelectorActivityUtil.getInstance().removeLastActivity(SelectorControllerHomeActivity.class.getSimpleName(), false);
            }
        });
        mPNavigationBar.getLeftNaviLayout().addView(close, lp2);
        // More than one child means the close button shares the left area with at least one other
        // view; only then is the title width limited.
        if (mPNavigationBar.getLeftNaviLayout().getChildCount() > 1) {
            mPNavigationBar.getMiddleTextView().setMaxWidth(DensityUtil.dip2px(context, 200.0F));
            mPNavigationBar.getMiddleTextView().setEllipsize(TextUtils.TruncateAt.END);
            mPNavigationBar.getMiddleTextView().setGravity(Gravity.CENTER);
        }
    }
}
