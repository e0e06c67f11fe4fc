package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.huawei.hwespace.module.chat.logic.EncryptStorageManager;
import com.huawei.hwespace.module.chat.ui.EncryptStorageSettingActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * IM small screens (job 7): the storage time of encrypted messages, opened through the IM module's route, offers six
 * times with 7 days chosen when none was; a tapped time is kept and shown chosen the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptStorageSettingTest {
    private static ListView open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.im/encryptStorageSetting");
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(EncryptStorageSettingActivity.class, started).setup().get()
                .findViewById(R.id.lv_time_list);
    }

    private static boolean checked(ListView list, int position) {
        return ((CheckedTextView) list.getAdapter().getView(position, null, list)).isChecked();
    }

    @Test
    public void chosenTimeIsKept() throws Exception {
        ListView list = open();
        assertEquals(6, list.getAdapter().getCount());
        assertTrue(checked(list, 3));
        assertEquals(604800L, new EncryptStorageManager().getStorageDuration());

        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(3600L, new EncryptStorageManager().getStorageDuration());
        ListView again = open();
        assertTrue(checked(again, 1));
        assertFalse(checked(again, 3));
    }
}
