/*
 * Shows the list of report reasons for a chat and opens the next screen for the one chosen.
 * initializeData reads chat_id and chat_type from the launching intent and decides whether the
 * chat counts as a group. initializeComposition then fills the tip and six reason rows with group
 * or personal strings and sizes their text from FontSizeProvider. A click on the notice opens
 * ReportNoticeActivity, and a click on a row starts ReportContentActivity with the chat id, a chat
 * type and that row's string resource id. The activity closes itself when the intent has no extras
 * or no chat id.
 */
package com.huawei.hwespace.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.ui.FontSizeProvider;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.data.ConstGroup;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Message Reporting Interface
 *
 */
public class ReportListActivity extends ImBaseActivity implements View.OnClickListener {
    /**
     * chatId
     */
    private String chatId;

    /**
     * chatType
     */
    private int chatType;

    /**
     * isGroup
     */
    private boolean isGroup;

    /**
     * Group instance
     */
    private ConstGroup constGroup;

    /**
     * Does nothing beyond the redirect check; the fields are filled by initializeData.
     */
    public ReportListActivity() {
        if (RedirectProxy.redirect("ReportListActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Every label choice reads isGroup, so it depends on initializeData having run first; while
     * isGroup is still false the personal strings are shown. Sizes are passed with
     * COMPLEX_UNIT_PX, so FontSizeProvider's values are used as pixels.
     */
    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_report_list_activity);
        setTitle(getString(R.string.im_setting_report));
        initBackView(R.id.back_iv);
        TextView reportNotice = (TextView) findViewById(R.id.im_report_notice);
        reportNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        // The notice text also acts as the link to ReportNoticeActivity through onClick.
        reportNotice.setOnClickListener(this);
        TextView tip = (TextView) findViewById(R.id.im_report_tip);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getTipTextSize());
        tip.setText(isGroup ? R.string.im_setting_group_report_tip : R.string.im_setting_personal_report_tip);
        TextView oneText = (TextView) findViewById(R.id.im_report_item_text_one);
        oneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        oneText.setText(isGroup ? R.string.im_setting_group_report_1 : R.string.im_setting_personal_report_1);
        TextView twoText = (TextView) findViewById(R.id.im_report_item_text_two);
        twoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        twoText.setText(isGroup ? R.string.im_setting_group_report_2 : R.string.im_setting_personal_report_2);
        TextView threeText = (TextView) findViewById(R.id.im_report_item_text_three);
        threeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        threeText.setText(isGroup ? R.string.im_setting_group_report_3 : R.string.im_setting_personal_report_3);
        TextView fourText = (TextView) findViewById(R.id.im_report_item_text_four);
        fourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        fourText.setText(isGroup ? R.string.im_setting_group_report_4 : R.string.im_setting_personal_report_4);
        TextView fiveText = (TextView) findViewById(R.id.im_report_item_text_five);
        fiveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        fiveText.setText(isGroup ? R.string.im_setting_group_report_5 : R.string.im_setting_personal_report_5);
        TextView sixText = (TextView) findViewById(R.id.im_report_item_text_six);
        sixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, new FontSizeProvider().getItemTextSize());
        sixText.setText(isGroup ? R.string.im_setting_group_report_6 : R.string.im_setting_personal_report_6);

