package com.huawei.welink.mail.sender;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.DragEvent;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.data.OneBoxAttachmentBD;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailSendBD;
import com.huawei.works.mail.data.bd.SaveDraftBD;
import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 写邮件的 presenter：回复、转发或编辑草稿时备好原邮件，发送(SMTP)，存草稿，选附件与联系人
 */
public class WriteMailPresenter implements BasePresenter {
    /**
     * 编辑草稿
     */
    public static final int TYPE_EDIT_DRAFT = 13;

    /**
     * 详情界面的回复菜单交来的类型(8 回复，7 转发)：带附件的回复，回复全部，带附件的回复全部
     */
    private static final int TYPE_REPLY_WITH_ATTACHMENT = 6;

    private static final int TYPE_REPLY_ALL = 10;

    private static final int TYPE_REPLY_ALL_WITH_ATTACHMENT = 11;

    private static final int REQUEST_DOC = 33;

    private static final int REQUEST_CAMERA = 54321;

    private final WriteMailContract.View view;

    private final WriteMailCallback callback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String draftUid;

    private boolean secretMail;

    private boolean privateMail;

    private boolean emailOutList;

    private boolean canDownloadByExt = true;

    private String originalSender;

    /**
     * @param fragment 写邮件的界面
     */
    public WriteMailPresenter(WriteMailFragment fragment) {
        this.view = fragment;
        this.callback = fragment;
        fragment.setPresenter(this);
    }

    /**
     * 回复、转发、编辑草稿：取出原邮件(宿主界面的 folderPath、mailUid)，交界面显示
     */
    public void start() {
        Activity activity = view.getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        int type = intent == null ? -1 : intent.getIntExtra("mailType", -1);
        String uid = intent == null ? null : intent.getStringExtra("mailUid");
        if (type < 0 || TextUtils.isEmpty(uid)) {
            return;
        }
        MailDetailBD mail = MailApi.getInstance().getMailItemInfo(intent.getStringExtra("folderPath"), uid, "1", "1");
        if (mail == null) {
            return;
        }
        view.showHistory(buildHistory(mail, type, intent.getBooleanExtra("withAttachment", false)));
    }

    private MailHistory buildHistory(MailDetailBD mail, int type, boolean withAttachment) {
        MailHistory history = new MailHistory();
        history.setType(type);
        history.setMailDetail(mail);
        history.setFolderName(mail.getFolderPath());
        history.setHighPriority("2".equals(mail.getPriority()));
        if (type == TYPE_EDIT_DRAFT) {
            draftUid = mail.getUid();
            history.setSubject(mail.getSubject());
            history.setToList(mail.getTo());
            history.setCcList(mail.getCc());
            history.setContent(mail.getContent());
            history.setAttachments(mail.getAttachments());
            return history;
        }
        boolean forward = type == 7;
        history.setSubject((forward ? "Fw: " : "Re: ") + mail.getSubject());
        if (!forward) {
            List<PersonBD> to = new ArrayList<>();
            if (mail.getFrom() != null) {
                to.add(mail.getFrom());
            }
            if (type == TYPE_REPLY_ALL || type == TYPE_REPLY_ALL_WITH_ATTACHMENT) {
                to.addAll(mail.getTo());
                history.setCcList(MailUtil.personListDeleteRepeatersAndSelf(mail.getCc()));
            }
            history.setToList(MailUtil.personListDeleteRepeatersAndSelf(to));
        }
        if (forward || withAttachment || type == TYPE_REPLY_WITH_ATTACHMENT || type == TYPE_REPLY_ALL_WITH_ATTACHMENT) {
            history.setAttachments(new ArrayList<>(mail.getAttachments()));
        }
        history.setHistoryHeader("<div><br>------------------<br>From: " + names(single(mail.getFrom())) + "<br>Sent: "
                + DateFormat.getDateTimeInstance().format(new Date(Long.parseLong(mail.getServerDate()))) + "<br>To: "
                + names(mail.getTo()) + "<br>Subject: " + TextUtils.htmlEncode(mail.getSubject()) + "<br><br></div>");
        history.setHistoryBody("1".equals(mail.getIshtml()) ? mail.getContent() : TextUtils.htmlEncode(mail.getContent()));
        return history;
    }

