package com.huawei.welink.mail.data;

import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.works.mail.data.bd.AttachmentBD;

/**
 * 以云盘链接发出的附件
 */
public class OneBoxAttachmentBD extends AttachmentBD {
    private final transient AttachmentOneBoxItem oneBoxItem;

    public OneBoxAttachmentBD(AttachmentOneBoxItem item) {
        this.oneBoxItem = item;
        setFileName(item.fileName);
        setType(item.oneboxTypeName);
        setStatus("1");
        setOperation("1");
    }

    public AttachmentOneBoxItem getOneBoxItem() {
        return oneBoxItem;
    }
}
