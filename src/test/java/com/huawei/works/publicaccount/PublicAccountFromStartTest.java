package com.huawei.works.publicaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;
import com.huawei.works.publicaccount.ui.PubsubListActivity;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Public accounts as a user reaches them from the app's start (jobs 12-15): from the launcher to the signed-in main
 * screen, its contacts tab's "Official accounts" entry opens my public accounts; the user follows the account the
 * server recommends there, opens its chat, reads the messages the push service delivers, resends the answer that
 * failed while the server was down, and unfollows the account from the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicAccountFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private PubsubServer server;

    @Before
    public void setUp() throws Exception {
        // a fresh start: no main screen of an earlier test runs (the splash would only bring it to the front)
        SessionManager.getInstance().setMainActivityRunning(false);
        server = new PubsubServer();
        server.addAccount("news", "Company news", "What happens at work", true);
        System.setProperty("w3.api.host", server.host());
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
        PubsubListTest.online(app);
    }

    @After
    public void tearDown() {
        // the screens close, as the user leaves them (an open chat would take the next tests' messages as read)
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        System.clearProperty("w3.api.host");
        server.stop();
        PubsubManager.close();
        Initializer.getInstance().reset();
    }

    @Test
    public void followReadResendAndUnfollowFromTheAppsStart() throws Exception {
        ActivityController<W3SplashScreenActivity> splash = Robolectric.buildActivity(W3SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        screens.add(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) start(MainActivity.class);
        ((ViewGroup) main.findViewById(huawei.w3.R.id.main_tab_bar)).findViewWithTag("welink.contacts").performClick();
        ContactFragment contacts = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        // the entries above the contacts list
        ListView list = contacts.getListView();
        find(list.getAdapter().getView(0, null, list),
                main.getString(com.huawei.works.contact.R.string.contacts_header_official_accounts)).performClick();
        PubsubListActivity accounts = (PubsubListActivity) start(PubsubListActivity.class);

        // job 12: the server's recommendation is offered; following it brings it into my accounts
        ListView invites = accounts.findViewById(R.id.iplv_invite_pubsub);
        waitFor(() -> invites.getAdapter() != null && invites.getAdapter().getCount() == 1);
        invites.getAdapter().getView(0, null, invites).findViewById(R.id.tv_addsub).performClick();
        // the server tells the user's devices of the follow by the push service
        waitFor(() -> server.isFollowed("news"));
        ListView followed = accounts.findViewById(R.id.pubsubListView);
        waitFor(() -> followed.getAdapter() != null
                && followed.getAdapter().getCount() == followed.getHeaderViewsCount() + 1);

        // jobs 13 and 15: the account's messages, delivered by the push service, are read in its chat, oldest first
        push("m1", 1700000000000L, "Lunch at noon");
        push("m2", 1700000060000L, "Menu changed");
        int row = followed.getHeaderViewsCount();
        followed.performItemClick(followed.getAdapter().getView(row, null, followed), row, row);
        CategoryChatActivity chat = (CategoryChatActivity) start(CategoryChatActivity.class);
        ListView messages = chat.findViewById(R.id.service_chat_list);
        waitFor(() -> messages.getAdapter() != null && count(messages) == 2);
        assertEquals("Lunch at noon", textOfRow(messages, 0));
        assertEquals("Menu changed", textOfRow(messages, 1));

        // job 14: an answer sent while the server is down fails; resent from its row, the account gets it
        server.setAvailable(false);
        ((EditText) chat.findViewById(R.id.pubsub_chat_input)).setText("Thanks");
        chat.findViewById(R.id.pubsub_chat_send).performClick();
        waitFor(() -> count(messages) == 3 && failIcon(messages, 2).getVisibility() == View.VISIBLE);
        assertTrue(server.received("news").isEmpty());
        server.setAvailable(true);
        failIcon(messages, 2).performClick();
        View resend = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(resend, "Note"));
        find(resend, chat.getString(R.string.pubsub_ok)).performClick();
        waitFor(() -> server.received("news").contains("Thanks") && failIcon(messages, 2).getVisibility() == View.GONE);

        // job 12: back in my accounts, the account is unfollowed from its long-press menu
        chat.onBackPressed();
        screens.remove(screens.size() - 1).pause().stop().destroy();
        int first = followed.getHeaderViewsCount();
        followed.getOnItemLongClickListener().onItemLongClick(followed, followed.getAdapter().getView(first, null, followed),
                first, first);
        ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(accounts.getString(R.string.pubsub_detail_btn_unSub), choices.getAdapter().getItem(0));
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        waitFor(() -> !server.isFollowed("news") && PubsubManager.getInstance().getAllPubsub().isEmpty()
                && followed.getAdapter().getCount() == followed.getHeaderViewsCount());
    }

    /** Shows the screen the app started last, which must be of this class. */
    private Activity start(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** A message of the account, as the push service posts it. */
    private static void push(String id, long time, String text) throws Exception {
        push("wehxplatform-groupMgs", new org.json.JSONObject().put("serviceNodeId", "news").put("messageId", id)
                .put("sendTime", time).put("content", new org.json.JSONObject().put("MsgId", id).put("MsgType", "text")
                        .put("Content", text).toString()));
        waitFor(() -> ImageLoader.getInstance().queryMsg(id) != null);
    }

    /** An event of the public-account service, as the push service posts it. */
    private static void push(String title, org.json.JSONObject item) throws Exception {
        com.huawei.it.w3m.core.eventbus.PublicAccountEvent event = new com.huawei.it.w3m.core.eventbus.PublicAccountEvent();
        event.type = 0;
        event.content = new org.json.JSONObject().put("title", title).put("oprContext", new org.json.JSONArray().put(item))
                .toString();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    private static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String textOfRow(ListView list, int index) {
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
        return ((ExpandedTextLayout) row.findViewById(R.id.tv_chatcontent)).getText().toString();
    }

    private static View failIcon(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list).findViewById(R.id.iv_chat_msg_send_fail);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits about 20 s for the condition, running the main looper; fails if it stays false. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
