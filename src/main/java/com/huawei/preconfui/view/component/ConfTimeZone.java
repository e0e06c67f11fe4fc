package com.huawei.preconfui.view.component;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The time zone list of the booking page.
 */
public class ConfTimeZone extends FrameLayout {
    public ConfTimeZone(Context context) {
        super(context);
    }

    /**
     * Its calls to the presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }

    /**
     * Its calls to the edit presenter (declared with the edit page's, ConfEdit.OnEditListener).
     */
    public interface OnTimeZoneListener {
    }
}
