package com.huawei.welink.mail.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

/**
 * 解析交给应用的邮件文件(.eml，参数 filePath 为其路径的 Base64)：复制到邮件的临时目录后解析出信头、正文与附件，
 * 在主线程交给邮件文件的详情界面显示；解析中放弃(界面关闭)时不再交出
 */
public class MailParseRunnable implements Runnable {
    /**
     * 解析出的邮件所在的"文件夹"与编号
     */
    public static final String EML_FOLDER = "eml";
    public static final String EML_UID = "msg_eml";

    private final ReadEmlFragment fragment;

    public MailParseRunnable(ReadEmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MailApi.resetMsgParser();
        Bundle arguments = fragment.getArguments();
        String encoded = arguments == null ? null : arguments.getString("filePath");
        if (TextUtils.isEmpty(encoded)) {
            return;
        }
        String path = new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        File copy = fragment.initEmlFile(path, null);
        if (copy == null) {
            return;
        }
        MailDetailBD detail;
        try (InputStream in = new FileInputStream(copy)) {
            MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), in);
            detail = MailApi.readMessage(message, new File(copy.getParentFile(), EML_UID));
        } catch (MessagingException | IOException e) {
            LogUtils.error(e);
            return;
        }
        detail.setUid(EML_UID);
        detail.setFolderPath(EML_FOLDER);
        detail.setFlag("1");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MailApi.isMsgParserAborted() || fragment.getActivity() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("folderPath", EML_FOLDER);
            bundle.putString("from", arguments.getString("from"));
            bundle.putSerializable("mailDetailBD", detail);
            fragment.showPadLandscapeRightDetail(bundle);
            detail.setMailDetailRequestIndex(fragment.getCurrRequestIndex());
            fragment.onGetMailDetailSuccess(detail);
        });
    }
}
