package com.huawei.cloudservice.mediaserviceui.core.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The meeting's runtime permissions (microphone, camera, Bluetooth): whether they are granted, and asking the
 * user for those that are not, with the answer going to a listener.
 */
public final class PermissionUtils {
    private static final int REQUEST_CODE = 0x5C;

    private static final String TAG_REQUEST = "wise_permission_request";

    private PermissionUtils() {
    }

    /**
     * Told which of the asked permissions were granted and which were refused.
     */
    public interface PermissionListener {
        void onPermissionsGranted(int requestCode, List<String> permissions);

        void onPermissionsDenied(int requestCode, List<String> permissions);
    }

    /**
     * Bluetooth headsets need a runtime permission from Android 12 on.
     */
    public static boolean needBluetoothPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean hasBluetoothPermission() {
        return isGranted(ConferenceModuleAdapter.getContext(), Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean hasAudioPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the Bluetooth permission.
     */
    public static void requestPermission(Activity activity, PermissionListener listener) {
        requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, listener);
    }

    /**
     * Asks for the permissions not granted yet; when all are granted already, the listener hears so at once.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            listener.onPermissionsGranted(REQUEST_CODE, granted);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.granted = granted;
        fragment.listener = listener;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG_REQUEST).commitAllowingStateLoss();
    }

    /**
     * A fragment without a view that asks for the permissions once it is added and passes on the answer.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;

        private List<String> granted;

        private PermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            List<String> grantedNow = new ArrayList<>(granted);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                boolean ok = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                (ok ? grantedNow : denied).add(asked[i]);
            }
            if (asked.length == 0 && permissions != null) {
                denied.addAll(Arrays.asList(permissions));
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onPermissionsGranted(requestCode, grantedNow);
            } else {
                listener.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
