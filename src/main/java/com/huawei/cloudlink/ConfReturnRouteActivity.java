package com.huawei.cloudlink;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwmconf.presentation.router.ConfRouter;

/**
 * The page behind ui://welink.cloudconference/backToConf: brings the screen of the meeting in progress back to
 * the front and closes.
 */
public class ConfReturnRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfRouter.returnToConf();
        finish();
    }
}
