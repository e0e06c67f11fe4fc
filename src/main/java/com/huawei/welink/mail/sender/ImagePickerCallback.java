package com.huawei.welink.mail.sender;

import android.app.Activity;

import com.huawei.works.mail.data.bd.AttachmentBD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册中选的图片作为附件加入正在写的邮件
 */
public class ImagePickerCallback {
    private final WriteMailFragment fragment;

    public ImagePickerCallback(WriteMailFragment fragment) {
        this.fragment = fragment;
    }

    Activity getActivity() {
        return fragment.getActivity();
    }

    void onImagesPicked(List<String> paths) {
        List<AttachmentBD> attachments = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            AttachmentBD attachment = new AttachmentBD();
            attachment.setAttachID(path);
            attachment.setFileName(file.getName());
            attachment.setFilePath(path);
            attachment.setSize(String.valueOf(file.length()));
            attachment.setCurrentSize(attachment.getSize());
            attachment.setType("image/*");
            attachment.setStatus("1");
            attachment.setOperation("1");
            attachments.add(attachment);
        }
        fragment.addAttachmentList(attachments, new ArrayList<>());
    }
}
