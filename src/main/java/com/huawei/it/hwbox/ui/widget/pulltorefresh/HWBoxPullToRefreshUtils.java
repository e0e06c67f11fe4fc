package com.huawei.it.hwbox.ui.widget.pulltorefresh;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The pull-to-refresh state of a cloud drive screen (one per host context): whether pulling refreshes, and whether
 * the user is editing (typing a search), when it must not.
 */
public class HWBoxPullToRefreshUtils {
    private static final Map<Context, HWBoxPullToRefreshUtils> INSTANCES = new WeakHashMap<>();
    private boolean enabled = true;
    private boolean editing;

    public static synchronized HWBoxPullToRefreshUtils getInstance(Context context) {
        HWBoxPullToRefreshUtils instance = INSTANCES.get(context);
        if (instance == null) {
            instance = new HWBoxPullToRefreshUtils();
            INSTANCES.put(context, instance);
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setSearchEditing(boolean editing) {
        setEditing(editing);
    }

}
