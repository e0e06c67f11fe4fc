package com.huawei.welink.module.injection.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of module screens: a plain activity, whose onCreate a hot-fix patch can reach.
 */
public class InjectionActivity extends Activity {
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
