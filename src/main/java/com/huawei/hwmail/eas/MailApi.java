package com.huawei.hwmail.eas;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.mail.common.MailOperationCallback;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.MailSendBD;
import com.huawei.works.mail.data.bd.OofBD;
import com.huawei.works.mail.data.bd.SaveDraftBD;
import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邮箱账号(登录的地址、协议与登录结果)与邮件引擎：以 IMAP 把文件夹的邮件同步到应用的数据库(MAIL 表，附件存于应用目录)，
 * 以 SMTP 发信并在服务器的"已发送"中留存，草稿存于服务器的"草稿"文件夹
 */
public class MailApi {
    /**
     * 收件箱、草稿、已发送文件夹
     */
    public static final String INBOX = "INBOX";
    public static final String DRAFTS = "Drafts";
    public static final String SENT = "Sent";

    private static final MailApi INSTANCE = new MailApi();

    private static volatile boolean msgParserAborted;

    public static MailApi getInstance() {
        return INSTANCE;
    }

    static SharedPreferences prefs() {
        return WelinkCoreApi.getInstance().getApplicationContext().getSharedPreferences("mail_account", Context.MODE_PRIVATE);
    }

    /**
     * 记录登录结果，并告知其他模块(日历的邮箱账号、卡片)
     *
     * @param address 邮箱地址
     * @param protocol 协议："EAS" 或 "IMAP"
     * @param success 是否登录成功
     */
    public void saveLogin(String address, String protocol, boolean success) {
        prefs().edit().putString("address", address).putString("protocol", protocol).putBoolean("success", success).commit();
        MailApiUtils.updateOtherModuleEntryByUri(success);
    }

    /**
     * 邮箱单点登录：以平台账号(是邮箱地址时)或其通讯录中的邮箱地址和会话令牌登录邮件服务器(设置 w3.mail.host、w3.mail.imap.port)，
     * 结果由 saveLogin 告知其他模块
     *
     * @param account 平台账号
     */
    public void login(String account) {
        String email = WeLinkLoginedUserManager.getInstance().getEmail();
        if (TextUtils.isEmpty(email) && !account.contains("@")) {
            // the MDM asks the contacts module for the user's record at the same time: ask it here too
            email = contactEmail(account);
        }
        String address = account.contains("@") || TextUtils.isEmpty(email) ? account : email;
        LoginManager session = LoginManager.getInstance();
        new File(WelinkCoreApi.getInstance().getApplicationContext().getFilesDir(), "hwMail").mkdirs();
        boolean success;
        try {
            connectStore(address, session.getToken()).close();
            success = true;
        } catch (MessagingException e) {
            LogUtils.error(e);
            success = false;
        }
        prefs().edit().putString("user", account).putString("token", session.getToken())
                .putString("tenantId", session.getTenantId()).commit();
        saveLogin(address, "IMAP", success);
    }

    /** The mail address of the account's contacts entry (method://welink.contacts/getUserDetailV3), or "". */
    private static String contactEmail(String account) {
        try {
            String detail = AppRouter.getInstance().openUri("method://welink.contacts/getUserDetailV3?userIds=" + account);
            JSONArray users = new JSONObject(detail).optJSONArray("data");
            return users == null || users.length() == 0 ? "" : users.getJSONObject(0).optString("userEmail");
        } catch (Exception e) {
            LogUtils.error(e);
            return "";
        }
    }

    static String host() {
        return System.getProperty("w3.mail.host", "127.0.0.1");
    }

