package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmmobileconfui.R;

/**
 * The meeting's live dialog: a switch that shows whether the cloud live is on, the live address
 * and a button that copies it.
 */
public class CloudLiveUtil {
    private CloudLiveUtil() {
    }

    public static Dialog showLiveAddressDialog(Activity activity, String liveAddress, boolean isInCloudLive,
            View.OnClickListener switchListener, ButtonParams.OnDialogButtonClick copyListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Switch liveSwitch = new Switch(activity);
        liveSwitch.setText(R.string.hwmconf_start_live);
        liveSwitch.setChecked(isInCloudLive);
        liveSwitch.setOnClickListener(v -> {
            dialog.dismiss();
            switchListener.onClick(v);
        });
        layout.addView(liveSwitch);
        if (!TextUtils.isEmpty(liveAddress)) {
            TextView address = new TextView(activity);
            address.setText(liveAddress);
            layout.addView(address);
            Button copy = new Button(activity);
            copy.setText(android.R.string.copy);
            copy.setOnClickListener(v -> copyListener.onClick(dialog, copy, 0));
            layout.addView(copy);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
