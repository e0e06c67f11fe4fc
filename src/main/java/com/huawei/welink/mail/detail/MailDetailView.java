package com.huawei.welink.mail.detail;

import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;

/**
 * 邮件详情界面：presenter 取到的结果交给它
 */
public interface MailDetailView {
    void setPresenter(BasePresenter presenter);

    /**
     * @return 显示中的邮件
     */
    MailDetailBD getMailDetail();

    String getFolderPath();

    /**
     * @return 当前的请求序号(切换邮件后，旧请求的结果不再显示)
     */
    int getCurrRequestIndex();

    /**
     * @return 接收邮件操作结果的监听者
     */
    AttachmentDownloadListener getmMailBSCallback();

    void onGetMailDetailSuccess(MailDetailBD mailDetailBD);

    void onGetMailDetailFail();

    void onDownloadMailPictureSuccess(ImageDownloadBD imageDownloadBD);

    void onDownloadMailPictureFail();

    void onExtractQRCodeSucceed(String qrCode);

    void onCancelAttachmentDownload(BasicBD basicBD, AttachmentBD attachmentBD, boolean autoDownload);

    void onActivityFinish();
}
