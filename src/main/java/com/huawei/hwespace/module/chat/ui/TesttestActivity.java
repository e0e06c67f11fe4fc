package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.espacebundlesdk.w3.service.CommonService;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.im.esdk.data.unifiedmessage.ResourceFactory;
import com.huawei.im.esdk.data.unifiedmessage.ResourceFactoryProvider;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

public class TesttestActivity extends ImBaseActivity implements View.OnClickListener {

    /**
     * Filled once, in the static initializer, from ResourceFactoryProvider unless a patch handles
     * that step. Nothing else in this class writes it.
     */
    public static ResourceFactory resourceFactory;
    /**
     * Found in initializeComposition. onActivityResult writes the selected-message count into it.
     */
    private TextView countView;
    private TextView contentView;

    // A hotfix patch may take over the static initialization.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public TesttestActivity() {
        boolean isSupport = RedirectProxy.redirect("TesttestActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport;
    }

    /**
     * Runs from the static block only when no patch has taken over static initialization.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        resourceFactory = ResourceFactoryProvider.getResourceFactory();
    }

    /**
     * Initialize compose.
     */
    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_activity_testtest);
        countView = (TextView)findViewById(R.id.tvCount);
        contentView = (TextView)findViewById(R.id.tvContent);
        // The title is a fixed literal rather than a string resource, so it does not follow the
        // app's language setting.
        setTitle("投诉测试页面");
    }

    /**
     * Initialize data.
     */
    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = getIntent();
        // If either extra is missing, getStringExtra returns null and string concatenation puts
        // the text "null" into the address. The number after '#' is the same 123456 that
        // onActivityResult listens for, so the two must be changed together.
        CommonService.openResource(this,
                "ui://welink.im/chooseChatMessages?chatType=" + intent.getStringExtra("chatType") + "&chatID="+intent.getStringExtra("chatID")+"#123456");
    }

    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Each hotfixCallSuper__ method only forwards to the superclass version of the matching method
     * under a public name, and none of them consults RedirectProxy.
     */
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

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing here unless a patch handles them.
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123456 is handled; any other result goes to the superclass alone.
        if (requestCode == 123456) {
            // RESULT_OK with data fills both views; RESULT_OK with null data changes nothing.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String evidence = data.getStringExtra("chatEvidence");
                    // Either extra may be null. A null count shows as "null" inside the text, and
                    // a null evidence leaves contentView empty.
                    String counts = data.getStringExtra("number");
                    countView.setText("聊天证据已选择"+counts+"条");
                    contentView.setText(evidence);
                    WelinkLogger.getInstance().debug("welink.im", "接收到投诉举报内容：数量："+counts+",内容详情：\n"+evidence);
                }
            } else if (resultCode == 0) {
                // A result code of 0 is Activity.RESULT_CANCELED, so backing out of the picker
                // closes this screen too; any other code leaves it open.
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_TesttestActivity$PatchRedirect).isSupport) {
            return;
        }
        // The module is injected before super.onCreate, so whatever the base class does during
        // onCreate runs with the welink.im module in place. initActivity runs after that base
        // setup.
        ModuleInjector.getInstance().injectModule("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initActivity(this);
    }
}
