package com.huawei.welink.mail.sender;

import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.works.mail.data.bd.AttachmentBD;

import java.util.ArrayList;
import java.util.List;

/**
 * 写邮件界面的附件：加入、更新与读取
 */
public interface WriteMailCallback {
    /**
     * @param attachments 加入的附件
     * @param withoutAttach 其中不作为附件(插入正文)的
     */
    void addAttachmentList(List<AttachmentBD> attachments, List<AttachmentBD> withoutAttach);

    void addOneboxAttachment(AttachmentOneBoxItem[] items);

    /**
     * @param type 0 附件，1 正文中的图片，2 两者
     */
    ArrayList<AttachmentBD> getCurrentAttachments(int type);

    ArrayList<AttachmentOneBoxItem> getOneboxAttachments();

    void updateAttachmentSize(AttachmentBD attachment);

    void attachmentDataSetChanged();

    void mailAttachmentsExceedMaxNumber(int maxNumber);
}