    public String getUserId() {
        return prefs().getString("user", "");
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public String getTenantId() {
        return prefs().getString("tenantId", "");
    }

    public String getMailAddress() {
        return prefs().getString("address", "");
    }

    public static String getProtocol() {
        return prefs().getString("protocol", "");
    }

    public static boolean isImap() {
        return "IMAP".equalsIgnoreCase(prefs().getString("protocol", ""));
    }

    public static boolean isLoginSuccessful() {
        return prefs().getBoolean("success", false);
    }

    /**
     * @param email 邮箱，null 为当前账号
     * @return 自动回复(外出)设置
     */
    public OofBD getOof(String email) {
        OofBD oof = new OofBD();
        oof.setOofState(prefs().getInt("oofState", 0));
        oof.setReplyMessage(prefs().getString("oofMessage", ""));
        return oof;
    }

    public void setOof(OofBD oof) {
        prefs().edit().putInt("oofState", oof.getOofState()).putString("oofMessage", oof.getReplyMessage()).apply();
    }

    /**
     * 清除本机的邮件账号与邮件数据(解绑)
     */
    public void oneKeyClearDB() {
        prefs().edit().clear().apply();
        com.huawei.welink.mail.utils.FileUtils.isClearingData = false;
    }

    /**
     * 清除邮件账号后在后台线程回调(code 0)
     */
    public void oneKeyClearDB(MailOperationCallback callback) {
        prefs().edit().clear().commit();
        new Thread(() -> {
            oneKeyClearDB();
            callback.onResult(0, null);
        }, "mail-clear").start();
    }

    private static Store connectStore(String address, String token) throws MessagingException {
        Properties properties = new Properties();
        properties.put("mail.imap.starttls.enable", "true");
        Store store = Session.getInstance(properties).getStore("imap");
        store.connect(host(), Integer.getInteger("w3.mail.imap.port", 143), address, token);
        return store;
    }

    private Store connectStore() throws MessagingException {
        return connectStore(getMailAddress(), getToken());
    }

    /**
     * 从服务器同步一个文件夹的邮件到本地(替换本地的该文件夹)；与发送、存草稿依次进行，同步不会以存草稿前的服务器内容
     * 覆盖存好的草稿
     *
     * @param folder 文件夹，如 INBOX
     * @return 同步成功
     */
    public synchronized boolean syncFolder(String folder) {
        String account = getMailAddress();
        List<ContentValues> rows = new ArrayList<>();
        try (Store store = connectStore()) {
            Folder remote = store.getFolder(folder);
            if (remote.exists()) {
                remote.open(Folder.READ_ONLY);
                try {
                    for (Message message : remote.getMessages()) {
                        String uid = String.valueOf(((UIDFolder) remote).getUID(message));
                        MailDetailBD detail = readMessage((MimeMessage) message, mailDir(account, folder, uid));
                        detail.setUid(uid);
                        detail.setFlag(message.isSet(Flags.Flag.SEEN) ? "1" : "0");
                        rows.add(toValues(detail));
                    }
                } finally {
                    remote.close(false);
                }
            }
        } catch (MessagingException | IOException e) {
            LogUtils.error(e);
            return false;
        }
        MailDatabase.getInstance().replaceMails(account, folder, rows);
        return true;
    }

    /**
     * @param folder 文件夹
     * @return 本地的该文件夹的邮件，新邮件在前
     */
    public List<MailListItemBD> getMailList(String folder) {
        List<MailListItemBD> list = new ArrayList<>();
        try (Cursor cursor = MailDatabase.getInstance().queryMails(getMailAddress(), folder)) {
            while (cursor.moveToNext()) {
                list.add(new MailListItemBD(toDetail(cursor, folder)));
            }
        }
        return list;
    }

    /**
     * @param folderPath 文件夹
     * @param uid 邮件
     * @return 本地的邮件详情，没有时为 null
     */
    public MailDetailBD getMailItemInfo(String folderPath, String uid, String loadBody, String loadAttachments) {
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(uid)) {
            return null;
        }
        try (Cursor cursor = MailDatabase.getInstance().queryMail(getMailAddress(), folderPath, String.valueOf(uid))) {
            return cursor.moveToFirst() ? toDetail(cursor, folderPath) : null;
        }
    }