        // The whole row, not just its text, is the click target; onClick tells the six rows apart
        // by view id.
        RelativeLayout oneBar = (RelativeLayout) findViewById(R.id.im_report_item_one);
        RelativeLayout twoBar = (RelativeLayout) findViewById(R.id.im_report_item_two);
        RelativeLayout threeBar = (RelativeLayout) findViewById(R.id.im_report_item_three);
        RelativeLayout fourBar = (RelativeLayout) findViewById(R.id.im_report_item_four);
        RelativeLayout fiveBar = (RelativeLayout) findViewById(R.id.im_report_item_five);
        RelativeLayout sixBar = (RelativeLayout) findViewById(R.id.im_report_item_six);
        oneBar.setOnClickListener(this);
        twoBar.setOnClickListener(this);
        threeBar.setOnClickListener(this);
        fourBar.setOnClickListener(this);
        fiveBar.setOnClickListener(this);
        sixBar.setOnClickListener(this);
    }

    /**
     * Sets chatId, chatType and, for a known group, constGroup and isGroup, which the layout
     * labels and the outgoing intent both read.
     */
    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // With no extras or no chat id there is nothing to report, so the activity is popped from
        // ActivityStack and the fields keep their defaults.
        if (null == bundle) {
            com.huawei.im.esdk.os.ActivityStack.getInstance().popup(this);
            return;
        }
        chatId = bundle.getString("chat_id");
        chatType = bundle.getInt("chat_type", 0);
        if (TextUtils.isEmpty(chatId)) {
            com.huawei.im.esdk.os.ActivityStack.getInstance().popup(this);
            return;
        }
        // A chat_type of 1 is treated as one-to-one and skips the group lookup. Any other value,
        // including the default 0 when the extra is absent, is looked up as a group. isGroup
        // becomes true only when ConstGroupManager finds that id, so an unknown id falls back to
        // personal.
        if (chatType == 1) {
            isGroup = false;
            return;
        }
        constGroup = ConstGroupManager.getInstance().findConstGroupById(chatId);
        if (null != constGroup) {
            isGroup = true;
        }
    }

    /**
     * Holds nothing of its own to release.
     */
    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * These hotfixCallSuper__ methods give a public route to the BaseActivity versions of the
     * lifecycle methods that this class overrides.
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

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each reason row passes the same string resource id that labels it, so the next screen gets
     * the group or personal variant the user saw. Views other than these seven are ignored.
     */
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        if (v.getId() == R.id.im_report_notice) {
            openReportNotice();
        } else if (v.getId() == R.id.im_report_item_one) {
            openReportContent(isGroup ? R.string.im_setting_group_report_1 : R.string.im_setting_personal_report_1);
        } else if (v.getId() == R.id.im_report_item_two) {
            openReportContent(isGroup ? R.string.im_setting_group_report_2 : R.string.im_setting_personal_report_2);
        } else if (v.getId() == R.id.im_report_item_three) {
            openReportContent(isGroup ? R.string.im_setting_group_report_3 : R.string.im_setting_personal_report_3);
        } else if (v.getId() == R.id.im_report_item_four) {
            openReportContent(isGroup ? R.string.im_setting_group_report_4 : R.string.im_setting_personal_report_4);
        } else if (v.getId() == R.id.im_report_item_five) {
            openReportContent(isGroup ? R.string.im_setting_group_report_5 : R.string.im_setting_personal_report_5);
        } else if (v.getId() == R.id.im_report_item_six) {
            openReportContent(isGroup ? R.string.im_setting_group_report_6 : R.string.im_setting_personal_report_6);
        }
    }

    /**
     * Jump to report content
     *
     * @param reportType reportType
     */
    private void openReportContent(int reportType) {
        if (RedirectProxy.redirect("onReportItemClick(int)", new Object[]{new Integer(reportType)}, this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        // When DeviceUtil.isFastClick reports true the tap is dropped and no screen starts.
        if (com.huawei.im.esdk.device.DeviceUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, ReportContentActivity.class);
        intent.putExtra("chat_id", chatId);
        // The chat_type sent on comes from isGroup, not from the incoming extra: a group becomes 2
        // and anything else 1. Example: an incoming chat_type of 0 whose id is not a known group
        // is sent on as 1.
        if (isGroup) {
            intent.putExtra("chat_type", 2);
        } else {
            intent.putExtra("chat_type", 1);
        }
        // reportType is a string resource id such as R.string.im_setting_group_report_3, not a
        // position in the list.
        intent.putExtra("reportType", reportType);
        startActivity(intent);
    }

    /**
     * Open report Notice
     */
    private void openReportNotice() {
        if (RedirectProxy.redirect("onReportNoticeClick()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Same tap filter as for the reason rows; the notice screen needs no extras.
        if (com.huawei.im.esdk.device.DeviceUtil.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, ReportNoticeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwespace_module_report_ui_ReportListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection of welink.im runs before super.onCreate, so it is done before BaseActivity's
        // own creation steps; ActivityUtility is notified only after they finish.
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initActivity(this);
    }
}
