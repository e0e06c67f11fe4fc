package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.stub.CloudServer;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Meeting replies (C2, C10): a meeting Bob puts into his cloud calendar with Alice invited reaches Alice's calendar
 * (signed in as the README does, "alice": her mailbox is her contacts entry's) through the sync; her answer through
 * method://welink.calendar/operateSchedule shows in Bob's copy (accept, then refuse), and an answer to a meeting she is
 * not invited to is refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingReplyTest {
    private CloudServer server;

    private ContactsServer contacts;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer();
        contacts = ContactsScreens.signIn(new ContactsServer().withSampleData());
        CalendarTestHost.install(server.domain(), new AppApiImpl());
        HttpServiceFactory.getInstance().setClient(server.client());
    }

    @After
    public void tearDown() {
        server.stop();
        ContactsScreens.stop(contacts);
    }

    @Test
    public void answerToAnInvitationShowsInTheOrganizersCopy() throws Exception {
        // a day ahead, so that the meeting is never one of today's events that CalendarScheduleTest's card must not show
        long start = (System.currentTimeMillis() / 3600000 + 26) * 3600000;
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:mt-1\r\nSUMMARY:Quarterly plan\r\nDTSTART:"
                + utc.format(new Date(start)) + "\r\nDTEND:" + utc.format(new Date(start + 3600000))
                + "\r\nORGANIZER:mailto:bob@corp.example\r\nATTENDEE;CN=Alice;PARTSTAT=NEEDS-ACTION:mailto:alice@example.com"
                + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        CalendarTestHost.signIn("bob@corp.example");
        assertEquals(201, new CloudServerDAOImpl().createCalendar("mt-1.ics", ics).execute().getCode());

        CalendarTestHost.signIn("alice");
        assertEquals(1, CalendarEventCache.getInstance().syncNow(15));
        JSONArray meetings = new JSONArray((String) AppRouter.getInstance().openUri("method://welink.calendar/queryMeetingSchedules"
                + "?bundleName=mail&searchBeginTimeMS=" + start + "&searchEndTimeMS=" + (start + 3600000)));
        assertEquals("Quarterly plan", meetings.getJSONObject(0).getString("subject"));
        String uid = meetings.getJSONObject(0).getString("uid");

        assertEquals(Integer.valueOf(200), reply(uid, "accept"));
        assertTrue(bobsCopy().contains("ATTENDEE;CN=Alice;PARTSTAT=ACCEPTED:mailto:alice@example.com\r\n"));
        assertEquals(Integer.valueOf(200), reply(uid, "refuse"));
        assertTrue(bobsCopy().contains("ATTENDEE;CN=Alice;PARTSTAT=DECLINED:mailto:alice@example.com\r\n"));

        assertEquals(Integer.valueOf(404), reply("mt-2", "accept"));
    }

    private static Integer reply(String uid, String answer) throws Exception {
        return AppRouter.getInstance().openUri("method://welink.calendar/operateSchedule?bundleName=mail&uuid=" + uid
                + "&recurrenceId=&operateType=" + answer);
    }

    private static String bobsCopy() throws Exception {
        CalendarTestHost.signIn("bob@corp.example");
        try {
            return new CloudServerDAOImpl().getCalendarByUuid("mt-1").execute().getBody().toString();
        } finally {
            CalendarTestHost.signIn("alice");
        }
    }
}
