package com.huawei.it.w3m.core.mdm.utils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.action.MailLoginAction;

import java.net.URI;

/**
 * The mail sign-in of this account, run when the tunnel is up: asks the mail module to sign in.
 */
public class MailLoginCallback implements MailLoginAction {
    private final String account;

    public MailLoginCallback(String account) {
        this.account = account;
    }

    @Override
    public void action() {
        try {
            CoreAdapter.getInstance().invokeMethod(CoreAdapter.getInstance().getApplicationContext(),
                    new URI("method://welink.mail/mailLogin?account=" + account));
        } catch (Exception e) {
            LogMdmUtil.e("MailLoginCallback", "mail login: " + e);
        }
    }
}
