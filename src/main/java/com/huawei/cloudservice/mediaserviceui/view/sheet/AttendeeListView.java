package com.huawei.cloudservice.mediaserviceui.view.sheet;

import android.app.Dialog;
import android.content.Context;

/**
 * The attendee list sheet, whose buttons follow the user's rights.
 */
public class AttendeeListView extends Dialog {
    private Runnable buttonsRefresher;

    public AttendeeListView(Context context) {
        super(context);
    }

    public void setButtonsRefresher(Runnable buttonsRefresher) {
        this.buttonsRefresher = buttonsRefresher;
    }

    /**
     * Shows the buttons the user's current rights allow.
     */
    public void refreshButtons() {
        if (buttonsRefresher != null) {
            buttonsRefresher.run();
        }
    }
}
