/*
 * Loads a bitmap for CalendarScheduleDetailActivity and sends it back as a Message. MessageHandler
 * creates the task with the what code for the reply. run() calls BitmapHelper.loadBitmap with a
 * value read from the handler's detail activity. It then sends a Message with that code and the
 * bitmap through a Handler taken from the same activity.
 */
package com.huawei.welink.calendar.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class BitmapTask implements Runnable {

    final MessageHandler handler;
    final int what;

    BitmapTask(MessageHandler handler, int what) {
        // The fields are assigned before the RedirectProxy check, so they are set even when that
        // check returns early.
        this.handler = handler;
        this.what = what;
        if (RedirectProxy.redirect("CalendarScheduleDetailActivity$25$1(com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity$25,int)", new Object[]{handler,new Integer(what)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarScheduleDetailActivity$25$1$PatchRedirect).isSupport)
            return;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarScheduleDetailActivity$25$1$PatchRedirect).isSupport) {
            return;
        }
        Bitmap bm = BitmapHelper.loadBitmap(CalendarScheduleDetailActivity.access$19400(this.handler.detailActivity));
        // what repeats the code the task was built with. obj holds whatever loadBitmap returned,
        // and the receiver must cast it back to Bitmap.
        Message msg = new Message();
        msg.what = what;
        msg.obj = bm;
        CalendarScheduleDetailActivity.access$19700(this.handler.detailActivity).sendMessage(msg);
    }
}
