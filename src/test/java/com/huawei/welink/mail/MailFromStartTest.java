package com.huawei.welink.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.mail.detail.MailDetailActivity;
import com.huawei.welink.mail.reditor.view.RichEditor;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.stub.MailServer;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

/**
 * Mail from the app's start: the main screen's Mail tab lists the mailbox's inbox (synced from the mail server) and a
 * tapped mail opens with its subject, sender and body (M1); a mail file (.eml) given to the app opens, also before the
 * mailbox's first sync (M2); a mail written in the app is sent and reaches the other account, and a draft is saved and
 * found again, its recipient shown once, and the words typed in the body reach both once (M3).
 */
@RunWith(RobolectricTestRunner.class)
public class MailFromStartTest {
    @After
    public void tearDown() {
        FromStart.closeScreens();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The user signs in; the MDM bring-up signs the mailbox in; the main screen shows. */
    private static MainActivity signIn(String account) throws Exception {
        LoginManager.getInstance().login(account, "t1");
        FromStart.keepScreens();
        MainActivity main = FromStart.mainScreen();
        AppRouter.getInstance().openUri("method://welink.mail/mailLogin?account=" + account);
        waitFor(() -> MailApi.isLoginSuccessful() && account.equals(MailApi.getInstance().getMailAddress()));
        return main;
    }

    /** Taps the Mail tab, then this folder, and waits for its list to show this subject. */
    private static ListView mailTab(MainActivity main, String folder, String subject) throws InterruptedException {
        FromStart.findText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Mail").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        FromStart.findText(tab, folder).performClick();
        ListView list = FromStart.find(tab, ListView.class);
        waitFor(() -> list.getAdapter().getCount() > 0 && FromStart.findText(list, subject) != null);
        return list;
    }

    /** The body the detail screen's web view shows as text ("" before it loads one; the plain body's spaces are written as &nbsp;). */
    private static String bodyHtml(android.app.Activity detail) {
        WebView body = FromStart.find(detail.findViewById(R.id.ll_body_webview_container), WebView.class);
        return body == null || shadowOf(body).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(body).getLastLoadDataWithBaseURL().data.replace("&nbsp;", " ");
    }

    private static MimeMessage message(String from, String name, String to, String subject) throws Exception {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", System.getProperty("w3.mail.host"));
        properties.put("mail.smtp.port", System.getProperty("w3.mail.smtp.port"));
        MimeMessage message = new MimeMessage(Session.getInstance(properties));
        message.setFrom(new InternetAddress(from, name));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject);
        return message;
    }

    private static void send(String from, String to, String subject, String body) throws Exception {
        MimeMessage message = message(from, "Alice", to, subject);
        message.setText(body);
        Transport.send(message);
    }