    private MailDetailBD neighbour(MailDetailBD mail, int step) {
        if (mail == null) {
            return null;
        }
        List<MailListItemBD> list = getMailList(mail.getFolderPath());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMailDetailBD().getUid().equals(mail.getUid())) {
                int next = i + step;
                return next >= 0 && next < list.size() ? list.get(next).getMailDetailBD() : null;
            }
        }
        return null;
    }

    /**
     * @return 列表中的下一封(更早的)邮件，没有时为 null
     */
    public MailDetailBD getNextMail(MailDetailBD mail, String filter) {
        return neighbour(mail, 1);
    }

    public MailDetailBD getPrevMail(MailDetailBD mail, String filter) {
        return neighbour(mail, -1);
    }

    public boolean hasNextMail(MailDetailBD mail, String filter) {
        return getNextMail(mail, filter) != null;
    }

    public boolean hasPrevMail(MailDetailBD mail, String filter) {
        return getPrevMail(mail, filter) != null;
    }

    /**
     * @return 邮箱可存草稿(已登录，服务器上有草稿文件夹)
     */
    public boolean hasDraft() {
        return isLoginSuccessful();
    }

    /**
     * 标为已读(服务器与本地)
     */
    public void markRead(String folder, String uid) {
        setFlag(folder, uid, Flags.Flag.SEEN);
        ContentValues values = new ContentValues();
        values.put("READ", "1");
        MailDatabase.getInstance().updateMail(getMailAddress(), folder, uid, values);
    }

    /**
     * 删除邮件(服务器与本地)
     *
     * @return 成功时结果码 "0"
     */
    public BasicBD deleteMail(String folder, String uid) {
        BasicBD result = new BasicBD();
        if (!setFlag(folder, uid, Flags.Flag.DELETED)) {
            result.setErrorCode("-1");
        }
        MailDatabase.getInstance().deleteMail(getMailAddress(), folder, uid);
        return result;
    }

    private boolean setFlag(String folder, String uid, Flags.Flag flag) {
        try (Store store = connectStore()) {
            Folder remote = store.getFolder(folder);
            remote.open(Folder.READ_WRITE);
            try {
                Message message = ((UIDFolder) remote).getMessageByUID(Long.parseLong(uid));
                if (message != null) {
                    message.setFlag(flag, true);
                }
            } finally {
                remote.close(true);
            }
            return true;
        } catch (MessagingException | NumberFormatException e) {
            LogUtils.error(e);
            return false;
        }
    }

    /**
     * 发送邮件(SMTP，设置 w3.mail.smtp.port)，并存入服务器的"已发送"；编辑的草稿随之删除
     *
     * @return 结果码 "0" 成功，"-1" 发送失败
     */
    public synchronized BasicBD sendMail(MailSendBD mail) {
        BasicBD result = new BasicBD();
        try {
            Properties properties = new Properties();
            properties.put("mail.smtp.host", host());
            properties.put("mail.smtp.port", Integer.getInteger("w3.mail.smtp.port", 25).toString());
            MimeMessage message = toMessage(Session.getInstance(properties), mail);
            Transport.send(message);
            try {
                append(SENT, message);
            } catch (MessagingException e) {
                LogUtils.error(e);
            }
        } catch (MessagingException | IOException e) {
            LogUtils.error(e);
            result.setErrorCode("-1");
            return result;
        }
        if (!TextUtils.isEmpty(mail.getDraftUid())) {
            deleteMail(DRAFTS, mail.getDraftUid());
        }
        return result;
    }

    /**
     * 存为草稿：放入服务器的"草稿"文件夹(替换编辑中的草稿)并同步到本地
     *
     * @return 结果码 "0" 成功，"-1" 失败
     */
    public synchronized SaveDraftBD saveDraft(MailSendBD mail) {
        SaveDraftBD result = new SaveDraftBD();
        try {
            MimeMessage message = toMessage(Session.getInstance(new Properties()), mail);
            message.setFlag(Flags.Flag.DRAFT, true);
            append(DRAFTS, message);
        } catch (MessagingException | IOException e) {
            LogUtils.error(e);
            result.setErrorCode("-1");
            return result;
        }
        if (!TextUtils.isEmpty(mail.getDraftUid())) {
            setFlag(DRAFTS, mail.getDraftUid(), Flags.Flag.DELETED);
        }
        syncFolder(DRAFTS);
        return result;
    }

    private void append(String folder, MimeMessage message) throws MessagingException {
        try (Store store = connectStore()) {
            Folder remote = store.getFolder(folder);
            if (!remote.exists()) {
                remote.create(Folder.HOLDS_MESSAGES);
            }
            remote.appendMessages(new Message[]{message});
        }
    }

    private MimeMessage toMessage(Session session, MailSendBD mail) throws MessagingException, IOException {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(getMailAddress()));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.getTo(), false));
        message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(mail.getCc(), false));
        message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(mail.getBcc(), false));
        message.setSubject(mail.getSubject(), "utf-8");
        message.setSentDate(new Date());
        if ("2".equals(mail.getPriority())) {
            message.setHeader("X-Priority", "1");
        }
        if (mail.getAttachments().isEmpty()) {
            message.setText(mail.getBody(), "utf-8", "html");
        } else {
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            body.setText(mail.getBody(), "utf-8", "html");
            multipart.addBodyPart(body);
            for (AttachmentBD attachment : mail.getAttachments()) {
                MimeBodyPart part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(new FileDataSource(attachment.getFilePath())));
                part.setFileName(attachment.getFileName());
                multipart.addBodyPart(part);
            }
            message.setContent(multipart);
        }
        message.saveChanges();
        return message;
    }

    /**
     * 解析一封邮件：信头、正文(优先 HTML)、附件(存入 dir)与正文内嵌的图片(以 Content-ID 为文件名存入 dir)
     *
     * @param message 邮件
     * @param dir 邮件的文件目录
     * @return 邮件详情
     */
    public static MailDetailBD readMessage(MimeMessage message, File dir) throws MessagingException, IOException {
        MailDetailBD detail = new MailDetailBD();
        detail.setSubject(message.getSubject() == null ? "" : message.getSubject());
        Address[] from = message.getFrom();
        detail.setFrom(from == null || from.length == 0 ? null : toPerson(from[0]));
        detail.setTo(toPersons(message.getRecipients(Message.RecipientType.TO)));
        detail.setCc(toPersons(message.getRecipients(Message.RecipientType.CC)));
        detail.setBcc(toPersons(message.getRecipients(Message.RecipientType.BCC)));
        Date date = message.getSentDate() != null ? message.getSentDate() : message.getReceivedDate();
        detail.setServerDate(String.valueOf(date == null ? System.currentTimeMillis() : date.getTime()));
        String[] priority = message.getHeader("X-Priority");
        detail.setPriority(priority != null && priority[0].trim().startsWith("1") ? "2" : "0");
        dir.mkdirs();
        detail.setFileRootPath(dir.getPath());
        detail.setMessageKey(dir.getPath());
        StringBuilder[] bodies = {new StringBuilder(), new StringBuilder()};
        readPart(message, detail, dir, bodies);
        boolean html = bodies[0].length() > 0 || bodies[1].length() == 0;
        detail.setIshtml(html ? "1" : "0");
        detail.setContent(html ? bodies[0].toString() : bodies[1].toString());
        return detail;
    }

    private static void readPart(Part part, MailDetailBD detail, File dir, StringBuilder[] bodies)
            throws MessagingException, IOException {
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                readPart(multipart.getBodyPart(i), detail, dir, bodies);
            }
            return;
        }
        String[] contentId = part.getHeader("Content-ID");
        String fileName = part.getFileName();
        if (contentId != null && !Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
            String cid = contentId[0].replaceAll("[<>]", "");
            detail.getPictures().add(save(part, new File(dir, new File(cid).getName()), cid, cid));
        } else if (fileName != null || Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
            String name = fileName == null ? "attachment" + detail.getAttachments().size() : new File(fileName).getName();
            File attachmentDir = new File(dir, String.valueOf(detail.getAttachments().size()));
            attachmentDir.mkdirs();
            detail.getAttachments().add(save(part, new File(attachmentDir, name), String.valueOf(detail.getAttachments().size()), name));
        } else if (part.isMimeType("text/html") && bodies[0].length() == 0) {
            bodies[0].append(part.getContent());
        } else if (part.isMimeType("text/plain") && bodies[1].length() == 0) {
            bodies[1].append(part.getContent());
        }
    }

    private static AttachmentBD save(Part part, File file, String id, String name) throws MessagingException, IOException {
        // written beside and moved in whole: a sync that runs again while the file is open leaves it readable
        File part2 = new File(file.getPath() + ".part");
        try (InputStream in = part.getInputStream()) {
            Files.copy(in, part2.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part2.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        AttachmentBD attachment = new AttachmentBD();
        attachment.setAttachID(id);
        attachment.setFileName(name);
        attachment.setFilePath(file.getPath());
        attachment.setType(part.getContentType() == null ? null : part.getContentType().split(";")[0].trim());
        attachment.setSize(String.valueOf(file.length()));
        attachment.setCurrentSize(attachment.getSize());
        attachment.setStatus("1");
        return attachment;
    }

    private static PersonBD toPerson(Address address) {
        PersonBD person = new PersonBD();
        if (address instanceof InternetAddress) {
            InternetAddress internet = (InternetAddress) address;
            person.setAddress(internet.getAddress());
            person.setDisplayName(TextUtils.isEmpty(internet.getPersonal()) ? internet.getAddress() : internet.getPersonal());
        } else {
            person.setAddress(address.toString());
            person.setDisplayName(address.toString());
        }
        return person;
    }

    private static ArrayList<PersonBD> toPersons(Address[] addresses) {
        ArrayList<PersonBD> persons = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                persons.add(toPerson(address));
            }
        }
        return persons;
    }

    private static ArrayList<PersonBD> parsePersons(String list) {
        try {
            return toPersons(InternetAddress.parse(list == null ? "" : list, false));
        } catch (AddressException e) {
            LogUtils.error(e);
            return new ArrayList<>();
        }
    }

    private static String toAddressList(List<PersonBD> persons) {
        List<Address> addresses = new ArrayList<>();
        for (PersonBD person : persons) {
            try {
                addresses.add(new InternetAddress(person.getAddress(), person.getDisplayName(), "utf-8"));
            } catch (IOException e) {
                LogUtils.error(e);
            }
        }
        return InternetAddress.toUnicodeString(addresses.toArray(new Address[0]));
    }

    private static ContentValues toValues(MailDetailBD detail) {
        ContentValues values = new ContentValues();
        values.put("UID", detail.getUid());
        values.put("SUBJECT", detail.getSubject());
        values.put("FROM_ADDR", detail.getFrom() == null ? "" : toAddressList(java.util.Collections.singletonList(detail.getFrom())));
        values.put("TO_ADDR", toAddressList(detail.getTo()));
        values.put("CC_ADDR", toAddressList(detail.getCc()));
        values.put("BCC_ADDR", toAddressList(detail.getBcc()));
        values.put("DATE", Long.parseLong(detail.getServerDate()));
        values.put("CONTENT", detail.getContent());
        values.put("IS_HTML", detail.getIshtml());
        values.put("READ", detail.getFlag());
        values.put("PRIORITY", detail.getPriority());
        values.put("ROOT_PATH", detail.getFileRootPath());
        values.put("ATTACHMENTS", MailDatabase.attachmentsToJson(detail.getAttachments()));
        return values;
    }

    private static MailDetailBD toDetail(Cursor cursor, String folder) {
        MailDetailBD detail = new MailDetailBD();
        detail.setErrorCode("0");
        detail.setFolderPath(folder);
        detail.setUid(cursor.getString(cursor.getColumnIndexOrThrow("UID")));
        detail.setSubject(cursor.getString(cursor.getColumnIndexOrThrow("SUBJECT")));
        List<PersonBD> from = parsePersons(cursor.getString(cursor.getColumnIndexOrThrow("FROM_ADDR")));
        detail.setFrom(from.isEmpty() ? null : from.get(0));
        detail.setTo(parsePersons(cursor.getString(cursor.getColumnIndexOrThrow("TO_ADDR"))));
        detail.setCc(parsePersons(cursor.getString(cursor.getColumnIndexOrThrow("CC_ADDR"))));
        detail.setBcc(parsePersons(cursor.getString(cursor.getColumnIndexOrThrow("BCC_ADDR"))));
        detail.setServerDate(String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("DATE"))));
        detail.setContent(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT")));
        detail.setIshtml(cursor.getString(cursor.getColumnIndexOrThrow("IS_HTML")));
        detail.setFlag(cursor.getString(cursor.getColumnIndexOrThrow("READ")));
        detail.setPriority(cursor.getString(cursor.getColumnIndexOrThrow("PRIORITY")));
        detail.setFileRootPath(cursor.getString(cursor.getColumnIndexOrThrow("ROOT_PATH")));
        detail.setMessageKey(detail.getFileRootPath());
        detail.setAttachments(MailDatabase.attachmentsFromJson(cursor.getString(cursor.getColumnIndexOrThrow("ATTACHMENTS"))));
        return detail;
    }

    private static File mailDir(String account, String folder, String uid) {
        return new File(WelinkCoreApi.getInstance().getApplicationContext().getFilesDir(),
                "hwMail" + File.separator + account + File.separator + folder + File.separator + uid);
    }

    /**
     * 放弃正在进行的邮件文件(.eml)解析：解析的结果不再交给界面
     */
    public static void onAbortMsgParser() {
        msgParserAborted = true;
    }

    /**
     * 开始解析邮件文件时清除放弃标记
     *
     * @return 之前是否已放弃
     */
    public static boolean resetMsgParser() {
        boolean aborted = msgParserAborted;
        msgParserAborted = false;
        return aborted;
    }

    public static boolean isMsgParserAborted() {
        return msgParserAborted;
    }
}
