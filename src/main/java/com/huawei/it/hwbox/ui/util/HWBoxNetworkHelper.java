package com.huawei.it.hwbox.ui.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.it.hwbox.R;
import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The network state as the cloud drive's pages need it (online, Wi-Fi or mobile data), and the question asked before
 * a large download over mobile data.
 */
public class HWBoxNetworkHelper {
    public static final String NETWORK_WIFI = "NETWORK_ISWIFI";
    public static final String NETWORK_MOBILE = "NETWORK_ISMOBILE";
    public static final String NETWORK_NONE = "NETWORK_NONE";

    private final Context context;
    private Dialog dialog;

    public HWBoxNetworkHelper(Context context) {
        this.context = context;
    }

    public static boolean isConnected() {
        return HWBoxNetworkUtils.isNetworkAvailable();
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    public boolean isNetworkConnected() {
        return isConnected();
    }

    /** NETWORK_ISWIFI, NETWORK_ISMOBILE or NETWORK_NONE. */
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) WelinkCoreApi.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null || !isConnected()) {
            return NETWORK_NONE;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /** Asks whether to download over mobile data; confirm and cancel say what each answer does. */
    public void showMobileNetworkDialog(DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel,
            int count) {
        dialog = new AlertDialog.Builder(context).setMessage(R.string.onebox_download_mobile_network_tip)
                .setPositiveButton(R.string.onebox_continue, confirm)
                .setNegativeButton(R.string.onebox_search_cancel, cancel).show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
