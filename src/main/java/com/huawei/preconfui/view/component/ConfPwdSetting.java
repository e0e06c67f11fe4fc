package com.huawei.preconfui.view.component;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The password settings of a meeting being made.
 */
public class ConfPwdSetting extends FrameLayout {
    public ConfPwdSetting(Context context) {
        super(context);
    }

    /**
     * Its calls to the presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }

    /**
     * Its calls to the create presenter (declared with the create page's, ConfCreate.CreateListener).
     */
    public interface PwdSettingListener {
    }
}
