package com.huawei.cloudlink;

import android.app.Activity;
import android.os.Bundle;

/**
 * The page behind ui://welink.cloudconference/startIdJoinConf: hands the route's meeting id, password, camera
 * and microphone ("1" or "true" for on) to the meeting module's join and closes; the meeting screen follows.
 */
public class ConfJoinRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CloudConferenceModule.joinConf(getIntent().getStringExtra("confId"), getIntent().getStringExtra("confPwd"),
                isOn(getIntent().getStringExtra("cam")), isOn(getIntent().getStringExtra("mic")));
        finish();
    }

    private static boolean isOn(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }
}
