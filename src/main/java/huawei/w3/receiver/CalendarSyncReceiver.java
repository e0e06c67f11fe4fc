/*
 * Runs a meeting-schedule query for the "mail" bundle when a broadcast arrives, but only once the
 * MDM layer is ready. If MDM is not ready, the query waits for MdmInitListener to finish
 * initialisation, then for LoginSvnListener to finish the SVN login, and that listener opens the
 * same URI.
 */
package huawei.w3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.net.URI;

/**
 * 同步手机自带日历
 */
public class CalendarSyncReceiver extends BroadcastReceiver {
    public CalendarSyncReceiver() {
        // The redirect result is ignored here, and the constructor does nothing else either way.
        if (RedirectProxy.redirect("CalendarSyncReceiver()", new Object[0], this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$PatchRedirect).isSupport) {
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Not ready means initialise and return. The query then runs only from the callback chain:
        // onSuccess, then loginSvn, then onResult.
        if (!MDM.api().isReady()) {
            MDM.api().initMDM(new MdmInitListener(this));
            return;
        }
        try {
            AppRouter.getInstance().openUri(new URI(String.format("method://welink.calendar/queryMeetingSchedules?bundleName=%s", "mail")));
        } catch (Exception e) {
            // URI syntax or routing failures are logged and swallowed, so onReceive never throws.
            Logger.logException(e);
        }
    }
}
