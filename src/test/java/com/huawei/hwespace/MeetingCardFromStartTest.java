package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.hwmconf.MeetingFromStart;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The IM module's cards for the booking module (#7 from the app's start): Alice opens a meeting with Bob from her
 * Meetings page; its topics collected in a new IM group send the meeting's card into the group
 * (method://welink.im/sendCustomizableCard), and collected in a group of hers the card is shared into the chat she
 * picks on the IM share page (ui://welink.im/shareCard). Bob, starting the app, finds both cards in the group's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingCardFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        screens.freshStart();
    }

    @After
    public void tearDown() {
        screens.closeAll();
        FromStart.closeScreens();
        ImServer.getInstance().clear();
    }

    @Test
    public void topicsGroupGetsTheMeetingsCardAndTheCardIsSharedIntoAPickedChat() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        ConfMainActivity meetings = MeetingFromStart.meetingsPage(app, screens, "alice");
        // Alice books a meeting with Bob in another app and comes back to her Meetings page
        String booked = AppRouter.getInstance().openUri(app, "method://welink.conference/bookConfOutside?entry=test&body="
                + Uri.encode("{\"subject\":\"Planning\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":30,\"confType\":\"1\",\"attendees\":[\"bob\"]}"));
        String bookingId = JsonParser.parseString(booked).getAsJsonObject().getAsJsonObject("response")
                .get("bookingId").getAsString();
        // booked with its meeting space, whose topics the detail page offers
        gateway.meetings().get(bookingId).addProperty("oneRoomFlag", "1");
        screens.showAgain(meetings);
        ListView list = meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_list);
        waitFor(() -> list.getCount() > 0 && list.getItemAtPosition(list.getCount() - 1) instanceof ConfDetail);
        shadowOf(list).performItemClick(list.getCount() - 1);
        ConfDetailActivity detail = screens.open(ConfDetailActivity.class, screens.next());

        // topics collected in a new group of the meeting's people: the group gets the meeting's card
        topicsCollected(detail, AlertDialog.BUTTON_POSITIVE);
        FromStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                detail.getString(com.huawei.preconfui.R.string.preconfui_custom_dialog_confirm_fixed)).performClick();
        waitFor(() -> ImServer.getInstance().groupsOf("bob").size() == 1
                && InstantMessageDao.queryGroupChat(ImServer.getInstance().groupsOf("bob").get(0)).size() == 1);
        String group = ImServer.getInstance().groupsOf("bob").get(0);
        JsonObject kept = gateway.meetings().get(bookingId);
        String card = InstantMessageDao.queryGroupChat(group).get(0).getContent();
        assertTrue(card, card.startsWith(detail.getString(com.huawei.preconfui.R.string.preconfui_conf_topic_collection)
                + "\n") && card.contains("Planning") && card.contains(kept.get("confId").getAsString()));

        // collected in a group of hers: the IM share page lists her chats, the one she taps gets the card
        topicsCollected(detail, AlertDialog.BUTTON_NEGATIVE);
        ShareMessageStartActivity share = screens.open(ShareMessageStartActivity.class, screens.next());
        ListView chats = share.findViewById(R.id.im_share_message_chats);
        assertEquals(1, chats.getCount());
        chats.performItemClick(null, 0, 0);
        assertTrue(share.isFinishing());
        List<InstantMessage> sent = InstantMessageDao.queryGroupChat(group);
        assertEquals(2, sent.size());
        assertEquals("alice", sent.get(1).getFromId());
        assertEquals("Planning\n" + card, sent.get(1).getContent());

        // Bob starts the app: the group's chat shows both cards
        LoginManager.getInstance().login("bob", null);
        ChatActivity chat = ChatFromStartTest.openChat("Planning");
        ListView messages = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> ChatFromStartTest.texts(messages).contains("Planning\n" + card));
        List<String> shown = ChatFromStartTest.texts(messages);
        assertTrue(shown.toString(), shown.contains(card) && shown.contains("Planning\n" + card));
    }

    @Test
    public void cardForAGroupTheImDoesNotKnowYetIsAnsweredNotReadyThenGoesIn() throws Exception {
        LoginManager.getInstance().login("alice", null);
        String uri = "method://welink.im/sendCustomizableCard?toId=70009&content=" + Uri.encode("Agenda\\nRoom 4")
                + "&isGroup=YES";
        assertEquals("{\"status\":0}", AppRouter.getInstance().openUri(app, uri));
        assertTrue(InstantMessageDao.queryGroupChat("70009").isEmpty());
        // once the group is made the card goes in, its escaped text read
        ImServer.getInstance().addGroup("70009", "Planning");
        ImServer.getInstance().addMember("70009", "alice");
        assertEquals("{\"status\":1}", AppRouter.getInstance().openUri(app, uri));
        assertEquals("Agenda\nRoom 4", InstantMessageDao.queryGroupChat("70009").get(0).getContent());
        // the topic page sends its text as a quoted JSON string
        AppRouter.getInstance().openUri(app, "method://welink.im/sendCustomizableCard?toId=70009&content="
                + Uri.encode("\"Topics\\nAgenda\"") + "&isGroup=YES");
        assertEquals("Topics\nAgenda", InstantMessageDao.queryGroupChat("70009").get(1).getContent());
    }

    /** The detail page's topics entry (none yet): collect them, in a new group (positive) or in one of hers. */
    private static void topicsCollected(ConfDetailActivity detail, int which) throws InterruptedException {
        ViewGroup extras = detail.findViewById(com.huawei.preconfui.R.id.preconfui_detail_extras);
        waitFor(() -> extras.getChildCount() > 0);
        List<View> topics = new ArrayList<>();
        for (int i = 0; i < extras.getChildCount(); i++) {
            if (((TextView) extras.getChildAt(i)).getText().toString().startsWith(detail.getString(com.huawei.preconfui.R.string.preconfui_page_conf_topic)) && extras.getChildAt(i).isShown()) {
                topics.add(extras.getChildAt(i));
            }
        }
        topics.get(0).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        MeetingScreens.idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            MeetingScreens.idle();
        }
    }
}
