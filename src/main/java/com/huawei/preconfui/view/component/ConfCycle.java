package com.huawei.preconfui.view.component;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The recurrence page of the booking page.
 */
public class ConfCycle extends FrameLayout {
    public ConfCycle(Context context) {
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
    public interface OnCycleListener {
    }
}
