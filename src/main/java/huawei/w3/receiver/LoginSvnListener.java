/*
 * Last step of the deferred calendar sync. When the SVN login reports back, it routes the same
 * schedule-query URI that CalendarSyncReceiver opens when MDM is already ready.
 */
package huawei.w3.receiver;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.net.URI;

public class LoginSvnListener implements LoginSvnCallBack {
    LoginSvnListener(MdmInitListener mdmInitListener) {
        // The MdmInitListener argument is only passed to the redirect and is not stored.
        if (RedirectProxy.redirect("CalendarSyncReceiver$1$1(huawei.w3.receiver.CalendarSyncReceiver$1)", new Object[]{mdmInitListener}, this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$1$1$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.it.w3m.core.mdm.utils.LoginSvnCallBack
    public void onResult(int it) {
        // The result code it only feeds the redirect. Nothing below reads it, so the query is
        // opened for every reported value.
        if (RedirectProxy.redirect("onResult(int)", new Object[]{new Integer(it)}, this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$1$1$PatchRedirect).isSupport) {
            return;
        }
        try {
            AppRouter.getInstance().openUri(new URI(String.format("method://welink.calendar/queryMeetingSchedules?bundleName=%s", "mail")));
        } catch (Exception e) {
            // Failures are logged only, so the callback returns normally.
            Logger.logException(e);
        }
    }
}
