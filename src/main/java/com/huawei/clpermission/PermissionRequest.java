package com.huawei.clpermission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the system for permissions on behalf of an activity:
 * {@code PermissionRequest.with(activity).permissions(perms).requestCode(code).request(callback)}.
 * The answer comes back through a headless fragment added to the activity; permissions already
 * held are answered at once.
 */
public class PermissionRequest {
    private static final String FRAGMENT_TAG = "com.huawei.clpermission.PermissionRequest";

    private final Activity activity;

    private String[] permissions = new String[0];

    private int requestCode;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new PermissionRequest(activity);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public PermissionRequest permission(String permission) {
        return permissions(new String[]{permission});
    }

    public PermissionRequest permissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("no permission to request");
        }
        this.permissions = permissions.clone();
        return this;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request(PermissionRequestCallback callback) {
        Map<String, CLGrantResult> results = new LinkedHashMap<>();
        boolean isAllGranted = true;
        for (String permission : permissions) {
            boolean isGranted = CLPermissionHelper.isPermissionGranted(activity, permission);
            results.put(permission, isGranted ? CLGrantResult.GRANT : CLGrantResult.DENIED);
            isAllGranted &= isGranted;
        }
        if (isAllGranted) {
            callback.onGrant(results, requestCode);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.onCancel("activity is finishing");
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.set(permissions, requestCode, callback);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Makes the system request and hands its answer to the callback, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;

        private int requestCode;

        private PermissionRequestCallback callback;

        void set(String[] permissions, int requestCode, PermissionRequestCallback callback) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without its request: nothing waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] perms, int[] grantResults) {
            PermissionRequestCallback cb = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb == null || code != requestCode) {
                return;
            }
            if (perms.length == 0) {
                cb.onCancel("request interrupted");
                return;
            }
            Map<String, CLGrantResult> results = new LinkedHashMap<>();
            for (int i = 0; i < perms.length; i++) {
                results.put(perms[i], grantResults[i] == PackageManager.PERMISSION_GRANTED
                    ? CLGrantResult.GRANT : CLGrantResult.DENIED);
            }
            cb.onGrant(results, requestCode);
        }
    }
}
