package com.huawei.welink.mail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.setting.MailSettings;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.mail.settings.MailAutoReplyActivity;
import com.huawei.welink.mail.settings.MailSettingsActivity;
import com.huawei.welink.mail.settings.MailSyncDaysActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Mail settings (M4) from the mail module's route: switches are kept in the mail settings, the days to sync and the
 * automatic reply are chosen on their own screens and shown when they return; a POP3 mailbox shows only what POP3
 * has.
 */
@RunWith(RobolectricTestRunner.class)
public class MailSettingsTest {
    private FragmentActivity open() throws Exception {
        AppRouter.getInstance().openUri("ui://welink.mail/mailSettings");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MailSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MailSettingsActivity.class, intent).setup().get();
    }

    @Test
    public void settingsAreKeptAndSubScreensReportTheirChoice() throws Exception {
        MailApi.getInstance().saveLogin("bob@corp.example", "EAS", true);
        FragmentActivity settings = open();
        assertEquals("1 week", text(settings, R.id.tv_tips_sync_days));
        assertEquals("Off", text(settings, R.id.tv_tips_auto_reply_enable));

        settings.findViewById(R.id.sb_fold_same_topic).performClick();
        assertEquals("1", MailSettings.getInstance().getGroupByTopic());
        settings.findViewById(R.id.ll_normal_mode).performClick();
        assertEquals("0", MailSettings.getInstance().getWorkMode("1"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_current_normal).getVisibility());

        settings.findViewById(R.id.ll_sync_days).performClick();
        choose(settings, MailSyncDaysActivity.class, 4);
        assertEquals("1 month", text(settings, R.id.tv_tips_sync_days));
        assertEquals("4", MailSettings.getInstance().getSyncLookBack());

        settings.findViewById(R.id.ll_auto_reply).performClick();
        choose(settings, MailAutoReplyActivity.class, 0);
        assertEquals("On", text(settings, R.id.tv_tips_auto_reply_enable));
        assertEquals(2, MailApi.getInstance().getOof(null).getOofState());
    }

    @Test
    public void pop3MailboxShowsOnlyThePopRows() throws Exception {
        MailApi.getInstance().saveLogin("bob@pop.example", "POP3", true);
        FragmentActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_sync_days).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_spare_mode).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_pop_sync).getVisibility());
    }

    /** Opens the sub-screen the settings started, picks a row and hands its result back to the settings. */
    private static void choose(Activity settings, Class<? extends Activity> screen, int row) {
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        Activity sub = Robolectric.buildActivity(screen, started.intent).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) sub.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, row, row);
        shadowOf(settings).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