    private static List<PersonBD> single(PersonBD person) {
        List<PersonBD> list = new ArrayList<>();
        if (person != null) {
            list.add(person);
        }
        return list;
    }

    private static String names(List<PersonBD> persons) {
        StringBuilder builder = new StringBuilder();
        for (PersonBD person : persons) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(TextUtils.htmlEncode(person.getDisplayName() + " <" + person.getAddress() + ">"));
        }
        return builder.toString();
    }

    /**
     * 引用原邮件的编辑器已加载
     */
    public void onEditorLoaded() {
        LogUtils.info("WriteMailPresenter", "history editor loaded");
    }

    private MailSendBD collectMail() {
        MailSendBD mail = view.getWriteMailDetail();
        mail.setBody(view.getBodyString());
        mail.setAttachments(callback.getCurrentAttachments(0));
        mail.setDraftUid(draftUid);
        return mail;
    }

    /**
     * 发送(在后台)，结果交给界面；发出后告知打开着的邮件详情
     *
     * @param checkSize 检查附件总大小
     */
    public void sendMail(boolean checkSize) {
        MailSendBD mail = collectMail();
        if (checkSize && totalSize(mail.getAttachments()) > MailUtil.getAttachmentMaxSize(secretMail)) {
            view.showW3Dialog();
            view.enableSendMailView();
            return;
        }
        MailExecutors.executor.execute(() -> {
            BasicBD result = MailApi.getInstance().sendMail(mail);
            if ("0".equals(result.getErrorCode())) {
                Bundle push = new Bundle();
                push.putString("push_message", "mail_sent");
                MailPush.getInstance().push(push);
            }
            mainHandler.post(() -> view.mailSent(result));
        });
    }

    private static long totalSize(List<AttachmentBD> attachments) {
        long total = 0;
        for (AttachmentBD attachment : attachments) {
            total += new File(attachment.getFilePath() == null ? "" : attachment.getFilePath()).length();
        }
        return total;
    }

    public void cancelSendMail(boolean capsuleEnabled) {
        view.enableSendMailView();
    }

    /**
     * 存草稿(在后台)，结果交给界面
     *
     * @param force 没有改动也存
     */
    public void saveMailDraft(boolean force) {
        if (!force && !hasContentChanged()) {
            return;
        }
        MailSendBD mail = collectMail();
        MailExecutors.executor.execute(() -> {
            SaveDraftBD result = MailApi.getInstance().saveDraft(mail);
            mainHandler.post(() -> view.showSaveMailDraftSuccess(result));
        });
    }

    /**
     * @return 写了内容(收件人、主题、正文或附件有变)
     */
    public boolean hasContentChanged() {
        return view.isSubjectChanged() || view.isBodyChanged() || view.isHistoryChanged() || view.isImportantChanged()
                || !view.getCurrentToContacts().isEmpty() || !view.getCurrentCcContacts().isEmpty()
                || !callback.getCurrentAttachments(0).isEmpty() || !isBodyBlank(view.getBodyString());
    }

    private boolean isBodyBlank(String body) {
        String text = org.jsoup.Jsoup.parse(body == null ? "" : body).text().trim();
        String signature = org.jsoup.Jsoup.parse(view.getSignature()).text().trim();
        return text.isEmpty() || text.equals(signature);
    }

    public boolean needSaveDraft() {
        return hasContentChanged();
    }

    /**
     * 返回：有内容时问是否存草稿，否则离开
     */
    public void handleBack() {
        if (needSaveDraft()) {
            view.confirmSaveDraft();
        } else {
            view.doBack();
        }
    }

    public void onExit() {
        release();
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 打开附件(应用的文件查看)
     */
    public void openAttachment(AttachmentBD attachment) {
        Activity activity = view.getActivity();
        if (activity != null && attachment.getFilePath() != null) {
            MDMViewUtils.openLocalFile(activity, attachment.getFilePath(), null);
        }
    }

    /**
     * 打开云盘链接的附件
     */
    public void openOneBoxAttachment(AttachmentBD attachment) {
        if (attachment instanceof OneBoxAttachmentBD && ((OneBoxAttachmentBD) attachment).getOneBoxItem().link != null) {
            openUri(((OneBoxAttachmentBD) attachment).getOneBoxItem().link);
        }
    }

    /**
     * 拖进编辑器的文件作为附件
     *
     * @return 已接受
     */
    public boolean handleDrop(DragEvent event) {
        ClipData clip = event.getClipData();
        Activity activity = view.getActivity();
        if (clip == null || activity == null) {
            return false;
        }
        for (int i = 0; i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                onActivityResult(activity, REQUEST_DOC, Activity.RESULT_OK, new Intent().setData(clip.getItemAt(i).getUri()));
            }
        }
        return true;
    }

    public void removeAttachment(AttachmentBD attachment) {
        callback.attachmentDataSetChanged();
    }

    /**
     * 选本机的文件作为附件
     */
    public void openDocPicker() {
        Activity activity = view.getActivity();
        if (activity != null) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_DOC);
        }
    }

    /**
     * 选云盘中的文件
     */
    public void openOneboxPicker() {
        openUri("ui://welink.onebox/fileSelect");
    }

    /**
     * 选的文件或拍的照片作为附件
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || (requestCode != REQUEST_DOC && requestCode != REQUEST_CAMERA)) {
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment() == null ? "attachment" : new File(uri.getLastPathSegment()).getName();
        File dir = new File(new File(context.getCacheDir(), "mail_attachments"), UUID.randomUUID().toString());
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            LogUtils.error(e);
            return;
        }
        AttachmentBD attachment = new AttachmentBD();
        attachment.setAttachID(file.getPath());
        attachment.setFileName(name);
        attachment.setFilePath(file.getPath());
        attachment.setSize(String.valueOf(file.length()));
        attachment.setCurrentSize(attachment.getSize());
        attachment.setStatus("1");
        attachment.setOperation("1");
        List<AttachmentBD> added = new ArrayList<>();
        added.add(attachment);
        callback.addAttachmentList(added, new ArrayList<>());
    }

    /**
     * 从通讯录选收件人、抄送、密送
     */
    public void selectContacts(ArrayList<PersonBD> current, String fieldId) {
        openUri("ui://welink.contacts/selectContacts?from=welink.mail&field=" + fieldId);
    }

    public void selectContactsInTextMode(ArrayList<PersonBD> current, String fieldId) {
        selectContacts(current, fieldId);
    }

    public void onCcClick(ArrayList<PersonBD> current, String text) {
        selectContacts(current, "cc");
    }

    public void onCcCapsuleClick(ArrayList<PersonBD> current, String text) {
        selectContacts(current, "cc");
    }

    public void onBccClick(ArrayList<PersonBD> current, String text) {
        selectContacts(current, "bcc");
    }

    public void onBccCapsuleClick(ArrayList<PersonBD> current, String text) {
        selectContacts(current, "bcc");
    }

    private void openUri(String uri) {
        try {
            CoreAdapter.wePlatformAPI().openUri(view.getActivity(), uri);
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    public void setSecretMail(boolean secret) {
        secretMail = secret;
    }

    public void setPrivateMail(boolean isPrivate) {
        privateMail = isPrivate;
    }

    public void setEmailOutList(boolean outList) {
        emailOutList = outList;
    }

    public void setOriginalSender(String sender) {
        originalSender = sender;
    }

    public void setCanDownloadByExt(boolean canDownload) {
        canDownloadByExt = canDownload;
    }
}
