package com.huawei.preconfui.view.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * The topic list's choice of how to collect topics: a new group (first action) or an existing one
 * (second action); the ActionDialog under the names the topic list uses.
 */
public class ConfOptionDialog extends ActionDialog {
    public ConfOptionDialog(Activity activity) {
        super(activity);
    }

    public ConfOptionDialog setFirstAction(View.OnClickListener action) {
        setOnConfirm(action);
        return this;
    }

    public ConfOptionDialog setSecondAction(View.OnClickListener action) {
        setOnCancel(action);
        return this;
    }
}
