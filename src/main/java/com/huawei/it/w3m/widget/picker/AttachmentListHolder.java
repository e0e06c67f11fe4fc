package com.huawei.it.w3m.widget.picker;

/**
 * The picker of attachments (pictures, videos): a new picker request to set up and start.
 */
public class AttachmentListHolder {
    public static ImagePickerBuilder getInstance() {
        return ImagePickerBuilder.create();
    }
}
