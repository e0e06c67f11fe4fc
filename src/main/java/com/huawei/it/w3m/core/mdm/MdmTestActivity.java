/*
 * A test screen with three buttons, each opening another test activity: the chip MDM test, the
 * WeAccess info screen and the IM message test. onCreate injects a module by name before calling
 * the superclass. onInit sets the layout and initViews wires the buttons; both override hooks of
 * BaseTitleActivity. Every method first checks RedirectProxy and skips its own body when a hotfix
 * patch handles the call. The hotfixCallSuper__ methods are the entry points such a patch calls.
 */
package com.huawei.it.w3m.core.mdm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.chipmdm.ChipTestActivity;
import com.huawei.it.w3m.core.weaccess.WeAccessInfoActivity;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

public class MdmTestActivity extends BaseTitleActivity {

    public MdmTestActivity() {
        boolean isSupport = RedirectProxy.redirect("MdmTestActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport;
    }

    @Override
    protected void onInit(Bundle bundle) {
        // The redirect key here is initContentView, matching hotfixCallSuper__initContentView; the
        // key, not the Java method name, is what a patch targets.
        if (RedirectProxy.redirect("initContentView(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.mdm_test_activity);
    }

    @Override
    protected void initViews() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            return;
        }
        // These ids must exist in the layout set by onInit. If the views were looked up before
        // that layout was set, findViewById would return null and setOnClickListener would throw.
        Button button = (Button) findViewById(R.id.btnChip);
        Button button2 = (Button) findViewById(R.id.btnWeAccess);
        // Each listener forwards to a private method, so each button's click passes through its
        // own redirect key and can be patched without touching the other buttons.
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openChipTest(view);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openWeAccessInfo(view);
            }
        });
        findViewById(R.id.btnIMMsg).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openImMsgTest(view);
            }
        });
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Unlike hotfixCallSuper__onCreate, these three have empty bodies, so a patch that calls them
     * reaches no superclass code.
     */
    @CallSuper
    public void hotfixCallSuper__initContentView(Bundle bundle) {
    }

    @CallSuper
    public void hotfixCallSuper__initializeComposition() {
    }

    @CallSuper
    public void hotfixCallSuper__initializeData() {
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection comes before super.onCreate, so the module is in place before any superclass
        // set-up runs.
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(bundle);
    }

    private void openChipTest(View view) {
        if (!RedirectProxy.redirect("lambda$initializeData$0(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            startActivity(new Intent(this, ChipTestActivity.class));
        }
    }

    private void openWeAccessInfo(View view) {
        if (!RedirectProxy.redirect("lambda$initializeData$1(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            startActivity(new Intent(this, WeAccessInfoActivity.class));
        }
    }

    private void openImMsgTest(View view) {
        if (!RedirectProxy.redirect("lambda$initializeData$2(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_w3m_core_mdm_MdmTestActivity$PatchRedirect).isSupport) {
            startActivity(new Intent(this, IMMsgTestActivity.class));
        }
    }
}
