// Stand-in for the mail server: GreenMail's SMTP and IMAP servers on 127.0.0.1, which keep the mailboxes in memory.
package com.huawei.welink.mail.stub;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.store.FolderException;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The mail server of this process: any account signs in (its mailbox is made on first use, as is a recipient's);
 * mail sent over SMTP lands in the recipients' INBOX. The settings w3.mail.host, w3.mail.smtp.port and
 * w3.mail.imap.port point the app's mail engine at it.
 */
public final class MailServer {
    private static GreenMail running;

    private MailServer() {
    }

    /**
     * The server of this process, started on first use; each start empties the mailboxes.
     */
    public static synchronized GreenMail start() throws FolderException {
        if (running == null) {
            running = new GreenMail(new ServerSetup[]{new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                    new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
            running.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            running.start();
        }
        running.purgeEmailFromAllMailboxes();
        System.setProperty("w3.mail.host", "127.0.0.1");
        System.setProperty("w3.mail.smtp.port", String.valueOf(running.getSmtp().getPort()));
        System.setProperty("w3.mail.imap.port", String.valueOf(running.getImap().getPort()));
        return running;
    }
}
