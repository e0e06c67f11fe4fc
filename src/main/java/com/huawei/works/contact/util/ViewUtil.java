package com.huawei.works.contact.util;

import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;

/**
 * Text sizes of the user's font mode applied to the module's views.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** The sizes of the user's font mode; the platform's defaults when it has none. */
    public static FontScaleConfig getFontScaleConfig() {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        FontScaleConfig config = platform == null ? null : platform.getFontMode();
        return config == null ? new FontScaleConfig() : config;
    }

    public static FontScaleConfig getFontConfig() {
        return getFontScaleConfig();
    }

    /** Sets the size (sp); a size of 0 (not set) leaves the view's own. */
    public static void setTextSize(TextView view, int sizeSp) {
        if (view != null && sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
