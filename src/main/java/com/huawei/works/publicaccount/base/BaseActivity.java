package com.huawei.works.publicaccount.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Base of the module's screens: the module is loaded first, and once the screen is built
 * initSubData loads its data.
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.publicaccount");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initSubData();
    }

    public void initSubData() {
    }

    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }
}
