package com.huawei.welink.mail.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.calendar.model.manager.call.CalendarBundleServiceImpl;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.SettingsCommonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 邮件详情的 presenter：附件与正文图片(已随邮件存在本地)、已读标记、二维码、会议邀请的答复、发件人免打扰、联系人名片
 */
public class MailDetailPresenter implements BasePresenter {
    /**
     * 会议邀请答复的结果(交给界面的 handleResult)
     */
    public static final int MSG_CALENDAR_RESPONSE = 1008;

    private final MailDetailView view;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SettingsCommonBD settingsCommon = new SettingsCommonBD();

    private final SettingsGatewayPolicyBD gatewayPolicy = new SettingsGatewayPolicyBD();

    private volatile boolean released;

    public MailDetailPresenter(MailDetailView view) {
        this.view = view;
    }

    public void start() {
        released = false;
    }

    public SettingsCommonBD getSettingsCommonBD() {
        return settingsCommon;
    }

    public SettingsGatewayPolicyBD getGatewayPolicyBD() {
        return gatewayPolicy;
    }

    /**
     * 附件随邮件同步到本地：直接以"已下载"推给界面
     */
    public void downloadAttachment(Activity activity, String attachId, AttachmentDownloadListener listener) {
        MailDetailBD mail = view.getMailDetail();
        if (mail == null) {
            return;
        }
        for (AttachmentBD attachment : mail.getAttachments()) {
            if (attachment.getAttachID().equals(attachId)) {
                Bundle push = new Bundle();
                push.putString("push_message", "attachment_size_changed");
                push.putString("uid", mail.getUid());
                push.putString("attachment_id", attachId);
                push.putLong("current_size", -1L);
                push.putString("attachment_path", attachment.getFilePath());
                MailPush.getInstance().push(push);
            }
        }
    }

    /**
     * 正文图片随邮件同步到本地：重新显示正文
     */
    public void downloadMailPicture(String folderPath, String uid, int requestIndex) {
        MailDetailBD mail = MailApi.getInstance().getMailItemInfo(folderPath, uid, "1", "0");
        if (mail != null) {
            mainHandler.post(() -> view.onGetMailDetailSuccess(mail));
        }
    }

    /**
     * 标为已读(服务器与本地)
     */
    public void markMailItemRead(String folderPath, String uid, AttachmentDownloadListener listener) {
        MailExecutors.executor.execute(() -> MailApi.getInstance().markRead(folderPath, uid));
    }

    /**
     * 识别正文图片中的二维码
     *
     * @param imageUrl 图片的地址(file:// 或 cid:)
     * @param messageKey 邮件的文件目录
     * @param rootPath 邮件的文件目录
     */
    public void extractQRCode(String imageUrl, String messageKey, String rootPath) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String path = imageUrl.startsWith("file://") ? imageUrl.substring("file://".length())
                : new File(rootPath, new File(imageUrl.replaceFirst("^cid:", "")).getName()).getPath();
        MailExecutors.executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                mainHandler.post(() -> {
                    if (!released) {
                        view.onExtractQRCodeSucceed(text);
                    }
                });
            } catch (NotFoundException e) {
                LogUtils.info("MailDetailPresenter", "no QR code in the picture");
            }
        });
    }

    /**
     * 答复会议邀请(日历服务器)，结果交给 listener
     *
     * @param response {"Type": "0" 接受，其他为拒绝, "Reason": 理由}
     */
    public void processCalendarMail(String folderPath, String uid, String scheduleId, String response,
            AttachmentDownloadListener listener) {
        MailExecutors.executor.execute(() -> {
            String type;
            try {
                type = new JSONObject(response).optString("Type");
            } catch (JSONException e) {
                type = "";
            }
            BasicBD result = new BasicBD();
            Integer code = CalendarBundleServiceImpl.operateSchedule("mail", scheduleId, "", "0".equals(type) ? "accept" : "refuse");
            result.setErrorCode(code != null && code == 200 ? "0" : String.valueOf(code));
            listener.onMailCallback(MSG_CALENDAR_RESPONSE, 0, result);
        });
    }

    /**
     * 会议已取消：删掉这封邀请
     */
    public void deleteCalendarMail(Activity activity, String scheduleId) {
        MailDetailBD mail = view.getMailDetail();
        if (mail != null) {
            MailExecutors.executor.execute(() -> MailApi.getInstance().deleteMail(view.getFolderPath(), mail.getUid()));
        }
    }

    /**
     * 以后不再提醒这位发件人的邮件(设置中的免打扰名单)
     */
    public void setDonotDisturbMailItem(MailDetailBD mail) {
        if (mail == null || mail.getFrom() == null) {
            return;
        }
        MailSettings settings = MailSettings.getInstance();
        String list = settings.getValue("donotDisturbSenders");
        String address = mail.getFrom().getAddress();
        if (list == null || !(";" + list + ";").contains(";" + address + ";")) {
            settings.setValue("donotDisturbSenders", TextUtils.isEmpty(list) ? address : list + ";" + address);
        }
    }

    /**
     * 打开联系人的名片
     */
    public void getOpenContactsIntent(Activity activity, String address, ContactBD contact) {
        String account = contact != null && !TextUtils.isEmpty(contact.getId()) ? contact.getId() : address;
        try {
            CoreAdapter.wePlatformAPI().openUri(activity, "ui://welink.contacts/userDetailController?account=" + account);
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    public void onFragmentPause() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
