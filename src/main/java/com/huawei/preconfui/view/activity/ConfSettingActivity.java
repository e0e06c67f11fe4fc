package com.huawei.preconfui.view.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.R;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.SharedPrefsUtil;

/**
 * Page of the meeting settings: whether HD video goes first. The switch is kept per user in the
 * preferences "preConfConfig_preferences<user name>" under setting_hd_video_priority_switch, which
 * the module reads when it starts; a change reaches the call engine at once while its HD service is
 * ready, as the module's start does.
 */
public class ConfSettingActivity extends BaseActivity {
    private static final String HD_VIDEO_PRIORITY = "setting_hd_video_priority_switch";

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_conf_setting;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_setting);
        final String preferences = "preConfConfig_preferences" + LoginManager.getInstance().getUserName();
        CheckBox hdVideo = findViewById(R.id.preconfui_setting_hd_video);
        hdVideo.setChecked(SharedPrefsUtil.getBoolean(preferences, HD_VIDEO_PRIORITY, false, this));
        hdVideo.setOnCheckedChangeListener((v, checked) -> {
            SharedPrefsUtil.putBoolean(preferences, HD_VIDEO_PRIORITY, checked, this);
            if (ServiceRouter.isHdServiceReady()) {
                ServiceRouter.setHdVideoPriority(checked);
            }
        });
    }
}
