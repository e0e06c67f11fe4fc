package com.huawei.preconfui.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.huawei.preconfui.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * Tells the user that a refused permission has to be granted in the system settings.
 */
public final class PermissionUtils {
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the user may change meetings: emits true when signed in.
     */
    public Observable<Boolean> requestPermission(Activity activity) {
        return Observable.just(com.huawei.it.w3m.login.manager.LoginManager.getInstance().isLoggedIn());
    }

    private PermissionUtils() {
    }

    public static void showPermissionDialog(Activity activity, int requestCode, List<String> permissions) {
        new AlertDialog.Builder(activity).setMessage(R.string.preconfui_permission_denied)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
