package com.huawei.conference.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.conference.ConfSessionCache;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.it.w3m.login.manager.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The conference module's notify handler when the conference service cannot be reached: the meeting is kept all
 * the same, without the service's times and booking.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyHandlerTest {
    @Before
    public void setUp() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        ConfSessionCache.getInstance().setConfInfo(null);
        ConfSessionCache.getInstance().setBookingId(null);
        LoginManager.getInstance().login("alice", null);
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        LoginManager.getInstance().logout();
    }

    @Test
    public void aMeetingWhoseDetailCannotBeFetchedIsKeptWithoutTheServicesTimes() throws Exception {
        // nothing listens on the service's address
        System.setProperty("w3.api.host", "http://127.0.0.1:1/");
        ConfInfo meeting = new ConfInfo();
        meeting.setConfId("900000001");
        meeting.setConfSubject("Weekly");

        new NotifyHandler().onConfDetailNotify(meeting);
        for (int i = 0; i < 400 && ConfSessionCache.getInstance().getConfInfo() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(ConfSessionCache.getInstance().getConfInfo());
        assertEquals("900000001", ConfSessionCache.getInstance().getConfInfo().getConfId());
        assertEquals(0, ConfSessionCache.getInstance().getConfInfo().getConfStartTime());
        assertNull(ConfSessionCache.getInstance().getBookingId());
    }
}
