/*
 * Receives the outcome of the MDM initialisation that CalendarSyncReceiver starts when MDM is not
 * ready. Success continues to the SVN login. Failure ends the chain after logging, so no schedule
 * query is made for that broadcast.
 */
package huawei.w3.receiver;

import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MdmInitListener implements InitMDMCallBack {
    MdmInitListener(CalendarSyncReceiver calendarSyncReceiver) {
        // The receiver argument is only passed to the redirect and is not kept.
        if (RedirectProxy.redirect("CalendarSyncReceiver$1(huawei.w3.receiver.CalendarSyncReceiver)", new Object[]{calendarSyncReceiver}, this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$1$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack
    public void onFail(int i) {
        if (RedirectProxy.redirect("onFail(int)", new Object[]{new Integer(i)}, this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$1$PatchRedirect).isSupport) {
            return;
        }
        // Failure is logged with its code, with no retry and no follow-up call.
        Logger.info("CalendarSyncReceiver", "CalendarSyncReceiver:initMDM fail:" + i);
    }

    @Override // com.huawei.it.w3m.core.mdm.utils.InitMDMCallBack
    public void onSuccess() {
        if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.huawei_w3_receiver_CalendarSyncReceiver$1$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("CalendarSyncReceiver", "CalendarSyncReceiver:initMDM successful.");
        // The login result arrives in LoginSvnListener.onResult, which then opens the schedule
        // query.
        MDM.api().loginSvn(new LoginSvnListener(this));
    }
}
