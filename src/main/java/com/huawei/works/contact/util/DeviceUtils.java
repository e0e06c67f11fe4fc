package com.huawei.works.contact.util;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.works.contact.ContactsModule;

/**
 * The device's display state as the contacts pages use it: the tenant's image watermark, dark mode.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the tenant's settings lay a watermark over pages that show people. */
    public static boolean isWatermarkEnabled() {
        return CloudSettingManager.getInstance().isImgWaterMarkEnable();
    }

    /** Fills the view with the watermark tile and shows it. */
    public static void showWatermark(ImageView view) {
        if (view == null) {
            return;
        }
        view.setImageDrawable(WatermarkUtils.getWaterMarkDrawable(view.getContext()));
        view.setVisibility(View.VISIBLE);
    }

    /** The watermark over the view when the tenant asks for one; otherwise the view stays hidden. */
    public static void setWatermark(ImageView view) {
        if (isWatermarkEnabled()) {
            showWatermark(view);
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isDarkMode() {
        int mode = ContactsModule.getHostContext().getResources().getConfiguration().uiMode;
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
