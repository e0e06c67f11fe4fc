package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.stub.CloudServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CalDAV (C10): an event put into the user's cloud calendar through the REST client comes back by the calendar sync
 * into the day's events; deleted there, the next sync drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudCalendarSyncTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        CalendarTestHost.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eventSyncsFromTheCloudCalendarAndGoesWhenDeleted() {
        long start = System.currentTimeMillis() / 1000 / 86400 * 86400 + 86400 + 9 * 3600;
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev-1\r\nSUMMARY:Design review\\, part 2\r\n"
                + "LOCATION:Room 5\r\nDTSTART:" + utc(start) + "\r\nDTEND:" + utc(start + 3600) + "\r\n"
                + "ORGANIZER:mailto:alice@corp.example\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        CloudServerDAOImpl dao = new CloudServerDAOImpl();
        assertEquals(201, dao.createCalendar("ev-1.ics", ics).execute().getCode());

        assertEquals(1, CalendarEventCache.getInstance().syncNow(16));
        List<Events> day = CalendarEventCache.getInstance().getDayEvents(start - 9 * 3600);
        assertEquals(1, day.size());
        assertEquals("Design review, part 2", day.get(0).getSubject());
        assertEquals("Room 5", day.get(0).getLocation());
        assertEquals(start, day.get(0).getDtStart());
        assertEquals("ev-1", day.get(0).getClientUid());

        assertEquals(204, dao.deleteCalendar("ev-1.ics").execute().getCode());
        assertEquals(0, CalendarEventCache.getInstance().syncNow(16));
        assertEquals(0, CalendarEventCache.getInstance().getDayEvents(start - 9 * 3600).size());
    }

    @Test
    public void anEscapedBackslashBeforeAnNStaysABackslash() {
        long start = System.currentTimeMillis() / 1000 / 86400 * 86400 + 86400 + 9 * 3600;
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:ev-2\r\nSUMMARY:Budget\r\n"
                + "DESCRIPTION:Sheet in C:\\\\notes\\nBring it\r\nDTSTART:" + utc(start) + "\r\nDTEND:" + utc(start + 3600) + "\r\n"
                + "ORGANIZER:mailto:alice@corp.example\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        assertEquals(201, new CloudServerDAOImpl().createCalendar("ev-2.ics", ics).execute().getCode());

        assertEquals(1, CalendarEventCache.getInstance().syncNow(16));
        assertEquals("Sheet in C:\\notes\nBring it", CalendarEventCache.getInstance().getDayEvents(start - 9 * 3600).get(0).getBody());
    }

    private static String utc(long seconds) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(seconds * 1000));
    }
}
