/*
 * Decides from its launch extras whether to show a loading spinner in place or to open the
 * template list. onCreate reads sourceType, targetOwnerId and targetNodeId, each defaulting to "0"
 * when missing. A sourceType of "0", compared ignoring case, goes to createDoc, which shows the
 * spinner over the root layout; any other value starts HWBoxTemplateV3ListActivity with the target
 * ids and closes this activity.
 */
package com.huawei.it.hwbox.ui.bizui.template;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

public class HWBoxExportTemplateActivity extends HWBoxBaseActivity {

    /**
     * Set in onCreate after setContentView; showLoading depends on it, so it must be assigned
     * before createDoc runs.
     */
    private RelativeLayout rootLayout;
    private WeLoadingView loadingView;

    public HWBoxExportTemplateActivity() {
        if (RedirectProxy.redirect("HWBoxExportTemplateActivity()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxExportTemplateActivity$PatchRedirect).isSupport) {
        }
    }

    private void createDoc(String str, String str2) {
        if (RedirectProxy.redirect("createDoc(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxExportTemplateActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
    }

    private void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxExportTemplateActivity$PatchRedirect).isSupport) {
            return;
        }
        // Each call creates and adds a new spinner view, and the field keeps only the most recent
        // one.
        this.loadingView = new WeLoadingView(this);
        this.loadingView.setLoadingStyle(11);
        // The spinner keeps its own size and sits in the middle of rootLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(this.loadingView, layoutParams);
    }

    @Override // com.huawei.it.hwbox.ui.base.HWBoxBaseActivity
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxExportTemplateActivity$PatchRedirect).isSupport) {
            return;
        }
        // The module injection runs before super.onCreate, so the base activity starts with the
        // module already injected.
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(bundle);
        setContentView(R.layout.onebox_activity_preview_receive);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rl_share_receive_activity);
        Bundle extras = getIntent().getExtras();
        // When there are no extras, neither branch runs and the activity stays open showing its
        // layout with no spinner.
        if (extras != null) {
            String string = extras.getString("sourceType", "0");
            String string2 = extras.getString("targetOwnerId", "0");
            String string3 = extras.getString("targetNodeId", "0");
            // Example: with no sourceType extra the default "0" is used, so createDoc is called
            // with the owner and node ids, each "0" when also missing.
            if ("0".equalsIgnoreCase(string)) {
                createDoc(string2, string3);
            } else {
                Intent intent = new Intent(this, HWBoxTemplateV3ListActivity.class);
                intent.putExtra("targetNodeId", string3);
                intent.putExtra("targetOwnerId", string2);
                intent.putExtra("sourceType", string3);
                intent.putExtra("sourceType", 21);
                // finish() right after startActivity means the list activity replaces this one and
                // Back does not return here.
                startActivity(intent);
                finish();
            }
        }
        // Runs on every path that passes the redirect check, including missing extras and after
        // finish() was called.
        ActivityUtils.setupActivity(this);
    }

    // Lets hotfix patches call the superclass implementation.
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
