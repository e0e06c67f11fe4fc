/*
 * Exposes the Activity a component runs in, typed as Activity.
 */
package com.huawei.works.contact.ui.callback;

import android.app.Activity;

public interface ContextHolder {
    /**
     * getContext
     * @return Activity
     */
    Activity getContext();
}
