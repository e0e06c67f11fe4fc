/*
 * Shows a single-choice list of how long encrypted messages are kept and marks the option that
 * matches the duration stored by EncryptStorageManager. A static table maps each duration in
 * seconds to an index into a parallel array of label string ids, so entry i and label i describe
 * the same option. initializeData builds one adapter item per label, and initializeComposition
 * inflates the layout, scales the prompt text and gives that item list to a TimeOptionAdapter on
 * the list view. When the stored duration is not in the table, the one-week value is written back
 * and selected instead.
 */
package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.espacebundlesdk.tools.MapFactory;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.adapter.TimeOptionAdapter;
import com.huawei.hwespace.module.chat.logic.EncryptStorageManager;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设置加密消息存储策略
 */
public class EncryptStorageSettingActivity extends ImBaseActivity {
    private TextSizeHelper scaleHelper;

    private ListView timeListView;

    private TimeOptionAdapter adapter;
    private List<TimeOptionAdapter.Item> items;

    /**
     * Keys are durations in seconds and values are positions in labelResIds; a duration of 0 maps
     * to the last label.
     */
    private static Map<Long, Integer> durationOptions;
    private static int[] labelResIds = null;

    static {
        // The static tables are filled only when the redirect check does not report isSupport;
        // otherwise both stay unset.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public EncryptStorageSettingActivity() {
        if (RedirectProxy.redirect("EncryptStorageSettingActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        scaleHelper = new TextSizeHelper();
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        EncryptStorageManager manager = new EncryptStorageManager();
        long duration = manager.getStorageDuration();

        // The lookup needs an exact match; for example, a stored 86400 (3600 × 24) gives index 2,
        // so the third label is selected.
        Integer selected = durationOptions.get(duration);
        // An unlisted value such as 1800 gives null. The setting is then reset to 604800 seconds
        // (3600 × 24 × 7), which maps to index 3.
        if (null == selected) {
            manager.setStorageDuration(604800l);
            selected = durationOptions.get(604800l);
        }
        // One item per label, in label order, so the list always has as many rows as labelResIds.
        // Only the row whose position equals the looked-up index is selected.
        for (int i = 0; i < labelResIds.length; ++i) {
            TimeOptionAdapter.Item item = new TimeOptionAdapter.Item();
            if (selected != null && selected == i) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            item.labelResId = labelResIds[i];
            items.add(item);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        durationOptions = MapFactory.newMap();
        labelResIds = new int[]{
                R.string.im_encrypt_storage_setting_minute,
                R.string.im_encrypt_storage_setting_hour,
                R.string.im_encrypt_storage_setting_day,
                R.string.im_encrypt_storage_setting_week,
                R.string.im_encrypt_storage_setting_month,
                R.string.im_encrypt_storage_setting_delete};
        // The order of these entries follows labelResIds: 900 s, 3600 s, 86400 s, 604800 s,
        // 2592000 s (30 days) and 0.
        durationOptions.put(15 * 60L, 0);
        durationOptions.put(3600L, 1);
        durationOptions.put(3600l * 24, 2);
        durationOptions.put(3600l * 24 * 7, 3);
        durationOptions.put(3600l * 24 * 30, 4);
        durationOptions.put(0L, 5);
    }

    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_encrypt_storage_setting);
        String title = getString(R.string.im_encrypt_storage_setting_title);
        setTitle(title);
        initBackView(R.id.back_iv);
        LinearLayout rightLayout = (LinearLayout) findViewById(R.id.right_layout);


        TextView promptView = (TextView) findViewById(R.id.encrypt_storage_prompt);
        promptView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHelper.getPromptTextSize());
        ViewGroup.LayoutParams promptParams = promptView.getLayoutParams();
        // The height is 34dp converted to pixels, multiplied by the factor scaleHelper returns for
        // the bounds 0.8 and 1.2, and truncated to an int.
        promptParams.height = (int) (ScreenUtil.dipToPx(this, 34.0F) * scaleHelper.getClampedScale(0.8f, 1.2f));
        promptView.setLayoutParams(promptParams);


        // The title bar's right-hand area has no use on this screen.
        rightLayout.setVisibility(View.GONE);
        timeListView = (ListView) findViewById(R.id.lv_time_list);
        // The adapter is given the same items list that initializeData creates and fills.
        adapter = new TimeOptionAdapter(this, items);
        timeListView.setAdapter(adapter);
    }

    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A new list each time, so items from an earlier call are not carried over.
        items = new ArrayList<>();
        initData();
    }

    @Override
    public void clearData() {
        // Nothing runs after the redirect check, and the superclass clearData is not called from
        // here.
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * The hotfixCallSuper__ methods call the superclass version of each lifecycle method directly,
     * bypassing this class's overrides.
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

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EncryptStorageSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The welink.im module is injected before super.onCreate, which drives the initialize
        // callbacks.
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(bundle);
        ActivityUtils.onCreated(this);
    }
}
