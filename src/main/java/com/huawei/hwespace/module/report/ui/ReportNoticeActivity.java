/*
 * Displays a fixed report notice page whose text comes from the im_report_notice_activity layout.
 * All its work happens in initializeComposition, which clears the activity title and sizes the
 * title and content text from FontSizeProvider. initializeData and clearData have nothing to do,
 * and onCreate follows the same injection order as the report list screen.
 */
package com.huawei.hwespace.module.report.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.ui.FontSizeProvider;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Report Notice Activity
 *
 */
public class ReportNoticeActivity extends ImBaseActivity {
    public ReportNoticeActivity() {
        if (RedirectProxy.redirect("ReportNoticeActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportNoticeActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportNoticeActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_report_notice_activity);
        // The activity title is set empty; the heading shown comes from the im_report_notice_title
        // view in the layout.
        setTitle("");
        TextView title = (TextView) findViewById(R.id.im_report_notice_title);
        // Sizes are passed with COMPLEX_UNIT_PX, so FontSizeProvider's values are used as pixels
        // with no further scaling.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getTitleTextSize());
        TextView content = (TextView) findViewById(R.id.im_report_notice_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getContentTextSize());
    }

    /**
     * The notice reads no intent extras, so there is no data to load here.
     */
    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportNoticeActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportNoticeActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @CallSuper
    public void hotfixCallSuper__clearData() {
        super.clearData();
    }

    @CallSuper
    public void hotfixCallSuper__initializeComposition() {
        super.initializeComposition();
    }

    @CallSuper
    public void hotfixCallSuper__initializeData() {
        super.initializeData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportNoticeActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection of welink.im comes before super.onCreate so that it is in place when
        // BaseActivity's creation steps run.
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initActivity(this);
    }
}
