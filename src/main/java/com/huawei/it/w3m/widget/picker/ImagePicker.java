package com.huawei.it.w3m.widget.picker;

/**
 * The image picker's entry: {@code ImagePicker.create()...start(activity, requestCode)}.
 */
public class ImagePicker {
    public static ImagePickerBuilder create() {
        return ImagePickerBuilder.create();
    }
}
