/*
 * Dispatches messages for a CalendarScheduleDetailActivity by their what code. Code 1 passes a
 * path built by BitmapHelper.getPath to the activity and queues a BitmapTask. Code 2 hands the
 * message to the activity; then, whether or not that threw, it runs a closing activity step and
 * AnalyticsUtils.trackEnd. Code 3 hands the message over and calls trackStart, and code 4 calls
 * one more activity step. Any other code does nothing beyond the base handleMessage.
 */
package com.huawei.welink.calendar.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class MessageHandler extends Handler {
    /**
     * Every case works on this activity, and BitmapTask also reaches it through this handler.
     */
    final CalendarScheduleDetailActivity detailActivity;

    MessageHandler(CalendarScheduleDetailActivity activity) {
        this.detailActivity = activity;
        if (RedirectProxy.redirect("CalendarScheduleDetailActivity$25(com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity)", new Object[]{activity}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarScheduleDetailActivity$25$PatchRedirect).isSupport)
            return;
    }

    @Override
    public void handleMessage(Message msg) {
        if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarScheduleDetailActivity$25$PatchRedirect).isSupport) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // arg1 becomes the what code of the message BitmapTask sends back, so whoever
                // sends code 1 chooses how that reply is routed.
                int type = msg.arg1;
                CalendarScheduleDetailActivity.access$19500(this.detailActivity,
                        BitmapHelper.getPath(CalendarScheduleDetailActivity.access$19600(this.detailActivity)));
                // The task goes to CalendarConfig.runOnBackground rather than running inside
                // handleMessage.
                CalendarConfig.runOnBackground(new BitmapTask(this, type));
                break;
            case 2:
                // Exceptions from the activity call are logged, not rethrown. The finally block
                // still ends tracking, which pairs with trackStart in case 3.
                try {
                    CalendarScheduleDetailActivity.access$19800(this.detailActivity, msg);
                } catch (Exception e) {
                    CalendarLogger.logError(e);
                } finally {
                    CalendarScheduleDetailActivity.access$19900(this.detailActivity);
                    AnalyticsUtils.trackEnd(this.detailActivity);
                }
                break;
            case 3:
                CalendarScheduleDetailActivity.access$20000(this.detailActivity, msg);
                AnalyticsUtils.trackStart(this.detailActivity);
                break;
            case 4:
                CalendarScheduleDetailActivity.access$20100(this.detailActivity);
                break;
        }
    }

    /**
     * Calls Handler.handleMessage directly, bypassing this class's override and its RedirectProxy
     * check.
     */
    @CallSuper
    public void hotfixCallSuper__handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
