package com.huawei.it.w3m.widget.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;

/**
 * Opens the image picker with its options; the picked items come back to onActivityResult with the
 * result code {@link ImagePickerActivity#RESULT_SELECTED} and the extra "selectedResult" (a list of
 * MediaItem).
 */
public class ImagePickerBuilder {
    /** request code of a start without one */
    public static final int REQUEST_CODE = 1001;

    private ImagePickerMode mode = ImagePickerMode.IMAGE;
    private int maxCount = 9;
    private long maxImageSize = Long.MAX_VALUE;
    private long maxVideoSize = Long.MAX_VALUE;
    private boolean multiSelect = true;
    private String confirmText;

    public static ImagePickerBuilder create() {
        return new ImagePickerBuilder();
    }

    public ImagePickerBuilder setMode(ImagePickerMode mode) {
        this.mode = mode;
        return this;
    }

    public ImagePickerBuilder mode(ImagePickerMode mode) {
        return setMode(mode);
    }

    public ImagePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePickerBuilder maxCount(int maxCount) {
        return setMaxCount(maxCount);
    }

    public ImagePickerBuilder setMaxImageSize(long maxImageSize) {
        this.maxImageSize = maxImageSize;
        return this;
    }

    public ImagePickerBuilder setMaxVideoSize(long maxVideoSize) {
        this.maxVideoSize = maxVideoSize;
        return this;
    }

    /** the largest picture or video, in bytes */
    public ImagePickerBuilder maxSize(long maxSize) {
        return setMaxImageSize(maxSize).setMaxVideoSize(maxSize);
    }

    public ImagePickerBuilder setMaxFileSize(long maxSize) {
        return maxSize(maxSize);
    }

    public ImagePickerBuilder setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public ImagePickerBuilder multiSelect(boolean multiSelect) {
        return setMultiSelect(multiSelect);
    }

    public ImagePickerBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ImagePickerBuilder confirmText(String confirmText) {
        return setConfirmText(confirmText);
    }

    private Intent intent(Activity activity) {
        return new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_MIME_TYPES, mode.getMimeTypes())
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, multiSelect ? maxCount : 1)
                .putExtra(ImagePickerActivity.EXTRA_MAX_IMAGE_SIZE, maxImageSize)
                .putExtra(ImagePickerActivity.EXTRA_MAX_VIDEO_SIZE, maxVideoSize)
                .putExtra(ImagePickerActivity.EXTRA_CONFIRM_TEXT, confirmText);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void startForResult(Activity activity, int requestCode) {
        start(activity, requestCode);
    }

    public void start(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireActivity()), REQUEST_CODE);
    }
}
