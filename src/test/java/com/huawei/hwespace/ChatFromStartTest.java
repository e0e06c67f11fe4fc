package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.FavoriteObject;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.chat.ui.ChatRecordReportActivity;
import com.huawei.hwespace.module.chat.ui.TextFavoriteDetailsActivity;
import com.huawei.hwespace.module.group.ui.GroupDetailActivity;
import com.huawei.hwespace.module.report.ui.ReportContentActivity;
import com.huawei.hwespace.module.report.ui.ReportListActivity;
import com.huawei.hwespace.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwespace.report.network.UploadRetrofit;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.stub.ComplaintServer;
import com.huawei.stub.gateway.ApiGateway;
import com.huawei.chipmdm.ChipTestActivity;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.stub.ContactsServer;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A chat from the app's start: the main screen's Messages tab lists the chats (with people, by the names the contacts
 * know, and groups; a group's members are asked for by method), a tap opens one (its messages read:
 * their sender gets receipts, job 2), a message typed there is sent and reaches the other account; a message's actions (job 1): translate, then copy, favourite and hide the
 * translation; the chat reported (job 4) from its page, with
 * a picture and its first message as evidence; a group's history cleared from its details (job 7).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFromStartTest {
    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        ImServer.getInstance().send(new InstantMessage("101", "bob", "alice", "Guten Morgen", 1000L));
        // the contacts store keeps the users of the process: people an earlier chat named go, so chats show accounts
        ContactDbManager.getInstance().removeAccounts(List.of("alice", "bob"));
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
    }

    @Test
    public void messageTypedInTheChatReachesTheOtherAccount() throws Exception {
        ChatActivity chat = openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> texts(list).contains("Guten Morgen"));
        // bob's message is read: he gets its receipt (job 2)
        waitFor(() -> !ImServer.getInstance().readBy("bob", "bob").isEmpty());
        assertEquals(List.of(101L), ImServer.getInstance().readBy("bob", "bob"));
        ((EditText) chat.findViewById(R.id.im_chat_input)).setText("Hi Bob");
        chat.findViewById(R.id.im_chat_send).performClick();
        waitFor(() -> texts(list).contains("Hi Bob"));
        assertTrue(texts(list).toString(), texts(list).contains("Hi Bob"));
        assertEquals("", ((EditText) chat.findViewById(R.id.im_chat_input)).getText().toString());

        // bob's reply comes while the chat is open
        ImServer.getInstance().send(new InstantMessage("103", "bob", "alice", "Wie geht's?", System.currentTimeMillis() + 1));
        waitFor(() -> texts(list).contains("Wie geht's?"));
        assertTrue(texts(list).toString(), texts(list).contains("Wie geht's?"));
        waitFor(() -> ImServer.getInstance().readBy("bob", "bob").size() == 2);
        assertEquals(List.of(101L, 103L), ImServer.getInstance().readBy("bob", "bob"));

        // bob starts the app: his Messages tab shows alice's chat, by the name the contacts know, with her last message
        ContactsServer contacts = new ContactsServer().withSampleData();
        contacts.start();
        System.setProperty("w3.api.host", contacts.url());
        try {
            LoginManager.getInstance().login("bob", "tenant-a");
            MainActivity main = FromStart.mainScreen();
            ListView chats = messagesTab(main);
            TextView name = chats.getChildAt(0).findViewById(R.id.im_main_chat_name);
            waitFor(() -> "Alice".contentEquals(name.getText()));
            assertEquals("Alice", name.getText().toString());
            assertTrue(texts(chats).toString(), texts(chats).contains("Wie geht's?"));
            // the chat opened there is titled with her name too
            ChatActivity withAlice = openChat(main, "Alice");
            TextView title = withAlice.findViewById(R.id.im_chat_title);
            waitFor(() -> "Alice".contentEquals(title.getText()));
            assertEquals("Alice", title.getText().toString());
            // and its rows name each sender so, not by account
            ListView messages = withAlice.findViewById(R.id.im_chat_list);
            waitFor(() -> texts(messages).contains("Alice"));
            assertEquals(List.of("Bob", "Guten Morgen", "Alice", "Hi Bob", "Bob", "Wie geht's?"), texts(messages));
        } finally {
            System.clearProperty("w3.api.host");
            contacts.stop();
        }
    }

    @Test
    public void groupChatFromTheTabGetsReceiptsAndReachesTheMembers() throws Exception {
        ImServer.getInstance().addGroup("1001", "Team");
        ImServer.getInstance().addMember("1001", "alice");
        ImServer.getInstance().addMember("1001", "bob");
        ImServer.getInstance().send(new InstantMessage("201", "bob", "1001", "Stand-up at 9", 2000L));
        ChatActivity chat = openChat("Team");
        assertEquals("Team", ((TextView) chat.findViewById(R.id.im_chat_title)).getText().toString());
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> texts(list).contains("Stand-up at 9"));
        assertTrue(texts(list).toString(), !texts(list).contains("Guten Morgen"));
        // the group's receipt names the sender of the message read
        waitFor(() -> !ImServer.getInstance().readBy("1001", "bob").isEmpty());
        assertEquals(List.of(201L), ImServer.getInstance().readBy("1001", "bob"));
        ((EditText) chat.findViewById(R.id.im_chat_input)).setText("OK");
        chat.findViewById(R.id.im_chat_send).performClick();
        waitFor(() -> texts(list).contains("OK"));

        LoginManager.getInstance().login("bob", "tenant-a");
        ListView chats = messagesTab(FromStart.mainScreen());
        assertEquals("Team", ((TextView) chats.getChildAt(0).findViewById(R.id.im_main_chat_name)).getText().toString());
        assertEquals("OK", ((TextView) chats.getChildAt(0).findViewById(R.id.im_main_chat_last)).getText().toString());

        // the secure chip's test page asks the IM for the group's members (method://welink.im/queryGroupMember)
        ChipTestActivity chip = Robolectric.buildActivity(ChipTestActivity.class).setup().get();
        ((EditText) chip.findViewById(com.huawei.works.mdm.R.id.etGroupId)).setText("1001");
        ((EditText) chip.findViewById(com.huawei.works.mdm.R.id.etGroupType)).setText("0");
        ((EditText) chip.findViewById(com.huawei.works.mdm.R.id.etGroupOwner)).setText("bob");
        chip.findViewById(com.huawei.works.mdm.R.id.btnImGet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView members = chip.findViewById(com.huawei.works.mdm.R.id.lvImAccount);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; members.getAdapter() != null && i < members.getAdapter().getCount(); i++) {
            shown.add(members.getAdapter().getItem(i));
        }
        assertEquals(List.of("alice", "bob"), shown);
    }

    @Test
    public void groupHistoryClearedFromItsDetailsLeavesTheChats() throws Exception {
        ImServer.getInstance().addGroup("1001", "Team");
        ImServer.getInstance().addMember("1001", "alice");
        ImServer.getInstance().addMember("1001", "bob");
        ImServer.getInstance().send(new InstantMessage("201", "bob", "1001", "Stand-up at 9", 2000L));
        MainActivity main = FromStart.mainScreen();
        ListView chats = messagesTab(main);
        assertTrue(texts(chats).toString(), texts(chats).contains("Stand-up at 9"));
        ChatActivity chat = openChat(main, "Team");
        chat.findViewById(R.id.im_chat_title).performClick();
        GroupDetailActivity details = FromStart.open(GroupDetailActivity.class, shadowOf(chat).getNextStartedActivity());
        assertEquals("Team", ((TextView) details.findViewById(R.id.im_group_detail_name)).getText().toString());
        details.findViewById(R.id.im_group_clear_history).performClick();
        details.findViewById(R.id.im_group_clear_yes).performClick();
        // the group's history is gone from the server; the Messages tab, told, lists bob's chat only
        waitFor(() -> InstantMessageDao.queryGroupChat("1001").isEmpty());
        waitFor(() -> !texts(messagesTab(main)).contains("Stand-up at 9"));
        assertEquals(List.of("bob", "Guten Morgen"), texts(messagesTab(main)));
    }

    /** A group's message favourited is kept as a group chat's message (job 1). */
    @Test
    public void groupMessageIsFavouritedAsAGroupChats() throws Exception {
        ImServer.getInstance().addGroup("1001", "Team");
        ImServer.getInstance().addMember("1001", "alice");
        ImServer.getInstance().addMember("1001", "bob");
        ImServer.getInstance().send(new InstantMessage("201", "bob", "1001", "Stand-up at 9", 2000L));
        ImServer.getInstance().addTranslation("Stand-up at 9", "Daily meeting at 9");
        ChatActivity chat = openChat("Team");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getChildCount() > 0 && texts(list).contains("Stand-up at 9"));
        list.getChildAt(0).findViewById(R.id.im_chat_item_content).performLongClick();
        tapAction(R.string.im_msg_transf);
        waitFor(() -> texts(list).contains("Daily meeting at 9"));
        list.getChildAt(0).findViewById(R.id.im_chat_item_transform).performLongClick();
        tapAction(R.string.im_favorite);
        List<String> favorites = ImServer.getInstance().favorites("alice");
        assertEquals(1, favorites.size());
        assertEquals("1", FavoriteObject.fromJson(favorites.get(0)).content.get("isGroupChat"));
    }

    @Test
    public void translationIsCopiedFavouritedAndHidden() throws Exception {
        ImServer.getInstance().addTranslation("Guten Morgen", "Good morning");
        ChatActivity chat = openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        row.findViewById(R.id.im_chat_item_content).performLongClick();
        tapAction(R.string.im_msg_transf);
        waitFor(() -> texts(list).contains("Good morning"));
        TextView translation = list.getChildAt(0).findViewById(R.id.im_chat_item_transform);
        assertEquals(View.VISIBLE, translation.getVisibility());

        translation.performLongClick();
        tapAction(R.string.im_copy);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        translation.performLongClick();
        tapAction(R.string.im_favorite);
        List<String> favorites = ImServer.getInstance().favorites("alice");
        assertEquals(1, favorites.size());
        // the favourite opens on the favourite's page (job 7) with the message's text and sender
        AppRouter.getInstance().openUri(chat, "ui://welink.im/textFavoriteDetails?data="
                + URLEncoder.encode(URLEncoder.encode(favorites.get(0), "UTF-8"), "UTF-8"));
        TextFavoriteDetailsActivity details = FromStart.open(TextFavoriteDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity());
        assertEquals("Guten Morgen", ((TextView) details.findViewById(R.id.txt_details)).getText().toString());
        assertEquals("bob", FavoriteObject.fromJson(favorites.get(0)).from);

        translation.performLongClick();
        tapAction(R.string.im_hide);
        waitFor(() -> !texts(list).contains("Good morning"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.im_chat_item_transform).getVisibility());
        // the message's row keeps the translation hidden: opened again, the chat does not show it
        waitFor(() -> InstantMessageDao.queryMessagesById("101").get(0).getTransformStatus() == 2);
        chat.finish();
        ChatActivity again = openChat("bob");
        ListView list2 = again.findViewById(R.id.im_chat_list);
        waitFor(() -> texts(list2).contains("Guten Morgen"));
        assertTrue(texts(list2).toString(), !texts(list2).contains("Good morning"));
    }

    @Test
    public void chatShowsItsLatestPageAndOlderMessagesWhenPulledDown() throws Exception {
        for (int i = 2; i <= 25; i++) {
            ImServer.getInstance().send(new InstantMessage(String.valueOf(100 + i), "bob", "alice", "note " + i, 1000L + i));
        }
        ChatActivity chat = openChat("bob");
        SoftDownListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("note 6", ((ChatDataLogic.ListItem) list.getAdapter().getItem(0)).message.getContent());
        // at the bottom a pull does nothing; scrolled to the top it shows the older messages
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(25, list.getAdapter().getCount());
        assertEquals("Guten Morgen", ((ChatDataLogic.ListItem) list.getAdapter().getItem(0)).message.getContent());
    }

    @Test
    public void messageWithoutTranslationStaysUntranslated() throws Exception {
        ChatActivity chat = openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.im_chat_item_content).performLongClick();
        tapAction(R.string.im_msg_transf);
        waitFor(() -> chat.getString(R.string.im_msg_transf_failed)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(chat.getString(R.string.im_msg_transf_failed),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.im_chat_item_transform).getVisibility());
    }

    @Test
    public void chatIsReportedFromItsPage() throws Exception {
        // the app's one host, as the app starts with it
        ApiGateway gateway = ApiGateway.start(0);
        ComplaintServer server = gateway.complaint();
        HttpServiceFactory.getInstance().setClient(gateway.client());
        // the cloud-disk client takes its host once, when first used: an earlier test's server may be in it
        Method init = UploadRetrofit.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(null);
        try {
            ChatActivity chat = openChat("bob");
            chat.findViewById(R.id.im_chat_report).performClick();
            ReportListActivity reasons = FromStart.open(ReportListActivity.class, shadowOf(chat).getNextStartedActivity());
            reasons.findViewById(R.id.im_report_item_one).performClick();
            Intent content = shadowOf(reasons).getNextStartedActivity();
            assertEquals(1, content.getIntExtra("chat_type", 0));
            ReportContentActivity report = FromStart.open(ReportContentActivity.class, content);
            ReportChatTest.addPicture(report, "chat.jpg", "screenshot of the chat");
            // the chat's first message picked as evidence
            report.findViewById(R.id.im_report_content_evidence).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
            ChatRecordReportActivity records = FromStart.open(ChatRecordReportActivity.class, pick.intent);
            ListView messages = records.findViewById(R.id.im_chat_list);
            waitFor(() -> texts(messages).contains("Guten Morgen"));
            View confirm = records.findViewById(R.id.btn_confirm);
            assertTrue(!confirm.isEnabled());
            messages.getChildAt(0).performClick();
            assertTrue(confirm.isEnabled());
            confirm.performClick();
            assertTrue(records.isFinishing());
            shadowOf(report).receiveResult(pick.intent, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
            assertEquals(report.getString(R.string.im_report_evidence_count, "1"),
                    ((TextView) report.findViewById(R.id.im_report_content_evidence)).getText().toString());
            ((EditText) report.findViewById(R.id.im_report_content_input)).setText("insults");
            report.findViewById(R.id.im_report_content_submit).performClick();
            waitFor(report::isFinishing);

            String text = server.reports().get(0).get("content").getAsString();
            assertTrue(text, text.contains(report.getString(R.string.im_report_single_chat, "bob")));
            assertTrue(text, text.contains("insults\n{\"cardType\":19"));
            assertTrue(text, text.contains("\"content\":\"Guten Morgen\""));
        } finally {
            gateway.stop();
            System.clearProperty("w3.api.host");
        }
    }

    /** From the start: the Messages tab (the main screen's first) and a tap on the chat of this name. */
    public static ChatActivity openChat(String peer) throws Exception {
        return openChat(FromStart.mainScreen(), peer);
    }

    /** A tap on the chat of this name in the main screen's Messages tab. */
    private static ChatActivity openChat(MainActivity main, String peer) throws Exception {
        ListView chats = messagesTab(main);
        for (int i = 0; i < chats.getChildCount(); i++) {
            View row = chats.getChildAt(i);
            if (peer.contentEquals(((TextView) row.findViewById(R.id.im_main_chat_name)).getText())) {
                chats.performItemClick(row, i, i);
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        return FromStart.open(ChatActivity.class, opened);
    }

    private static ListView messagesTab(MainActivity main) {
        assertEquals("welink.im", main.getCurrentTab());
        ListView chats = main.findViewById(R.id.im_main_chats);
        chats.measure(0, 0);
        chats.layout(0, 0, 1000, 2000);
        return chats;
    }

    private static void tapAction(int action) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View entry = popup.getContentView().findViewWithTag(action);
        entry.performClick();
    }

    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
