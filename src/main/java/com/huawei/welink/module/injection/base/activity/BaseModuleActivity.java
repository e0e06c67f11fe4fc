package com.huawei.welink.module.injection.base.activity;

import com.huawei.welink.module.injection.ui.activity.InjectionActivity;

/**
 * Base of a module's simple screens.
 */
public class BaseModuleActivity extends InjectionActivity {
}