    /** Bob opens the mail with this subject from his Mail tab. */
    private static MailDetailActivity openMail(MainActivity main, String subject) throws Exception {
        ListView list = mailTab(main, "Inbox", subject);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return FromStart.open(MailDetailActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void inboxListsTheMailAndATapOpensIt() throws Exception {
        MailServer.start();
        send("alice@corp.example", "bob@corp.example", "Quarterly plan", "Please read the plan before Friday.");
        MainActivity main = signIn("bob@corp.example");
        MailDetailActivity detail = openMail(main, "Quarterly plan");
        waitFor(() -> bodyHtml(detail).contains("Please read the plan before Friday."));
        assertEquals("Quarterly plan", ((TextView) detail.findViewById(R.id.tv_mail_subject)).getText().toString());
        assertNotNull(FromStart.findText(detail.findViewById(R.id.ll_mail_from_container), "Alice"));
    }

    /** In the mail Bob opens, the more menu's Flag flags the mail. */
    @Test
    public void theMoreMenusFlagFlagsTheMail() throws Exception {
        MailServer.start();
        send("alice@corp.example", "bob@corp.example", "Budget", "The budget is attached.");
        MailDetailActivity detail = openMail(signIn("bob@corp.example"), "Budget");
        waitFor(() -> bodyHtml(detail).contains("The budget is attached."));
        detail.findViewById(R.id.ll_mail_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        FromStart.findText(menu, "Flag").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_mail_flag).getVisibility());
    }

    /** Alice writes to Bob and Carol; in the mail Bob opens, the reply menu offers replying to all. */
    @Test
    public void aMailToTwoOffersReplyAll() throws Exception {
        MailServer.start();
        send("alice@corp.example", "bob@corp.example, carol@corp.example", "Team lunch", "Lunch on Friday?");
        MailDetailActivity detail = openMail(signIn("bob@corp.example"), "Team lunch");
        waitFor(() -> bodyHtml(detail).contains("Lunch on Friday?"));
        detail.findViewById(R.id.ll_mail_reply_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = FromStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertNotNull(FromStart.findText(menu, "Reply all"));
    }

    /**
     * A mail file arrives as an attachment; tapped in the mail, the MDM's file opener hands it to the mail module
     * (ui://welink.mail/openmail), which parses it: sender, recipients, subject, body and attachment names show.
     */
    @Test
    public void anEmlFileGivenToTheAppOpens() throws Exception {
        MailServer.start();
        MimeMessage eml = message("carol@corp.example", "Carol", "dave@corp.example, erin@corp.example", "Budget 2025");
        eml.setRecipients(Message.RecipientType.CC, "frank@corp.example");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("The budget is in the sheet.");
        MimeBodyPart sheet = new MimeBodyPart();
        sheet.setContent("1,2,3", "text/csv");
        sheet.setFileName("budget.csv");
        eml.setContent(new MimeMultipart(text, sheet));
        File file = File.createTempFile("budget", ".eml");
        try (OutputStream out = new FileOutputStream(file)) {
            eml.writeTo(out);
        }
        MimeMessage forward = message("alice@corp.example", "Alice", "bob@corp.example", "Fwd: Budget 2025");
        MimeBodyPart note = new MimeBodyPart();
        note.setText("See the mail below.");
        MimeBodyPart attached = new MimeBodyPart();
        attached.attachFile(file);
        attached.setFileName("Budget 2025.eml");
        forward.setContent(new MimeMultipart(note, attached));
        Transport.send(forward);
        MainActivity main = signIn("bob@corp.example");
        // before the mailbox has synced once, the file opener hands it over as well
        MDMViewUtils.openLocalFile(main, file.getPath(), null);
        MailDetailActivity early = FromStart.open(MailDetailActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> bodyHtml(early).contains("The budget is in the sheet."));
        MailDetailActivity mail = openMail(main, "Fwd: Budget 2025");
        ListView attachments = mail.findViewById(R.id.lv_attachments);
        waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 1);
        mail.findViewById(R.id.ll_toggle_attach).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        attachments.performItemClick(attachments.getChildAt(0), 0, 0);
        MailDetailActivity opened = FromStart.open(MailDetailActivity.class, shadowOf(mail).getNextStartedActivity());
        waitFor(() -> bodyHtml(opened).contains("The budget is in the sheet."));
        assertEquals("Budget 2025", ((TextView) opened.findViewById(R.id.tv_mail_subject)).getText().toString());
        assertNotNull(FromStart.findText(opened.findViewById(R.id.ll_mail_from_container), "Carol"));
        View recipients = opened.findViewById(R.id.ll_mail_content_header);
        assertNotNull(FromStart.findText(recipients, "dave@corp.example"));
        assertNotNull(FromStart.findText(recipients, "erin@corp.example"));
        opened.findViewById(R.id.tv_hide_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FromStart.findText(opened.findViewById(R.id.ll_mail_cc_container), "frank@corp.example"));
        opened.findViewById(R.id.ll_toggle_attach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FromStart.findText(opened.findViewById(R.id.lv_attachments), "budget.csv"));
    }

    /** A mail with two attachments of one name: each keeps its own file and contents. */
    @Test
    public void attachmentsOfOneNameKeepTheirOwnContents() throws Exception {
        MailServer.start();
        MimeMessage mail = message("alice@corp.example", "Alice", "bob@corp.example", "Two notes");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Both notes are attached.");
        MimeBodyPart first = new MimeBodyPart();
        first.setContent("first note", "text/plain");
        first.setFileName("notes.txt");
        MimeBodyPart second = new MimeBodyPart();
        second.setContent("second note", "text/plain");
        second.setFileName("notes.txt");
        mail.setContent(new MimeMultipart(text, first, second));
        Transport.send(mail);
        mailTab(signIn("bob@corp.example"), "Inbox", "Two notes");
        List<AttachmentBD> attachments =
                MailApi.getInstance().getMailList(MailApi.INBOX).get(0).getMailDetailBD().getAttachments();
        assertEquals(2, attachments.size());
        assertEquals("first note", new String(Files.readAllBytes(new File(attachments.get(0).getFilePath()).toPath())));
        assertEquals("second note", new String(Files.readAllBytes(new File(attachments.get(1).getFilePath()).toPath())));
    }

    /** An attachment shared from the mail goes to the other app as a content URI that it may read. */
    @Test
    public void aSharedAttachmentGoesOutAsAContentUri() throws Exception {
        MailServer.start();
        MimeMessage mail = message("alice@corp.example", "Alice", "bob@corp.example", "The notes");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("The notes are attached.");
        MimeBodyPart notes = new MimeBodyPart();
        notes.setContent("first note", "text/plain");
        notes.setFileName("notes.txt");
        mail.setContent(new MimeMultipart(text, notes));
        Transport.send(mail);
        MailDetailActivity detail = openMail(signIn("bob@corp.example"), "The notes");
        ListView attachments = detail.findViewById(R.id.lv_attachments);
        waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 1);
        detail.findViewById(R.id.ll_toggle_attach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) attachments.getChildAt(0)).getChildAt(2).performClick();
        ListView menu = FromStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(null, 0, 0);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = detail.getContentResolver().openInputStream(uri)) {
            assertEquals("first note", new String(in.readAllBytes()));
        }
    }

    /**
     * The src an RTF mail's script looks for when the detail screen takes an unsupported (non-image) inline part of this
     * src: the string in the javascript: URL, read as the web view does (percent escapes first, then the script's).
     */
    private static String srcTheScriptSeeks(MailDetailActivity detail, String src) throws Exception {
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.mail_detail_container);
        Method method = fragment.getClass().getDeclaredMethod("onImgInRtfMail", String.class);
        method.setAccessible(true);
        method.invoke(fragment, src);
        shadowOf(Looper.getMainLooper()).idle();
        WebView body = FromStart.find(detail.findViewById(R.id.ll_body_webview_container), WebView.class);
        String script = decode(shadowOf(body).getLastLoadedUrl(), "%([0-9a-fA-F]{2})");
        int start = script.indexOf("attr == '") + "attr == '".length();
        return decode(script.substring(start, script.indexOf("')", start)), "\\\\u([0-9a-fA-F]{4})");
    }

    private static String decode(String text, String escape) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(escape).matcher(text);
        StringBuffer decoded = new StringBuffer();
        while (matcher.find()) {
            String c = String.valueOf((char) Integer.parseInt(matcher.group(1), 16));
            matcher.appendReplacement(decoded, java.util.regex.Matcher.quoteReplacement(c));
        }
        return matcher.appendTail(decoded).toString();
    }

    /** In a mail and in a mail file, an inline part whose content id holds a percent-escaped space is sought by that id. */
    @Test
    public void anInlinePartsIdWithAnEscapedSpaceIsSoughtAsItIs() throws Exception {
        MailServer.start();
        send("alice@corp.example", "bob@corp.example", "Report", "The report is inline.");
        MainActivity main = signIn("bob@corp.example");
        MailDetailActivity mail = openMail(main, "Report");
        waitFor(() -> bodyHtml(mail).contains("The report is inline."));
        assertEquals("cid:report%20final.doc", srcTheScriptSeeks(mail, "cid:report%20final.doc"));

        MimeMessage eml = message("carol@corp.example", "Carol", "bob@corp.example", "Notes");
        eml.setText("The notes are inline.");
        File file = File.createTempFile("notes", ".eml");
        try (OutputStream out = new FileOutputStream(file)) {
            eml.writeTo(out);
        }
        MDMViewUtils.openLocalFile(main, file.getPath(), null);
        MailDetailActivity opened = FromStart.open(MailDetailActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> bodyHtml(opened).contains("The notes are inline."));
        assertEquals("cid:report%20final.doc", srcTheScriptSeeks(opened, "cid:report%20final.doc"));
    }

    /** Calls the editor page's bridge (RE) as the page's script does. */
    private static void page(RichEditor editor, String call, Object... args) throws Exception {
        Object bridge = shadowOf(editor).getJavascriptInterface("RE");
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(call)) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(String text, String words) {
        return text.split(java.util.regex.Pattern.quote(words), -1).length - 1;
    }

    /** From the Mail tab, New mail: the compose screen with recipient, subject and body written. */
    private static WriteMailActivity write(MainActivity main, String to, String subject, String body) throws Exception {
        FromStart.findText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Mail").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FromStart.findText(main.getSupportFragmentManager().getFragments().get(0).getView(), "New mail").performClick();
        WriteMailActivity write = FromStart.open(WriteMailActivity.class, shadowOf(main).getNextStartedActivity());
        ((TextView) ((WriteCapsuleContainer) write.findViewById(R.id.to_write_capsule_container)).getCapsuleText()).setText(to);
        ((TextView) write.findViewById(R.id.subject)).setText(subject);
        // the user taps the body, and the page reports the body with the words typed at the caret (the first block's start)
        RichEditor editor = write.findViewById(R.id.write_mail_body_richedit);
        page(editor, "onFocus");
        page(editor, "onHtml", editor.getHtml(-1).replaceFirst("^(<div[^>]*>)+", "$0" + body));
        return write;
    }

    /** In the compose screen, the toolbar's font size button opens the font sizes. */
    @Test
    public void theFontSizeButtonOpensTheFontSizes() throws Exception {
        MailServer.start();
        WriteMailActivity write = write(signIn("bob@corp.example"), "alice@corp.example", "Lunch", "Lunch at noon?");
        write.findViewById(R.id.mail_wm_richedit_font_size_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, write.findViewById(R.id.mail_wm_richedit_font_size_animation).getVisibility());
    }

    /** In the compose screen, the attachments' Video entry opens the camera, which offers a video besides a picture. */
    @Test
    public void theAttachmentsVideoEntryOffersAVideo() throws Exception {
        MailServer.start();
        WriteMailActivity write = write(signIn("bob@corp.example"), "alice@corp.example", "Clip", "The clip");
        shadowOf(write.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        write.findViewById(R.id.attachment_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = FromStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(FromStart.findText(menu, "Video"), 1, 1);
        Intent camera = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, camera.getAction());
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE,
                ((Intent) camera.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());
    }

    /**
     * Bob writes to Alice and sends; signed in as Alice, the mail is in her inbox and opens. Bob writes another and
     * leaves it, saving the draft; his Drafts folder lists it, and it opens again for editing with what he wrote. The
     * words typed in the body reach the sent mail and the reopened draft once each, without the body's hint.
     */
    @Test
    public void aWrittenMailIsSentAndADraftIsSaved() throws Exception {
        MailServer.start();
        MainActivity main = signIn("bob@corp.example");
        WriteMailActivity write = write(main, "alice@corp.example", "Lunch", "Lunch at noon?");
        write.findViewById(R.id.send_ll).performClick();
        waitFor(write::isFinishing);

        WriteMailActivity draft = write(main, "carol@corp.example", "Offsite plan", "Ideas for the offsite");
        draft.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView menu = FromStart.find(dialog.getWindow().getDecorView(), ListView.class);
        menu.performItemClick(FromStart.findText(menu, "Save draft"), 0, 0);
        waitFor(draft::isFinishing);
        ListView drafts = mailTab(main, "Drafts", "Offsite plan");
        drafts.performItemClick(drafts.getChildAt(0), 0, 0);
        WriteMailActivity editing = FromStart.open(WriteMailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Offsite plan", ((TextView) editing.findViewById(R.id.subject)).getText().toString());
        assertEquals(1, ((WriteCapsuleContainer) editing.findViewById(R.id.to_write_capsule_container)).getContactCapsuleList().size());
        assertNotNull(FromStart.findText(editing.findViewById(R.id.to_write_capsule_container), "carol@corp.example"));
        RichEditor body = editing.findViewById(R.id.write_mail_body_richedit);
        waitFor(() -> count(body.getHtml(-1), "Ideas for the offsite") == 1 && !body.getHtml(-1).contains("Input mail text here"));
        FromStart.closeScreens();

        main = signIn("alice@corp.example");
        MailDetailActivity detail = openMail(main, "Lunch");
        waitFor(() -> count(bodyHtml(detail), "Lunch at noon?") == 1 && !bodyHtml(detail).contains("Input mail text here"));
        assertNotNull(FromStart.findText(detail.findViewById(R.id.ll_mail_from_container), "bob@corp.example"));
    }
}
