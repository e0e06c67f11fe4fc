package com.huawei.works.contact.base.proxy;

import android.os.Bundle;
import android.view.View;

/**
 * What a picker screen supplies to its base: its title bar, its layout (when it has no binding) and
 * the step that fills it once created. Each has a default for screens that do without.
 */
public interface BaseActivityProxy {
    default View getNavigationBar() {
        return null;
    }

    default int getLayoutId() {
        return 0;
    }

    default void initData(Bundle savedInstanceState) {
    }
}
