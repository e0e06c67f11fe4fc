package com.huawei.it.w3m.widget.capture;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.camera.data.CameraMode;

/**
 * Starts the device's camera for a picture or a video; the result comes back to the fragment's
 * onActivityResult with the request code.
 */
public class CameraBuilder {
    private CameraMode mode = CameraMode.IMAGE;

    public static CameraBuilder create() {
        return new CameraBuilder();
    }

    public CameraBuilder mode(CameraMode mode) {
        this.mode = mode;
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(mode == CameraMode.VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (mode == CameraMode.ALL) {
            intent = Intent.createChooser(intent, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_VIDEO_CAPTURE)});
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
