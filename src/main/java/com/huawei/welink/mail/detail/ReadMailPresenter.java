package com.huawei.welink.mail.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.log.LogUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;

/**
 * 阅读邮件的操作：打开(取正文)、回复与转发、删除、已读与移动、附件、链接、会议、打印
 */
public class ReadMailPresenter {
    /**
     * 删除的结果(交给界面的 deleteMailResponse)
     */
    public static final int MSG_DELETE_RESPONSE = 1009;

    /**
     * 写邮件界面的请求码(发出后详情显示发送进度)
     */
    private static final int REQUEST_CODE_SEND = 9267;

    private final ReadMailFragment view;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean loading;

    private boolean canLoadMore = true;

    private boolean attachmentForwardEnabled = true;

    public ReadMailPresenter(ReadMailFragment view) {
        this.view = view;
    }

    /**
     * 打开邮件：从本地取出邮件的全文交给界面
     */
    public void onMailOpened(String uid) {
        loadMailBody(uid, false);
    }

    /**
     * @param mime 取完整的邮件(而非正文的前一部分)
     */
    public void loadMailBody(String uid, boolean mime) {
        String folder = view.getFolderPath();
        int requestIndex = view.getCurrRequestIndex();
        loading = true;
        MailExecutors.executor.execute(() -> {
            MailDetailBD detail = MailApi.getInstance().getMailItemInfo(folder, uid, "1", mime ? "1" : "0");
            mainHandler.post(() -> {
                loading = false;
                if (detail == null) {
                    view.onGetMailDetailFail();
                    return;
                }
                detail.setMailDetailRequestIndex(requestIndex);
                view.onGetMailDetailSuccess(detail);
            });
        });
    }

    public void setLoadingState(boolean reset, int progress) {
        loading = !reset && progress < 100;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * @param serverDate 毫秒
     * @return 日期与时间
     */
    public String formatServerDate(String serverDate) {
        try {
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(Long.parseLong(serverDate)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * @param addresses 以逗号或分号分隔的地址
     */
    public ArrayList<PersonBD> parsePersons(String addresses) {
        ArrayList<PersonBD> persons = new ArrayList<>();
        if (TextUtils.isEmpty(addresses)) {
            return persons;
        }
        try {
            for (InternetAddress address : InternetAddress.parse(addresses.replace(';', ','), false)) {
                PersonBD person = new PersonBD();
                person.setAddress(address.getAddress());
                person.setDisplayName(TextUtils.isEmpty(address.getPersonal()) ? address.getAddress() : address.getPersonal());
                persons.add(person);
            }
        } catch (AddressException e) {
            LogUtils.error(e);
        }
        return persons;
    }

    /**
     * 回复或转发：打开写邮件界面，带着原邮件
     *
     * @param withAttachment 带原邮件的附件
     * @param replyType 8 回复，6 带附件的回复，10 回复全部，11 带附件的回复全部，7 转发
     */
    public void openCompose(boolean withAttachment, int replyType) {
        MailDetailBD mail = view.getMailDetail();
        Activity activity = view.getActivity();
        if (mail == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WriteMailActivity.class).putExtra("mailType", replyType)
                .putExtra("folderPath", view.getFolderPath()).putExtra("mailUid", mail.getUid())
                .putExtra("withAttachment", withAttachment);
        view.startActivityForResult(intent, REQUEST_CODE_SEND);
    }

    /**
     * 删除显示中的邮件，结果交给界面(关闭详情)
     */
    public void deleteMail() {
        MailDetailBD mail = view.getMailDetail();
        if (mail == null) {
            return;
        }
        String folder = view.getFolderPath();
        MailExecutors.executor.execute(() -> {
            BasicBD result = MailApi.getInstance().deleteMail(folder, mail.getUid());
            view.getmMailBSCallback().onMailCallback(MSG_DELETE_RESPONSE, 0, result);
        });
    }

    /**
     * 再标为未读
     */
    public void onReadStateClick() {
        MailDetailBD mail = view.getMailDetail();
        if (mail != null) {
            mail.setFlag("0");
            showToast(view.getActivity(), view.getString(R.string.mail_mark_unread), false);
        }
    }

    /**
     * 移动邮件：本地的邮箱只有收件箱、草稿与已发送，无处可移
     */
    public void onMoveClick() {
        showToast(view.getActivity(), view.getString(R.string.mail_move_unsupported), false);
    }

    /**
     * 会议或会议邀请操作的结果
     */
    public void handleResult(BasicBD result) {
        if (!"0".equals(result.getErrorCode())) {
            showToast(view.getActivity(), view.getString(R.string.mail_sending_failed), false);
        }
    }

    /**
     * 打开正文中的链接
     *
     * @param encrypted 加密邮件的链接只在应用内打开
     */
    public void handleUrlAction(String url, boolean encrypted) {
        Activity activity = view.getActivity();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (url.startsWith("ui://") || encrypted) {
                CoreAdapter.wePlatformAPI().openUri(activity, url);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    /**
     * 正文页已加载(空白页之后才显示正文)
     */
    public void onBlankPageLoaded(String url, boolean encrypted) {
        loading = false;
    }

    /**
     * 长按正文的处理(正文加载完后补做)
     */
    public void handleHitType(int hitType) {
        LogUtils.info("ReadMailPresenter", "long press type %d", hitType);
    }

    /**
     * 打开附件(应用的文件查看)
     */
    public void openAttachment(int position) {
        List<AttachmentBD> attachments = view.getAttachmentsList();
        Activity activity = view.getActivity();
        if (activity != null && position >= 0 && position < attachments.size()) {
            MDMViewUtils.openLocalFile(activity, attachments.get(position).getFilePath(), null);
        }
    }

    /**
     * 第 position 个附件(已随邮件存在本地)：告知下载完成
     */
    public void updateAttachmentIndex(int position) {
        List<AttachmentBD> attachments = view.getAttachmentsList();
        if (position >= 0 && position < attachments.size() && view.getPresenter() != null) {
            view.getPresenter().downloadAttachment(view.getActivity(), attachments.get(position).getAttachID(), view.getmMailBSCallback());
        }
    }

    /**
     * @param encrypted 加密邮件
     * @param forwardDisabled 网关禁止转发附件
     */
    public void updateAttachmentForward(boolean encrypted, boolean forwardDisabled) {
        attachmentForwardEnabled = !encrypted && !forwardDisabled;
    }

    public void updateAttachmentState(boolean encrypted) {
        if (encrypted) {
            attachmentForwardEnabled = false;
        }
    }

    /**
     * 语音、视频会议(邀请邮件的人)
     */
    public void handleMeetingClickCloud(int type) {
        handleUrlAction("ui://welink.conference", false);
    }

    public void handleMeetingClickLocal() {
        handleMeetingClickCloud(0);
    }

    /**
     * 打印正文
     *
     * @param header 打印在正文前的标题
     * @param rootPath 邮件的文件目录
     */
    public void printWebView(WebView webView, String header, String rootPath) {
        Activity activity = view.getActivity();
        if (activity == null || webView == null) {
            return;
        }
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        String name = TextUtils.isEmpty(header) ? "mail" : header;
        printManager.print(name, webView.createPrintDocumentAdapter(name), null);
    }

    public void showToast(Activity activity, String message, boolean longDuration) {
        if (activity != null) {
            Toast.makeText(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param finishing 界面将关闭
     * @param requestIndex 不再显示的请求
     */
    public void release(boolean finishing, int requestIndex) {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
